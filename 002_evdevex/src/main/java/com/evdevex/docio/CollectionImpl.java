/*
 * Keeps an untyped ListSupport of objects for a collection tied to a WordDocument and an owner. It
 * exposes the count and iteration over that list. close empties and drops the list before handing
 * on to the base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public abstract class CollectionImpl extends OwnerHolder implements Iterable {
    /**
     * Set to null by close, so after closing getCount fails and getInnerList returns null.
     */
    private ListSupport<Object> m_innerList = null;

    // Gets the number of elements contained in the collection.
    public int getCount() throws Exception {
        return m_innerList.getCount();
    }

    ListSupport<Object> getInnerList() throws Exception {
        return this.m_innerList;
    }

    protected CollectionImpl(WordDocument doc, OwnerHolder owner) throws Exception {
        super(doc, owner);
        m_innerList = new ListSupport<Object>(Object.class);
    }

    CollectionImpl(WordDocument doc, OwnerHolder owner, final int capacity) throws Exception {
        super(doc, owner);
        m_innerList = new ListSupport<Object>(Object.class, capacity);
    }

    /**
     * Builds the list without passing a document or owner to the base class.
     */
    CollectionImpl() throws Exception {
        m_innerList = new ListSupport<Object>(Object.class);
    }

    @Override
    public Iterator iterator() {
        try {
            return m_innerList.iterator();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void close() throws Exception {
        // The null check makes a second close skip the clearing and go straight to the base close.
        if (m_innerList != null) {
            m_innerList.clear();
            m_innerList = null;
        }

        super.close();
    }
}
