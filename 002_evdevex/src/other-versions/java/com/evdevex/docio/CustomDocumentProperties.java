package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;

import java.util.Iterator;

/**
 * Collection of Custom Document Properties
 */
public class CustomDocumentProperties extends XDLSSerializableBase
{
	final static String TagName = "property";
	final static String NameAttribute = "name";
	final static String PIDAttribute = "pid";
	final static String FMTIDAttribute = "fmtid";

	/**
	 * Keyed by property name.
	 */
	protected DictionarySupport<String, DocumentProperty> m_customList;

	/**
	 * Gets the CustomHash.
	 */
	DictionarySupport<String, DocumentProperty> getCustomHash() throws Exception
	{
		return m_customList;
	}

	/**
	 * Gets the value of a custom document property.
	 * @param name The property name.
	 * @return The document property.
	 */
	public DocumentProperty get( String name ) throws Exception
	{
		// A missing name gives null rather than an exception.
		if (m_customList.containsKey(name))
		{
			return m_customList.get(name);
		}

		return null;
	}

	/**
	 * Gets the value of a custom document property.
	 */
	public DocumentProperty get(int index) throws Exception
	{
		int curIndex = 0;
		// Index follows the dictionary's key order. The walk is linear, and a negative or
		// too-large index gives null.
		for (Object object_key : m_customList.getKeys())
		{
			String key = (String)object_key;
			if (curIndex == index)
			{
				return m_customList.get(key);
			}

			curIndex++;
		}

		return null;
	}

	/**
	 * Gets the total number of document properties.
	 * @return The number of document properties.
	 */
	public int getCount() throws Exception
	{
		return m_customList.getCount();
	}

	CustomDocumentProperties() throws Exception
	{
		this(0);
	}

	CustomDocumentProperties(int count) throws Exception
	{
		super(null, null);

		m_customList = new DictionarySupport<String, DocumentProperty>(String.class, DocumentProperty.class, count);
	}

	/**
	 * Adds a custom document property.
	 * @param name The property name.
	 * @param value The property value.
	 * @return The document property.
	 */
	public DocumentProperty add(String name, Object value) throws Exception
	{
		// The property type is inferred from the runtime type of value.
		DocumentProperty property = new DocumentProperty(name, value, DocumentProperty.detectPropertyType(value));
		m_customList.add(name, property);
		return property;
	}

	/**
	 * Removes a custom document property.
	 * @param name The property name.
	 */
	public void remove(String name) throws Exception
	{
		getCustomHash().remove(name);
	}

	/**
	 * Clones the object.
	 * @return The cloned object.
	 */
	public CustomDocumentProperties clone()
	{
		try
	{
		// Presized to the current count.
		CustomDocumentProperties customDocumentProperties = new CustomDocumentProperties(m_customList.getCount());
		for (Object object_key : m_customList.getKeys())
		{
			String key= (String)object_key;
			DocumentProperty property = (DocumentProperty)m_customList.get(key);
			// Each property is cloned, so the copy shares no DocumentProperty instances with this
			// collection.
			customDocumentProperties.m_customList.add(key, (DocumentProperty)ObjectSupport.instanceOf(property.clone(), DocumentProperty.class));
		}

		return customDocumentProperties;
	}
catch (Exception e)
	{
		// Any failure during cloning gives null instead of an exception.
		return null;
	}
	}

	void close() throws Exception
	{
		super.close();

		// After the first close m_customList is null, so a repeated close skips this block.
		if (m_customList != null)
		{
			ValueIterator iterator = m_customList.getValues().iterator();
			while (((Iterator)iterator).hasNext())
			{
				DocumentProperty dp = (DocumentProperty)((Iterator)iterator).next();
				dp.close();
			}

			m_customList.clear();
			// Once closed, get, getCount, add and remove dereference null.
			m_customList = null;
		}
	}
}
