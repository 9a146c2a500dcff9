package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * Passed to BeforeClearField handlers during mail merge. A handler can replace the value or decide
 * whether the field is cleared.
 */
public class BeforeClearFieldEventArgs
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
     * Gets the associated group name for the current mail merge field.
     */
    private String m_groupName;

    /**
     * Gets the current mail merge field value.
     */
    private Object m_fieldValue;

    /**
     * Gets the current mail merge rowindex
     */
    private int m_rowIndex;

    /**
     * Gets or sets a value indicating that this mail merge field should be clear or not.
     */
    private boolean m_clearField = true;
    /**
     * Set once in the constructor and exposed through getHasMappedFieldInDataSource.
     */
    private boolean m_fieldHasMappedInDataSource;

    /**
     * Gets the associated document for this object.
     */
    WordDocument getDoc() throws Exception
    {
        return m_doc;
    }

    /**
     * Gets the mail merge current field name.
     */
    public String getFieldName() throws Exception
    {
        // A non-empty prefix is joined with a colon. For example, prefix "Image" and name "Photo"
        // give "Image:Photo".
        if (!ObjectSupport.equals(m_currentMergeField.getPrefix(), ""))
        {
            return StringSupport.concat(new Object[]{
                    StringSupport.concat(new Object[]{m_currentMergeField.getPrefix(), ":"}), m_currentMergeField.getFieldName()});
        }
        else
        {
            return m_currentMergeField.getFieldName();
        }
    }

    /**
     * Gets or sets the current mail merge field value which is to be merged.
     */
    public Object getFieldValue() throws Exception
    {
        return m_fieldValue;
    }

    /**
     * Returns the value passed in, so the call can be used like an assignment.
     */
    public Object setFieldValue(Object value) throws Exception
    {
        m_fieldValue = value;
        return value;
    }

    /**
     * Gets the associated group name (Table) for the current mail merge field.
     */
    public String getGroupName() throws Exception
    {
        return m_groupName;
    }

    /**
     * Gets a value that determined the field that exits in data source.
     */
    public boolean getHasMappedFieldInDataSource() throws Exception
    {
        return m_fieldHasMappedInDataSource;
    }

    /**
     * Gets the row index of the current executing group.
     */
    public int getRowIndex() throws Exception
    {
        return m_rowIndex;
    }

    /**
     * Gets or sets a value indicating that this mail merge field should be clear or not.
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

    public IWMergeField getCurrentMergeField() throws Exception
    {
        return m_currentMergeField;
    }

    /**
     * doc must have a mail merge, because the clear flag is taken from it.
     */
    public BeforeClearFieldEventArgs(WordDocument doc, String groupName, int rowIndex, IWMergeField field, boolean fieldHasMappedInDataSource, Object value) throws Exception
    {
        m_doc = doc;
        m_currentMergeField = field;
        m_fieldValue = value;
        m_groupName = groupName;
        m_rowIndex = rowIndex;
        m_fieldHasMappedInDataSource = fieldHasMappedInDataSource;
        // Starts from the document's ClearFields setting, which replaces the field initializer's
        // true.
        m_clearField = getDoc().getMailMerge().getClearFields();
    }
}
