/*
 * Exposes an OPT record's values, which are stored in one msofbtRGFOPTE table keyed by property
 * id. Typed getters and setters all go through getPropertyValue and setPropertyValue, where
 * 0xFFFFFFFF means the key is absent, and each getter turns that into its own default. fPrint
 * packs paired flags: a high "use" bit says whether its matching low bit counts. readRecordData
 * refills the table from a stream, and writeRecordData sets the header instance from the table
 * before writing it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtOPT extends BaseEscherRecord
{
    
    public static final int DEF_PIB_ID = 0x0104;
    
    public static final int DEF_PIBFLAGS_ID = 0x0106;
    
    public static final int DEF_TXID = 0x0080;

    
    public static final int DEF_WRAP_REXT = 0x85;

    
    /**
     * Returned by the left and right distance getters when their property is unset; top and bottom
     * fall back to 0 instead.
     */
    static final long DEF_WRAP_DIST = 114300;


    private LineStyleBooleanProperties m_lineProps;

    
    /**
     * Built from the current table on the first call and cached, so later calls return the same
     * object.
     */
    LineStyleBooleanProperties getLineProperties() throws Exception
    {
        if(m_lineProps == null)
            m_lineProps = new LineStyleBooleanProperties(m_prop, FOPTELineStyle.lineStyleBooleanProperties.getEnumValue());
        return m_lineProps;
    }

    private WrapPolygonVertices m_wrapPolygonVetrices;

    
    WrapPolygonVertices getWrapPolygonVertices() throws Exception
    {
        if(m_wrapPolygonVetrices == null)
            m_wrapPolygonVetrices = new WrapPolygonVertices(m_prop, FOPTEGroupShape.pWrapPolygonVertices.getEnumValue());
        return m_wrapPolygonVetrices;
    }


    /**
     * Returns null when DEF_PIB_ID is not in the table.
     */
    FOPTEBid getPib() throws Exception
    {
        if(m_prop.containsKey(DEF_PIB_ID))
            return (FOPTEBid)ObjectSupport.instanceOf(m_prop.get(DEF_PIB_ID), FOPTEBid.class);
        else
            return null;
    }

    FOPTEBid getTxid() throws Exception
    {
        FOPTEBid fopteBid = null;

        if(m_prop.containsKey(DEF_TXID))
            fopteBid = (FOPTEBid)ObjectSupport.instanceOf(m_prop.get(DEF_TXID), FOPTEBid.class);

        return fopteBid;
    }



    private msofbtRGFOPTE m_prop;

    msofbtRGFOPTE getProperties() throws Exception
    {
        return m_prop;
    }
    /**
     * Replaces the table, but leaves the cached line and wrap objects in place.
     */
    msofbtRGFOPTE setProperties(msofbtRGFOPTE value) throws Exception
    {
        m_prop = value;
return value;
    }

     long getLayoutInTableCell() throws Exception
    {
        return getPropertyValue(FOPTEGroupShape.fPrint.getEnumValue());
    }
     long setLayoutInTableCell(long value) throws Exception
    {
        setPropertyValue(FOPTEGroupShape.fPrint.getEnumValue(), value);
        return value;
        
    }

        boolean getAllowInTableCell() throws Exception
    {
        // With fPrint absent, or bit 31 clear, the result is true. For example, 0x80000000 has bit
        // 31 set and bit 15 clear, so it gives false.
        if(getLayoutInTableCell() != 0xFFFFFFFFL)
        {
            boolean useLayoutInCell = ((getLayoutInTableCell() & 0x80000000L) >> 31) != 0;
            if(useLayoutInCell)
                return ((getLayoutInTableCell() & 0x8000L) >> 15) != 0;
        }
        //default value is true
        return true;
    }

      boolean getAllowOverlap() throws Exception
    {
        if(getLayoutInTableCell() != 0xFFFFFFFFL)
        {
            // Bit 25 says whether bit 9 is meaningful.
            boolean useAllowOverLap = ((getLayoutInTableCell() & 0x2000000L) >> 25) != 0;
            if(useAllowOverLap)
                return ((getLayoutInTableCell() & 0x200L) >> 9) != 0;
        }
        //default value is true
        return true;
    }

    
     boolean setAllowOverlap(boolean value) throws Exception
    {
        // Starts an absent value from only the use bit, so the masks below do not work on
        // 0xFFFFFFFF.
        if(getLayoutInTableCell() == 0xFFFFFFFFL)
            setLayoutInTableCell(0x02000000L);

        setLayoutInTableCell(((getLayoutInTableCell() & 0xfdffffffL) | 0x02000000L) & 0xffffffffL);

        // Bit 9 now holds the flag. From an absent value with true, the result is 0x02000000, then
        // 0x02000200.
        setLayoutInTableCell(((getLayoutInTableCell() & 0xfffffdffL) | ((((value) ? 1 : 0)) << 9)) & 0xffffffffL);
return value;
    }

    boolean getVisible() throws Exception
    {
        if(getLayoutInTableCell() != 0xFFFFFFFFL)
        {
            // Bit 17 is the use flag for bit 1, and bit 1 set means hidden.
            boolean useLayoutInCell = ((getLayoutInTableCell() & 0x20000L) >> 17) != 0;
            if(useLayoutInCell)
                return ((getLayoutInTableCell() & 0x2L) >> 1) == 0;
        }
        //default value is true
        return true;
    }

     boolean setVisible(boolean value) throws Exception
    {
        if(getLayoutInTableCell() == 0xFFFFFFFFL)
            setLayoutInTableCell(0x20000L);

        // True clears both bits, so the getter falls back to its default of true; false sets both.
        // From an absent value with false, the result is 0x20000, then 0x20002, which reads back
        // as false.
        setLayoutInTableCell(((getLayoutInTableCell() & 0xfffdffffL) | ((((value) ? 0 : 0x20000)))) & 0xffffffffL);

        setLayoutInTableCell(((getLayoutInTableCell() & 0xfffffffdL) | ((((value) ? 0 : 0x2)))) & 0xffffffffL);
return value;
    }

    long getDistanceFromBottom() throws Exception
    {
        // An unset value reads as 0.
        long value = getPropertyValue(FOPTEGroupShape.dyWrapDistBottom.getEnumValue());

        if(value == 4294967295L)
            return 0L;

        return value;
    }
    long setDistanceFromBottom(long value) throws Exception
    {
        setPropertyValue(FOPTEGroupShape.dyWrapDistBottom.getEnumValue(), value);
        return value;
    }

    long getDistanceFromLeft() throws Exception
    {
        // An unset value reads as DEF_WRAP_DIST.
        long value = getPropertyValue(FOPTEGroupShape.dxWrapDistLeft.getEnumValue());

        if(value == 4294967295L)
            return DEF_WRAP_DIST;

        return value;
    }
    long setDistanceFromLeft(long value) throws Exception
    {
        setPropertyValue(FOPTEGroupShape.dxWrapDistLeft.getEnumValue(), value);
        return value;
    }

    /**
     * Gets distance from right
     */
    long getDistanceFromRight() throws Exception
    {
        long value = getPropertyValue(FOPTEGroupShape.dxWrapDistRight.getEnumValue());

        if(value == 4294967295L)
            return DEF_WRAP_DIST;

        return value;
    }
    long setDistanceFromRight( long value) throws Exception
    {
        setPropertyValue(FOPTEGroupShape.dxWrapDistRight.getEnumValue(), value);
        return value;
    }

    /**
     * Gets distance from top
     */
    long getDistanceFromTop() throws Exception
    {
        long value = getPropertyValue(FOPTEGroupShape.dyWrapDistTop.getEnumValue());

        if(value == 4294967295L)
            return 0;

        return value;
    }
    long setDistanceFromTop( long value) throws Exception
    {
        setPropertyValue(FOPTEGroupShape.dyWrapDistTop.getEnumValue(), value);
        return value;
    }

    /**
     * Creates an instance
     */
  
    MsofbtOPT(WordDocument doc) throws Exception
    {
        super(MSOFBT.msofbtOPT,3,doc);
        // Starts with an empty table, so every property getter returns its default until values
        // are read or set.
        m_prop = new msofbtRGFOPTE();
    }

    @Override
    protected  void readRecordData(StreamSupport stream) throws Exception
    {
        // Ensure previous contents are cleared
        m_prop.clear();
        // The header length tells the table how many bytes to read. Clearing first stops entries
        // from an earlier read from mixing with the new ones.
        m_prop.read(stream, getHeader().getLength());
    }

    @Override
    protected  void writeRecordData(StreamSupport stream) throws Exception
    {
        // Instance holds the property count and must be updated
        getHeader().setInstance(countInstanceValue());
        // Must run after the instance is updated, so the header matches the entries being written.
        m_prop.write(stream);
    }

    @Override
     public BaseEscherRecord clone()
    {
        try{
        MsofbtOPT clone = new MsofbtOPT(m_doc);

        FOPTEBase fopteBase = null;
        // Each entry is cloned, so changes to the copy do not reach this record's entries.
        for(Object enu : m_prop.getValues())
        {
            fopteBase = (FOPTEBase)enu;
            clone.m_prop.add(fopteBase.clone());
        }
        clone.m_doc = m_doc;
        return clone;}
        catch (Exception e) {
            
        }
        return null;
        
    }

    @Override
    void close() throws Exception {
        super.close();
        if(m_prop != null)
        {
            m_prop.clear();
            // After close, accessors that use the table fail with a NullPointerException, so none
            // may be called.
            m_prop = null;
        }
    }
    public long getPropertyValue( int key) throws Exception
    {
        // Returns 0xFFFFFFFF when the key is missing, or when the instanceOf check gives null.
        if(getProperties().containsKey(key))
        {
            FOPTEBid fbValue = (FOPTEBid)ObjectSupport.instanceOf(getProperties().get(key), FOPTEBid.class);

            if(fbValue != null)
                return fbValue.getValue();
        }

        return 0xFFFFFFFFL;
    }

    void setPropertyValue(int key, long value) throws Exception
    {
        // An existing entry is updated in place. A missing key gets a new FOPTEBid built with
        // false as its flag.
        if(m_prop.containsKey(key))
        {
            ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(key), FOPTEBid.class)).setValue(value);
        }
        else
        {
            m_prop.add(key, new FOPTEBid(key, false, value) );
        }
    }

    public byte[] getComplexPropValue( int key) throws Exception
    {
        if(getProperties().containsKey(key))
        {
            // The cast is unchecked, so a key that holds a simple FOPTEBid entry throws
            // ClassCastException. A missing key returns null.
            FOPTEComplex complexVal = (FOPTEComplex)getProperties().get(key);

                return complexVal.getValue();
        }

        return null;
    }

    private int countInstanceValue() throws Exception
    {
        int retValue = 0;

        // Only entries with an id below 10000 are counted. For ids 0x80, 0x104 and 10001 the count
        // is 2.
        for(Object item : m_prop.getValues())
        {
            FOPTEBase fopte =(FOPTEBase)ObjectSupport.instanceOf(item, FOPTEBase.class);

            if(fopte.getId() < 10000)
                ++retValue;
        }

        return retValue;
    }

     
}
