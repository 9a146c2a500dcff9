/*
 * Holds a text-wrap polygon as a list of float points plus a flag byte whose lowest bit marks it
 * as edited. Cloning rebuilds each vertex, comparison checks the flag then the vertices, and text
 * output puts the flag before the coordinates, with WrapPolygonVertices doing coordinate work.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Iterator;

class WrapPolygon {

    private byte m_bFlags;

    boolean getEdited() throws Exception {
        return (m_bFlags & 0x01) != 0;
    }

    boolean setEdited(boolean value) throws Exception {
        // Masking with 0xfe clears only bit 0 before setting it, e.g. flags 0x06 with true become
        // 0x07, with false stay 0x06.
        m_bFlags = (byte) ((m_bFlags & 0xfe) | (value ? 0x01 : 0));
        return value;
    }

    private ListSupport<PointFSupport> m_vertices;

    ListSupport<PointFSupport> getVertices() throws Exception {
        return m_vertices;
    }

    ListSupport<PointFSupport> setVertices(ListSupport<PointFSupport> value) throws Exception {
        m_vertices = value;
        return value;
    }

    WrapPolygon() throws Exception {
        m_vertices = new ListSupport<PointFSupport>(PointFSupport.class);
    }

    /**
     * Vertices become new points from their coordinates, so editing the copy leaves the source
     * intact; a null source list gives the constructor's empty list, and any exception gives null.
     */
    public WrapPolygon clone() {
        try {
            WrapPolygon wrapPolygon = new WrapPolygon();
            if (getVertices() != null) {
                wrapPolygon.setVertices(new ListSupport<PointFSupport>(PointFSupport.class));
                Iterator iterator = getVertices().iterator();
                while (iterator.hasNext()) {
                    Object pointObj = iterator.next();
                    PointFSupport point = (PointFSupport) pointObj;
                    PointFSupport newPoint = new PointFSupport(point.getX(), point.getY());
                    wrapPolygon.getVertices().add(newPoint.clone());
                }
            }
            return wrapPolygon;
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Compares the edited flag and the vertices, in order, with those of the given polygon.
     */
    boolean compare(WrapPolygon wrapPolygon) throws Exception {
        // A null argument throws NullPointerException here.
        if (getEdited() != wrapPolygon.getEdited())
            return false;
        return WrapPolygonVertices.compareCoords(getVertices(), wrapPolygon.getVertices());
    }

    /**
     * The edited flag (1 or 0) and ';', then each vertex as "x,y;".
     */
    StringBuilderSupport getAsString() throws Exception {
        StringBuilderSupport builder = new StringBuilderSupport();
        builder.append(StringSupport.concat(getEdited() ? "1" : "0", ";"));
        builder.append(WrapPolygonVertices.getCoordsAsString(getVertices()));
        return builder;
    }

    /**
     * Clearing before dropping the reference also empties the list for any other holder of it.
     */
    void close() throws Exception {
        if (m_vertices != null) {
            m_vertices.clear();
            m_vertices = null;
        }
    }
}
