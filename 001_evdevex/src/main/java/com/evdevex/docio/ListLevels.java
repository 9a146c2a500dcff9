/*
 * Stores list levels as plain Objects, so callers cast each entry; get and set only delegate to
 * ListSupport.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Collection of list levels.
 */
class ListLevels
        extends ListSupport<Object>
{
	public ListLevels()
			throws Exception
	{
		super(Object.class);
	}

	@Override
	public Object get(int index)
			throws Exception
	{
		return super.get(index);
	}

	@Override
	public void set(int index, Object value)
			throws Exception
	{
		super.set(index, value);
	}
}
