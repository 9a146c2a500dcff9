package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MergeImageFieldEventHandlerCollection
{
	/**
	 * Kept parallel with methodNameList. Entry i here is the handler added under name i there, so
	 * every add and remove must change both lists at the same index.
	 */
	ListSupport<MergeImageFieldEventHandler> _list = new ListSupport<MergeImageFieldEventHandler>(MergeImageFieldEventHandler.class);

	ListSupport<String> methodNameList = new ListSupport<String>(String.class);

	/**
	 * Invokes all registered event handlers on the Merge image field event.
	 * 
	 */
	public void invoke(Object sender, MergeImageFieldEventArgs eventArgs) throws Exception
	{
		if (_list.getCount() > 0)
		{
			for (MergeImageFieldEventHandler handler : _list)
			{
				handler.invoke(sender, eventArgs);
			}
		}
	}

	/**
	 * Adds the specified event handler.
	 * 
	 */
	public void add(String methodName, MergeImageFieldEventHandler handler) throws Exception
	{
			methodNameList.add(methodName);
			_list.add(handler);
	}

	/**
	 * Removes the event handler registered under the specified method name.
	 * 
	 */
	public void remove(String methodName, MergeImageFieldEventHandler handler) throws Exception
	{
		int i = 0;
		for (String current : methodNameList)
		{
			// Matches on the name only, and the handler argument is not compared. Only the first
			// entry with that name is removed. Returning at once stops the loop from going on over
			// a list it just changed.
			if (methodName.equals(current))
			{
				_list.removeAt(i);
				methodNameList.removeAt(i);
				return;
			}
			i++;
		}
	}
	
	/**
	 * Returns true if there are no event handlers
	 * 
	 */
	boolean isNull() throws Exception
	{
		if (_list.getCount() > 0)
			return false;
		else
			return true;
	}
}
