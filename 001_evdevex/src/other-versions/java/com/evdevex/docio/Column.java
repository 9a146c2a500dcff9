package com.evdevex.docio;

/** 
 Represents a column of a section.
*/
public class Column extends com.evdevex.docio.XDLSSerializableBase
{
	/** 
	 Represents the width of the column.
	*/
	private float m_fWidth = 0.0f;

	public float getWidth() throws Exception
	{
		return m_fWidth;
	}
	public float setWidth(float value) throws Exception
	{
		m_fWidth = value;
		return value;
	}

	/** 
	 Represents the space between the column.
	*/
	private float m_fSpacing = 0.0f;

	public float getSpace() throws Exception
	{
		return m_fSpacing;
	}
	public float setSpace(float value) throws Exception
	{
		m_fSpacing = value;
		return value;
	}

	/** 
	 Initializes a new instance of the Column object.
	 @param doc The document object.
	*/
	public Column(IWordDocument doc) throws Exception
	{
		// The cast requires doc to be a WordDocument, otherwise a ClassCastException is thrown;
		// the base is given null as its second argument.
		super((WordDocument)doc, null);
	}

@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		//Width
		writer.writeValue("Width", getWidth());
		//Spacing
		writer.writeValue("Spacing", getSpace());
	}

@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// These attribute names must match the ones written by writeXmlAttributes so that a round
		// trip restores both values.
		setWidth(reader.readFloat("Width"));
		setSpace(reader.readFloat("Spacing"));
	}

	/** 
	 Clones the object
	 return The object copied
	*/
	public Column clone()
	{
		try
		{
			return (Column)super.cloneImpl();
		}
		catch (Exception ex)
		{
			// Any failure in cloneImpl gives null instead of an exception, so callers must check
			// the result.
			return null;
		}
	}
}
