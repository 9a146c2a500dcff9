/*
 * Typed list of list definitions with lookup by list id. getListFromId returns the first match or
 * null, while findListData throws an ArgumentException instead of returning null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class ListFormats extends ListSupport<ListData>
{
    public ListFormats() throws Exception
    {
        super(ListData.class);
    }

    ListData getListFromId(int id) throws Exception
    {
        // Scans in index order, so with duplicate ids the earliest entry wins.
        for (int i = 0; i < getCount(); i++)
        {
            if (get(i).getListID() == id)
            {
                return get(i);
            }
        }
        return null;
    }

    ListData findListData(int listId) throws Exception
    {
        ListData listData = getListFromId(listId);

        if (listData == null)
        {
            throw new ArgumentException("List data with the specified id could not be found.");
        }

        return listData;
    }

    @Override public ListData get(int index) throws Exception { return super.get(index); } @Override public void set(int index, ListData value) throws Exception { super.set(index, value); }

}
