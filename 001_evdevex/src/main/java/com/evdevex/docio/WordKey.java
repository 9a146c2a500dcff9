/*
 * Stores the RC4 state as plain fields with no logic, so all stepping of the permutation and
 * indices is done by whoever holds the key.
 */
package com.evdevex.docio;

/**
 * RC4 key state of the Word decryptor: the 256-byte permutation and the two indices x and y,
 * which start at 0.
 */
class WordKey
{
	private byte[] m_status = new byte[256];
	/**
	 * Stored as a signed byte, so index values above 127 read back negative unless masked with
	 * 0xFF before use as an array index.
	 */
	private byte m_x;
	private byte m_y;

	/**
	 * Returns the live permutation array, not a copy.
	 */
	byte[] getstatus() throws Exception
	{
		return m_status;
	}

	byte getx() throws Exception
	{
		return m_x;
	}

	byte setx(byte value) throws Exception
	{
		m_x = value;
		return value;
	}

	byte gety() throws Exception
	{
		return m_y;
	}

	byte sety(byte value) throws Exception
	{
		m_y = value;
		return value;
	}
}
