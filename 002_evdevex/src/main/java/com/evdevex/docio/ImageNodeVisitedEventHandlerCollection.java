/*
 * Keeps handlers in registration order beside a parallel list of method names, and the two lists
 * share indexes; invoke calls each handler in turn with the same sender and event data.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class ImageNodeVisitedEventHandlerCollection
{
	ListSupport<ImageNodeVisitedEventHandler> _list = new ListSupport<ImageNodeVisitedEventHandler>(ImageNodeVisitedEventHandler.class);
	ListSupport<String> methodNameList = new ListSupport<String>(String.class);
	
	public void invoke(Object sender, ImageNodeVisitedEventArgs e) throws Exception
	{
		if(_list.getCount() > 0)
		{
			for(ImageNodeVisitedEventHandler handler : _list)
			{
				// An exception from a handler propagates and skips the handlers after it.
				handler.invoke(sender, e);
			}
		}
	}

	public void add(String methodName, ImageNodeVisitedEventHandler handler) throws Exception
	{
		methodNameList.add(methodName);
		_list.add(handler);
	}
		
	/**
	 * Matches by method name only and removes the first match from both lists at one index,
	 * keeping them aligned; an unknown name changes nothing.
	 */
	public void remove(String methodName, ImageNodeVisitedEventHandler handler) throws Exception
	{
	    int i = 0;
		for(String name : methodNameList)
		{
			if (methodName.equals(name))
			{
				_list.removeAt(i);
				methodNameList.removeAt(i);
				return;
			}
			i++;
		}
	}
	
	/**
	 * True when no handler is registered.
	 */
	boolean isNull() throws Exception
	{
		if (_list.getCount() > 0)
			return false;
		else
			return true;
	}
}
