/*
 * Keeps a math entity's child items in an untyped list created along with the owner. add, remove
 * and clear go straight to that list. close empties the list, drops it, and then runs the base
 * close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

abstract class MathCollectionImpl extends MathOwnerHolder implements IMathCollectionBase { 
	public int getCount() throws Exception
    {
            // The list is null after close, so this and the other list calls need the collection
            // to be still open.
            return m_innerList.getCount();
    }

    ListSupport<Object> m_innerList = null;

    ListSupport<Object> getInnerList() throws Exception{ return m_innerList; } 

    MathCollectionImpl(IOfficeMathEntity owner) throws Exception {
            super(owner);
            m_innerList = new ListSupport(Object.class);
    }

    void close() throws Exception
    {
        if (m_innerList != null)
        {
            m_innerList.clear();
            // Dropping the reference after clearing makes a second close skip this block and go
            // straight to the base close.
            m_innerList = null;
        }
        super.close();
    }

    void add(Object item) throws Exception
    {
        ((ListSupport)m_innerList).add(item);
    }

    public void remove(IOfficeMathEntity item) throws Exception {
        m_innerList.remove(item);
    }

    public void clear() throws Exception {
        m_innerList.clear();
    }
}
