/*
 * Keeps handlers and the names they were added under in two parallel lists at matching positions;
 * invoke calls each handler in insertion order with the same sender and arguments, and remove
 * deletes by name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Holds merge field event handlers together with the method names they were registered under.
 */	
public class MergeFieldEventHandlerCollection
{
	// Fields
	ListSupport<MergeFieldEventHandler> _list = new ListSupport<MergeFieldEventHandler>(MergeFieldEventHandler.class);
	ListSupport<String> methodNameList = new ListSupport<String>(String.class);
	// Methods
	public void invoke(Object sender, MergeFieldEventArgs e) throws Exception
	{
		if (_list.getCount() > 0)
		{
			Iterator<MergeFieldEventHandler> iterator = _list.iterator();
			while (iterator.hasNext())
			{
				MergeFieldEventHandler del = iterator.next();
				del.invoke(sender, e);
			}
		}
	}

	/**
	 * Both lists grow together so one index addresses a name and its handler; duplicate names are
	 * accepted.
	 */
	public void add(String methodName, MergeFieldEventHandler value) throws Exception
	{
		methodNameList.add(methodName);
		_list.add(value);
	}

	public void remove(String methodName, MergeFieldEventHandler value) throws Exception
	{
		// Handlers are matched by method name only
		int index = 0;	
		Iterator<String> iterator = methodNameList.iterator();
		while (iterator.hasNext())
		{
			String name = iterator.next();
			if(methodName.equals(name))
			{
				// Only the first matching name goes, with its paired handler, and breaking right
				// after stops the iterator from advancing over the changed list; an unknown name
				// changes nothing.
				_list.removeAt(index);
				methodNameList.removeAt(index);
				break;
			}
			index++;
		}

	}

	/**
	 * True until a handler is added, and again once all are removed.
	 */
	boolean isNull() throws Exception
	{
		if (_list.getCount() > 0)
		{
			return false;
		}
		return true;
	}
}
