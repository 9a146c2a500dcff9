/*
 * Holds image-node-visited handlers in registration order, each paired by index with a method name
 * kept in a second list. add appends to both lists, and remove deletes from both at the same
 * index, which keeps the pairing intact.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public class ImageNodeVisitedEventHandlerCollection {
    //Fields

    ListSupport<ImageNodeVisitedEventHandler> _list =
            new ListSupport<ImageNodeVisitedEventHandler>(ImageNodeVisitedEventHandler.class);

    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    // Methods

    public void invoke(Object sender, ImageNodeVisitedEventArgs args)throws Exception {
        // Calls handlers in the order they were added. An exception from one handler propagates,
        // and the handlers after it are not called.
        if (_list.getCount() > 0) {
            // Execute every handler in turn.
            {
                ImageNodeVisitedEventHandler log;
                for (Iterator iterator = _list.iterator(); iterator.hasNext(); ) {
                    log = (ImageNodeVisitedEventHandler) iterator.next();
                    log.invoke(sender, args);
                }
            }
        }
    }

    public void add(String methodName, ImageNodeVisitedEventHandler handler)throws Exception {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    /**
     * Matches by name alone and does not compare the handler argument. Only the first match is
     * removed, and an unknown name changes nothing.
     */
    public void remove(String methodName, ImageNodeVisitedEventHandler handler)throws Exception {
        // Remove the first handler registered under the given method name
        int i = 0;
        for (Iterator iterator = methodNameList.iterator(); iterator.hasNext(); i++) {
            String currentName = (String) iterator.next();
            if (methodName.equals(currentName)) {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                return;
            }
        }
    }

    /**
     * Returns true when no handler is registered.
     */
    boolean isNull()throws Exception {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
}
