/*
 * Keeps one shape placement record: a shape id, a bounding rectangle given by four edges, a count
 * named m_cTxbx, and placement options. read and write move it as 26 bytes: five ints, one 16-bit
 * word packing two-bit origins, four-bit wrap fields and four flag bits, then a final int. In
 * memory the four flags sit in the low bits of m_bFlags and everything else in separate int
 * fields. Enum accessors convert through valueOf and getEnumValue, and width and height are
 * derived from the edges. write and read translate one wrapping combination in opposite
 * directions, so a Behind shape with the below-text flag comes back as Behind.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents a inserted File shape.
 */
class FileShapeAddress extends BaseWordRecord
{
    private int m_spid; // FSPA shape id
	private int m_xaLeft;
	private int m_yaTop;
	private int m_xaRight;
	private int m_yaBottom;
	private int m_relHrzPos;
	private int m_relVrtPos;
	private int m_wrapStyle;
	private int m_wrapType;
	private int m_cTxbx;
    /**
     * In-memory flags: bit 0 header shape, bit 1 rca simple, bit 2 below text, bit 3 anchor lock.
     * In the stored word they move to bits 0, 13, 14 and 15.
     */
    private byte m_bFlags;

    /**
     * Gets object Id.
     */
    int getSpid() throws Exception {
        return m_spid;
    }

    /**
     * Sets object Id.
     */
    int setSpid(int value) throws Exception {
        m_spid = value;
		return value;
    }

    /**
     * Gets the left position.
     */
    int getXaLeft() throws Exception {
        return m_xaLeft;
    }

    /**
     * Sets the left position.
     */
    int setXaLeft(int value) throws Exception {
        m_xaLeft = value;
		return value;
    }

    /**
     * Gets the top position.
     */
    int getYaTop() throws Exception {
        return m_yaTop;
    }

    /**
     * Sets the top position.
     */
    int setYaTop(int value) throws Exception {
        m_yaTop = value;
		return value;
    }

    /**
     * Gets the right position.
     */
    int getXaRight() throws Exception {
        return m_xaRight;
    }

    /**
     * Sets the right position.
     */
    int setXaRight(int value) throws Exception {
        m_xaRight = value;
		return value;
    }

    /**
     * Gets the bottom position.
     */
    int getYaBottom() throws Exception {
        return m_yaBottom;
    }

    /**
     * Sets the bottom position.
     */
    int setYaBottom(int value) throws Exception {
        m_yaBottom = value;
		return value;
    }
     
     /**
     * Gets a value indicating to draw in header shape.
     */
    boolean getIsHeaderShape() throws Exception {
        return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
    }

    /**
     * Sets a value indicating to draw in header shape.
     */
    boolean setIsHeaderShape(boolean value) throws Exception {
        // Clears bit 0 with 0xFE and ORs in the new value, leaving the other flags alone; the
        // other flag setters follow the same pattern for their own bit. For example, flags 0x06
        // set to true give 0x07.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
		return value;
    }
      
    HorizontalOrigin getRelHrzPos() throws Exception {
		// The raw int is converted on every call, so the field keeps exactly the number that read
		// unpacked and write packs.
		return HorizontalOrigin.valueOf(m_relHrzPos);
    }
    
    HorizontalOrigin setRelHrzPos(HorizontalOrigin value) throws Exception {
		m_relHrzPos = value.getEnumValue();
		return value;
    }
    
    VerticalOrigin getRelVrtPos() throws Exception {
		return VerticalOrigin.valueOf(m_relVrtPos);
    }
    
    VerticalOrigin setRelVrtPos(VerticalOrigin value) throws Exception {
		m_relVrtPos = value.getEnumValue();
		return value;
    }
    
    TextWrappingStyle getTextWrappingStyle() throws Exception {
		return TextWrappingStyle.valueOf(m_wrapStyle);
    }
    
    TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception {
		m_wrapStyle = value.getEnumValue();
		return value;
    }
    
    TextWrappingType getTextWrappingType() throws Exception {
		return TextWrappingType.valueOf(m_wrapType);
    }
    
    TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception {
		m_wrapType = value.getEnumValue();
		return value;
    }
    
    boolean getIsRcaSimple() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1) != 0;
    }

    boolean setIsRcaSimple(boolean value) throws Exception {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value? 1 : 0) << 1));
		return value;
    }
    
    boolean getIsBelowText() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x04) >> 2) != 0;
    }

    boolean setIsBelowText(boolean value) throws Exception {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFB) | ((value? 1 : 0) << 2));
		return value;
    }
    
    boolean getIsAnchorLock() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0;
    }

    boolean setIsAnchorLock(boolean value) throws Exception {
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xF7) | ((value? 1 : 0) << 3));
		return value;
    }

    int getTxbxCount() throws Exception {
        return m_cTxbx;
    }

    int setTxbxCount(int value) throws Exception {
        m_cTxbx = value;
        return value;
    }
            
    /**
     * Gets the height of the shape.
     */
    int getHeight() throws Exception {
        // Derived from the edges, so it changes whenever top or bottom is set; a bottom above the
        // top gives a negative height.
        return (m_yaBottom - m_yaTop);
    }

    /**
     * Sets the height of the shape.
     */
    int setHeight(int value) throws Exception {
        // Keeps the top edge and moves the bottom: top 100 with height 50 sets bottom to 150.
        m_yaBottom = m_yaTop + value;
        return value;
    }

    /**
     * Gets the width of the shape.
     */
    int getWidth() throws Exception {
        return (m_xaRight - m_xaLeft);
    }

    /**
     * Sets the width of the shape.
     */
    int setWidth(int value) throws Exception {
        // Keeps the left edge and moves the right: left 200 with width 30 sets right to 230.
        m_xaRight = m_xaLeft + value;
        return value;
    }

    /**
     * Initializes a new instance of the {@link FileShapeAddress} class.
     */
    FileShapeAddress(StreamSupport stream) throws Exception {
        read(stream); 
    }

    FileShapeAddress() throws Exception {
     
    } 
    
    /**
     * Byte length of one record as read and written: 5 ints (20) + one 16-bit word (2) + one int
     * (4) = 26.
     */
    static final int DEF_FSPA_LENGTH = 26;

    /**
     * Reads the fields in stored order; write must use exactly this order, since nothing in the
     * record marks field boundaries.
     */
    void read(StreamSupport stream) throws Exception {
        m_spid = readInt32(stream);
        m_xaLeft = readInt32(stream);
        m_yaTop = readInt32(stream);
        m_xaRight = readInt32(stream);
        m_yaBottom = readInt32(stream);
        // Unpacks the word by mask and shift: bit 0 header shape, bits 1-2 horizontal origin, bits
        // 3-4 vertical origin, bits 5-8 wrap style, bits 9-12 wrap type, and bits 13-15 the
        // remaining flags. For example, 0x4021 gives header shape true, wrap style 1 and below
        // text true, with everything else 0.
        int tmp = (int)readInt16(stream);
        setIsHeaderShape((tmp & 0x0001) != 0);
		m_relHrzPos = (tmp & 0x0006) >> 1;
		m_relVrtPos = (tmp & 0x0018) >> 3;
        m_wrapStyle = (tmp & 0x01E0) >> 5;
        m_wrapType = (tmp & 0x1e00) >> 9;
        setIsRcaSimple((tmp & 0x2000) != 0);
        setIsBelowText((tmp & 0x4000) != 0);
        setIsAnchorLock((tmp & 0x8000) != 0);
        // Below-text shapes stored as in front of text are read as behind text.
        if (getIsBelowText() && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue()) {
			setTextWrappingStyle(TextWrappingStyle.Behind);
        }
        m_cTxbx = readInt32(stream);       
    }

    /**
     * Writes a structure to the specified stream.
     */
    void write(StreamSupport stream) throws Exception {

        writeInt32(stream, m_spid);
        writeInt32(stream, m_xaLeft);
        writeInt32(stream, m_yaTop);
        writeInt32(stream, m_xaRight);
        writeInt32(stream, m_yaBottom);
        // Behind-text style with the below-text flag is stored as in front of text.
        if (getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue() && getIsBelowText()){
			// This assigns to the object's own style, so after write returns the in-memory style
			// stays InFrontOfText rather than Behind.
			setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
        }
        // Builds the word with the same bit positions read takes apart; the flags are taken from
        // m_bFlags and placed at bits 0, 13, 14 and 15.
        int tmp = 0;
        tmp |= getIsHeaderShape() ? 1 : 0;
        tmp |= ((int)m_relHrzPos) << 1;
        tmp |= ((int)m_relVrtPos) << 3;
        tmp |= ((int)m_wrapStyle) << 5;
        tmp |= ((int)m_wrapType) << 9;
        tmp |= getIsRcaSimple() ? 0x2000 : 0;
        tmp |= getIsBelowText() ? 0x4000 : 0;
        tmp |= getIsAnchorLock() ? 0x8000 : 0;
        // The cast keeps the low 16 bits, so the anchor-lock bit 0x8000 becomes the short's sign
        // bit.
        writeInt16(stream, (short)tmp);
		writeInt32(stream, m_cTxbx);
    }

    /**
     * Creates a new object that is a copy of the current instance.
     */
    @Override
    public FileShapeAddress clone() {
        // Copies every field into a fresh instance; the four flags go through their setters, which
        // rebuild m_bFlags bit by bit. Any exception raised along the way makes clone return null.
        try {
            FileShapeAddress fspa = new FileShapeAddress();
            fspa.m_cTxbx = m_cTxbx;
			fspa.setIsAnchorLock(getIsAnchorLock());
			fspa.setIsBelowText(getIsBelowText());
			fspa.setIsHeaderShape(getIsHeaderShape());
			fspa.setIsRcaSimple(getIsRcaSimple());        
			fspa.m_relHrzPos = m_relHrzPos;
			fspa.m_relVrtPos = m_relVrtPos;
            fspa.m_spid = m_spid;
            fspa.m_wrapStyle = m_wrapStyle;
            fspa.m_wrapType = m_wrapType;
            fspa.m_xaLeft = m_xaLeft;
            fspa.m_xaRight = m_xaRight;
            fspa.m_yaBottom = m_yaBottom;
            fspa.m_yaTop = m_yaTop;

            return fspa;
        } catch (Exception ex) {     
        }
        return null;
    }
}
