/*
 * Keeps tree-node callbacks in insertion order with a parallel list of names. invoke passes the
 * same node to each callback in that order and does nothing when the list is empty, and remove
 * deletes only the first entry whose name matches, keeping both lists aligned by index.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class NodeFunctionCollection
{
    ListSupport<NodeFunction> _list = new ListSupport<NodeFunction>(NodeFunction.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);

    void invoke(RBTreeNode node) throws Exception
    {
        if (_list.getCount() > 0)
        {
            for (NodeFunction log : _list)
                log.invoke(node);
        }
    }
    void add(String methodName, NodeFunction handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    void remove(String methodName, NodeFunction handler) throws Exception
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

    /**
     * True when no callback is registered.
     */
    boolean isNull() throws Exception
    {
        if (_list.getCount() > 0)
            return false;
        else
            return true;
    }
}
