/*
 * Keeps group-clear handlers in registration order, each paired with the method name it was added
 * under, and calls every one of them on invoke. The two lists stay index-aligned: add appends a
 * name and a handler, and remove drops the pair at the first name that matches.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class BeforeClearGroupFieldEventHandlerCollection
{
    ListSupport<BeforeClearGroupFieldEventHandler> _list = new ListSupport<BeforeClearGroupFieldEventHandler>(BeforeClearGroupFieldEventHandler.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);
    /**  
     *  Notifies to all registered methods.
    */
    public void invoke(Object sender, BeforeClearGroupFieldEventArgs args) throws Exception
    {
        // Handlers share one args object and run in the order they were added, so a flag or
        // alternate values set by one handler are visible to the next.
        if (_list.getCount() > 0)
            for (BeforeClearGroupFieldEventHandler handler : _list)
                handler.invoke(sender, args);
    }
    /// <summary>
    /// Adds a handler registered under the given method name.
    /// </summary>
    /// <param name="handler">Handler instance.</param>
    public void add(String methodName, BeforeClearGroupFieldEventHandler handler) throws Exception
    {
        // The same name may be added more than once; the two appends keep the name and the handler
        // at the same index.
        methodNameList.add(methodName);
        _list.add(handler);
    }
    public void remove(String methodName, BeforeClearGroupFieldEventHandler handler) throws Exception
    {
		int i = 0;
        for (String name : methodNameList)
        {
            // Only the name is compared, never the handler; an unknown name leaves both lists
            // unchanged, and a null methodName throws.
            if (methodName.equals(name))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                // Leaving immediately after removeAt keeps the loop from iterating the modified
                // list, and it removes only the first of any duplicate names.
                return;
            }
			i++;
        }
    }
    /// <summary>
    /// Returns true when no handler is registered.
    /// </summary>
    boolean isNull() throws Exception
    {
        if (_list.getCount() > 0)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
}
