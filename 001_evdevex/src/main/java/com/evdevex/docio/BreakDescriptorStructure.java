/*
 * Serializes six bytes: itxbxs and dcpDepend as 16-bit values through the base helpers, then iCol
 * and Options as single bytes. A RefSupport offset carries the position through each 16-bit
 * helper. parse and save walk the same order, and save returns the fixed six-byte length rather
 * than the offset it reached; ipgd is not read or written here.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;

class BreakDescriptorStructure extends DataStructure
{
    private static final int DEF_RECORD_SIZE = 6;
    
    short ipgd;
    short itxbxs;
    short dcpDepend;
    byte iCol;
    byte Options;
    
    @Override
    int getLength() throws Exception
    {
    	return DEF_RECORD_SIZE;
    }
    
    @Override
    void parse(byte[] arrData, int iOffset) throws Exception
    {
    	// The RefSupport carries the offset in and the advanced offset back out, and that value is
    	// copied back before the next field is read.
    	RefSupport<Integer> refiOffet = new RefSupport<Integer>(iOffset);
        itxbxs = readInt16(arrData, refiOffet);
        iOffset = refiOffet.getValue();

        refiOffet = new RefSupport<Integer>(iOffset);
        dcpDepend = readInt16(arrData, refiOffet);
        iOffset = refiOffet.getValue();

        iCol = arrData[iOffset];
        iOffset = iOffset + 1;

        Options = arrData[iOffset];
        iOffset = iOffset + 1;
    }
    
    @Override
    int save(byte[] arr, int iOffset) throws Exception
    {
    	RefSupport<Integer> refiOffet = new RefSupport<Integer>(iOffset);
        writeInt16(arr, refiOffet, itxbxs);
        iOffset = refiOffet.getValue();

        refiOffet = new RefSupport<Integer>(iOffset);
        writeInt16(arr, refiOffet, dcpDepend);
        iOffset = refiOffet.getValue();

        arr[iOffset] = iCol;
        iOffset = iOffset + 1;

        arr[iOffset] = Options;
        iOffset = iOffset + 1;
        
        return DEF_RECORD_SIZE;
    }   
}
