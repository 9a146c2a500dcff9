/*
 * Holds one fixed-size binary record and converts it to and from a stream field by field: two
 * blip-type bytes, a 16-byte id, a 16-bit tag, three 32-bit values, a usage byte and three more
 * single bytes, 36 bytes in total. read and write visit the fields in the same order, and that
 * shared order is the record's layout, so changing one without the other breaks round-tripping.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class FBSE extends BaseWordRecord
{
	private MSOBlipType m_btWin32 = MSOBlipType.valueOf(0); //1 byte, bWin32
	private MSOBlipType m_btMacOS = MSOBlipType.valueOf(0); //1 byte, bMacOS
	private byte[] m_rgbUid; //16 bytes, rgbUid
	/**
	 * Unsigned 16- and 32-bit fields are held in the next wider Java type (int, long), so values
	 * above the signed maximum stay positive.
	 */
	private int m_tag; //UInt16 are 2 bytes, tag
	private long m_size; //UInt32 are 4 bytes, size
	private long m_cRef; //UInt32 are 4 bytes, cRef
	private long m_foDelay; //UInt32 are 4 bytes, foDelay
	private MSOBlipUsage m_usage = MSOBlipUsage.valueOf(0); //1 byte, usage
	private byte m_cbName; //1 byte, cbName
	private byte m_unused2;
	private byte m_unused3;

	public FBSE() throws Exception
	{
		// The id buffer starts as 16 zero bytes, so write works on a freshly built record without
		// a call to setUid.
		m_rgbUid = new byte[16];
	}

	public MSOBlipType getWin32() throws Exception
	{
		return m_btWin32;
	}
	public MSOBlipType setWin32(MSOBlipType value) throws Exception
		{
			m_btWin32 = value;return value;
		}

	public MSOBlipType getMacOS() throws Exception
	{
		return m_btMacOS;
	}
	public MSOBlipType setMacOS(MSOBlipType value) throws Exception
		{
			m_btMacOS = value;return value;
		}



		public byte[] getUid() throws Exception
	{
		return m_rgbUid;
	}



		/**
		 * Stores the caller's array itself, not a copy; write later emits exactly its first 16
		 * bytes and fails with ArrayIndexOutOfBoundsException if it is shorter.
		 */
		public byte[] setUid(byte[] value) throws Exception
		{
			m_rgbUid = value;return value;
		}

		public int getTag() throws Exception
	{
		return m_tag;
	}
	public int setTag(int value) throws Exception
		{
			m_tag = value;return value;
		}

	public long getSize() throws Exception
	{
		return m_size;
	}
	public long setSize(long value) throws Exception
		{
			m_size = value;return value;
		}

	public long getRef() throws Exception
	{
		return m_cRef;
	}
	public long setRef(long value) throws Exception
		{
			m_cRef = value;return value;
		}

	public long getDelay() throws Exception
	{
		return m_foDelay;
	}
	public long setDelay(long value) throws Exception
		{
			m_foDelay = value;return value;
		}

	public MSOBlipUsage getUsage() throws Exception
	{
		return m_usage;
	}
	public MSOBlipUsage setUsage(MSOBlipUsage value) throws Exception
		{
			m_usage = value;return value;
		}

	public byte getName() throws Exception
	{
		return m_cbName;
	}
	public byte setName(byte value) throws Exception
		{
			m_cbName = value;return value;
		}

		/**
		 * The two trailing bytes have setters but no getters; within this class they only carry
		 * what read consumed back out through write.
		 */
		public byte setUnused2(byte value) throws Exception
		{
			m_unused2 = value;return value;
		}

		public byte setUnused3(byte value) throws Exception
		{
			m_unused3 = value;return value;
		}



		public void read(StreamSupport stream) throws Exception
	{
		m_btWin32 = MSOBlipType.valueOf(stream.readByte());
		m_btMacOS = MSOBlipType.valueOf(stream.readByte());
		// Field order here must mirror write; multi-byte fields go through the inherited
		// readBytes, readUInt16 and readUInt32 helpers.
		m_rgbUid = readBytes(stream, 16);
		m_tag = readUInt16(stream);
		m_size = readUInt32(stream);
		m_cRef = readUInt32(stream);
		m_foDelay = readUInt32(stream);
		m_usage = MSOBlipUsage.valueOf(stream.readByte());
		m_cbName = (byte)stream.readByte();
		m_unused2 = (byte)stream.readByte();
		m_unused3 = (byte)stream.readByte();
	}

	public void write(StreamSupport stream) throws Exception
	{
		// Enum fields are narrowed to their low byte, so a code of 256 would be written as 0.
		stream.writeByte((byte)m_btWin32.getEnumValue());
		stream.writeByte((byte)m_btMacOS.getEnumValue());
		for (int i = 0; i < 16; i++)
		{
			stream.writeByte(m_rgbUid[i]);
		}

		writeUInt16(stream, m_tag);
		writeUInt32(stream, m_size);
		writeUInt32(stream, m_cRef);
		writeUInt32(stream, m_foDelay);
		stream.writeByte((byte)m_usage.getEnumValue());
		stream.writeByte(m_cbName);
		stream.writeByte(m_unused2);
		stream.writeByte(m_unused3);
	}

}
