package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/**
 * Passed to group-clear handlers during mail merge. A handler can keep the group or supply
 * alternate values for it.
 */
public class BeforeClearGroupFieldEventArgs
{
    /**
     * Represents the Word document object where mail merge executed.
     */
    private WordDocument m_doc = null;

    /**
     * Gets the current mail merge field.
     */
    private IWMergeField m_currentMergeField;

    /**
     * Gets the current mail merge group name.
     */
    private String m_groupName;
    /**
     * Gets or sets a value indicating that this mail merge group should be clear or not.
     */
    private boolean m_clearGroup = true;
    private boolean m_fieldHasMappedInDataSource;
    private String[] m_fieldNames;
    /**
     * Null until setAlternateValues is called.
     */
    private Iterable m_alternateValues = null;

    /**
     * Gets the associated document for this object.
     */
    WordDocument getDoc() throws Exception
    {
        return m_doc;
    }

    /**
     * Gets the associated group name (Table) for the current mail merge field.
     */
    public String getGroupName() throws Exception
    {
        return m_groupName;
    }

    /**
     * Gets a value that determined the group that exits in data source.
     */
    public boolean getHasMappedGroupInDataSource() throws Exception
    {
        return m_fieldHasMappedInDataSource;
    }

    /**
     * Gets or sets a value indicating that this mail merge group should be clear or not.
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

    public String[] getFieldNames() throws Exception
    {
        return m_fieldNames;
    }

    public Iterable getAlternateValues() throws Exception
    {
        return m_alternateValues;
    }

    /**
     * Merges the group at once with the given values, using the text after the last colon of the
     * group name as the table name. For example, "Image:Orders" gives "Orders". Each call merges
     * again.
     */
    public Iterable setAlternateValues(Iterable value) throws Exception
    {
        m_alternateValues = value;
        String[] groupName = StringSupport.split(m_groupName, new char[]{':'});
        MailMergeDataTable dataTable = new MailMergeDataTable(groupName[groupName.length - 1],
                m_alternateValues);
        getDoc().getMailMerge().executeGroup(dataTable);
        return value;
    }

    /**
     * doc must have a mail merge, because the clear flag is taken from it.
     */
    public BeforeClearGroupFieldEventArgs(WordDocument doc, String groupName, IWMergeField field,
                                                boolean fieldHasMappedInDataSource, String[] fieldNames) throws Exception
    {
        m_doc = doc;
        m_groupName = groupName;
        m_fieldHasMappedInDataSource = fieldHasMappedInDataSource;
        m_currentMergeField = field;
        m_fieldNames = fieldNames;
        // Starts from the document's ClearFields setting, which replaces the field initializer's
        // true.
        m_clearGroup = getDoc().getMailMerge().getClearFields();
    }
}
