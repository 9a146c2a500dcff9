/*
 * Keeps GroupFound handlers paired by index with the names they were registered under, and calls
 * them in registration order. Names may repeat; removal takes out the first pair whose name equals
 * methodName from both lists, and isNull reports whether no handler is registered.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

class GroupFoundCollection 
{
    ListSupport<GroupFound> _list = new ListSupport<GroupFound>(GroupFound.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);
    void invoke(IRowsEnumerator rowsEnum) throws Exception
    {
        // Each handler gets the same rowsEnum; an exception from one stops the rest.
        if (_list.getCount() > 0)
        {
            Iterator iterator = _list.iterator();
            while (iterator.hasNext())
            {
                GroupFound log = (GroupFound) iterator.next();
                log.invoke(rowsEnum);
            }
        }
    }
    void add(String methodName, GroupFound handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }
    void remove(String methodName, GroupFound handler) throws Exception
    {
        int i = 0;
        Iterator iterator = methodNameList.iterator();
        while (iterator.hasNext())
        {
            String str = (String) iterator.next();
            if (methodName.equals(str))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                break;
            }
            ++i;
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
