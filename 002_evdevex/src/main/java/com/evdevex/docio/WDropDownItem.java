package com.evdevex.docio;

/** 
 Represents the drop-down item in the word document.
 
*/
public class WDropDownItem extends XDLSSerializableBase
{
private String m_text = "";

	/** 
	 Gets or sets the text of drop-down item.
	 
	*/
	public String getText() throws Exception
	{
		return m_text;
	}
	public String setText(String value) throws Exception
	{
		m_text = value;
		return value;
	}

	/** 
	 Initializes a new instance of the WDropDownItem class.
	 
	 @param doc The document.
	*/
	public WDropDownItem(IWordDocument doc) throws Exception
	{
		// The document is cast to WordDocument, so any other IWordDocument implementation throws
		// ClassCastException.
		super((WordDocument)doc, null);
	}

	/** 
	 Writes the attributes.
	 
	 @param writer The Writer to write the attributes.
	*/
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		// The text is always written, even when empty.
		writer.writeValue("itemText", m_text);
	}

	/** 
	 Reads the Xml attributes.
	 
	 @param reader The parameter is of type IXDLSAttributeReader
	*/
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		if (reader.hasAttribute("itemText"))
			m_text = reader.readString("itemText");
	}

	/** 
	 Creates a copy of the drop-down item; returns null if copying fails.
	 
	*/
	protected WDropDownItem clone()
	{
		// Any exception from cloneImpl is swallowed and null is returned, so callers such as
		// cloneTo can receive null.
		WDropDownItem item = null;
		try
		{
			item = (WDropDownItem)cloneImpl();
		}
		catch(Exception e) { return null; }

		return item;
	}
}
