/*
 * Presents the property modifier list of one document section as typed getter and setter pairs,
 * each keyed by a WordSprmOptions code. The covered settings include margins, page size, header
 * and footer heights, borders, page and line numbering, columns and footnote settings. Every
 * accessor goes through getSprms, which reads the array from the current m_sepx at call time, so
 * once cloneSepx swaps m_sepx, all later reads and writes go to the new one. Getters return a
 * fixed default when a key is absent, and many setters ignore a sentinel or out-of-range argument,
 * leaving the stored value as it was. Some values are stored minus one or packed into bit fields
 * of one shared short, and the accessors convert both ways.
 */
package com.evdevex.docio;

import java.lang.reflect.Array;

class SectionProperties
{
        /**
         * Holds the modifier records behind every accessor; cloneSepx replaces it with a fresh
         * instance and hands the old one back to the caller.
         */
        private SectionPropertyException m_sepx;
        /**
         * Built in each constructor from the property array present at that moment; getColumns
         * returns this same instance every time.
         */
        private ColumnArray m_columnsArray = null;
        /**
         * Decides whether cloneSepx copies the existing records into the replacement container
         * (true by default) or leaves it empty.
         */
        private boolean m_stickProperties = true;
        /**
         * Starts from an empty container, so there are no column settings to read and
         * readColumnsProperties is not called.
         */
        SectionProperties() throws Exception
        {
            m_sepx = new SectionPropertyException();
            m_columnsArray = new ColumnArray(getSprms());
        }
        /**
         * Wraps an existing container and reads its column settings at once, so sepx must already
         * hold its records before this runs.
         */
        SectionProperties(SectionPropertyException sepx) throws Exception
        {
            m_sepx = sepx;
            m_columnsArray = new ColumnArray(getSprms());
            m_columnsArray.readColumnsProperties();
        }
        boolean getStickProperties() throws Exception
        {
            return m_stickProperties;
        }
        boolean setStickProperties(boolean value) throws Exception
        {
            m_stickProperties = value;
            return value;
        }
        /**
         * Fetched again on every call rather than cached, which is what lets cloneSepx redirect
         * all accessors by assigning m_sepx.
         */
        SinglePropertyModifierArray getSprms() throws Exception
        {
            return m_sepx.getProperties();
        }
        /**
         * Returns -1 when the key is absent; the setter treats -1 in its own way.
         */
        short getHeaderHeight() throws Exception
        {
            return getSprms().getShort(WordSprmOptions.sprmSDyaHdrTop, (short)-1);
        }
        /**
         * An argument of -1 stores 720 rather than leaving the key absent; any other value is
         * stored as given. The return is always the argument, so a call with -1 returns -1
         * although 720 was written.
         */
        short setHeaderHeight(short value) throws Exception
        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDyaHdrTop, value);
            else
                getSprms().setShortValue(WordSprmOptions.sprmSDyaHdrTop, (short)720);
            return value;
        }
        short getFooterHeight() throws Exception
        {
            return getSprms().getShort(WordSprmOptions.sprmSDyaHdrBottom, (short)-1);
        }
        /**
         * Same rule as setHeaderHeight: -1 stores 720, anything else is stored unchanged.
         */
        short setFooterHeight(short value) throws Exception
        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDyaHdrBottom, value);
            else
                getSprms().setShortValue(WordSprmOptions.sprmSDyaHdrBottom, (short)720);
            return value;
        }
        boolean getTitlePage() throws Exception
        {
            return getSprms().getBoolean(WordSprmOptions.sprmSFTitlePage, false);
        }
        /**
         * Only true is written. Passing false neither removes nor clears a stored flag, so a
         * section already marked true stays true.
         */
        boolean setTitlePage(boolean value) throws Exception
        {
            if (value)
                getSprms().setBoolValue(WordSprmOptions.sprmSFTitlePage, value);
            return value;
        }
        /**
         * Returns 2 when no break code is stored.
         */
        byte getBreakCode() throws Exception
        {
            return getSprms().getByte(WordSprmOptions.sprmSBkc, (byte)2);
        }
        byte setBreakCode(byte value) throws Exception
        {
            getSprms().setByteValue(WordSprmOptions.sprmSBkc, value);
            return value;
        }

        byte getTextDirection() throws Exception
        {
            return getSprms().getByte(WordSprmOptions.sprmSTextFlow, (byte)0);
        }

        byte setTextDirection(byte value) throws Exception
        {
            getSprms().setByteValue(WordSprmOptions.sprmSTextFlow,value);
            return(value);
        }

        ColumnArray getColumns() throws Exception

        {
            return m_columnsArray;
        }

        /**
         * Returns -1 when absent, the same value the setter ignores, so reading and writing back
         * an unset margin leaves it unset.
         */
        short getBottomMargin() throws Exception

        {
            return getSprms().getShort(WordSprmOptions.sprmSDyaBottom, (short)-1);
        }

        /**
         * -1 is skipped and the stored margin is left as it was; the same rule holds for the top,
         * left and right margins below.
         */
        short setBottomMargin(short value) throws Exception

        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDyaBottom,value);
            return value;
        }

        short getTopMargin() throws Exception

        {
            return getSprms().getShort(WordSprmOptions.sprmSDyaTop, (short)-1);
        }

        short setTopMargin(short value) throws Exception

        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDyaTop,value);
            return value;
        }

        short getLeftMargin() throws Exception

        {
            return getSprms().getShort(WordSprmOptions.sprmSDxaLeft, (short)-1);
        }

        short setLeftMargin(short value) throws Exception

        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDxaLeft,value);
            return value;
        }

        short getRightMargin() throws Exception

        {
            return getSprms().getShort(WordSprmOptions.sprmSDxaRight, (short)-1);
        }

        short setRightMargin(short value) throws Exception

        {
            if (!(value == -1))
                getSprms().setShortValue(WordSprmOptions.sprmSDxaRight,value);
            return value;
        }

        byte getOrientation() throws Exception

        {
            return getSprms().getByte(WordSprmOptions.sprmSBOrientation, (byte)0);
        }

        byte setOrientation(byte value) throws Exception

        {
            getSprms().setByteValue(WordSprmOptions.sprmSBOrientation,value);
            return value;
        }

        /**
         * The value is kept as an unsigned 16-bit field and comes back as an int from 0 to 65535;
         * it is 0 when absent.
         */
        int getPageHeight() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSYaPage, 0);
        }

        /**
         * Only positive values are written; 0 or a negative argument leaves the stored height
         * untouched, though it is still returned.
         */
        int setPageHeight(int value) throws Exception

        {
            if (value>0)
                getSprms().setUShortValue(WordSprmOptions.sprmSYaPage,value);
            return value;
        }

        int getPageWidth() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSXaPage, 0);
        }

        /**
         * Same rule as setPageHeight: only positive widths are written.
         */
        int setPageWidth(int value) throws Exception

        {
            if (value > 0)
                getSprms().setUShortValue(WordSprmOptions.sprmSXaPage,value);
            return value;
        }

        int getFirstPageTray() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSDmBinFirst, 0);
        }

        /**
         * Written without any check, so every int passed in goes straight to setUShortValue.
         */
        int setFirstPageTray(int value) throws Exception

        {
            getSprms().setUShortValue(WordSprmOptions.sprmSDmBinFirst,value);
            return value;
        }

        int getOtherPagesTray() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSDmBinOther, 0);
        }

        int setOtherPagesTray(int value) throws Exception

        {
            getSprms().setUShortValue(WordSprmOptions.sprmSDmBinOther,value);
            return value;
        }

        byte getVerticalAlignment() throws Exception

        {
            return getSprms().getByte(WordSprmOptions.sprmSVjc, (byte)0);
        }

        byte setVerticalAlignment(byte value) throws Exception

        {
            if (Byte.toUnsignedInt(value) >= 0)
                getSprms().setByteValue(WordSprmOptions.sprmSVjc,value);
            return value;
        }

        short getGutter() throws Exception

        {
            return getSprms().getShort(WordSprmOptions.sprmSDzaGutter, (short)0);
        }

        short setGutter(short value) throws Exception

        {
            getSprms().setShortValue(WordSprmOptions.sprmSDzaGutter,value);
            return value;
        }

        boolean getBidi() throws Exception

        {
            return getSprms().getBoolean(WordSprmOptions.sprmSFBiDi, false);
        }

        boolean setBidi(boolean value) throws Exception

        {
            getSprms().setBoolValue(WordSprmOptions.sprmSFBiDi,value);
            return value;
        }

        byte getPageNfc() throws Exception

        {
            return getSprms().getByte(WordSprmOptions.sprmSNfcPgn, (byte)0);
        }

        byte setPageNfc(byte value) throws Exception

        {
            if (Byte.toUnsignedInt(value) >= 0)
                getSprms().setByteValue(WordSprmOptions.sprmSNfcPgn,value);
            return value;
        }

        int getPageStartAt() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSPgnStart, 0);
        }

        /**
         * Negative values are ignored; zero and above are written.
         */
        int setPageStartAt(int value) throws Exception

        {
            if (value >= 0)
                getSprms().setUShortValue(WordSprmOptions.sprmSPgnStart,value);
            return value;
        }

        boolean getPageRestart() throws Exception

        {
            return getSprms().getBoolean(WordSprmOptions.sprmSFPgnRestart, false);
        }

        boolean setPageRestart(boolean value) throws Exception

        {
            getSprms().setBoolValue(WordSprmOptions.sprmSFPgnRestart,value);
            return value;
        }

        int getLinePitch() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSDyaLinePitch, 0);
        }

        int setLinePitch(int value) throws Exception

        {
            if (value >= 0)
                getSprms().setUShortValue(WordSprmOptions.sprmSDyaLinePitch,value);
            return value;
        }

        int getPitchType() throws Exception

        {
            return getSprms().getUShort(WordSprmOptions.sprmSClm, 0);
        }

        /**
         * Only 1, 2 and 3 are written; 0 and any other value leave the stored type as it was.
         */
        int setPitchType(int value) throws Exception

        {
            if (value > 0 && value < 4)
                getSprms().setUShortValue(WordSprmOptions.sprmSClm,value);
            return value;
        }

        boolean getDrawLinesBetweenCols() throws Exception

        {
            return getSprms().getBoolean(WordSprmOptions.sprmSLBetween, false);
        }

        /**
         * Like setTitlePage, only true is written, and false leaves the stored flag unchanged.
         */
        boolean setDrawLinesBetweenCols(boolean value) throws Exception

        {
            if (value)
                getSprms().setBoolValue(WordSprmOptions.sprmSLBetween,value);
            return value;
        }

        boolean getProtectForm() throws Exception
        {
            return getSprms().getBoolean(WordSprmOptions.sprmSFProtected, false);
        }
        boolean setProtectForm(boolean value) throws Exception
        {
            if (value)
                getSprms().setBoolValue(WordSprmOptions.sprmSFProtected, false);
            else
                getSprms().setBoolValue(WordSprmOptions.sprmSFProtected, true);
            return value;
        }
        byte getChapterPageSeparator() throws Exception
        {
            return getSprms().getByte(WordSprmOptions.sprmScnsPgn, (byte)0);
        }
        byte setChapterPageSeparator(byte value) throws Exception
        {
            getSprms().setByteValue(WordSprmOptions.sprmScnsPgn, value);
            return value;
        }
        byte getHeadingLevelForChapter() throws Exception
        {
            return getSprms().getByte(WordSprmOptions.sprmSiHeadingPgn, (byte)0);
        }
        byte setHeadingLevelForChapter(byte value) throws Exception
        {
            getSprms().setByteValue(WordSprmOptions.sprmSiHeadingPgn, value);
            return value;
        }
        /**
         * The unsigned conversion keeps stored bytes 0x80 to 0xFF positive (for example, byte -1
         * becomes 255) before valueOf maps them; an absent key gives mode 0.
         */
        LineNumberingMode getLineNumberingMode() throws Exception 
        {
	    return LineNumberingMode.valueOf( Byte.toUnsignedInt(getSprms().getByte(WordSprmOptions.sprmSLnc, (byte)0)));
        }
        LineNumberingMode setLineNumberingMode(LineNumberingMode value) throws Exception 
        {
	   // The enum value is narrowed to a byte, so only its low 8 bits are stored.
	   getSprms().setByteValue(WordSprmOptions.sprmSLnc, (byte)value.getEnumValue());
  	   return value;
        }
        int getLineNumberingStep() throws Exception 
        {
	    return getSprms().getUShort(WordSprmOptions.sprmSNLnnMod, 0);
        }
        int setLineNumberingStep(int value) throws Exception 
        {
	    getSprms().setUShortValue(WordSprmOptions.sprmSNLnnMod, value);
	   return value;
        }
        /**
         * The stored value is one less than the number shown. An absent key reads as 0 + 1 = 1,
         * and a stored 9 reads as 10.
         */
        short getLineNumberingStartValue() throws Exception 
        {
	    return (short)(getSprms().getShort(WordSprmOptions.sprmSLnnMin, (short)0) + 1);
        }
        /**
         * Stores value - 1, so passing 10 writes 9. Short.MIN_VALUE wraps: -32768 - 1 is cast to
         * 32767, which reads back as -32768 once the getter adds one and casts.
         */
        short setLineNumberingStartValue(short value) throws Exception 
        {
	    short res = (short)(value - 1);
    	    getSprms().setShortValue(WordSprmOptions.sprmSLnnMin, res);
   	    return value;
        }
        short getLineNumberingDistanceFromText() throws Exception 
        {
	    return getSprms().getShort(WordSprmOptions.sprmSDxaLnn, (short)0);
        }
        short setLineNumberingDistanceFromText(short value) throws Exception 
        {
	    getSprms().setShortValue(WordSprmOptions.sprmSDxaLnn, value);
   	    return value;
        }
        
        /**
         * The border is stored as a 4-byte array. When the key is absent, a default BorderCode is
         * returned instead of null, so callers need no null check.
         */
        BorderCode getLeftBorder() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcLeft);
            if (arr != null)
            {
                return new BorderCode(arr, 0);
            }
            return new BorderCode();
        }
        /**
         * Serializes value into a fresh 4-byte buffer and replaces whatever array was stored;
         * value must not be null.
         */
        BorderCode setLeftBorder(BorderCode value) throws Exception
        {
            byte[] arr = new byte[4];
            value.saveBytes(arr, 0);

            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcLeft, arr);
            return value;
        }
        BorderCode getTopBorder() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcTop);
            if (arr != null)
            {
                return new BorderCode(arr, 0);
            }
            return  new BorderCode();
        }
        BorderCode setTopBorder(BorderCode value) throws Exception
        {
            byte[] arr = new byte[4];
            value.saveBytes(arr, 0);

            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcTop, arr);
            return value;
        }
        BorderCode getRightBorder() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcRight);
            if (arr != null)
            {
                return new BorderCode(arr, 0);
            }
            return new BorderCode();
        }
        BorderCode setRightBorder(BorderCode value) throws Exception
        {
            byte[] arr = new byte[4];
            value.saveBytes(arr, 0);

            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcRight, arr);
            return value;
        }
        BorderCode getBottomBorder() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcBottom);
            if (arr != null)
            {
                return new BorderCode(arr, 0);
            }
            return  new BorderCode();
        }
        BorderCode setBottomBorder(BorderCode value) throws Exception
        {
            byte[] arr = new byte[4];
            value.saveBytes(arr, 0);

            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcBottom, arr);
            return value;
        }
        /**
         * The New variants keep an 8-byte array decoded by parseNewBrc, a different layout from
         * the 4-byte form used by getLeftBorder; an absent key still yields a default BorderCode.
         */
        BorderCode getLeftBorderNew() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcLeftNew);
            if (arr != null)
            {
                BorderCode border = new BorderCode();
                border.parseNewBrc(arr, 0);
                return border;
            }
            return new BorderCode();
        }

        /**
         * Writes the 8-byte layout through saveNewBrc, independently of the 4-byte sprmSBrcLeft
         * entry, so the two can hold different borders.
         */
        BorderCode setLeftBorderNew(BorderCode value) throws Exception
        {
            byte[] arr = new byte[8];
            value.saveNewBrc(arr, 0);
            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcLeftNew, arr);

            return value;
        }
        BorderCode getTopBorderNew() throws Exception
        {

            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcTopNew);
            if (arr != null)
            {
                BorderCode border = new BorderCode();
                border.parseNewBrc(arr, 0);
                return border;
            }
            return  new BorderCode();
        }
        BorderCode setTopBorderNew(BorderCode value) throws Exception
        {
            byte[] arr = new byte[8];
            value.saveNewBrc(arr, 0);
            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcTopNew, arr);

            return value;
        }
        BorderCode getRightBorderNew() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcRightNew);
            if (arr != null)
            {
                BorderCode border = new BorderCode();
                border.parseNewBrc(arr, 0);
                return border;
            }
            return new BorderCode();
        }
        BorderCode setRightBorderNew(BorderCode value) throws Exception
        {
            byte[] arr = new byte[8];
            value.saveNewBrc(arr, 0);
            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcRightNew, arr);

            return value;
        }
        BorderCode getBottomBorderNew() throws Exception
        {
            byte[] arr = getSprms().getByteArray(WordSprmOptions.sprmSBrcBottomNew);
            if (arr != null)
            {
                BorderCode border = new BorderCode();
                border.parseNewBrc(arr, 0);
                return border;
            }
            return  new BorderCode();
        }
        BorderCode setBottomBorderNew(BorderCode value) throws Exception
        {
            byte[] arr = new byte[8];
            value.saveNewBrc(arr, 0);
            getSprms().setByteArrayValue(WordSprmOptions.sprmSBrcBottomNew, arr);

            return value;
        }
        /**
         * An absent property reads as 0, giving apply type 0.
         */
        PageBordersApplyType getPageBorderApply() throws Exception 
        {
            short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp, (short)0);
            // bits 0-2 of the page border property hold the apply type
            return PageBordersApplyType.valueOf(pgbProp & 7);
        }
        PageBordersApplyType setPageBorderApply(PageBordersApplyType value) throws Exception
        {
            short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp, (short)0);
            short res = (short)(value.getEnumValue());
            // 65528 is 0xFFF8 and clears bits 0-2 before the new type is added. For example,
            // stored 0x25 with type 1 gives 0x20 + 1 = 0x21; the addition acts as a bitwise OR
            // only while the enum value fits in three bits.
            pgbProp = (short)((pgbProp & 65528) + res);
            // A combined result of zero is never written, so in that case the stored short keeps
            // its previous bits.
            if (!(pgbProp == 0))
                getSprms().setShortValue(WordSprmOptions.sprmSPgbProp, pgbProp);
            return value;
        }
        boolean getPageBorderIsInFront() throws Exception 
        {
	    		short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp, (short)0);
	    		// bits 3-4 equal to 1 mean the border is behind the text
	    		return (((pgbProp & 24))>>3) != 1;
        }
        boolean setPageBorderIsInFront(boolean value) throws Exception 
        {
	    		short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp, (short)0);
	    		// true puts 0 into bits 3-4 and false puts 1 (0x08), matching the getter, which
	    		// treats only 1 as behind the text.
	    		short res =(short)(((value ? 0 : 1) << 3));
            // 65511 is 0xFFE7 and clears bits 3-4 first. For example, stored 0x21 with value false
            // gives 0x21 + 0x08 = 0x29.
            pgbProp = (short)((pgbProp & 65511) + res);
            if (!(pgbProp == 0))
            	    getSprms().setShortValue(WordSprmOptions.sprmSPgbProp, pgbProp);
           return value;
        }
        PageBorderOffsetFrom getPageBorderOffsetFrom() throws Exception 
        {
	    short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp, (short)0);
	    // bits 5-7 hold the offset origin
	    return PageBorderOffsetFrom.valueOf((pgbProp & 224)>>5);
        }
        PageBorderOffsetFrom setPageBorderOffsetFrom(PageBorderOffsetFrom value) throws Exception 
        {
            short pgbProp = getSprms().getShort(WordSprmOptions.sprmSPgbProp,(short)0);
            // The enum value is shifted into bits 5-7; value 2 becomes 0x40.
            short res = (short)((short)(value.getEnumValue())<< 5);          
            // 65311 is 0xFF1F and clears bits 5-7. For example, stored 0x29 with offset 2 gives
            // 0x09 + 0x40 = 0x49. As in the other packed setters, a zero result is not written.
            pgbProp = (short)((pgbProp & 65311) + res);
            if (!(pgbProp == 0))
                getSprms().setShortValue(WordSprmOptions.sprmSPgbProp, pgbProp);
            return value;
        }
        /**
         * The stored field is the count minus one, so an absent key reads as 1 column and a stored
         * 2 reads as 3. A stored 0xFFFF wraps to 0x10000 & 0xFFFF = 0.
         */
        int getColumnsCount() throws Exception 
        {
            return ((getSprms().getUShort(WordSprmOptions.sprmSCcolumns, 0) + 1) & 0xFFFF);
        }
        int setColumnsCount(int value) throws Exception 
        {
            // Stores value - 1 in 16 bits, so 3 writes 2 and 0 writes 0xFFFF, which the getter
            // turns back into 0.
            getSprms().setUShortValue(WordSprmOptions.sprmSCcolumns, ((value - 1) & 0xFFFF));
            return value;
        }
        /**
         * Defaults to 2 when absent, unlike the footnote format, which defaults to 0.
         */
        int getEndnoteNumberFormat() throws Exception 
        {
	    return getSprms().getUShort(WordSprmOptions.sprmSNfcEdnRef, 2);
        }
        int setEndnoteNumberFormat(int value) throws Exception 
        {
	    
            getSprms().setUShortValue(WordSprmOptions.sprmSNfcEdnRef,value);
            return value;
        }
        int getFootnoteNumberFormat() throws Exception 
        {
	    return getSprms().getUShort(WordSprmOptions.sprmSNfcFtnRef, 0);
        }
        int setFootnoteNumberFormat(int value) throws Exception 
        {
            getSprms().setUShortValue(WordSprmOptions.sprmSNfcFtnRef,value);
           return value;
        }
        byte getRestartIndexForEndnote() throws Exception 
        {
	    return getSprms().getByte(WordSprmOptions.sprmSRncEdn, (byte)0);
        }
        byte setRestartIndexForEndnote(byte value) throws Exception 
        {
	   
            getSprms().setByteValue(WordSprmOptions.sprmSRncEdn,value);
            return value;
        }
        byte getRestartIndexForFootnotes() throws Exception 
        {
	   return getSprms().getByte(WordSprmOptions.sprmSRncFtn, (byte)0);
        }
        
        byte setRestartIndexForFootnotes(byte value) throws Exception 
        {
	   
            getSprms().setByteValue(WordSprmOptions.sprmSRncFtn,value);
           return value;
        }
        
        /**
         * Defaults to 1 when no position is stored.
         */
        byte getFootnotePosition() throws Exception 
        {      
	   return getSprms().getByte(WordSprmOptions.sprmSFpc, (byte)1);
        }
        byte setFootnotePosition(byte value) throws Exception 
        {
	   
            getSprms().setByteValue(WordSprmOptions.sprmSFpc,value);
           return value;
           
        }
        /**
         * Uses the same minus-one storage as the column count, so an absent key means 1 and a
         * stored 4 means 5.
         */
        int getInitialFootnoteNumber() throws Exception 
        {
           return ((getSprms().getUShort(WordSprmOptions.sprmSNFtn, 0) + 1) & 0xFFFF);
        }
        int setInitialFootnoteNumber(int value) throws Exception 
        {
	    getSprms().setUShortValue(WordSprmOptions.sprmSNFtn, ((value - 1) & 0xFFFF));
           return value;
        }
        int getInitialEndnoteNumber() throws Exception 
        {
           return ((getSprms().getUShort(WordSprmOptions.sprmSNEdn, 0) + 1) & 0xFFFF);
        }
        /**
         * Stores value - 1 masked to 16 bits, mirroring setInitialFootnoteNumber.
         */
        int setInitialEndnoteNumber(int value) throws Exception 
        {
            getSprms().setUShortValue(WordSprmOptions.sprmSNEdn,((value - 1) & 0xFFFF));
           return value;
        }
        /**
         * Detaches the current container and returns it, while this object continues on a fresh
         * one. The old reference must be captured before the field is reassigned, or it would be
         * lost.
         */
        SectionPropertyException cloneSepx() throws Exception
        {
            SectionPropertyException cloneSepx = m_sepx;
            m_sepx = new SectionPropertyException();
            // With sticky properties off, the new container stays empty, so every later getter
            // returns its default.
            if (getStickProperties())
            {
                int len = cloneSepx.getProperties().getCount();
                for (int i = 0 ; i<len ; i++)
                {
                    // Each record is cloned so the returned container and the new one share no
                    // record objects; a null clone is simply skipped.
                    SinglePropertyModifierRecord sprm = cloneSepx.getProperties().getSprmByIndex(i).clone();
                    if (sprm != null)
                    {
                        m_sepx.getProperties().add(sprm);
                    }
                }
            }
            // The caller now owns the original records, and further setter calls on this object
            // change only the copies.
            return cloneSepx;
        }
        /**
         * True when any record with this option code is present, whatever its value.
         */
        boolean hasOptions(int options) throws Exception 
        {  
            return (getSprms().get(options) != null);
        }
    /**
     * Builds a new array holding the current records minus the excluded codes. The record objects
     * themselves are added as-is rather than cloned, so they stay shared with this section.
     */
    SinglePropertyModifierArray  getCopiableSprm() throws Exception
            {
	    SinglePropertyModifierArray cloned = new SinglePropertyModifierArray();
	    // Counted through getModifiers but fetched through getSprmByIndex, both read from the same
	    // current array.
	    int count = getSprms().getModifiers().getCount();
	    for (int i = 0; i < count; i++)
	    {
	        SinglePropertyModifierRecord record = getSprms().getSprmByIndex(i);
	        int options = record.getTypedOptions();
	      // page layout related sprms are not copied
	      if (options != WordSprmOptions.sprmSCcolumns && options != WordSprmOptions.sprmSXaPage 
	          && options != WordSprmOptions.sprmSDxaLeft && options != WordSprmOptions.sprmSDxaRight 
	          && options != 61955 && options != WordSprmOptions.sprmSDyaHdrTop
	          && options != WordSprmOptions.sprmSDyaHdrBottom && options != WordSprmOptions.sprmSVjc
	          && options != WordSprmOptions.sprmSBOrientation && options != WordSprmOptions.sprmSDyaBottom
	          && options != WordSprmOptions.sprmSDyaTop && options != WordSprmOptions.sprmSYaPage
	          && options != WordSprmOptions.sprmNone)
	      
	            cloned.getModifiers().add(record);
	    }
	    return cloned;
	}
         /**
          * Picks the decoder by array length: exactly 4 bytes uses the 4-byte constructor, and any
          * other length goes through parseNewBrc. Array.getLength throws if the record holds no
          * array.
          */
         BorderCode getBorder(SinglePropertyModifierRecord record) throws Exception
        {
            BorderCode brc;
            byte[] arr = record.getByteArray();
            if (Array.getLength(arr) == 4)
            {
                brc = new BorderCode(record.getByteArray(), 0);
            }
            else
            {
                brc = new BorderCode();
                
                brc.parseNewBrc(arr, 0);
            }
            return brc;
        
        }

}
