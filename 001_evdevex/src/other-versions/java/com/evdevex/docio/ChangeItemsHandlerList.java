/*
 * Holds distinct handlers and delivers a change type and entity to each of them, in list order,
 * through a dynamic invocation.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class ChangeItemsHandlerList implements Iterable
{
	private ListSupport<ChangeItems> m_list;

	ChangeItemsHandlerList()
	{
		try {
			m_list = new ListSupport<ChangeItems>(ChangeItems.class);
		} catch (Exception e) {
		}
		
	}

	/**
	 * Rejects a handler that is already present, so each one is called at most once per send.
	 */
	public void add(ChangeItems handler)throws Exception
	{
		if (m_list.contains(handler))
		{
			throw new ArgumentException("handler already exists");
		}
		m_list.add(handler);
	}

	/**
	 * Throws rather than ignoring a handler that was never added.
	 */
	public void remove(ChangeItems handler)throws Exception
	{
		if (!m_list.contains(handler))
		{
			throw new ArgumentException("handler not exists");
		}
		m_list.remove(handler);
	}

	public java.util.Iterator iterator()
	{
		try {
			return m_list.iterator();
		} catch (Exception e) {
			return null;
		}
	}

	public void send(ChangeItemsType type, Entity entity)throws Exception
	{
		for(Object obj : m_list)
		{
			ChangeItems handler = (ChangeItems)obj;
			handler.dynamicInvoke(type, entity);
		}
	}
}
