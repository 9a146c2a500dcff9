/*
 * Exposes the keys of a map as a read-only collection. The constructor keeps the map and its key
 * set view, so count, lookup, iteration and copying all reflect later changes to that map. Calls
 * that would change the collection throw NotImplementedException. Each copyTo overload checks the
 * array and index the same way, then writes the keys in the key set's iteration order; the
 * primitive overloads also cast each key to the array's element type.
 */
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.NotImplementedException;

import java.util.Collection;
import java.util.Map;

/**
 * Read-only collection over the keys of a map
 *
 * @param <T>
 *            Type of the collection
 */
public class KeyCollection<T> implements ICollectionSupport<T>, com.evdevex.javahelper.system.collections.ICollectionSupport<T> {
	/**
	 * Raw map supplied by the constructor; lookups in contains and the size checks in copyTo read
	 * it directly.
	 */
	Map map = null;
	Collection<T> keys = null;

	/**
	 * Constructor to Initialize class for the collection
	 * 
	 * @param dictionary
	 *            Map whose keys are exposed
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public KeyCollection(Map<Object, Object> dictionary) {
		this.map = dictionary;
		// keySet is a view backed by the map, not a copy, so adding or removing map entries
		// changes what this collection reports.
		keys = this.map.keySet();

	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#getCount()
	 */
	@Override
	public int getCount() {

		// The key set's size always equals the map's size, because each key maps to one entry.
		return keys.size();
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#getIsReadOnly()
	 */
	@Override
	public boolean getIsReadOnly() throws Exception {
		// This only describes this wrapper, where add and clear throw; the owner of the map can
		// still change it.
		return true;
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#add()
	 */
	@Override
	public void add(T item) throws Exception {
		throw new NotImplementedException("Not Supported");
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#clear()
	 */
	@Override
	public void clear() throws Exception {
		throw new NotImplementedException("Not Supported");
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#contains()
	 */
	@Override
	public boolean contains(T item) throws Exception {
		// Uses a hashed lookup on the map instead of scanning the keys, so equality follows the
		// keys' equals and hashCode.
		return (map.containsKey(item));
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#copyTo()
	 */
	@Override
	public void copyTo(T[] array, int index) throws Exception {

		if (array == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		// An index equal to array.length passes this check. The room check below then passes only
		// for an empty map, and nothing is written.
		if (index < 0 || index > array.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		// Example: with an array of length 5 and index 2 there are 3 free slots, so a map with 4
		// keys throws here before anything is written.
		if ((array.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		// The snapshot is taken after the checks. Each element is then stored into the caller's
		// array one at a time, starting at index.
		T[] temp = (T[]) keys.toArray();
		for (int i = 0; i < count; i++) {
			array[index++] = temp[i];
		}

	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.ICollectionSupport#getIsSynchronized()
	 */
	@Override
	public boolean getIsSynchronized() throws Exception {
		return false;
	}

	public void copyTo(int[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Casting an Object to int unboxes it through Integer, so a key of any other type
			// throws ClassCastException and a null key throws NullPointerException. This can
			// happen after earlier slots are already written.
			keys[index++] = (int) temp[i];
		}

	}

	public void copyTo(short[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// As in the int overload, each key must be a Short or the cast throws.
			keys[index++] = (short) temp[i];
		}

	}

	public void copyTo(byte[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Byte; any other boxed type fails the cast.
			keys[index++] = (byte) temp[i];
		}

	}

	public void copyTo(long[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Long; an Integer key is not widened and throws
			// ClassCastException.
			keys[index++] = (long) temp[i];
		}

	}

	public void copyTo(float[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Float; a Double key throws rather than narrowing.
			keys[index++] = (float) temp[i];
		}

	}

	public void copyTo(boolean[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Boolean, and null keys throw NullPointerException on unboxing.
			keys[index++] = (boolean) temp[i];
		}

	}

	public void copyTo(double[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Double; Float or Integer keys throw.
			keys[index++] = (double) temp[i];
		}

	}

	public void copyTo(char[] keys, int index) throws Exception {
		if (keys == null)
			throw new Exception("Value cannot be null.\r\nParameter name: array");
		if (index < 0 || index > keys.length)
			throw new Exception("Non-negative number required.\r\nParameter name: index");
		if ((keys.length - index) < map.size())
			throw new Exception(
					"Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		int count = map.size();
		Object[] temp = this.keys.toArray();
		for (int i = 0; i < count; i++) {
			// Each key must be a Character.
			keys[index++] = (char) temp[i];
		}

	}

	@Override
	public KeyIterator<T> iterator() {

		// The iterator walks the same live key set. Its hasNext moves to the next key, and next
		// returns the key that hasNext stored.
		return new KeyIterator<T>(keys);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void copyTo(Object array, int arrayIndex) throws Exception {
		// A primitive array passed with static type Object arrives here rather than in an overload
		// above, and this cast throws ClassCastException.
		T[] arr = (T[]) array;
		this.copyTo(arr, arrayIndex);

	}

}
