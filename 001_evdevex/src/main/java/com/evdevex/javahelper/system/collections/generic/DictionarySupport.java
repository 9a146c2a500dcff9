package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.OutSupport;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class provides iterator object and process operation for Dictionary
 * 
 *
 * @param <TKey>
 *            The type of keys in the dictionary
 * @param <TValue>
 *            The type of values in the dictionary
 */

public class DictionarySupport<TKey, TValue> implements
		IDictionarySupport<TKey, TValue>,
		ICollectionSupport<Map.Entry<TKey, TValue>>,
		Iterable<Map.Entry<TKey, TValue>>, com.evdevex.javahelper.system.collections.ICollectionSupport<Map.Entry<TKey, TValue>> {
	/**
	 * Every constructor assigns a new map, so this initial map is always replaced. LinkedHashMap
	 * keeps insertion order, which is the order seen by iteration and by copyTo.
	 */
	private Map<TKey, TValue> _dictionary = new LinkedHashMap<TKey, TValue>();
	/**
	 * Only stored and returned by getComparer. Key lookups always use the keys' own equals and
	 * hashCode.
	 */
	private Comparator _comparer;
	private ValueCollection<TValue> dictionaryValues;
	private KeyCollection<TKey> dictionaryKeys;
	private Class _tKeyType;
	private Class _tValueType;

	
	/**
	 * Constructor to initialize the class parameter
	 **/	
	public DictionarySupport(Class tKeyType, Class tValueType) {
		this(tKeyType, tValueType, 0, null);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 **/	
	public DictionarySupport() {
		this(null, null, 0, null);
	}
	

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param capacity
	 *            The capacity value
	 **/
	public DictionarySupport(Class tKeyType, Class tValueType, int capacity) {
		this(tKeyType, tValueType, capacity, null);
	}

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param capacity
	 *            The capacity value
	 **/
	public DictionarySupport(int capacity) {
		this(null, null, capacity, null);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, Comparator comparer) {
		this(tKeyType, tValueType, 0, comparer);
	}

	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(Comparator comparer) {
		this(null, null, 0, comparer);
	}
	
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param capacity
	 *            The capacity value
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, int capacity, Comparator comparer) {
		this._tKeyType = tKeyType;
		this._tValueType = tValueType;
		// capacity is the map's initial table size, not a limit. A negative value makes
		// LinkedHashMap throw IllegalArgumentException.
		this._dictionary = new LinkedHashMap<TKey, TValue>(capacity);
		this._comparer = comparer;
	}

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param capacity
	 *            The capacity value
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(int capacity, Comparator comparer) {
		this(null, null, capacity, comparer);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param map
	 *            The dictionary as Map values
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, Map<TKey, TValue> map) {
		this(tKeyType, tValueType, map, null);
	}

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param map
	 *            The dictionary as Map values
	 * */
	public DictionarySupport(Map<TKey, TValue> map) {
		this(null, null, map, null);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param map
	 *            The dictionary as Map values
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, Map<TKey, TValue> map, Comparator comparer) {
		this._tKeyType = tKeyType;
		this._tValueType = tValueType;
		// The entries are copied, so later changes to either map do not show in the other.
		this._dictionary = new LinkedHashMap<TKey, TValue>(map);
		this._comparer = comparer;
	}

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param map
	 *            The dictionary as Map values
	 * @param comparer
	 *            The model class to compare values
	 * */
	public DictionarySupport(Map<TKey, TValue> map, Comparator comparer) {
		this(null, null, map, comparer);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param dictionary
	 *            The dictionary as IDictionarySupport
	 * 
	 * @exception Exception
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> dictionary)
			throws Exception {
		this(tKeyType, tValueType, dictionary, null);
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param dictionary
	 *            The dictionary as IDictionarySupport
	 * 
	 * @exception Exception
	 * */
	public DictionarySupport(IDictionarySupport<TKey, TValue> dictionary) throws Exception {
		this(null, null, dictionary, null);
	}

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param dictionary
	 *            The dictionary as IDictionarySupport
	 * @param comparer
	 *            The model class to compare values
	 * 
	 * @exception Exception
	 * */
	public DictionarySupport(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> dictionary,
			Comparator comparer) throws Exception {
		this._tKeyType = tKeyType;
		this._tValueType = tValueType;
		// Presized to the source count. Entries are added in the source's iteration order, and a
		// repeated key keeps its last value.
		_dictionary = new LinkedHashMap<TKey, TValue>(dictionary.getCount());
		for (Map.Entry<TKey, TValue> entry : dictionary) {
			_dictionary.put(entry.getKey(), entry.getValue());
		}
		this._comparer = comparer;
	}
	
	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param dictionary
	 *            The dictionary as IDictionarySupport
	 * @param comparer
	 *            The model class to compare values
	 * 
	 * @exception Exception
	 * */
	public DictionarySupport(IDictionarySupport<TKey, TValue> dictionary, Comparator comparer) throws Exception {
		this(null, null, dictionary, comparer);
	}

	/**
	 * Get the value of index
	 * 
	 * @param key
	 *            The name of the key
	 * @return The value of the associated Map value, or null if the key is
	 *         not present
	 * @throws Exception
	 */
	@Override
	public TValue get(TKey key) throws Exception {
		return getElement(key);
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IDictionarySupport#set()
	 */
	@Override
	public void set(TKey key, TValue value) throws Exception {
		this.setElement(key, value);
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IDictionarySupport#getCount()
	 */
	@Override
	public int getCount() {
		return _dictionary.size();
	}

	/**
	 * Gets the Comparer that is associated with the Dictionary
	 * 
	 * @return the comparer given at construction
	 */
	public Comparator getComparer() {
		return this._comparer;
	}

	/**
	 * Get the value of index
	 * 
	 * @param key
	 *            The name of the key
	 * @return The value of the associated Map value, or null if the key is
	 *         not present
	 * @throws Exception
	 */
	public TValue getElement(TKey key) throws Exception {
		return _dictionary.get(key);
	}

	/**
	 * Get the collection of keys
	 * 
	 * @return The associated keys for the map
	 */
	public Collection<TKey> keys() {
		// A live view: it reflects later changes, and removing from it removes from this
		// dictionary.
		return _dictionary.keySet();
	}

	/**
	 * Get the Collection of values
	 * 
	 * @return The associated values for the map
	 */
	public Collection<TValue> values() {

		// Also a live view over the same map.
		return _dictionary.values();
	}

	/**
	 * Get the collection of values
	 * 
	 * @return The associated values for the map
	 */
	public ValueCollection<TValue> getValues() {

		// Created on first request and then reused for the life of this dictionary.
		if (dictionaryValues == null)
			dictionaryValues = new ValueCollection<TValue>((Map) _dictionary);
		return dictionaryValues;
	}

	/**
	 * Get the collection of keys
	 * 
	 * @return The associated keys for the map
	 */
	public KeyCollection<TKey> getKeys() {

		// Created once. KeyCollection reads map.keySet(), so it keeps reflecting later adds and
		// removes.
		if (dictionaryKeys == null)
			dictionaryKeys = new KeyCollection<TKey>((Map) _dictionary);
		return dictionaryKeys;
	}

	/**
	 * Set the value of the dictionary with key
	 * 
	 * @param key
	 *            A java-object value to get the key of the dictionary
	 * @param value
	 *            AN Java-object value to set the value with key
	 * @exception Exception
	 */
	public void setElement(TKey key, TValue value) throws Exception {
		// Inserts a new key or overwrites an existing one. Overwriting keeps the key's original
		// position in the iteration order.
		if (!_dictionary.containsKey(key)) {
			_dictionary.put(key, value);
		} else
			_dictionary.replace(key, value);
	}

	/**
	 * Adds the specified key and value to the dictionary
	 * 
	 * @param key
	 *            An Java-Object value to get the key
	 * @param value
	 *            An Java-Object value to get the specified key associate value
	 */
	@Override
	public void add(TKey key, TValue value) throws Exception {
		// A key that is already present fails even when it maps to null, since only containsKey is
		// checked.
		if (!_dictionary.containsKey(key)) {
			_dictionary.put(key, value);
		} else
			throw new Exception("Additional information: Item has already been added. Key in dictionary:" + key);

	}

	/**
	 * Add the key values pair to the dictionary
	 * 
	 * @param keyValuePair
	 *            keyValue pair to be added to the dictionary
	 */
	public void add(Map.Entry<TKey, TValue> keyValuePair) throws Exception {
		// Same rule as add(key, value): the pair's key must be absent.
		if (!_dictionary.containsKey(keyValuePair.getKey())) {
			_dictionary.put(keyValuePair.getKey(), keyValuePair.getValue());
		} else {
			throw new Exception("Additional information: Item has already been added. Key in dictionary:"
					+ keyValuePair.getKey());
		}
	}

	/**
	 * Remove all key value pairs from the dictionary
	 * 
	 * @throws Exception
	 */
	public void clear() throws Exception {
		_dictionary.clear();

	}

	/**
	 * Determines whether the Dictionary contains the key of a key value pair.
	 * 
	 * @param keyValuePair
	 *            keyValue pair whose key is looked up
	 * @return true if the Dictionary contains an element with the key of the
	 *         specified pair; otherwise, false.
	 * @throws Exception
	 */
	public boolean contains(Map.Entry<TKey, TValue> keyValuePair) throws Exception {
		return (_dictionary.containsKey(keyValuePair.getKey()));
	}

	/**
	 * Determines whether the Dictionary contains a specific key.
	 * 
	 * @param key
	 *            The key to locate in the Dictionary
	 * @return true if the Dictionary contains an element with the specified
	 *         key; otherwise, false.
	 * @throws Exception
	 */
	@Override
	public boolean containsKey(TKey key) throws Exception {
		return (_dictionary.containsKey(key));
	}

	/**
	 * Determines whether the Dictionary contains a specific value.
	 * 
	 * @param value
	 *            The value to locate in the Dictionary
	 * @return true if the Dictionary contains an element with the specified
	 *         value; otherwise, false.
	 * @throws Exception
	 */
	@Override
	public boolean containsValue(TValue value) throws Exception {
		return (_dictionary.containsValue(value));
	}

	/**
	 * Remove the key values pair from the dictionary
	 * 
	 * @return True if a non-null value was removed, otherwise False
	 * @throws Exception
	 */
	public boolean remove(Map.Entry<TKey, TValue> keyValuePair) throws Exception {
		// Removes by key alone. The pair's value is not compared with the stored one.
		TValue value = _dictionary.remove(keyValuePair.getKey());
		if (value == null)
			return false;
		else
			return true;
	}

	/**
	 * Remove the key values pair from the dictionary
	 * @param key The key of the entry to remove
	 * @return True if a non-null value was removed, otherwise False
	 */
	@Override
	public boolean remove(TKey key) throws Exception {

		// A key mapped to null is still removed, yet false is returned, so false does not prove
		// the key was absent.
		TValue value = _dictionary.remove(key);
		if (value == null)
			return false;
		else
			return true;
	}

	/**
	 * Performs the tryGetValue operations
	 * 
	 * @param key
	 *            A java-object value to get the key of the dictionary
	 * @param value
	 *            AN Java-object value to set the value with key
	 * @exception Exception
	 */
	@Override
	public boolean tryGetValue(TKey key, OutSupport<TValue> value) throws Exception {
		// containsKey is checked first, so a key mapped to null gives true with null stored in
		// value. On false, value is left unchanged.
		if (_dictionary.containsKey(key)) {
			value.setValue(_dictionary.get(key));
			return true;
		} else
			return false;
	}

	/**
	 * Get the type of the inner dictionary
	 * 
	 * @return Type
	 */
	public Type getType() {
		// The runtime class of the inner map, which every constructor sets to LinkedHashMap.
		return _dictionary.getClass();
	}

	/**
	 * Get the Type of the TKey
	 * 
	 * @return Class of TKey
	 */
	@Override
	public Class getTKeyType() {
		return _tKeyType;
	}

	/**
	 * Get the Type of the TValue
	 * 
	 * @return Class of TValue
	 */
	@Override
	public Class getTValueType() {
		return _tValueType;
	}

	/**
	 * Get the entrySet of Map
	 * 
	 * @return Set of Map Values
	 */
	public Set<Map.Entry<TKey, TValue>> entrySet() {
		return _dictionary.entrySet();
	}

	/**
	 * Provide iterator for the class
	 * 
	 * @return Iterator
	 */
	@Override
	public DictionaryIterator<TKey, TValue> iterator() {
		// Each call starts a new iterator over the live map. Structural changes to the map while
		// it runs may make the underlying LinkedHashMap iterator throw
		// ConcurrentModificationException.
		return new DictionaryIterator<TKey, TValue>(_dictionary);
	}
	

	/**
	 * Compares the inner dictionary with the given object
	 * 
	 * @return true if equal else false
	 */
	public boolean equals(Object obj) {
		// True when obj is a Map, or another DictionarySupport, with the same key-value mappings.
		// Order is ignored.
		if (obj instanceof DictionarySupport)
			return _dictionary.equals(((DictionarySupport) obj)._dictionary);
		return _dictionary.equals(obj);
	}

	/**
	 * Obtains the hashcode of the inner dictionary
	 * 
	 * @return the hash code
	 */
	public int getHashCode() {
		return _dictionary.hashCode();
	}

	@Override
	public int hashCode() {
		return _dictionary.hashCode();
	}

	/**
	 * Converts the inner dictionary into string
	 * 
	 * @return Specifies the string value
	 */
	public String toString() {
		return _dictionary.toString();
	}

	@Override
	public boolean getIsReadOnly() throws Exception {
		return false;
	}

	@Override
	public void copyTo(Map.Entry<TKey, TValue>[] array, int index) throws Exception {

		if (array == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		// index may equal array.length, which passes only for an empty dictionary. Example: length
		// 5 with index 2 leaves room for 3 entries, so 4 entries fail the next check.
		if (index < 0 || index > array.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((array.length - index) < _dictionary.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = _dictionary.size();
		Map.Entry<TKey, TValue>[] temp = (Map.Entry<TKey, TValue>[]) ArraySupport.createInstance(Map.Entry.class, count);
		int val = 0;
		for (Map.Entry<TKey, TValue> item : _dictionary.entrySet()) {
			temp[val] = item;
			// The map's own entry objects are stored, not copies, so setValue on a copied entry
			// writes through to this dictionary.
			array[index++] = temp[val];
			val++;
		}
	}

	@Override
	public void copyTo(Object array, int arrayIndex) throws Exception {
		try {
			// The cast fails for any array that is not a Map.Entry array. That failure is rethrown
			// with a collection-specific message and without the original exception.
			Map.Entry<TKey, TValue>[] temp = (Map.Entry<TKey, TValue>[]) array;
			this.copyTo(temp, arrayIndex);
		} catch (ClassCastException e) {
			throw new ClassCastException("Array type is not compatible with type of items in collection");
		}
	}

	@Override
	public boolean getIsSynchronized() throws Exception {
		// No locking is done, so concurrent use needs external synchronization.
		return false;
	}

}
