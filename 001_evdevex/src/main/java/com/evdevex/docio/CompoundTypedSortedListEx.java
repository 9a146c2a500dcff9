package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.DefaultSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;
import com.evdevex.javahelper.system.collections.generic.ComparerSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport;
import com.evdevex.javahelper.system.collections.generic.IListSupport;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/** 
	Sorted collection of unique keys and their values.
	<para> 
	Keys are kept in a sorted array, values are stored in a dictionary by key.
	Elements can be accessed by key or by a zero-based index.
	Null keys and duplicate keys are not accepted.
	</para>
*/
public class CompoundTypedSortedListEx<TKey extends Comparable, TValue> implements Iterable<Map.Entry<TKey,TValue>>,IDictionarySupport<TKey, TValue>, Cloneable
{
	/// <summary>
	/// Keys array.
	/// </summary>
	private TKey[] m_arrKeys;
	/// <summary>
	/// Values array.
	/// </summary>
	private DictionarySupport<TKey, TValue> m_dicValues;
	/// <summary>
	/// Actual items count in collection.
	/// </summary>
	private int m_iSize;
	/// <summary>
	/// Collection version.
	/// </summary>
	private int m_iVersion;
	/// <summary>
	/// Comparer.
	/// </summary>
	private Comparator<? super TKey> m_comparer;
	/// <summary>
	/// Keys list .NET implementation.
	/// </summary>
	private CompoundTypedSortedListEx<TKey, TValue>.KeyList m_listKeys;
	/// <summary>
	/// Values list .NET implementation.
	/// </summary>
	private CompoundTypedSortedListEx<TKey, TValue>.ValueList m_lstValues;
	/// <summary>
	/// Default capacity constant.
	/// </summary>
	private static final int DefaultCapacity = 16;
	/** 
	 Gets or sets the number of elements that the CompoundTypedSortedListEx can contain.
	 
	 @return Return number of items that can be contains in collection.
	*/
	public int getCapacity() throws Exception {
		// Capacity is the key array length only. The dictionary grows on its own.
		return Array.getLength(m_arrKeys);
	}

	/** 
	 Gets or sets the number of elements that the CompoundTypedSortedListEx can contain.
	 
	 @param value Updated capacity value.
	 @return Return updated capacity.
	*/
	public int setCapacity(int value) throws Exception {
		int intReturnValue;
		if (value != Array.getLength(m_arrKeys))
		{
			// A negative value is always below m_iSize and throws here. The else branch below
			// therefore runs only for 0 on an empty list.
			if (value < m_iSize)
			{
				throw new ArgumentOutOfRangeException("value");
			}
			if (value > 0)
			{
				TKey[] newKeys;
				newKeys = (TKey[])ArraySupport.createInstance(_tKeyType, value);
				if (m_iSize > 0)
				{
					// Only live keys are copied. The dictionary is not resized here.
					ArraySupport.copy(m_arrKeys, 0, newKeys, 0, m_iSize);
				}
				m_arrKeys = newKeys;
			}
			else
			{
				// A zero capacity is replaced by a DefaultCapacity array rather than a zero-length
				// one, so trimToSize on an empty list leaves capacity 16.
				m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
			}
		}
		// The requested value is returned, not the resulting array length. For 0 these differ.
		intReturnValue = value;
		return intReturnValue;
	}

	/** 
	 Gets the number of elements actually contained in the CompoundTypedSortedListEx.
	 
	 @return Return count.
	*/
	public int getCount() throws Exception {
		return m_iSize;
	}

	/** 
	 Gets an IList collection containing the keys of the CompoundTypedSortedListEx
	 object.
	 
	 @return Return keys IListSupport.
	*/
	public IListSupport<TKey> getKeys() throws Exception {
		return getKeyList();
	}

	/** 
	 Gets an IList collection containing the values of the CompoundTypedSortedListEx
	 object.
	 
	 @return Return values IListSupport.
	*/
	public IListSupport<TValue> getValues() throws Exception {
		return getValueList();
	}

	/** 
	 Gets a value indicating whether the CompoundTypedSortedListEx object
	 is read-only.
	 
	 <value> Always <b>false</b>
	 It is always possible to modify CompoundTypedSortedListEx.</value>
	 @return Return always false.
	*/
	public boolean getIsReadOnly() throws Exception {
		return false;
	}

	/** 
	 Gets a value indicating whether the CompoundTypedSortedListEx object
	 has a fixed size.
	 
	 @return Return always false.
	 <value> Always <b>false</b>
	 It is always possible to modify CompoundTypedSortedListEx.</value>
	*/
	public boolean getIsFixedSize() throws Exception {
		return false;
	}

	/** 
	 Gets a value indicating whether access to the CompoundTypedSortedListEx
	 object is synchronized <b>(thread safe)</b>.
	 
	 @return Return always false.
	 <value><b>false</b> always - CompoundTypedSortedListEx is not synchronized.</value>
	 If multiple threads are accessing the SortedList, you must implement your own synchronization.
	*/
	public boolean getIsSynchronized() throws Exception {
		return false;
	}

	/** 
	 Gets an object that can be used to synchronize access to the CompoundTypedSortedListEx.
	 
	 @return Return CompoundTypedSortedListEx (to synchronize its methods).
	 <remarks>
	 <para> CompoundTypedSortedListEx is not synchronized.</para>
	 </remarks>
	*/
	public Object getSyncRoot() throws Exception {
		// The list itself is the lock object. Both views return this same object, so callers share
		// one lock.
		return this;
	}

	/** 
	 Gets or sets the value associated with the specified key.
	 
	 @param key The key whose value to get or set.
	 @return Return the value associated with the specified key.
	 If the specified key is not found, attempting to get it returns null,
	 and attempting to set it creates a new element using the specified key.
	*/
	public TValue get(TKey key) throws Exception {
		TValue result = null;
		OutSupport<TValue> resultOut = new OutSupport<TValue>(_tValueType);
		// The result of tryGetValue is ignored. For a missing key, this returns whatever resultOut
		// holds after the failed lookup.
		m_dicValues.tryGetValue(key, resultOut);
		result = resultOut.getValue();
		return result;
	}

	/** 
	 Gets or sets the value associated with the specified key.
	 
	 @param key The key whose value to get or set.
	 @param value The value whose value to set.
	 If the specified key is not found, attempting to get it returns null,
	 and attempting to set it creates a new element using the specified key.
	*/
	public void set(TKey key, TValue value) throws Exception {
		if (key == null)
		{
			throw new NullPointerException("key");
		}
		// An existing key keeps its position, so only the dictionary value changes. A new key goes
		// through add, which keeps the keys sorted and bumps the version.
		if (m_dicValues.containsKey(key))
		{
			m_dicValues.set(key, value);
		}
		else
		{
			add(key, value);
		}
		// The version bumps on both paths, so open enumerators fail after any set.
		m_iVersion++;
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with default initial capacity and comparer.
	 
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType) throws Exception {
		_tValueType = tValueType;
		_tKeyType = tKeyType;
		m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
		m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, DefaultCapacity);
		m_comparer = ComparerSupport.getDefault(_tKeyType);
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with initial capacity and default comparer.
	 
	 @param initialCapacity Initial capacity of sorted list.
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType, int initialCapacity) throws Exception {
		_tValueType = tValueType;
		_tKeyType = tKeyType;
		// 0 is allowed. It gives a zero-length array that grows to DefaultCapacity on the first
		// insert.
		if (initialCapacity < 0)
		{
			throw new ArgumentOutOfRangeException("initialCapacity");
		}
		m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, initialCapacity);
		m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, initialCapacity);
		m_comparer = ComparerSupport.getDefault(_tKeyType);
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with default initial capacity and comparer.
	 
	 @param comparer An instance of <b>IComparer</b> implementation - if is's  <b>null</b> default comparer is used.
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer) throws Exception {
		this(tKeyType, tValueType);
		// A null comparer keeps the default set by the chained constructor.
		if (comparer != null)
		{
			m_comparer = comparer;
		}
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with initial capacity and comparer.
	 
	 @param comparer An instance of <b>IComparer</b> implementation - if is's  <b>null</b> default comparer is used.
	 @param capacity Initial capacity of sorted list.
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer, int capacity) throws Exception {
		this(tKeyType, tValueType, comparer);
		// The chained constructor already built a DefaultCapacity array, and this call replaces
		// it. A negative capacity throws, and 0 keeps the default size.
		setCapacity(capacity);
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with specified dictionary capacity and comparer.
	 
	 @param d An instance of dictionary implementation
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> d) throws Exception {
		this(tKeyType, tValueType, d, null);
	}

	/** 
	 Initializes a new instance of CompoundTypedSortedListEx class with specified dictionary capacity and comparer.
	 
	 @param d An instance of dictionary implementation.
	 @param comparer An instance of <b>IComparer</b> implementation - if is's  <b>null</b> default comparer is used.
	 <remarks> The capacity is initialized with specified in dictionary count of elements.</remarks>
	*/
	public CompoundTypedSortedListEx(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> d, Comparator<? super TKey> comparer) throws Exception {
		// The null check has to come after the chained call. The ternary keeps d.getCount() from
		// running on null, so the exception naming "d" is the one thrown. With an empty d,
		// setCapacity(0) leaves a DefaultCapacity array.
		this(tKeyType, tValueType, comparer, d != null ? d.getCount() : 0);
		if (d == null)
		{
			throw new NullPointerException("d");
		}
		// The key array was sized to d's count, so when that count is above zero the copied keys
		// fill it exactly.
		d.getKeys().copyTo(m_arrKeys, 0);
		m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, d);
		ArraySupport.sort(m_arrKeys, comparer);
		m_iSize = d.getCount();
	}

	/** 
	 Adds an element with the specified key and value, keeping the keys sorted.
	 
	 @param key The key of the element to add.
	 @param value The value of the element to add.
	*/
	public void add(TKey key, TValue value) throws Exception {
		if (key == null)
		{
			throw new NullPointerException("key");
		}
		// Keys must be unique
		if (m_dicValues.containsKey(key))
		{
			throw new ArgumentException("Duplicated");
		}
		// The search covers only the first m_iSize slots. The slots beyond them are spare capacity
		// holding default values.
		int index = ArraySupport.binarySearch(m_arrKeys, 0, m_iSize, key, m_comparer);
		// The key is not in the dictionary, so the search misses and returns the complement of the
		// insertion point, which ~ recovers. With keys [10, 20, 30] and key 25 the search returns
		// -3, and ~(-3) is 2, so 25 goes between 20 and 30.
		insert(~index, key, value);
	}

	/** 
	 Removes all elements from the CompoundTypedSortedListEx.
	 
	*/
	public void clear() throws Exception {
		// New storage is allocated instead of clearing in place, so capacity returns to
		// DefaultCapacity. Existing KeyList and ValueList views still point at this list, and the
		// ValueList snapshot keeps the old values until it is refreshed.
		m_iVersion++;
		m_iSize = 0;
		m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
		m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, DefaultCapacity);
	}

	/** 
	 Creates a shallow copy of the CompoundTypedSortedListEx.
	 
	 @return Return a shallow copy of the CompoundTypedSortedListEx.
	 CompoundTypedSortedListEx is not sinchronized.
	*/
	public Object clone()
	{
		try
		{
			// Capacity is m_iSize, so the copy has no spare room. A copy of an empty list starts
			// with a zero-length array that the first insert grows to DefaultCapacity. Keys and
			// values are shared with this list.
			CompoundTypedSortedListEx<TKey, TValue> sl = new CompoundTypedSortedListEx<TKey, TValue>(_tKeyType, _tValueType,m_iSize);
			ArraySupport.copy(m_arrKeys, 0, sl.m_arrKeys, 0, m_iSize);
			sl.m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, m_dicValues);
			sl.m_iSize = m_iSize;
			// The copy starts at the same version but has its own views, created on first use.
			sl.m_iVersion = m_iVersion;
			sl.m_comparer = m_comparer;
			return sl;
		}
		catch (Exception e)
		{
			// Any failure during copying yields null instead of an exception.
			return null;
		}
	}

	/** 
	 Creates a copy of the CompoundTypedSortedListEx, cloning the values that implement ICloneable.
	 
	*/
	public CompoundTypedSortedListEx<TKey, TValue> cloneAll() throws Exception {
		int iLen = getCount();
		// super.clone copies every field, including m_comparer, the type classes and m_iVersion.
		// The storage and views are replaced below so the copy shares no mutable state with this
		// list.
		CompoundTypedSortedListEx<TKey, TValue> result = (CompoundTypedSortedListEx<TKey, TValue>)super.clone();
		result.m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, iLen);
		result.m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, iLen);
		// The cached views hold a reference to the source list, so the copy must build its own on
		// demand.
		result.m_listKeys = null;
		result.m_lstValues = null;
		result.m_iSize = 0;
		// Keys are re-added in sorted order, so each insert lands at the end without shifting.
		// Keys are shared, and only values implementing ICloneable are cloned. Capacity equals the
		// count; an empty source gives a zero-length array that grows to DefaultCapacity on the
		// first add.
		for (int i = 0; i < iLen; i++)
		{
			TKey key = getKey(i);
			TValue value = m_dicValues.get(key);
			ICloneable toClone = ObjectSupport.instanceOf(value, ICloneable.class);
			if (toClone != null)
			{
				value = (TValue)toClone.clone();
			}
			result.add(key, value);
		}
		return result;
	}

	/** 
	 Determines whether the CompoundTypedSortedListEx contains a specific key.
	 
	 @param key The key to locate in the CompoundTypedSortedListEx.
	 @return <b>true</b> if the key is found in the CompoundTypedSortedListEx
	 otherwise, <b>false</b>.
	*/
	public boolean contains(TKey key) throws Exception {
		return m_dicValues.containsKey(key);
	}

	/** 
	 Determines whether the CompoundTypedSortedListEx contains an element
	 with the specified key.
	 
	 @param key The key to locate in the CompoundTypedSortedListEx.
	 @return <b>true</b> if the key is found in the CompoundTypedSortedListEx
	 otherwise, <b>false</b>.
	*/
	public boolean containsKey(TKey key) throws Exception {
		return m_dicValues.containsKey(key);
	}

	/** 
	 Determines whether the CompoundTypedSortedListEx contains an element
	 with the specified value.
	 
	 @param value The value to locate in the CompoundTypedSortedListEx.
	 @return <b>true</b> if the value is found in the CompoundTypedSortedListEx
	 otherwise, <b>false</b>.
	*/
	public boolean containsValue(TValue value) throws Exception {
		return m_dicValues.containsValue(value);
	}

	/** 
	 Copies the elements of the CompoundTypedSortedListEx to a one-dimensional
	 System.Array instance at the specified index.
	 
	 @param array The one-dimensional array System.Array that is the destination
	 of the elements copied from CompoundTypedSortedListEx. The array must
	 have zero-based indexing.
	 @param arrayIndex The zero-based index in array at which copying begins.
	*/
	public void copyTo(Object array, int arrayIndex) throws ClassNotFoundException, Exception {
		if (array == null)
		{
			throw new NullPointerException("array");
		}
		if (ArraySupport.getRank(array) != 1)
		{
			throw new ArgumentException("array");
		}
		if (arrayIndex < 0)
		{
			throw new ArgumentOutOfRangeException("arrayIndex");
		}
		if ((Array.getLength(array) - arrayIndex) < getCount())
		{
			throw new ArgumentException();
		}
		for (int i = 0; i < getCount(); i++)
		{
			// Entries are written in key order, with each value looked up in the dictionary. With
			// 3 entries and arrayIndex 2, the target needs length 5 or more and slots 2..4 are
			// filled.
			Map.Entry<TKey, TValue> entry = new KeyValuePairSupport<TKey, TValue>(_tKeyType, _tValueType, m_arrKeys[i], m_dicValues.get(m_arrKeys[i]));
			ArraySupport.setValue(array, entry, i + arrayIndex);
		}
	}

	/** 
	 Gets the value at the specified index of the CompoundTypedSortedListEx.
	 
	 @param index The zero-based index of the value to get.
	 @return Return element at the specified index.
	*/
	public TValue getByIndex(int index) throws Exception {
		if (index < 0 || index >= m_iSize)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return m_dicValues.get(m_arrKeys[index]);
	}

	/** 
	 Gets the key at the specified index of the CompoundTypedSortedListEx.
	 
	 @param index The zero-based index of the key to get.
	 @return Return element at the specified index.
	*/
	public TKey getKey(int index) throws Exception {
		if (index < 0 || index >= m_iSize)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		return m_arrKeys[index];
	}

	/** 
	 Gets the list of keys of the CompoundTypedSortedListEx.
	 
	 @return Return keys IList.
	*/
	public IListSupport<TKey> getKeyList() throws Exception {
		if (m_listKeys == null)
		{
			m_listKeys = new KeyList(this);
		}
		return m_listKeys;
	}

	/** 
	 Gets the list of values of the CompoundTypedSortedListEx.
	 
	 @return Return Values IList.
	*/
	public IListSupport<TValue> getValueList() throws Exception {
		if (m_lstValues == null)
		{
			m_lstValues = new ValueList(this);
		}
		else
		{
			// Later calls refresh the snapshot in the cached view. The first call builds it in the
			// ValueList constructor.
			m_lstValues.updateValues();
		}
		return m_lstValues;
	}

	/** 
	 Returns the index of the first occurrence of the key in this instance. Key must
	 not be a null reference.
	 
	 @param key Item to search in collection.
	 @return Return the index of the key in collection or
	 –1 if the specified key was not found.
	*/
	public int indexOfKey(TKey key) throws Exception {
		if (key == null)
		{
			throw new NullPointerException("key");
		}

		int ret = ArraySupport.binarySearch(m_arrKeys, 0, m_iSize, key, m_comparer);
		// Every miss is collapsed to -1, whatever insertion point the search reports.
		return ret >= 0 ? ret : -1;
	}

	/** 
	 Returns the index of the first occurrence of the value in this instance.
	 
	 @param value Idem to search in collection.
	 @return The index of the first occurrence of <b>value</b> in the CompoundTypedSortedListEx
	 (if found) otherwise, -1.
	*/
	public int indexOfValue(TValue value) throws Exception {
		int intReturnValue;
		Object key = null;
		IDictionaryEnumerator enm = m_dicValues.iterator();
		((IEnumeratorSupport) enm).reset();
		while (enm.hasNext())
		{
			// This uses the stored value's equals, so a stored null value makes it throw. The
			// match taken is the first one in the dictionary's enumeration order.
			if (enm.getValue().equals(value))
			{
				key = enm.getKey();
				break;
			}
		}
		// Keys are never null, so a null here means no value matched.
		if (key == null)
		{
			return -1;
		}
		// A linear search in the key array maps the matched key to its sorted position.
		intReturnValue = ArraySupport.indexOf(m_arrKeys, key, 0, m_iSize);
		return intReturnValue;
	}

	/** 
	 Removes the element at the specified index of the CompoundTypedSortedListEx.
	 
	 @param index The zero-based index of the element to remove.
	 <remarks>
	 <para>Invoking this method invalidates existing enumerators.</para>
	 </remarks>
	*/
	public void removeAt(int index) throws Exception {
		if (index < 0 || index >= m_iSize)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		// m_iSize is decremented first so that it holds the new count. The copy then moves m_iSize
		// - index keys, and the freed last slot is m_iSize. With 4 keys and index 1, keys 2..3
		// move to 1..2 and slot 3 is cleared.
		m_iSize--;
		TKey key = m_arrKeys[index];
		if (index < m_iSize)
		{
			ArraySupport.copy(m_arrKeys, index + 1, m_arrKeys, index, m_iSize - index);
		}
		// Clearing the vacated slot keeps the unused part of the array at default values, so it
		// holds no reference to the removed key.
		m_arrKeys[m_iSize] = (TKey)DefaultSupport.getDefaultValue(_tKeyType);
		// The key was read before the shift overwrote its slot, and it is still needed to drop the
		// value from the dictionary.
		m_dicValues.remove(key);
		m_iVersion += 1;
	}

	/** 
	 Removes the element with the specified key from the CompoundTypedSortedListEx.
	 
	 @param key The key of the element to remove.
	 @return <b>true</b> if the element was removed, <b>false</b> if the key was not found.
	 <remarks>
	 <para>No exception is thrown if the specified key does not exist in the collection.</para>
	 <para>Invoking this method invalidates existing enumerators.</para>
	 </remarks>
	*/
	public boolean remove(TKey key) throws Exception {
		int i = indexOfKey(key);
		boolean result;
		if (i >= 0)
		{
			removeAt(i);
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}

	/** 
	 Sets the value at the specified index of the CompoundTypedSortedListEx.
	 
	 @param index The zero-based index of the element to set.
	 @param value The new value for the element.
	*/
	public void setByIndex(int index, TValue value) throws Exception {
		if (index < 0 || index >= m_iSize)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		m_dicValues.set(m_arrKeys[index], value);
		m_iVersion++;
	}

	/** 
	 Sets the capacity to the actual number of elements in the CompoundTypedSortedListEx.
	 
	*/
	public void trimToSize() throws Exception {
		setCapacity(m_iSize);
	}

	/** 
	 Initializes and returns an enumerator that can iterate through the CompoundTypedSortedListEx.
	 
	 @return Return an iterator over the entries of the CompoundTypedSortedListEx.
	*/
	public Iterator<Map.Entry<TKey, TValue>> iterator()
	{
		try
		{
			// Covers indexes 0 to m_iSize - 1 as sized at this call. A construction failure yields
			// null.
			return new TypedSortedListExEnumerator(this, 0, m_iSize);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** 
	 Inserts the specified key and value into the collection.
	 
	 @param index The zero-based index of the key to get.
	 @param key The key to insert.
	 @param value The value to insert.
	*/
	private void insert(int index, TKey key, TValue value) throws Exception {
		// Rule kept here: the first m_iSize slots of m_arrKeys stay sorted by m_comparer, and
		// m_dicValues holds exactly those keys. Both are written before the size and version
		// change.
		int iLen = Array.getLength(m_arrKeys);
		if (m_iSize == iLen)
		{
			// The array must have a free slot before the shift, since the copy writes up to index
			// m_iSize.
			ensureCapacity(m_iSize + 1);
		}
		if (index < m_iSize)
		{
			// Shift the tail right by one to open the slot. With m_iSize 3 and index 1, keys 1..2
			// move to 2..3 and the new key is written at 1. When index equals m_iSize the key goes
			// at the end and nothing moves.
			ArraySupport.copy(m_arrKeys, index, m_arrKeys, index + 1, m_iSize - index);
		}
		m_arrKeys[index] = key;
		m_dicValues.set(key, value);
		m_iSize += 1;
		m_iVersion += 1;
	}

	/** 
	 Ensures that the capacity of this CompoundTypedSortedListEx is
	 at least the specified <paramref name="min"/> value.
	 
	 @param min The minimum capacity to ensure.
	*/
	private void ensureCapacity(int min) throws Exception {
		int iLen = Array.getLength(m_arrKeys);
		// Doubles the length, or starts at DefaultCapacity when the array has length zero. For
		// example, a full 16 becomes 32 and a length of 0 becomes 16. The min check matters only
		// when min exceeds the doubled size, which the +1 from insert never does.
		int newCapacity = iLen == 0 ? DefaultCapacity : (iLen * 2);
		if (newCapacity < min)
		{
			newCapacity = min;
		}
		setCapacity(newCapacity);
	}

	/** 
	 Gets the value associated with the specified key.
	 
	 @param key Item to search in collection.
	 @param value The value associated with the specified key. If the specified key is not found, the methods sets value to the default value of
	 the <b>TValue</b> type(null reference for reference types).
	 @return <b>true</b> if the CompoundTypedSortedListEx contains an element with the specified key else <b>false</b>.
	*/
	public boolean tryGetValue(TKey key, OutSupport<TValue> value) throws Exception {
		boolean result;
		result = m_dicValues.tryGetValue(key, value);
		return result;
	}

	/** 
	 Adds the specified element.
	 
	 @param item Item to add.
	*/
	public void add(Map.Entry<TKey, TValue> item) throws Exception {
		add(item.getKey(), item.getValue());
	}

	/** 
	 Determines whether the CompoundTypedSortedListEx contains a specific element.
	 
	 @param item Item to search in collection.
	 @return <b>true</b> if the CompoundTypedSortedListEx  contains a specific element
	 otherwise, <b>false</b>.
	*/
	public boolean contains(Map.Entry<TKey, TValue> item) throws Exception {
		boolean result;
		OutSupport<TValue> valueOut = new OutSupport<TValue>(_tValueType);
		if (tryGetValue(item.getKey(), valueOut))
		{
			TValue value = valueOut.getValue();
			// A stored null value makes this equals call throw. The entry matches only when the
			// stored value equals the given one.
			result = value.equals(item.getValue());
		}
		else
		{
			valueOut.getValue();
			result = false;
		}
		return result;
	}

	/** 
	 Copies the elements of the CompoundTypedSortedListEx to an IList array,
	 starting at a particular array index.
	 
	 @param array The one-dimensional <b>IList</b> array that is the destination of the
	 elements copied from CompoundTypedSortedListEx.
	 @param arrayIndex The zero-based index in array at which copying begins.
	*/
	public void copyTo(Map.Entry<TKey, TValue>[] array, int arrayIndex) throws Exception {
		// Delegates to the dictionary, so entries come in the dictionary's order, not in key order
		// as in the Object overload.
		m_dicValues.copyTo(array, arrayIndex);
	}

	/** 
	 Removes the first occurrence of a specific object from the CompoundTypedSortedListEx.
	 
	 @param item Item to remove.
	 @return If element was successfully removed, <b>true</b> else <b>false</b>.
	*/
	public boolean remove(Map.Entry<TKey, TValue> item) throws Exception {
		return remove(item.getKey());
	}

	public Class getTKeyType()
	{
		return _tKeyType;
	}
	private Class _tKeyType;
	public Class getTValueType()
	{
		return _tValueType;
	}
	private Class _tValueType;

	/** 
	 Enumerates the elements of a CompoundTypedSortedListEx.
	 
	*/
	private class TypedSortedListExEnumerator implements Iterator<Map.Entry<TKey,TValue>>, ICloneable
	{
		/// <summary>
		/// Parent .NET list.
		/// </summary>
		private CompoundTypedSortedListEx<TKey, TValue> m_list;
		/// <summary>
		/// Current element.
		/// </summary>
		private TKey m_key;
		/// <summary>
		/// Current element.
		/// </summary>
		private TValue m_value;
		/// <summary>
		/// Current position in list.
		/// </summary>
		private int m_iIndex;
		/// <summary>
		/// Enumerable start index.
		/// </summary>
		private int m_iStartIndex;//start index
		/// <summary>
		/// Enumerable end index.
		/// </summary>
		private int m_iEndIndex; //end index
		/// <summary>
		/// Collections version.
		/// </summary>
		private int m_iVersion;
		/// <summary>
		/// Is elements read.
		/// </summary>
		private boolean m_bCurrent;

		/** 
		 Internal constructor.
		 
		 @param list Parent SortedListExEnumerator.
		 @param index Starting index.
		 @param count Actual items count (end index).
		*/
		TypedSortedListExEnumerator(CompoundTypedSortedListEx<TKey,TValue> list, int index, int count) throws Exception
		{
			m_list = list;
			m_iIndex = index;
			m_iStartIndex = index;
			// The end index is fixed from the size at creation. Later changes are caught by the
			// version check instead.
			m_iEndIndex = index + count;
			m_iVersion = m_list.m_iVersion;
			m_bCurrent = false;
		}

		public void dispose() throws Exception
		{
		}

		public Object clone()
		{
			try
			{
				return super.clone();
			}
			catch (Exception e)
			{
				return null;
			}
		}

		/** 
		 Gets the current key at the current position of the enumerator.
		 
		 @return The current key.
		*/
		public TKey getKey() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
			{
				throw new InvalidOperationException();
			}
			if (!m_bCurrent)
			{
				throw new InvalidOperationException();
			}

			return m_key;
		}

		/** 
		 Advances the enumerator to the next element of the collection.
		 
		 @return Return if enumerator was successfully advanced
		 to the next element; false if the enumerator has passed the end of the collection
		 or the collection was modified after the enumerator was created.
		*/
		public boolean hasNext()
		{
			try
			{
				// The exception is caught below, so after any change to the list hasNext simply
				// returns false.
				if (m_iVersion != m_list.m_iVersion)
				{
					throw new InvalidOperationException();
				}

				// hasNext does the advancing: it loads the element at m_iIndex and moves on, and
				// next only returns what was loaded. Calling next twice without hasNext returns
				// the same entry.
				if (m_iIndex < m_iEndIndex)
				{
					m_key = m_list.m_arrKeys[m_iIndex];
					m_value = m_list.m_dicValues.get(m_key);
					m_iIndex++;
					m_bCurrent = true;
					return true;
				}
				// Past the end, the cached key and value are reset, and getKey, getValue and
				// getEntry throw until reset is called.
				m_key = (TKey)DefaultSupport.getDefaultValue(_tKeyType);
				m_value = (TValue)DefaultSupport.getDefaultValue(_tValueType);
				m_bCurrent = false;
				return false;
			}
			catch (Exception e)
			{
				return false;
			}
		}

		/** 
		 Gets the current element in the collection.
		 
		 @return Return IDictionaryEntry in the collection at the current position of the enumerator.
		*/
		public Map.Entry<TKey,TValue> getEntry() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
			{
				throw new InvalidOperationException();
			}
			if (!m_bCurrent)
			{
				throw new InvalidOperationException();
			}
			return new KeyValuePairSupport <TKey,TValue>(_tKeyType, _tValueType, m_key, m_value);
		}

		/// <summary>
		/// Gets the current element in the collection.
		/// </summary>
		/// 
		/// <returns>The current element in the collection.</returns>
		public Map.Entry<TKey,TValue> next()
		{
			try
			{
				// With no current element the exception is caught and null is returned; this
				// includes a call before the first hasNext. No version check happens here.
				if (!m_bCurrent)
				{
					throw new InvalidOperationException();
				}
				return new KeyValuePairSupport <TKey,TValue>(_tKeyType, _tValueType, m_key, m_value);
			}
			catch (Exception e)
			{
				return null;
			}
		}

		/** 
		 Gets the value of the current dictionary entry in a CompoundTypedSortedListEx.
		 
		 @return Return the value of the current entry.
		*/
		public Object getValue() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
			{
				throw new InvalidOperationException();
			}
			if (!m_bCurrent)
			{
				throw new InvalidOperationException();
			}

			return m_value;
		}

		/** 
		 Sets the enumerator to its initial position, which is before the first element in the collection.
		 
		 <exception><b>InvalidOperationException</b>
		 The collection was modified after the enumerator was created.</exception>
		*/
		public void reset() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
			{
				throw new InvalidOperationException();
			}
			// Rewinds to the start index, and the next hasNext reloads the first element.
			m_iIndex = m_iStartIndex;
			m_bCurrent = false;
			m_key = (TKey)DefaultSupport.getDefaultValue(_tKeyType);
			m_value = (TValue)DefaultSupport.getDefaultValue(_tValueType);
		}

	}

	/// <summary>
	/// Keys enumerator.
	/// </summary>
	private class KeysEnumerator implements Iterator<TKey>
	{
		/// <summary>
		/// Enumerable collection.
		/// </summary>
		private CompoundTypedSortedListEx<TKey, TValue> m_list;
		/// <summary>
		/// Current position.
		/// </summary>
		private int m_iIndex = -1;
		/// <summary>
		/// Collection version. Needs to check if collection was changed.
		/// </summary>
		private int m_iVersion;

		/** 
		 Creates a new KeysEnumerator instance.
		 
		 @param list Collection to iterate.
		*/
		public KeysEnumerator(CompoundTypedSortedListEx<TKey, TValue> list) throws Exception
		{
			if (list == null)
			{
				throw new NullPointerException("list");
			}

			m_list = list;
			m_iVersion = m_list.m_iVersion;
		}

		/** 
		 Gets the current element in the collection.
		 
		 @return The current element in the collection.
		*/
		public TKey next()
		{
			try
			{
				if (m_iVersion != m_list.m_iVersion)
				{
					throw new InvalidOperationException("Parent collection was changed");
				}

				// Returns null when hasNext has not been called, has returned false, or the list
				// has changed.
				if (m_iIndex >= 0 && m_iIndex < m_list.m_iSize)
				{
					return m_list.m_arrKeys[m_iIndex];
				}
				else
				{
					throw new InvalidOperationException();
				}
			}
			catch (Exception e)
			{
				return null;
			}
		}

		/** 
		 Advances the enumerator to the next element of the collection.
		 
		 @return Return true if the enumerator was successfully advanced
		 to the next element; false if the enumerator has passed the end of the collection
		 or the collection was modified after the enumerator was created.
		*/
		public boolean hasNext()
		{
			try
			{
				if (m_iVersion != m_list.m_iVersion)
				{
					throw new InvalidOperationException("Parent collection was changed");
				}

				// -1 means before the first key. The first hasNext moves to 0, and each later call
				// moves one step.
				if (m_iIndex < 0)
				{
					m_iIndex = 0;
				}
				else
				{
					m_iIndex++;
				}

				if (m_iIndex >= m_list.m_iSize)
				{
					// Past the end the index goes back to -1, so another hasNext starts over at 0
					// instead of staying at the end.
					m_iIndex = -1;
				}

				return (m_iIndex >= 0);
			}
			catch (Exception e)
			{
				return false;
			}
		}

		/** 
		 Sets the enumerator to its initial position, which is before the first element in the collection.
		 
		 @throws InvalidOperationException Getter was called in an invalid state - 
		 enumerator was modified after it was created.
		*/
		public void reset() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
			{
				throw new InvalidOperationException("Parent collection was changed");
			}

			m_iIndex = -1;
		}

		public void dispose() throws Exception
		{
		}
	}

	/** 
	 .NET implementation of keys IList.
	 
	*/
	private class KeyList implements IListSupport<TKey>
	{
		/** 
		 IList items.
		 
		*/
		private CompoundTypedSortedListEx<TKey, TValue> m_list;

		/** 
		 Class constructor.
		 
		 @param list Parent SortedListEx.
		*/
		KeyList(CompoundTypedSortedListEx<TKey, TValue> list) throws Exception
		{
			m_list = list;
		}

		/** 
		 Gets the number of elements actually contained in the System.Collections.ICollection.
		 
		 @return Return items list size.
		*/
		public int getCount() throws Exception
		{
			return m_list.m_iSize;
		}

		/** 
		 Gets a value indicating whether the System.Collections.IList is read-only.
		 
		 @return Always <b>true</b>.
		 System.Collections.IList is always read-only.
		*/
		public boolean getIsReadOnly() throws Exception
		{
			return true;
		}

		/** 
		 Gets a value indicating whether the System.Collections.IList has a fixed size.
		 
		 @return Always <b>true</b>.
		 System.Collections.IList has always a fixed size.
		*/
		public boolean getIsFixedSize() throws Exception
		{
			return true;
		}

		/** 
		 Gets a value indicating whether access to the System.Collections.ICollection
		 is synchronized <b>(thread safe)</b>.
		 
		 @return Return is parent DictionaryEx synchronized.
		*/
		public boolean getIsSynchronized() throws Exception
		{
			return m_list.getIsSynchronized();
		}

		/** 
		 Gets an object that can be used to synchronize access to the System.Collections.ICollection.
		 
		 @return Return parent DictionaryEx object.
		*/
		public Object getSyncRoot() throws Exception
		{
			return m_list.getSyncRoot();
		}

		/** 
		 Adds an item to the System.Collections.IList.
		 
		 @param value Item to add.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The SortedListEx keys IList can't be modified.</exception>
		*/
		public void add(TKey value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Removes all items from the System.Collections.IList.
		 
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx keys IList can't be modified.</exception>
		*/
		public void clear() throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Determines whether the System.Collections.IList contains a specific value.
		 
		 @param key Item to check.
		 @return Return true if collection contains value.
		*/
		public boolean contains(TKey key) throws Exception
		{
			return m_list.containsKey(key);
		}

		/** 
		 Copies the elements of the System.Collections.ICollection to an System.Array, starting at a particular System.Array index.
		 
		 @param array The one-dimensional <b>System.Array</b> that is the destination of the
		 elements copied from CompoundTypedSortedListEx.
		 @param arrayIndex The zero-based index in array at which copying begins.
		*/
		public void copyTo(TKey[] array, int arrayIndex) throws Exception
		{
			if (array == null)
			{
				throw new ArgumentException("array");
			}
			// Copies only the live keys, not the spare capacity.
			ArraySupport.copy(m_list.m_arrKeys, 0, array, arrayIndex, m_list.getCount());
		}

		public void copyTo(Object array, int arrayIndex) throws Exception
		{
			if (array == null)
			{
				throw new NullPointerException("array");
			}
			if (ArraySupport.getRank(array) != 1)
			{
				throw new ArgumentException("array");
			}
			ArraySupport.copy(m_list.m_arrKeys, 0, array, arrayIndex, m_list.getCount());
		}

		/** 
		 Inserts an item into the System.Collections.IList.
		 
		 @throws UnsupportedOperationException
		 The CompoundTypedSortedListEx keys IList cannot be modified.
		*/
		public void insert(int index, TKey value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Gets the element at the specified index.
		 
		 @return The element at the specified index.
		*/
		public TKey get(int index) throws Exception
		{
			// getKey does the range check against the live size.
			return m_list.getKey(index);
		}

		/** 
		 Sets the element at the specified index.
		 
		 @throws UnsupportedOperationException
		 The CompoundTypedSortedListEx keys IList cannot be modified.
		*/
		public void set(int index, TKey value) throws Exception
		{
			throw new UnsupportedOperationException();

		}

		/** 
		 Returns an enumerator that iterates through a collection.
		 
		 @return Return an System.Collections.IEnumerator object that can be used to iterate through the System.Collections.IEnumerator.
		*/
		public Iterator iterator()
		{
			try
			{
				return new KeysEnumerator(m_list);
			}
			catch (Exception e)
			{
				return null;
			}
		}

		/** 
		 Determines the index of a specific item in the System.Collections.IList.
		 
		 @param key Item to search.
		 @return The index of value if found in the list;
		 otherwise, –1.
		*/
		public int indexOf(TKey key) throws Exception
		{
			if (key == null)
			{
				throw new NullPointerException("key");
			}
			// Binary search over the live keys with the parent's comparer. A miss returns -1.
			int i = ArraySupport.binarySearch(m_list.m_arrKeys, 0, m_list.getCount(), key, m_list.m_comparer);
			return i >= 0 ? i : -1;
		}

		/** 
		 Removes the first occurrence of a specific object from the System.Collections.IList.
		 
		 @param key Object to remove.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx keys IList cannot be modified.</exception>
		*/
		public boolean remove(TKey key) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Removes the System.Collections.IList item at the specified index.
		 
		 @param index The zero-based index of the item to remove.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx keys IList cannot be modified.</exception>
		*/
		public void removeAt(int index) throws Exception
		{
			throw new UnsupportedOperationException();
		}
	}

	/// <summary>
	/// Values IList.
	/// </summary>
	private class ValueList implements IListSupport<TValue>
	{
		/** 
		 IList items.
		 
		*/
		private CompoundTypedSortedListEx<TKey, TValue> m_list;
		private TValue[] vals;

		/** 
		 Class constructor.
		 
		 @param list Parent SortedListEx.
		*/
		ValueList(CompoundTypedSortedListEx<TKey, TValue> list) throws Exception
		{
			m_list = list;
			updateValues();
		}

		/** 
		 This method should be called on each change of values list.
		 
		 <remarks>Method creates new values array from the parent dictionary, ordered by key.</remarks>
		*/
		public void updateValues() throws Exception
		{
			// The values array is a snapshot. It is rebuilt only here, which happens on
			// construction and on each later getValueList call. Between rebuilds, iterator,
			// indexOf and copyTo read the values as of the last rebuild, while get reads the live
			// list.
			int iCount = m_list.getCount();
			vals = (TValue[])ArraySupport.createInstance(m_list._tValueType, iCount);
			// Keys and values are copied from the dictionary separately. The pairing below relies
			// on both copies coming out in the same order, so that index i holds a key and its own
			// value.
			m_list.m_dicValues.getValues().copyTo(vals, 0);
			TKey[] keys = (TKey[])ArraySupport.createInstance(m_list._tKeyType, iCount);
			m_list.m_dicValues.getKeys().copyTo(keys, 0);
			// Reorders the pairs by m_comparer, the same order as m_arrKeys, so vals[i] matches
			// getKey(i).
			sortDictionaryValues(keys, vals);
		}
		private void sortDictionaryValues(TKey keys[], TValue[] values) throws Exception
		{
			// Exchange sort over n keys, taking about n*(n-1)/2 comparisons. Every swap of keys is
			// mirrored on values to keep each pair together. Arrays of length 0 or 1 skip the
			// loop.
			for (int i = 0; i < Array.getLength(keys) - 1; i++)
			{
				for (int j = i + 1; j < Array.getLength(keys); j++)
				{
					if (m_list.m_comparer.compare(keys[i], keys[j]) > 0)
					{
						TKey tempKey = keys[i];
						keys[i] = keys[j];
						keys[j] = tempKey;
						TValue tempValue = values[i];
						values[i] = values[j];
						values[j] = tempValue;
					}

				}
			}
		}

		/** 
		 Gets the number of items in SortedListEx.
		 
		 @return Return items list size.
		*/
		public int getCount() throws Exception
		{
			return m_list.m_iSize;
		}

		/** 
		 Gets a value indicating whether the System.Collections.IList is read-only.
		 
		 @return Always <b>true</b>.
		 System.Collections.IList is always read-only.
		*/
		public boolean getIsReadOnly() throws Exception
		{
			return true;
		}

		/** 
		 Gets a value indicating whether the System.Collections.IList has a fixed size.
		 
		 @return Always <b>true</b>.
		 System.Collections.IList has always a fixed size.
		*/
		public boolean getIsFixedSize() throws Exception
		{
			return true;
		}

		/** 
		 Gets a value indicating whether access to the System.Collections.ICollection
		 is synchronized <b>(thread safe)</b>.
		 
		 @return Call paren IsSynchronized property.
		*/
		public boolean getIsSynchronized() throws Exception
		{
			return m_list.getIsSynchronized();
		}

		/** 
		 Gets an object that can be used to synchronize access to the System.Collections.ICollection.
		 
		 @return Return parent CompoundTypedSortedListEx object.
		*/
		public Object getSyncRoot() throws Exception
		{
			return m_list.getSyncRoot();
		}

		/** 
		 Adds an item to the System.Collections.IList.
		 
		 @param value Item to add.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The SortedListEx values IList cannot be modified.</exception>
		*/
		public void add(TValue value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Removes all items from the System.Collections.IList.
		 
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx values IList cannot be modified.</exception>
		*/
		public void clear() throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Determines whether the System.Collections.IList contains a specific value.
		 
		 @param value Item to check.
		 @return Return <b>true</b> if collection contains value.
		*/
		public boolean contains(TValue value) throws Exception
		{
			return m_list.containsValue(value);
		}

		/** 
		 Copies the elements of the System.Collections.ICollection to an System.Array, starting at a particular System.Array index.
		 
		 @param array The one-dimensional <b>System.Array</b> that is the destination of the
		 elements copied from CompoundTypedSortedListEx.
		 @param arrayIndex The zero-based index in array at which copying begins.
		*/
		public void copyTo(TValue[] array, int arrayIndex) throws Exception
		{
			if (array == null)
			{
				throw new NullPointerException("array");
			}
			if (ArraySupport.getRank(array) != 1)
			{
				throw new ArgumentException("arrray");
			}
			ArraySupport.copy(vals, 0, array, arrayIndex, m_list.getCount());
		}

		public void copyTo(Object array, int arrayIndex) throws Exception
		{
			if (array != null && ArraySupport.getRank(array) != 1)
			{
				throw new ArgumentException();
			}
			ArraySupport.copy(vals, 0, array, arrayIndex, m_list.getCount());
		}

		/** 
		 Inserts an item into the System.Collections.IList.
		 
		 @throws UnsupportedOperationException
		 The CompoundTypedSortedListEx values IList cannot be modified.
		*/
		public void insert(int index, TValue value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Gets the element at the specified index.
		 
		 @return The element at the specified index.
		*/
		public TValue get(int index) throws Exception
		{
			// Reads the live value through the parent, not the vals snapshot.
			return m_list.getByIndex(index);
		}

		/** 
		 Sets the element at the specified index.
		 
		*/
		public void set(int index, TValue value) throws Exception
		{
			// Goes to the parent list, which bumps its version. vals is not rebuilt here, so the
			// snapshot keeps the old value until the next getValueList.
			m_list.setByIndex(index, value);
		}

		/** 
		 Returns an enumerator that iterates through a collection.
		 
		 @return Return an iterator over the values, ordered by key.
		*/
		public Iterator iterator()
		{
			try
			{
				return ListSupport.toListSupport(vals).iterator();
			}
			catch (Exception e)
			{
				return null;
			}
		}

		/** 
		 Determines the index of a specific item in the System.Collections.IList.
		 
		 @param value The object to locate in the System.Collections.IList.
		 @return The index of value if found in the list;
		 otherwise, –1.
		*/
		public int indexOf(TValue value) throws Exception
		{
			return ArraySupport.indexOf(vals, value, 0, m_list.getCount());
		}

		/** 
		 Removes the first occurrence of a specific object from the System.Collections.IList.
		 
		 @param value The object to remove from the System.Collections.IList.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx values IList cannot be modified.</exception>
		*/
		public boolean remove(TValue value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		/** 
		 Removes the System.Collections.IList item at the specified index.
		 
		 @param index The zero-based index of the item to remove.
		 @throws UnsupportedOperationException
		 <exception><b>UnsupportedOperationException</b>
		 The CompoundTypedSortedListEx values IList cannot be modified.</exception>
		*/
		public void removeAt(int index) throws Exception
		{
			throw new UnsupportedOperationException();
		}
	}
}
