/*
 * Holds metadata properties in an untyped list. Indexed and name lookup are public, while adding,
 * removing and closing stay package-internal. Adding an entry also sets this collection as that
 * entry's parent.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;

public class MetaProperties
{
	private ListSupport<Object> m_innerList = null;

	//XmlSchemaProperties
	XDocumentSupport m_contentTypeSchemaProperties;

	public MetaProperty get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), MetaProperty.class);
	}

	public int getCount() throws Exception
	{
		return m_innerList.getCount();
	}

	ListSupport<Object> getInnerList() throws Exception
	{
		return m_innerList;
	}

	public MetaProperty findByName(String name) throws Exception
	{
		for (Object metaPropertyObject : m_innerList)
		{
			MetaProperty metaProperty = (MetaProperty)metaPropertyObject;

			// Linear scan by display name. The first match wins when names repeat, and null means
			// none matched.
			if (ObjectSupport.equals(metaProperty.getDisplayName(), name))
			{
				return metaProperty;
			}
		}

		return null;
	}

	MetaProperties() throws Exception
	{
		m_innerList = new ListSupport<Object>(Object.class);
	}

	void add(MetaProperty metaProperty) throws Exception
	{
		getInnerList().add(metaProperty);
		metaProperty.setParent(this);
	}

	void remove(MetaProperty metaProperty) throws Exception
	{
		getInnerList().remove(metaProperty);
	}

	void close() throws Exception
	{
		// Clear all properties.
		while (getInnerList().getCount() > 0)
		{
			// Taking the last index on each pass avoids shifting the remaining entries while the
			// list empties.
			int lastIndex = getInnerList().getCount() - 1;
			remove(get(lastIndex));
		}
	}
}
