/*
 * Drawing record: the drawing id lives in the header's instance field, while the body holds the
 * shape count followed by the last shape id, each as a 32-bit integer. The constructor starts with
 * instance 0 and a shape count of 1. MsofbtDgContainer.initWriting overwrites both body fields
 * from the shapes actually present.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtDg extends BaseEscherRecord implements Cloneable
{
    /**
     * Gets drawing id
     */
   

    int getDrawingId() throws Exception
    {
        // Not stored in the body; reads and writes go straight to the header instance.
        return getHeader().getInstance();
    }

    int setDrawingId(int value) throws Exception
    {
        getHeader().setInstance(value);
        return value;
    }

    /**
     * Gets shape count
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
     * Gets last spid
     */
    int getSpidLast() throws Exception
    {
        return m_spidLast;
    }

    int setSpidLast(int value) throws Exception
    {
        m_spidLast = value;

        return value;
    }

    private int m_spidLast;

    /**
     * Initializes a new instance
     */
    MsofbtDg(WordDocument doc) throws Exception
    {
        super(MSOFBT.msofbtDg,0,doc);
        m_shapeCount = 1;
    }

    /**
     * To read data from source stream
     * @param stream Stream
     */
    @Override
    protected  void readRecordData(StreamSupport stream) throws Exception
    {
        // Field order matters: shape count first, then last spid, mirrored exactly in
        // writeRecordData.
        m_shapeCount = readInt32(stream);
        m_spidLast = readInt32(stream);
    }

    /**
     * To write data to target stream.
     * @param stream Stream
     */
    @Override
    protected  void writeRecordData(StreamSupport stream) throws Exception
    {
        writeInt32(stream, m_shapeCount);
        writeInt32(stream, m_spidLast);
    }

    /**
     * Returns a copy of escher record instance
     */
    @Override
     public BaseEscherRecord clone()
    {
        try{
        // The copy comes from super.clone, with the document reference reassigned; null is
        // returned if cloning throws.
        MsofbtDg e = (MsofbtDg)super.clone();
        e.m_doc = m_doc;
          return e;
        }
        catch (Exception ex) {
            
        }
        return null;
       
    }
    
}
