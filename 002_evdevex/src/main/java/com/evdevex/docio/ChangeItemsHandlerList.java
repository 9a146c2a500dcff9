/*
 * Keeps a list of ChangeItems handlers with no duplicates and broadcasts a change to all of them,
 * given as a ChangeItemsType and an Entity. Handlers are registered with add and unregistered with
 * remove. send walks the list and calls dynamicInvoke on every handler with the same two
 * arguments.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

class ChangeItemsHandlerList implements Iterable  {
private ListSupport<ChangeItems> m_list;
		
		
		/**
		 * Initializes a new instance of the
		 * <see cref="com.evdevex.docio.ChangeItemsHandlerList"/> class.
		 */
		ChangeItemsHandlerList()
		{
			try{
			m_list = new ListSupport<ChangeItems>(ChangeItems.class);
			}catch(Exception e){}
		
		}
		
		/**
		 * Adds the specified handler.
		 *
		 * @param handler The handler.
		 * @throws Exception 
		 */
		public void add(ChangeItems handler)throws Exception
		{
			// Duplicates are rejected rather than ignored, so registering a handler twice throws
			// instead of letting send call it twice.
			if (m_list.contains(handler))
			{
				throw new ArgumentException("handler already exists");
			}

			m_list.add(handler);
		}
		
		/**
		 * Removes the specified handler.
		 *
		 * @param handler The handler.
		 * @throws Exception 
		 */
		public void remove(ChangeItems handler)throws Exception
		{
			if (!m_list.contains(handler))
			{
				throw new ArgumentException("handler not exists");
			}

			m_list.remove(handler );
		}

		/* (non-Javadoc)
		 * @see java.lang.Iterable#iterator()
		 */
		@Override
		public Iterator iterator() {
			try{
				return m_list.iterator();
			} catch (Exception e) {
				return null;
			}

		}
		
		
		/**
		 * Sends the specified command.
		 *
		 * @param type The command type.
		 * @param entity The entity.
		 * @throws Exception 
		 */
		public void send(ChangeItemsType type, Entity entity) throws Exception
		{
				// Handlers run one after another in list order. An exception from one of them ends
				// the loop and reaches the caller, so later handlers are not called.
				java.util.Iterator iterator = m_list.iterator();
				while(iterator.hasNext())
				{
					ChangeItems handler = (ChangeItems) iterator.next();
					handler.dynamicInvoke(type,entity);
				}
		}
	}
