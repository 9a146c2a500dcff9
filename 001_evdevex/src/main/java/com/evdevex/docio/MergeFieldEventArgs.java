package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.time.LocalDateTime;

/** 
 Provides data for a merge field event.
*/
public class MergeFieldEventArgs extends EventArgsSupport
{
	/** 
	 Gets the Word document object.
	*/
	public IWordDocument getDocument() throws Exception {
		return m_doc;
	}
	private IWordDocument m_doc = null;

	/** 
	 Gets the name of the merge field.
	*/
	public String getFieldName() throws Exception {
		return m_field.getFieldName();
	}

	/** 
	 Gets the Field value.
	*/
	public Object getFieldValue() throws Exception {
		return m_fieldValue;
	}
	private Object m_fieldValue;
	/** 
	 Gets the Table Name.
	*/
	public String getTableName() throws Exception {
		return m_tableName;
	}
	/** 
	 Get the Group Name.
	*/
	public String getGroupName() throws Exception {
		return m_groupName;
	}
	/** 
	 Gets the Row Index.
	*/
	public int getRowIndex() throws Exception {
		return m_rowIndex;
	}
	/** 
	 Gets the character format of the current text range.
	*/
	public WCharacterFormat getCharacterFormat() throws Exception {
		return m_textRange.getCharacterFormat();
	}
	/** 
	 Gets the field value as text, with the merge field's text, number and date formats applied.
	*/
	public String getText() throws Exception {
		// A null value gives an empty string. Formats apply in order: text, then number, then
		// date. Any exception keeps the text produced up to that step.
		if (getFieldValue() == null)
			return "";
		String fieldText;
		fieldText = getFieldValue().toString();
		WMergeField mergeField = ObjectSupport.instanceOf(getCurrentMergeField(), WMergeField.class);
		try
		{
			fieldText = mergeField.updateTextFormat(getFieldValue().toString());
			String numberFormat = mergeField.getNumberFormat();
			// With no number format on the field, it is looked up in the field code through the
			// reference.
			if (ObjectSupport.equals(numberFormat, ""))
			{
				RefSupport<String> numberFormat_ref = new RefSupport<>(numberFormat);
				mergeField.removeMergeFormat(mergeField.getFieldCode(), numberFormat_ref);
				numberFormat = numberFormat_ref.getValue();
			}
			if (!ObjectSupport.equals(numberFormat, ""))
			{
				fieldText = mergeField.updateNumberFormat(fieldText, numberFormat);
			}
			if (!ObjectSupport.equals(mergeField.getDateFormat(), ""))
			{
				LocalDateTime date;
				if (getFieldValue() instanceof LocalDateTime)
				{
					date = (LocalDateTime)getFieldValue();
					// The date format is passed as a "\@ " switch followed by the format and the
					// formatting string.
					fieldText = mergeField.updateDateField(StringSupport.concat(StringSupport.concat("\\@ " , mergeField.getDateFormat()) , mergeField.getFormattingString()), date);
				}
				else
				{
					date = LocalDateTime.of(1, 1, 1, 0, 0);
					OutSupport<LocalDateTime> date_out = new OutSupport<>(LocalDateTime.class);
					// A value that does not parse as a date keeps the text from the number-format
					// step.
					if (DateTimeSupport.tryParse(getFieldValue().toString(), date_out))
					{
						date = date_out.getValue();
						fieldText = mergeField.updateDateField(StringSupport.concat(StringSupport.concat("\\@ " , mergeField.getDateFormat()) , mergeField.getFormattingString()), date);
						// The text format is applied again to the formatted date.
						fieldText = mergeField.updateTextFormat(String.valueOf(fieldText));
					}
					else
					{
						date = date_out.getValue();
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return fieldText;
	}

	/**
	 * Stores the string as the field value and reformats the text range from it. The raw value is
	 * returned.
	 */
	public String setText(String value) throws Exception {
		m_fieldValue = value;
		this.m_textRange.setText(getText());
		return value;
	}
	/** 
	 Gets the current merge field.
	*/
	public IWMergeField getCurrentMergeField() throws Exception {
		return m_field;
	}


	public WTextRange getTextRange() throws Exception {
		return m_textRange;
	}

	private WTextRange m_textRange = null;
	private IWMergeField m_field;
	private int m_rowIndex;
	private String m_tableName;

	/** 
	 Initializes a new instance of the <see cref="MergeFieldEventArgs"/> class.
	 
	 <param name="doc">The document.</param>
	 <param name="tableName">Name of the table.</param>
	 <param name="rowIndex">Index of the row.</param>
	 <param name="field">The merge field.</param>
	 <param name="value">The field value.</param>
	*/
	public MergeFieldEventArgs(IWordDocument doc, String tableName, int rowIndex, IWMergeField field, Object value) throws Exception	{
		// With this constructor the group name stays null.
		this.m_doc = doc;
		this.m_field = field;
		this.m_fieldValue = value;
		m_rowIndex = rowIndex;
		this.m_tableName = tableName;
		// The field and value must be set before this, because getText reads them.
		this.m_textRange = new WTextRange(m_doc);
		this.m_textRange.setText(getText());
		// Only the first result character format is applied. An empty list leaves the range's
		// default format.
		ListSupport<WCharacterFormat> charFormations = ObjectSupport.instanceOf(m_field, WField.class).getResultCharacterFormatting();
		if (charFormations.getCount() > 0)
		{
			m_textRange.applyCharacterFormat(charFormations.get(0));
		}
	}

	private String m_groupName;

	/** 
	 Initializes a new instance of the <see cref="MergeFieldEventArgs"/> class.
	 
	 <param name="doc">The document.</param>
	 <param name="tableName">Name of the table.</param>
	 <param name="rowIndex">Index of the row.</param>
	 <param name="field">The merge field.</param>
	 <param name="value">The field value.</param>
	 <param name="groupName">Name of the group.</param>
	 */
	MergeFieldEventArgs(IWordDocument doc, String tableName, int rowIndex, IWMergeField field,
								  Object value, String groupName)throws  Exception
	{
		m_doc = doc;
		m_field = field;
		m_fieldValue = value;
		m_rowIndex = rowIndex;
		m_tableName = tableName;
		m_groupName = groupName;
		m_textRange = new WTextRange(m_doc);
		m_textRange.setText(getText());
		ListSupport<WCharacterFormat> charFormations = ObjectSupport.instanceOf(m_field, WField.class).getResultCharacterFormatting();
		if (charFormations.getCount() > 0)
		{
			m_textRange.applyCharacterFormat(charFormations.get(0));
		}
	}
}
