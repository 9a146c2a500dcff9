package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.DictionaryIterator;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.SortedDictionarySupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.io.IOException;
import java.nio.charset.Charset;

/** 
 Represents a collection of (name, value) pairs, that is used to store macro variables.

*/
public class DocVariables
{

        private DictionarySupport<String, String> m_variables = new DictionarySupport<String, String>(String.class, String.class);

	/** 
	 Gets or sets the associated value for the specified macro variable
	 
	 @param name The name of variable
	*/
	public String get(String name) throws Exception
	{
		// A missing name gives null instead of throwing.
		if (m_variables.containsKey(name))
			return m_variables.get(name);
		else
			return null;
	}

	public void set(String name, String value) throws Exception
	{
		if (value == null)
			value = "";

		m_variables.set(name, value);
	}

	public int getCount() throws Exception
	{
            
		return m_variables.getCount();
	}

	DictionarySupport<String, String> getItems() throws Exception
	{
		return m_variables;
	}

	/** 
	 Initializes a new instance of the DocVariables class.
	
	*/
	public DocVariables() throws Exception
	{
	}

	/** 
	 Adds an item with the specified key and value to the DocVariables collection.
	 
	 @param name The name of the variable
	 @param value The value of the variable
	*/
	public void add(String name, String value) throws Exception
	{
		// Null values are stored as "" so toByteArray can take their length. set does the same.
		if (value == null)
			value = "";

		m_variables.add(name, value);
	}

	/** 
	 Get item name from specific index.
	 
	 @param index Specified item index.
	 @return Item name.
	*/
	public String getNameByIndex(int index) throws Exception
	{
            
		checkIndex(index);

		return findItem(index, true);
	}

	/** 
	 Get item value from specific index.
	 
	 @param index Specified item index.
	 @return Item value.
	*/
	public String getValueByIndex(int index) throws Exception
	{
		checkIndex(index);

		return findItem(index, false);
	}

	/** 
	 Removes the item with the specified key from the DocVariables.
	 
	 @param name The name of the variable
	*/
	public void remove(String name) throws Exception
	{
		m_variables.remove(name);
	}

	/** 
	 Closes DocVariables collection.
	
	*/
        void close() throws Exception
	{
		// Calls after the first do nothing, and the collection cannot be used once it is closed.
		if (m_variables != null)
		{
			m_variables.clear();
			m_variables = null;
		}
	}

	/**
	 * Layout: int16 skipped, int16 count, int16 skipped. Then, for each name, an int16 length,
	 * that many UTF-16LE chars and a skipped int32. Then, for each value, a uint16 length and its
	 * chars.
	 */
	void updateVariables(byte[] variables) throws IOException, Exception
	{
		MemoryStreamSupport stream = new MemoryStreamSupport(variables);
		BinaryReaderSupport reader = new BinaryReaderSupport(stream,Charset.forName("UTF-16LE"));
		reader.readInt16();
		int num = reader.readInt16();
		reader.readInt16();
		int idx = 0;
		char[] buffer = null;
		String[] keys = new String[num];

		for (int i = 0; i < num; i++)
		{
			idx = reader.readInt16();
			buffer = reader.readChars(idx);
			keys[i] = new String(buffer);
			reader.readInt32();
		}

		for (int i = 0; i < num; i++)
		{
			idx = reader.readUInt16();
			buffer = reader.readChars(idx);
			// Values are paired with names by position, so both lists must have the same order and
			// count.
			m_variables.add(keys[i], new String(buffer));
		}
	}

	byte[] toByteArray() throws Exception
	{
		// An empty collection yields null, not an empty array.
		if (m_variables.getCount() == 0)
			return null;

		MemoryStreamSupport stream = new MemoryStreamSupport();
		BinaryWriterSupport writer = new BinaryWriterSupport(stream, Charset.forName("UTF-16LE"));
		String[] names = new String[m_variables.getCount()];
		String[] values = new String[m_variables.getCount()];
		
                int index = 0;
		// Variables are written sorted by name
		SortedDictionarySupport<String, String> docVars = new SortedDictionarySupport<String, String>(String.class, String.class);
		for (String key : m_variables.getKeys())
		{
			docVars.add(key, m_variables.get(key));
		}

		for (String key : docVars.getKeys())
		{
			names[index]=key;
			values[index] = docVars.get(key);
			index++;
		}

		// Two 0xFF bytes lead the block. updateVariables skips this int16 on read.
		writer.write((byte)0xff);
		writer.write((byte)0xff);

		// The count is narrowed to short, so more than 32767 variables would wrap.
		short num = (short)m_variables.getCount();
		writer.write(num);

		// This goes in the slot that updateVariables skips. The 4 matches the four bytes written
		// after each name.
		short maxLength = 4;
		writer.write(maxLength);

		for (int i = 0; i < num; i++)
		{
			writer.write((short)(names[i].length()));

			writer.write(StringSupport.toCharArray(names[i]));

			writer.write(Integer.MAX_VALUE);
		}

		for (int i = 0; i < num; i++)
		{
			writer.write((short)(values[i].length()));

			writer.write(StringSupport.toCharArray(values[i]));
		}

		// Example: one variable "ab" = "x" gives 20 bytes. That is FF FF, count 1, 4, length 2,
		// "ab" (4 bytes), Integer.MAX_VALUE (4 bytes), length 1, and "x" (2 bytes).
		return stream.toArray();

	}

	/** 
	 Find item at specific index.
	 
	 @param index Specified index.
	 @param isKey Whether to return the name instead of the value.
	 @return The name or value at specific index.
	*/
	private String findItem(int index, boolean isKey) throws Exception
	{
		Object item = null;

		DictionaryIterator enumerator = m_variables.iterator();

		// Calls hasNext index+1 times so the enumerator sits on the entry at index. The order is
		// the dictionary's iteration order, not the sorted order used for saving.
		for (int i = 0; i <= index; i++)
		{
			((IDictionaryEnumerator) enumerator).hasNext();
		}
		item = (isKey) ? ((IDictionaryEnumerator) enumerator).getEntry().getKey() : ((IDictionaryEnumerator) enumerator).getEntry().getValue();
                
                return (String)ObjectSupport.ObjectToPrimitive(item, "String");
	}

	/** 
	 Check if index following index range.
	 
	 @param index Specified item index.
	*/
	private void checkIndex(int index) throws Exception
	{
		// Valid indexes run from 0 to count-1.
		if (index < 0 || index >= m_variables.getCount())
			throw new ArgumentOutOfRangeException("index", "Index must be larger than 0 and lower than number of variables in the document");
	}
}
