/*
 * Reads and writes a binary OLE object header, either by parsing it from a byte array or by
 * building a new one for an embedded or linked object. Each field is read or written through
 * ByteConverter, with the current offset wrapped in a RefSupport that each call advances and that
 * is then unwrapped for the next field. parse checks the version and reserved fields and throws on
 * any mismatch. For flags 0 or the embed flag it stops after four 32-bit fields; otherwise it goes
 * on through up to three moniker streams, each a CLSID followed by raw bytes, then a CLSID and
 * five trailing ints. save writes the same layout into a caller-supplied array, and saveTo writes
 * a fixed 20-byte buffer to a stream.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class OLEStream
{

	/**
	 * Required value of the first field: parse rejects any other value, and the type/path
	 * constructor writes it.
	 */
	private static final int DEF_VERSION_CONSTANT = 0x2000001;

	private static final int DEF_RESERVED_VALUE = 0;

	/** 
	 Length of the parsed stream data
	*/
	private int m_streamLeng;

	/**
	 * Size in bytes of the buffer saveTo fills, which holds five 32-bit fields. It is also the
	 * length getLength reports when nothing has been parsed.
	 */
	private static final int DEF_EMBEDDED_SIZE = 20;

	/**
	 * Required value of the CLSID indicator in a link record, with all bits set, which is -1 as a
	 * Java int.
	 */
	private static final int DEF_CLSID_INDICATOR = 0xFFFFFFFF;

	/** 
	 OLE version constant
	*/
	private int m_oleVersion;

	/** 
	 Object flags: 0 or EMBED FLAG(8) for embedded objects, LINK FLAG(1) for linked objects
	*/
	private int m_flags;

	/** 
	 Link update option
	*/
	private int m_linkUpdateOption;

	/** 
	 Reserved (padding)
	*/
	private int m_reserved1;

	/** 
	 Size of the reserved moniker stream
	*/
	private int m_reservedMonikerStreamSize;

	/** 
	 Reserved moniker stream
	*/
	private MonokerStream m_reservedMonikerStream;

	/** 
	 Size of relative source moniker stream
	*/
	private int m_relativeSourceMonikerStreamSize;

	/** 
	 Relative source moniker stream
	*/
	private MonokerStream m_relativeSourceMonikerStream;

	/** 
	 Size of absolute source moniker stream
	*/
	private int m_absoluteSourceMonikerStreamSize;

	/** 
	 Absolute source moniker stream
	*/
	private MonokerStream m_absoluteSourceMonikerStream;

	/** 
	 CLSID Indicator
	*/
	private int m_clsidIndicator;

	/** 
	 CLSID (class ID)
	*/
	private CLSID m_clsid;

	/** 
	 Length of display name
	*/
	private int m_reservedDisplayName;

	/** 
	 Reserved (padding)
	*/
	private int m_reserved2;

	/** 
	 Local update time
	*/
	private int m_localUpdateTime;

	/** 
	 Local check update time
	*/
	private int m_localCheckUpdateTime;

	/** 
	 Remote update time
	*/
	private int m_remoteUpdateTime;

    /**
     * Set only by the type/path constructor. saveTo tests this, not m_flags, to decide whether
     * anything is written.
     */
    private OleLinkType m_linkType = OleLinkType.valueOf(0);

    private static final int DEF_LINK_FLAG = 0x0001;

    private static final int DEF_EMBED_FLAG = 0x0008;

    /**
     * Passed to each MonokerStream that parse creates. parse never sets it, so objects built from
     * bytes hand over the empty string.
     */
    private String m_filePath = "";

	/**
	 * Returns the length of the array last given to parse. If nothing was parsed, or the array was
	 * empty, it stores and returns 20, so later calls also give 20.
	 */
	int getLength() throws Exception
	{
		if (m_streamLeng == 0)
		{
			m_streamLeng = DEF_EMBEDDED_SIZE;
		}

		return m_streamLeng;
	}

	/**
	 * Treats the stream as a MemoryStreamSupport and parses its whole content from offset 0.
	 */
	OLEStream(StreamSupport stream) throws Exception
	{
        parse(((MemoryStreamSupport)ObjectSupport.<MemoryStreamSupport>instanceOf(stream, MemoryStreamSupport.class)).toArray(), 0);
	}

    /**
     * Builds a header without parsing. Embed sets only the embed flag; any other type is treated
     * as a link, with the link flag, the given path and update option 3. No moniker streams are
     * created, so save stops after the header.
     */
    OLEStream(OleLinkType type, String filePath) throws Exception
    {
        m_linkType = type;
        m_oleVersion = DEF_VERSION_CONSTANT;
        m_reserved1 = DEF_RESERVED_VALUE;
        m_reservedMonikerStreamSize = 0;

        if (type.getEnumValue() == OleLinkType.Embed.getEnumValue())
        {
            m_flags = DEF_EMBED_FLAG;
        }
        else
        {
            m_flags = DEF_LINK_FLAG;
            m_filePath = filePath;
            m_linkUpdateOption = 3;
        }
    }

	void parse(byte[] arrData, int iOffset) throws Exception
	{
		// Records the whole array length, whatever iOffset is, as the stream length.
		m_streamLeng = Array.getLength(arrData);
		RefSupport<Integer> offsetRef;
		offsetRef = new RefSupport(iOffset);
		m_oleVersion = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();

		// A wrong version aborts before any other field is read.
		if (m_oleVersion != DEF_VERSION_CONSTANT)
		{
			throw new Exception("OLE stream is not valid");
		}

		offsetRef = new RefSupport(iOffset);
		m_flags = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_linkUpdateOption = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_reserved1 = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();

		if (m_reserved1 != DEF_RESERVED_VALUE)
		{
			throw new Exception("OLE stream is not valid");
		}

        // Only flags of exactly 0 or exactly 8 stop here, after 16 bytes. Any other value, such as
        // 1 or 9, is parsed as a link record.
        if (m_flags == 0 || m_flags == DEF_EMBED_FLAG)
        {
            return;
        }

		offsetRef = new RefSupport(iOffset);
		m_reservedMonikerStreamSize = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();

		// A zero size leaves this moniker null and reads nothing further. A non-zero size copies
		// that many bytes and parses them as a CLSID plus data.
		if (m_reservedMonikerStreamSize != DEF_RESERVED_VALUE)
		{
			offsetRef = new RefSupport(iOffset);
			byte[] data = ByteConverter.readBytes(arrData, m_reservedMonikerStreamSize, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
			m_reservedMonikerStream = new MonokerStream(m_filePath);
			m_reservedMonikerStream.parse(data, 0);
		}

		offsetRef = new RefSupport(iOffset);
		m_relativeSourceMonikerStreamSize = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();

		if (m_relativeSourceMonikerStreamSize != DEF_RESERVED_VALUE)
		{
			offsetRef = new RefSupport(iOffset);
			byte[] data = ByteConverter.readBytes(arrData, m_relativeSourceMonikerStreamSize, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
			m_relativeSourceMonikerStream = new MonokerStream(m_filePath);
			m_relativeSourceMonikerStream.parse(data, 0);
		}

		// Unlike the two monikers before it, the absolute moniker has no zero-size test: its bytes
		// are always copied and parsed.
		offsetRef = new RefSupport(iOffset);
		m_absoluteSourceMonikerStreamSize = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		byte[] absSourcMonStr = ByteConverter.readBytes(arrData, m_absoluteSourceMonikerStreamSize, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		m_absoluteSourceMonikerStream = new MonokerStream(m_filePath);
		m_absoluteSourceMonikerStream.parse(absSourcMonStr, 0);

		offsetRef = new RefSupport(iOffset);
		m_clsidIndicator = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();

		// Any other indicator value is rejected outright; the required value is followed by a
		// 16-byte CLSID.
		if (m_clsidIndicator != DEF_CLSID_INDICATOR)
		{
			throw new Exception("OLE stream is not valid");
		}

		// The 16 CLSID bytes are copied out first, so CLSID.parse works on its own array from
		// offset 0.
		offsetRef = new RefSupport(iOffset);
		byte[] clsidData = ByteConverter.readBytes(arrData, 16, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		m_clsid = new CLSID();
		m_clsid.parse(clsidData, 0);
		// The five trailing ints are stored as read, with no value checks.
		offsetRef = new RefSupport(iOffset);
		m_reservedDisplayName = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_reserved2 = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_localUpdateTime = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_localCheckUpdateTime = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		m_remoteUpdateTime = ByteConverter.readInt32(arrData, offsetRef);
		iOffset = (Integer)offsetRef.getValue();
	}

	/**
	 * Writes the fields in the order parse reads them, starting at iOffset, so arrData must be
	 * large enough to hold them all. It returns the array's full length, not the number of bytes
	 * written.
	 */
	int save(byte[] arrData, int iOffset) throws Exception
	{
		RefSupport<Integer> offsetRef;
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_oleVersion);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_flags);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_linkUpdateOption);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_reserved1);
		iOffset = (Integer)offsetRef.getValue();

        // With flags 0 or the embed flag only the 16-byte header is written. A stream built by the
        // constructor holds no moniker data, so it also ends here.
        if (m_flags == 0 || m_flags == DEF_EMBED_FLAG || m_absoluteSourceMonikerStream == null)
        {
            return Array.getLength(arrData);
        }

		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_reservedMonikerStreamSize);
		iOffset = (Integer)offsetRef.getValue();

		// The offset is advanced by the moniker's getLength (16 CLSID bytes plus its data),
		// because the moniker's save returns DEF_STRUCT_LEN, which is 0.
		if (m_reservedMonikerStreamSize != DEF_RESERVED_VALUE)
		{
			m_reservedMonikerStream.save(arrData, iOffset);
			iOffset += m_reservedMonikerStream.getLength();
		}

		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_relativeSourceMonikerStreamSize);
		iOffset = (Integer)offsetRef.getValue();

		if (m_relativeSourceMonikerStreamSize != DEF_RESERVED_VALUE)
		{
			m_relativeSourceMonikerStream.save(arrData, iOffset);
			iOffset += m_relativeSourceMonikerStream.getLength();
		}

		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_absoluteSourceMonikerStreamSize);
		iOffset = (Integer)offsetRef.getValue();
		// No size test is needed here: the guard above has already returned if this moniker is
		// null.
		m_absoluteSourceMonikerStream.save(arrData, iOffset);
		iOffset += m_absoluteSourceMonikerStream.getLength();

		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_clsidIndicator);
		iOffset = (Integer)offsetRef.getValue();
		// parse sets m_clsid right after the absolute moniker, so it is present whenever the
		// absolute moniker is.
		m_clsid.save(arrData, iOffset);
		iOffset += m_clsid.getLength();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_reservedDisplayName);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_reserved2);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_localUpdateTime);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_localCheckUpdateTime);
		iOffset = (Integer)offsetRef.getValue();
		offsetRef = new RefSupport(iOffset);
		ByteConverter.writeInt32(arrData, offsetRef, m_remoteUpdateTime);
		iOffset = (Integer)offsetRef.getValue();

		return Array.getLength(arrData);
	}

    /**
     * Fills a zeroed 20-byte buffer with the four header fields. Only for Embed is the fifth field
     * (reserved moniker size, 0 from the constructor) written and the buffer sent to the stream.
     * For any other type nothing reaches the stream.
     */
    void saveTo(StreamSupport stream) throws Exception
    {
        int iOffset = 0;
        byte[] tempBytes = new byte[ DEF_EMBEDDED_SIZE ];

        RefSupport<Integer> offsetRef = new RefSupport(iOffset);
        ByteConverter.writeInt32(tempBytes, offsetRef, m_oleVersion);

        iOffset = (Integer) offsetRef.getValue();
        offsetRef = new RefSupport(iOffset);
        ByteConverter.writeInt32(tempBytes, offsetRef, m_flags);

        iOffset = (Integer) offsetRef.getValue();
        offsetRef = new RefSupport(iOffset);
        ByteConverter.writeInt32(tempBytes, offsetRef, m_linkUpdateOption);

        iOffset = (Integer) offsetRef.getValue();
        offsetRef = new RefSupport(iOffset);
        ByteConverter.writeInt32(tempBytes, offsetRef, m_reserved1);

        iOffset = (Integer) offsetRef.getValue();
        if (m_linkType.getEnumValue() == OleLinkType.Embed.getEnumValue())
        {
            offsetRef = new RefSupport(iOffset);
            ByteConverter.writeInt32(tempBytes, offsetRef, m_reservedMonikerStreamSize);
            stream.write(tempBytes, 0,  Array.getLength(tempBytes));
        }

        return;
    }

	/**
	 * Holds one moniker slice as a 16-byte CLSID followed by the rest of its bytes. m_stringData
	 * keeps the path given to the constructor, and neither parse nor save reads it.
	 */
	private class MonokerStream
	{
		private static final int DEF_STRUCT_LEN = 0;

		private static final int DEF_UNICODE_MARKER = 0xDEADFFFF;

		private static final int DEF_UNICODE_MARKER_SIZE = 4;
		/** 
		 CLSID
		*/
		CLSID m_Clsid; 

		/** 
		 Moniker stream data
		*/
		byte[] m_streamData;

		String m_stringData;

		/**
		 * Gives data length plus 16, which equals the size of the slice parsed; it is 0 before
		 * parse. Example: a 40-byte slice holds 24 data bytes and reports 40.
		 */
		int getLength() throws Exception
		{
			if (m_streamData != null)
			{
				int streamLen =  Array.getLength(m_streamData);
				streamLen += m_Clsid.getLength();
				return streamLen;
			}
			else
			{
				return DEF_STRUCT_LEN;
			}
		}

		MonokerStream(String data) throws Exception
		{
			m_stringData = data;
		}

		/**
		 * The data length is the array length minus 16, not minus iOffset, so arrData must be
		 * exactly the moniker slice read from offset 0, as OLEStream.parse passes it.
		 */
		void parse(byte[] arrData, int iOffset) throws Exception
		{
			m_Clsid = new CLSID();
			m_Clsid.parse(arrData, iOffset);
			iOffset +=m_Clsid.getLength();
			int streamDataLeng = Array.getLength(arrData) - m_Clsid.getLength();
			RefSupport<Integer> offsetRef = new RefSupport(iOffset);
			m_streamData = ByteConverter.readBytes(arrData, streamDataLeng, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
		}

		/**
		 * Writes the CLSID and then the data bytes at iOffset. The return value is DEF_STRUCT_LEN
		 * rather than the bytes written, so callers advance with getLength.
		 */
		int save(byte[] arrData, int iOffset) throws Exception
		{
			m_Clsid.save(arrData, iOffset);
			iOffset += m_Clsid.getLength();
			RefSupport<Integer> offsetRef = new RefSupport(iOffset);
			ByteConverter.writeBytes(arrData, offsetRef, m_streamData);
			iOffset = (Integer)offsetRef.getValue();
			return DEF_STRUCT_LEN;
		}
	}

	/**
	 * A 16-byte class identifier split into 4-, 2-, 2- and 8-byte fields, which parse and save
	 * handle in that order.
	 */
	private class CLSID
	{
		static final int DEF_STRUCT_LEN = 16;
		/** 
		 A 32-bit unsigned integer specifying the first section of the CLSID.
		*/
		int m_data1; 

		/** 
		 A 16-bit unsigned integer specifying the second section of the CLSID.
		*/
		short m_data2; 

		/** 
		 A 16-bit unsigned integer specifying the third section of the CLSID.
		*/
		short m_data3; 

		/** 
		 A 64-bit unsigned integer specifying the rest of the CLSID.
		*/
		long m_data4; 

		int getLength() throws Exception
		{
			return DEF_STRUCT_LEN;
		}

		CLSID() throws Exception
		{

		}

		/**
		 * Reads 16 bytes from iOffset, so arrData needs at least iOffset + 16 bytes.
		 */
		void parse(byte[] arrData, int iOffset) throws Exception
		{
			RefSupport<Integer> offsetRef;
			offsetRef = new RefSupport(iOffset);
			m_data1 = ByteConverter.readInt32(arrData, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			m_data2 = ByteConverter.readInt16(arrData, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			m_data3 = ByteConverter.readInt16(arrData, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			m_data4 = ByteConverter.readInt64(arrData, offsetRef);
			iOffset = (Integer)offsetRef.getValue();
		}

		/**
		 * Writes the four fields in the order parse reads them and returns their fixed total of 16
		 * bytes.
		 */
		int save(byte[] arrData, int iOffset) throws Exception
		{
			RefSupport<Integer> offsetRef;
			offsetRef = new RefSupport(iOffset);
			ByteConverter.writeInt32(arrData, offsetRef, m_data1);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			ByteConverter.writeInt16(arrData, offsetRef, m_data2);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			ByteConverter.writeInt16(arrData, offsetRef, m_data3);
			iOffset = (Integer)offsetRef.getValue();
			offsetRef = new RefSupport(iOffset);
			ByteConverter.writeInt64(arrData, offsetRef, m_data4);
			iOffset = (Integer)offsetRef.getValue();
			return DEF_STRUCT_LEN;
		}
	}
}
