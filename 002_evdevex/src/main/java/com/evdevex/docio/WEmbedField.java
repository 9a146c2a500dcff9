package com.evdevex.docio;

/** 
 Represents a field that holds embedded object such as OLE object or embedded picture.
*/
class WEmbedField extends WField
{
	/** 
	 Returns entity type
	 
	*/
public EntityType getEntityType() throws Exception
{
	return EntityType.EmbededField;
}

	int getStoragePicLocation() throws Exception
	{
		return m_storagePicLocation;
	}
	int setStoragePicLocation(int value) throws Exception
	{
		m_storagePicLocation = value;
		return value;
	}
	/**
	 * 0 means no storage location, and only positive values are written.
	 */
	protected int m_storagePicLocation = 0;

	/** 
	 This flag determines if the OLE object inside WEmbedField 
	 is of OLE1 or OLE2 version.
	*/
	boolean getIsOle2() throws Exception
	{
		// Bit 0 of m_bFlags holds the OLE2 flag. The setter clears only bit 0, so the other bits
		// are kept.
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}
	boolean setIsOle2(boolean value) throws Exception
	{
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
		return value;
	}
	private byte m_bFlags;

	WEmbedField(IWordDocument doc) throws Exception
	{
		super(doc);
		m_paraItemType = ParagraphItemType.EmbedField;
	}

	/** 
	 * Initalizes XDLS Holder.
	 */
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
	}

	/** 
	 * Reads attributes of WEmbedField.
	 * @param reader - XDLS attribute reader.
	 */
	public void readXmlAttributes( IXDLSAttributeReader reader ) throws Exception
	{
		super.readXmlAttributes(reader);

		// Ole2Object is read only together with StoragePicLocation. This matches the writer, which
		// writes both only when the location is above 0.
		if(reader.hasAttribute("StoragePicLocation"))
		{
			m_storagePicLocation = reader.readInt("StoragePicLocation");
			setIsOle2(reader.readBoolean("Ole2Object"));
		}
	}

	/** 
	 * Writes attributes of WEmbedField.
	 * @param writer - XDLS attribute writer.
	 */
	public void writeXmlAttributes( IXDLSAttributeWriter writer ) throws Exception
	{
		super.writeXmlAttributes(writer);

		if(m_storagePicLocation > 0)
		{
			writer.writeValue("StoragePicLocation", m_storagePicLocation);
			writer.writeValue("Ole2Object", getIsOle2());
		}
	}

	/** 
	 Creates a copy of this field.
	 
	 @return Copy of the field.
	*/
	protected Object cloneImpl() throws Exception
	{
		WEmbedField ef = (WEmbedField)super.cloneImpl();
		return ef;
	}
}
