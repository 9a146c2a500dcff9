/*
 * Holds one shape anchor record: a shape id, four edge coordinates, a 16-bit word of packed
 * placement flags and a trailing count kept in m_cTxbx. read decodes the fields in order through
 * the BaseWordRecord readers and unpacks the flag word into separate fields plus the bits of
 * m_bFlags; write packs them back in the same order. read and write swap between InFrontOfText and
 * Behind when the below-text bit is set. clone copies every field into a new record.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class FileShapeAddress
    extends BaseWordRecord
{
    //#region Fields
        static final int DEF_FSPA_LENGTH = 26;
    
        /* Shape ID */
        private int m_spid;
        /* Logical position of the left edge of the shape */
        private int m_xaLeft;
        /* Logical position of the top of the shape */
        private int m_yaTop;
        /* Logical position of the right edge of the shape */
        private int m_xaRight;
        /* Logical position of the bottom edge of the shape */
        private int m_yaBottom;
        // Flags part
        private int m_relHrzPos;
        /**
         * Placement values unpacked from the flag word by read: the horizontal and vertical
         * origins take two bits each, and the wrapping style and wrapping type take four bits
         * each.
         */
        private int m_relVrtPos;
        private int m_wrapStyle;
        private int m_wrapType;
        private int m_cTxbx;
        /**
         * Local store for the four single-bit flags, packed differently from the file word: bit 0
         * is header shape, bit 1 IsRcaSimple, bit 2 below text and bit 3 anchor lock.
         */
        private byte m_bFlags;
    //#endregion
    
    //#region Properties
        int getSpid()
            throws Exception
        {
            return m_spid;
        }
        int setSpid(int value)
            throws Exception
        {
            m_spid = value;
            return value;
        }
    
        int getXaLeft()
            throws Exception
        {
            return m_xaLeft;
        }
        int setXaLeft(int value)
            throws Exception
        {
            m_xaLeft = value;
            return value;
        }
    
        int getYaTop()
            throws Exception
        {
            return m_yaTop;
        }
        int setYaTop(int value)
            throws Exception
        {
            m_yaTop = value;
            return value;
        }
    
        int getXaRight()
            throws Exception
        {
            return m_xaRight;
        }
        int setXaRight(int value)
            throws Exception
        {
            m_xaRight = value;
            return value;
        }
    
        int getYaBottom()
            throws Exception
        {
            return m_yaBottom;
        }
        int setYaBottom(int value)
            throws Exception
        {
            m_yaBottom = value;
            return value;
        }
    
        boolean getIsHeaderShape()
            throws Exception
        {
            return (Byte.toUnsignedInt(m_bFlags) & 1) != 0 ? true : false;
        }
        boolean setIsHeaderShape(boolean value)
            throws Exception
        {
            // Clears bit 0 with 0xFE and then ors in the new value, leaving bits 1 to 3 untouched;
            // for example, flags 0x06 set to true give 0x07.
            m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
            return value;
        }
    
        HorizontalOrigin getRelHrzPos()
            throws Exception
        {
            return HorizontalOrigin.valueOf(m_relHrzPos);
        }
        HorizontalOrigin setRelHrzPos(HorizontalOrigin value)
            throws Exception
        {
            // value must not be null. On write, its getEnumValue result must fit in two bits, or
            // it overlaps the vertical origin bits.
            m_relHrzPos = value.getEnumValue();
            return value;
        }
    
        VerticalOrigin getRelVrtPos()
            throws Exception
        {
            return VerticalOrigin.valueOf(m_relVrtPos);
        }
        VerticalOrigin setRelVrtPos(VerticalOrigin value)
            throws Exception
        {
            m_relVrtPos = value.getEnumValue();
            return value;
        }
    
        TextWrappingStyle getTextWrappingStyle()
            throws Exception
        {
            //Text wrapping style determines how the shape sits in the document text.
            return TextWrappingStyle.valueOf(m_wrapStyle);
        }
        TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value)
            throws Exception
        {
            // Must fit in four bits, since write places it in bits 5 to 8 of the flag word.
            m_wrapStyle = value.getEnumValue();
            return value;
        }
    
        TextWrappingType getTextWrappingType()
            throws Exception
        {
            return TextWrappingType.valueOf(m_wrapType);
        }
        TextWrappingType setTextWrappingType(TextWrappingType value)
            throws Exception
        {
            m_wrapType = value.getEnumValue();
            return value;
        }
    
        boolean getIsRcaSimple()
            throws Exception
        {
            return ((Byte.toUnsignedInt(m_bFlags) & 2) >> 1) != 0 ? true : false;
        }
        boolean setIsRcaSimple(boolean value)
            throws Exception
        {
            // Same pattern on bit 1: the mask 0xFD clears it, and the new value is shifted into
            // place.
            m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((value ? 1 : 0) << 1));
            return value;
        }
    
        boolean getIsBelowText()
            throws Exception
        {
            //Determines whether the shape is behind the text or not.
            //If this attribute is true, then shape will stay behind the text, else not.
            return ((Byte.toUnsignedInt(m_bFlags) & 4) >> 2) != 0 ? true : false;
        }
        boolean setIsBelowText(boolean value)
            throws Exception
        {
            // Same pattern on bit 2, using the mask 0xFB.
            m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFB) | ((value ? 1 : 0) << 2));
            return value;
        }
    
        boolean getIsAnchorLock()
            throws Exception
        {
            return ((Byte.toUnsignedInt(m_bFlags) & 8) >> 3) != 0 ? true : false;
        }
        boolean setIsAnchorLock(boolean value)
            throws Exception
        {
            // Same pattern on bit 3, using the mask 0xF7.
            m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xF7) | ((value ? 1 : 0) << 3));
            return value;
        }
    
        int getTxbxCount()
            throws Exception
        {
            return m_cTxbx;
        }
        int setTxbxCount(int value)
            throws Exception
        {
            m_cTxbx = value;
            return value;
        }
    
        int getHeight()
            throws Exception
        {
            // Derived from the edges rather than stored; for example, top 100 and bottom 400 give
            // 300.
            return m_yaBottom - m_yaTop;
        }
        int setHeight(int value)
            throws Exception
        {
            // Keeps the top edge and moves the bottom one, so setHeight(500) with top 100 puts the
            // bottom at 600.
            m_yaBottom = m_yaTop + value;
            return value;
        }
    
        int getWidth()
            throws Exception
        {
            return m_xaRight - m_xaLeft;
        }
        int setWidth(int value)
            throws Exception
        {
            // Keeps the left edge fixed and moves the right one.
            m_xaRight = m_xaLeft + value;
            return value;
        }
    //#endregion
    
    //#region Constructor
        FileShapeAddress(StreamSupport stream)
            throws Exception
        {
            // Reads the whole record during construction, starting at the stream's current
            // position.
            read(stream);
        }
    
        FileShapeAddress()
            throws Exception
        {
        }
    //#endregion
    
    //#region Methods
        void read(StreamSupport stream)
            throws Exception
        {
            // Reads five 32-bit values (20 bytes), then the 16-bit flag word, then the final
            // 32-bit count, for 26 bytes in all, matching DEF_FSPA_LENGTH.
            m_spid = readInt32(stream);
            m_xaLeft = readInt32(stream);
            m_yaTop = readInt32(stream);
            m_xaRight = readInt32(stream);
            m_yaBottom = readInt32(stream);
            // Flag word layout: bit 0 header shape, bits 1-2 horizontal origin, bits 3-4 vertical
            // origin, bits 5-8 wrapping style, bits 9-12 wrapping type, bits 13-15 the rca-simple,
            // below-text and anchor-lock flags. For example, 0x4025 gives header shape set,
            // horizontal origin 2, vertical origin 0, wrapping style 1 and below text set.
            int tmp = readInt16(stream);
            setIsHeaderShape((tmp & 0x01) != 0 ? true : false);
    
            m_relHrzPos = (tmp & 0x06) >> 1;
            m_relVrtPos = (tmp & 0x018) >> 3;
            m_wrapStyle = (tmp & 0x1E0) >> 5;
            m_wrapType = (tmp & 0x1E00) >> 9;
            setIsRcaSimple((tmp & 0x2000) != 0 ? true : false);
            setIsBelowText((tmp & 0x4000) != 0 ? true : false);
            setIsAnchorLock((tmp & 0x8000) != 0 ? true : false);
            // A shape flagged below text but styled InFrontOfText is presented as Behind; write
            // maps Behind back to InFrontOfText whenever the below-text bit is set.
            if (getIsBelowText()
                && getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue())
                setTextWrappingStyle(TextWrappingStyle.Behind);
            m_cTxbx = readInt32(stream);
        }
    
        void write(StreamSupport stream)
            throws Exception
        {
            writeInt32(stream, m_spid);
            writeInt32(stream, m_xaLeft);
            writeInt32(stream, m_yaTop);
            writeInt32(stream, m_xaRight);
            writeInt32(stream, m_yaBottom);
            // This changes the object's own wrapping style, not only the written word, so after
            // write getTextWrappingStyle returns InFrontOfText for such a shape.
            if (getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue()
                && getIsBelowText())
                setTextWrappingStyle(TextWrappingStyle.InFrontOfText);
            // Packs the fields into the same bit positions read takes them from; nothing masks
            // them here, so a value wider than its slot spills into the neighbouring field.
            int tmp = 0;
            tmp |= getIsHeaderShape() ? 1 : 0;
            tmp |= m_relHrzPos << 1;
            tmp |= m_relVrtPos << 3;
            tmp |= m_wrapStyle << 5;
            tmp |= m_wrapType << 9;
    
            tmp |= getIsRcaSimple() ? 0x2000 : 0;
            tmp |= getIsBelowText() ? 0x4000 : 0;
            tmp |= getIsAnchorLock() ? 0x8000 : 0;
            writeInt16(stream, (short)tmp);
            writeInt32(stream, m_cTxbx);
        }
    
        @Override
        protected FileShapeAddress clone()
        {
            try
            {
                // Copies each field. The four single-bit flags go through their setters, so the
                // new m_bFlags ends up with the same low four bits.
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
            } catch (Exception exception)
            {
                // The accessors declare Exception, so any failure here makes clone return null
                // instead of throwing.
                return null;
            }
        }
    //#endregion
}
