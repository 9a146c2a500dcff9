package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

/**
 * Exposes four-byte fields of a shared byte array at fixed offsets from 840 through 1020. Each Fc
 * offset is followed four bytes later by its Lcb offset, and each pair takes eight bytes. None of
 * the accessors checks the array length or the value range; each one goes straight to its constant
 * offset.
 */
class Fib
{
	/**
	 * File Intormation Block (FIB) Fields relational constants
	 */
	static final int FcBkdFtnOldOffset = 840;
	/**
	 * Lcb offsets sit exactly four bytes after their Fc partner, for example 840 and 844. Keep
	 * that spacing when adding a pair.
	 */
	static final int LcbBkdFtnOldOffset = 844;
	static final int FcPgdEdnOldOffset = 848;
	static final int LcbPgdEdnOldOffset = 852;
	static final int FcBkdEdnOldOffset = 856;
	static final int LcbBkdEdnOldOffset = 860;
	static final int FcUnused1Offset = 864;
	/**
	 * This group ends at 868 to 871, and the next group starts at 872, so the two groups leave no
	 * gap. Every offset must stay a multiple of four apart from its neighbours. If two constants
	 * overlapped, one field's setter would overwrite part of another field.
	 */
	static final int LcbUnused1Offset = 868;

	/**
	 * File Intormation Block (FIB) Fields relational constants
	 */
	static final int FcPlcfPgpOffset = 872;
	static final int LcbPlcfPgpOffset = 876;
	static final int FcPlcfuimOffset = 880;
	static final int LcbPlcfuimOffset = 884;
	static final int FcPlfguidUimOffset = 888;
	static final int LcbPlfguidUimOffset = 892;
	static final int FcAtrdExtraOffset = 896;
	static final int LcbAtrdExtraOffset = 900;
	static final int FcPlrsidOffset = 904;
	static final int LcbPlrsidOffset = 908;
	static final int FcSttbfBkmkFactoidOffset = 912;
	static final int LcbSttbfBkmkFactoidOffset = 916;
	static final int FcPlcfBkmkfOffset = 920;
	static final int LcbPlcfBkmkfOffset = 924;
	static final int FcPlcfcookieOffset = 928;
	static final int LcbPlcfcookieOffset = 932;
	static final int FcPlcfBklfOffset = 936;
	static final int LcbPlcfBklfOffset = 940;
	static final int FcFactoidDataOffset = 944;
	static final int LcbFactoidDataOffset = 948;
	static final int FcDocUndoWord9Offset = 952;
	static final int LcbDocUndoWord9Offset = 956;
	static final int FcSttbfBkmkfcOffset = 960;
	static final int LcbSttbfBkmkfcOffset = 964;
	static final int FcPlcfBkmkfcOffset = 968;
	static final int LcbPlcfBkmkfcOffset = 972;
	static final int FcPlcfBklcfOffset = 976;
	static final int LcbPlcfBklcfOffset = 980;
	static final int FcSttbfbkmkBPRepairsOffset = 984;
	static final int LcbSttbfbkmkBPRepairsOffset = 988;
	static final int FcPlcfbkfBPRepairsOffset = 992;
	static final int LcbPlcfbkfBPRepairsOffset = 996;
	static final int FcPlcfbklBPRepairsOffset = 1000;
	static final int LcbPlcfbklBPRepairsOffset = 1004;
	static final int FcPmsNewOffset = 1008;
	static final int LcbPmsNewOffset = 1012;
	static final int FcODSOOffset = 1016;
	/**
	 * This is the highest offset. Its getter reads bytes 1020 to 1023, so the blob must be at
	 * least 1024 bytes long for every accessor here to stay inside it.
	 */
	static final int LcbODSOOffset = 1020;
	/**
	 * All accessors read and write this one array. Setters change its bytes in place rather than
	 * replacing the array. Its length must reach past the highest offset used, which is 1020 plus
	 * 4 bytes.
	 */
	private byte[] m_fibRgFcLcbBlob;

	/**
	 * Reads four bytes starting at the offset as an unsigned 32-bit number. The long return type
	 * holds the whole unsigned range, up to 4294967295, without going negative. Every getter below
	 * follows this pattern.
	 */
	long getFibRgFcLcb2000FcBkdFtnOld() throws Exception
	{
		// A negative or out-of-range offset here would read outside the array, so offsets only
		// come from the constants above.
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcBkdFtnOldOffset);
	}

	long setFibRgFcLcb2000FcBkdFtnOld(long value) throws Exception
	{
		// The converted array may be longer than four bytes. Only its first four bytes, indexes 0
		// to 3, are copied, and any others are dropped.
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		// Copying exactly four bytes keeps the neighbouring field intact. Writing at 840 changes
		// bytes 840 to 843 and leaves the Lcb value at 844 as it was. Every setter below follows
		// this pattern.
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcBkdFtnOldOffset, 4);
		// Returns the argument exactly as passed, not a value read back from the blob. If the
		// value needs more than four bytes, the caller gets it back whole even though only four
		// bytes were stored. Every setter below follows this pattern.
		return value;
	}

	long getFibRgFcLcb2000LcbBkdFtnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbBkdFtnOldOffset);
	}

	long setFibRgFcLcb2000LcbBkdFtnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbBkdFtnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000FcPgdEdnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPgdEdnOldOffset);
	}

	long setFibRgFcLcb2000FcPgdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPgdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000LcbPgdEdnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPgdEdnOldOffset);
	}

	long setFibRgFcLcb2000LcbPgdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPgdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000FcBkdEdnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcBkdEdnOldOffset);
	}

	long setFibRgFcLcb2000FcBkdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcBkdEdnOldOffset, 4);
		return value;
	}

	long getFibRgFcLcb2000LcbBkdEdnOld() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbBkdEdnOldOffset);
	}

	long setFibRgFcLcb2000LcbBkdEdnOld(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbBkdEdnOldOffset, 4);
		return value;
	}

	/**
	 * From here on the accessor names carry 2002 instead of 2000, but the layout continues
	 * directly. FcUnused1 at 864 sits right after the Lcb field at 860.
	 */
	long getFibRgFcLcb2002FcUnused1() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcUnused1Offset);
	}

	long setFibRgFcLcb2002FcUnused1(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcUnused1Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbUnused1() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbUnused1Offset);
	}

	long setFibRgFcLcb2002LcbUnused1(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbUnused1Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfPgp() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfPgpOffset);
	}

	long setFibRgFcLcb2002FcPlcfPgp(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfPgpOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfPgp() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfPgpOffset);
	}

	long setFibRgFcLcb2002LcbPlcfPgp(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfPgpOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfuim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfuimOffset);
	}

	long setFibRgFcLcb2002FcPlcfuim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfuimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfuim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfuimOffset);
	}

	long setFibRgFcLcb2002LcbPlcfuim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfuimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlfguidUim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlfguidUimOffset);
	}

	long setFibRgFcLcb2002FcPlfguidUim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlfguidUimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlfguidUim() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlfguidUimOffset);
	}

	long setFibRgFcLcb2002LcbPlfguidUim(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlfguidUimOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcAtrdExtra() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcAtrdExtraOffset);
	}

	long setFibRgFcLcb2002FcAtrdExtra(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcAtrdExtraOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbAtrdExtra() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbAtrdExtraOffset);
	}

	long setFibRgFcLcb2002LcbAtrdExtra(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbAtrdExtraOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlrsid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlrsidOffset);
	}

	long setFibRgFcLcb2002FcPlrsid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlrsidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlrsid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlrsidOffset);
	}

	long setFibRgFcLcb2002LcbPlrsid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlrsidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcSttbfBkmkFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfBkmkFactoidOffset);
	}

	long setFibRgFcLcb2002FcSttbfBkmkFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfBkmkFactoidOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfBkmkFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfBkmkFactoidOffset);
	}

	long setFibRgFcLcb2002LcbSttbfBkmkFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfBkmkFactoidOffset, 4);
		return value;
	}

	/**
	 * This pair reads and writes at FcPlcfBkmkfOffset and LcbPlcfBkmkfOffset (920 and 924), whose
	 * names differ from the method names. When moving an offset, search by the constant, not by
	 * the accessor name.
	 */
	long getFibRgFcLcb2002FcPlcfBkfFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBkmkfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBkfFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBkmkfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBkfFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBkmkfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBkfFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBkmkfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfcookie() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfcookieOffset);
	}

	long setFibRgFcLcb2002FcPlcfcookie(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfcookieOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfcookie() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfcookieOffset);
	}

	long setFibRgFcLcb2002LcbPlcfcookie(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfcookieOffset, 4);
		return value;
	}

	/**
	 * This pair uses FcPlcfBklfOffset and LcbPlcfBklfOffset (936 and 940), whose constant names
	 * differ from the method names.
	 */
	long getFibRgFcLcb2002FcPlcfBklFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBklfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBklFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBklfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBklFactoid() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBklfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBklFactoid(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBklfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcFactoidData() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcFactoidDataOffset);
	}

	long setFibRgFcLcb2002FcFactoidData(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcFactoidDataOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbFactoidData() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbFactoidDataOffset);
	}

	long setFibRgFcLcb2002LcbFactoidData(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbFactoidDataOffset, 4);
		return value;
	}

	/**
	 * This pair uses FcDocUndoWord9Offset and LcbDocUndoWord9Offset (952 and 956). The method
	 * names drop the constant's suffix, so go by the constant when checking the layout.
	 */
	long getFibRgFcLcb2002FcDocUndo() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcDocUndoWord9Offset);
	}

	long setFibRgFcLcb2002FcDocUndo(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcDocUndoWord9Offset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbDocUndo() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbDocUndoWord9Offset);
	}

	long setFibRgFcLcb2002LcbDocUndo(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbDocUndoWord9Offset, 4);
		return value;
	}

	/**
	 * This pair uses FcSttbfBkmkfcOffset and LcbSttbfBkmkfcOffset (960 and 964), whose constant
	 * names differ from the method names.
	 */
	long getFibRgFcLcb2002FcSttbfBkmkFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfBkmkfcOffset);
	}

	long setFibRgFcLcb2002FcSttbfBkmkFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfBkmkFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfBkmkfcOffset);
	}

	long setFibRgFcLcb2002LcbSttbfBkmkFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfBkmkfcOffset, 4);
		return value;
	}

	/**
	 * This pair uses FcPlcfBkmkfcOffset and LcbPlcfBkmkfcOffset (968 and 972), whose constant
	 * names differ from the method names.
	 */
	long getFibRgFcLcb2002FcPlcfBkfFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBkmkfcOffset);
	}

	long setFibRgFcLcb2002FcPlcfBkfFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBkmkfcOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBkfFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBkmkfcOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBkfFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBkmkfcOffset, 4);
		return value;
	}

	/**
	 * This pair uses FcPlcfBklcfOffset and LcbPlcfBklcfOffset (976 and 980), whose constant names
	 * differ from the method names.
	 */
	long getFibRgFcLcb2002FcPlcfBklFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfBklcfOffset);
	}

	long setFibRgFcLcb2002FcPlcfBklFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfBklcfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfBklFcc() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfBklcfOffset);
	}

	long setFibRgFcLcb2002LcbPlcfBklFcc(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfBklcfOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcSttbfbkmkBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcSttbfbkmkBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcSttbfbkmkBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcSttbfbkmkBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbSttbfbkmkBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbSttbfbkmkBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbSttbfbkmkBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbSttbfbkmkBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfbkfBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfbkfBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcPlcfbkfBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfbkfBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfbkfBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfbkfBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbPlcfbkfBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfbkfBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPlcfbklBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPlcfbklBPRepairsOffset);
	}

	long setFibRgFcLcb2002FcPlcfbklBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPlcfbklBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPlcfbklBPRepairs() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPlcfbklBPRepairsOffset);
	}

	long setFibRgFcLcb2002LcbPlcfbklBPRepairs(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPlcfbklBPRepairsOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002FcPmsNew() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcPmsNewOffset);
	}

	long setFibRgFcLcb2002FcPmsNew(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcPmsNewOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbPmsNew() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbPmsNewOffset);
	}

	long setFibRgFcLcb2002LcbPmsNew(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, LcbPmsNewOffset, 4);
		return value;
	}

	/**
	 * The ODSO pair is the last one in the array, at 1016 and 1020. Any field added after it must
	 * start at 1024 or later, and the blob must grow to match.
	 */
	long getFibRgFcLcb2002FcODSO() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, FcODSOOffset);
	}

	long setFibRgFcLcb2002FcODSO(long value) throws Exception
	{
		byte[] bytes = BitConverterSupport.getBytes(value, true);
		ArraySupport.blockCopy(bytes, 0, m_fibRgFcLcbBlob, FcODSOOffset, 4);
		return value;
	}

	long getFibRgFcLcb2002LcbODSO() throws Exception
	{
		return BitConverterSupport.toUInt32(m_fibRgFcLcbBlob, LcbODSOOffset);
	}
}
