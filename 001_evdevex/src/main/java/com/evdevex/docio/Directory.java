/*
 * Holds a list of DirectoryEntry records, reads them from a byte block in fixed 128-byte slices
 * and writes them back in list order. A new entry takes the first slot whose type is Invalid
 * before the list grows.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

class Directory
{
    //#region Fields

    ListSupport<DirectoryEntry> m_lstEntries;

    //#endregion

    //#region Properties

    public ListSupport<DirectoryEntry> getEntries() throws Exception
    {
        return m_lstEntries;
    }
    //#endregion

    //#region Constructor

    public Directory() throws Exception
    {
        try
        {
            m_lstEntries = new ListSupport<DirectoryEntry>(DirectoryEntry.class);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Throws NullPointerException for null data. Entry i is read from offset 128 * i and given
     * index i, so 384 bytes give three entries at 0, 128 and 256. A 200-byte block still yields
     * two entries, the second starting at 128 with fewer than 128 bytes after it.
     */
    public Directory(byte[] data) throws Exception
    {
        try
        {
            m_lstEntries = new ListSupport<DirectoryEntry>(DirectoryEntry.class);
        }
        catch (Exception e)
        {
        }


        if (data == null)
            throw new NullPointerException("data");

        int iOffset = 0;
        int iLength = (Array.getLength(data));

        m_lstEntries = new ListSupport<DirectoryEntry>(DirectoryEntry.class);

        int index = 0;
        // each directory entry occupies 128 bytes
        while (iOffset < iLength)
        {
            m_lstEntries.add(new DirectoryEntry(data, iOffset, index));
            iOffset += 128;

            index++;
        }
    }
    //#endregion

    //#region Methods
    public int findEmpty() throws Exception
    {
        // -1 means no slot is Invalid, which makes add append instead.
        int iResult = -1;

        int len = m_lstEntries.getCount();

        for (int i = 0; i < len; i++)
        {
            DirectoryEntry entry = m_lstEntries.get(i);
            if (entry.getType().getEnumValue() == DirectoryEntry.EntryType.Invalid.getEnumValue())
            {
                iResult = i;
                break;
            }
        }
        return iResult;
    }

    public void add(DirectoryEntry entry) throws Exception
    {
        int iEntryIndex = findEmpty();
        // Only a reused slot gets setEntryId, so there the id equals the slot index; an appended
        // entry's id is not set here.
        if (iEntryIndex >= 0)
        {
            m_lstEntries.set(iEntryIndex, entry);
            entry.setEntryId(iEntryIndex);
        }
        else
            m_lstEntries.add(entry);
    }

    public void write(StreamSupport stream) throws Exception
    {

        if (stream == null)
            throw new NullPointerException("stream");

        int len = m_lstEntries.getCount();

        // Entries go out in list order, so each entry's place in the stream follows its list
        // index; a null stream throws NullPointerException before anything is written.
        for (int i = 0; i < len; i++)
        {
            DirectoryEntry entry = m_lstEntries.get(i);
            entry.write(stream);
        }
    }

    //#endregion
}
