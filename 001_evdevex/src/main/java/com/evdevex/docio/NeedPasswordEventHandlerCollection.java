/*
 * Keeps password callbacks in registration order alongside a parallel list of method names; add
 * appends to both, and remove drops the first entry whose name matches, so the two lists stay
 * aligned by index.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class NeedPasswordEventHandlerCollection
{
    ListSupport<NeedPasswordEventHandler> _list = new ListSupport<NeedPasswordEventHandler>(NeedPasswordEventHandler.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    public String invoke() throws Exception
    {
        // Each handler runs in order and its result is dropped; the returned string comes from a
        // further call on the handler at index 0.
        if (_list.getCount() > 0)
        {
            for (NeedPasswordEventHandler log : _list)
                log.invoke();
        }
        return _list.get(0).invoke();
    }
    public void add(String methodName, NeedPasswordEventHandler handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    public void remove(String methodName, NeedPasswordEventHandler handler) throws Exception
    {
        int i = 0;

        for (String str : methodNameList)
        {
            if (methodName.equals(str))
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
            return false;
        else
            return true;
    }
}
