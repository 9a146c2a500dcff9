/*
 * Keeps handlers in a list parallel to a list of method names, so index i in both lists describes
 * one registration. invoke calls every handler in the order they were added, all with the same
 * reader and positions, and does nothing when the list is empty. isNull reports that emptiness.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;

import java.util.Iterator;

class PosStructReaderDelegateCollection
{
    ListSupport<PosStructReaderDelegate> _list = new ListSupport<PosStructReaderDelegate>(PosStructReaderDelegate.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    void invoke(BinaryReaderSupport reader, int pos, int nextPos) throws Exception
    {
        if (_list.getCount() > 0)
        {
            Iterator iterator = _list.iterator();
            while (iterator.hasNext())
            {
                PosStructReaderDelegate log = (PosStructReaderDelegate) iterator.next();
                log.invoke(reader, pos, nextPos);
            }
        }
    }

    void add(String methodName, PosStructReaderDelegate handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    void remove(String methodName, PosStructReaderDelegate handler) throws Exception
    {
        // Removal matches by name only. The first entry whose name equals methodName is dropped
        // from both lists at the same index, which keeps them aligned. A null methodName throws
        // NullPointerException once the list is not empty.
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
