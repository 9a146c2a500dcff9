/*
 * Keeps column-change event handlers in a list paired by position with a list of method names, so
 * the name at each index labels the handler at that index. add appends to both lists, invoke calls
 * every stored handler in the order they were added, and remove deletes only the first pair whose
 * name matches.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public class DataColumnChangeEventHandlerCollectionSupport {
    ListSupport<DataColumnChangeEventHandlerSupport> _list = new ListSupport<DataColumnChangeEventHandlerSupport>(
            DataColumnChangeEventHandlerSupport.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    /**
     * Handlers run in insertion order, and an exception from one handler propagates at once, so
     * the handlers after it are not called.
     */
    void invoke(DataColumnChangeEventArgsSupport eventArgs) throws Exception {
        if (_list.getCount() > 0) {
            Iterator iterator = _list.iterator();
            DataColumnChangeEventHandlerSupport handler = null;
            while (iterator.hasNext()) {
                handler = (DataColumnChangeEventHandlerSupport) iterator.next();
                handler.invoke(handler, eventArgs);
            }
        }
    }

    public void add(String methodName, DataColumnChangeEventHandlerSupport handler) throws Exception {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    public void remove(String methodName, DataColumnChangeEventHandlerSupport handler) throws Exception {
        int i = 0;

        Iterator iterator = methodNameList.iterator();
        while (iterator.hasNext()) {
            String currentName = (String) iterator.next();
            if (methodName.equals(currentName)) {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                return;
            }
            i++;
        }
    }
}
