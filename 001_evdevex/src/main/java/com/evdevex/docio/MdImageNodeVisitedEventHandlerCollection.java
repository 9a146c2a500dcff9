/*
 * Keeps subscribed handlers in one list and their method names in a parallel list at matching
 * positions. invoke calls every handler in subscription order with the same sender and args, so a
 * later handler sees changes made by an earlier one.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MdImageNodeVisitedEventHandlerCollection
{
    ListSupport<MdImageNodeVisitedEventHandler> _list = new ListSupport(MdImageNodeVisitedEventHandler.class) ;

    ListSupport<String> methodNameList = new ListSupport(String.class);

    /** 
     Invokes the subscribed handlers of the image node visited event.
    */
    public void invoke(Object sender, MdImageNodeVisitedEventArgs args) throws Exception
    {
        if (_list.getCount() > 0)
        {
            for (MdImageNodeVisitedEventHandler log : _list)
            {
                log.invoke(sender, args);
            }
        }
    }

    public void add(String methodName, MdImageNodeVisitedEventHandler handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    public void remove(String methodName, MdImageNodeVisitedEventHandler handler) throws Exception
    {
        // Matching is by name alone: with duplicate names only the first subscription is removed,
        // and an unknown name changes nothing.
        for (int i = 0; i < methodNameList.getCount(); ++i)
        {
            String listedMethodName = methodNameList.get(i);
            if (methodName.equals(listedMethodName))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                break;
            }
        }
    }

    boolean isNull() throws Exception
    {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
}
