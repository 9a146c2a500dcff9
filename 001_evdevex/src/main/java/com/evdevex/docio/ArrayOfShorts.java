/*
 * Keeps a resizable array of 16-bit values and exposes slots 0 to 13 through named get/set pairs.
 * The first four slots read back as unsigned ints; the other ten come back as raw signed shorts. A
 * byte array can be loaded into the buffer, and the buffer can be copied into a caller's byte
 * array at two bytes per short. The slot accessors do no length checks, so the buffer must hold at
 * least 14 values before any of them is called, and the constructor leaves it empty.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;

import java.lang.reflect.Array;

class ArrayOfShorts
{
	/**
	 * Never grown in place: resize and both setBuffer overloads replace the whole array, so
	 * earlier contents are lost.
	 */
	private short [] m_arrShorts;

	/**
	 * Count of named slots, offsets 0 through 13; it does not change with the buffer's actual
	 * length.
	 */
	private static final int DEF_KNOWN_COUNT = 14;

	// Offset values for known fields
	private static final int DEF_OFFSET_MAGIC_CREATED = 0;

	private static final int DEF_OFFSET_MAGIC_REVISED = 1;

	private static final int DEF_OFFSET_MAGIC_CREATED_PRIVATE = 2;

	private static final int DEF_OFFSET_MAGIC_REVISED_PRIVATE = 3;

	private static final int DEF_OFFSET_FBPCHPFIRST_W6 = 4;

	private static final int DEF_OFFSET_CHPFIRST_W6 = 5;

	private static final int DEF_OFFSET_BTECHP_W6 = 6;

	private static final int DEF_OFFSET_FBPPAPFIRST_W6 = 7;

	private static final int DEF_OFFSET_PAPFIRST_W6 = 8;

	private static final int DEF_OFFSET_BTEPAP_W6 = 9;

	private static final int DEF_OFFSET_FBPLVCFIRST_W6 = 10;

	private static final int DEF_OFFSET_LVCFIRST_W6 = 11;

	private static final int DEF_OFFSET_BTELVC_W6 = 12;

	private static final int DEF_OFFSET_LIDFE = 13;

	ArrayOfShorts()
	{
		try
		{
			m_arrShorts = new short [0];
		}
		catch(Exception e)
		{
		}
	}

	int getLength() throws Exception
	{
		return Array.getLength(m_arrShorts);
	}

	/**
	 * Any existing values are dropped, because resize allocates a fresh zero-filled array instead
	 * of copying.
	 */
	int setLength(int value) throws Exception
	{
		resize(value);
		return value;
	}

	int getBytesCount() throws Exception
	{
		// Each short takes two bytes, so a 14-entry buffer reports 28.
		return getLength()* 2;
	}

	int getKnownCount() throws Exception
	{
		return DEF_KNOWN_COUNT;
	}

	short [] getBuffer() throws Exception
	{
		return m_arrShorts;
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later writes through either side
	 * are seen by both.
	 */
	short [] setBuffer(short [] value) throws Exception
	{
		if(value == null)
		{
			throw new NullPointerException("value");
		}
		m_arrShorts = value;
		return value;
	}

	int getwMagicCreated() throws Exception
	{
		// Masking turns the signed short into its unsigned form, so a stored 0xFFFF reads back as
		// 65535 rather than -1.
		return (m_arrShorts[DEF_OFFSET_MAGIC_CREATED] & 65535);
	}

	int setwMagicCreated(int value) throws Exception
	{
		// The cast keeps only the low 16 bits, so storing 70000 leaves 4464 in the slot while the
		// setter still returns 70000.
		m_arrShorts[DEF_OFFSET_MAGIC_CREATED] = (short)value;
		return value;
	}

	int getwMagicRevised() throws Exception
	{
		return (m_arrShorts[DEF_OFFSET_MAGIC_REVISED] & 65535);
	}

	int setwMagicRevised(int value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_MAGIC_REVISED] = (short)value;
		return value;
	}

	int getwMagicCreatedPrivate() throws Exception
	{
		return (m_arrShorts[DEF_OFFSET_MAGIC_CREATED_PRIVATE] & 65535);
	}

	int setwMagicCreatedPrivate(int value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_MAGIC_CREATED_PRIVATE] = (short)value;
		return value;
	}

	int getwMagicRevisedPrivate() throws Exception
	{
		return (m_arrShorts[DEF_OFFSET_MAGIC_REVISED_PRIVATE] & 65535);
	}

	int setwMagicRevisedPrivate(int value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_MAGIC_REVISED_PRIVATE] = (short)value;
		return value;
	}

	short getpnFbpChpFirst_W6() throws Exception
	{
		// Returned signed and unmasked, so stored values above 32767 read back negative.
		return m_arrShorts[DEF_OFFSET_FBPCHPFIRST_W6];
	}

	short setpnFbpChpFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_FBPCHPFIRST_W6] = value;
		return value;
	}

	short getpnChpFirst_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_CHPFIRST_W6];
	}

	short setpnChpFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_CHPFIRST_W6] = value;
		return value;
	}

	short getcpnBteChp_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_BTECHP_W6];
	}

	short setcpnBteChp_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_BTECHP_W6] = value;
		return value;
	}

	short getpnFbpPapFirst_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_FBPPAPFIRST_W6];
	}

	short setpnFbpPapFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_FBPPAPFIRST_W6] = value;
		return value;
	}

	short getpnPapFirst_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_PAPFIRST_W6];
	}

	short setpnPapFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_PAPFIRST_W6] = value;
		return value;
	}

	short getcpnBtePap_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_BTEPAP_W6];
	}

	short setcpnBtePap_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_BTEPAP_W6] = value;
		return value;
	}

	short getpnFbpLvcFirst_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_FBPLVCFIRST_W6];
	}

	short setpnFbpLvcFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_FBPLVCFIRST_W6] = value;
		return value;
	}

	short getpnLvcFirst_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_LVCFIRST_W6];
	}

	short setpnLvcFirst_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_LVCFIRST_W6] = value;
		return value;
	}

	short getcpnBteLvc_W6() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_BTELVC_W6];
	}

	short setcpnBteLvc_W6(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_BTELVC_W6] = value;
		return value;
	}

	short getlidFE() throws Exception
	{
		return m_arrShorts[DEF_OFFSET_LIDFE];
	}

	short setlidFE(short value) throws Exception
	{
		m_arrShorts[DEF_OFFSET_LIDFE] = value;
		return value;
	}

	/**
	 * Resizes the internal buffer.
	 *
	 * @param iNewSize new number of shorts
	 * @throws Exception if iNewSize is negative
	 */
	public void resize(int iNewSize) throws Exception
	{
		// Zero is accepted and yields an empty buffer.
		if (iNewSize < 0)
			throw new ArgumentOutOfRangeException("iNewSize can't be less than zero.");

		// A new Java array starts zero-filled, so every slot reads 0 after a resize.
		m_arrShorts = new short[iNewSize];
	}

	/**
	 * Set buffer from byte array
	 *
	 * @param arrBuffer source bytes
	 * @throws Exception if arrBuffer is null
	 */
	public void setBuffer(byte[] arrBuffer) throws Exception
	{
		if (arrBuffer == null)
			throw new NullPointerException("arrBuffer");

		// The buffer is sized to half the byte count: for example, 28 bytes make 14 shorts.
		resize(Array.getLength(arrBuffer)/2);

		ArraySupport.blockCopy(arrBuffer, 0, m_arrShorts, 0, Array.getLength(arrBuffer));
	}

	/**
	 * Save data arrays to arrData starting from iOffset
	 *
	 * @param arrData destination bytes
	 * @param iOffset start offset in arrData
	 * @return number of bytes written
	 * @throws Exception if arrData is null or the data does not fit
	 */
	public int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
			throw new NullPointerException("arrData");
		// An empty destination always fails here, even when the buffer is empty, because no offset
		// is below its length.
		if (iOffset < 0 || iOffset >= Array.getLength(arrData))
			throw new ArgumentOutOfRangeException("iOffset");

		int iDataSize = Array.getLength(m_arrShorts) * 2;

		// The whole buffer must fit after the offset: 14 shorts at offset 4 need a destination of
		// at least 32 bytes.
		if (iOffset + iDataSize > Array.getLength(arrData))
		{
			throw new ArgumentOutOfRangeException("iOffset");
		}

		ArraySupport.blockCopy(m_arrShorts, 0, arrData, iOffset, iDataSize);
		// Returns the byte count so the caller can advance its own write offset.
		return iDataSize;
	}
}
