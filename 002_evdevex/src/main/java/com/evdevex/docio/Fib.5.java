package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

/*
 * Accessor pairs that read and write 32-bit unsigned values at fixed offsets
 * in the FibRgFcLcb blob.
 */
class Fib {
	//region Fields

	/** 
	 Blob holding the 32-bit fields of FibRgFcLcb.
	*/
	private byte[] m_fibRgFcLcbBlob;

	//endregion

	//region Properties

	//region FibRgFcLcb97

	/** 
	 Unsigned 32-bit integer. Size of the PlcupcRgbUse data.
	*/
	long setFibRgFcLcb97LcbPlcupcRgbUse(long value) throws Exception
	{
		// Every setter in this class does the same thing. It converts the value to bytes, copies
		// only the first four of them into the blob, and drops the rest of temp. The caller gets
		// back its own argument as passed, not the four bytes that were actually stored.
		byte[] temp = BitConverterSupport.getBytes(value, true);
		// Slot 0x28C is the first one written in this range. From here to the end of the last slot
		// at 0x347, the class covers 0xBC (188) bytes, which is 47 four-byte fields with no gaps
		// between them.
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x28C, 4);
		return value;
	}
	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_1.
	*/
	long getFibRgFcLcb97FcPlcupcUsp() throws Exception
	{
		 // Getters read straight from the blob on every call and keep no copy. A setter's write is
		 // therefore seen by the next read at once. The offset here has to match the one used by
		 // the paired setter, because each field owns exactly four bytes.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x290);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_1.
	*/
	long setFibRgFcLcb97FcPlcupcUsp(long value) throws Exception
	{
		// Offsets come in pairs. An Fc slot at N is followed by its Lcb slot at N+4, here 0x290
		// and 0x294, and the next pair starts at N+8 (0x298). If one literal is moved by even a
		// byte, its field overlaps a neighbour and both read back wrong.
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x290, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_1.
	*/
	long getFibRgFcLcb97LcbPlcupcUsp() throws Exception
	{
		 // Writing a size leaves the paired offset untouched, and the reverse is also true.
		 // Keeping the two consistent is left to the callers.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x294);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_1.
	*/
	long setFibRgFcLcb97LcbPlcupcUsp(long value) throws Exception
	{
		// The write happens in place on the shared blob array, with no locking. Concurrent setters
		// on the same instance can interleave their four-byte copies.
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x294, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of a STTB for glossary-document stylesheet.
	*/
	long getFibRgFcLcb97FcSttbGlsyStyle() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x298);
	}

	/** 
	 Unsigned 32-bit integer. File offset of a STTB for glossary-document stylesheet.
	*/
	long setFibRgFcLcb97FcSttbGlsyStyle(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x298, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of a STTB for glossary-document stylesheet.
	*/
	long getFibRgFcLcb97LcbSttbGlsyStyle() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x29C);
	}

	/** 
	 Unsigned 32-bit integer. Size of a STTB for glossary-document stylesheet.
	*/
	long setFibRgFcLcb97LcbSttbGlsyStyle(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x29C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of Plgosl Plex.
	*/
	long getFibRgFcLcb97FcPlgosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of Plgosl Plex.
	*/
	long setFibRgFcLcb97FcPlgosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of Plgosl Plex.
	*/
	long getFibRgFcLcb97LcbPlgosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A4);
	}

	/** 
	 Unsigned 32-bit integer. Size of Plgosl Plex.
	*/
	long setFibRgFcLcb97LcbPlgosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcocx() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2A8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcocx(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2A8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcocx() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2AC);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcocx(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2AC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfBteLvc Plex.
	*/
	long getFibRgFcLcb97FcPlcfBteLvc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfBteLvc Plex.
	*/
	long setFibRgFcLcb97FcPlcfBteLvc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfBteLvc Plex.
	*/
	long getFibRgFcLcb97LcbPlcfBteLvc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B4);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfBteLvc Plex.
	*/
	long setFibRgFcLcb97LcbPlcfBteLvc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97DwLowDateTime() throws Exception
	{
		 // The Low and High DateTime halves sit in adjacent slots, with low at 0x2B8 ahead of high
		 // at 0x2BC. Each accessor handles only its own four bytes, so reading or writing the
		 // whole pair takes two separate calls, in either order.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2B8);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97DwLowDateTime(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2B8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97DwHighDateTime() throws Exception
	{
		 // The high half lives at 0x2BC, four bytes after the low half. It is read on its own and
		 // is not combined with the low half here.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2BC);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97DwHighDateTime(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2BC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcfLvcPre10() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C0);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcfLvcPre10(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcfLvcPre10() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C4);
	}

	/** 
	 Unsigned 32-bit integer. UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcfLvcPre10(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfAsumy Plex.
	*/
	long getFibRgFcLcb97FcPlcfAsumy() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2C8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfAsumy Plex.
	*/
	long setFibRgFcLcb97FcPlcfAsumy(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2C8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfAsumy Plex.
	*/
	long getFibRgFcLcb97LcbPlcfAsumy() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2CC);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfAsumy Plex.
	*/
	long setFibRgFcLcb97LcbPlcfAsumy(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2CC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long getFibRgFcLcb97FcPlcfGram() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_3.
	*/
	long setFibRgFcLcb97FcPlcfGram(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long getFibRgFcLcb97LcbPlcfGram() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D4);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_3.
	*/
	long setFibRgFcLcb97LcbPlcfGram(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of the Sttbf associated with PlcfListNames Plex.
	*/
	long getFibRgFcLcb97FcSttbListNames() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2D8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of the Sttbf associated with PlcfListNames Plex.
	*/
	long setFibRgFcLcb97FcSttbListNames(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2D8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of the Sttbf associated with PlcfListNames Plex.
	*/
	long getFibRgFcLcb97LcbSttbListNames() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2DC);
	}

	/** 
	 Unsigned 32-bit integer. Size of the Sttbf associated with PlcfListNames Plex.
	*/
	long setFibRgFcLcb97LcbSttbListNames(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2DC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of SttbfUssr.
	*/
	long getFibRgFcLcb97fcSttbfUssr() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of SttbfUssr.
	*/
	long setFibRgFcLcb97fcSttbfUssr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of SttbfUssr.
	*/
	long getFibRgFcLcb97LcbSttbfUssr() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E4);
	}

	/** 
	 Unsigned 32-bit integer. Size of SttbfUssr.
	*/
	long setFibRgFcLcb97LcbSttbfUssr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E4, 4);
		return value;
	}

	//endregion

	//region FibRgFcLcb2000

	/** 
	 Unsigned 32-bit integer. The file offset of the PlcfTch Plex.
	*/
	long getFibRgFcLcb2000FcPlcfTch() throws Exception
	{
		 // The 2000 group begins at 0x2E8, directly after the last 97 slot (0x2E4 + 4 = 0x2E8). It
		 // runs for 12 offset and size pairs, 0x60 (96) bytes, up to 0x347. Every offset is a
		 // hard-coded literal, so moving this boundary means editing each literal below it.
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2E8);
	}

	/** 
	 Unsigned 32-bit integer. The file offset of the PlcfTch Plex.
	*/
	long setFibRgFcLcb2000FcPlcfTch(long value) throws Exception
	{
		// Offsets in the 2000 group keep the same eight-byte stride as the 97 group. PlcfTch takes
		// 0x2E8 and 0x2EC, and the next pair starts at 0x2F0.
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2E8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. The size of the PlcfTch Plex.
	*/
	long getFibRgFcLcb2000LcbPlcfTch() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2EC);
	}

	/** 
	 Unsigned 32-bit integer. The size of the PlcfTch Plex.
	*/
	long setFibRgFcLcb2000LcbPlcfTch(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2EC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcRmdThreading() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F0);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcRmdThreading(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F0, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbRmdThreading() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F4);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbRmdThreading(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F4, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcMid() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2F8);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcMid(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2F8, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbMid() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x2FC);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbMid(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x2FC, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcSttbRgtplc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x300);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcSttbRgtplc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x300, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbSttbRgtplc() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x304);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbSttbRgtplc(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x304, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000FcMsoEnvelope() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x308);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000FcMsoEnvelope(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x308, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long getFibRgFcLcb2000LcbMsoEnvelope() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x30C);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_4.
	*/
	long setFibRgFcLcb2000LcbMsoEnvelope(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x30C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000FcPlcfLad() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x310);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000FcPlcfLad(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x310, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000LcbPlcfLad() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x314);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000LcbPlcfLad(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x314, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of RgDofr Plex.
	*/
	long getFibRgFcLcb2000FcRgDofr() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x318);
	}

	/** 
	 Unsigned 32-bit integer. File offset of RgDofr Plex.
	*/
	long setFibRgFcLcb2000FcRgDofr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x318, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of RgDofr Plex.
	*/
	long getFibRgFcLcb2000LcbRgDofr() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x31C);
	}

	/** 
	 Unsigned 32-bit integer. Size of RgDofr Plex.
	*/
	long setFibRgFcLcb2000LcbRgDofr(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x31C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000FcPlcosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x320);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000FcPlcosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x320, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long getFibRgFcLcb2000LcbPlcosl() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x324);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_5.
	*/
	long setFibRgFcLcb2000LcbPlcosl(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x324, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfCookieOld Plex.
	*/
	long getFibRgFcLcb2000FcPlcfCookieOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x328);
	}

	/** 
	 Unsigned 32-bit integer. File offset of PlcfCookieOld Plex.
	*/
	long setFibRgFcLcb2000FcPlcfCookieOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x328, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfCookieOld Plex.
	*/
	long getFibRgFcLcb2000LcbPlcfCookieOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x32C);
	}

	/** 
	 Unsigned 32-bit integer. Size of PlcfCookieOld Plex.
	*/
	long setFibRgFcLcb2000LcbPlcfCookieOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x32C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. The file offset of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000FcPgdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x330);
	}

	/** 
	 Unsigned 32-bit integer. The file offset of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000FcPgdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x330, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000LcbPgdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x334);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000LcbPgdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x334, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of BkdMotherOld Plex.
	*/
	long getFibRgFcLcb2000FcBkdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x338);
	}

	/** 
	 Unsigned 32-bit integer. File offset of BkdMotherOld Plex.
	*/
	long setFibRgFcLcb2000FcBkdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x338, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of BkdMotherOld Plex.
	*/
	long getFibRgFcLcb2000LcbBkdMotherOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x33C);
	}

	/** 
	 Unsigned 32-bit integer. Size of BkdMotherOld Plex.
	*/
	long setFibRgFcLcb2000LcbBkdMotherOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x33C, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000FcPgdFtnOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x340);
	}

	/** 
	 Unsigned 32-bit integer. File offset of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000FcPgdFtnOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x340, 4);
		return value;
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long getFibRgFcLcb2000LcbPgdFtnOld() throws Exception
	{
		 return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, 0x344);
	}

	/** 
	 Unsigned 32-bit integer. Size of UNKNOWN_6.
	*/
	long setFibRgFcLcb2000LcbPgdFtnOld(long value) throws Exception
	{
		byte[] temp = BitConverterSupport.getBytes(value, true);
		// This is the highest slot this class touches, bytes 0x344 through 0x347. The blob must
		// therefore be at least 0x348 (840) bytes long before any accessor here is used, or this
		// copy runs past its end.
		ArraySupport.blockCopy(temp, 0, m_fibRgFcLcbBlob, 0x344, 4);
		// As in every setter, the argument is returned unchanged. The blob has already been
		// modified by the time this line runs, even if the caller ignores the result.
		return value;
	}

	//endregion
	//endregion
}
