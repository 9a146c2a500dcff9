package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 Word paragraph property exceptions located in disk page
*/

class ParagraphExceptionInDiskPage extends ParagraphPropertyException
{
    /** 
     <SPAN lang=EN-US>Gets the length of the whole record.</SPAN>

     <remarks>
     <P><SPAN lang=EN-US>This property override of the base abstract class property. This property return the length of the whole record which the 
     current exception represents.</SPAN></P></remarks>
    */
    int getLength() throws Exception
    {
        // Two bytes of istd, one count byte plus an optional pad byte, then the property
        // modifiers. With 4 modifier bytes the pad is present, giving 2 + 2 + 4 = 8; with 5 bytes
        // it is not, giving 2 + 1 + 5 = 8.
        int iLength = 2 + (getIsPad()? 2 : 1) + m_arrSprms.getLength();
        return iLength;
    }

    /** 
     <SPAN lang=EN-US>Indicates that the record is aligned to WORD boundary.</SPAN>

     <remarks><SPAN lang=EN-US>ParagraphPropertyException records
     are aligned to WORD boundary. This flag 
     indicates whether the record is padded by one byte, if it is true, then the record is affixed by one byte.</SPAN></remarks>
    */
    protected boolean getIsPad() throws Exception
    {
        // An even modifier count needs the pad to keep the record an even length. With the pad, 1
        // pad + 1 count + 2 istd + even is even; without it, 1 count + 2 istd + odd is even.
        return m_arrSprms.getLength() % 2 == 0;
    }

    /** 
     <SPAN lang=EN-US>Creates a new empty instance of an ParagraphExceptionInDiskPage class.</SPAN>
    */
    ParagraphExceptionInDiskPage()  throws  Exception
    {
    }

 
    /** 
     <SPAN lang=EN-US>Creates a wrapper instance for an existing ParagraphPropertyException object.</SPAN>

     <param name="papx">Represent the ParagraphPropertyException object that is wrapped.</param>
    */ 
    ParagraphExceptionInDiskPage(ParagraphPropertyException papx) throws Exception
    {
        m_usStyleId = papx.getStyleIndex();

        m_arrSprms = papx.getPropertyModifiers();
    }

    /** 
     <SPAN lang=EN-US>Fills fields of record by values specified in binary data 
     array.</SPAN>

     <param name="arrData">Values that represent the record in binary format.</param>
     <param name="iOffset"><SPAN lang=EN-US>Offset inside binary data 
     from which values must be read.</SPAN></param>

     <remarks>
     <P><SPAN lang=EN-US>Paragraph exception parsed from disk page have special 
     structure so this property realize special parsing algorithm.</SPAN></P></remarks>
    */
    int parse(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        // iOffset must point inside the array because the count byte is read there before anything
        // else.
        int iLength = Array.getLength(arrData);
        if (iOffset < 0 || iOffset>= iLength)
            throw new ArgumentOutOfRangeException("iOffset");

        // Read length of grpprl.
        byte btWords = arrData[iOffset];
        iOffset++;

        // Without the pad byte the last word of the count holds only one byte.
        int iOddByte = 1;

        // If length byte is zero then next byte contains length of grpprl.
        if (Byte.toUnsignedInt(btWords) == 0x00)
        {
            iOddByte = 0;
            if (iOffset >= iLength)
                throw new ArgumentOutOfRangeException("iOffset");
            btWords = arrData[iOffset++];
        }

        // The count is in two-byte words and covers the istd as well as the modifiers. A count of
        // 4 gives 8 bytes (2 for istd and 6 for modifiers) after a pad byte, and 7 bytes without one.
        int iGrpprlLength = (Byte.toUnsignedInt(btWords) << 1) - iOddByte; // Length in bytes.

        if ((iOffset + iGrpprlLength) > iLength)
            throw new ArgumentOutOfRangeException("Data array is too short");

        // Read istd (index to passed style sheet).
        m_usStyleId = BitConverterSupport.toUInt16(arrData, iOffset);
        iOffset += 2;
        // What remains after the istd is the modifier byte count passed on to the modifier parser.
        iGrpprlLength -= 2;

        // Parse grpprl.
        m_arrSprms.parse(arrData, iOffset, iGrpprlLength);

        // Returns the offset where the modifiers begin, just past the istd, not the end of the
        // record.
        return iOffset;
    }

    /** 
     <SPAN lang=EN-US>Saves ParagraphExceptionInDiskPage record to the binary data array at the specified offset.</SPAN>

     <param name="arrData">Array which will contain a binary representation of a ParagraphExceptionInDiskPage record.</param>
     <param name="iOffset"><SPAN lang=EN-US>Offset inside arrData 
     from which data must be written.</SPAN></param>

     <returns><SPAN lang=EN-US>Returns total number of 
     bytes that are written to arrData.</SPAN></returns>

     <remarks>
     <P><SPAN lang=EN-US>The number of bytes written to arrData 
     from iOffset can be defined by the current instance Length property.</SPAN></P></remarks>
    */
    int save(byte[] arrData, int iOffset) throws Exception
    {
        int iStartOffset = iOffset;
        // Byte count of istd plus modifiers, excluding the count and pad bytes.
        int iLength = getLength() - (getIsPad() ? 2 : 1);
        // The pad byte comes before the count byte, matching parse, which treats a zero first byte
        // as the sign that the count follows.
        if (getIsPad())
            arrData[iOffset++] = 0;

        byte bWord;

        // An odd byte count is rounded up to whole words: 7 bytes (istd plus 5 modifiers) gives a
        // count of 4, while 6 bytes gives 3.
        if (getIsPad())
            bWord = (byte)(iLength >> 1);
        else
            bWord = (byte)((iLength >> 1) + 1);

        arrData[iOffset++] = bWord;

        // The istd is written as Word signed format.
        ArraySupport.copyTo(BitConverterSupport.getBytes(m_usStyleId,true), arrData, iOffset);
        iOffset += 2;

        // The modifier save returns the number of bytes it wrote, which moves the offset past the
        // modifiers.
        iOffset += m_arrSprms.save(arrData, iOffset);

        return iOffset - iStartOffset;

    }

    /**
     * Writes the same bytes in the same order as save(byte[], int): optional pad, count, istd,
     * modifiers.
     */
    void save(BinaryWriterSupport writer, StreamSupport stream) throws Exception
    {
        int iLength = getLength() - (getIsPad() ? 2 : 1);
        if (getIsPad())
            writer.write((byte)0);

        byte bWord;

        if (getIsPad())
            bWord = (byte)(iLength >> 1);
        else
            bWord = (byte)((iLength >> 1) + 1);

        writer.write(bWord);

        // The istd is written as Word signed format.
        writer.write(m_usStyleId, true);

        if (m_arrSprms != null)
            m_arrSprms.save(writer, stream);
    }
}
