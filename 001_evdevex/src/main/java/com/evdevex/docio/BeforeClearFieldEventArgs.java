package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 *  Represents the BeforeClearFieldEventArgs that lets a handler decide whether an unmerged field is cleared.
 */
public class BeforeClearFieldEventArgs
{
    //#region Fields

    private WordDocument m_doc = null;
    private IWMergeField m_currentMergeField;
    private String m_groupName;
    private String m_fieldName;
    private Object m_fieldValue;
    private int m_rowIndex;
    /**
     * Always replaced in the constructor by the document's ClearFields setting.
     */
    private boolean m_clearField = true;
    private boolean m_fieldHasMappedInDataSource;

    //#endregion

    //#region Properties

    WordDocument getDoc() throws Exception
    {
        return m_doc;
    }

    /**
     *  Gets the name of the field.
     */
    public String getFieldName() throws Exception
    {
        // A prefixed field reports "prefix:name". For example, prefix "Image" and field "Photo"
        // give "Image:Photo". An empty prefix gives the bare field name.
        if (!ObjectSupport.equals(m_currentMergeField.getPrefix(), ""))
        {
            return StringSupport.concat(StringSupport.concat(m_currentMergeField.getPrefix(), ":"), m_currentMergeField.getFieldName());
        }
        else
        {
            return m_currentMergeField.getFieldName();
        }
    }

    /**
     *  Gets or sets the field value.
     */
    public Object getFieldValue() throws Exception
    {
        return m_fieldValue;
    }
    /**
     * Returns the value it stores, as the other setters in these classes do.
     */
    public Object setFieldValue(Object value) throws Exception
    {
        m_fieldValue = value;
		return value;
    }

    /**
     *  Gets the name of the group
     */
    public String getGroupName() throws Exception
    {
        return m_groupName;
    }

    /**
     *  Gets a value indicating whether field has mapped in datasource
     */
    public boolean getHasMappedFieldInDataSource() throws Exception
    {
        return m_fieldHasMappedInDataSource;
    }

    /**
     *  Gets the current row index.
     */
    public int getRowIndex() throws Exception
    {
        return m_rowIndex;
    }

    /**
     *  Gets or sets a value indicating whether field to be cleared.
     */
    public boolean getClearField() throws Exception
    {
        return m_clearField;
    }
    public boolean setClearField(boolean value) throws Exception
    {
        m_clearField = value;
		return value;
    }

    /**
     *  Gets the current MergeField.
     */
    public IWMergeField getCurrentMergeField() throws Exception
    {
        return m_currentMergeField;
    }

    //#endregion

    //#region Constructors

    public BeforeClearFieldEventArgs(WordDocument doc, String groupName, int rowIndex, IWMergeField field, boolean fieldHasMappedInDataSource, Object value) throws Exception
    {
        m_doc = doc;
        m_currentMergeField = field;
        m_fieldValue = value;
        m_groupName = groupName;
        m_rowIndex = rowIndex;
        m_fieldHasMappedInDataSource = fieldHasMappedInDataSource;
        // Overrides the field default of true with the document's mail merge ClearFields setting,
        // so a handler starts from the document-wide choice. The document and its mail merge must
        // therefore be non-null here.
        m_clearField = getDoc().getMailMerge().getClearFields();
    }
}
