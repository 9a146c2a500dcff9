/*
 * Parses and writes the section table, which holds n+1 4-byte positions followed by n 12-byte
 * SectionDescriptor records. parse infers n from the total byte length, and save writes the
 * positions and then the descriptors back in the same order. setEntriesCount builds a fresh table
 * of a given size, and close releases both arrays.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class SectionExceptionsTable extends BaseWordRecord
{
	//#region Fields
	private int[] m_arrPositions;
	private SectionDescriptor[] m_arrDescriptors;
	//#endregion

	//#region Ctor
	SectionExceptionsTable() throws Exception
	{
	}

	SectionExceptionsTable(byte[] arrData) throws Exception
	{
		parse(arrData);
	}

	SectionExceptionsTable(StreamSupport stream, int iCount) throws Exception
	{
		parse(stream, iCount);
	}
	//#endregion

	//#region Override Methods
	/*override*/ void close() throws Exception
	{
		super.close();

		m_arrPositions = null;
		m_arrDescriptors = null;
	}

	/*override*/ void parse(byte[] arrData, int iOffset, int iCount) throws Exception
	{
		if (arrData == null)
			throw new NullPointerException("arrData");
		// Only offset 0 is accepted, and the layout is then computed from the whole array's length
		// rather than from iCount.
		if (iOffset != 0)
			throw new ArgumentOutOfRangeException("iOffset");
		if (iCount < 0)
			throw new ArgumentOutOfRangeException("iCount");
		if (iOffset + iCount > Array.getLength(arrData))
			throw new ArgumentOutOfRangeException("iOffset + iCount");

		int iLength = Array.getLength(arrData);

		int iElementSize = SectionDescriptor.DEF_RECORD_SIZE + 4;
		// Each entry takes 16 bytes (a 12-byte descriptor plus a 4-byte position), and the table
		// adds one extra position. For example, 52 bytes gives 52/16 = 3 entries, with 4 positions
		// in bytes 0–15 and descriptors at 16, 28 and 40.
		int iArraySize = iLength / iElementSize;

		m_arrPositions = new int[iArraySize + 1];
		m_arrDescriptors = new SectionDescriptor[iArraySize];

		iOffset = (iArraySize + 1) * 4;
		ArraySupport.blockCopy(arrData, 0, m_arrPositions, 0, iOffset);

		for (int i = 0; i < iArraySize; i++)
		{
			m_arrDescriptors[i] = new SectionDescriptor(arrData, iOffset);
			iOffset += SectionDescriptor.DEF_RECORD_SIZE;
		}
	}

	int save(byte[] arrData, int iOffset) throws Exception
	{
		if (arrData == null)
			throw new NullPointerException("arrData");

		int iLength = getLength();
		// The whole length is checked before anything is written, so an array that is too small
		// throws without being partly overwritten.
		if (iOffset < 0 || iOffset + iLength > Array.getLength(arrData))
			throw new ArgumentOutOfRangeException("iOffset");

		int iStartOffset = iOffset;

		int iPosSize = Array.getLength(m_arrPositions) * 4;
		ArraySupport.blockCopy(m_arrPositions, 0, arrData, iOffset, iPosSize);
		iOffset += iPosSize;

		int len = Array.getLength(m_arrDescriptors);
		for (int i = 0; i < len; i++)
		{
			m_arrDescriptors[i].save(arrData, iOffset);
			// The offset advances by the descriptor's fixed length; the value returned by save is
			// not used.
			iOffset += m_arrDescriptors[i].getLength();
		}

		return iOffset - iStartOffset;
	}
	//#endregion

	//#region Properties
	int[] getPositions() throws Exception
	{
		return m_arrPositions;
	}

	SectionDescriptor[] getDescriptors() throws Exception 
	{
		return m_arrDescriptors;
	}

	/*override*/ int getLength() throws Exception
	{
		// Equals 4*(n+1) + 12*n, so 3 entries give 16 + 36 = 52. Both arrays must first be set by
		// parse or setEntriesCount.
		int iResult = Array.getLength(m_arrPositions) * 4;

		int len = Array.getLength(m_arrDescriptors);
		for (int i = 0; i < len; i++)
			iResult += m_arrDescriptors[i].getLength();

		return iResult;
	}

	int getEntriesCount() throws Exception
	{
		// Returns 0 before any parse or after close, because the array is then null.
		return (m_arrDescriptors == null) ? 0 : Array.getLength(m_arrDescriptors);
	}

	int setEntriesCount(int value) throws Exception
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("EntriesCount");

		if (value != getEntriesCount())
		{
			// Changing the count discards all existing data and replaces it with blank descriptors
			// and n+1 zero positions; setting the same count keeps the current contents.
			m_arrDescriptors = new SectionDescriptor[value];
			m_arrPositions = new int[value + 1];

			for (int i = 0; i < value; i++)
				m_arrDescriptors[i] = new SectionDescriptor();
		}

		return value;
	}
	//#endregion
}
