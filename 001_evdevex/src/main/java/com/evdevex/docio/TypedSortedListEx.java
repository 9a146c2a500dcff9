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
 <summary>
 Represents a collection of key/value pairs that 
 are sorted by key based on the associated Comparator implementation. 
 </summary>
 */
public class TypedSortedListEx<TKey extends Comparable, TValue> implements Iterable<Map.Entry<TKey, TValue>>, 
	IDictionarySupport<TKey, TValue>, Cloneable
{

    //
    // Fields
    //
    /** 
     The default capacity of a TypedSortedListEx.
     */
    private static final int DefaultCapacity = 16;

    /**
     The arrays containing keys.
     */
    private TKey[] m_arrKeys;

    /**
     The DictionarySupport containing values.
     */
    private DictionarySupport<TKey, TValue> m_dicValues;

    /**
     The number of elements contained in the TypedSortedListEx.
     */
    private int m_iSize;

    /**
     Versioning so Enumerator can detect bad writes/updates.
     */
    private int m_iVersion;

    /**
     Stores the comparing model.
     */
    private Comparator<? super TKey> m_comparer;

    /**
     Cache the Keys list for this TypedSortedListEx.
     We can use the same instance for all requests.
     */
    private TypedSortedListEx<TKey, TValue>.KeyList m_listKeys;

    /**
     Cache the Values list for this TypedSortedListEx.
     We can use the same instance for all requests.
     */
    private TypedSortedListEx<TKey, TValue>.ValueList m_lstValues;

    /**
     * Runtime element types, needed to create typed arrays, dictionaries and default values for
     * TKey and TValue.
     */
    private Class _tKeyType;

    private Class _tValueType;


    //
    // Constructors
    //

    /**
     Initializes a new, empty instance of the TypedSortedListEx class
     with the default initial capacity and the default comparer
     for the key type.
    */
     public TypedSortedListEx(Class tKeyType, Class tValueType) throws Exception
    {
        _tValueType = tValueType;
        _tKeyType = tKeyType;
        // The element type comes from the Class argument, since TKey is not available at run time.
        m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
        m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType,_tValueType,DefaultCapacity);
        m_comparer = ComparerSupport.getDefault(_tKeyType);
    }

    /** 
     Initializes a new instance of the TypedSortedListEx class with
     the given initial capacity the default comparer, and is
     empty.
     The initial capacity of a TypedSortedListEx is the number of
     elements the TypedSortedListEx can hold without resizing.
     <param name="initialCapacity">The Initial capacity.</param>
     <exception cref="ArgumentOutOfRangeException">The given initial capacity is below zero.</exception>
    */
    public TypedSortedListEx(Class tKeyType, Class tValueType, int initialCapacity) throws Exception
    {
        _tValueType = tValueType;
        _tKeyType = tKeyType;
        if (initialCapacity < 0)
            throw new ArgumentOutOfRangeException("initialCapacity");
        // Zero is accepted and gives a zero-length keys array; the first add grows it to
        // DefaultCapacity.
        m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, initialCapacity);
        m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, initialCapacity);
        m_comparer = ComparerSupport.getDefault(_tKeyType);
    }

    /**
     Initializes a new instance of the <see cref="TypedSortedListEx"/> class
     with the given comparer and with the default initial capacity, and
     is empty. The elements of the new TypedSortedListEx are sorted
     according to the given comparer if a comparer is given (that is,
     is not null). If a comparer is not given, then the default
     comparer will be used.
     <param name="comparer">The Comparator to use when comparing keys.</param>
    */
    public TypedSortedListEx(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer) throws Exception
    {
        this(tKeyType,tValueType);
        if (comparer != null)
        {
            // replace default comparer with custom comparer
            m_comparer = comparer;
        }
    }

    /**
     Initializes a new instance of the <see cref="TypedSortedListEx"/> class
     with the given comparer and with the given initial capacity, and
     is empty. The elements of the new TypedSortedListEx are sorted
     according to the given comparer if a comparer is given
     (that is, if it is not null). If a comparer is not given, then
     the default comparer will be used.
     The initial capacity of a TypedSortedListEx is the number of
     elements the TypedSortedListEx can hold without resizing.
     <param name="comparer">The Comparator to use when comparing keys.</param>
     <param name="capacity">The Initial capacity.</param>
     <exception cref="ArgumentOutOfRangeException">The given initial capacity is below zero.</exception>
    */
    public TypedSortedListEx(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer, int capacity) throws Exception
    {
        this(tKeyType, tValueType,comparer);
        // Here capacity 0 yields DefaultCapacity slots and a negative value throws, unlike the
        // (Class, Class, int) constructor, where 0 gives a zero-length array.
        setCapacity(capacity);
    }

    /**
     Initializes a new instance of the <see cref="TypedSortedListEx"/> class with
     the given dictionary, the default Comparator, and an initial
     capacity that is equal to the number of elements copied.
     The elements of the new TypedSortedListEx are sorted according
     to the default Comparator.
     <param name="d">The dictionary to copy to a new TypedSortedListEx.</param>
     <exception cref="NullPointerException">The given dictionary is null.</exception>
    */
    public TypedSortedListEx(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> d) throws Exception
    {
        this(tKeyType, tValueType, d, null);
    }

    /**
     Initializes a new instance of the <see cref="TypedSortedListEx"/> class with
     the given dictionary, the given Comparator, and an initial
     capacity that is equal to the number of elements copied.
     The elements of the new TypedSortedListEx are sorted according
     to the Comparator that is given. If a Comparator is not given
     (that is, it is null), the default Comparator is used.
     <param name="d">The dictionary to copy to a new TypedSortedListEx.</param>
     <param name="comparer">The Comparator to use when comparing keys.</param>
     <exception cref="NullPointerException">The given dictionary is null.</exception>
    */
    public TypedSortedListEx(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> d, Comparator<? super TKey> comparer) throws Exception
    {
        // The capacity is computed before the null check because the chained constructor call must
        // come first, and the conditional keeps it from dereferencing a null d. A count of 0 ends
        // with DefaultCapacity slots via setCapacity.
        this(tKeyType, tValueType,comparer, d != null ? d.getCount() : 0);
        if (d == null) throw new NullPointerException("d");

        // Keys arrive in the source's own order and are sorted afterwards.
        d.getKeys().copyTo(m_arrKeys, 0);
        // This replaces the dictionary made by the chained constructor with a copy of d.
        m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, d);
        // sort the copied keys
        ArraySupport.sort(m_arrKeys, comparer);
        m_iSize = d.getCount();
    }

    //
    // Properties
    //

    /** 
     Gets or sets the number of elements that the TypedSortedListEx 
     can contain.

     <value>The number of elements that the TypedSortedListEx can contain.</value>

     <remarks> The capacity of a TypedSortedListEx is the number of 
         elements the TypedSortedListEx can hold. As elements are 
         added to a TypedSortedListEx, the capacity is automatically 
         increased as required by reallocating the internal array. 

         If the capacity is decreased, the internal array is reallocated
         and all elements are copied over. Setting a capacity of zero
         resets it to the default capacity.
     </remarks>
     <exception cref="ArgumentOutOfRangeException">
         The assigned capacity is less than the current number of elements in the TypedSortedListEx.
     </exception>
    */
    public int getCapacity() throws Exception { return Array.getLength(m_arrKeys); }
    public int setCapacity(int value) throws Exception
    {
        // Only the keys array is resized; the dictionary grows on its own. The requested value is
        // returned, not the resulting capacity, so setCapacity(0) returns 0 while getCapacity()
        // becomes 16.
        if (value != Array.getLength(m_arrKeys))
        {
            // A negative value always lands here, since m_iSize is never below zero.
            if (value < m_iSize)
            {
                throw new ArgumentOutOfRangeException("value");
            }
            if (value > 0)
            {
				TKey[] newKeys = (TKey[])ArraySupport.createInstance(_tKeyType, value);
                // Only the m_iSize live keys are copied; later slots keep their defaults.
                if (m_iSize > 0)
                {
                    ArraySupport.copy(m_arrKeys, 0, newKeys, 0, m_iSize);
                }
                m_arrKeys= newKeys;
            }
            else
            {
				// Zero is reached only when the list is empty, and it yields a fresh
				// DefaultCapacity array rather than a zero-length one. So trimToSize() on an empty
				// list leaves 16 slots unless the array was already zero-length.
				m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
            }
        }
		return value;
    }

    /** 
     Gets the number of elements contained in the TypedSortedListEx.

     <value>The number of elements contained in the TypedSortedListEx.</value>

     <remarks>Retrieving the value of this property is an O(1) operation.</remarks>
    */
    @Override
    public int getCount() throws Exception{ return m_iSize; }

    /** 
     Gets a list containing the keys in this TypedSortedListEx.

     <value>A list containing the keys in this TypedSortedListEx.</value>
    */
    @Override
    public IListSupport<TKey> getKeys() throws Exception
    {
        return getKeyList();
    }

    /** 
     Gets a list containing the values in this TypedSortedListEx.

     <value>A list containing the values in this TypedSortedListEx.</value>
    */
    @Override
    public IListSupport<TValue> getValues() throws Exception
    {
        return getValueList();
    }

    /** 
     Gets a value indicating whether the TypedSortedListEx is read-only.

     <value>
         This property always returns false. The TypedSortedListEx is never read-only.
     </value>
    */
    @Override
    public boolean getIsReadOnly() throws Exception { return false; }

    /** 
     Gets a value indicating whether the TypedSortedListEx has a fixed size.

     <value>
         This property always returns false. The TypedSortedListEx can 
         change size dynamically.</value>
    */
    public boolean getIsFixedSize() throws Exception { return false; }

    /** 
     Gets a value indicating whether access to the
     TypedSortedListEx is synchronized (thread safe).

     <value>
         This property always returns false. It is not safe to change
         the TypedSortedListEx from multiple threads. To guarantee
         thread safety, use safe thread synchronization when accessing
         the TypedSortedListEx.
     </value>
    */
    public boolean getIsSynchronized() throws Exception { return false; }

    /** 
     Gets an object that can be used to synchronize access to the
     TypedSortedListEx.

     <value>
         This property always returns the current instance.
     </value>

     <remarks>
         To guarantee safety of multithreaded operations, user-code
         needs to perform its own synchronization.
     </remarks>
    */
    public Object getSyncRoot() throws Exception { return this; }

    /**
    <summary>
    Returns the value for a given key, or the default value
    if the key is not present.
    </summary>
    <param name="key">the key</param>
    */
    @Override
    public TValue get(TKey key) throws Exception
    {
        // A missing key is not an error: OutSupport keeps the value type's default and that is
        // returned. A stored default and a missing key look the same; containsKey or tryGetValue
        // tell them apart.
        OutSupport<TValue> outValue = new OutSupport<TValue>(_tValueType);
        m_dicValues.tryGetValue(key, outValue);
        TValue result = outValue.getValue(); 
        return result;
    }

    /** 
     Sets the value associated with a specific key 
     within the TypedSortedListEx. If the key is not present,
     a new element is added.

     <exception cref="NullPointerException">The given key is null.</exception>
    */
    @Override
    public void set(TKey key, TValue value) throws Exception
    {
        if (null == key)
            throw new NullPointerException("key");

        // An existing key only has its value replaced and keeps its position. Either path bumps
        // the version, so open enumerators become invalid even when only a value changed.
        if (m_dicValues.containsKey(key))
        {
            m_dicValues.set(key, value);
        }
        else
        {
            add(key, value);
        }
        m_iVersion++;
    }

    //
    // Public Instance Methods
    //

    /** 
     Adds an element with the specified key and value into the
     TypedSortedListEx.

     <param name="key">The key of the element to add.</param>
     <param name="value">The value of the element to add.</param>

     <remarks>
         Calls to add() trigger an automatic capacity increase when
         the size of the TypedSortedListEx is exceeded.
     </remarks>

     <exception cref="NullPointerException">The given key is null.</exception>
     <exception cref="ArgumentException">The given key is already present in 
     the TypedSortedListEx.</exception>
    */
    @Override
    public void add(TKey key, TValue value) throws Exception
    {
        if (null == key)
            throw new NullPointerException("key");

        if (m_dicValues.containsKey(key))
            throw new ArgumentException("Duplicated");

        // Duplicates are rejected through the dictionary's key equality, not through this
        // comparer-based search. For keys 10, 20, 30 and a new key 25 the search returns -3, and
        // its complement 2 is the slot that insert() opens.
        int index = ArraySupport.binarySearch(m_arrKeys, 0, m_iSize, key, m_comparer);
        // a missing key yields the bitwise complement of its insertion point
        insert(~index, key, value);
    }

    /** 
     Removes all elements from the TypedSortedListEx.

     <remarks>
         The count is set to zero, and references to the 
         other objects from the TypedSortedListEx are no longer maintained.
         The capacity is reset to the default capacity.
     </remarks>
    */
    @Override
    public void clear() throws Exception
    {
        // Capacity returns to DefaultCapacity. Cached KeyList and ValueList objects stay attached,
        // and the ValueList snapshot is refreshed on the next getValueList().
        m_iVersion++;
        m_iSize = 0;
		m_arrKeys = (TKey[])ArraySupport.createInstance(_tKeyType, DefaultCapacity);
        m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType,_tValueType,DefaultCapacity);
    }

    /** 
     Creates a shallow copy of the TypedSortedListEx.

     <remarks>A shallow copy of the TypedSortedListEx is a new 
     TypedSortedListEx containing references to the same elements 
     as the original TypedSortedListEx. Changes to the objects in the
     new TypedSortedListEx are also reflected in the original 
     TypedSortedListEx.</remarks>
    */
    @Override
    public Object clone()
    {
        try 
		{
			// Capacity m_iSize fits the keys exactly, and an empty list's zero-length array grows
			// on first add. Keys and values are shared, not cloned, and any exception yields null.
			TypedSortedListEx<TKey, TValue> sl = new TypedSortedListEx<TKey,TValue>(_tKeyType,_tValueType,m_iSize);
			ArraySupport.copy(m_arrKeys, 0, sl.m_arrKeys, 0, m_iSize);
			sl.m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, m_dicValues); 
            sl.m_iSize = m_iSize;
            sl.m_iVersion = m_iVersion;
            sl.m_comparer = m_comparer;
            return sl;
		}
		catch(Exception ex)
		{
			return null;
		}
    }
    
    /**
     * Produces a copy of this TypedSortedListEx in which values
     * implementing IDocIOCloneable are cloned as well.
     */
    public TypedSortedListEx<TKey, TValue> cloneAll() throws Exception
    {
    	int iLen = getCount() ;
        // super.clone() copies every field, including comparer and version. The arrays, dictionary
        // and cached views are then replaced so the copy shares no mutable state with this list;
        // the views must be cleared because they point at this list.
        TypedSortedListEx<TKey, TValue> result = (TypedSortedListEx<TKey,TValue>) super.clone();
        // A zero-length array is allowed here; the first add grows it to DefaultCapacity.
        result.m_arrKeys =(TKey[]) ArraySupport.createInstance(_tKeyType, iLen);
        result.m_dicValues = new DictionarySupport<TKey, TValue>(_tKeyType, _tValueType, iLen);
        result.m_listKeys=null;
        result.m_lstValues=null;
        result.m_iSize = 0;
        // Keys are added in ascending order, so each insert appends without shifting. Keys are
        // shared; only values implementing IDocIOCloneable are cloned, and other values are shared
        // references.
        for (int i = 0; i < iLen; i++)
        {
        	TKey key = getKey(i);
        	TValue o = m_dicValues.get(key);
    		IDocIOCloneable toClone = ObjectSupport.instanceOf(o, IDocIOCloneable.class);
            if (toClone != null)
        		o = (TValue)toClone.clone();
            result.add(key,o);
        }

        return result;
    }

    /** <summary>
     Determines whether the TypedSortedListEx contains the given key.
     </summary>
     */
    public boolean contains(TKey key) throws Exception
    {
        return m_dicValues.containsKey(key);
    }

    //
    // Support for public interface IDictionarySupport
    //

    /** 
     Determines whether the TypedSortedListEx contains a specific key.

     <param name="key">The key to locate in the TypedSortedListEx.</param>

     <returns>
         true if the TypedSortedListEx contains an element with the specified key;
         otherwise, false.
     </returns>

     <remarks>This method looks the key up in the underlying dictionary.</remarks>
    */
    @Override
    public boolean containsKey(TKey key) throws Exception
    {
        return m_dicValues.containsKey(key);
    }

    /** 
     Determines whether the TypedSortedListEx contains a 
     specific value.

     <param name="value">The value to locate in the TypedSortedListEx. The 
     value can be null for reference types.</param>

     <returns>
         true if the TypedSortedListEx contains an element with the 
         specified value; otherwise, false.
     </returns>
    */
    @Override
    public boolean containsValue(TValue value) throws Exception
    {
        return m_dicValues.containsValue(value);
    }

    /** 
     Copies the entries of the underlying dictionary to the given
     array, starting at the specified index.
    */
    @Override
    public void copyTo(Map.Entry<TKey, TValue>[] array, int arrayIndex) throws Exception
    {
        // Order here follows the dictionary's enumeration, not the sorted key order.
        m_dicValues.copyTo(array, arrayIndex);
    }

    /** 
     Copies the entries of the TypedSortedListEx to a one-dimensional
     Array instance at the specified index.

     <param name="array">The one-dimensional Array instance that is the 
     destination of the entries copied from TypedSortedListEx.
     The Array must have zero-based indexing.</param>

     <param name="arrayIndex">The zero-based index in array at which 
     copying begins.</param>

     <remarks>This method is an O(n) operation, where n is Count</remarks>

     <exception cref="NullPointerException">The given array is null</exception>
     <exception cref="ArgumentOutOfRangeException">arrayIndex is less than zero.</exception>
     <exception cref="ArgumentException">The number of elements in the source collection is 
     greater than the available space from arrayIndex to the end of the destination array</exception>
    */
    public void copyTo(Object array, int arrayIndex)throws ClassNotFoundException, Exception
    {
        if (null == array)
            throw new NullPointerException("array");

        if (1 != ArraySupport.getRank(array))
            throw new ArgumentException("array");

        if (arrayIndex < 0)
            throw new ArgumentOutOfRangeException("arrayIndex");

        // A destination of length 10 starting at 7 has 3 free slots, so a list of 4 entries is
        // rejected before anything is written.
        if (Array.getLength(array) - arrayIndex < getCount())
            throw new ArgumentException();

        // Entries are written in key order, unlike copyTo(Map.Entry[], int), which follows the
        // dictionary's enumeration.
        for (int i = 0; i < getCount(); i++)
        {
            Map.Entry<TKey, TValue> entry = new KeyValuePairSupport<TKey, TValue>(_tKeyType, _tValueType,
                m_arrKeys[i],
                m_dicValues.get(m_arrKeys[i]));
            ArraySupport.setValue(array, entry,i + arrayIndex);
        }
    }

    /**
     Gets the value at the specified index.
     <exception cref="ArgumentOutOfRangeException">The index is outside the list.</exception>
    */
    public TValue getByIndex(int index) throws Exception
    {
        if (index >= 0 && index < m_iSize)
            return m_dicValues.get(m_arrKeys[index]);

        throw new ArgumentOutOfRangeException("index");
    }

    /**
     Gets the key at the specified index.
     <exception cref="ArgumentOutOfRangeException">The index is outside the list.</exception>
    */
    public TKey getKey(int index) throws Exception
    {
        if (index >= 0 && index < m_iSize)
            return m_arrKeys[index];

        throw new ArgumentOutOfRangeException("index");
    }

    /**
     Gets the cached read-only list of keys.
    */
    public IListSupport<TKey> getKeyList() throws Exception
    {
        if (m_listKeys == null)
            m_listKeys = new KeyList(this);

        return m_listKeys;
    }

    /**
     Gets the cached list of values, refreshing it if it already exists.
    */
    public IListSupport<TValue> getValueList() throws Exception
    {
        // Every call refreshes the one shared ValueList, so a reference obtained earlier also sees
        // the new snapshot. KeyList needs no refresh because it reads the parent's arrays
        // directly.
        if (m_lstValues == null)
            m_lstValues = new ValueList(this);
        else
            m_lstValues.updateValues();

        return m_lstValues;
    }

    /**
     Returns the index of the given key, or -1 if it is not present.
     <exception cref="NullPointerException">The given key is null.</exception>
    */
    public int indexOfKey(TKey key) throws Exception
    {
        if (null == key)
            throw new NullPointerException("key");

        int ret = ArraySupport.binarySearch(m_arrKeys, 0, m_iSize, key, m_comparer);
        // Unlike add(), the insertion point of a missing key is discarded.
        return ret >= 0 ? ret : -1;
    }

    /**
     Returns the index of the first key mapped to the given value,
     or -1 if the value is not present.
    */
    public int indexOfValue(TValue value) throws Exception
    {
        Object key = null;
        IDictionaryEnumerator enm = m_dicValues.iterator();
        ((IEnumeratorSupport)enm).reset();
        // The first equal value in dictionary order wins, which need not be the lowest index when
        // several keys share a value.
        while (enm.hasNext())
        {
            if (enm.getValue().equals(value))
            {
                key = enm.getKey();
                break;
            }
        }

        // add() rejects null keys, so a null key here means no match.
        if (key == null)
            return -1;

        // The key's position is found by an equality scan of the sorted keys, not by binary
        // search.
        return ArraySupport.indexOf(m_arrKeys, key, 0, m_iSize);
    }

    /**
     Removes the element at the specified index.
     <exception cref="ArgumentOutOfRangeException">The index is outside the list.</exception>
    */
    public void removeAt(int index) throws Exception
    {
        if (index >= 0 && index < m_iSize)
        {
            // Decrementing first makes m_iSize the index of the last occupied slot. Removing index
            // 1 from 4 keys moves keys 2 and 3 down to 1 and 2, then clears slot 3.
            m_iSize--;
            // Read the key before the shift overwrites this slot; it is needed to remove the value
            // from the dictionary.
            TKey key = m_arrKeys[index];
            if (index < m_iSize)
                ArraySupport.copy(m_arrKeys, index + 1, m_arrKeys, index, m_iSize - index);

            // The vacated trailing slot is reset to the key type's default so the array holds no
            // reference to the removed key.
            m_arrKeys[m_iSize] = (TKey)DefaultSupport.getDefaultValue(_tKeyType);
            m_dicValues.remove(key);
            m_iVersion++;
            return;
        }

        throw new ArgumentOutOfRangeException("index");
    }

    /**
     Removes the element with the given key.
     <returns>true if the element was found and removed; otherwise, false.</returns>
    */
    @Override
    public boolean remove(TKey key) throws Exception
    {
        // indexOfKey throws on a null key, so remove(null) raises NullPointerException rather than
        // returning false.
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
     Replaces the value at the specified index.
     <exception cref="ArgumentOutOfRangeException">The index is outside the list.</exception>
    */
    public void setByIndex(int index, TValue value) throws Exception
    {
        // The key, and so the order, is unchanged; only the dictionary entry is replaced.
        if (index >= 0 && index < m_iSize)
        {
            m_dicValues.set(m_arrKeys[index], value);
            m_iVersion++;
            return;
        }

        throw new ArgumentOutOfRangeException("index");
    }

    /**
     Sets the capacity to the current number of elements.
    */
    public void trimToSize() throws Exception
    {
        setCapacity(m_iSize);
    }

    /** 
     Returns an iterator over the entries of the 
     TypedSortedListEx in key order.

     <returns>
         An iterator for the TypedSortedListEx.
     </returns>

    */
    @Override
    public Iterator<Map.Entry<TKey, TValue>> iterator()
    {
        try 
		{
           // The range is the size at this moment; after any change the enumerator stops or
           // throws. A failing constructor yields null.
           return new TypedSortedListExEnumerator(this, 0, m_iSize);
		}
		catch(Exception ex)
		{
		   return null;	
		}
    }

    /** 
     Returns the value associated with the specified key 
     from the TypedSortedListEx.

     <param name="key">The key whose value to get.</param>
     <param name="value">
         Receives the value associated with the 
         specified key, if the key is found; otherwise, the default value.
     </param>

     <returns>
         true if the TypedSortedListEx contains an element with the 
         specified key; otherwise, false.
     </returns>

     <remarks>This method combines the functionality of the 
         containsKey method and the get method.

         If the key is not found, then the value parameter gets the
         appropriate default value for the value type TValue.
     </remarks>
    */
    @Override
    public boolean tryGetValue(TKey key, OutSupport<TValue> value) throws Exception
    {
        return m_dicValues.tryGetValue(key, value);
    }

    //
    // Support for public interface ICollection
    //

    /** 
     Adds an entry with the provided key and value to the 
     TypedSortedListEx&lt;TKey, TValue&gt;.

     <param name="item">The key and value of the object to add to the 
     TypedSortedListEx&lt;TKey, TValue&gt;.</param>

     <remarks>If Key of the pair already exists in the 
     TypedSortedListEx&lt;TKey, TValue&gt;, an ArgumentException is thrown.</remarks>

     <exception cref="ArgumentException">An element with the same key 
     already exists in the TypedSortedListEx&lt;TKey, TValue&gt;</exception>
    */
    @Override
    public void add(Map.Entry<TKey, TValue> item) throws Exception
    {
        add(item.getKey(), item.getValue());
    }

    /** 
     Determines whether the TypedSortedListEx&lt;TKey, TValue&gt; 
     contains a specific key/value pair.

     <param name="item">The pair to locate in the 
     TypedSortedListEx&lt;TKey, TValue&gt;.</param>

     <returns>
         true if contains the specified pair; otherwise, false.
     </returns>
    */
    @Override
    public boolean contains(Map.Entry<TKey, TValue> item) throws Exception
    {
        OutSupport<TValue> valueOut = new OutSupport<TValue>(_tValueType);

        // Both key and value must match, and values are compared with the stored value's equals.
        return (this.tryGetValue(item.getKey(), valueOut) 
            && valueOut.getValue().equals( item.getValue() ) );
    }

    /** 
     Removes the element with the key of the given pair 
     from the TypedSortedListEx&lt;TKey,TValue&gt;; the value is not compared.

     <param name="item">The pair whose key is removed from 
     the TypedSortedListEx&lt;TKey, TValue&gt;.</param>

     <returns>
         true if the key is successfully removed; otherwise, false.
     </returns>
    */
    public boolean remove(Map.Entry<TKey, TValue> item) throws Exception
    {
        return remove(item.getKey());
    }

    //
    // Private Instance Methods
    //

    /**
     Inserts the given key and value into position index. 
    */
    private void insert(int index, TKey key, TValue value) throws Exception
    {
        // Grow only when every slot is used; since capacity at least doubles, a run of appends
        // copies the keys array only a logarithmic number of times.
        if (m_iSize == Array.getLength(m_arrKeys))
            ensureCapacity(m_iSize + 1);

        // Shift the tail right by one to free the slot. With 3 keys and index 1, keys 1 and 2 move
        // to slots 2 and 3; appending at index == m_iSize moves nothing.
        if (index < m_iSize)
        {
            ArraySupport.copy(m_arrKeys, index, m_arrKeys, index + 1, m_iSize - index);
        }

        // Array and dictionary are updated together so both always hold the same key set, and the
        // version bump invalidates open enumerators.
        m_arrKeys[index] = key;
        m_dicValues.set(key, value);
        m_iSize++;
        m_iVersion++;
    }

    /**
     Ensures the capacity of this TypedSortedListEx is at 
     least the given minimum value. If currently less, the
     capacity is increased to twice the current capacity 
     or to min, whichever is larger.
    */
    private void ensureCapacity(int min) throws Exception
    {
        // A zero-length array, from new TypedSortedListEx(..., 0) or cloneAll of an empty list,
        // jumps to DefaultCapacity. Otherwise capacity doubles, 16 to 32, unless min asks for
        // more.
        int newCapacity = Array.getLength(m_arrKeys) == 0 ? DefaultCapacity : Array.getLength(m_arrKeys) * 2;
        if (newCapacity < min)
            newCapacity = min;
        setCapacity(newCapacity);
    }


    /** 
     <summary>
     An iterator over the entries of a TypedSortedListEx.
     hasNext() advances to the next entry and next() returns it.
     </summary>
    */
    private class TypedSortedListExEnumerator implements Iterator<Map.Entry<TKey, TValue>>,
        IDocIOCloneable, Cloneable
	{
		
		//
		// Fields
		//
		
		/** 
		 * The parent TypedSortedListEx.
		 */
		private TypedSortedListEx<TKey, TValue> m_list;
		
		/** 
		 * The key returned by the enumerator.
		 */
		private TKey m_key;
		
		/** 
		 * The Value returned by the enumerator.
		 */
		private TValue m_value;
		
		/** 
		 * The current index.
		 */
        private int m_iIndex;
		
		/** 
		 * The start index.
		 */
        private int m_iStartIndex;
		
		/** 
		 * The end index.
		 */
		private int m_iEndIndex;
		
		/** 
		 * Versioning
		 */
		private int m_iVersion;
		
		/** 
		 * Is a valid entry
		 */
		private boolean m_bCurrent;
		
		//
		// Constructors
		//
		
		/** 
		 * Constructs a new TypedSortedListExEnumerator.
		 * @param list
		 *            The parent TypedSortedListEx.
		 * @param index
		 *            The start index.
		 * @param count
		 *            The number of elements to iterate.
		 */
		TypedSortedListExEnumerator(TypedSortedListEx<TKey, TValue> list,
			int index, int count) throws Exception
		{
			// Iteration covers indexes index to index + count - 1, fixed at construction. The
			// parent's version is captured so any later change makes the accessors throw.
			m_list = list;
            m_iIndex= index;
			m_iStartIndex = index;
			m_iEndIndex = index + count;
			m_iVersion = m_list.m_iVersion;
			m_bCurrent = false;
		} //constructor
		
		public void dispose() throws Exception
		{

		}
		
		/**
		 * Creates a shallow copy of this enumerator.
		 */
		@Override public Object clone()
        {
			try
			{
				return super.clone();
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		
		public TKey getKey() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
				throw new InvalidOperationException();
			if (!m_bCurrent)
				throw new InvalidOperationException();
			return m_key;
		}
		
		/** 
		 Moves to the next element in the TypedSortedListEx.
		
		 <returns>true if an element was reached; false at the end or if
		 the TypedSortedListEx was modified.</returns>
		*/
        @Override
        public boolean hasNext()
		{
            // Unlike a usual Iterator, hasNext() itself advances and loads the entry, so each call
            // moves one element forward and calling it twice skips one. A version mismatch is
            // caught below and reported as false, so a loop ends quietly instead of throwing.
            try
            {
                if (m_iVersion != m_list.m_iVersion)
                    throw new InvalidOperationException();
                if (m_iIndex < m_iEndIndex)
                {
                    m_key = m_list.m_arrKeys[m_iIndex];
                    m_value = m_list.m_dicValues.get(m_key);
                    m_iIndex++;
                    m_bCurrent = true;
                    return true;
                }
                // Past the end the current entry is cleared, so getKey, getValue and getEntry
                // throw and next() returns null.
                m_key = (TKey) DefaultSupport.getDefaultValue(_tKeyType);
                m_value = (TValue) DefaultSupport.getDefaultValue(_tValueType);
                m_bCurrent = false;
            }
            catch (Exception ex) 
            {
                return false;
            }
			return false;
		}
		
		public Map.Entry<TKey, TValue> getEntry() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
				throw new InvalidOperationException();
			
			if (!m_bCurrent)
				throw new InvalidOperationException();
			
		    return new KeyValuePairSupport<TKey, TValue>(_tKeyType, _tValueType, m_key, m_value);
		}
		
		/**
		 Gets the current element in the TypedSortedListEx.
		
		 <value>The current element in the TypedSortedListEx, or null
		 if the enumerator is not positioned on an element.</value>
		*/
		@Override
		public Map.Entry<TKey, TValue> next()
		{
            try
            {
                // next() does not advance. It rebuilds an entry from the fields loaded by the last
                // hasNext(), so repeated calls return equal entries. Without a current entry it
                // returns null rather than throwing.
                if (!m_bCurrent)
                    throw new InvalidOperationException();

                return new KeyValuePairSupport<TKey, TValue>(_tKeyType, _tValueType, m_key, m_value);
            }
            catch (Exception ex)
            {
                return null;
            }
		}
		
		public Object getValue() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
				throw new InvalidOperationException();
			if (!m_bCurrent)
				throw new InvalidOperationException();
			return m_value;
		}

		/**
		 Resets the TypedSortedListEx enumerator to its initial
		 position, which is before the first element in the
		 TypedSortedListEx.
		
		 <exception cref="InvalidOperationException">
		     The enumerator was invalidated by modifications to the TypedSortedListEx.
		 </exception>
		*/
		public void reset() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
				throw new InvalidOperationException();

            // This returns to the start index given at construction, not to zero.
            m_iIndex= m_iStartIndex;
			m_bCurrent = false;

            m_key = (TKey)DefaultSupport.getDefaultValue(_tKeyType);
            m_value = (TValue)DefaultSupport.getDefaultValue(_tValueType);
		}
		
	} //class TypedSortedListExEnumerator
	
	
	/** 
	 Iterates over the keys of a TypedSortedListEx.
	 hasNext() advances to the next key and next() returns it.
	*/
	
	private class KeysEnumerator implements Iterator<TKey>
	{

		//
		// Fields
		//

		private TypedSortedListEx<TKey, TValue> m_list;
		/**
		 * -1 means no current key; the first hasNext() moves it to 0.
		 */
		private int m_iIndex = -1;
		private int m_iVersion;

		//
		// Constructor
		//

		public KeysEnumerator(TypedSortedListEx<TKey, TValue> list) throws Exception
		{
			if (null == list)
				throw new NullPointerException("list");

			m_list = list;
			m_iVersion = m_list.m_iVersion;
		}

		public void dispose() throws Exception{}

        @Override
        public TKey next()
		{
            try
            {
                // This returns the key at the current index without advancing. A changed parent or
                // no current key gives null.
                if(m_iVersion != m_list.m_iVersion)
                    throw new InvalidOperationException("Parent collection was changed");
                if(m_iIndex < 0 || m_iIndex >= m_list.m_iSize)
                    throw new InvalidOperationException();

                return m_list.m_arrKeys[m_iIndex];
            }
            catch(Exception ex)
            {
                return null;
            }
		}

        @Override
        public boolean hasNext()
		{
            try
            {
                if(m_iVersion != m_list.m_iVersion)
                    throw new InvalidOperationException("Parent collection was changed");

                if(m_iIndex < 0)
                    m_iIndex = 0;
                else
                    m_iIndex++;
                // At the end the index goes back to -1, so a further hasNext() starts again from
                // the first key.
                if(m_iIndex >= m_list.m_iSize)
                    m_iIndex = -1;
                return m_iIndex >= 0;
            }
            catch(Exception ex)
            {
                return false;
            }
		}

		public void reset() throws Exception
		{
			if (m_iVersion != m_list.m_iVersion)
				throw new InvalidOperationException("Parent collection was changed");
			m_iIndex = -1;
		}

	} //class KeysEnumerator

	/** 
	 Read-only list view of the keys of a TypedSortedListEx.
	*/
	private class KeyList implements IListSupport<TKey>
	{

		//
		// Fields
		//

		/** 
		 * The parent TypedSortedListEx.
		 */
		private TypedSortedListEx<TKey, TValue> m_list;

		//
		// Constructors
		//

		/** 
		 Instantiates the KeyList from an TypedSortedListEx.
		 <param name="list">The TypedSortedListEx to iterate over the Keys of.</param>
		*/
		KeyList(TypedSortedListEx<TKey, TValue> list) throws Exception
		{
			m_list = list;
		}

		//
		// Public Instance Properties
		//

		@Override
		public int getCount() throws Exception { return m_list.m_iSize; }
		@Override
		public boolean getIsReadOnly() throws Exception { return true; }
		public boolean getIsFixedSize() throws Exception { return true; }
		public boolean getIsSynchronized() throws Exception { return m_list.getIsSynchronized(); }
		public Object getSyncRoot() throws Exception { return m_list.getSyncRoot(); }

		@Override
		public void add(TKey item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean contains(TKey item) throws Exception
		{
			return m_list.containsKey(item);
		}

		@Override
		public void copyTo(TKey[] array, int arrayIndex) throws Exception
		{
			if (array == null)
				throw new ArgumentException("array");
			// This copies exactly getCount() live keys in sorted order.
			ArraySupport.copy(m_list.m_arrKeys, 0, array, arrayIndex, m_list.getCount());
		}

		@Override
		public void insert(int index, TKey item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public TKey get(int index) throws Exception { return m_list.getKey(index); }

		@Override
		public void set(int index, TKey value) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Iterator iterator()
		{
			try 
			{
				return new KeysEnumerator(m_list);
			}
			catch(Exception ex)
			{
		 		return null;	
			}
		}

		@Override
		public int indexOf(TKey item) throws Exception
		{
			if (null == item)
				throw new NullPointerException("key");

			// This is a binary search with the parent's comparer; misses map to -1, as in
			// indexOfKey.
			int i = ArraySupport.binarySearch(m_list.m_arrKeys, 0, m_list.getCount(), item, m_list.m_comparer);
			return i >= 0 ? i : -1;
		}

		public boolean remove(TKey item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void removeAt(int index) throws Exception
		{
			throw new UnsupportedOperationException();
		}


	} //class KeyList

	/**
	 Provides a value list implementation for the TypedSortedListEx generic class.
	*/
	private class ValueList implements IListSupport<TValue>
	{

		//
		// Fields
		//

		/**
		 * The parent TypedSortedListEx.
		 */
		private TypedSortedListEx<TKey, TValue> m_list;

		//
		// Constructors
		//

		/**
		 Instantiates the ValueList from an TypedSortedListEx.
		 <param name="list">The TypedSortedListEx to iterate over the Values of.</param>
		*/

		ValueList(TypedSortedListEx<TKey, TValue> list) throws Exception
		{
			m_list = list;
			updateValues();
		} //constructor


		/**
		 * Snapshot of the values, ordered by key.
		 */
		private TValue[] vals;

		@SuppressWarnings("unchecked")
		public void updateValues() throws Exception
		{
			int iCount = m_list.getCount();

			// The snapshot is rebuilt from the dictionary, whose order need not match key order.
			// Keys and values are copied from the same dictionary so position i in both arrays
			// belongs to one entry, and the pairs are then sorted together.
			vals = (TValue[])ArraySupport.createInstance(m_list._tValueType, iCount);
			m_list.m_dicValues.getValues().copyTo(vals, 0);
			TKey[] keys = (TKey[])ArraySupport.createInstance(m_list._tKeyType, iCount);
			m_list.m_dicValues.getKeys().copyTo(keys, 0);

			sortDictionaryValues(keys, vals);
		}


		/**
		 * This is an exchange sort: pass i leaves the smallest remaining key at i, and each value
		 * is swapped alongside its key so pairs stay aligned. For keys 30, 10, 20, pass 0 gives
		 * 10, 30, 20 and pass 1 gives 10, 20, 30. It costs O(n²) comparisons on every refresh.
		 */
		private void sortDictionaryValues(TKey[] keys, TValue[] values) throws Exception
		{
			//Sorting dictionary keys and values, in the presorted dictionary
			for (int i = 0; i < (Array.getLength(keys) - 1); i++)
			{
				for (int j = (i + 1); j < Array.getLength(keys); j++)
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

		@Override
		public int getCount() throws Exception { return m_list.m_iSize; }
		@Override
		public boolean getIsReadOnly() throws Exception { return true; }
		public boolean getIsFixedSize() throws Exception { return true; }
		public boolean getIsSynchronized() throws Exception { return m_list.getIsSynchronized(); }
		public Object getSyncRoot() throws Exception { return m_list.getSyncRoot(); }

		@Override
		public void add(TValue item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean contains(TValue item) throws Exception
		{
			return m_list.containsValue(item);
		}

		@Override
		public void copyTo(TValue[] array, int arrayIndex) throws Exception
		{
			if (array == null)
				throw new NullPointerException("array");

			if (ArraySupport.getRank(array) != 1)
				throw new ArgumentException("arrray");

			// copyTo, iterator and indexOf read the snapshot, which is out of date after any
			// change to the parent until getValueList() runs again. get and set go to the live
			// list.
			ArraySupport.copy(vals, 0, array, arrayIndex, m_list.getCount());
		}

		@Override
		public void insert(int index, TValue item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public TValue get(int index) throws Exception { return m_list.getByIndex(index); }

		/**
		 * This writes through to the parent and bumps its version, but vals keeps the old value
		 * until the next refresh.
		 */
		@Override
		public void set(int index, TValue value) throws Exception { m_list.setByIndex(index, value); }

		@Override
		public Iterator iterator() 
		{
			try
			{
				return ListSupport.toListSupport(vals).iterator();
			}
			catch(Exception ex)
			{
				return null;						
			}
		}

		@Override
		public int indexOf(TValue item) throws Exception
		{
			return ArraySupport.indexOf(vals,item,0,m_list.getCount());
		}

		public boolean remove(TValue item) throws Exception
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void removeAt(int index) throws Exception
		{
			throw new UnsupportedOperationException();
		}


	} //class ValueList


	@Override
	public Class getTKeyType() {
		return _tKeyType;
	}

	@Override
	public Class getTValueType() {
		return _tValueType;
	}


} // class TypedSortedListEx
