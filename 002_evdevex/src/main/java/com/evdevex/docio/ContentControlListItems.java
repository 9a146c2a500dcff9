package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/**
 *  Implements SdtListItems collection.
 */
public class ContentControlListItems implements Iterable, java.lang.Cloneable {
    /**
     * Last value selected from the list.
     */
    private String m_lastValue;
    /**
     * List of SdtListItem item collection.
     */
    private ListSupport<ContentControlListItem> m_listItems;

    /**
     * Gets and sets the last value.
     *
     * @return Last value selected from the list.
     */
    String getLastValue() throws Exception {
        return m_lastValue;
    }

    String setLastValue(String value) throws Exception {
        m_lastValue = value;
        return value;
    }

    /**
     * Initializes a new instance of the class SdtListItem collection.
     */
    public ContentControlListItems() {
        try {
            // If creating the list throws, the exception is swallowed and m_listItems stays null.
            // The other methods then treat the collection as empty.
            m_listItems = new ListSupport<ContentControlListItem>(ContentControlListItem.class);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the collection member specified by index.
     *
     * @param index index of the member of type SdtListItem.
     * @return A object
     */
    public ContentControlListItem get(int index) throws Exception {
        // Recreates an empty list if close() discarded it, so get() never dereferences null. Any
        // index on that fresh list is out of range.
        if (this.m_listItems == null)
            this.m_listItems = new ListSupport<ContentControlListItem>(ContentControlListItem.class);

        return m_listItems.get(index);
    }

    /**
     * Adds a item to this collection.
     *
     * @param item item to be added.
     */
    public void add(ContentControlListItem item) throws Exception {
        // Does nothing while the list is null, for example after close() and before a get() call
        // recreates it.
        if (this.m_listItems != null)
            this.m_listItems.add(item);
    }

    /**
     * Inserts an element into the collection at the specified index.
     *
     * @param index index at which the item has to be inserted.
     * @param item  item to be inserted.
     */
    public void insert(int index, ContentControlListItem item) throws Exception {
        if (m_listItems != null && (index <= m_listItems.getCount()))
            m_listItems.insert(index, item);
    }

    /**
     * Removes specified item from the list.
     *
     * @param item item to be removed.
     */
    public void remove(ContentControlListItem item) throws Exception {
        if (this.m_listItems != null)
            this.m_listItems.remove(item);
    }

    /**
     * Removes the member specified by index from the list.
     *
     * @param index index of the member of type SdtListItem.
     */
    public void removeAt(int index) throws Exception {
        if (m_listItems != null)
            this.m_listItems.removeAt(index);
    }

    @Override
    public Iterator iterator() {
        try {
            // Returns null instead of throwing when m_listItems is null, so callers iterating
            // after close() must allow for a null iterator.
            return m_listItems.iterator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gets the count.
     *
     * @return Indicates number of elements in collection.
     */
    public int getCount() throws Exception {
        if (m_listItems != null)
            return this.m_listItems.getCount();
        return 0;
    }

    void close() throws Exception {
        // Clears the list before dropping the reference, so anything else still holding it sees it
        // empty.
        if (m_listItems != null) {
            this.m_listItems.clear();
            m_listItems = null;
        }
    }

    @Override
    protected ContentControlListItems clone() {
        try {
            ContentControlListItems listItems = (ContentControlListItems) super.clone();
            // super.clone() copies the m_listItems reference, so a new list is built here. The
            // items themselves are added as the same objects, so editing an item shows in both
            // collections.
            listItems.m_listItems = new ListSupport<ContentControlListItem>(ContentControlListItem.class);
            Iterator iterator = m_listItems.iterator();
            while (iterator.hasNext()) {
                ContentControlListItem contentControlListItem = (ContentControlListItem) iterator.next();
                listItems.m_listItems.add(contentControlListItem);
            }
            return listItems;
        } catch (Exception e) {
            return null;
        }
    }
}
