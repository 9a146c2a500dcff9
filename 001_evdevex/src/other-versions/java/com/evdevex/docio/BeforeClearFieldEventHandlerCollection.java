/*
 * Keeps field-clear handlers in registration order, together with the method name each was added
 * under, and calls all of them when invoked. Names and handlers sit in two lists at matching
 * indexes; add appends to both, and remove deletes the pair at the first matching name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class BeforeClearFieldEventHandlerCollection
{
    ListSupport<BeforeClearFieldEventHandler> _list = new ListSupport<BeforeClearFieldEventHandler>(BeforeClearFieldEventHandler.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);
    /**  
     *  Notifies to all registered methods.
    */
    public void invoke(Object sender, BeforeClearFieldEventArgs args) throws Exception
    {
        // Handlers run in registration order with the same args object, so a later handler sees
        // values set by earlier ones, such as the clear flag.
        if (_list.getCount() > 0)
            for (BeforeClearFieldEventHandler handler : _list)
                handler.invoke(sender, args);
    }
    /// <summary>
    /// Adds a handler registered under the given method name.
    /// </summary>
    /// <param name="handler">Handler instance.</param>
    public void add(String methodName, BeforeClearFieldEventHandler handler) throws Exception
    {
        // Duplicate names are allowed; both lists grow together, so index i pairs a name with its
        // handler.
        methodNameList.add(methodName);
        _list.add(handler);
    }
    public void remove(String methodName, BeforeClearFieldEventHandler handler) throws Exception
    {
		int i = 0;
        for (String name : methodNameList)
        {
            // Matching is by name only and ignores the handler argument; a name that is not found
            // changes nothing, and a null methodName throws.
            if (methodName.equals(name))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                // Returning right after the removal ends the loop before the iterator sees the
                // shortened list, and it leaves any later entry with the same name in place.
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
