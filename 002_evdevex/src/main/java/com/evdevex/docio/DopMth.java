package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class DopMth
{
	private int m_flagsA = (short)6160;
	private int m_ftcMath;
	private long m_dxaLeftMargin;
	private long m_dxaRightMargin;
	private long m_dxaIndentWrapped = (long)1440;


	/** 
	 Gets the math break setting (bits 0-1 of the flags).
	*/
	byte getMthbrk() throws Exception
	{
		return ((byte)(m_flagsA & 3));
	}

	byte setMthbrk(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFFC) | Byte.toUnsignedInt(value)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets the math break subtraction setting (bits 2-3 of the flags).
	*/
	byte getMthbrkSub() throws Exception
	{
		return ((byte)((m_flagsA & (int)(short)0xC) >> 2));
	}

	byte setMthbrkSub(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFF3) | (Byte.toUnsignedInt(value) << 2)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets the math justification setting (bits 4-6 of the flags).
	*/
	byte getMthbpjc() throws Exception
	{
		return ((byte)((m_flagsA & (int)(short)0x70) >> 4));
	}

	byte setMthbpjc(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFF8F) | (Byte.toUnsignedInt(value) << 4)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets a Boolean value indicating whether small fractions are used.
	*/
	boolean getMathSmallFrac() throws Exception
	{
		return ((m_flagsA & (int)(short)0x100) >> 8) != 0;
	}

	boolean setMathSmallFrac(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFEFF) | (int)(short)((value?1:0) << 8)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets a Boolean value indicating whether integral limits are placed under/over.
	*/
	boolean getMathIntLimUndOvr() throws Exception
	{
		return ((m_flagsA & (int)(short)0x200) >> 9) != 0;
	}

	boolean setMathIntLimUndOvr(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFDFF) | (int)(short)((value?1:0) << 9)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets a Boolean value indicating whether n-ary limits are placed under/over.
	*/
	boolean getMathNaryLimUndOvr() throws Exception
	{
		return ((m_flagsA & (int)(short)0x400) >> 10) != 0;
	}

	boolean setMathNaryLimUndOvr(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFBFF) | (int)(short)((value?1:0) << 10)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets a Boolean value indicating whether wrapped equations are aligned left.
	*/
	boolean getMathWrapAlignLeft() throws Exception
	{
		return ((m_flagsA & (int)(short)0x800) >> 11) != 0;
	}

	boolean setMathWrapAlignLeft(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xF7FF) | (int)(short)((value?1:0) << 11)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets a Boolean value indicating whether display defaults are used.
	*/
	boolean getMathUseDispDefaults() throws Exception
	{
		return ((m_flagsA & (int)(short)0x1000) >> 12) != 0;
	}

	boolean setMathUseDispDefaults(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xEFFF) | (int)(short)((value?1:0) << 12)) & 0xFFFF);
		return value;
	}

	/** 
	 Gets the math font.
	*/
	int getFtcMath() throws Exception
	{
		return m_ftcMath;
	}

	int setFtcMath(int value) throws Exception
	{
		m_ftcMath = value;
		return value;
	}

	/*
	 Gets the left margin for math equation positioning
	*/
	long getDxaLeftMargin() throws Exception
	{
		return m_dxaLeftMargin;
	}

	long setDxaLeftMargin(long value) throws Exception
	{
		m_dxaLeftMargin = value;
		return value;
	}

	/** 
	 Gets the right margin for math equation positioning
	*/
	long getDxaRightMargin() throws Exception
	{
		return m_dxaRightMargin;
	}

	long setDxaRightMargin(long value) throws Exception
	{
		m_dxaRightMargin = value;
		return value;
	}

	/*
	 Gets the indent applied to wrapped math equation lines
	*/
	long getDxaIndentWrapped() throws Exception
	{
		return m_dxaIndentWrapped;
	}

	long setDxaIndentWrapped(long value) throws Exception
	{
		m_dxaIndentWrapped = value;
		return value;
	}

	DopMth() throws Exception
	{
	}

	void parse(StreamSupport stream) throws Exception
	{
		m_flagsA = BaseWordRecord.readUInt16(stream);
		BaseWordRecord.readUInt16(stream);
		m_ftcMath = BaseWordRecord.readUInt16(stream);
		m_dxaLeftMargin = BaseWordRecord.readUInt32(stream);
		m_dxaRightMargin = BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		BaseWordRecord.readUInt32(stream);
		m_dxaIndentWrapped = BaseWordRecord.readUInt32(stream);
	}

	/** 
	 Writes the Math properties
	*/
	void write(StreamSupport stream) throws Exception
	{
		BaseWordRecord.writeUInt16(stream, m_flagsA);
		BaseWordRecord.writeUInt16(stream, 0);
		BaseWordRecord.writeUInt16(stream, m_ftcMath);
		BaseWordRecord.writeUInt32(stream, m_dxaLeftMargin);
		BaseWordRecord.writeUInt32(stream, m_dxaRightMargin);
		BaseWordRecord.writeUInt32(stream, (long)120);
		BaseWordRecord.writeUInt32(stream, (long)120);
		BaseWordRecord.writeUInt32(stream, (long)0);
		BaseWordRecord.writeUInt32(stream, (long)0);
		BaseWordRecord.writeUInt32(stream, m_dxaIndentWrapped);
	}
}
