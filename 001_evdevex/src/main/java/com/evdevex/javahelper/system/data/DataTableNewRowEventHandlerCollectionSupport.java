/*
 * Keeps registered new-row handlers in a list with a parallel list of method names, so each name
 * shares its handler's position. invoke calls each handler in registration order and passes the
 * handler itself as sender.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class DataTableNewRowEventHandlerCollectionSupport
{
    ListSupport<DataTableNewRowEventHandlerSupport> _list = new ListSupport<DataTableNewRowEventHandlerSupport>(DataTableNewRowEventHandlerSupport.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    /// <summary>
    /// Invokes each registered handler, passing the handler itself and the event args.
    /// </summary>
    /// <param name="eventArgs">The event parameters</param>
    void invoke(DataTableNewRowEventArgsSupport eventArgs) throws Exception
    {
        if (_list.getCount() > 0)
        {
            for(DataTableNewRowEventHandlerSupport handler : _list)
            {
               handler.invoke(handler, eventArgs);
            }
        }
    }

    /**
     * Both lists grow together, which keeps a name at the same index as its handler.
     */
    void add(String methodName, DataTableNewRowEventHandlerSupport handler)
        throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }
    
    /**
     * Matching is by method name alone and stops at the first hit, so with duplicate names only
     * the earliest registration goes. An unknown name removes nothing.
     */
    void remove(String methodName, DataTableNewRowEventHandlerSupport handler)
        throws Exception
    {
        int index = 0;
        for(String name : methodNameList)
        {
            if(methodName.equals(name))
            {
                 _list.removeAt(index);
                methodNameList.removeAt(index);
                break;
            }
            index++;
        }
    }
}
