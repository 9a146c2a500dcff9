/*
 * Stores event handlers in registration order, with a parallel list of names, and invoke passes
 * the same sender and arguments to each handler in turn. add appends to both lists together, and
 * remove finds the first matching name and drops that index from both lists, so the two lists must
 * stay the same length and aligned.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class BeforeClearFieldEventHandlerCollection
{
    ListSupport<BeforeClearFieldEventHandler> _list = new ListSupport<BeforeClearFieldEventHandler>(BeforeClearFieldEventHandler.class);
    /**
     * Entry i of this list names handler i of _list.
     */
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    public void invoke(Object sender, BeforeClearFieldEventArgs args) throws Exception
    {
        if (_list.getCount() > 0)
        {
            for (BeforeClearFieldEventHandler del : _list)
            {
                del.invoke(sender, args);
            }
        }
    }
    public void add(String methodName, BeforeClearFieldEventHandler handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }
    public void remove(String methodName, BeforeClearFieldEventHandler handler) throws Exception
    {
        int i = 0;
        for (String name : methodNameList)
        {
            if (methodName.equals(name))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                break;
            }
            i++;
        }
    }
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
