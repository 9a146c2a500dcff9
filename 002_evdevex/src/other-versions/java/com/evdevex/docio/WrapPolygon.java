/*
 * Holds the vertex list of a wrap polygon and an edited flag kept in bit 0 of a flag byte; clone
 * copies every vertex into a new list, and close empties the list and drops it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;

class WrapPolygon
{
    private byte m_bFlags;

    boolean getEdited() throws Exception
    {
        return (m_bFlags & 0x0001) != 0;
    }

    boolean setEdited(boolean value) throws Exception
    {
        // 0xFE clears bit 0 before the new value is ORed in, and the higher bits are kept.
        m_bFlags = (byte)((m_bFlags & 0xFE) | (value == true?1:0));
        return value;
    }

    ListSupport<PointFSupport> getVertices() throws Exception
    {
        return m_vertices;
    }

    ListSupport<PointFSupport> setVertices(ListSupport<PointFSupport> value) throws Exception
    {
        m_vertices = value;
        return value;
    }

    /**
     * The list starts out empty, so getVertices returns non-null until close or setVertices(null).
     */
    private ListSupport<PointFSupport> m_vertices = new ListSupport(PointFSupport.class);

    WrapPolygon() throws Exception
    {

    }

    public WrapPolygon clone()
    {
        try
        {
            WrapPolygon newWrapPolygon = new WrapPolygon();
            // If the source list is null, the clone keeps its own empty default list rather than
            // null.
            if (this.getVertices() != null)
            {
                newWrapPolygon.setVertices(new ListSupport(PointFSupport.class));
                for(Object vertice : this.getVertices())
                {
                    PointFSupport pos = (PointFSupport)vertice;
                    PointFSupport clonePos = new PointFSupport(pos.getX(), pos.getY());
                    // Each point is rebuilt from its X and Y, so the clone shares no point objects
                    // with this polygon.
                    newWrapPolygon.getVertices().add(clonePos.clone());
                }
            }
            return newWrapPolygon;
        }
        catch (Exception e)
        {
        }
        // Any exception thrown while copying makes clone return null.
        return null;
    }

    void close() throws Exception
    {
        if (m_vertices != null)
        {
            m_vertices.clear();
            m_vertices = null;
        }
    }
}
