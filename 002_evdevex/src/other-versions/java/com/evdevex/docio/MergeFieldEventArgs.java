package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.time.LocalDateTime;

/** 
 Represents the method that will handle the MergeField event of a Document class.
*/
public class MergeFieldEventArgs extends EventArgsSupport
{
	/** 
	 Document instance wich is merging.
	*/
	private IWordDocument m_doc = null;
	/** 
	 Merge field.
	*/
	private IWMergeField m_field;
	/** 
	 Merge field value.
	*/
	private Object m_fieldValue;
	/** 
	 Merge field place index.
	*/
	private int m_rowIndex;
	/** 
	 Table name that, which is merging.
	*/
	private String m_tableName;
	/** 
	 Group name that, which is merging.
	*/
	private String m_groupName;
	/** 
	 Text range holding the merged text.
	*/
	private WTextRange m_textRange = null;
	/** 
	 Gets the document which is merging.
	*/
	public IWordDocument getDocument() throws Exception
	{
		return m_doc;
	}
	/** 
	 Gets the merge field name.
	*/
	public String getFieldName() throws Exception
	{
		return m_field.getFieldName();
	}
	/** 
	 Gets the merge field value.
	*/
	public Object getFieldValue() throws Exception
	{
		return m_fieldValue;
	}
	/** 
	 Gets the table name.
	*/
	public String getTableName() throws Exception
	{
		return m_tableName;
	}
	/** 
	 Gets the group name.
	*/
	public String getGroupName() throws Exception
	{
		return m_groupName;
	}
	/** 
	 Gets the row index.
	*/
	public int getRowIndex() throws Exception
	{
		return m_rowIndex;
	}
	/** 
	 Gets the character formatting.
	*/
	public WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_textRange.getCharacterFormat();
	}
	/** 
	 Gets the merge field text.
	*/
	public String getText() throws Exception
	{
		// A null value gives empty text and skips all formatting.
		if (getFieldValue()== null)
			return "";
		String text = getFieldValue().toString();
		WMergeField tempField = (WMergeField)ObjectSupport.instanceOf(getCurrentMergeField(), WMergeField.class);
		// Any exception during formatting is swallowed. Text then keeps its last assigned value,
		// from raw toString up to a partly formatted string.
		try
		{
			text = tempField.updateTextFormat(getFieldValue().toString());
			String strFormat = (String)((tempField.getNumberFormat()));
			// With no number format on the field, removeMergeFormat gets a chance to supply one
			// through the reference; an empty result skips number formatting.
			if (ObjectSupport.equals(strFormat, ""))
			{
			    RefSupport<String> refStrFormat = new RefSupport<String>(strFormat);
				tempField.removeMergeFormat(tempField.getFieldCode(), refStrFormat);
				strFormat = refStrFormat.getValue();
			}
			if (!ObjectSupport.equals(strFormat, ""))
			{
				text = tempField.updateNumberFormat(text, strFormat);
			}
			// Date formatting overwrites the text from earlier steps. The switch is built as "\@ "
			// plus the date format plus the formatting string; for example, "dd/MM" gives "\@
			// dd/MM" followed by the rest.
			if (!ObjectSupport.equals(tempField.getDateFormat(), ""))
			{
				if (getFieldValue() instanceof LocalDateTime)
				{
					LocalDateTime date = (LocalDateTime)getFieldValue();
					text = tempField.updateDateField(StringSupport.concat(StringSupport.concat("\\@ ", tempField.getDateFormat()), tempField.getFormattingString()), date);
				}
				else
				{
					// Placeholder date 0001-01-01 00:00 for values that are not LocalDateTime.
					// Strings that parse are formatted and then text-formatted again; unparsable
					// strings leave text unchanged.
					LocalDateTime date = LocalDateTime.of(1,1,1,0,0);
					OutSupport<LocalDateTime> tempDate = new OutSupport<LocalDateTime>(LocalDateTime.class);
					if (DateTimeSupport.tryParse(getFieldValue().toString(), tempDate ))
					{
						date = (LocalDateTime)tempDate.getValue();
						text = tempField.updateDateField(StringSupport.concat(StringSupport.concat("\\@ ", tempField.getDateFormat()), tempField.getFormattingString()), date);
						text = (String)tempField.updateTextFormat((String)text);
					}
					else
					{
						date = (LocalDateTime)tempDate.getValue();
					}
				}
			}
		}
		catch(Exception ex)
		{
		}

		return text;
	}
	/** 
	 Sets the merge field text.
	*/
	public String setText(String value) throws Exception
	{
		// The string becomes the field value, so getFieldValue then returns it. The text range
		// gets the formatted text, while the return value is the unformatted input.
		m_fieldValue = value;
		m_textRange.setText(getText());
		return value;
	}
	/** 
	 Gets the current merge field.
	*/
	public IWMergeField getCurrentMergeField() throws Exception
	{
		return m_field;
	}
	/** 
	 Gets the current text range.
	*/
	public WTextRange getTextRange() throws Exception
	{
		return m_textRange;
	}
	/** 
	 Initializes a new instance of the <see cref="MergeFieldEventArgs"/> class.
	 
	 @param doc The merging Document.
	 @param mergingTableName Table name.
	 @param rowIndex Merge field place index.
	 @param field Merge field.
	 @param fieldValue Merge field value.
	*/
	public MergeFieldEventArgs(IWordDocument doc, String mergingTableName, int rowIndex, IWMergeField field, Object fieldValue) throws Exception
	{
		m_doc = doc;
		m_field = field;
		m_fieldValue = fieldValue;
		m_rowIndex = rowIndex;
		m_tableName = mergingTableName;
		// The text is set first, then only the first of the field's result character formats is
		// applied, if any exist.
		m_textRange = new WTextRange(m_doc);
		m_textRange.setText(getText());
		ListSupport<WCharacterFormat> formats = ((WField)ObjectSupport.instanceOf(m_field, WField.class)).getResultCharacterFormatting();
		if (formats.getCount() > 0)
		{
			m_textRange.applyCharacterFormat(formats.get(0));
		}
	}
	/** 
	 Initializes a new instance of the <see cref="MergeFieldEventArgs"/> class.
	 
	 @param doc The merging Document.
	 @param mergingTableName Table name.
	 @param rowIndex Merge field place index.
	 @param field Merge field.
	 @param fieldValue Merge field value.
	 @param groupName Group name of child table.
	*/
	MergeFieldEventArgs(IWordDocument doc, String mergingTableName, int rowIndex, IWMergeField field, Object fieldValue, String groupName) throws Exception
	{
		m_doc = doc;
		m_field = field;
		m_fieldValue = fieldValue;
		m_rowIndex = rowIndex;
		m_tableName = mergingTableName;
		// Only this package-private constructor sets the group name; the public one leaves
		// getGroupName returning null.
		m_groupName = groupName;
		m_textRange = new WTextRange(m_doc);
		m_textRange.setText(getText());
		ListSupport<WCharacterFormat> formats = ((WField)ObjectSupport.instanceOf(m_field, WField.class)).getResultCharacterFormatting();
		if (formats.getCount() > 0)
		{
			m_textRange.applyCharacterFormat(formats.get(0));
		}
	}
}
