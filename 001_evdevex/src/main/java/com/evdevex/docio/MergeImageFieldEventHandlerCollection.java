/*
 * Keeps image merge field handlers in registration order alongside a parallel list of method
 * names, calls every handler in order on invoke, and removes a handler by its name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MergeImageFieldEventHandlerCollection
    {
        ListSupport<MergeImageFieldEventHandler> _list = new ListSupport<MergeImageFieldEventHandler>(MergeImageFieldEventHandler.class);
        ListSupport<String> methodNameList = new ListSupport<String>(String.class);
        /**
         * With no handlers nothing runs; an exception from one handler stops the remaining ones
         * and propagates to the caller.
         */
        public void invoke(Object sender, MergeImageFieldEventArgs args)throws  Exception
        {
           
                if (_list.getCount() > 0)
                {
                    for (MergeImageFieldEventHandler log : _list)
                        log.invoke(sender, args);
                }
           
        }
        public void add(String methodName, MergeImageFieldEventHandler handler)throws  Exception
        {
            methodNameList.add(methodName);
            _list.add(handler);
        }

        /**
         * Matches on methodName only, removing the first entry with that name from both lists at
         * the same index; the handler argument is not consulted, and an unmatched name changes
         * nothing.
         */
        public void remove(String methodName, MergeImageFieldEventHandler handler)throws  Exception
        {
           
                int index = 0;
                for (String str:methodNameList)
                {
                    if (methodName.equals(str))
                    {
                        _list.removeAt(index);
                        methodNameList.removeAt(index);
                        break;
                    }
                    index++;
                }
           
        }
    boolean isNull() throws Exception {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
    }
