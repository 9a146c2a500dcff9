package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.NotImplementedException;

import java.util.Collection;
import java.util.Map;

/**
 * Read-only view over the values of a map. Count, lookup, copies and iteration all go to the map,
 * so they follow later changes to it. Adding and clearing always throw.
 */
public class ValueCollection<T> implements ICollectionSupport<T>,com.evdevex.javahelper.system.collections.ICollectionSupport<T>{
    Map map = null;
    Collection<T> values = null;
    public ValueCollection(Map<Object, Object> dictionary) {
        map = dictionary;
        // Map.values() is a view backed by the map, not a copy, so it is taken once here and stays
        // current.
        values = (Collection<T>) map.values();
    }

    /**
     * Gets the number of elements contained in the System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *
     * Return Value
     * Type: System.Int32
     * The number of elements contained in the System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *
     * @return return count.
     */
    @Override
    public int getCount() {
        return values.size();
    }

    /**
     * Gets a value indicating whether the System.Collections.Generic.ICollectionSupport&lt;T&gt; is read-only.
     *
     * Return Value
     * Type: System.Boolean
     * true if the System.Collections.Generic.ICollectionSupport&lt;T&gt; is read-only; otherwise, false.
     *
     * @return return value of IsReadOnly.
     * @throws Exception Throws Exception.
     */
    @Override
    public boolean getIsReadOnly() throws Exception {
        // Always true, which matches add and clear both throwing.
        return true;
    }

    /**
     * Not supported; the value collection is read-only.
     *
     * @param item The object that would be added.
     * @throws Exception Always throws NotImplementedException.
     */
    @Override
    public void add(T item) throws Exception {
        throw new NotImplementedException("Not Supported");
    }

    /**
     * Not supported; the value collection is read-only.
     *
     * @throws Exception Always throws NotImplementedException.
     */
    @Override
    public void clear() throws Exception {
        throw new NotImplementedException("Not Supported");
    }

    /**
     * Determines whether the System.Collections.Generic.ICollectionSupport&lt;T&gt; contains a specific value.
     *
     * @param item The object to locate in the System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     * @return Return true if item is found in the System.Collections.Generic.ICollectionSupport&lt;T&gt;; otherwise, false.
     * @throws Exception Throws exception.
     */
    @Override
    public boolean contains(T item) throws Exception {
        // This asks the map, so a match uses the value's equals. How a null item is handled
        // depends on the map passed in.
        return map.containsValue(item);
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws exception.
     */
    @Override
    public void copyTo(T[] array, int index) throws Exception {
        // The checks run in this order: null array, then index within 0..length, then room for
        // every value. None of them writes to the array.
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        // An index equal to array.length passes this check, which lets an empty map be copied to
        // the end of the array. Any index above the length is rejected with the same message as a
        // negative one.
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        // Room needed is the whole map. For example, with length 5, index 3 and 2 values, 5 - 3 =
        // 2 passes, and the values go to slots 3 and 4.
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        // toArray takes a snapshot in the view's iteration order. The T[] cast is erased, so it
        // cannot throw here.
        T[] temp = (T[]) values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(int[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        // Each primitive overload below unboxes through the matching wrapper cast. A value of
        // another wrapper type throws ClassCastException, and a null value throws
        // NullPointerException. Either way, the slots filled before the failure stay written.
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Integer) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(short[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Short) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(byte[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Byte) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(long[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Long) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(float[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Float) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(double[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Double) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(char[] array, int index) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (index < 0 || index > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - index < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[index++] = (Character) temp[i];
        }
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array      The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;. The System.Array must have zero-based indexing.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    public void copyTo(boolean[] array, int arrayIndex) throws Exception {
        if (array == null) {
            throw new Exception("Value cannot be null.\r\nParameter name: array");
        }
        if (arrayIndex < 0 || arrayIndex > array.length) {
            throw new Exception("Non-negative number required.\r\nParameter name: index");
        }
        if (array.length - arrayIndex < map.size()) {
            throw new Exception(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        int count = map.size();
        Object[] temp = values.toArray();
        for (int i = 0; i < count; i++) {
            array[arrayIndex++] = (Boolean) temp[i];
        }
    }

    /**
     * Returns an enumerator that iterates through the collection.
     *
     * Return Value
     * Type: System.Collections.Generic.IEnumeratorSupport&lt;T&gt;
     * A System.Collections.Generic.IEnumeratorSupport&lt;T&gt; that can be used to iterate through the collection.
     */
    @Override
    public ValueIterator<T> iterator() {
        // The enumerator walks the same live values view.
        return new ValueIterator<T>(values);
    }

    /**
     * Gets a value indicating whether access to the class is synchronized (thread safe).
     *
     * @return Boolean value indicating whether access to the class is synchronized (thread safe).
     * @throws Exception Throws Exception.
     */
    @Override
    public boolean getIsSynchronized() throws Exception {
        // No locking is done here. Callers that share the map across threads must synchronize it
        // themselves.
        return false;
    }

    /**
     * Copies the elements of the System.Collections.Generic.ICollectionSupport&lt;T&gt; to an System.Array, starting at a particular System.Array index.
     *
     * @param array The one-dimensional System.Array that is the destination of the elements copied from System.Collections.Generic.ICollectionSupport&lt;T&gt;.
     *              The System.Array must have zero-based indexing.
     * @param index The zero-based index in array at which copying begins.
     * @throws Exception Throws Exception.
     */
    @Override
    public void copyTo(Object array, int index) throws Exception {
        // Overloads are chosen by static type, so this call always reaches the T[] version. A
        // primitive array passed as Object fails this cast with ClassCastException. A null passes
        // the cast and is then rejected by the null check.
        T[] arr = (T[]) (Object[]) array;
        copyTo(arr, index);
    }
}
