/*
 * Keeps a record's property table and moves it between stream and memory. Reading clears the table
 * and refills it from the byte count in the record header. Writing stores the number of properties
 * with id below 10000 as the header instance, then writes the table. Lookups return a numeric or
 * byte-array value by key, and clone builds a new record holding the same entries.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtSecondaryFOPT extends BaseEscherRecord
{
    private msofbtRGFOPTE m_prop = new msofbtRGFOPTE();

    msofbtRGFOPTE getProperties() throws Exception
    {
        return m_prop;
    }

    msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception
    {
        m_prop = value;
        return value;
    }

    MsofbtSecondaryFOPT(WordDocument doc) throws Exception
    {
        super(MSOFBT.msofbtSecondaryFOPT, (short)3,doc);
    }

    @Override protected void readRecordData(StreamSupport stream) throws Exception
    {
        // Clearing first keeps entries from an earlier read out of the table when a record object
        // is read again.
        m_prop.clear();
        m_prop.read(stream,getHeader().getLength());

    }

    @Override protected void writeRecordData(StreamSupport stream) throws Exception
    {
        getHeader().setInstance(countInstanceValue());
        m_prop.write(stream);
    }

    @Override public BaseEscherRecord clone()
    {
        try
        {
            MsofbtSecondaryFOPT options = new MsofbtSecondaryFOPT(m_doc);
			for(FOPTEBase fopteBase : m_prop.getValues()){
				options.m_prop.add(fopteBase);
			}
            options.m_doc = m_doc;
            return options;
        }
        catch (Exception e)
        {
            // Any failure while building the copy yields null instead of an exception.
            return null;
        }
    }

    @Override void close() throws Exception
    {
        super.close();
        if (m_prop != null)
        {
            m_prop.clear();
            m_prop = null;
        }
    }

    public long getPropertyValue(int key) throws Exception
    {
        if (getProperties().containsKey(key))
        {
            FOPTEBid fbValue =
                ObjectSupport.<FOPTEBid>instanceOf(getProperties().get(key), FOPTEBid.class);
            if (fbValue != null)
            {
                return fbValue.getValue();
            }
        }
        // Returned both for missing keys and for entries the helper does not give back as
        // FOPTEBid, so callers cannot tell these cases apart from a stored 0xffffffff.
        return 0xffffffffL;
    }

    public byte[] getComplexPropValue(int key) throws Exception
    {
        if (getProperties().containsKey(key))
        {
            // Plain cast: a key holding an entry of another kind throws ClassCastException rather
            // than returning null.
            FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(key);
            return complexVal.getValue();
        }
        return null;
    }

    // Counts the properties whose id is below 10000; used as the record instance.
    private int countInstanceValue() throws Exception
    {
        // Example: entries with ids 4, 385 and 10001 give 2.
        int retValue = 0;
		for(Object element : m_prop.getValues()){
            FOPTEBase fopte;
            fopte = ObjectSupport.<FOPTEBase>instanceOf(element, FOPTEBase.class);
            if (fopte.getId() < 10000) retValue++;
        }
        return retValue;
    }
}
