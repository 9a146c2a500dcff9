package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Defines a set of custom document properties.
*/
public class CustomDocumentProperties extends XDLSSerializableBase
{
	/** 
	 Tag name for the custom document property.
	*/
	static final String TagName = "property";
	/** 
	 Node attribute name for the property name.
	*/
	static final String NameAttribute = "name";
	/** 
	 Node attribute name for the property id.
	*/
	static final String PIDAttribute = "pid";
	/** 
	 Node attribute name for the property fmtid.
	*/
	static final String FMTIDAttribute = "fmtid";

	
	/** 
	 Stores each custom property and its value. Associates string key with Value object together with type.
	*/
	protected DictionarySupport<String, DocumentProperty> m_customList;
	/** 
	 Stores each custom property and its value. Associates string key with Value object together with type.
	*/
	DictionarySupport<String, DocumentProperty> getCustomHash() throws Exception
	{
		return m_customList;
	}
	

	/** 
	 Gets an object containing the specified custom property value.
	 Specify the name of the property to return.
	 <returns>An object containing the value of the specified custom property.</returns>
	*/
	public DocumentProperty get(String name) throws Exception
	{
		// An unknown name returns null instead of throwing.
		if (m_customList.containsKey(name))
		{
			return m_customList.get(name);
		}
		return null;
		
	}
	
	/** 
	 Gets an object containing the specified custom property value.
	 Specify the index of the property to return.
	 <returns>An object containing the value of the specified custom property.</returns>
	*/
	public DocumentProperty get(int index) throws Exception
	{
		// Walks the keys in the dictionary's iteration order. An index out of range, including a
		// negative one, returns null.
		int curIndex = 0;
		for (String key : m_customList.getKeys())
		{
			if (curIndex == index)
			{
				return m_customList.get(key);
			}
			curIndex++;
		}
		return null;
		
	}
	/** 
	 Gets a count of elements.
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
		// No owner or document is passed to the base.
		super(null, null);
		m_customList = new DictionarySupport<String,DocumentProperty>(String.class, DocumentProperty.class, count);
	}
	

	/** 
	 Adds a new custom property to the collection.
	 A string specifying the name of the new property.
	 The value to assign to the property.
	 <returns>The custom document property.</returns>
	*/
	public DocumentProperty add(String name, Object value) throws Exception
	{
		// The property type is inferred from the runtime value. No check for an existing name is
		// made here.
		DocumentProperty property = new DocumentProperty(name, value, DocumentProperty.detectPropertyType(value));
		
		m_customList.add(name, property);
		return property;
	}
	

	/** 
	 Removes a custom property or properties from the collection.
	 Name of the property to be deleted.
	*/
	public void remove(String name) throws Exception
	{
		getCustomHash().remove(name);
	}
	
	
	@Override
	public CustomDocumentProperties clone()
	{
		try
		{
			// The capacity is preset to the current count. Each property is cloned as well, so the
			// copy shares no DocumentProperty with the source. Any exception yields null rather
			// than propagating.
			CustomDocumentProperties customDocumentProperties = new CustomDocumentProperties(
				m_customList.getCount());

			for (String key : m_customList.getKeys())
			{
				DocumentProperty property = m_customList.get(key);
				customDocumentProperties.m_customList.add(
				
					key,
				ObjectSupport.instanceOf(property.clone(), DocumentProperty.class)
					);
			}

			return customDocumentProperties;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	
	/** 
	 Closes and releases all resources used by the <see cref="CustomDocumentProperties"></see> object.
	*/
	@Override
	void close() throws Exception
	{
		// Properties are closed before the list is cleared. The list is then set to null, so a
		// later get, add or getCount on this object throws.
		super.close();
		if (m_customList != null)
		{
			for (DocumentProperty dp : m_customList.getValues())
			{
				dp.close();
			}
			m_customList.clear();
			m_customList = null;
		}
	}
}
