/*
 * Holds the four fields of a section descriptor and converts them to and from a 12-byte binary
 * layout. The layout is a 16-bit value at offset 0, an unsigned 32-bit position at offset 2,
 * another 16-bit value at offset 6 and a signed 32-bit position at offset 8. parse and save must
 * visit the fields in the same order, or records will not round-trip. Each helper call passes the
 * running offset in a RefSupport holder, and the offset read back from it is passed to the next
 * call.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class SectionDescriptorStructure extends DataStructure
{
	//#region Constants
	private static final int DEF_RECORD_SIZE = 12;
	//#endregion

	//#region Fields
	private short m_sInternal;
	/**
	 * Stored as a long so that the full unsigned 32-bit range returned by readUInt32 fits without
	 * turning negative.
	 */
	private long m_fcSepx;
	private short m_sInternal2;
	private int m_fcMpr;
	//#endregion

	//#region Properties
	short getInternal1() throws Exception
	{
		return m_sInternal;
	}

	short setInternal1(short value) throws Exception
	{
		m_sInternal = value;
		return value;
	}

	short getInternal2() throws Exception
	{
		return m_sInternal2;
	}

	short setInternal2(short value) throws Exception
	{
		m_sInternal2 = value;
		return value;
	}
	/**
	 * Gets SEPX file stream position.
	 */
	long getSepxPosition() throws Exception
	{
		return m_fcSepx;
	}
	/**
	 * Sets SEPX file stream position.
	 */
	long setSepxPosition(long value) throws Exception
	{
		m_fcSepx = value;
		return value;
	}

	/**
	 * File position of the Mac print record for printing the section.
	 */
	int getMacPrintOffset() throws Exception
	{
		return m_fcMpr;
	}
	/**
	 * File position of the Mac print record for printing the section.
	 */
	int setMacPrintOffset(int value) throws Exception
	{
		m_fcMpr = value;
		return value;
	}

	//#endregion

	//#region Methods

	/*override*/ int getLength() throws Exception
	{
		return DEF_RECORD_SIZE;
	}

	/*override*/ void parse(byte[] arrData, int iOffset) throws Exception
	{
	    RefSupport<Integer> refiOffset;
	    refiOffset = new RefSupport<Integer>(iOffset);
		// The holder is recreated for each field and seeded with the current offset; the value
		// read back after the call becomes the starting point for the next field.
		m_sInternal = readInt16(arrData,refiOffset);
		iOffset = refiOffset.getValue();

		refiOffset = new RefSupport<Integer>(iOffset);
		m_fcSepx = readUInt32(arrData,refiOffset);
		iOffset = refiOffset.getValue();

		refiOffset = new RefSupport<Integer>(iOffset);
		m_sInternal2 = readInt16(arrData,refiOffset);
		iOffset = refiOffset.getValue();

		refiOffset = new RefSupport<Integer>(iOffset);
		m_fcMpr = readInt32(arrData,refiOffset);
		iOffset = refiOffset.getValue();
	}

	/*override*/ int save(byte[] arrData, int iOffset) throws Exception
	{
	    RefSupport<Integer> refiOffset;
	    refiOffset = new RefSupport<Integer>(iOffset);
		writeInt16(arrData,refiOffset,m_sInternal);
		iOffset = refiOffset.getValue();


		refiOffset = new RefSupport<Integer>(iOffset);
		writeUInt32(arrData,refiOffset,m_fcSepx);
		iOffset = refiOffset.getValue();

		refiOffset = new RefSupport<Integer>(iOffset);
		writeInt16(arrData,refiOffset,m_sInternal2);
		iOffset = refiOffset.getValue();

		refiOffset = new RefSupport<Integer>(iOffset);
		writeInt32(arrData,refiOffset,m_fcMpr);
		iOffset = refiOffset.getValue();

		// Returns the constant size rather than measuring how far the offset moved, so callers
		// advance by 12 bytes.
		return DEF_RECORD_SIZE;
	}
	//#endregion
}
