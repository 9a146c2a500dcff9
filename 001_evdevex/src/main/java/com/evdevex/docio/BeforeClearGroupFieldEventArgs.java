package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/**
 *  Represents the BeforeClearGroupFieldEventArgs that lets a handler decide whether an unmerged group is cleared.
 */
public class BeforeClearGroupFieldEventArgs
{
    //#region Fields

    private WordDocument m_doc = null;
    private IWMergeField m_currentMergeField;
    private String m_groupName;
    private String m_fieldName;
    private boolean m_clearGroup = true;
    private boolean m_fieldHasMappedInDataSource;
    private String[] m_fieldNames;
    /**
     * Stays null until a handler assigns alternate values through the setter.
     */
    private Iterable m_alternateValues = null;

    //#endregion

    //#region Properties

    WordDocument getDoc() throws Exception
    {
        return m_doc;
    }

    /**
     *  Gets the name of the group
     */
    public String getGroupName() throws Exception
    {
        return m_groupName;
    }
    /**
     *  Gets a value indicating whether group has mapped in datasource
     */
    public boolean getHasMappedGroupInDataSource() throws Exception
    {
        return m_fieldHasMappedInDataSource;
    }

    //#endregion

    //#region properties

    /**
     *  Gets or sets a value indicating whether group to be cleared.
     */
    public boolean getClearGroup() throws Exception
    {
        return m_clearGroup;
    }
    public boolean setClearGroup(boolean value) throws Exception
    {
        m_clearGroup = value;
		return value;
    }

    /**
     *  Gets the field names 
     */
    public String[] getFieldNames() throws Exception
    {
        return m_fieldNames;
    }

    /**
     *  Gets or sets alternate values for the group; setting them executes the group with these values.
     */
    public Iterable getAlternateValues() throws Exception
    {
        return m_alternateValues;
    }
    /**
     * Setting this starts the group merge immediately, and each call runs it again. Handlers
     * should set it once, after choosing the values.
     */
    public Iterable setAlternateValues(Iterable value) throws Exception
    {
        m_alternateValues = value;
        // The table name is the text after the last colon. For example, "Image:Orders" gives
        // "Orders", and a name without a colon is used whole.
        String[] parts = StringSupport.split(m_groupName, ':');
        MailMergeDataTable dataTable = new MailMergeDataTable(parts[parts.length-1], m_alternateValues);
        getDoc().getMailMerge().executeGroup(dataTable);
		return value;
    }

    //#endregion

    //#region Constructors

    public BeforeClearGroupFieldEventArgs(WordDocument doc, String groupName, IWMergeField field, boolean fieldHasMappedInDataSource, String[] fieldNames) throws Exception
    {
        m_doc = doc;
        m_groupName = groupName;
        m_fieldHasMappedInDataSource = fieldHasMappedInDataSource;
        m_currentMergeField = field;
        m_fieldNames = fieldNames;
        // The group default comes from the same ClearFields setting that fields use.
        m_clearGroup = getDoc().getMailMerge().getClearFields();
    }
}
