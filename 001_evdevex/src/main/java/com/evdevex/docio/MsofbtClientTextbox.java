/*
 * Escher record whose body is a single 32-bit text box id, read with readInt32 and written with
 * writeInt32, with no other payload.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtClientTextbox extends BaseEscherRecord implements Cloneable
{
  
    /**
     * Text box id, the only data in this record's body.
     */
    private int m_txId;

   
    int getTxid() throws Exception
    {
        return m_txId;
    }

   
    int setTxid(int value) throws Exception
    {
        m_txId = value;
return value;
    }

    
    public MsofbtClientTextbox(WordDocument doc) throws Exception
    {
        super(doc);
        getHeader().setType( MSOFBT.msofbtClientTextbox);
    }

    @Override
    protected  void readRecordData(StreamSupport stream) throws Exception
    {
        m_txId = readInt32(stream);
    }

    @Override
    protected  void writeRecordData(StreamSupport stream) throws Exception
    {
        writeInt32(stream, m_txId);
    }

    @Override
     public BaseEscherRecord clone()
    {
        try
        {
        // The copy comes from super.clone, and the document reference is then assigned explicitly;
        // any exception makes clone return null.
        MsofbtClientTextbox clientTxBx = (MsofbtClientTextbox)super.clone();
        clientTxBx.m_doc = m_doc;
           return clientTxBx;
        }
        catch (Exception e) {return null;
        }
        
    }
    
}
