/*
 * Holds one style definition: a fixed base part of packed fields, a style name with optional
 * comma-separated aliases, and a variable tail of property exception blocks (character, paragraph,
 * or raw table bytes). Reading goes through parse(stream, ...), which splits the record into base
 * part, name and tail, and then through parseUpxPart, which picks out the blocks by the UPX count
 * stored in the base part. Writing goes through save, which first fixes the UPX count and the UPE
 * offset from getLength, then writes the base part padded to the stylesheet's STD base length,
 * then the name, then saveUpxPart. The StyleSheetInfoRecord kept in m_shInfo supplies that base
 * length to both getLength and save, so it must be set before either runs.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;

class StyleDefinitionRecord extends BaseWordRecord
{
	
    /**
     * Positions of the packed bit fields: the id fills the low 12 bits of its word and four flags
     * sit at bits 12 to 15, the type code and UPX count take the low 4 bits of their words, and
     * the base and next style ids take the high 12 bits.
     */
    private static final int DEF_START_ID = 0;
    private static final int DEF_MASK_ID = 0x0FFF;
    private static final int DEF_BIT_SCRATCH = 12;
    private static final int DEF_BIT_INVALID_HEIGHT = 13;
    private static final int DEF_BIT_HAS_UPE = 14;
    private static final int DEF_BIT_MASS_COPY = 15;
    private static final int DEF_MASK_TYPE_CODE = 0x0F;
    private static final int DEF_START_TYPE_CODE = 0;
    private static final int DEF_MASK_BASE_STYLE = 0xFFF0;
    private static final int DEF_START_BASE_STYLE = 4;
    private static final int DEF_MASK_UPX_NUMBER = 0x0F;
    private static final int DEF_START_UPX_NUMBER = 0;
    private static final int DEF_MASK_NEXT_STYLE = 0xFFF0;
    private static final int DEF_START_NEXT_STYLE = 4;
    private static final int DEF_BIT_AUTO_REDEFINE = 0;
    private static final int DEF_BIT_HIDDEN = 1;
	
    /** The m_base part. */
    private StyleDefinitionBase m_basePart;
    /** The string value of style name */
    private String m_strStyleName;
    /**
     * Extra names that followed the first comma in the stored name, rejoined with commas; null
     * when the name had none.
     */
    private String m_aliasesStyleName;
    /**
     * Exception blocks as read by parseUpxPart, one slot per UPX count; a slot stays null when its
     * block had size zero, and the whole array is null until parseUpxPart runs.
     */
    private UniversalPropertyException[] m_arrUpx;
    /**
     * Character exceptions; outside the table and "No List" cases saveUpxPart always writes this
     * block, so it must be set whenever the UPX count is nonzero there.
     */
    private CharacterPropertyException m_chpx;
    /**
     * Paragraph exceptions; setTypeCode creates a fresh one when switching to paragraph style and
     * drops it when switching away.
     */
    private ParagraphPropertyException m_papx;

    /**
     * Raw data read while parsing, kept for debugging.
     */
    private byte[] m_data;
    /**
     * m_data1 holds the fixed base part (at least 12 bytes), m_data2 the variable part after any
     * padding byte, and m_data3 the bytes of m_data2 that follow the style name.
     */
    private byte[] m_data1;
    private byte[] m_data2;
    private byte[] m_data3;

    /**
     * Table style UPX.
     */
    private byte[] m_tapx;
	
    byte[] getTapx()
            throws Exception
    {
        return m_tapx;
    }
    byte[] setTapx(byte[] value)
            throws Exception
    {
        m_tapx = value;
        return value;
    }
    int getStyleId()
            throws Exception
    {
        return m_basePart.getStyleId();
    }
    int setStyleId(int value)
            throws Exception
    {
        m_basePart.setStyleId(value);
        return value;
    }
    boolean getIsScratch()
            throws Exception
    {
        return m_basePart.getIsScratch();
    }
    boolean setIsScratch(boolean value)
            throws Exception
    {
        m_basePart.setIsScratch(value);
        return value;
    }
    boolean getIsInvalidHeight()
            throws Exception
    {
        return m_basePart.getIsInvalidHeight();
    }
    boolean setIsInvalidHeight(boolean value)
            throws Exception
    {
        m_basePart.setIsInvalidHeight(value);
        return value;
    }
    boolean getHasUpe()
            throws Exception
    {
        return m_basePart.getHasUpe();
    }
    boolean setHasUpe(boolean value)
            throws Exception
    {
        m_basePart.setHasUpe(value);
        return value;
    }
    boolean getIsMassCopy()
            throws Exception
    {
        return m_basePart.getIsMassCopy();
    }
    boolean setIsMassCopy(boolean value)
            throws Exception
    {
        m_basePart.setIsMassCopy(value);
        return value;
    }
    WordStyleType getTypeCode()
            throws Exception
    {
        return WordStyleType.valueOf(m_basePart.getTypeCode());
    }
    WordStyleType setTypeCode(WordStyleType value)
            throws Exception
    {
        // Switching to paragraph style always replaces any existing paragraph exceptions with an
        // empty one, leaving paragraph style drops them, and changes between other types keep
        // m_papx as it is. The check reads the old type, so it must run before the new code is
        // stored.
        if (value.getEnumValue() == WordStyleType.ParagraphStyle.getEnumValue())
            m_papx = new ParagraphPropertyException();
        else if (m_basePart.getTypeCode() == (WordStyleType.ParagraphStyle
                .getEnumValue() & 0xFFFF))
            m_papx = null;
        
        m_basePart.setTypeCode(value.getEnumValue() & 0xFFFF);
        return value;
    }
    int getBaseStyle()
            throws Exception
    {
        return m_basePart.getBaseStyle();
    }
    int setBaseStyle(int value)
            throws Exception
    {
        m_basePart.setBaseStyle(value);
        return value;
    }
    int getUPEOffset()
            throws Exception
    {
        return m_basePart.getUPEOffset();
    }
    int setUPEOffset(int value)
            throws Exception
    {
        m_basePart.setUPEOffset(value);
        return value;
    }
    int getUpxNumber()
            throws Exception
    {
        return m_basePart.getUpxNumber();
    }
    int setUpxNumber(int value)
            throws Exception
    {
        m_basePart.setUpxNumber(value);
        return value;
    }
    int getNextStyleId()
            throws Exception
    {
        return m_basePart.getNextStyleId();
    }
    int setNextStyleId(int value)
            throws Exception
    {
        m_basePart.setNextStyleId(value);
        return value;
    }
    boolean getIsAutoRedefine()
            throws Exception
    {
        return m_basePart.getIsAutoRedefine();
    }
    boolean setIsAutoRedefine(boolean value)
            throws Exception
    {
        m_basePart.setIsAutoRedefine(value);
        return value;
    }
    boolean getIsHidden()
            throws Exception
    {
        return m_basePart.getIsHidden();
    }
    boolean setIsHidden(boolean value)
            throws Exception
    {
        m_basePart.setIsHidden(value);
        return value;
    }
	
    /**
     * Gets the name of the style definition record.
     */
    String getStyleName()
            throws Exception
    {
        return m_strStyleName;
    }
	
    /**
     * Sets the name of the style definition record.
     */
    String setStyleName(String value)
            throws Exception
    {
        if (value == null)
            throw new NullPointerException("value");
        if (value.length() == 0)
            throw new ArgumentException("value - string can not be empty");
	
        m_strStyleName = value;
        return value;
    }
    String getAliasesStyleName()
            throws Exception
    {
        return m_aliasesStyleName;
    }
    String setAliasesStyleName(String value)
            throws Exception
    {
        m_aliasesStyleName = value;
        return value;
    }
	
    /**
     * Gets the property exceptions.
     */
    UniversalPropertyException[] getPropertyExceptions()
            throws Exception
    {
        return m_arrUpx;
    }
	
    /**
     * Gets the character property.
     */
    CharacterPropertyException getCharacterProperty()
            throws Exception
    {
        return m_chpx;
    }
    
    /**
     * sets the character property.
     */
    CharacterPropertyException setCharacterProperty(CharacterPropertyException value)
            throws Exception
    {
        return m_chpx = value;
    }
	
    /**
     * Gets the paragraph property.
     */
    ParagraphPropertyException getParagraphProperty()
            throws Exception
    {
        return m_papx;
    }
    /**
     * sets  the paragraph property.
     */
    ParagraphPropertyException setParagraphProperty(ParagraphPropertyException value)
            throws Exception
    {
        return m_papx = value;
    }
	
    @Override
    protected DataStructure getUnderlyingStructure()
            throws Exception
    {
        return m_basePart;
    }
	
    @Override
    int getLength()
            throws Exception
    {
        // The fixed part counts as at least the stylesheet's STD base length and is rounded up to
        // even, mirroring the padding byte parse skips after an odd base length; base part 10 with
        // STD base length 11 gives 12.
        int iResult = Math.max(m_shInfo.getSTDBaseLength(), m_basePart.getLength());
		
        if (iResult % 2 != 0)
        {
            iResult++;
        }
		
        if (m_strStyleName != null)
        {
            // UTF-16LE takes 2 bytes per character here, so "Normal" adds 12; aliases add their
            // text plus a leading comma, matching the joined name save writes.
            iResult += EncodingSupport.getByteCount(Charset.forName("UTF-16LE"), m_strStyleName);
        }
        if (!StringSupport.isNullOrEmpty(getAliasesStyleName()))
            iResult += EncodingSupport.getByteCount(Charset.forName("UTF-16LE"), StringSupport.concat(",", getAliasesStyleName()));
	
        // A fixed 4 bytes is added whether or not there is a name.
        iResult += 4;
		
        // With a table tail (count 3) the raw table bytes are the whole tail; otherwise parsed
        // blocks are summed, and a record that was never parsed (m_arrUpx null) uses getUpxLength
        // instead.
        if(m_tapx != null && getUpxNumber() == 0x03)
        {
            iResult += Array.getLength(m_tapx);
        }
        else
        {
            if (m_arrUpx != null && Array.getLength(m_arrUpx) > 0)
            {
                for (int i = 0, len = Array.getLength(m_arrUpx); i < len; i++ )
                {
                    // A null slot, left by a zero-size block in parseUpxPart, makes the whole
                    // length -1.
                    if (m_arrUpx[i] == null)
                    {
                        return -1;
                    }
                    iResult += m_arrUpx[i].getLength();
                }
            }
		
            if (m_arrUpx == null)
            {
                iResult += getUpxLength();
            }
        }
        return iResult;
    }
	
    byte[] getDBG_data()
            throws Exception
    {
        return m_data;
    }
    byte[] getDBG_data1()
            throws Exception
    {
        return m_data1;
    }
    byte[] getDBG_data2()
            throws Exception
    {
        return m_data2;
    }
    byte[] getDBG_data3()
            throws Exception
    {
        return m_data3;
    }
	
    //access to StyleDefinitionBase bit field properties
    int getLinkStyleId()
            throws Exception
    {
        return m_basePart.getLinkStyleId();
    }
    int setLinkStyleId(int value)
            throws Exception
    {
        m_basePart.setLinkStyleId(value);
        return value;
    }
    boolean getIsQFormat()
            throws Exception
    {
        return m_basePart.getIsQFormat();
    }
    boolean setIsQFormat(boolean value)
            throws Exception
    {
        m_basePart.setIsQFormat(value);
        return value;
    }
    boolean getUnhideWhenUsed()
            throws Exception
    {
        return m_basePart.getUnhideWhenUsed();
    }
    boolean setUnhideWhenUsed(boolean value)
            throws Exception
    {
        m_basePart.setUnhideWhenUsed(value);
        return value;
    }
    boolean getIsSemiHidden()
            throws Exception
    {
        return m_basePart.getIsSemiHidden();
    }
    boolean setIsSemiHidden(boolean value)
            throws Exception
    {
        m_basePart.setIsSemiHidden(value);
        return value;
    }
	
    @Override
    void close()
            throws Exception
    {
        // Every reference is dropped, the stylesheet info included, so any accessor that reaches
        // m_basePart or m_shInfo throws after close.
        super.close();
        m_basePart = null;
        if (m_arrUpx != null)
            m_arrUpx = null;
        if (m_chpx != null) 
            m_chpx = null;
        if (m_papx != null)
            m_papx = null;
        m_data = null;
        m_data1 = null;
        m_data2 = null;
        m_data3 = null;
        m_tapx = null;
        if(m_shInfo != null)
          m_shInfo = null;
    }
	
    /**
     * read style record
     */
    void parse(StreamSupport stream, int iCount, StyleSheetInfoRecord info)
            throws Exception
    {
        // Clearing happens before the argument checks, so even a zero count leaves the base part,
        // UPX array and name reset.
        clear();
	
        if (iCount == 0)
            return;
	
        if (stream == null)
            throw new NullPointerException("stream");
        if (info == null)
            throw new NullPointerException("info");
        if (iCount < 0)
            throw new ArgumentException("iCount - value can not be negative");
	
        // The fixed part cannot be longer than the whole record; a negative or oversized base
        // length is rejected before any read.
        int iSTDLength = info.getSTDBaseLength();
        if (iSTDLength < 0 || iSTDLength > iCount)
            throw new ArgumentException("info - STD base length is out of the record bounds");
	
        byte[] arrBuffer = new byte[iCount];
	
        // The whole record is copied into m_data and the stream is moved back by iCount, so the
        // reads below start again at the record's first byte.
        stream.read(arrBuffer, 0, iCount);
        stream.setPosition(stream.getPosition() - iCount);
        m_data = arrBuffer;
	
        // The buffer is at least 12 bytes even when the base length is shorter, and only
        // iSTDLength bytes are read into it, so with a base length of 10 the last 2 bytes stay
        // zero when the base part is parsed.
        int iArraySize = Math.max(iSTDLength, 12);
        arrBuffer = new byte[iArraySize];
	
        stream.read(arrBuffer, 0, iSTDLength);
        m_data1 = arrBuffer;
	
        //read base part
        parse(arrBuffer, 0, iArraySize);
	
        // Example: iCount 30 and base length 11 give 19, then 18 after the padding byte is
        // skipped; when iCount equals an odd base length the result drops to -1 and the check
        // below rejects the record.
        int iVarSize = iCount - iSTDLength;
	
        if (iSTDLength % 2 != 0)
        {
            stream.setPosition((int)(stream.getPosition() + 1));
            iVarSize--;
        }
	
        if (iVarSize < 0)
            throw new ArgumentException("iCount - record is too short");
	
        byte[] arrVariable = new byte[iVarSize];
	
        stream.read(arrVariable, 0, iVarSize);
        m_data2 = arrVariable;
	
        //read style name
        OutSupport<Integer> iEndPos_out = new OutSupport<Integer>(Integer.class);
        // iEndPos receives the offset in arrVariable where the name ends, which is where the UPX
        // tail begins.
        String styleName = getZeroTerminatedString(arrVariable, 0, iEndPos_out);
        int iEndPos = iEndPos_out.getValue().intValue();
        // A name such as "Heading 1,H1,h1" keeps "Heading 1" as the name and "H1,h1" as aliases;
        // empty pieces between commas are dropped by the split.
        if (styleName.contains(","))
        {
            String[] styleNames = StringSupport.split(styleName, new char[]{','}, StringSplitOptions.RemoveEmptyEntries);
            m_strStyleName = styleNames[0];
            if (Array.getLength(styleNames) > 1)
            {
              m_aliasesStyleName = StringSupport.join(",", styleNames, 1, Array.getLength(styleNames)-1);
            }
        }
        else
        {
            m_strStyleName = styleName;
        }
        //keep the bytes remaining after the style name
        m_data3 = new byte[Array.getLength(arrVariable) - iEndPos];
        
        // m_data2 is the same array as arrVariable, so m_data3 is exactly the tail that
        // parseUpxPart reads next.
        ArraySupport.copy(m_data2, iEndPos, m_data3, 0, Array.getLength(m_data3));
        
        //read upx extensions
        parseUpxPart(arrVariable, iEndPos );
    }
	
    /**
     * Resets only the base part, the UPX array and the name; exception objects, table bytes,
     * aliases and the raw data buffers keep their values.
     */
    void clear()
            throws Exception
    {
        m_basePart.clear();
        m_arrUpx = null;
        m_strStyleName = null;
    }
	
    @Override
    int save(StreamSupport stream)
            throws Exception
    {
        // Order matters: the UPX count is fixed first because getLength and getUpxLength branch on
        // it, then the UPE offset is taken from getLength, and only then does a paragraph block
        // raise a nonzero count by one, so a paragraph style with both blocks is saved with count
        // 2, which parseUpxPart reads as paragraph block then character block.
        long iOffset = stream.getPosition();
	
        //update upx number
        if(m_tapx != null && getTypeCode().getEnumValue() == WordStyleType.TableStyle.getEnumValue()) 
        {
            m_basePart.setUpxNumber(3);
        }
        else 
        {
            m_basePart.setUpxNumber((m_chpx != null ? 1 : 0) & 0xFFFF);
        }
	
        //"No List" is saved as a list style with a fixed UPE offset
        if (ObjectSupport.equals(m_strStyleName, "No List"))
        {
            setTypeCode(WordStyleType.ListStyle);
            m_basePart.setUPEOffset(40);
        }
        else
        {
            // getLength here already sees the new UPX count, so a table tail of count 3 is
            // measured as its raw bytes.
            m_basePart.setUPEOffset(getLength() & 0xFFFF);
        }
	
        //set correct upx number with paragraph exception
        if (m_basePart.getUpxNumber() > 0)
            m_basePart.setUpxNumber(m_basePart.getUpxNumber() + ((m_papx != null ? 1 : 0) & 0xFFFF));

        //write base part
        byte[] partBuff = new byte[m_basePart.getLength()];
        super.save(partBuff, 0);
        stream.write(partBuff, 0, Array.getLength(partBuff));
        
        // When the stylesheet declares a longer fixed part than this base part fills, zero bytes
        // pad it out so the name starts where parse expects it.
        if (m_shInfo.getSTDBaseLength() > Array.getLength(partBuff))
        {
            int emtyBuffLen = m_shInfo.getSTDBaseLength() - Array.getLength(partBuff);
            byte[] emptyBuff = new byte[emtyBuffLen];
            stream.write(emptyBuff, 0, Array.getLength(emptyBuff));
        }
        
        // Name and aliases are rejoined with a comma, the inverse of the split in parse.
        String styleName = m_strStyleName;
        if(!StringSupport.isNullOrEmpty(getAliasesStyleName()))
            styleName = StringSupport.concat(styleName, StringSupport.concat(",", getAliasesStyleName()));
	
        //write style name
        byte[] arrStyleName = toZeroTerminatedArray(styleName);
        stream.write(arrStyleName, 0, Array.getLength(arrStyleName));
	
        //write upx
        if (m_basePart.getUpxNumber() > 0)
            saveUpxPart(stream);
	
        // Returns the bytes actually written, measured from the position recorded at the start.
        return (int)(stream.getPosition() - iOffset);
    }
    private StyleSheetInfoRecord m_shInfo;

    /**
     * Predicts the byte count saveUpxPart writes: 4 for "No List", the raw table length for count
     * 3, otherwise a 2-byte size before each block with each block padded to even. Example:
     * paragraph block 5 and character block 7 give 2+2+5=9, padded to 10, plus 7 is 17, padded to
     * 18; saveUpxPart writes 2+5+1 and 2+7+1, also 18.
     */
    private int getUpxLength()
            throws Exception
    {
        if (ObjectSupport.equals(m_strStyleName, "No List"))
        {
            return 4;
        }
	
        if(getUpxNumber() == 0x03 && m_tapx != null)
        {
            return Array.getLength(m_tapx);
        }
	
        int iLength = 2;
        if (m_papx != null)
        {
            iLength += 2 + m_papx.getLength();
		
            if (iLength % 2 != 0)
                iLength++;
        }
        if (m_chpx != null)
        {
            iLength += m_chpx.getPropertyModifiers().getLength();
        }
	
        if (iLength % 2 != 0)
            iLength++;
	
        return iLength;
    }

    //initialized with character style, need to be changed
    StyleDefinitionRecord(String styleName, int styleId, StyleSheetInfoRecord info)
            throws Exception
    {
    	try{
        m_basePart = new StyleDefinitionBase();
    	}catch(Exception ex){}
        m_data = null;
        m_data1 = null;
        m_data2 = null;
        m_data3 = null;
        m_tapx = null;
	
        // New records start as character styles with base style 0x0FFF, the largest value under
        // the 12-bit id mask, and an empty character block, so save gives them a UPX count of 1.
        m_strStyleName = styleName;
        m_basePart.setBaseStyle(0x0FFF);
        m_basePart.setHasUpe(false);
        m_basePart.setNextStyleId(0);
        m_basePart.setStyleId(styleId);
	
        setTypeCode(WordStyleType.CharacterStyle);
        m_chpx = new CharacterPropertyException();
        m_shInfo = info;
    }

    StyleDefinitionRecord(byte[] arrData, int iOffset, int iCount, StyleSheetInfoRecord info)
            throws Exception
    {
    	try{   
            m_basePart = new StyleDefinitionBase();
    	}catch(Exception ex){}
    	
    	m_data = null;
        m_data1 = null;
        m_data2 = null;
        m_data3 = null;
        m_tapx = null;
	
        // Here m_shInfo is assigned only after the inherited byte-array parse, unlike the stream
        // constructor, which sets it first.
        parse(arrData, iOffset, iCount);
        m_shInfo = info;
    }

    StyleDefinitionRecord(StreamSupport stream, int iCount, StyleSheetInfoRecord info)
            throws Exception
    {
    	try{
            m_basePart = new StyleDefinitionBase();
    	}
    	catch(Exception ex){}
    	
    	m_data = null;
        m_data1 = null;
        m_data2 = null;
        m_data3 = null;
        m_tapx = null;
	
        // m_shInfo is set before parse so getLength and save can use it afterwards; parse itself
        // takes the same object as an argument.
        m_shInfo = info;
        parse(stream, iCount, info);
    }

    /**
     * get chp, pap, tap upx
     * @param arrVariable
     * @param iStartPos
     */
    private void parseUpxPart(byte[] arrVariable, int iStartPos)
            throws Exception
    {
        // The array is sized from the count already read into the base part, so the base part must
        // be parsed before this runs.
        m_arrUpx = new UniversalPropertyException[m_basePart.getUpxNumber()];
        
        if (iStartPos < 0 || iStartPos > Array.getLength(arrVariable))
            throw new ArgumentException("iStartPos - value is out of the record bounds");
        
        // Count 3 takes every remaining byte as raw table data and switches the type to table
        // style, which also drops paragraph exceptions if the type was paragraph.
        if(getUpxNumber() == 3) 
        {
            //Table upx
            m_tapx = new byte[Array.getLength(arrVariable) - iStartPos];
            setTypeCode(WordStyleType.TableStyle); 
            ArraySupport.blockCopy(arrVariable, iStartPos, m_tapx, 0, Array.getLength(arrVariable) - iStartPos);
        }
        else 
        {
            for (int i = 0; i < m_basePart.getUpxNumber(); i++)
            {
                // Each block starts on an even offset within arrVariable and is a 2-byte size
                // followed by that many bytes.
                iStartPos = makeEven(iStartPos);
                
                if (iStartPos + 2 > Array.getLength(arrVariable))
                    throw new ArgumentException("arrVariable - UPX size is out of the record bounds");
                
                int usSize = BitConverterSupport.toUInt16(arrVariable, iStartPos);
                iStartPos += 2;
                
                if (usSize > Array.getLength(arrVariable) - iStartPos)
                    throw new ArgumentException("arrVariable - UPX data is out of the record bounds");
		
                // A zero size leaves the slot null and consumes only the size field, so getLength
                // later returns -1 for this record.
                if (usSize != 0)
                {
                    m_arrUpx[i] = new UniversalPropertyException(arrVariable, iStartPos, usSize);
		
                    // With one block it is character exceptions; with two, the first is paragraph
                    // and the second character; other counts fill m_arrUpx but set neither.
                    if (m_basePart.getUpxNumber() == 1 || (getUpxNumber() == 2 && i == 1))
                    {
                        m_chpx = new CharacterPropertyException(m_arrUpx[i]);
                    }
                    else if (m_basePart.getUpxNumber() == 2 && i == 0)
                    {
                        m_papx = new ParagraphPropertyException(m_arrUpx[i]);
                    }
		
                    iStartPos += usSize;
                    iStartPos = makeEven(iStartPos);
                }
            }
        }
    }

    /**
     * Rounds an odd offset up by one: 7 becomes 8, 8 stays 8.
     */
    private int makeEven(int iStartPos)
            throws Exception
    {
        // aligning by 2 bytes
        if (iStartPos % 2 == 0)
            return iStartPos;
	
        return iStartPos+1;
    }
		
    private void saveUpxPart(StreamSupport stream)
            throws Exception
    {
        // The start position is kept so the final check can compare the bytes written with
        // getUpxLength.
        long iUpxStart = stream.getPosition();
	
        if(getUpxNumber() == 0x03 && m_tapx != null)
        {
            stream.write(m_tapx , 0, Array.getLength(m_tapx));
        }
        else if (ObjectSupport.equals(m_strStyleName, "No List"))
        {
            // The "No List" block is a size of 2 followed by the style id as 2 bytes, the 4 bytes
            // getUpxLength expects.
            stream.write(new byte[]{2, 0}, 0, 2);
            stream.write(BitConverterSupport.getBytes(getStyleId(), true), 0, 2);
        }
        else
        {
            if (m_papx != null)
            {
                // The paragraph block is its size, its data, and one zero byte when the size is
                // odd; a size different from what save reports raises StreamWriteException.
                int usSize = m_papx.getLength() & 0xFFFF;
		
                byte[] usSizeArr = BitConverterSupport.getBytes(usSize, true);
                stream.write(usSizeArr, 0, Array.getLength(usSizeArr));
		
                int pLen = m_papx.save(stream);
                if (usSize != pLen)
                    throw new StreamWriteException("Incorrect writing UPX(pap) to file");
		
                if (usSize % 2 != 0)
                    stream.writeByte((byte)0);
            }
	
            // This branch always writes the character block, using the same size, data and padding
            // layout, so m_chpx must be set here.
            int usSize1 = m_chpx.getPropertyModifiers().getLength() & 0xFFFF;
		
            byte[] usSizeArr1 = BitConverterSupport.getBytes(usSize1, true);
            stream.write(usSizeArr1, 0, Array.getLength(usSizeArr1));
		
            int cLen = m_chpx.getPropertyModifiers().save(stream);
            if (usSize1 != cLen)
                throw new StreamWriteException("Incorrect writing UPX(chp) to file");
		
            if (usSize1 % 2 != 0)
                stream.writeByte((byte)0);
        }
	
        // Because the written bytes are checked against getUpxLength, both methods must change
        // together.
        if (stream.getPosition() - iUpxStart != getUpxLength())
            throw new StreamWriteException("Incorrect writing UPX to file, invalid UPX Length");
    }

	
}
