/*
 * Holds the override of one list level: a flags byte whose bit 0 says the start number is
 * overridden and bit 1 says the formatting is overridden, the start number, a nested WListLevel
 * owned by this object, and three reserved integers. The XDLS writer emits only the flags that are
 * set and the reserved values that are non-zero, and the reader restores whichever attributes are
 * present. Cloning gives the copy its own level, and compare checks the flags, the start number
 * and the level's character and paragraph formats.
 */
package com.evdevex.docio;

public class OverrideLevelFormat extends XDLSSerializableBase {

	private int m_startAt;
	/**
	 * Only bits 0 and 1 are used; the setters mask out just their own bit, so the two flags change
	 * independently.
	 */
	private byte m_bFlags;

	/**
	 * Field initializers run after super(doc, null) returns, so getDocument() already sees the
	 * document given to the constructor; the level's owner is set afterwards in the constructor
	 * body.
	 */
	private WListLevel m_lfoLevel = new WListLevel(getDocument());

	int m_reserved1;
	int m_reserved2;
	int m_reserved3;

	OverrideLevelFormat(WordDocument doc) throws Exception {
		super(doc, null);
		m_lfoLevel.setOwner(this);
	}

	public boolean getOverrideStartAtValue() throws Exception {
		return ((Byte.toUnsignedInt((byte) m_bFlags)) & (1)) != 0;

	}

	public boolean setOverrideStartAtValue(boolean value) throws Exception {
		// Clears bit 0 and ORs in the new value, for example flags 0x02 set to true gives (0x02 &
		// 0xfe) | 1 = 0x03, which keeps the formatting bit.
		m_bFlags = (byte) ((Byte.toUnsignedInt((byte) m_bFlags)) & 0xfe | (value ? 1 : 0));
		return value;
	}

	public boolean getOverrideFormatting() throws Exception {
		return (((Byte.toUnsignedInt((byte) m_bFlags)) & (2)) >> 1) != 0;
	}

	public boolean setOverrideFormatting(boolean value) throws Exception {
		// Clears bit 1 and ORs in the value shifted left by one, for example flags 0x01 set to
		// true gives (0x01 & 0xfd) | 2 = 0x03.
		m_bFlags = (byte) ((Byte.toUnsignedInt((byte) m_bFlags)) & 0xfd | (value ? 1 : 0) << 1);
		return value;
	}

	public int getStartAt() throws Exception {
		return m_startAt;
	}

	public int setStartAt(int value) throws Exception {
		m_startAt = value;
		return value;
	}

	public WListLevel getOverrideListLevel() throws Exception {
		return m_lfoLevel;
	}

	public WListLevel setOverrideListLevel(WListLevel value) throws Exception {
		m_lfoLevel = value;
		return value;
	}

	@Override
	protected void initXDLSHolder() throws Exception {
		super.initXDLSHolder();

		// Registers the level as a child element named "level-override", so it is written and read
		// together with these attributes.
		getXDLSHolder().addElement("level-override", m_lfoLevel);
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);

		// StartAt is written only while bit 0 is set, so a start number stored with the flag clear
		// does not appear in the output.
		if (getOverrideStartAtValue()) {
			writer.writeValue("ChangeStartAt", getOverrideStartAtValue());
			writer.writeValue("StartAt", m_startAt);
		}

		if (getOverrideFormatting())
			writer.writeValue("ChangeFormat", getOverrideFormatting());

		if (m_reserved1 != 0)
			writer.writeValue("Reserved1", m_reserved1);

		if (m_reserved2 != 0)
			writer.writeValue("Reserved2", m_reserved2);

		if (m_reserved3 != 0)
			writer.writeValue("Reserved3", m_reserved3);
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(reader);

		if (reader.hasAttribute("ChangeFormat"))
			setOverrideFormatting(reader.readBoolean("ChangeFormat"));

		if (reader.hasAttribute("ChangeStartAt"))
			setOverrideStartAtValue(reader.readBoolean("ChangeStartAt"));

		// StartAt is read whenever it is present, whatever ChangeStartAt says.
		if (reader.hasAttribute("StartAt"))
			m_startAt = reader.readInt("StartAt");

		if (reader.hasAttribute("Reserved1"))
			m_reserved1 = reader.readInt("Reserved1");

		if (reader.hasAttribute("Reserved2"))
			m_reserved2 = reader.readInt("Reserved2");

		if (reader.hasAttribute("Reserved3"))
			m_reserved3 = reader.readInt("Reserved3");
	}

	@Override
	protected Object cloneImpl() throws Exception {
		OverrideLevelFormat overrideLevelFormat = (OverrideLevelFormat) super.cloneImpl();
		overrideLevelFormat.setOverrideListLevel((WListLevel) getOverrideListLevel().clone());
		overrideLevelFormat.getOverrideListLevel().setOwner(overrideLevelFormat);
		return overrideLevelFormat;
	}

	@Override
	void close() throws Exception {
		if (m_lfoLevel != null) {
			m_lfoLevel.close();
			// After close the level getter returns null, and compare then treats this object as
			// unequal to any override that still has a level.
			m_lfoLevel = null;
		}
		super.close();
	}

	boolean compare(OverrideLevelFormat overrideLevelFormat) throws Exception {
		if (this.getOverrideFormatting() != overrideLevelFormat.getOverrideFormatting())
			return false;

		if (this.getOverrideStartAtValue() != overrideLevelFormat.getOverrideStartAtValue())
			return false;

		if (this.getStartAt() != overrideLevelFormat.getStartAt())
			return false;

		// Levels are matched only on their character and paragraph formats; two formats that are
		// both null count as equal, while exactly one null makes the result false.
		if (this.getOverrideListLevel() != null && overrideLevelFormat.getOverrideListLevel() != null) {
			if (this.getOverrideListLevel().getCharacterFormat() != null
					&& overrideLevelFormat.getOverrideListLevel().getCharacterFormat() != null) {
				if (!this.getOverrideListLevel().getCharacterFormat()
						.compare(overrideLevelFormat.getOverrideListLevel().getCharacterFormat())) {
					return false;
				}
			} else if ((this.getOverrideListLevel().getCharacterFormat() == null
					&& overrideLevelFormat.getOverrideListLevel().getCharacterFormat() != null)
					|| (this.getOverrideListLevel().getCharacterFormat() != null
							&& overrideLevelFormat.getOverrideListLevel().getCharacterFormat() == null)) {
				return false;
			}

			if (this.getOverrideListLevel().getParagraphFormat() != null
					&& overrideLevelFormat.getOverrideListLevel().getParagraphFormat() != null) {
				if (this.getOverrideListLevel().getParagraphFormat()
						.compare(overrideLevelFormat.getOverrideListLevel().getParagraphFormat()) == false) {
					return false;
				}
			} else if ((this.getOverrideListLevel().getParagraphFormat() == null
					&& overrideLevelFormat.getOverrideListLevel().getParagraphFormat() != null)
					|| (this.getOverrideListLevel().getParagraphFormat() != null
							&& overrideLevelFormat.getOverrideListLevel().getParagraphFormat() == null)) {
				return false;
			}
		} else if ((this.getOverrideListLevel() == null && overrideLevelFormat.getOverrideListLevel() != null)
				|| (this.getOverrideListLevel() != null && overrideLevelFormat.getOverrideListLevel() == null)) {
			return false;
		}
		return true;
	}

}
