/*
 * Models a shape record whose data is a 32-bit shape id followed by a 32-bit flag word, while the
 * shape type lives in the record header's instance field rather than in the data. Each pair of
 * flag accessors reads or rewrites one bit of the flag word through the base class's
 * mask-and-shift helpers. Reading and writing use the same id-then-flags order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class MsofbtSp extends BaseEscherRecord implements Cloneable
{
    private int m_shapeId;
    /**
     * Bit layout, low to high: 0 group, 1 child, 2 patriarch, 3 deleted, 4 OLE, 5 has master, 6
     * horizontal flip, 7 vertical flip, 8 connector, 9 has anchor, 10 background, 11 has shape
     * type property; each mask equals 1 shifted left by its shift count, e.g. 0x200 with 9.
     */
    private int m_shapeFlags;
	
	boolean getIsGroup() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x01, 0x00) == 1;
	}
	
	boolean setIsGroup(boolean value) throws Exception {
	    // The boolean becomes 1 or 0 before it is placed at the bit this mask and shift select.
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x01, 0x00, (value ? 1 : 0));
	    return value;
	}
	
	boolean getIsChild() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x02, 0x01) == 1;
	}

	// Set 'Child' bit.
	boolean setIsChild(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x02, 0x01, (value ? 1 : 0));
	    return value;
	}
	
	boolean getIsPatriarch() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x04, 0x02) == 1;
	}
	
	// Set 'Patriarch' bit.
	boolean setIsPatriarch(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x04, 0x02, (value ? 1 : 0));
	    return value;
	}
	
	boolean getIsDeleted() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x08, 0x03) == 1;
	}
	
	// Set 'Deleted' bit.
	boolean setIsDeleted(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x08, 0x03, (value ? 1 : 0));
	    return value;
	}
	
	boolean getIsOle() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x10, 0x04) == 1;
	}

	// Set 'Ole' bit.
	boolean setIsOle(boolean value)throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x10, 0x04, (value ? 1 : 0));
	    return value;
	}

	boolean getHasMaster() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x20, 0x05) == 1;
	}
	
	// Set 'Has Master' bit.
	boolean setHasMaster(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x20, 0x05, (value ? 1 : 0));
	    return value;
	}
		
	boolean getIsFlippedHor() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x40, 0x06) == 1;
	}

	boolean setIsFlippedHor(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x40, 0x06, (value ? 1 : 0));
	    return value;
	}
	
	boolean getIsFlippedVert() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x80, 0x07) == 1;
	}
	
	 // Set 'IsFlippedVert' bit.
	boolean setIsFlippedVert(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x80, 0x07, (value ? 1 : 0));
	    return value;
	}	
		 
	boolean getIsConnector() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x100, 0x08) == 1;
	}
					
	// Set 'Connector' bit.
	boolean setIsConnector(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x100, 0x08, (value ? 1 : 0));
	    return value;
	}

	boolean getHasAnchor() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x200, 0x09) == 1;
	}

	// Set 'Has anchor' bit.
	boolean setHasAnchor(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x200, 0x09, (value ? 1 : 0));
	    return value;
	}
	boolean getIsBackground() throws Exception {   
	    // From here on the shift is written in decimal; 10 and 11 equal 0x0A and 0x0B, matching
	    // masks 0x400 and 0x800.
	    return getBitsByMask(m_shapeFlags, 0x400, 10) == 1;
	}
			
	// Set 'Background' bit.
	boolean setIsBackground(boolean value) throws Exception 
	{   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x400, 10, (value ? 1 : 0));
	    return value;
	}
	
	boolean getHasShapeTypeProperty() throws Exception {   
	    return getBitsByMask(m_shapeFlags, 0x800, 11) == 1;
	}
	
	// Set 'Has shape  type property' bit.
	boolean setHasShapeTypeProperty(boolean value) throws Exception {   
	    m_shapeFlags = setBitsByMask(m_shapeFlags, 0x800, 11, (value ? 1 : 0));
	    return value;
	}

	int getShapeId() throws Exception
	{
	    return m_shapeId;
	}
	
	/**
	 * No range check: any int is accepted as the shape id.
	 */
	int setShapeId(int value) throws Exception
	{
	    m_shapeId = value;
	    return value;
	}

	EscherShapeType getShapeType() throws Exception
	{
		// Decoded from the header's instance on every call; nothing is cached in this record.
		return EscherShapeType.valueOf(getHeader().getInstance());
	}

	EscherShapeType setShapeType(EscherShapeType value) throws Exception
	{
	    // Stored only in the header instance; writeRecordData does not write it.
	    getHeader().setInstance(value.getEnumValue());
	    return value;
	}
	
	MsofbtSp(WordDocument doc) throws Exception
	{
	    super(MSOFBT.msofbtSp, (short)2,doc);
	}
	
	@Override protected void readRecordData(StreamSupport stream) throws Exception {
	    // Order must match writeRecordData: id first, then the flag word.
	    m_shapeId = readInt32(stream);
	    m_shapeFlags = readInt32(stream);
	}
	
	@Override protected void writeRecordData(StreamSupport stream) throws Exception
	{
	    writeInt32(stream, m_shapeId);	    
	    writeInt32(stream, m_shapeFlags);
	}

	@Override public BaseEscherRecord clone()
	{ 
		try 
		{ 
			// The copy comes from the base clone; only the document reference is reassigned here,
			// and any exception gives null.
			MsofbtSp shape = (MsofbtSp)super.clone(); 
			shape.m_doc = m_doc; 
			return shape; 
		} 
		catch (Exception ex) 
		{ 
			return null; 
		} 
	}
}
