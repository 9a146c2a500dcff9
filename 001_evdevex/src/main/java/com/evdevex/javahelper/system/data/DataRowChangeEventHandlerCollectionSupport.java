/*
 * Holds row-change event handlers in a list kept parallel to a list of method names, so the name
 * at each index labels the handler at that index. add appends to both lists, invoke calls the
 * handlers in insertion order, and remove deletes only the first pair whose name equals the given
 * one.
 */
package com.evdevex.javahelper.system.data;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public class DataRowChangeEventHandlerCollectionSupport {
    ListSupport<DataRowChangeEventHandlerSupport> _list = new ListSupport<DataRowChangeEventHandlerSupport>(
            DataRowChangeEventHandlerSupport.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    void invoke(DataRowChangeEventArgsSupport eventArgs) throws Exception {
        if (_list.getCount() > 0) {
            Iterator iterator = _list.iterator();
            DataRowChangeEventHandlerSupport handler = null;
            while (iterator.hasNext()) {
                handler = (DataRowChangeEventHandlerSupport) iterator.next();
                handler.invoke(handler, eventArgs);
            }
        }
    }

    public void add(String methodName, DataRowChangeEventHandlerSupport handler) throws Exception {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    /**
     * i follows the position in the name list so that the same index can be removed from both
     * lists; when no name matches, neither list changes.
     */
    public void remove(String methodName, DataRowChangeEventHandlerSupport handler) throws Exception {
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
