package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Holds one more character position than numbers. In the byte layout each position takes 4 bytes
 * and each number takes 2.
 */
class ReferencePositionTable extends BaseWordRecord
{
//Character positions
private int[] m_arrPositions;
//Numbers stored for each position entry.
private int[] m_arrNumbers;


//Initializes a new instance of the class.
ReferencePositionTable() throws Exception
{
}

//Initializes a new instance of the class.
ReferencePositionTable(byte[] data) throws Exception
{
    parse(data);
}

ReferencePositionTable(byte[] arrData, int iOffset) throws Exception
{
    parseBytes(arrData, iOffset);
}

//Initializes a new instance of the class.
ReferencePositionTable(byte[] arrData, int iOffset, int iCount) throws Exception
{
    parse(arrData, iOffset, iCount);
}

//Initializes a new instance of the class.
ReferencePositionTable(StreamSupport stream, int iCount) throws Exception
{
    parse(stream, iCount);
}

//Parses the specified array data.
@Override
void  parse(byte[] arrData, int iOffset, int iCount) throws Exception
{
    if (arrData == null)
        throw new NullPointerException("arrData");

    // An empty array fails this check for every offset, even when iCount is 0.
    if ((iOffset < 0) || (iOffset > (arrData.length - 1)))
        throw new ArgumentOutOfRangeException("iOffset", "Value can not be less than 0 and greater than arrData.Length - 1");

    if ((iCount < 0) || ((iOffset + iCount) > arrData.length))
        throw new ArgumentOutOfRangeException("iOffset");

    // A zero count leaves both arrays null, so getLength cannot be used afterwards.
    if (iCount == 0)
    {
        m_arrNumbers = null;
        m_arrPositions = null;
        return;
    }

    // 4 bytes per position (one more than elements) and 2 bytes per number
    int iElements = (iCount - 4) / 6;
    // For example, iCount 22 gives (22 - 4) / 6 = 3 numbers and 4 positions. Leftover bytes that
    // do not fill 6 are ignored, and any count from 1 to 9 gives one position and no numbers.
    m_arrPositions = new int[iElements + 1];
    m_arrNumbers = new int[iElements];

    int iSize = (iElements + 1) * 4;
    ArraySupport.blockCopy(arrData, iOffset, m_arrPositions, 0, iSize);
    iOffset += iSize;

    // Numbers start right after the last position.
    ArraySupport.blockCopy(arrData, iOffset, m_arrNumbers, true, 0, iElements * 2);
}

///Gets positions.
int[] getPositions() throws Exception
{
	return m_arrPositions;
}

//Gets numbers.
int[] getNumbers() throws Exception
{
	return m_arrNumbers;
}

///Gets the length.
@Override
int getLength() throws Exception
{
    // Mirrors parse: 3 numbers and 4 positions give 6 + 16 = 22 bytes.
    return (m_arrNumbers.length * 2) + (m_arrPositions.length * 4);
}


}
