/*
 * Holds a block of typography settings and moves it to and from a stream: one 16-bit flag word,
 * two punctuation counts and two fixed-size byte buffers. Bit-field accessors read and rewrite
 * slices of the flag word. parse fills every field in stream order and write emits them in the
 * same order, so a parse followed by write reproduces the 310-byte layout: three 2-byte values,
 * then 202 and 102 buffer bytes.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class DopTypography
{
	/**
	 * Bit 0 is kerning, bits 1-2 justification, bits 3-4 kinsoku level, bit 5 print 2-on-1, bits
	 * 7-9 custom kinsoku and bit 10 level 2. Bit 6 and bits 11-15 have no accessor but pass
	 * through a parse and write unchanged.
	 */
	private int m_flagsA;
	private int m_cchFollowingPunct;
	private int m_cchLeadingPunct;
	private byte[] m_rgxchFPunct;
	private byte[] m_rgxchLPunct;

	boolean getKerningPunct() throws Exception
	{
		return (m_flagsA & (int)(short)0x1) != 0;
	}

	boolean setKerningPunct(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFFE) | (int)(short)(value?1:0)) & 0xFFFF);
		return value;
	}

	byte getJustification() throws Exception
	{
		return ((byte)((m_flagsA & (int)(short)0x6) >> 1));
	}

	/**
	 * The value is shifted without masking, so it must be 0-3. For example, 2 clears 0x6 and sets
	 * 2<<1 = 0x4, while 4 would spill into bit 3.
	 */
	byte setJustification(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFF9) | (Byte.toUnsignedInt(value) << 1)) & 0xFFFF);
		return value;
	}

	byte getLevelOfKinsoku() throws Exception
	{
		return ((byte)((m_flagsA & (int)(short)0x18) >> 3));
	}

	byte setLevelOfKinsoku(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFE7) | (Byte.toUnsignedInt(value) << 3)) & 0xFFFF);
		return value;
	}

	boolean getPrint2on1() throws Exception
	{
		return ((m_flagsA & (int)(short)0x20) >> 5) != 0;
	}

	boolean setPrint2on1(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFFDF) | (int)(short)((value?1:0) << 5)) & 0xFFFF);
		return value;
	}

	byte getCustomKsu() throws Exception
	{
		return ((byte)((m_flagsA & (int)(short)0x380) >> 7));
	}

	/**
	 * Takes values 0-7: masking with 0xFC7F drops bits 7-9, then value<<7 is ORed in, so 5 gives
	 * 0x280.
	 */
	byte setCustomKsu(byte value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFC7F) | (Byte.toUnsignedInt(value) << 7)) & 0xFFFF);
		return value;
	}

	boolean getJapaneseUseLevel2() throws Exception
	{
		return ((m_flagsA & (int)(short)0x400) >> 10) != 0;
	}

	boolean setJapaneseUseLevel2(boolean value) throws Exception
	{
		m_flagsA = (((m_flagsA & (int)(short)0xFBFF) | (int)(short)((value?1:0) << 10)) & 0xFFFF);
		return value;
	}

	int getCchFollowingPunct() throws Exception
	{
		return m_cchFollowingPunct;
	}

	int setCchFollowingPunct(int value) throws Exception
	{
		m_cchFollowingPunct = value;
		return value;
	}

	int getCchLeadingPunct() throws Exception
	{
		return m_cchLeadingPunct;
	}

	int setCchLeadingPunct(int value) throws Exception
	{
		m_cchLeadingPunct = value;
		return value;
	}

	byte[] getRgxchFPunct() throws Exception
	{
		return m_rgxchFPunct;
	}

	byte[] setRgxchFPunct(byte[] value) throws Exception
	{
		m_rgxchFPunct = value;
		return value;
	}

	byte[] getRgxchLPunct() throws Exception
	{
		return m_rgxchLPunct;
	}

	byte[] setRgxchLPunct(byte[] value) throws Exception
	{
		m_rgxchLPunct = value;
		return value;
	}

	DopTypography() throws Exception
	{
		try
		{
			// Sized for 101 two-byte units, and parse reads exactly this many bytes whatever
			// m_cchFollowingPunct holds.
			m_rgxchFPunct = new byte[101 * 2];
	
		}
		catch(java.lang.Exception ex)
		{
		}
	
		try
		{
			m_rgxchLPunct = new byte[51 * 2];
	
		}
		catch(java.lang.Exception ex)
		{
		}

	}

	void parse(StreamSupport stream) throws Exception
	{
		m_flagsA = BaseWordRecord.readUInt16(stream);
		m_cchFollowingPunct = BaseWordRecord.readUInt16(stream);
		m_cchLeadingPunct = BaseWordRecord.readUInt16(stream);
		stream.read(m_rgxchFPunct, 0, Array.getLength(m_rgxchFPunct));
		stream.read(m_rgxchLPunct, 0, Array.getLength(m_rgxchLPunct));
	}

	void write(StreamSupport stream) throws Exception
	{
		BaseWordRecord.writeUInt16(stream, m_flagsA);
		BaseWordRecord.writeUInt16(stream, m_cchFollowingPunct);
		BaseWordRecord.writeUInt16(stream, m_cchLeadingPunct);
		stream.write(m_rgxchFPunct, 0, Array.getLength(m_rgxchFPunct));
		stream.write(m_rgxchLPunct, 0, Array.getLength(m_rgxchLPunct));
	}
}
