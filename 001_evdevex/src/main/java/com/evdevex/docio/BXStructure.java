/*
 * Pairs a one-byte offset with a ParagraphHeight and converts them to and from bytes; parse and
 * both save forms handle the offset byte first and the height after it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.BinaryWriterSupport;

class BXStructure extends DataStructure
{
    //region Constants

    final static int DEF_RECORD_SIZE = 0xd;

    //endregion


    //region Fields

    private byte m_btOffset;
    private ParagraphHeight m_height;

    //endregion


    //region Properties

    byte getOffset() throws Exception
    {
        return m_btOffset;
    }
    byte setOffset(byte value) throws Exception
    {
        m_btOffset = value;
        return value;
    }

    ParagraphHeight getHeight() throws Exception
    {
        return m_height;
    }

    //endregion


    //region Constructors

    BXStructure() throws Exception
    {
        try {
            // If the ParagraphHeight constructor throws, the exception is swallowed and m_height
            // stays null.
            m_height = new ParagraphHeight();
        } catch (Exception e) {
        }
    }

    //endregion

    int getLength() throws Exception
    {
        // Constant, whatever the offset and height hold.
        return DEF_RECORD_SIZE;
    }

    void parse(byte[] arrData, int iOffset) throws Exception
    {
        m_btOffset = arrData[iOffset];
        iOffset++;
        // The height starts one byte past iOffset, right after the offset byte.
        m_height.parse(arrData, iOffset);
    }

    int save(byte[] arrData, int iOffset) throws Exception
    {
        arrData[iOffset] = m_btOffset;
        iOffset++;
        // Returns the bytes written: one for the offset plus the count the height's save reports.
        return (1 + m_height.save(arrData, iOffset));
    }

    void save(BinaryWriterSupport writer) throws Exception
    { 
        writer.write(m_btOffset);

        ParagraphHeightStructure phs = m_height.getStructure();
        // The stream form writes the height's structure fields itself, in the order Options,
        // Width, Height, instead of calling the height's save.
        writer.write(phs.Options, true);
        writer.write(phs.Width);
        writer.write(phs.Height);
    }
}
