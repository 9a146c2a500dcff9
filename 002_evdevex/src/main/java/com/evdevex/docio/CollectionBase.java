/*
 * Wraps a typed ListSupport and sends the changes made through its own methods through paired
 * protected hooks. add and insert call onInsert then onInsertComplete, set calls onSet and
 * onSetComplete, removeAt and remove call onRemove and onRemoveComplete, and clear calls onClear
 * and onClearComplete. The first hook of each pair runs before the list is touched, so a subclass
 * that throws there leaves the list unchanged. Reads such as get, indexOf and contains go straight
 * to the list. A static helper derives the next free numbered name from existing collections.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.IListSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Array;
import java.util.Iterator;

class CollectionBase<T> implements IListSupport<T>, Cloneable {
    private ListSupport<T> m_arrItems;
    /**
     * Element class, passed to ListSupport whenever this collection or a clone of it creates its
     * backing list.
     */
    private Class<?> _tType;

    public int getCapacity() throws Exception {
        return m_arrItems.getCapacity();
    }

    /**
     * Returns the value it was given rather than reading the capacity back from the list.
     */
    public int setCapacity(int value) throws Exception {
        m_arrItems.setCapacity(value);
        return value;
    }

    public int getCount() throws Exception {
        return m_arrItems.getCount();
    }

    /**
     * Hands out the backing list itself, so edits made through it, or through getList, skip every
     * on* hook.
     */
    protected ListSupport<T> getInnerList() throws Exception {
        return this.m_arrItems;
    }

    protected IListSupport<T> getList() throws Exception {
        return this.m_arrItems;
    }

    public T get(int i) throws Exception {
        return m_arrItems.get(i);
    }

    public void set(int i, T value) throws Exception {

        // The old value is read first so that both hooks see what is being replaced.
        T oldValue = m_arrItems.get(i);
        onSet(i, oldValue, value);
        m_arrItems.set(i, value);
        onSetComplete(i, oldValue, value);
    }

    public CollectionBase(Class<?> tType) throws Exception {
        _tType = tType;
        m_arrItems = new ListSupport<T>((Class) _tType);
    }

    public CollectionBase(Class<?> tType, int capacity) throws Exception {
        _tType = tType;
        m_arrItems = new ListSupport<T>((Class) _tType, capacity);
    }

    public void clear() throws Exception {
        onClear();
        m_arrItems.clear();
        onClearComplete();
    }

    public void insert(int index, T item) throws Exception {
        onInsert(index, item);
        m_arrItems.insert(index, item);
        onInsertComplete(index, item);
    }

    protected void onClear() throws Exception {
    }

    protected void onClearComplete() throws Exception {
    }

    protected void onInsert(int index, T value) throws Exception {
    }

    protected void onInsertComplete(int index, T value) throws Exception {
    }

    protected void onRemove(int index, T value) throws Exception {
    }

    protected void onRemoveComplete(int index, T value) throws Exception {
    }

    protected void onSet(int index, T oldValue, T newValue) throws Exception {
    }

    protected void onSetComplete(int index, T oldValue, T newValue) throws Exception {
    }

    public void removeAt(int index) throws Exception {
        // The item is fetched before removal so onRemoveComplete still receives it after it has
        // left the list.
        T value = get(index);
        onRemove(index, value);
        m_arrItems.removeAt(index);
        onRemoveComplete(index, value);
    }

    // The clone gets a new, empty item list of the same capacity.
    protected Object clone() {
        try {
            CollectionBase<T> result = (CollectionBase<T>) super.clone();
            // super.clone copies field references, so without this the clone would share the
            // backing list; the new list's capacity comes from the current element count, not from
            // getCapacity.
            result.m_arrItems = new ListSupport<T>((Class) _tType, this.getCount());

            return result;
        } catch (Exception e) {
            return null;
        }

    }

    public int indexOf(T item) throws Exception {
        return m_arrItems.indexOf(item);
    }

    public void add(T item) throws Exception {
        // The count before adding is the index the new item will take, e.g. 3 for a list holding 3
        // items, and both hooks receive that index.
        int index = this.getCount();
        onInsert(index, item);
        m_arrItems.add(item);
        onInsertComplete(index, item);
    }

    public boolean contains(T item) throws Exception {
        return m_arrItems.contains(item);
    }

    public void copyTo(T[] array, int arrayIndex) throws Exception {
        m_arrItems.copyTo(array, arrayIndex);
    }

    public boolean getIsReadOnly() throws Exception {
        return false;
    }

    public boolean remove(T item) throws Exception {
        // Only the position that indexOf reports is removed; a negative index returns false and
        // fires no hooks.
        int index = indexOf(item);

        boolean result = false;
        if (index >= 0) {
            removeAt(index);
            result = true;
        }

        return result;
    }

    public Iterator iterator() {
        try {
            // The backing list is used as an Iterable; any exception yields null instead of an
            // iterator.
            return ObjectSupport.instanceOf(m_arrItems, Iterable.class).iterator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a name from the upper-cased prefix and the next free number
     * among the names already present in the given collections.
     */
    static String generateDefaultName(String strStart, ICollectionSupport...arrCollections) throws Exception
    {
        // The upper-cased prefix is used both for matching and as the start of the returned name.
        strStart = strStart.toUpperCase();
        // Starts at 1, so with no matching names the result is the prefix followed by 1, e.g.
        // TABLE1.
        int max = 1;
        int iStartLength = strStart.length();
        int len = Array.getLength(arrCollections);
        for (int j = 0; j < len; j++) {
            ICollectionSupport namesCollection = arrCollections[j];
            for (Object obj : namesCollection)
            {
                String strName;
                // Named objects contribute their name, all other objects their toString text.
                if (obj instanceof INamedObject)
                    strName = ((INamedObject)obj).getName();
                else
                    strName = obj.toString();

                if (StringSupport.startsWith(strName, strStart))
                {
                    // Takes the rest of the name after the prefix: the start is the prefix length
                    // and the length is the number of characters left.
                    String strNumber = StringSupport.subString(strName, iStartLength, strName.length() - iStartLength);
                    OutSupport<Double> doubleValueOut = new OutSupport<Double>(Double.class);
                    if (DoubleSupport.tryParse(strNumber, NumberStyles.Integer, null, doubleValueOut)) {
                        double doubleValue = doubleValueOut.getValue();
                        // Keeps one past the largest number seen; for prefix TABLE and names
                        // TABLE1 and TABLE3, max goes to 2 and then to 4, giving TABLE4.
                        max = Math.max((int)doubleValue + 1, max);
                    } else {
                        doubleValueOut.getValue().doubleValue();
                        // A name equal to the bare prefix leaves an empty suffix and raises max by
                        // one.
                        if (ObjectSupport.equals(strNumber, "")) {
                            max++;
                        }
                    }
                }
            }
        }

        return StringSupport.concat(strStart, Int32Support.toString(max));
    }

    public Class<?> getTType() {
        return _tType;
    }
}
