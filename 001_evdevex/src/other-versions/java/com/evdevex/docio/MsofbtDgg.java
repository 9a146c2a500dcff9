/*
 * Drawing group record holding document-wide shape bookkeeping: the highest shape id, the total
 * shape count, the drawing count and a list of FIDCL entries. Its body is four 32-bit integers
 * followed by the FIDCL entries. The second integer stores the entry count plus one, which
 * readRecordData and writeRecordData convert in opposite directions. The constructor starts with
 * an empty list and a shape count of 1.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtDgg extends BaseEscherRecord implements Cloneable
{
    /**
     * Gets drawing count.
     */
    int getDrawingCount() throws Exception
    {
        return m_drawingCount;
    }

    int setDrawingCount(int value) throws Exception
    {
        m_drawingCount = value;
        return value;
    }

    private int m_drawingCount;

    /**
     * Gets collection of file id and cluster id pairs
     */
    ListSupport<FIDCL> getFidcls() throws Exception
    {
        // Returns the live list, so callers add or remove entries directly and the next write
        // picks up the change.
        return m_filCls;
    }

    private ListSupport<FIDCL> m_filCls;

    /**
     * Gets the count of shapes, including partriarch shape of all other shape groups
     */
    int getShapeCount() throws Exception
    {
        return m_shapeCount;
    }

    int setShapeCount(int value) throws Exception
    {
        m_shapeCount = value;

        return value;
    }

    private int m_shapeCount;

    /**
     * Gets the max shape ID used so far
     */
    int getSpidMax() throws Exception
    {
        return m_spidMax;
    }

    int setSpidMax(int value) throws Exception
    {
        m_spidMax = value;

        return value;
    }

    private int m_spidMax;

    /**
     * Creates an instance
     */
  
    MsofbtDgg(WordDocument doc) throws Exception
    {
        super(MSOFBT.msofbtDgg,0,doc);
        m_filCls = new ListSupport<FIDCL>(FIDCL.class);
        m_shapeCount = 1;
    }

    /**
     * To read data from source stream
     * 
     * @param stream Stream
     */
    @Override
    protected  void readRecordData(StreamSupport stream) throws Exception
    {
        m_spidMax = readInt32(stream);

        //The stored cidcl is one more than the count of fidcls
        int fidclCount = readInt32(stream) - 1;

        m_shapeCount = readInt32(stream);
        m_drawingCount = readInt32(stream);

        // Entries are appended to m_filCls; a stored value of 3 makes two FIDCL reads, and a
        // stored value of 0 or 1 gives a count of -1 or 0, so none are read.
        for(int i = 0; i < fidclCount; ++i)
            m_filCls.add(new FIDCL(stream));
    }

    /**
     * To write data to target stream.
     * 
     * @param stream Stream
     */
    @Override
    protected  void writeRecordData(StreamSupport stream) throws Exception
    {
        writeInt32(stream, m_spidMax);

        // With two FIDCL entries this writes 3, the inverse of the subtraction in readRecordData.
        writeInt32(stream, m_filCls.getCount() + 1); //cidcl

        writeInt32(stream, m_shapeCount);
        writeInt32(stream, m_drawingCount);

        for(int i = 0; i < m_filCls.getCount(); ++i)
        {
            FIDCL fidcl = m_filCls.get(i);
            fidcl.write(stream);
        }
    }

    @Override
     public BaseEscherRecord clone()
    {
        try
        {
        MsofbtDgg dgg = (MsofbtDgg)super.clone();

        // The clone gets a new list holding the same FIDCL objects, so a change to an entry's
        // fields shows in both records, while adding or removing entries does not.
        dgg.m_filCls = new ListSupport<FIDCL>(FIDCL.class, m_filCls.getCount());

        for(int i = 0, cnt = m_filCls.getCount(); i < cnt; i++)
            dgg.m_filCls.add(m_filCls.get(i));
        dgg.m_doc = m_doc;
        return dgg;}
        catch (Exception e) {
            
        }
        return null;
        
    }
}
