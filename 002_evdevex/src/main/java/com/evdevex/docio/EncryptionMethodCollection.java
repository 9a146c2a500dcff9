/*
 * Holds EncryptionMethod handlers in registration order, each paired with a name at the same index
 * of a second list, and passes both buffers of one invoke call to every handler in turn. add and
 * remove change both lists together, keeping them aligned.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 * Encryption Method Collection
 */
class EncryptionMethodCollection {
    ListSupport<EncryptionMethod> _list = new ListSupport<EncryptionMethod>(EncryptionMethod.class);

    /**
     * Entry i names the handler at index i of _list; remove relies on that pairing.
     */
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    /**
     * Invokes every registered handler with the given buffers.
     */
    void invoke(byte[] arg1, byte[] arg2) throws Exception {
        if (_list.getCount() > 0) {
            Iterator iterator = _list.iterator();
            while (iterator.hasNext()) {
                EncryptionMethod h = (EncryptionMethod) iterator.next();
                h.invoke(arg1, arg2);
            }
        }
    }

    void add(String methodName, EncryptionMethod handler) throws Exception {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    /**
     * Removes the first handler registered under the given method name.
     */
    void remove(String methodName, EncryptionMethod handler) throws Exception {
        int i = 0;
        Iterator iterator = methodNameList.iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // Names may repeat, so only the earliest match goes; an unknown name changes nothing.
            if (methodName.equals(name)) {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                return;
            }

            i++;
        }
    }

    boolean isNull() throws Exception {
        if (_list.getCount() > 0) {
            return false;
        } else {
            return true;
        }
    }
}
