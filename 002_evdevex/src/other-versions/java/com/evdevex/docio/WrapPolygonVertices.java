/*
 * Decodes a polygon vertex array stored as a complex property value. The constructor looks the
 * property up by key and parses it at once. Three unsigned 16-bit header fields give the element
 * count, the allocated count and the bytes per element. The elements follow, each read as two
 * 32-bit integers used as X and Y, and the results are then available through the getters and
 * setters.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;

class WrapPolygonVertices
{
    private msofbtRGFOPTE m_prop;
    private int m_key;
    private ListSupport<PointFSupport> m_coords;
    private long m_nelems;
    private long m_nelemsalloc;
    private long m_cbelem;


    WrapPolygonVertices(msofbtRGFOPTE prop, int key) throws Exception
    {
        this.m_prop = prop;
        this.m_key = key;

        m_coords = new ListSupport(PointFSupport.class);

        readArrayData();
    }

    ListSupport<PointFSupport> getCoords() throws Exception
    {
        return m_coords;
    }

    ListSupport<PointFSupport> setCoords(ListSupport<PointFSupport> value) throws Exception
    {
        m_coords = value;
        return value;
    }

    long getnElems() throws Exception
    {
        return m_nelems;
    }

    long setnElems(long value) throws Exception
    {
        m_nelems = value;
        return value;
    }

    long getnElemsAlloc() throws Exception
    {
        return m_nelemsalloc;
    }

    long setnElemsAlloc(long value) throws Exception
    {
        m_nelemsalloc = value;
        return value;
    }

    long getcbElem() throws Exception
    {
        return m_cbelem;
    }

    long setcbElem(long value) throws Exception
    {
        m_cbelem = value;
        return value;
    }

    private void readArrayData() throws Exception
    {
        // The raw bytes come from the complex property stored under m_key.
        byte[] data = ((FOPTEComplex)ObjectSupport.instanceOf(m_prop.get(Integer.valueOf(m_key)), FOPTEComplex.class)).getValue();
        MemoryStreamSupport dataStream = new MemoryStreamSupport(data);
        new StreamReaderSupport(dataStream);

        byte[] temp = new byte[2];

        dataStream.read(temp, 0, 2);
        // The header fields are read as unsigned 16-bit numbers, so each lies in the range 0 to
        // 65535.
        m_nelems = BitConverterSupport.toUInt16(temp, 0);

        dataStream.read(temp, 0, 2);
        m_nelemsalloc = BitConverterSupport.toUInt16(temp, 0);

        dataStream.read(temp, 0, 2);
        m_cbelem = BitConverterSupport.toUInt16(temp, 0);

        // An element narrower than 8 bytes cannot hold two 32-bit integers, so no points are read
        // in that case.
        if (m_cbelem >= 8)
        {
            // The count is capped by the bytes after the 6-byte header: with 30 data bytes, cbElem
            // 8 and nElems 5, it is min(5, 24/8) = 3 points.
            long count = Math.min(m_nelems, (data.length - 6) / m_cbelem);
            for (int i = 0; i < (int)count; i++)
            {
                // A whole element is read each time, so the stream stays aligned when cbElem is
                // larger than 8; bytes past the first 8 are ignored.
                temp = new byte[(int)m_cbelem];
                dataStream.read(temp, 0, (int)m_cbelem);
                int x = BitConverterSupport.toInt32(temp, 0);
                int y = BitConverterSupport.toInt32(temp, 4);

                m_coords.add(new PointFSupport(x, y));
            }
        }

        dataStream.close();
    }
}
