/*
 * Reads and writes the eight-byte Office Art record header as two unsigned 32-bit values: version,
 * instance and record type packed into the first, record length in the second. read fills the
 * fields, the setters change them without range checks, and write rebuilds the packed word from
 * them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Office Art record header (MSOFBH): version, instance, record type and record length.
 */
class MSOFBH extends BaseWordRecord
{
	private long m_ver;
	private long m_inst;
	private MSOFBT m_fbt = MSOFBT.valueOf(0);
	private long m_cbLength;

	public MSOFBH() throws Exception
	{
	}

	// First 32-bit value: ver (bits 0-3), inst (bits 4-15), recType (bits 16-31)
	// Second 32-bit value: recLen
	public void read(StreamSupport stream) throws Exception
	{
		// For example 0xF00B0012 gives ver 2, inst 1 and record type 0xF00B.
		long prop = readUInt32(stream);
		m_ver = (prop & 0xFl);
		m_inst = ((prop & 0xFFF0l) >> 4);
		m_fbt = MSOFBT.valueOf((int) ((prop & 0xFFFF0000l) >> 16));

		m_cbLength = readUInt32(stream);
	}

	public void write(StreamSupport stream) throws Exception
	{
		// Fields are added, not masked to width, so ver must stay within 0-15 and inst within
		// 0-4095 or they spill into the next field.
		long temp = (m_ver & 0xFFFFFFFFl);
		temp += ((m_inst << 4) & 0xFFFFFFFFl);
		// The int shift turns types of 0x8000 and above negative; the long mask restores the
		// unsigned word, so 0xF00B becomes 0xF00B0000.
		temp += ((m_fbt.getEnumValue() << 16) & 0xFFFFFFFFl);

		writeUInt32(stream, temp);
		writeUInt32(stream, m_cbLength);
	}

	public long getVersion() throws Exception
	{
		return m_ver;
	}

	public long setVersion(long value) throws Exception
	{
		m_ver = value;
		return value;
	}

	public long getInst() throws Exception
	{
		return m_inst;
	}

	public long setInst(long value) throws Exception
	{
		m_inst = value;
		return value;
	}

	MSOFBT getMsofbt() throws Exception
	{
		return m_fbt;
	}

	MSOFBT setMsofbt(MSOFBT value) throws Exception
	{
		m_fbt = value;
		return value;
	}

	public long getLengthValue() throws Exception
	{
		return m_cbLength;
	}

	public long setLengthValue(long value) throws Exception
	{
		m_cbLength = value;
		return value;
	}
}
