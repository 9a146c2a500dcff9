/*
 * Static helpers that copy arrays, dictionaries and streams for clone methods. Primitive and
 * string arrays become new arrays with the same elements. Object arrays and dictionaries clone
 * each element, key or value that implements ICloneable and reuse the rest by reference. Most
 * helpers pass null through, but the two dictionary helpers throw NullPointerException on null.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

class CloneUtils {
	public static int[] cloneIntArray(int[] array) throws Exception {
		if (array == null)
			return null;
		int iLen = Array.getLength(array);
		int[] result = new int[iLen];
		for (int i = 0; i < iLen; i++) {
			result[i] = array[i];
		}
		return result;
	}

	/**
	 * Behaves exactly like cloneIntArray, copying each int unchanged.
	 */
	public static int[] cloneUshortArray(int[] array) throws Exception {
		if (array == null)
			return null;
		int iLen = Array.getLength(array);
		int[] result = new int[iLen];
		for (int i = 0; i < iLen; i++) {
			result[i] = array[i];
		}
		return result;
	}

	/**
	 * Copies references only; because strings are immutable, the result still acts as an
	 * independent array.
	 */
	public static String[] cloneStringArray(String[] array) throws Exception {
		if (array == null)
			return null;
		int len = Array.getLength(array);
		String[] result = new String[len];
		for (int i = 0; i < len; i++)
			result[i] = array[i];
		return result;
	}

	/**
	 * The result is always a plain Object[] whatever the input's runtime array type, so a String[]
	 * passed in comes back as an Object[] that cannot be cast to String[]. Elements that are not
	 * ICloneable are shared with the source.
	 */
	public static Object[] cloneArray(Object[] array) throws Exception {
		if (array == null)
			return null;
		int len = Array.getLength(array);
		Object[] result = new Object[len];
		for (int i = 0; i < len; i++) {
			Object item = array[i];
			ICloneable toClone = ObjectSupport.instanceOf(item, ICloneable.class);
			if (toClone != null)
				item = toClone.clone();
			result[i] = item;
		}
		return result;
	}

	public static Object cloneCloneable(ICloneable toClone) throws Exception {
		if (toClone == null)
			return null;
		return toClone.clone();
	}

	public static byte[] cloneByteArray(byte[] arr) throws Exception {
		if (arr == null)
			return null;
		int iLen = Array.getLength(arr);
		byte[] result = new byte[iLen];
		for (int i = 0; i < iLen; i++) {
			result[i] = arr[i];
		}
		return result;
	}

	/**
	 * The result is presized to the source count. Keys as well as values are cloned when they
	 * implement ICloneable, and the others are reused.
	 */
	public static <TKey, TValue> DictionarySupport<TKey, TValue> cloneHash(DictionarySupport<TKey, TValue> hash) throws Exception {
		if (hash == null)
			throw new NullPointerException("hash");
		int iLen = hash.getCount();
		DictionarySupport<TKey, TValue> result = new DictionarySupport<TKey, TValue>(iLen);

		Iterator iterator = hash.iterator();
		while (iterator.hasNext())
		{
			Map.Entry<TKey, TValue> keyValue = (Map.Entry<TKey, TValue>)iterator.next();
			TValue value = keyValue.getValue();
			ICloneable toClone = ObjectSupport.instanceOf(value, ICloneable.class);
			if (toClone != null)
				value = (TValue)toClone.clone();
			TKey key = keyValue.getKey();
			toClone = ObjectSupport.instanceOf(key, ICloneable.class);
			if (toClone != null)
				key = (TKey)toClone.clone();
			result.add(key, value);
		}
		return result;
	}

	public static DictionarySupport<Integer, Integer> cloneHashInt(DictionarySupport<Integer, Integer> hash) throws Exception
	{
		if (hash == null)
			throw new NullPointerException("hash");

		// Each entry is rebuilt from its int values, so a null key or value throws
		// NullPointerException on unboxing.
		DictionarySupport<Integer, Integer> result = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
		
		Iterator iterator = hash.iterator();
		while (iterator.hasNext())
		{
			Map.Entry<Integer, Integer> keyValue = (Map.Entry<Integer, Integer>)iterator.next();
			result.add(Integer.valueOf(keyValue.getKey().intValue()), Integer.valueOf(keyValue.getValue().intValue()));
		}
		return result;
	}

	/**
	 * Copies the whole stream from position 0 regardless of its current position, then restores
	 * that position, so the caller sees the source unchanged. The copy is rewound for reading. For
	 * example, a 100-byte source at position 40 gives a 100-byte copy at position 0, and the
	 * source stays at 40.
	 */
	public static StreamSupport cloneStream(StreamSupport stream) throws Exception {
		if (stream == null)
			return null;
		MemoryStreamSupport ms = new MemoryStreamSupport();
		long position = stream.getPosition();
		stream.setPosition(0);
		stream.copyTo(ms);
		stream.setPosition(position);
		ms.setPosition(0);
		return ms;
	}
}
