/*
 * Holds one list level's override: a flags byte saying whether the start number and the formatting
 * are overridden, the start number, an owned WListLevel with the replacement formatting, and three
 * reserved integers. The constructor makes this object the owner of that level, and initXDLSHolder
 * registers the level as a child element. The attribute writer and reader carry the flags and
 * numbers, so the level itself is serialized as a child element rather than as attributes. Cloning
 * deep-copies the level and re-points its owner, close releases it, and compare matches flags,
 * start number and the level's character and paragraph formats.
 */
package com.evdevex.docio;

public class OverrideLevelFormat extends XDLSSerializableBase{
	private int m_startAt;
	
	/** 
	 * Flags: bit 0 overrides the start-at value, bit 1 overrides the formatting.
	 */	
	private byte m_bFlags;
	
	/**
	 * Java runs this initializer after super(doc, null) returns, so getDocument() already sees
	 * what that constructor stored; the owner link is set later, in the constructor body.
	 */
	private WListLevel m_lfoLevel = new WListLevel(getDocument()); 
	
	int m_reserved1;
	
	int m_reserved2;
	
	int m_reserved3;
	
	public boolean getOverrideStartAtValue() throws Exception{
		return (m_bFlags & 1)!= 0;
	}
	
	public boolean setOverrideStartAtValue(boolean value) throws Exception{
		// 0xFE clears bit 0 and keeps bit 1, so the formatting flag survives. Example: flags 0b11
		// set to false gives 0b10.
		m_bFlags = (byte) ((m_bFlags & 0xFE) | (value ? 1 : 0 ));
		return value;
	}
	
	public boolean getOverrideFormatting() throws Exception{
		// Bit 1 is shifted down to 0 or 1 before the test.
		return ((m_bFlags & 2) >> 1) != 0;
	}
	
	public boolean setOverrideFormatting(boolean value) throws Exception{
		// 0xFD clears only bit 1 before the new bit is OR-ed in. Example: flags 0b01 set to true
		// gives 0b01 | 0b10 = 0b11.
		m_bFlags = (byte) ((m_bFlags & 0xFD) | ((value ? 1 : 0 ) << 1 ));
		return value;
	}
	
	public int getStartAt() throws Exception{
		return m_startAt;
	}
	
	public int setStartAt(int value) throws Exception{
		m_startAt = value;
		return value;
	}

	public WListLevel getOverrideListLevel() throws Exception{
		return m_lfoLevel;
	}

	public WListLevel setOverrideListLevel(WListLevel value) throws Exception{
		m_lfoLevel = value;
		return value;
	}	
	public OverrideLevelFormat(WordDocument doc) throws Exception{
		super(doc, null);
		// Makes this object the level's owner, so the level is tied to this override.
		m_lfoLevel.setOwner(this);		
	}
	
	/// <summary>
	/// Initialize XDLS Holder.
	/// </summary>
	@Override
	protected void  initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// The level is written and read as a nested element named "level-override", not as
		// attributes of this element.
		getXDLSHolder().addElement("level-override", m_lfoLevel);
	}

	/**
	 * Writes XML attributes of this instance via the specified writer.
	 */
	@Override
	public void  writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);

		// StartAt is written only while bit 0 is set, so a start number stored without that flag
		// is not saved. ChangeStartAt is always written as true here.
		if (getOverrideStartAtValue())
		{
			writer.writeValue("ChangeStartAt",getOverrideStartAtValue());
			writer.writeValue("StartAt", m_startAt);
		}
		if (getOverrideFormatting())
		{
			writer.writeValue("ChangeFormat", getOverrideFormatting());
		}
		// Reserved values are written only when nonzero; the reader leaves them at 0 when the
		// attribute is absent, so zero round-trips.
		if(m_reserved1 != 0)
			writer.writeValue("Reserved1", m_reserved1);
		if(m_reserved2 != 0)
			writer.writeValue("Reserved2", m_reserved2);
		if(m_reserved3 != 0)
			writer.writeValue("Reserved3", m_reserved3);
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception{
		super.readXmlAttributes(reader);
		
		// Each attribute is applied only if present, so absent ones keep the current value.
		// StartAt is read whether or not ChangeStartAt is set.
		if(reader.hasAttribute("ChangeFormat"))
			setOverrideFormatting(reader.readBoolean("ChangeFormat"));
		
		if(reader.hasAttribute("ChangeStartAt"))
			setOverrideStartAtValue(reader.readBoolean("ChangeStartAt"));
		
		if(reader.hasAttribute("StartAt"))
			m_startAt = reader.readInt("StartAt");
		
		if(reader.hasAttribute("Reserved1"))
			m_reserved1 = reader.readInt("Reserved1");
		
		if(reader.hasAttribute("Reserved2"))
			m_reserved2 = reader.readInt("Reserved2");
		
		if(reader.hasAttribute("Reserved3"))
			m_reserved3 = reader.readInt("Reserved3");
	}
	@Override
	protected Object cloneImpl() throws Exception
	{
		// The base clone shares the level reference, so it is replaced with a copy and the copy's
		// owner is pointed at the clone, not at this object.
		OverrideLevelFormat overrideLevelFormat = (OverrideLevelFormat)super.cloneImpl();
		overrideLevelFormat.setOverrideListLevel(getOverrideListLevel().clone());
		overrideLevelFormat.getOverrideListLevel().setOwner(overrideLevelFormat);
		return overrideLevelFormat;
	}
	
	@Override
	void close() throws Exception {
		// The null check lets close run twice; afterwards getOverrideListLevel returns null.
		if(this.m_lfoLevel != null)
		{
			m_lfoLevel.close();
			m_lfoLevel = null;
		}
		super.close();
	}
	/**
	 * Reserved values are not compared. Levels match when both are null or when their character
	 * and paragraph formats match; null on just one side gives false.
	 */
	boolean compare(OverrideLevelFormat overrideLevelFormat) throws Exception
	{
		if(this.getOverrideFormatting() != overrideLevelFormat.getOverrideFormatting())
			return false;
		
		if(this.getOverrideStartAtValue() != overrideLevelFormat.getOverrideStartAtValue())
			return false;
		
		if(this.getStartAt() != overrideLevelFormat.getStartAt())
			return false;
		
		if(this.getOverrideListLevel() != null && overrideLevelFormat.getOverrideListLevel() != null)
		{
			if(this.getOverrideListLevel().getCharacterFormat() != null && overrideLevelFormat.getOverrideListLevel().getCharacterFormat() != null)
			{
				if(!this.getOverrideListLevel().getCharacterFormat().compare(overrideLevelFormat.getOverrideListLevel().getCharacterFormat()))
					return false;
			}
			else if(this.getOverrideListLevel().getCharacterFormat() == null && overrideLevelFormat.getOverrideListLevel().getCharacterFormat() != null
					|| this.getOverrideListLevel().getCharacterFormat() != null && overrideLevelFormat.getOverrideListLevel().getCharacterFormat() == null)
				return false;
			
			if(this.getOverrideListLevel().getParagraphFormat() != null && overrideLevelFormat.getOverrideListLevel().getParagraphFormat() != null)
			{
				if(!this.getOverrideListLevel().getParagraphFormat().compare(overrideLevelFormat.getOverrideListLevel().getParagraphFormat()))
					return false;
			}
			else if(this.getOverrideListLevel().getParagraphFormat() == null && overrideLevelFormat.getOverrideListLevel().getParagraphFormat() != null
					|| this.getOverrideListLevel().getParagraphFormat() != null && overrideLevelFormat.getOverrideListLevel().getParagraphFormat() == null)
				return false;
		}
		else if(this.getOverrideListLevel() == null && overrideLevelFormat.getOverrideListLevel() != null
				|| this.getOverrideListLevel() != null && overrideLevelFormat.getOverrideListLevel() ==null)
			return false;
		
		return true;
	}
}
