/*
 * Offers a key-sorted list API on top of a SortedMap, which is a TreeMap unless Synchronized swaps
 * in a synchronized wrapper. Lookup by key goes straight to the map. Each index-based method
 * copies the key set or the values into an array or list, so positions follow the map's key order
 * and each call costs time linear in the size. The count field is refreshed only by getCount, and
 * the map field is shared state that every method reads.
 */
package com.evdevex.javahelper.system.collections;

import com.evdevex.javahelper.system.ArgumentNullException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedListSupport
{

    public SortedListSupport()
    {
        // Natural ordering: keys must be mutually Comparable, and a null key throws on put.
        map = new TreeMap<>();
    }

    public SortedListSupport(Comparator<? super Object> comparator)
    {
        map = new TreeMap<>(comparator);
    }

    public SortedListSupport(int initialCapacity)
    {
        map = new TreeMap<>();
    }

    public SortedListSupport(Comparator<? super Object> comparator,
            int capacity)
    {
        map = new TreeMap<>(comparator);
    }

    public SortedListSupport(Map value)
    {
        // Because the parameter's static type is Map, the TreeMap(Map) overload runs and orders
        // keys naturally, even when value is a SortedMap with its own comparator.
        map = new TreeMap<>(value);
    }

    public SortedListSupport(Map value, Comparator<? super Object> comparator)
    {
        // The comparator is set before putAll so that copied entries are ordered by it.
        map = new TreeMap<>(comparator);
        map.putAll(value);
    }

    public int getCount()
    {
        count = map.size();
        return count;
    }

    private SortedMap readOnlyCollection()
    {
        return Collections.unmodifiableSortedMap(map);
    }

    public boolean isReadOnly()
    {
        if (map == readOnlyCollection())
        { return true; }
        return false;
    }

    public boolean isSynchronized()
    {
        // True when map's runtime class matches the wrapper class that
        // Collections.synchronizedSortedMap produces, as it does after Synchronized.
        if (map.getClass() == Collections.synchronizedSortedMap(new TreeMap<>()).getClass())
        { return true; }
        return false;
    }

    public Object get(Object key) throws Exception
    {
        // Checking containsKey first separates a missing key from a key mapped to null, which
        // map.get alone cannot do.
        if (map.containsKey(key))
        { return map.get(key); }
        throw new Exception(key + " key is not found.");
    }

    public Collection keys()
    {
        return map.keySet();
    }

    public Collection values()
    {
        return map.values();
    }

    public void set(Object index, Object value)
    {
        Object key = index;
        if (key == null)
        { throw new ArgumentNullException("key"); }
        // An existing key is overwritten; a new key goes through add, whose duplicate check then
        // passes because the key was just found absent.
        if (map.containsKey(key))
        {
            map.put(key, value);
        }
        else
        {
            try
            {
                add(key, value);
            }
            catch (Exception e)
            {
                e.printStackTrace();

            }
        }
    }

    public void add(Object key, Object value) throws Exception
    {
        if (!map.containsKey(key))
        {
            map.put(key, value);
        }
        else
        {
            // Unlike set, add refuses a key that is already present.
            throw new Exception(
                    "Additional information: Item has already been added. Key in dictionary:" + key);
        }
    }

    public void clear()
    {
        map.clear();
    }

    @Override
    public Object clone()
    {
        // Copying from a SortedMap keeps its comparator; the result is a shallow TreeMap, not a
        // SortedListSupport.
        TreeMap treeMap = new TreeMap<>(map);
        return treeMap.clone();
    }

    public boolean contains(Object key)
    {
        return map.containsKey(key);
    }

    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    public boolean containsValue(Object value)
    {
        return map.containsValue(value);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof SortedListSupport)
        { return map.equals(((SortedListSupport) obj).map); }
        // A plain Map argument is compared entry by entry against the backing map.
        return map.equals(obj);
    }

    public void copyTo(Object[] array, int index)
    {
        // Copies Map.Entry objects rather than values; with 3 entries and index 2, the array needs
        // a length of at least 5.
        System.arraycopy(map.entrySet().toArray(), 0, array, index,
                map.size());
    }

    public Object getByIndex(int index)
    {
        // The index follows key order; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return map.values().toArray()[index];
    }

    public Object getKey(int index)
    {
        return map.keySet().toArray()[index];
    }

    public List getKeyList()
    {
        List list = new ArrayList(map.keySet());
        return list;
    }

    public List getValueList()
    {
        List list = new ArrayList(map.values());
        return list;
    }

    public int indexOfKey(Object key)
    {
        List list = new ArrayList(map.keySet());
        // Found by equals on the copied keys, giving -1 when the key is absent.
        return list.indexOf(key);
    }

    public int indexOfValue(Object value)
    {
        List list = new ArrayList(map.values());
        // Values may repeat, so this is the first match in key order.
        return list.indexOf(value);
    }

    public boolean remove(Object key)
    {
        Object value = map.remove(key);
        // A key mapped to null also yields false, since map.remove returns null both for that case
        // and for a missing key.
        if (value != null)
            return true;
        else
            return false;
    }

    public void removeAt(int index)
    {
        Object key = map.keySet().toArray()[index];
        map.remove(key);
    }

    public void setByIndex(int index, Object value)
    {
        Set listValues = map.keySet();
        Object key = 0;
        // In range, the value is replaced only while the key still holds oldValue. Otherwise the
        // value is stored under key 0: for example, index 5 on a 3-entry list puts the value at
        // key 0.
        if (!listValues.isEmpty() && index >= 0 && index < listValues.size())
        {
            key = listValues.toArray()[index];
            Object oldValue = map.values().toArray()[index];
            map.replace(key, oldValue, value);
        }
        else
        {
            map.put(key, value);
        }
    }

    @Override
    public String toString()
    {
        return map.toString();
    }

    public static SortedListSupport Synchronized(SortedListSupport list)
    {
        SortedListSupport result = new SortedListSupport();
        // The new object wraps the same map, so changes made through either object show in both.
        result.map = Collections.synchronizedSortedMap(list.map);
        return result;
    }

    public Set<Map.Entry> entrySet()
    {
        return map.entrySet();
    }
    
    @Override
    public int hashCode()
    {
        return map.hashCode();
    }

    //----- Data Member Variable -----
    SortedMap map = null;
    public int capacity;
    public int count;
    public Object Item;
    public Collection Keys;
    public Collection Values;
    public boolean IsReadOnly;
    public boolean IsSynchronized;
    public Object SyncRoot;

    /**
	 * Gets a list containing the keys in the current list.
	 */
    public List GetKeyList()
    {
        // Returns a snapshot copy; changing the list leaves the map unchanged.
        return new ArrayList(this.map.keySet());
    }

    /**
	 * Gets a list containing the values in the current list.
	 */
    public List GetValueList()
    {
        return new ArrayList(this.map.values());
    }
}
