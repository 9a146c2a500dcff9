/*
 * Copies arrays, dictionaries and streams for cloning. Null input gives null from the array,
 * cloneable and stream helpers, but the two dictionary helpers throw NullPointerException.
 * cloneArray and cloneHash clone elements that implement ICloneable; all other elements are copied
 * by reference, so the copy is shallow for them.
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

    /**
     * Copies element by element into a new array of the same length, so later changes to either
     * array stay separate.
     */
    static int[] cloneIntArray(final int[] array) throws Exception {
        if (array == null)
            return null;

        final int iLen = Array.getLength(array);
        final int[] result = new int[iLen];
        for (int i = 0; i < iLen; i++) {
            result[i] = array[i];
        }

        return result;
    }

    /**
     * Performs the same copy as cloneIntArray; the values are held in an int array.
     */
    static int[] cloneUshortArray(final int[] array) throws Exception {
        if (array == null)
            return null;

        final int iLen = Array.getLength(array);
        final int[] result = new int[iLen];
        for (int i = 0; i < iLen; i++)
            result[i] = array[i];

        return result;
    }

    /**
     * Copies references only; the strings themselves are shared, which suffices because Java
     * strings cannot change.
     */
    static String[] cloneStringArray(final String[] array) throws Exception {
        if (array == null)
            return null;

        final int len = Array.getLength(array);
        final String[] result = new String[len];
        for (int i = 0; i < len; i++)
            result[i] = array[i];

        return result;
    }

    static Object[] cloneArray(final Object[] array) throws Exception {
        if (array == null)
            return null;

        final int len = Array.getLength(array);
        final Object[] result = new Object[len];
        for (int i = 0; i < len; i++) {
            Object item = array[i];
            // Only ICloneable items are cloned; other items, such as boxed numbers, keep the same
            // reference in the result.
            final ICloneable toClone = (ICloneable) ObjectSupport.instanceOf(item, ICloneable.class);
            if (toClone != null)
                item = toClone.clone();

            result[i] = item;
        }

        return result;
    }

    /**
     * Null passes through as null; otherwise the result is whatever the item's clone returns.
     */
    static Object cloneCloneable(final ICloneable toClone) throws Exception {
        if (toClone == null)
            return null;

        return toClone.clone();
    }

    static byte[] cloneByteArray(final byte[] arr) throws Exception {
        if (arr == null)
            return null;

        final int iLen = Array.getLength(arr);
        final byte[] result = new byte[iLen];
        for (int i = 0; i < iLen; i++)
            result[i] = arr[i];

        return result;
    }

    static <TKey, TValue> DictionarySupport<TKey, TValue> cloneHash(final DictionarySupport<TKey, TValue> hash) throws Exception {
        if (hash == null)
            throw new NullPointerException("hash");

        final int iLen = hash.getCount();
        final DictionarySupport<TKey, TValue> result = new DictionarySupport<TKey, TValue>(iLen);
        final Iterator iterator = hash.iterator();
        while (iterator.hasNext()) {
            final Object entryObj = iterator.next();
            final Map.Entry<TKey, TValue> entry = (Map.Entry<TKey, TValue>) entryObj;
            TValue value = entry.getValue();
            // Both the value and the key are cloned when they implement ICloneable; other keys and
            // values are reused as they are.
            ICloneable toClone = (ICloneable) ObjectSupport.instanceOf(value, ICloneable.class);
            if (toClone != null)
                value = (TValue) toClone.clone();

            TKey key = entry.getKey();
            toClone = (ICloneable) ObjectSupport.instanceOf(key, ICloneable.class);
            if (toClone != null)
                key = (TKey) toClone.clone();

            result.add(key, value);
        }

        return result;
    }

    static DictionarySupport<Integer, Integer> cloneHashInt(final DictionarySupport<Integer, Integer> hash) throws Exception {
        if (hash == null)
            throw new NullPointerException("hash");

        // Built with explicit Integer key and value classes; each entry is unboxed and boxed again
        // as it is added.
        final DictionarySupport<Integer, Integer> result = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
        final Iterator iterator = hash.iterator();
        while (iterator.hasNext()) {
            final Object entryObj = iterator.next();
            final Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) entryObj;
            result.add(entry.getKey().intValue(), entry.getValue().intValue());
        }

        return result;
    }

    static StreamSupport cloneStream(final StreamSupport stream) throws Exception {
        if (stream == null)
            return null;

        final MemoryStreamSupport ms = new MemoryStreamSupport();
        // Copies the source into a fresh memory stream, so the result is a separate stream object
        // from the original.
        stream.copyTo(ms);
        return ms;
    }
}
