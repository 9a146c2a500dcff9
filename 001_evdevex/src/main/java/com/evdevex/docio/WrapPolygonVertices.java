/*
 * Reads a list of points from the complex property stored under a key in a property table. The
 * property bytes start with a 6-byte header of three unsigned 16-bit values: element count,
 * allocated count and element size. Fixed-size elements follow, each giving x and y as 32-bit
 * integers. The constructor parses at once, and getters and setters expose the header values and
 * point list. Static helpers compare two point lists and render one as text, and the instance
 * methods delegate to them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

class WrapPolygonVertices
{
    private int m_key;
    private msofbtRGFOPTE m_prop;
    private ListSupport<PointFSupport> m_coords;
    /**
     * Element count as read from the header; it can be larger than the number of points actually
     * read.
     */
    private long m_nelems;
    private long m_nelemsalloc;
    /**
     * Element size in bytes from the header; below 8 no points are read, and above 8 the extra
     * bytes of each element are ignored.
     */
    private long m_cbelem;

    WrapPolygonVertices(msofbtRGFOPTE prop, int key) throws Exception
    {
        m_prop = prop;
        m_key = key;
        m_coords = new ListSupport<PointFSupport>(PointFSupport.class);
        // Parsing runs here, so the header fields and point list are already set once construction
        // returns.
        readArrayData();
    }

    ListSupport<PointFSupport> getCoords() throws Exception
    {
        return m_coords;
    }

    /**
     * Replaces the point list only; the header counts keep the values read from the property and
     * are not updated to match.
     */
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

    /**
     * Compares the points, in order, with those of the given vertices.
     */
    boolean compare(WrapPolygonVertices vertices) throws Exception
    {
        return compareCoords(getCoords(), vertices.getCoords());
    }

    /**
     * Each point as "x,y;".
     */
    StringBuilderSupport getAsString() throws Exception
    {
        return getCoordsAsString(getCoords());
    }

    /**
     * Two point lists are equal when both are null, or both hold the same points in the same
     * order.
     */
    static boolean compareCoords(ListSupport<PointFSupport> points, ListSupport<PointFSupport> otherPoints) throws Exception
    {
        // A null list equals only another null list; a null list against an empty one is unequal.
        if (points == null || otherPoints == null)
            return points == otherPoints;
        if (points.getCount() != otherPoints.getCount())
            return false;
        for (int i = 0; i < points.getCount(); i++)
        {
            // Coordinates must match exactly, with no tolerance, and in the same position.
            if (points.get(i).getX() != otherPoints.get(i).getX() || points.get(i).getY() != otherPoints.get(i).getY())
                return false;
        }
        return true;
    }

    static StringBuilderSupport getCoordsAsString(ListSupport<PointFSupport> points) throws Exception
    {
        StringBuilderSupport builder = new StringBuilderSupport();
        if (points != null)
        {
            // Each point adds x, a comma, y and a semicolon with nothing between points; a null or
            // empty list yields an empty builder.
            for (int i = 0; i < points.getCount(); i++)
                builder.append(StringSupport.concat(points.get(i).getX(), ",", points.get(i).getY(), ";"));
        }
        return builder;
    }

    private void readArrayData() throws Exception
    {
        // The property under m_key is taken as a complex property, and its raw value bytes are
        // what gets parsed.
        final byte[] data = ObjectSupport.instanceOf(m_prop.get(Integer.valueOf(m_key)), FOPTEComplex.class).getValue();
        final MemoryStreamSupport stream = new MemoryStreamSupport(data);
        new StreamReaderSupport(stream);
        // One 2-byte buffer is reused for the three header fields, read in the order count,
        // allocated count, element size.
        byte[] temp = new byte[2];
        stream.read(temp, 0, 2);
        m_nelems = BitConverterSupport.toUInt16(temp, 0);
        stream.read(temp, 0, 2);
        m_nelemsalloc = BitConverterSupport.toUInt16(temp, 0);
        stream.read(temp, 0, 2);
        m_cbelem = BitConverterSupport.toUInt16(temp, 0);

        // An element shorter than 8 bytes cannot hold two 32-bit integers, so the list stays empty
        // while the header fields keep their read values.
        if (m_cbelem < 8)
        {
            return;
        }
        // Caps the loop by the bytes actually present: with 30 data bytes and an element size of
        // 8, (30 - 6) / 8 = 3, so a header count of 5 still reads only 3 points.
        final long available = data.length > 6 ? (data.length - 6) / m_cbelem : 0;
        final int count = (int) Math.min(m_nelems, available);

        for (int i = 0; i < count; i++)
        {
            // The buffer spans the whole element so the stream stays on element boundaries when
            // the size exceeds 8; only the first 8 bytes are decoded.
            temp = new byte[(int)m_cbelem];
            stream.read(temp, 0, (int)m_cbelem);
            final int x = BitConverterSupport.toInt32(temp, 0);
            final int y = BitConverterSupport.toInt32(temp, 4);

            // Integer coordinates become float point coordinates.
            m_coords.add(new PointFSupport(x, y));
        }
    }
}
