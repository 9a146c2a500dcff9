/*
 * Provides a sorted key/value collection on top of a TreeMap, so iteration and positional access
 * both follow comparator or natural key order. Callers can work by key (get, set, add, remove,
 * tryGetValue) or by index (getKey, indexOfKey, indexOfValue, removeAt, setByIndex). The index
 * methods rebuild an array or list of the keys or values on each call, so each costs time linear
 * in the size. The optional key and value Class objects are only kept for their getters, and the
 * key and value views are built once on first use.
 */
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.OutSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedListSupport<TKey, TValue> implements IDictionarySupport<TKey, TValue>, ICollectionSupport<Map.Entry<TKey, TValue>>, Iterable<Map.Entry<TKey, TValue>>, com.evdevex.javahelper.system.collections.ICollectionSupport<Map.Entry<TKey, TValue>>{
	/**
	 * Single source of truth; the cached views and every positional lookup read this map.
	 */
	SortedMap<TKey, TValue> map = null;
	public int capacity, count;
	/**
	 * Stays null until getValues first runs; after that the same instance is returned.
	 */
	private ValueCollection<TValue> dictionaryValues;

	private KeyCollection<TKey> dictionaryKeys;
	/**
	 * Filled only by the Class-taking constructors and returned by getTKeyType.
	 */
	private Class _tKeyType = null;
	private Class _tValueType = null;
	public SortedListSupport() {
		map = new TreeMap<TKey, TValue>();
	}

	/**
	 * Passing null falls back to natural key order, as TreeMap does.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedListSupport(Comparator comparator) {
		map = new TreeMap<TKey, TValue>(comparator);
	}
	
	public SortedListSupport(int initialCapacity) {
		map = new TreeMap<TKey, TValue>();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedListSupport(Comparator comparator, int capacity) {
		map = new TreeMap<TKey, TValue>(comparator);
	}
	
	/**
	 * Because the argument's static type is Map, TreeMap(Map) runs and the copy uses natural
	 * order, not any comparator the source might have.
	 */
	public SortedListSupport(Map<TKey, TValue> value) {
		map = new TreeMap<TKey, TValue>(value);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public SortedListSupport(Map<TKey, TValue> value,
			Comparator<? super Object> comparator) {
		// Setting the comparator before putAll makes it govern ordering; source keys equal under
		// it merge into one entry holding the last value put.
		map = new TreeMap<TKey, TValue>(comparator);
		map.putAll(value);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public SortedListSupport(Class tKeyType, Class tValueType) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedListSupport(Class tKeyType, Class tValueType, Comparator comparator) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>(comparator);
	}
	
	public SortedListSupport(Class tKeyType, Class tValueType, int initialCapacity) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedListSupport(Class tKeyType, Class tValueType, Comparator comparator, int capacity) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>(comparator);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedListSupport(Class tKeyType, Class tValueType, Map<TKey, TValue> value) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>(value);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public SortedListSupport(Class tKeyType, Class tValueType, Map<TKey, TValue> value,
			Comparator<? super Object> comparator) {
		_tKeyType = tKeyType;
		_tValueType = tValueType;
		map = new TreeMap<TKey, TValue>(comparator);
		map.putAll(value);
	}
	
	
	/**
	 * Reads the live size and caches it in count.
	 */
	public int getCount() {		
		count = map.size();
		return count;
	}

	private SortedMap<TKey, TValue> readOnlyCollection() {
		return Collections.unmodifiableSortedMap(map);
	}

	public boolean isReadOnly() {
		if (this.map == readOnlyCollection())
			return true;
		else
			return false;
	}

	@SuppressWarnings("rawtypes")
	public Comparator getComparer() {
		return map.comparator();
	}

	/**
	 * Distinguishes a missing key, which throws, from a stored null, which is returned.
	 */
	public TValue get(TKey key) throws Exception {
		if (map.containsKey(key))
			return map.get(key);
		else
			throw new Exception(key + " key is not found.");
	}

	public Class getTKeyType() {
		return _tKeyType;
	}

	public Class getTValueType() {
		return _tValueType;
	}

	public void set(TKey key, TValue value) throws Exception {
		setElement(key, value);
	}

	/**
	 * Inserts when absent and replaces when present.
	 */
	void setElement(TKey key, TValue value) throws Exception {
		if (!map.containsKey(key))
			map.put(key, value);
		else
			map.replace(key, value);
	}

	/**
	 * Duplicate detection uses the comparator, so keys that compare as 0 are treated as the same
	 * key even if equals differs.
	 */
	public void add(TKey key, TValue value) throws Exception {
		if (!map.containsKey(key))
			map.put(key, value);
		else
			throw new Exception(
					"Additional information: Item has already been added. Key in dictionary:"
							+ key);
	}

	public void clear() throws Exception {
		map.clear();
	}

	public boolean containsKey(TKey key) throws Exception {
		return map.containsKey(key);
	}

	public boolean containsValue(TValue value) throws Exception {
		return map.containsValue(value);
	}

	/**
	 * Success is inferred from the removed value; an absent key gives null and therefore false.
	 */
	public boolean remove(TKey key) throws Exception {
		TValue value = map.remove(key);
		if (value == null)
			return false;
		else
			return true;
	}

	/**
	 * The holder is set only when the key exists; otherwise it is left untouched.
	 */
	public boolean tryGetValue(TKey key, OutSupport<TValue> value) throws Exception {
		if (map.containsKey(key)) {
			value.setValue(map.get(key));
			return true;
		} else
			return false;
	}

	/**
	 * Builds a key array per call; keys "z", "m", "a" sort as a, m, z, so index 2 returns "z".
	 * Out-of-range indices throw ArrayIndexOutOfBoundsException.
	 */
	@SuppressWarnings("unchecked")
	public TKey getKey(int index) {
		return (TKey) map.keySet().toArray()[index];
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public KeyCollection<TKey> getKeys()
	{
		if (this.dictionaryKeys == null) 
			this.dictionaryKeys = new KeyCollection<TKey>((Map)this.map); 
		return this.dictionaryKeys; 
	}
		
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ValueCollection<TValue> getValues()
	{ 
		if (this.dictionaryValues == null) 
			this.dictionaryValues = new ValueCollection<TValue>((Map)this.map);
		return this.dictionaryValues;
	}

	/**
	 * Matches with equals rather than the comparator; -1 means not found.
	 */
	public int indexOfKey(TKey key) {
		List<TKey> list = new ArrayList<TKey>(map.keySet());
		return list.indexOf(key);
	}

	/**
	 * Returns the first position, in key order, whose value is equal, else -1.
	 */
	public int indexOfValue(TValue value) {
		List<TValue> list = new ArrayList<TValue>(map.values());
		return list.indexOf(value);
	}

	/**
	 * Resolves the position to a key first, then removes by that key.
	 */
	public void removeAt(int index) {
		Object key = map.keySet().toArray()[index];
		map.remove(key);
	}

	public void setByIndex(int index, Object value) {
		
		Set<TKey> listValues = map.keySet();
		Object key=0;
		// When in range, key and value are taken at the same index of keySet and values, which
		// share key order, so they describe one entry; replace then succeeds only while that entry
		// still holds oldValue.
		if (listValues.size() != 0 && index >= 0 && index < listValues.size()) {
			key = listValues.toArray()[index];
			Object oldValue = map.values().toArray()[index];
			map.replace((TKey) key, (TValue) oldValue, (TValue) value);
		} else{
			map.put((TKey) key, (TValue) value);
		}

	}
	
	public int hashCode() {
        return map.hashCode();
    }
	
	/**
	 * Walks entries in ascending key order.
	 */
	public Iterator<Map.Entry<TKey, TValue>> iterator() {
		return map.entrySet().iterator();
	}

	public boolean getIsReadOnly() throws Exception {
		return false;
	}

	/**
	 * Rejects a pair whose key is already present, using the comparator for the match.
	 */
	public void add(java.util.Map.Entry<TKey, TValue> keyValuePair) throws Exception {
		if (!map.containsKey(keyValuePair.getKey()))
			map.put(keyValuePair.getKey(), keyValuePair.getValue());
		else
			throw new Exception(
					"Additional information: Item has already been added. Key in dictionary:"
							+ keyValuePair.getKey());
	}

	/**
	 * Looks only at the key, so a pair with a different value still reports true.
	 */
	public boolean contains(java.util.Map.Entry<TKey, TValue> keyValuePair) throws Exception {
		return map.containsKey(keyValuePair.getKey());
	}

	
	@SuppressWarnings("unchecked")
	public void copyTo(java.util.Map.Entry<TKey, TValue>[] array, int index)
			throws Exception {

		// Index equal to array.length passes only for an empty map. Example: array length 4, index
		// 1, three entries gives 4 - 1 = 3, which is enough room, so entries land in slots 1 to 3.
		if (array == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		else if (!(index >= 0 && index <= array.length))
			throw new Exception(
					"Non-negative number required.\r\nParameter name: index");
		else if (array.length - index < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");

		else {

			int count = map.size();
			// Snapshotting entrySet to an array fixes the key order before copying.
			Map.Entry<TKey, TValue>[] temp = (Map.Entry<TKey, TValue>[])map.entrySet().toArray(new Map.Entry[0]);
			for (int i = 0; i < count; i++) {
				array[index++] = temp[i];
			}
		}

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void copyTo(Object array, int arrayIndex) throws Exception {
		// A wrong array type surfaces as an unwrapped ClassCastException from this cast.
		Map.Entry<TKey, TValue>[] arr = (Map.Entry<TKey, TValue>[])array;
		copyTo(arr, arrayIndex);
		
	}

	public boolean getIsSynchronized() throws Exception {
		return false;
	}

}
