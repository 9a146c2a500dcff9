/*
 * Stores named document variables as string pairs in a dictionary and converts them to and from a
 * binary block. updateVariables parses a block into the dictionary, and toByteArray writes the
 * current entries back in the same layout. The index-based getters walk the dictionary's
 * enumerator to reach the n-th entry. Both set and add store a null value as an empty string.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Represents document variables.
 */
public class DocVariables 
{
    private  DictionarySupport<String, String> m_variables;
    /** 
     * Gets a variable item with the specified variable name. 
     * Returns null if the variable with the specified name is not present in document. 
     */
    public String get(final String vName)throws Exception
    {
        // An absent name yields null. A present variable never holds null, because set and add
        // replace null with an empty string.
        if (m_variables.containsKey(vName))
            return m_variables.get(vName);
        
        return null ;
    }

    public void set(final String vName, final String vValue)throws Exception
    {
        m_variables.set(vName, (vValue == null) ? "" : vValue);
    }

    /**
     * Gets the count.
     */
    public int getCount() throws Exception
    {
        return m_variables.getCount();
    }

    DictionarySupport<String, String> getItems() throws Exception
    {
        return m_variables;
    }

    public DocVariables() throws Exception
    {
        m_variables = new DictionarySupport<String, String>(String.class,String.class);
    }

    public void add(final String varName, String varValue)throws Exception
    {
        if (varValue == null)
            varValue = "";

        m_variables.add(varName, varValue);
    }

    public String getNameByIndex(final int index)throws Exception
    {
        checkIndex(index);
        
        return findItem(index, true);
    }

    public String getValueByIndex(final int index)throws Exception
    {
        checkIndex(index);
        
        return findItem(index, false);
    }

    public void remove(final String variableName)throws Exception
    {
        m_variables.remove(variableName);
    }

    void  close() throws Exception
    {
        if (m_variables != null)
        {
            m_variables.clear();
            m_variables = null;
        }
    }

    /**
     * Layout read, with strings in UTF-16LE: a skipped Int16, an Int16 count and another skipped
     * Int16. Then come count names, each an Int16 char length, the chars and a skipped Int32, then
     * count values, each a UInt16 char length and the chars. Names and values pair by position.
     */
    void  updateVariables(final byte[] doc_variables) throws IOException, Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport(doc_variables);
        BinaryReaderSupport reader = new BinaryReaderSupport(stream,Charset.forName("UTF-16LE"));

        reader.readInt16();
        int count = reader.readInt16();
        reader.readInt16();

        // Names are buffered because every name precedes every value, so no entry can be added
        // until the value section is reached.
        String[] variableName = new String[count];
        int size=0;
        
        for (int i=0; i<count; i++)
        {
            size = reader.readInt16();
            char[] name = reader.readChars(size);
            variableName[i] = new String(name);

            reader.readInt32();
        }

        for (int i=0; i<count; i++)
        {
            size = reader.readUInt16();

            char[] value = reader.readChars(size);
            m_variables.add(variableName[i], new String(value));
        }
    }

    byte[]  toByteArray() throws Exception
    {
        // An empty collection yields null rather than an empty block.
        if (m_variables.getCount() == 0)
            return null;

        MemoryStreamSupport stream = new MemoryStreamSupport();
        BinaryWriterSupport writer = new BinaryWriterSupport(stream,Charset.forName("UTF-16LE"));

        String[] keyVariables = new String[(m_variables.getCount())];
        String[] valueVariables = new String[(m_variables.getCount())];
        int i=0;
        // Entries are copied into a SortedDictionary and read back in its key order, so the output
        // order does not follow the insertion order of m_variables.
        SortedDictionary<String, String> sortedvariables = new SortedDictionary<String, String>(String.class,String.class);
        
        Iterator keyIterator = m_variables.getKeys().iterator();
		while (keyIterator.hasNext())
		{
			Object key = keyIterator.next();
            sortedvariables.add((String)key, m_variables.get((String)key));
         }
       
        Iterator sortedKeyIterator = sortedvariables.getKeys().iterator();
		while (sortedKeyIterator.hasNext())
		{
			  Object key = sortedKeyIterator.next();
              keyVariables[i] = (String)key;
              valueVariables[i] = sortedvariables.get((String)key);
              i++;
		}

        // The two 0xFF bytes fill the leading Int16 that updateVariables skips, and the 0x0004
        // after the count fills its second skipped Int16.
        writer.write((byte)0xFF);
        writer.write((byte)0xFF);

        // The count is narrowed to short, so it must fit in 16 bits; a larger count would wrap.
        short count = (short)m_variables.getCount();

        writer.write(count);
        writer.write((short)0x0004);

        for (i = 0; i < count; i++)
        {
            // Each length is the string's char count, e.g. "ab" writes 2 followed by four bytes of
            // UTF-16LE text. The 0x7FFFFFFF after each name fills the Int32 that updateVariables
            // skips.
            writer.write((short)keyVariables[i].length());
            writer.write(StringSupport.toCharArray(keyVariables[i]));
            writer.write(0x7FFFFFFF);
        }

        for (i = 0; i < count; i++)
        {
            writer.write((short)valueVariables[i].length());
            writer.write(StringSupport.toCharArray(valueVariables[i]));
        }

        return stream.toArray();
    }

    private String  findItem(final int index, final boolean keyResult) throws Exception
    {
    	IDictionaryEnumerator iter =  m_variables.iterator() ;
    	// The loop body runs index + 1 times, so index 0 calls hasNext once before the entry is
    	// read.
    	int i=0;
    	// Advance the enumerator to the entry at the given index
    	while(i<=index)
    	{
    		iter.hasNext();
    		i++;
    	}
    	return (String)ObjectSupport.ObjectToPrimitive(((keyResult) ? iter.getEntry().getKey() : iter.getEntry().getValue()), "String");
      }

    private void  checkIndex(final int index) throws Exception
    {
        // Valid indexes run from 0 to getCount() - 1; with no variables, every index is rejected.
        if (index < 0 || index >= m_variables.getCount())
        {
            throw new ArgumentOutOfRangeException("index","Index must be larger than 0 and lower than number of variables in the document");
        }
    }
}
