/*
 * Runs demonstrations of SortedMap operations. Most methods build a local TreeMap of sample string
 * entries, apply one operation and print the outcome to standard output. Their return values are
 * fixed constants, null or a separate copy, not taken from the printed result. Only count, keys
 * and values read the instance maps treemap and mapcol, and they also store what they find in the
 * public fields. getCapacity inspects an ArrayList through reflection, and capacity uses it to
 * print size next to capacity.
 */
package com.evdevex.javahelper.system.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedMapSupport<Int>
{
    /**
     * Read by count and keys; no method of this class puts entries into it.
     */
    SortedMap<String, String> treemap = new TreeMap<>();
    /**
     * Read only by values.
     */
    SortedMap<String, String> mapcol = new TreeMap<>();

    public Collection<String> keys;

    public Collection values;

    public int count;

    /*
     * Puts entries into a sample sorted map, replacing one existing key, and
     * prints its keys and values.
     */
    public void add()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.put("schildt", "java2");
        sm.put("mathew", "Hyden");
        // Putting an existing key replaces its value, so three keys print, in sorted order.
        sm.put("schildt", "java2s");
        System.out.println(sm.keySet());
        System.out.println(sm.values());
    }

    public void clear()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.clear();
        System.out.println(sm.keySet());
    }

    public boolean containsKey()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.put("mathew", "Hyden");
        Boolean result = sm.containsKey("map");
        System.out.println("Containskey is:" + result);
        return false;
    }

    public boolean containsValue()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        // containsValue searches values; "map" exists here only as a key, so this prints false.
        Boolean result = sm.containsValue("map");
        System.out.println("ContainsValue is:" + result);
        return false;
    }

    public void remove()
    {

    }

    // This method prints the index of a key
    public int indexOfKey()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        List list = new ArrayList(sm.keySet());
        // "map" is the only key, so this prints 0.
        System.out.println(list.indexOf("map"));
        return 0;

    }

    // This method prints the index of a value
    public int indexOfValue()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.put("mathew", "Hyden");
        List list = new ArrayList(sm.values());
        // Values come out in key order ("map" before "mathew"), so the searched value is second
        // and this prints 1.
        System.out.println(list.indexOf("Hyden"));
        return 0;
    }

    // This method prints the hashcode value
    @Override
    public int hashCode()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        int result = sm.hashCode();
        System.out.println("hashCode is:" + result);
        return 0;
    }

    //This method prints and returns the map class
    public final Class<? extends SortedMap<String, String>> getType()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        // The cast is unchecked; the printed class is java.util.TreeMap.
        Class<? extends SortedMap<String, String>> result = (Class<? extends SortedMap<String, String>>) sm.getClass();
        System.out.println("getClass is:" + result);
        return result;

    }

    //This method prints the string value
    @Override
    public String toString()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        String result = sm.toString();
        System.out.println("toString is:" + result);
        return null;
    }

    //This method is used to verify the given values are equal
    public boolean equals()
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");

        SortedMap<String, String> sm1 = new TreeMap<String, String>();
        sm1.put("map", "TreeMap");
        // TreeMap equality compares entries, so two maps built separately with the same entry
        // print true.
        boolean result = sm.equals(sm1);
        System.out.println("equals :" + result);
        return false;
    }


    // This method remove the index value
    public void removeAt(int index)
    {
        SortedMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.put("mathew", "Hyden");
        // The index follows sorted key order: 0 removes "map", 1 removes the other key, and 2 or
        // more throws ArrayIndexOutOfBoundsException.
        Object result = sm.keySet().toArray()[index];
        sm.remove(result);
        System.out.println("RemoveAt index value is:" + sm);
    }

    public void capacity() throws Exception
    {
        // With an initial capacity of 3 and one element added, this prints a size of 1 and a
        // capacity of 3.
        ArrayList<Integer> list = new ArrayList<Integer>(3);
        list.add(Integer.valueOf(1));
        System.out.format("Size: %2d, Capacity: %2d%n",
                Integer.valueOf(list.size()),
                Integer.valueOf(getCapacity(list)));
    }

    public int getCapacity(ArrayList<?> l) throws Exception
    {
        // Reads ArrayList's private backing array; its length is the current capacity, not the
        // size.
        Field dataField = ArrayList.class.getDeclaredField("elementData");
        dataField.setAccessible(true);
        return ((Object[]) dataField.get(l)).length;
    }

    public void unmodifiableSortedMap()
    {
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("1", "New");
        map.put("2", "to");
        map.put("3", "as");
        // Prints the unmodifiable view's entries rather than a boolean.
        System.out.println("IsReadOnly value is"
                + Collections.unmodifiableSortedMap(map));
    }

    public void synchronizedSortedMap()
    {
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("1", "New");
        map.put("2", "to");
        map.put("3", "as");
        System.out.println("synchronizedSortedMap value is"
                + Collections.synchronizedSortedMap(map));
    }

    //This method prints and returns a clone of a sample map
    public Object Clone()
    {
        TreeMap treeMap = new TreeMap();
        treeMap.put("map", "value");
        System.out.println(treeMap.clone());
        // This second clone call makes a new shallow copy, distinct from the one printed.
        return treeMap.clone();
    }

    //This method prints each entry of a sample map
    public void getEnumerator()
    {
        TreeMap<String, String> sm = new TreeMap<String, String>();
        sm.put("map", "TreeMap");
        sm.put("schildt", "java2");
        sm.put("mathew", "Hyden");
        sm.put("schildt", "java2s");

        // Entries come out in key order, with the value replaced by the second put for the
        // repeated key.
        Iterator iterator = sm.entrySet().iterator();
        System.out.println("\n");
        while (iterator.hasNext())
        {
            System.out.println(" GetEnum is:" + iterator.next());

        }

    }

    /*
     * Returns the number of values contained within this map.
     */
    public int count()
    {
        // Also overwrites the public count field with treemap's size.
        count = treemap.size();
        System.out.println(count);
        return count;
    }

    /*
     * Returns the Collection of keys contained within this map.
     */
    public Collection<String> keys()
    {
        // A live view: it reflects later changes to treemap.
        Set<String> keys = treemap.keySet();
        System.out.println(keys);
        return keys;
    }

    /*
     * Returns the Collection of values contained within this map.
     */
    public Collection values()
    {
        // Reads mapcol, not treemap, and stores the view in the public values field.
        values = mapcol.values();
        System.out.println(values);
        return values;
    }
}
