/*
 * Holds merge field event handlers with a parallel list of the method names they were added under;
 * invoke calls each in insertion order and remove drops one by name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class MergeFieldEventHandlerCollection
    {
        ListSupport<MergeFieldEventHandler> _list = new ListSupport<MergeFieldEventHandler>(MergeFieldEventHandler.class);
        ListSupport<String> methodNameList = new ListSupport<String>(String.class);
        public void invoke(Object sender, MergeFieldEventArgs args)throws  Exception
        {
           
                if (_list.getCount() > 0)
                {
                    for (MergeFieldEventHandler log : _list)
                        log.invoke(sender, args);
                }
           
        }
        /**
         * Both lists grow together, so index i of methodNameList always names handler i; duplicate
         * names are allowed.
         */
        public void add(String methodName,MergeFieldEventHandler handler)throws  Exception
        {
            methodNameList.add(methodName);
            _list.add((MergeFieldEventHandler)handler);
        }

        /**
         * Only the first entry with a matching name is removed; the handler passed in is ignored.
         */
        public void remove(String methodName, MergeFieldEventHandler handler)throws Exception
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
    /**
     * Reports true when no handler is registered, e.g. after every added name has been removed.
     */
    boolean isNull() throws Exception {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
    }
