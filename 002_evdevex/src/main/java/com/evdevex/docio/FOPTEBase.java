package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Represents a base class of Complex, Binary, and Boolean FOPTE.
 */
abstract class FOPTEBase extends BaseWordRecord
{
	/**
	 * The id is kept without the flag bits; subclasses OR in bit 14 from m_isBid when writing.
	 */
	private int m_id;	
	private boolean m_isBid;	
	
	int getId()throws Exception{
		return m_id;
	}
	
	int setId(int value)throws Exception{
		return m_id = value;
	}	
	
	boolean getIsBid() throws Exception {
		return m_isBid;
	}

    /** 
     * Initializes a new instance of the {@link FOPTEBase} class.
     * 
     */
    FOPTEBase(int id, boolean isBid) throws Exception{	
        m_id = id;
        m_isBid = isBid;
    }

    /** 
     * Writes to stream.
     * @param stream The stream to write to
     */
    abstract void write(StreamSupport stream) throws Exception ;
    
    /**
     * The shown subclasses return null when constructing the copy throws.
     */
    public abstract FOPTEBase clone();
    
}
