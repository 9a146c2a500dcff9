package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/**
 * Layout: 34-byte header, csw 2-byte shorts, 2-byte clw, clw 4-byte longs, 2-byte cfclcb, then
 * cfclcb 8-byte FCLCB entries.
 */
class FIBStructure extends DataStructure
{
	/** 
	 Specifies the count of bytes to be allocated for array of shorts.
	 
	*/
	private static final int DEF_OFFSET_SHORTS_COUNT = 32;

	/** 
	 Specifies the count of bytes allocated by short.
	 
	*/
	private static final int DEF_SHORT_BYTES = 2;

	/** 
	 Count of bytes, allocated by long.
	 
	*/
	private static final int DEF_LONG_BYTES = 4;

	/** 
	 Count of bytes, allocated by one FCLCB structure.
	 
	*/
	private static final int DEF_FCLCB_BYTES = 8;

	/** 
	 Contains the read information about headers of FIB (File Information Block)
	 data.
	 
	*/
	FIBHeader header;

	/** 
	 Contains the read array of shorts, that was read from FIB block.
	 
	*/
	ArrayOfShorts arrShorts;

	/** 
	 Contains length of arrLongs array.
	 
	*/
	int clw;

	/** 
	 Specifies an array of 32-bit values, which can contain FCs and lengths within
	 the Table Stream (ending with 1Table) or Data Stream(ending with 0Data)
	 
	*/
	ArrayOfLongs arrLongs;

	/** 
	 Specifies the number of entries in the array of FCLCB.
	 
	*/
	int cfclcb;

	/** 
	 Contains structures, that contains values, that represents, essentially, an
	 array of FCs and lengths, describing where to look relative to the beginning
	 of the 1Table or 0Data stream to find various other fields that, in turn,
	 describe offsets and lengths into the 1Table or 0Data stream of other
	 fields.
	 
	*/
	ArrayOfFCLCB arrFCLCB;

	/** 
	 Contains original decrypted field of FibShorts structure.
	 
	*/
	private int m_prevCsw;

	/** 
	 Contains original decrypted field of FibLongs structure.
	 
	*/
	private int m_prevClw;

	/** 
	 The main initializing constructor.
	 
	*/
	FIBStructure()
	{
		try { this.header = new FIBHeader(); } catch(Exception ex) {}
		try { this.arrShorts = new ArrayOfShorts(); } catch(Exception ex) {}
		try { this.arrLongs = new ArrayOfLongs(); } catch(Exception ex) {}
		try { this.arrFCLCB = new ArrayOfFCLCB(); } catch(Exception ex) {}
	}

	@Override
	int getLength() throws Exception
	{
		// The two literal 2s are the clw and cfclcb counts stored between the arrays.
		return FIBHeader.DEF_HEADER_SIZE + this.arrShorts.getBytesCount() + 2 + this.arrLongs.getBytesCount() + 2 + this.arrFCLCB.getBytesCount();
	}

	public void parse(StreamSupport stream, boolean isDecryptedStream) throws Exception
	{
		byte[] arrBuffer = new byte[FIBHeader.DEF_HEADER_SIZE];
		stream.read(arrBuffer, 0, arrBuffer.length);
		this.header.parse(arrBuffer, 0);

		// A decrypted pass reuses the counts kept from an earlier plain pass on this instance;
		// without one, m_prevCsw is 0 and no shorts are read.
		if (isDecryptedStream)
		{
			this.header.csw = m_prevCsw;
		}
		else
		{
			m_prevCsw = this.header.csw;
		}

		// For example, csw 14 reads 28 bytes.
		byte[] arrArrayBuffer = new byte[this.header.csw * DEF_SHORT_BYTES];
		stream.read(arrArrayBuffer, 0, Array.getLength(arrArrayBuffer));
		this.arrShorts.setBuffer(arrArrayBuffer);

		// Reuses the header buffer, and only its first two bytes, for the clw count.
		stream.read(arrBuffer, 0, 2);
		this.clw = BitConverterSupport.toUInt16(arrBuffer, 0);

		if (isDecryptedStream)
		{
			this.clw = m_prevClw;
		}
		else
		{
			m_prevClw = this.clw;
		}

		arrArrayBuffer = new byte[this.clw * DEF_LONG_BYTES];
		stream.read(arrArrayBuffer, 0, Array.getLength(arrArrayBuffer));
		this.arrLongs.setBuffer(arrArrayBuffer);

		stream.read(arrBuffer, 0, 2);
		this.cfclcb = BitConverterSupport.toUInt16(arrBuffer, 0);

		arrArrayBuffer = new byte[this.cfclcb * DEF_FCLCB_BYTES];
		stream.read(arrArrayBuffer, 0, Array.getLength(arrArrayBuffer));
		this.arrFCLCB.setBuffer(arrArrayBuffer);
	}

	@Override
	int save(byte[] arrData, int iOffset) throws Exception
	{
		int iLength = FIBHeader.DEF_HEADER_SIZE;

		// The header's return value is ignored; the offset advances by the fixed header size.
		this.header.save(arrData, iOffset);
		iOffset += FIBHeader.DEF_HEADER_SIZE;
		int iPartSize = this.arrShorts.save(arrData, iOffset);
		iOffset += iPartSize;
		iLength += iPartSize;

		// The offset advances by 2 to match the 2-byte count that parse reads.
		ArraySupport.copyTo(BitConverterSupport.getBytes(this.clw, true), arrData, iOffset);
		iOffset += 2;
		iLength += 2;
		iPartSize = this.arrLongs.save(arrData, iOffset);
		iOffset += iPartSize;
		iLength += iPartSize;

		ArraySupport.copyTo(BitConverterSupport.getBytes(this.cfclcb, true), arrData, iOffset);
		iOffset += 2;
		iLength += 2;
		iPartSize = this.arrFCLCB.save(arrData, iOffset);
		iOffset += iPartSize;
		iLength += iPartSize;

		return iLength;
	}

	/**
	 * Only the stream overload can parse this structure; this one always throws.
	 */
	@Override
	void parse(byte[] arrData, int iOffset) throws Exception
	{
		throw new Exception("The method or operation is not implemented.");
	}
}
