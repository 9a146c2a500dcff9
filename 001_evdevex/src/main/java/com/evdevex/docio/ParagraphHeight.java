package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 <SPAN lang=EN-US>Represents a data structure which contain PHE field for Word 
 document.</SPAN>

 <remarks><SPAN lang=EN-US>The PHE 
 is a value that stores information on the height and width of the paragraph and 
 on the way the paragraph breaks across columns, frames, and pages.</SPAN></remarks>
*/
class ParagraphHeight extends BaseWordRecord 
{
    /** 
     <SPAN lang=EN-US>Underlying PHE data: option bits, width and height of the paragraph.</SPAN>
    */
    ParagraphHeightStructure m_structure;

    /** 
     Underlying structure for PHE field
    */
    ParagraphHeightStructure getStructure() throws Exception
    {
        return m_structure;
    }

    /**
     * Bit positions inside Options: bit 0 is spare, bit 1 is the invalid-height flag and bit 2 is
     * different lines. The lines count is a whole byte of Options, and the next row hint is read
     * through a mask starting at bit 2.
     */
    private static final int DEF_BIT_SPARE = 0;
    private static final int DEF_BIT_VALID = 1;
    private static final int DEF_BIT_DIFF_LINES = 2;
    private static final int DEF_BYTE_LINES_COUNT = 1;
    private static final int DEF_MASK_NEXT_ROW_HINT = 0xFFFC;
    private static final int DEF_START_NEXT_ROW_HINT = 2;

    boolean getIsSpare() throws Exception
    {
        return getBit(m_structure.Options, DEF_BIT_SPARE);
    }
    boolean setIsSpare(boolean value) throws Exception
    {
        m_structure.Options = setBit(m_structure.Options, DEF_BIT_SPARE, value);
        return value;
    }

    /** 
     <SPAN lang=EN-US>fInvalHeight</SPAN>
     <value>Stored inverted: the bit is set when the height is invalid.</value>
    */
    boolean getIsValid()throws Exception
    {
        return !getBit(m_structure.Options, DEF_BIT_VALID);
    }
    boolean setIsValid(boolean value) throws Exception
    {
        // Writes the inverse, so setIsValid(true) clears bit 1 and getIsValid() then reports true.
        m_structure.Options = setBit(m_structure.Options, DEF_BIT_VALID, !value);
        return value;
    }

    boolean getIsDifferentLines() throws Exception
    {
        return getBit(m_structure.Options, DEF_BIT_DIFF_LINES);
    }
    boolean setIsDifferentLines(boolean value) throws Exception
    {
        m_structure.Options = setBit(m_structure.Options, DEF_BIT_DIFF_LINES, value);
        return value;
    }

    /**
     * Takes byte 1 of Options as laid out by BitConverterSupport.getBytes. Java bytes are signed,
     * so counts above 127 come back negative.
     */
    byte getLinesCount() throws Exception
    {
        return BitConverterSupport.getBytes(m_structure.Options, true)[DEF_BYTE_LINES_COUNT];
    }	
    /**
     * Replaces only that byte in the serialized Options, then reads the array back from offset 0
     * as an unsigned 32-bit value.
     */
    byte setLinesCount(byte value) throws Exception
    {
        byte[] arrValue = BitConverterSupport.getBytes(m_structure.Options, true);
        arrValue[DEF_BYTE_LINES_COUNT] = value;
        m_structure.Options = BitConverterSupport.toUInt32(arrValue, 0);
        return value;
    }

    int getWidth() throws Exception
    {
        return m_structure.Width;
    }
    int setWidth(int value) throws Exception
    {
        m_structure.Width = value;
        return value;
    }

    /** 
     <SPAN lang=EN-US>Actual paragraph height.</SPAN>
    */

    int getHeight()throws Exception
    {
        return m_structure.Height;
    }
    int setHeight(int value) throws Exception
    {
        m_structure.Height = value;
        return value;
    }

    /** 
     <SPAN lang=EN-US>Value that contains Enumeration value as wrap position type.</SPAN>
    */ 
    int getNextRowHint() throws Exception
    {
        return (int)getBitsByMask(m_structure.Options, DEF_MASK_NEXT_ROW_HINT, DEF_START_NEXT_ROW_HINT);
    }
    int setNextRowHint(int value)throws Exception
    {
        // The shift happens in int before widening to long, so value 3 becomes 12, and bits moved
        // past bit 31 are lost.
        long lngValue = value << DEF_START_NEXT_ROW_HINT;
        m_structure.Options = setBitsByMask(m_structure.Options, DEF_MASK_NEXT_ROW_HINT, (int) lngValue);
        return value;
    }

    /** 
     <SPAN lang=EN-US>Gets underlying DataStructure. Used in Parse and Save 
     methods.</SPAN>
    */
    protected DataStructure getUnderlyingStructure() throws Exception
    {
        return m_structure;
    }

    /** 
     <SPAN lang=EN-US>Gets the length in bytes of the record.</SPAN>
     <retvalue><small>Returns 
     number of bytes of ParagraphHeight structure </small></retvalue>
    */
    int getLength()throws Exception
    {
        // Always 12: Options, Width and Height take four bytes each.
        return m_structure.getLength();
    }

    /** 
     <SPAN lang=EN-US>Creates a new empty instance of an ParagraphHeight 
     class.</SPAN>
    */
    ParagraphHeight() throws Exception
    {
        try {
            m_structure = new ParagraphHeightStructure();
        } catch (Exception e) {
        }
    }

    /** 
     <SPAN lang=EN-US>Creates new instance of the ParagraphHeight record using data 
     retrieved from binary array.</SPAN>

     <param name="arrData">Raw data of ParagraphHeight 
     structure.</param>
    */
    ParagraphHeight(byte[] arrData) throws Exception
    {
        try {
            m_structure = new ParagraphHeightStructure();
        } catch (Exception e) {
        }
        // Parses into the structure created just above; m_structure must exist before parsing.
        parse(arrData);
    }

    /** 
     <SPAN lang=EN-US>Creates new instance of a Paragraph Height object.</SPAN>

     <param name="stream">Stream from which 12 bytes of record data are read.</param>
    */
    ParagraphHeight(StreamSupport stream) throws Exception
    {
        try {
            m_structure = new ParagraphHeightStructure();
        } catch (Exception e) {
        }

        // Read from stream.
        byte[] arrBuffer = new byte[12];
        stream.read(arrBuffer, 0, arrBuffer.length);
        parse(arrBuffer);
    }

    /** 
     <SPAN lang=EN-US>Fills fields of record by values specified in binary data 
     array.</SPAN>

     <param name="arrData">Binary data for the record.</param>
     <param name="iOffset">Offset inside binary data from 
     which values must be read.</param>
    */
    void parse(byte[] arrData, int iOffset) throws Exception
    {
        // Reads Options, Width and Height in that order, twelve bytes from iOffset.
        m_structure.parse(arrData, iOffset);
    }

    /** 
     <SPAN lang=EN-US>Writes the record to binary data array.</SPAN>

     <param name="arrData">Array that will contain binary 
     data of record.</param>
     <param name="iOffset">Offset inside arrData from which 
     data must be written.</param>

     <retvalue><small>Number of bytes written.</small></retvalue>
    */
    int save(byte[] arrData, int iOffset)throws Exception
    {
        // Writes the same twelve bytes in the same order and returns 12.
        return m_structure.save(arrData, iOffset);
    }
}
