package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/// <summary>
/// Paragraph properties page.
/// PAGE PNCHpe 
/// {
///     FC rgfc[iMac + 1]; 
///     BX rgbx[Ibx]; 
///     struct 
///     {
///         unsigned char brgdx[cb][Ibx]; 
///         unsigned char padding; 
///         unsigned char rgdxbx[]; 
///     };
/// };
/// iMac contains number of bx elements.
/// </summary>
class ParagraphPropertiesPage extends BaseWordRecord
{
    //const
    private static final int DEF_FC_SIZE = 4;

    //fields
    /// <summary>
    /// Array of file char positions.
    /// </summary>
    private long[] m_arrFC;

    /// <summary>
    /// Array of heights.
    /// </summary>
    private BXStructure[] m_arrHeight;

    /// <summary>
    /// Array of paragraph exceptions.
    /// Can be NULL, so the records should be checked.
    /// </summary>
    private ParagraphExceptionInDiskPage[] m_arrPAPX;

    //properties
    /// <summary>
    /// Gets array of file char positions.
    /// </summary>
    long[] getFileCharPos() throws Exception
    {
        return m_arrFC;
    }

    /// <summary>
    /// Gets array of heights.
    /// </summary>
    BXStructure[] getHeights() throws Exception
    {
        return m_arrHeight;
    }

    /// <summary>
    /// Gets array of paragraph exceptions.
    /// </summary>
    ParagraphExceptionInDiskPage[] getParagraphProperties() throws Exception
    {
        return m_arrPAPX;
    }

    /// <summary>
    /// Gets number of runs.
    /// </summary>
    int getRunsCount() throws Exception
    {
        if (m_arrPAPX == null)
            return 0;

        return Array.getLength(m_arrPAPX);
    }

    /// <summary>
    /// Sets number of runs.
    /// </summary>
    int setRunsCount(int value) throws Exception
    {
        if (value < 0)
            throw new ArgumentOutOfRangeException("RunsCount");

        // The three arrays are replaced only when the count changes, and all existing entries are
        // then discarded. Setting the same count keeps the current contents.
        if (getRunsCount() != value)
        {
            m_arrPAPX = new ParagraphExceptionInDiskPage[value];
            m_arrFC = new long[value + 1];
            m_arrHeight = new BXStructure[value];
        }

        return value;
    }

    /// <summary>
    /// Gets the page size.
    /// </summary>
    @Override
    int getLength() throws Exception
    {
        // A page is always 512 bytes, whatever the number of runs.
        return 512;
    }

    /// <summary>
    /// Initializes new instance of <b>ParagraphPropertiesPage</b> class.
    /// </summary>
    ParagraphPropertiesPage() throws Exception
    {
    }

    /// <summary>
    /// Initializes new instance of <b>ParagraphPropertiesPage</b> class.
    /// </summary>
    ParagraphPropertiesPage(FKPStructure structure) throws Exception
    {
        parse(structure);
    }

    @Override
    void close() throws Exception
    {
        super.close();

        if (m_arrHeight != null)
            m_arrHeight = null;
        if (m_arrPAPX != null)
            m_arrPAPX = null;
    }

    private void parse(FKPStructure structure) throws Exception
    {
        byte[] arrData = structure.getPageData();

        // Each run is bounded by two file character positions, so n runs need n + 1 entries. The
        // count byte is read unsigned, giving 0 to 255 runs.
        m_arrFC = new long[((Byte.toUnsignedInt(structure.getCount())) + 1)];
        // Each position takes DEF_FC_SIZE bytes. For example, a count of 3 gives 4 * 4 = 16 bytes.
        int iFCSize = (Byte.toUnsignedInt(structure.getCount()) + 1) * DEF_FC_SIZE;

        ArraySupport.blockCopy(arrData, 0, m_arrFC, true, 0, iFCSize);

        m_arrPAPX = new ParagraphExceptionInDiskPage[structure.getCount()];
        m_arrHeight = new BXStructure[structure.getCount()];

        // The BX entries start right after the position array.
        int iOffset = iFCSize;
        for (int i = 0; i < Byte.toUnsignedInt(structure.getCount()); i++)
        {
            m_arrHeight[i] = new BXStructure();
            m_arrHeight[i].parse(arrData, iOffset);
            // size of one BX entry
            iOffset += 13;
        }

        
        // This runs only after every BX has been parsed, because each PAPX location comes from its
        // BX offset.
        for (int i = 0; i < Byte.toUnsignedInt(structure.getCount()); i++)
        {
            // The BX offset is stored in 2-byte words. For example, an offset byte of 0x80 points
            // to byte 256 of the page.
            iOffset = Byte.toUnsignedInt(m_arrHeight[i].getOffset()) * 2;
            m_arrPAPX[i] = new ParagraphExceptionInDiskPage();
            m_arrPAPX[i].parse(arrData, iOffset);
        }
    }

    /// <summary>
    /// Saves data to structure.
    /// </summary>
    FKPStructure save() throws Exception
    {
        FKPStructure result = new FKPStructure();

        int iCount = getRunsCount();
        int iFCSize = Array.getLength(m_arrFC) * DEF_FC_SIZE;

        // The count is narrowed to one byte, so counts above 255 wrap around.
        result.setCount((byte)iCount);
        ArraySupport.blockCopy(m_arrFC, true, 0, result.getPageData(), 0, iFCSize);

        int iOffset = iFCSize;
        // PAPXs are packed downward from word 255 (byte 510), while BX entries grow upward. For
        // example, a first PAPX of 20 bytes gives 255 - 10 = 245, so it is written at byte 490.
        byte bxOffset = (byte)-1;

        for (int i = 0; i < iCount; i++)
        {
            // A null entry writes neither a BX nor a PAPX, and iOffset does not advance for it.
            if (m_arrPAPX[i] != null)
            {
                bxOffset -= (byte)(m_arrPAPX[i].getLength() / 2);

                if (m_arrHeight[i] == null)
                    m_arrHeight[i] = new BXStructure();

                BXStructure bx = m_arrHeight[i];
                bx.setOffset(bxOffset);
                
                bx.save(result.getPageData(), iOffset);
                iOffset += 13;
                // The PAPX goes at the word offset just stored in its BX, converted to bytes.
                m_arrPAPX[i].save(result.getPageData(), Byte.toUnsignedInt(bx.getOffset()) * 2);
            }
        }

        return result;
    }

    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");

        // The whole 512-byte page must fit from iOffset onward.
        if (iOffset < 0 || iOffset + 512 > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");

        FKPStructure structure = save();
        structure.save(arrData, iOffset);

        return 512;
    }

    void saveToStream(BinaryWriterSupport writer, StreamSupport stream) throws Exception
    {
        // All positions are relative to the page start, because BX and PAPX writes alternate
        // between the two ends of the page.
        long start = stream.getPosition();
        int iCount = getRunsCount();
        int iFCSize = Array.getLength(m_arrFC) * DEF_FC_SIZE;


        for (int i = 0, length =  Array.getLength(m_arrFC); i < length; i++)
        {
            writer.write(m_arrFC[i],true);
        }

        int iOffset = iFCSize;
        byte bxOffset = (byte)-1;

        for (int i = 0; i < iCount; i++)
        {
            if (m_arrPAPX[i] != null)
            {
                bxOffset -= (byte)(m_arrPAPX[i].getLength() / 2);

                if (m_arrHeight[i] == null)
                    m_arrHeight[i] = new BXStructure();

                BXStructure bx = m_arrHeight[i];
                bx.setOffset(bxOffset);
                
                // The stream is moved back to the BX area because the previous PAPX write left it
                // elsewhere.
                stream.setPosition(start + iOffset);
                bx.save(writer);
                iOffset += 13;
                stream.setPosition(start  + Byte.toUnsignedInt(bx.getOffset()) * 2);
                m_arrPAPX[i].save(writer, stream);
            }
        }

        // the run count is stored in the last byte of the page
        stream.setPosition(start + 512 - 1);
        stream.writeByte((byte)iCount);
    }
}
