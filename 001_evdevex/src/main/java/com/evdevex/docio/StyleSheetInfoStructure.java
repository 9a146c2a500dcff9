/*
 * Holds a fixed-size header of ten unsigned 16-bit values that describe a style sheet, reads it
 * from a byte array and writes it back at a given offset. parse and save walk the fields in the
 * same order, passing the offset through a RefSupport holder so that each helper call moves it on
 * to the next field. The three-element array sits between the sixth field and the last one. parse
 * reads the final value only when two bytes remain, but save always writes all ten values and
 * reports DEF_RECORD_SIZE, so a short record comes back out at full length.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.RefSupport;

import java.lang.reflect.Array;

class StyleSheetInfoStructure extends DataStructure
{
    /**
     * Bit index passed to BaseWordRecord.getBit and setBit on m_usOptions for the
     * style-names-written flag.
     */
    private static final int DEF_BIT_STYLE_NAMES_WRITTEN = 0;
    /**
     * Ten 16-bit values at two bytes each: six scalar fields, three array entries and m_ftcBi, so
     * 6 + 3 + 1 = 10 values times 2 bytes = 20.
     */
    private static final int DEF_RECORD_SIZE = 20;
	
	private int m_usStylesCount;
	
	private int m_usSTDBaseLength;
	
	/**
	 * Starts at 1, so a structure that is saved without being parsed writes 1 for the options
	 * word.
	 */
	private int m_usOptions = 1;
	
	private int m_usStiMaxWhenSaved;
	
	private int m_usISTDMaxFixedWhenSaved;
	
	private int m_usBuiltInNamesVersion = 4;
	
	/**
	 * Always three entries: the constructor allocates three, setStandardChpStsh rejects any other
	 * length, and parse and save loop over its length.
	 */
	private int[] m_arrStandardChpStsh;
	
	private int m_ftcBi;
	
	StyleSheetInfoStructure()
	{
		try
		{
			// parse fills this array in place rather than replacing it, so it must exist before
			// the first parse.
			m_arrStandardChpStsh = new int[3];
		}
		catch(Exception e)
		{
		}
	}
	
	int getStylesCount() throws Exception
	{
		return m_usStylesCount;
	}
	
	int setStylesCount( int value) throws Exception
	{
		return m_usStylesCount = value;
	}
	
	int getSTDBaseLength() throws Exception
	{
		return m_usSTDBaseLength;
	}
	
	int setSTDBaseLength( int value) throws Exception
	{
		return m_usSTDBaseLength = value;
	}
	
	boolean getIsStdStyleNamesWritten() throws Exception
	{
		return BaseWordRecord.getBit(m_usOptions, DEF_BIT_STYLE_NAMES_WRITTEN);
	}
	
	boolean setIsStdStyleNamesWritten( boolean value) throws Exception
	{
		// Masking to 0xffff keeps the options word in the unsigned 16-bit range that save writes
		// it as.
		m_usOptions = BaseWordRecord.setBit(m_usOptions, DEF_BIT_STYLE_NAMES_WRITTEN, value) & 0xffff;
		return value;
	}
	
	int getOptions() throws Exception
	{
		return m_usOptions;
	}
	
	int getStiMaxWhenSaved() throws Exception
	{
		return m_usStiMaxWhenSaved;
	}
	
	int setStiMaxWhenSaved( int value) throws Exception
	{
		return m_usStiMaxWhenSaved = value;
	}
	
	int getISTDMaxFixedWhenSaved() throws Exception
	{
		return m_usISTDMaxFixedWhenSaved;
	}
	
	int setISTDMaxFixedWhenSaved( int value) throws Exception
	{
		return m_usISTDMaxFixedWhenSaved = value;
	}
	
	int getBuiltInNamesVersion() throws Exception
	{
		return m_usBuiltInNamesVersion;
	}
	
	int setBuiltInNamesVersion( int value) throws Exception
	{
		return m_usBuiltInNamesVersion = value;
	}
	
	/**
	 * Returns the stored array itself, so writing into it changes what the next save writes.
	 */
	int[] getStandardChpStsh() throws Exception
	{
		return m_arrStandardChpStsh;
	}
	
	int[] setStandardChpStsh( int[] value) throws Exception
	{
		// A null or wrong-length array would break the fixed three-value layout that parse and
		// save rely on, so it is rejected before being stored; an accepted array reference is kept
		// as given.
		if(value == null || Array.getLength(value) != 3)
			throw new ArgumentException("Trying to set wrong StandardChpStsh");
		return m_arrStandardChpStsh = value;
	}
	
	int getFtcBi() throws Exception
	{
		return m_ftcBi;
	}
	
	int setFtcBi( int value) throws Exception
	{
		return m_ftcBi = value;
	}
	
	@Override
	int getLength() throws Exception
	{
		return DEF_RECORD_SIZE;
	}
	
	@Override
	void parse( byte[] arrData,  int iOffset) throws Exception
	{
		// readUInt16 takes the offset through a holder, and copying the value back after each call
		// is what moves iOffset past the field just read.
		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usStylesCount = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usSTDBaseLength = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usOptions = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usStiMaxWhenSaved = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usISTDMaxFixedWhenSaved = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		m_usBuiltInNamesVersion = readUInt16(arrData, iOffset_ref);
		iOffset = iOffset_ref.getValue();
		
		// Reads three consecutive values into the existing array; for a record starting at offset
		// 0 they come from bytes 12 to 17.
		for(int i = 0; i < m_arrStandardChpStsh.length; i++)
		{
			iOffset_ref = new RefSupport<Integer>(iOffset);
			m_arrStandardChpStsh[i] = readUInt16(arrData, iOffset_ref);
			iOffset = iOffset_ref.getValue();
		}
		
		// The last value needs bytes iOffset and iOffset+1. For a record starting at 0, iOffset is
		// 18 here, so a 19-byte array skips the read and m_ftcBi keeps its earlier value (0 on a
		// new object).
		if(Array.getLength(arrData) > iOffset + 1)
		{
			iOffset_ref = new RefSupport<Integer>(iOffset);
			m_ftcBi = readUInt16(arrData, iOffset_ref);
			iOffset = iOffset_ref.getValue();
		}
	}
	
	@Override
	int save( byte[] arrData,  int iOffset) throws Exception
	{
		// Writes the fields in the same order parse reads them, so the two stay in step; arrData
		// must have 20 bytes free from iOffset.
		RefSupport<Integer> iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usStylesCount);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usSTDBaseLength);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usOptions);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usStiMaxWhenSaved);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usISTDMaxFixedWhenSaved);
		iOffset = iOffset_ref.getValue();
		
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_usBuiltInNamesVersion);
		iOffset = iOffset_ref.getValue();
		
		for(int i = 0; i < m_arrStandardChpStsh.length; i++)
		{
			iOffset_ref = new RefSupport<Integer>(iOffset);
			writeUInt16(arrData, iOffset_ref, m_arrStandardChpStsh[i]);
			iOffset = iOffset_ref.getValue();
		}
		
		// Written unconditionally, unlike in parse.
		iOffset_ref = new RefSupport<Integer>(iOffset);
		writeUInt16(arrData, iOffset_ref, m_ftcBi);
		iOffset = iOffset_ref.getValue();
		
		// Returns the fixed size rather than the distance iOffset moved, and callers advance by
		// this.
		return DEF_RECORD_SIZE;
	}
}
