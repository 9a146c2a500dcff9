package com.evdevex.docio;

/** 
 Base class for compound file items.
*/
interface ICompoundItem
{
    /** 
     Returns the directory entry associated with this entry.
    */
    DirectoryEntry getEntry() throws Exception;

    /** 
     Flashes data from in-memory structures into underlying stream.
    */
    void flush() throws Exception;

}
