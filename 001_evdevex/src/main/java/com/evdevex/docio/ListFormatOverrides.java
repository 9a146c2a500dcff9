/*
 * Typed list of list format overrides; get and set only narrow the base accessors to
 * ListFormatOverride.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class ListFormatOverrides extends ListSupport<ListFormatOverride>
{
    public ListFormatOverrides() throws Exception
    {
        super(ListFormatOverride.class);
    }

    @Override public ListFormatOverride get(int index) throws Exception { return super.get(index); } @Override public void set(int index, ListFormatOverride value) throws Exception { super.set(index, value); }

}
