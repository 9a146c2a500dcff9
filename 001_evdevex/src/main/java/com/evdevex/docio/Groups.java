/*
 * A tree node whose only state is its list of child nodes; the getter creates an empty list on
 * first use, while the setter may store null, which the next get replaces.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class Groups 
{
    private ListSupport<Groups> childElements;
  
    ListSupport<Groups> getChildElements() throws Exception
    {
        if (childElements == null)
            childElements = new ListSupport<Groups>(Groups.class);
        return childElements;
    }
  
    ListSupport<Groups> setChildElements(ListSupport<Groups> value) throws Exception
    {
        childElements = value;

        return value;
    }
}
