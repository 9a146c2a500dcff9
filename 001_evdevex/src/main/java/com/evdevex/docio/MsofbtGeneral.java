/*
 * Keeps a record body as an uninterpreted byte array. Reading takes exactly the header's length in
 * bytes, and writing emits the array unchanged, so the contents survive a read and write round
 * trip.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class MsofbtGeneral extends BaseEscherRecord
{
    private byte[] m_data;

    byte[] getData() throws Exception
    {
        return m_data;
    }

    byte[] setData(byte[] value) throws Exception
    {
        m_data = value;
return value;
    }

    
    MsofbtGeneral(WordDocument doc) throws Exception
    {
         super( doc);
    }

    @Override
    protected  void readRecordData(StreamSupport stream) throws Exception 
    {
        int length = getHeader().getLength();
        long remaining = stream.getLength() - stream.getPosition();

        // A negative length, or one past the end of the stream, is rejected before allocating: at
        // position 95 in a 100-byte stream, a length of 10 exceeds the 5 remaining bytes and
        // throws.
        if(length < 0 || length > remaining)
            throw new Exception("Invalid record length.");

        m_data = new byte[length];

        stream.read(m_data, 0, length);
    }

    @Override
    protected  void writeRecordData(StreamSupport stream) throws Exception
    {
        // Writes the whole array, so m_data must be set before writing.
        stream.write(m_data, 0, Array.getLength(m_data));
    }

    @Override
     public BaseEscherRecord clone()
    {
        try
        {
        MsofbtGeneral genData = new MsofbtGeneral(m_doc);

        // The clone gets its own copy of the bytes, so editing one record's data does not affect
        // the other.
        genData.m_data = new byte[Array.getLength(m_data)];

        ArraySupport.copyTo(m_data,genData.m_data, 0);

        genData.setHeader(getHeader().clone());

        genData.m_doc = m_doc;
           return genData;
        }catch (Exception e) {
            return null;
        }
        
    }

    @Override
     void close() throws Exception
    {
        super.close();

        m_data = null;
    }
}
