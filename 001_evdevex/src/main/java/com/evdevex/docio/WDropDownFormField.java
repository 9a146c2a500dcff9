/*
 * Models a drop-down form field: it keeps a collection of item texts and a stored default index on
 * top of the base form field's value. The selected index comes from the base value unless that
 * value is 25, in which case the default is used. getDropDownValue turns the index into display
 * text, setDropDownValue maps text back to an index, and getAsString packs the state into a
 * delimited string.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class WDropDownFormField extends WFormField {

	//region Fields
	private short m_defaultDropDownValue;
	/**
	 * Owned by this field: cloneImpl copies it into a new collection, and close releases it.
	 */
	private WDropDownCollection m_dropDownItems;
	//endregion
	
	//region Constructors
	public WDropDownFormField(IWordDocument doc) throws Exception {
		super(doc);
		m_curFormFieldType = FormFieldType.DropDown;
		m_paraItemType = ParagraphItemType.DropDownFormField;
		setFieldType(FieldType.FieldFormDropDown);
		setParams(32998);
		m_dropDownItems = new WDropDownCollection(this.getDocument());
	}
	
	//endregion
	
	//region Properties
	
	public EntityType getEntityType() throws Exception {
		return EntityType.DropDownFormField;
	}
	
	
	public int getDropDownSelectedIndex() throws Exception {
		 // For example, a value of 25 with a default of 2 gives 2, and a value of 3 gives 3.
		 return getValue() == 25 ? (int)m_defaultDropDownValue : getValue();            
	}

	public int setDropDownSelectedIndex(int value) throws Exception {
		setValue(value);
		return value;
	}

	public WDropDownCollection getDropDownItems() throws Exception {
		return m_dropDownItems;
	}

	int getDefaultDropDownValue() throws Exception {
		return m_defaultDropDownValue;
	}

	int setDefaultDropDownValue(int value) throws Exception {
		m_defaultDropDownValue = (short)value;
		return value;
	}
	
	String getDropDownValue() throws Exception{ 	
		if(m_dropDownItems.getCount() > 0) {
			// A selected index above 0 wins, else the default is used. An index below 0 or above
			// the count returns the first item. Otherwise, while the index is below the count, the
			// text is read at the selected index. An empty list or an index equal to the count
			// gives five U+2002 characters.
			int index = getDropDownSelectedIndex() > 0?getDropDownSelectedIndex():getDefaultDropDownValue();
			if(index < 0 || index > m_dropDownItems.getCount()) {
				return m_dropDownItems.get(0).getText();
			} else {
				if(index < m_dropDownItems.getCount()) {
					return m_dropDownItems.get(getDropDownSelectedIndex()).getText();
				}
			}
		}
		return "\u2002\u2002\u2002\u2002\u2002";
	}

	String setDropDownValue(String value) throws Exception {
		// Picks the first item whose text compares equal; with no match the selection is left
		// unchanged, and the value is returned either way.
		for(int i = 0; i < m_dropDownItems.getCount(); i++)
		{
			if(StringSupport.compareTo(m_dropDownItems.get(i).getText(), value) == 0)
			{
				setDropDownSelectedIndex(i);
				return value;
			}
		}
		return value;
	}
	//endregion
	
	//region methods

	
	protected Object cloneImpl() throws Exception {
        WDropDownFormField dropDown = (WDropDownFormField)super.cloneImpl();
        // The clone gets a fresh collection filled by cloneTo, so the two fields do not share
        // items.
        dropDown.m_dropDownItems = new WDropDownCollection(getDocument());
        m_dropDownItems.cloneTo(dropDown.m_dropDownItems);        
        return dropDown;
    }
	
	void close() throws Exception {
		if(m_dropDownItems != null) {
			m_dropDownItems.close();
			m_dropDownItems = null;
		}
		super.close();
	}
	
	//endregion
	
	//region XDLS
	
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(reader);
		// Reading and writing use the same attribute key, so the two must stay matched; when the
		// attribute is absent, the default keeps its current value.
		if(reader.hasAttribute("DefaultDrowDownValue"))
			m_defaultDropDownValue = reader.readShort("DefaultDrowDownValue");
	}
	
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);
		writer.writeValue("DefaultDrowDownValue", m_defaultDropDownValue);
	}
	
	protected void initXDLSHolder() throws Exception {
		super.initXDLSHolder();
		getXDLSHolder().addElement("dropdown-items", m_dropDownItems);
	}
	
	//endregion
	
	//region internal methods

	StringBuilderSupport getAsString() throws Exception {
		
		StringBuilderSupport dropDownString = new StringBuilderSupport();

	dropDownString.append('\u0015');

	dropDownString.append(getEnabled() ? "1" : StringSupport.concat(new Object[] {"0", ";"}));

	for(Object itemObj : getDropDownItems())
	 {
	 WDropDownItem item = (WDropDownItem)itemObj;
	 dropDownString.append(StringSupport.concat(new Object[] {item.getText(), ";"}));
	}

	dropDownString.append('\u0015');
		
		return dropDownString;
	}
	
	//endregion

}
