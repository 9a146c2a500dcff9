/*
 * Keeps handlers in registration order, each paired by position with a method name, and forwards a
 * change type and entity to all of them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class ChangeItemsCollection
{
    ListSupport<ChangeItems> _list = new ListSupport<ChangeItems>(ChangeItems.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);
    public void invoke(ChangeItemsType type, Entity entity) throws Exception
    {
        if (_list.getCount() > 0)
        {
            for(ChangeItems log:_list){
                log.invoke(type, entity);
            }
        }
    }

    public void add(String methodName, ChangeItems handler) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(handler);
    }

    /**
     * Matches on the name only, ignoring the handler argument, and removes the first matching pair
     * from both lists at the same index so they stay aligned.
     */
    public void remove(String methodName, ChangeItems handler) throws Exception
    {
    	int i = 0;
    	for(String currentName:methodNameList){
            if (methodName.equals(currentName))
            {
                int index = i;
                _list.removeAt(index);
                methodNameList.removeAt(index);
                break;
            }
            i++;
        }
    }

    /**
     * True when no handler has been added.
     */
    boolean isNull()throws Exception
    {
		if (_list.getCount() > 0)
		{
			return false;
		} 
		else
		{
			return true;
		}
    }
}
