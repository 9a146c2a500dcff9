package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 DOP Version 2007 (MS Word 2007).
*/
class DOP2007
{

	///#region Fields

	/**
	 Bit flags.
	*/
	private int m_flagsA = 0x0423;

	/** 
	 Math properties.
	*/
	private DopMth m_dopMath;

	/** 
	 Reference to the base field.
	*/
	private DOPDescriptor m_dopBase;

	///#endregion

	///#region Properties

	/** 
	 Gets rmTrackFormatting.
	*/
	boolean getRMTrackFormatting()throws Exception
	{
		return (m_flagsA & 0x0001) != 0;
	}

	/** 
	 Sets rmTrackFormatting.
	*/
	boolean setRMTrackFormatting(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfffe) | (value ? 1 : 0);
		return value;
	}

	/** 
	 Gets RMTrackMoves.
	*/
	boolean getRMTrackMoves()throws Exception
	{
		return ((m_flagsA & 0x0002) >> 1) != 0;
	}

	/** 
	 Sets RMTrackMoves.
	*/
	boolean setRMTrackMoves(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfffd) | (value ? 1 : 0) << 1;
		return value;
	}

	/** 
	 Gets SSM.
	*/
	byte getSsm()throws Exception
	{
		// Bits 5-8 hold the value. With the default flags 0x0423 this returns 1.
		return (byte)((m_flagsA & 0x01e0) >> 5);
	}

	/** 
	 Sets SSM.
	*/
	byte setSsm(byte value)throws Exception
	{
		// value must be between 0 and 15. Larger values spill into bit 9 and above.
		m_flagsA = (m_flagsA & 0xfe1f) | (Byte.toUnsignedInt(value)) << 5;
		return value;
	}

	/** 
	 Gets ReadingModeInkLockDownActualPage.
	*/
	boolean getReadingModeInkLockDownActualPage()throws Exception
	{
		return ((m_flagsA & 0x0200) >> 9) != 0;
	}

	/** 
	 Sets ReadingModeInkLockDownActualPage.
	*/
	boolean setReadingModeInkLockDownActualPage(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfdff) | (value ? 1 : 0) << 9;
		return value;
	}

	/** 
	 Gets AutoCompressPictures.
	*/
	boolean getAutoCompressPictures()throws Exception
	{
		return ((m_flagsA & 0x0400) >> 10) != 0;
	}

	/** 
	 Sets AutoCompressPictures.
	*/
	boolean setAutoCompressPictures(boolean value)throws Exception
	{
		m_flagsA = (m_flagsA & 0xfbff) | (value ? 1 : 0) << 10;
		return value;
	}

	/**
	 Math properties [_dopMth]
	*/
	DopMth getDopMath()throws Exception
	{
		// Created lazily, so parse and write always have an instance.
		if (m_dopMath == null)
			m_dopMath = new DopMth();

		return m_dopMath;
	}

	///#endregion

	///#region Internal Methods

	/**
	 Constructor 
	*/
	DOP2007(DOPDescriptor dopBase)throws Exception
	{
		m_dopBase = dopBase;
	}

	/**
	 Parses the byte stream. 
	*/
	void parse(StreamSupport wdStr)throws Exception
	{
		// Skipped fields are read only to move past them. Their values are not kept, and write
		// emits zeros in their place.
		BaseWordRecord.readUInt32(wdStr);			//reserved1 and reserved2
		m_flagsA = BaseWordRecord.readUInt16(wdStr);
		BaseWordRecord.readUInt16(wdStr);			//_zz
		BaseWordRecord.readUInt32(wdStr);			//_unused1
		BaseWordRecord.readUInt32(wdStr);			//_unused2
		BaseWordRecord.readUInt32(wdStr);			//_unused3
		BaseWordRecord.readUInt32(wdStr);			//_unused4
		getDopMath().parse(wdStr);
	}

	/**
	 Writes the data to stream.
	*/
	void write(StreamSupport wdStr)throws Exception
	{
		// The zero fields must match parse in size: 4 + 2 (flags) + 2 + 4 * 4, which is 24 bytes
		// before the math properties.
		BaseWordRecord.writeUInt32(wdStr, 0);
		BaseWordRecord.writeUInt16(wdStr, m_flagsA);
		BaseWordRecord.writeUInt16(wdStr, 0);
		BaseWordRecord.writeUInt32(wdStr, 0);
		BaseWordRecord.writeUInt32(wdStr, 0);
		BaseWordRecord.writeUInt32(wdStr, 0);
		BaseWordRecord.writeUInt32(wdStr, 0);
		getDopMath().write(wdStr);
	}

	///#endregion
}
