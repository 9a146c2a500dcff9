/*
 * Holds a storage directory as a list of DirectoryEntry objects, built either empty or by cutting
 * a byte array into 128-byte entries. It is written back by having each entry write itself in list
 * order. A new entry fills the first slot whose type is Invalid before the list grows.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/** 
 * Storage Directory
 */
class Directory
{
    /* Content Entries */
    ListSupport<DirectoryEntry> m_lstEntries;
    
    ListSupport<DirectoryEntry> getEntries() throws Exception
    {
        return m_lstEntries;
    }

    /* Construction */
    Directory() throws Exception
    {
        try
        {
            m_lstEntries = new ListSupport<DirectoryEntry>(DirectoryEntry.class);
        }
        catch (Exception e)
        {
        }
    }

    
    /// <param name="data">Source data</param>
    Directory(byte[] data) throws Exception
    {
        if (data == null)
            throw new NullPointerException("data");

        int iOffset = 0;
        int iLength = Array.getLength(data);

        /* Parse data */
        m_lstEntries = new ListSupport<DirectoryEntry>(DirectoryEntry.class);

        int index = 0;
        while (iOffset < iLength)
        {
            // Each entry starts 128 bytes after the previous one and gets its position as index;
            // e.g. 384 bytes give entries at offsets 0, 128 and 256 with indexes 0, 1 and 2.
            m_lstEntries.add(new DirectoryEntry(data, iOffset, index));
            iOffset+=128;
            index++;
        }
    }

    /* Directory Methods */

    int findEmpty() throws Exception
    {
        // -1 means no Invalid entry exists.
        int iResult = -1;

        int len = m_lstEntries.getCount();
        for (int i = 0; i < len; i++)
        {
            DirectoryEntry entry = (DirectoryEntry) m_lstEntries.get(i);
            if (entry.getType().getEnumValue() == DirectoryEntry.EntryType.Invalid.getEnumValue())
            {
                iResult = i;
                break;
            }
        }

        return iResult;
    }

    /// <param name="entry">Entry to add</param>
    void add(DirectoryEntry entry)throws Exception
    {
        // A reused slot gives the entry that slot's index as its id; an appended entry's id is not
        // changed here.
        int iEntryIndex = findEmpty();
        if (iEntryIndex >= 0)
        {
            m_lstEntries.set(iEntryIndex, entry);
            entry.setEntryId(iEntryIndex);
        }
        else
            m_lstEntries.add(entry);
    }

    /// <param name="stream">Stream to write data into</param>
    void write(StreamSupport stream) throws Exception
    {
        if (stream == null)
            throw new NullPointerException("stream");

        int len = m_lstEntries.getCount();
        for (int i = 0; i < len; i++)
        {
            DirectoryEntry entry = (DirectoryEntry) m_lstEntries.get(i);
            entry.write(stream);
        }
    }
}
