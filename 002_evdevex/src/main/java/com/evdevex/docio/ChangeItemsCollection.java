/*
 * Keeps ChangeItems handlers in registration order beside a parallel list of method names, and
 * invoke passes a change type and entity to each handler in turn. The two lists must stay
 * index-aligned, which add and remove keep by changing both together.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class ChangeItemsCollection
{
    ListSupport<ChangeItems> _list = new ListSupport<ChangeItems>(ChangeItems.class);
    ListSupport<String> methodNameList = new ListSupport<String>(String.class);
    public void invoke(ChangeItemsType type, Entity entity) throws Exception
    {
        if(_list.getCount() > 0)
        {
            for(Object value:_list)
            {
                ChangeItems log =(ChangeItems)value;
                // An exception from one handler ends the loop, so later handlers are not called.
                log.invoke(type, entity);
            }
        }
    }
    public void add(String methodName, ChangeItems value) throws Exception
    {
        methodNameList.add(methodName);
        _list.add(value);
    }
    /**
     * Removes only the first entry whose recorded name equals methodName, together with the
     * handler at the same index.
     */
    public void remove(String methodName, ChangeItems value) throws Exception 
    {
        int i = 0;
        for(String str : methodNameList)
        {
            if(methodName.equals(str))
            {
                _list.removeAt(i);
                methodNameList.removeAt(i);
                return;
            }
            i ++;
        }
         
    }
    
    boolean isNull() throws Exception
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
