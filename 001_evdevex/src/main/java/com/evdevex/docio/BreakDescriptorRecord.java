/*
 * Wraps a BreakDescriptorStructure and exposes its fields and the five flag bits of its options
 * byte under descriptive names, reporting a fixed record length of six bytes. Each constructor
 * first creates the structure and only then calls a parse overload inherited from BaseWordRecord,
 * so the structure exists before any bytes reach it. getUnderlyingStructure hands that same
 * structure to the base class. All getters and setters read and write the structure directly, so a
 * record and its structure always show the same values.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class BreakDescriptorRecord extends BaseWordRecord
{
    /**
     * Bit positions inside the options byte, counted from the least significant bit and passed to
     * getBit and setBit.
     */
    private static final int DEF_BIT_TABLE_BREAK = 0;
    
    private static final int DEF_BIT_COLUMN_BREAK = 1;
    
    private static final int DEF_BIT_MARKED = 2;
    
    private static final int DEF_BIT_LIMIT_VALID = 3;
    
    private static final int DEF_BIT_TEXT_OVERFLOW = 4;
    
    static final int DEF_RECORD_SIZE = 6;
    
    /**
     * Created in every constructor before parsing; every accessor dereferences it.
     */
    private BreakDescriptorStructure m_field;
    
    /**
     * Returns the structure's ipgd, which the structure's own parse and save do not touch, so it
     * holds only what setPageDescriptorIndex stored.
     */
    short getPageDescriptorIndex() throws Exception
    {
    	return m_field.ipgd;
    }
    
    short setPageDescriptorIndex( short value) throws Exception
    {
    	m_field.ipgd = value;
    	return  value;
    }

    short getitxbxs() throws Exception
    {
    	return m_field.itxbxs;
    }
    
    short setitxbxs( short value) throws Exception
    {
    	m_field.itxbxs = value;
    	return  value;
    }
    short getCharPosNumber() throws Exception
    {
        return m_field.dcpDepend;
    }
    
    short setCharPosNumber( short value) throws Exception
    {
        m_field.dcpDepend = value;
        return  value;
    }
    
    /**
     * Returns the options byte widened with its sign, so 0x90 reads as -112; flag bits 0 to 4 come
     * out the same either way.
     */
    int getOptions() throws Exception
    {
    	return m_field.Options;
    }
    
    byte getColumnIndex() throws Exception
    {
        return m_field.iCol;
    }
    
    byte setColumnIndex( byte value) throws Exception
    {
        m_field.iCol = value;
        return  value;
    }
    
    boolean getIsTableBreak() throws Exception
    {
    	return getBit(getOptions(), DEF_BIT_TABLE_BREAK);
    }
    
    boolean setIsTableBreak( boolean value) throws Exception
    {
    	// The byte is widened unsigned before setBit and narrowed back afterwards, so only the
    	// chosen bit can change.
    	m_field.Options = (byte)(setBit(Byte.toUnsignedInt( m_field.Options), DEF_BIT_TABLE_BREAK, value));
    	return  value;
    }
    
    boolean getIsColumnBreak() throws Exception
    {
    	return getBit(getOptions(), DEF_BIT_COLUMN_BREAK);
    }
    
    boolean setIsColumnBreak( boolean value) throws Exception
    {
    	m_field.Options = (byte)(setBit(Byte.toUnsignedInt( m_field.Options), DEF_BIT_COLUMN_BREAK, value));
    	return  value;
    }
    
    boolean getIsMarked() throws Exception
    {
    	return getBit(getOptions(), DEF_BIT_MARKED);
    }
    
    boolean setIsMarked( boolean value) throws Exception
    {
    	m_field.Options = (byte)(setBit(Byte.toUnsignedInt( m_field.Options), DEF_BIT_MARKED, value));
    	return  value;
    }
    
    boolean getIsLimitValid() throws Exception
    {
    	return getBit(getOptions(), DEF_BIT_LIMIT_VALID);
    }
    
    boolean setIsLimitValid( boolean value) throws Exception
    {
    	m_field.Options = (byte)(setBit(Byte.toUnsignedInt( m_field.Options), DEF_BIT_LIMIT_VALID, value));
    	return  value;
    }
    
    boolean getIsTextOverflow() throws Exception
    {
    	return getBit(getOptions(), DEF_BIT_TEXT_OVERFLOW);
    }
    
    boolean setIsTextOverflow( boolean value) throws Exception
    {
    	m_field.Options = (byte)(setBit(Byte.toUnsignedInt( m_field.Options), DEF_BIT_TEXT_OVERFLOW, value));
    	return  value;
    }
    
    @Override
    protected DataStructure getUnderlyingStructure() throws Exception 
    {
        return m_field;
    }
    
    @Override
    int getLength() throws Exception
    {
    	// Always six, the size of the structure's serialized layout, whatever the field values
    	// are.
    	return DEF_RECORD_SIZE;
    }
    
    BreakDescriptorRecord() throws Exception
    {
    	
    	// Any exception from creating the structure is caught here, before parsing begins.
    	try
        {    
        	m_field = new BreakDescriptorStructure();
        }
        catch(Exception e)
        {
        }
    }
    
    BreakDescriptorRecord(byte[] data) throws Exception
    {
    	
    	try
        {    
        	m_field = new BreakDescriptorStructure();
        }
        catch(Exception e)
        {
        }
        
        parse(data);
    }
    
    BreakDescriptorRecord(byte[] arrData, int iOffset) throws Exception
    {
    	
        try
        {    
        	m_field = new BreakDescriptorStructure();
        }
        catch(Exception e)
        {
        }
        
        // Unlike the other constructors, this one passes no count; parseBytes starts at iOffset.
        this.parseBytes(arrData, iOffset);
	}
    
    BreakDescriptorRecord(byte[] arrData, int iOffset, int iCount) throws Exception
    {
    	
    	try
        {    
        	m_field = new BreakDescriptorStructure();
		}
        catch(Exception e)
        {
        }
        
        this.parse(arrData, iOffset, iCount);
	}
    
    BreakDescriptorRecord(StreamSupport stream, int iCount) throws Exception
    {
    	
    	
        try
        {    
        	m_field = new BreakDescriptorStructure();
        }
        catch(Exception e)
        {
        }
        
        // Parses iCount bytes from the stream's current position.
        this.parse(stream, iCount);
    }
}
