package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/** 
 Represents the DropDown list form field in word document.
 
*/
public class WDropDownFormField extends WFormField
{
/**
 * Stored as a short, so the setter truncates larger ints.
 */
private short m_defaultDropDownValue;
private WDropDownCollection m_dropDownItems;

	/** 
	 Initializes a new instance of the WDropDownFormField class.
	 
	 @param doc WordDocument instance.
	*/
	public WDropDownFormField(IWordDocument doc) throws Exception
	{
		super(doc);
		m_curFormFieldType = FormFieldType.DropDown;
		m_paraItemType = ParagraphItemType.DropDownFormField;
		setFieldType(FieldType.FieldFormDropDown);
		setParams(32998);
		m_dropDownItems = new WDropDownCollection(getDocument());
	}

	/** 
	 Returns entity type
	 
	*/
	public EntityType getEntityType() throws Exception
	{
		return EntityType.DropDownFormField;
	}

	/** 
	 Gets or sets the index of the selected item of the drop-down list form field.
	 
	*/
	public int getDropDownSelectedIndex() throws Exception
	{
		// A stored value of 25 is replaced by the default index, e.g. value 25 with default 2
		// gives 2.
		return getValue() == 25 ? m_defaultDropDownValue : getValue();
	}
	public int setDropDownSelectedIndex(int value) throws Exception
	{
		setValue(value);
		return value;
	}

	/** 
	 Gets the collection of drop down items.
	 
	*/
	public WDropDownCollection getDropDownItems() throws Exception
	{
		return m_dropDownItems;
	}

	/** 
	 Gets the default index of drop-down item.
	 
	*/
	int getDefaultDropDownValue() throws Exception
	{
		return m_defaultDropDownValue;
	}
	int setDefaultDropDownValue(int value) throws Exception
	{
		m_defaultDropDownValue = (short)value;
		return value;
	}

	String getDropDownValue() throws Exception
	{
		if (m_dropDownItems.getCount() > 0)
		{
			// A selected index above 0 is used, otherwise the default index. An index below 0 or
			// above the count yields the first item's text.
			int index = getDropDownSelectedIndex() > 0 ? getDropDownSelectedIndex() : getDefaultDropDownValue();
			if (index < 0 || index > m_dropDownItems.getCount())
				return m_dropDownItems.get(0).getText();
			else if (index < m_dropDownItems.getCount())
				return m_dropDownItems.get(getDropDownSelectedIndex()).getText();
		}

		// Five en spaces are returned when there are no items, or when the index equals the count.
		return "\u2002\u2002\u2002\u2002\u2002";
	}
	String setDropDownValue(String value) throws Exception
	{
		// The first item whose text compares equal gets selected. If no item matches, the
		// selection is left unchanged.
		for (int i = 0; i < m_dropDownItems.getCount(); i++)
		{
			if (StringSupport.compareTo(m_dropDownItems.get(i).getText(), value) == 0)
			{
				setDropDownSelectedIndex(i);
				break;
			}

		}

		return value;
	}

	/** 
	 Makes deep copy of drop down form field.
	 
	 @return Cloned form field.
	*/
	protected Object cloneImpl() throws Exception
	{
		WDropDownFormField dropDown = (WDropDownFormField)super.cloneImpl();
		// The copy gets its own collection of cloned items, so the two fields never share items.
		dropDown.m_dropDownItems = new WDropDownCollection(getDocument());
		m_dropDownItems.cloneTo(dropDown.m_dropDownItems);
		return dropDown;
	}

	/** 
	 Closes this form field.
	 
	*/
	void close() throws Exception
	{
		if (m_dropDownItems != null)
		{
			m_dropDownItems.close();
			m_dropDownItems = null;
		}
		super.close();
	}

	/** 
	 Reads the Xml attributes.
	 
	 @param reader The parameter is of type IXDLSAttributeReader
	*/
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// The attribute name is spelled "DefaultDrowDownValue". Reader and writer must keep the
		// same spelling for the value to round-trip.
		if (reader.hasAttribute("DefaultDrowDownValue"))
			m_defaultDropDownValue = reader.readShort("DefaultDrowDownValue");
	}

	/** 
	 Writes the attributes.
	 
	 @param writer The Writer to write the attributes.
	*/
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		// Always written, even when the value is 0.
		writer.writeValue("DefaultDrowDownValue", m_defaultDropDownValue);
	}

	/** 
	 Initializes the XDLS holder.
	 
	*/
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// The items are serialized as the child element "dropdown-items".
		getXDLSHolder().addElement("dropdown-items", m_dropDownItems);
	}
}
