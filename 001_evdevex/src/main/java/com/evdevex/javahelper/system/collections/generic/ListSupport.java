package com.evdevex.javahelper.system.collections.generic;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * List
 * @param <T>
 */
public class ListSupport<T> implements IListSupport<T>, ICollectionSupport<T>, java.lang.Iterable<T>, com.evdevex.javahelper.system.collections.ICollectionSupport<T> {
    /**
     * Backing store that every member reads and writes. All constructors and removeAll put an
     * ArrayList here, which getCapacity relies on. It stays null when the array constructor
     * receives a null array or the Object constructor receives a type it does not handle, and
     * later calls then throw NullPointerException.
     */
    private List<T> _list = null;
    /**
     * Only setCapacity, getCapacity and trimExcess write this field, and none of them resizes the
     * backing list.
     */
    private int _capacity;
    /**
     * Stored and returned by getTType only; no member checks elements against it.
     */
    private Class _tType;

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class as empty
     * i.e., The capacity starts at zero and will automatically increase as required
     */
    public ListSupport(){
        this(null, 0);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class as empty 
     * and the TType of the list is set based on the passed class parameter
     * i.e., The capacity starts at zero and will automatically increase as required
     * @param type
     */
    public ListSupport(Class type){
        this(type, 0);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class as empty, 
     * but with the specified capacity
     * @param type
     * @param capacity
     */
    public ListSupport(Class type, int capacity){
        this._tType = type;
        // A negative capacity makes the ArrayList constructor throw IllegalArgumentException.
        this._list = new ArrayList<>(capacity);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class as empty, 
     * but with the specified capacity
     * @param capacity
     */
    public ListSupport(int capacity){
        this(null, capacity);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified collection, where the TType is set based on the parameter
     * @param type
     * @param collection
     */
    public ListSupport(Class type, Iterable<T> collection){
        this._tType = type;
        this._list = new ArrayList<>();
        // A null collection throws NullPointerException here.
        for (T item : collection){
            this._list.add(item);
        }
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified collection
     * @param collection
     */
    public ListSupport(Iterable<T> collection){
        this(null, collection);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified array, where the TType is set based on the parameter
     * @param type
     * @param collection
     */
    public ListSupport(Class type, T[] collection){
        this._tType = type;
        // Wrapping Arrays.asList in a new ArrayList gives a growable list that does not write
        // through to the caller's array. A null array leaves _list null.
        if (collection != null)
            this._list = new ArrayList<>(Arrays.asList(collection));
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified array
     * @param collection
     */
    public ListSupport(T[] collection){
        this(null, collection);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified key collection, iterable, iterator or array,
     * where the TType is set based on the parameter
     * @param type
     * @param list
     * @throws Exception
     */
    public ListSupport(Class type, Object list) throws Exception{
        this._tType = type;
        // The first matching test wins, so the order of these checks decides which helper fills
        // the list. A null argument fails every instanceof test and then throws
        // NullPointerException at getClass.
        if (list instanceof com.evdevex.javahelper.system.collections.generic.KeyCollection)
            ListSupport_Collection((com.evdevex.javahelper.system.collections.generic.KeyCollection<T>) list);
        else if (list instanceof Iterable)
            ListSupport_Iterable((Iterable<T>) list);
        else if (list instanceof Iterator)
            ListSupport_Iterator((Iterator<T>) list);
        else if (list.getClass().isArray())
            this._list = new ArrayList<>(Arrays.asList(com.evdevex.javahelper.system.ArraySupport.ConvertToNonPrimitiveArray(list)));
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified key collection, iterable, iterator or array
     * @param list
     * @throws Exception
     */
    public ListSupport(Object list) throws Exception{
        this(null, list);
    }

    /**
     * Each helper replaces _list with a fresh ArrayList before copying into it.
     */
    private void ListSupport_Iterable(Iterable<T> list) {
        _list = new ArrayList<T>();
        list.forEach(_list::add);
    }

    private void ListSupport_Iterator(Iterator<T> list) {
        _list = new java.util.ArrayList<T>();
        // This drains the caller's iterator, so it is exhausted afterwards.
        list.forEachRemaining(_list::add);
    }

    private void ListSupport_Collection(com.evdevex.javahelper.system.collections.generic.KeyCollection<T> list) {
        _list = new java.util.ArrayList<T>();
        list.forEach(_list::add);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified list, where the TType is set based on the parameter
     * @param type
     * @param other
     */
    public ListSupport(Class type, ListSupport<T> other){
        this._tType = type;
        // Copies the other list's backing store. The two lists then change independently but share
        // element references.
        this._list = new ArrayList<>(other._list);
    }

    /**
     * The ListSupport class constructor, which initializes a new instance of the List class that contains
     * the elements of the specified list
     * @param other
     */
    public ListSupport(ListSupport<T> other){
        this(null, other);
    }

    /**
     * Gets the element at the specified index.
     * @param index
     * @return The element at the specified index.
     * @throws Exception An element has been accessed that is not present in the array.
     */
    @Override
    public T get(int index) throws Exception {
        return getElement(index);
    }

    /**
     * Sets the element at the specified index.
     * @param index
     * @param value The element at the specified index.
     * @throws Exception An element has been accessed that is not present in the array.
     */
    @Override
    public void set(int index, T value) throws Exception {
        setElement(index, value);
    }

    /**
     * The number of elements, as getCount.
     */
    public int size() throws Exception {
        return getCount();
    }

    /**
     * Gets the number of elements actually contained in the List.
     * @return The number of elements actually contained in the List.
     * @throws Exception
     */
    @Override
    public int getCount() throws Exception {
        return this._list.size();
    }

    /**
     * Gets the total number of elements the internal data structure can hold without resizing.
     * @return The number of elements that the List can contain before resizing is required.
     * @throws Exception
     */
    public int getCapacity() throws Exception{
        // Reads the private array inside ArrayList, so the result can exceed getCount. On runtimes
        // that enforce module encapsulation (java.util not opened to this code), the recorded
        // capacity, at least the count, is returned instead.
        Field dataField = ArrayList.class.getDeclaredField("elementData");
        try {
            dataField.setAccessible(true);
        } catch (RuntimeException e) {
            return Math.max(this._capacity, this._list.size());
        }
        // Caches the measured length, overwriting any value stored by setCapacity or trimExcess.
        this._capacity = ((Object[]) dataField.get(this._list)).length;
        return this._capacity;
    }

    /**
     * Sets the total number of elements the internal data structure can hold without resizing.
     * @param limit The number of elements that the List can contain before resizing is required.
     */
    public void setCapacity(int limit){
        // Only records the value. The next getCapacity replaces it with the real backing-array
        // length.
        this._capacity = limit;
    }

    /**
     * Gets element at the specified index in the List.
     * @param index The zero-based index of the element in the List.
     * @return The element at the specified position
     */
    public T getElement(int index){
        // Throws IndexOutOfBoundsException unless 0 <= index < getCount.
        return this._list.get(index);
    }

    /**
     * Sets element at the specified index in the List.
     * @param index The zero-based index of the element in the List.
     * @param value The value that needs to be updated.
     */
    public void setElement(int index, T value) {
        // Replaces an existing slot only. index == getCount throws instead of appending.
        this._list.set(index, value);
    }

    /**
     * Gets the element type of the List.
     * @return The class set as the TType of the List
     */
    public Class getTType(){
        return this._tType;
    }

    /**
     * Adds an object to the end of the List.
     * @param item The object to be added to the end of the List.
     * @throws Exception
     */
    @Override
    public void add(T item) throws Exception{
        this._list.add(item);
    }

    /**
     * Adds the elements of the specified collection to the end of the List.
     * @param collection
     * @throws Exception
     */
    public void addRange(Iterable<T> collection) throws Exception{
        // A null collection throws NullPointerException.
        Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext())
            this._list.add(iterator.next());
    }

    /**
     * Searches a range of elements in the sorted List for an element using the specified comparer 
     * and returns the zero-based index of the element.
     * @param index
     * @param count
     * @param item
     * @param comparer
     * @return
     * The zero-based index of item in the sorted List, if item is found; otherwise, a negative 
     * number that is the bitwise complement of the index of the next element that is larger 
     * than item or, if there is no larger element, the bitwise complement of Count.
     * @throws Exception
     */
    public int binarySearch(int index, int count, Object item, java.util.Comparator<? super Object> comparer) throws Exception{
        if( index == 0)
            return Arrays.binarySearch(this._list.subList(index, count).toArray(), item, comparer);
        int result = Arrays.binarySearch(this._list.subList(index, index+count).toArray(), item, comparer);
        return result >= 0 ? index + result : ~(index + ~result);
    }

    /**
     * Searches an entire sorted List for an element using the specified comparer and returns 
     * the zero-based index of the element.
     * @param item The object to locate. The value can be null for reference types.
     * @param comparer
     * @return
     * The zero-based index of item in the sorted List, if value is found; otherwise, a negative 
     * number that is the bitwise complement of the index of the next element that is larger than 
     * item or, if there is no larger element, the bitwise complement of Count.
     * @throws Exception
     */
    public int binarySearch(Object item, java.util.Comparator<? super Object> comparer) throws Exception{
        // Searches a snapshot array. The list must already be sorted by the same comparer, or the
        // result is unspecified. Example: searching 4 in [1, 3, 5] returns -3, the complement of
        // insertion point 2.
        return Arrays.binarySearch(this._list.toArray(), item, comparer);
    }

    /**
     * Searches an entire sorted List for a value using the natural ordering of the elements
     * @param item The value to locate.
     * @return
     * The zero-based index of value in the sorted List, if value is found; otherwise, a negative 
     * number that is the bitwise complement of the index of the next element that is larger than 
     * value or, if there is no larger element, the bitwise complement of Count.
     * @throws Exception
     */
    public int binarySearch(T item) throws Exception {
        // Uses natural ordering, so elements must be mutually Comparable or ClassCastException is
        // thrown.
        return Arrays.binarySearch(_list.toArray(), item);
    }

    /**
     * Removes all elements from the List.
     * @throws Exception
     */
    @Override
    public void clear() throws Exception{
        this._list.clear();
    }

    /**
     * Determines whether the specified object is equal to the current object.
     * @param obj The object to compare with the current object.
     * @return true if the specified object is equal to the current object; 
     * otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        // Another ListSupport is compared by its backing list. Otherwise delegates to List.equals,
        // which is true only when obj is a java.util.List with equal elements in the same order.
        if (obj instanceof ListSupport)
            return this._list.equals(((ListSupport<?>) obj)._list);
        return this._list.equals(obj);
    }

    @Override
    public int hashCode() {
        return this._list.hashCode();
    }

    /**
     * Creates a shallow copy of a range of elements in the source List.
     * @param index
     * @param count
     * @return A shallow copy of a range of elements in the source List.
     * @throws Exception
     */
    public ListSupport<T> getRange(int index, int count) throws Exception{
        // The sublist is copied into the new ListSupport, so the result does not track later
        // changes to this list.
        return new ListSupport<T>(this._tType, this._list.subList(index, index+count));
    }

    /**
     * Removes the element at the specified index of the List.
     * @param index
     * @throws Exception
     */
    @Override
    public void removeAt(int index) throws Exception{
        // Because index is a primitive int, the positional remove(int) overload is chosen. Later
        // elements shift left by one.
        this._list.remove(index);
    }

    /**
     * Reverses the order of the elements in the entire List.
     * @throws Exception
     */
    public void reverse() throws Exception{
        Collections.reverse(_list);
    }

    public T[] toArray() {
        // The runtime array type is Object[] and the cast is unchecked. Assigning the result to a
        // more specific array type throws ClassCastException at the call site.
        return (T[]) this._list.toArray();
    }


    public T[] toArray(T[] array) throws Exception{
        // When the given array is large enough it is filled, and the slot after the last element
        // is set to null. Otherwise a new array of the same runtime type is returned.
        return this._list.toArray(array);
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(T[] array) throws Exception{
        // The target must hold at least getCount elements, or System.arraycopy throws
        // IndexOutOfBoundsException. Incompatible element types throw ArrayStoreException.
        System.arraycopy(this._list.toArray(), 0, array, 0, this._list.size());
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(byte[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            // Casting Object to byte requires each element to be a Byte: another wrapper type
            // throws ClassCastException and null throws NullPointerException. The same rule
            // applies to each primitive overload below with its own wrapper type.
            array[arrayIndex] = (byte) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(short[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (short) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(int[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            // Each element must be an Integer; a Short or Long element throws ClassCastException
            // rather than widening.
            array[arrayIndex] = (int) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(long[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (long) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(float[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (float) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(double[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (double) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(char[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (char) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies the entire List to a compatible one-dimensional array, starting at the beginning of the target array.
     * @param array
     * @throws Exception
     */
    public void copyTo(boolean[] array) throws Exception{
        int arrayIndex = 0;
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (boolean) temp[i];
            arrayIndex++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) throws Exception{
        // System.arraycopy checks both ranges before copying anything: index + count must not
        // exceed getCount and arrayIndex + count must not exceed the array length.
        System.arraycopy(this._list.toArray(), index, array, arrayIndex, count);
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, byte[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        // Copies nothing when count is zero or negative. An out-of-range slot throws mid-copy,
        // leaving the earlier slots already written.
        for (; count > 0; count--){
            array[arrayIndex] = (byte) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, short[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (short) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, int[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (int) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, long[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (long) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, float[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (float) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, double[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (double) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, char[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (char) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Copies a range of elements from the List to a compatible one-dimensional array,
     * starting at the specified index of the target array.
     * @param index The zero-based index in the source List at which copying begins.
     * @param array The one-dimensional Array that is the destination of the elements copied from List.
     * @param arrayIndex The zero-based index in array at which copying begins.
     * @param count The number of elements to copy.
     * @throws Exception
     */
    public void copyTo(int index, boolean[] array, int arrayIndex, int count) throws Exception{
        Object[] temp = this._list.toArray();
        for (; count > 0; count--){
            array[arrayIndex] = (boolean) temp[index];
            arrayIndex++;
            index++;
        }
    }

    /**
     * Returns a view of a range of elements in the source List.
     * @param index
     * @param count
     * @return
     * A view of a range of elements in the source List.
     * @throws Exception
     */
    public List<T> subList(int index, int count) throws Exception{
        if( index == 0)
            return this._list.subList(index, count);
        return this._list.subList(index, index+count);
    }

    /**
     * Inserts the elements of a collection into the List at the specified index.
     * @param index
     * @param collection
     * @throws Exception
     */
    public void insertRange(int index, Collection<T> collection) throws Exception{
        // Valid indexes run from 0 to getCount. Existing elements from index onward shift right by
        // the collection's size.
        this._list.addAll(index, collection);
    }

    /**
     * Removes a range of elements from the List.
     * @param index
     * @param count
     * @throws Exception
     */
    public void removeRange(int index, int count) throws Exception{
        // These checks run before any removal, so invalid arguments leave the list untouched.
        if (index < 0)
            throw new com.evdevex.javahelper.system.ArgumentOutOfRangeException("Index cannot be less than zero");
        if (count < 0)
            throw new com.evdevex.javahelper.system.ArgumentOutOfRangeException("Number should be non-negative");
        if (index+count > this._list.size())
            throw new IndexOutOfBoundsException("to index should not exceed the list range");
        // When index is 0 both branches clear the same range. Example: removeRange(1, 2) on [a, b,
        // c, d, e] clears positions 1 and 2, leaving [a, d, e].
        if( index == 0)
            this._list.subList(index, count).clear();
        else
            this._list.subList(index, index+count).clear();
    }

    /**
     * Returns the zero-based index of the last occurrence of a value in the List or in a portion of it.
     * @param item 
     * @return
     * The zero-based index of the last occurrence of item within the entire
     * the List, if found; otherwise, –1.
     * @throws Exception
     */
    public int lastIndexOf(Object item) throws Exception{
        // Matches by equals, unlike the overloads below, which compare references.
        return this._list.lastIndexOf(item);
    }

    /**
     * Returns the zero-based index of the last occurrence of a value in the List or in a portion of it.
     * @param item value to locate in the List.
     * @param start
     * @return
     * The zero-based index of the last occurrence of item within the range of elements in the List 
     * that extends from the first element to index, if found; otherwise, –1.
     * @throws Exception
     */
    public int lastIndexOf(Object item, int start) throws Exception{
        int found = -1;
        // Scans positions 0 through start inclusive with reference identity (==), so an equal but
        // distinct object does not match. start must be below getCount.
        for (int i = 0; i <= start; i++){
            if (this._list.get(i) == item)
                found = i;
        }
        return found;
    }

    /**
     * Returns the zero-based index of the Last occurrence of a value in the List or in a portion of it.
     * @param item
     * @param start
     * @param capacity
     * @return
     * The zero-based index of the last occurrence of item within the range of elements in the List
     * that contains number elements and ends at index, if found; otherwise, –1.
     * @throws Exception
     */
    public int lastIndexOf(Object item, int start, int capacity) throws Exception{
        int found = -1;
        if(capacity == 0)
            return found;
        // Walks downward from start over capacity positions. Example: start 5, capacity 3 examines
        // 5, 4 and 3, so start - capacity + 1 must not be negative.
        int i = start;
        while (capacity > 0){
            if (this._list.get(i) == item)
                found = i;
            capacity--;
            i--;
        }
        return found;
    }

    /**
     * Returns the zero-based index of the first occurrence of a value in the List or in a portion of it.
     * @param item value to locate in the List.
     * @param start
     * @return
     * The zero-based index of the first occurrence of item within the range of elements in the List
     * that extends from index to the last element, if found; otherwise, –1.
     * @throws Exception
     */
    public int indexOf(Object item, int start) throws Exception{
        int found = -1;
        // Reference identity again. A start at or beyond getCount returns -1, and a negative start
        // throws.
        for ( ; start < this._list.size(); start++){
            if ( this._list.get(start) == item)
                return start;
        }
        return found;
    }

    /**
     * Returns the zero-based index of the first occurrence of a value in the List or in a portion of it.
     * @param item value to locate in the List.
     * @param start
     * @param capacity
     * @return
     * The zero-based index of the first occurrence of item within the range of elements in the List 
     * that starts at index and contains number
     * elements, if found; otherwise, –1.
     * @throws Exception
     */
    public int indexOf(Object item, int start, int capacity) throws Exception{
        int found = -1;
        if(capacity == 0)
            return found;
        int i = start;
        // Examines start through start + capacity - 1 and stops at the first identical element. A
        // negative capacity skips the loop and returns -1.
        while (capacity > 0){
            if ( this._list.get(i) == item)
                return i;
            capacity--;
            i++;
        }
        return found;
    }

    /**
     * Reverses the order of the elements in the specified range.
     * @param index
     * @param count
     * @throws Exception
     */
    public void reverse(int index, int count) throws Exception{
        if( index == 0)
            Collections.reverse(this._list.subList(index, count));
        else
            Collections.reverse(this._list.subList(index, index+count));
    }

    /**
     * Sorts the elements in the entire List.
     */
    public void sort(){
        // A null comparator makes Collections.sort use natural ordering, so elements must be
        // Comparable.
        this.sort((Comparator<T>) null);
    }

    /**
     * Sorts the elements in the entire List using the specified Comparator.
     * @param comparer
     */
    public void sort(Comparator<T> comparer){
        // Collections.sort is stable: elements the comparer treats as equal keep their relative
        // order.
        Collections.sort(this._list, comparer);
    }

    /**
     * Sorts the elements in a range of elements in List using the specified Comparer.
     * @param index
     * @param count
     * @param comparer
     * @throws Exception
     */
    public void sort(int index, int count, Comparator<? super Object> comparer) throws Exception{
        if( index == 0)
            Collections.sort(this._list.subList(index, count), comparer);
        else
            Collections.sort(this._list.subList(index, index+count), comparer);
    }

    /**
     * Returns a read-only List wrapper for the current List.
     * @return
     * A read-only List wrapper around the current ListSupport.
     */
    public List<T> asReadOnly(){
        // A live view of the current backing list; writes through it throw
        // UnsupportedOperationException. removeAll(Predicate) installs a new backing list, and a
        // view taken earlier then no longer follows this list.
        return Collections.unmodifiableList(this._list);
    }

    /**
     * Sets the capacity to the actual number of elements in the List, if that number 
     * is less than the current capacity.
     * @throws Exception
     */
    public void trimExcess() throws Exception{
        // getCapacity refreshes _capacity first; only the field is lowered to getCount, and the
        // backing array keeps its length.
        if (this._list.size() < this.getCapacity())
            this._capacity = this._list.size();
    }

    /**
     * Returns a string that represents the current object.
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        return this._list.toString();
    }

    /**
     * Returns the hash code for this instance.
     * @return A 32-bit signed integer that is the hash code for this instance.
     */
    public int getHashCode(){
        // Based on list contents, so it agrees with equals for lists holding equal elements.
        return this._list.hashCode();
    }

    /**
     * Returns the first occurrence within the entire List.
     * @param match The predicate.
     * @return The first element that matches the conditions defined by the specified predicate, if found; otherwise, null.
     * @throws Exception
     */
    public Object find(Predicate<? super Object> match) throws Exception {
        // Returns null when nothing matches. A match on a null element makes findFirst throw
        // NullPointerException.
        return this._list.stream().filter(match).findFirst().orElse(null);
    }

    /**
     * Retrieves all the elements that match the conditions defined by the specified predicate.
     * @param match The predicate.
     * @return
     * A collection containing all the elements that match the conditions defined by the specified predicate,
     * if found; otherwise, an empty collection.
     */
    public List<Object> findAll(Predicate<? super Object> match){
        // Collects into a new list that does not track later changes to this list.
        return this._list.stream().filter(match).collect(Collectors.toList());
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the zero-based index of the List.
     * @param startIndex
     * @param count
     * @param match
     * @return
     * The zero-based index of the first occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findIndex(int startIndex, int count, Predicate<? super Object> match) throws Exception {
        List<T> tempList;
        int firstIndex = -1;
        if( startIndex == 0)
            tempList = this._list.subList(startIndex, count);
        else
            tempList = this._list.subList(startIndex, startIndex+count);
        firstIndex = IntStream.range(0, tempList.size()).filter(i -> match.test(tempList.get(i))).findFirst().orElse(-1);
        if (firstIndex == -1)
            return firstIndex;
        // Converts the sublist offset back to a list position. Example: startIndex 2 with a match
        // at offset 1 gives 3.
        return startIndex + firstIndex;
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate, and returns the zero-based index of the List.
     * @param match
     * @returns
     * The zero-based index of the first occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findIndex(Predicate<? super Object> match) throws Exception {
        return IntStream.range(0, this._list.size()).filter(i -> match.test(this._list.get(i))).findFirst().orElse(-1);
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the zero-based index of the List.
     * @param startIndex
     * @param match
     * @return
     * The zero-based index of the first occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findIndex(int startIndex, Predicate<? super Object> match) throws Exception {
        int firstIndex = -1;
        if( startIndex == 0)
            return IntStream.range(0, this._list.size()).filter(i -> match.test(this._list.get(i))).findFirst().orElse(-1);
        // This tail view starts at startIndex, so positions found in it are offsets that must be
        // shifted back.
        List<T> tempList = this._list.subList(startIndex,this._list.size());
        firstIndex = IntStream.range(0, tempList.size()).filter(i -> match.test(tempList.get(i))).findFirst().orElse(-1);
        if (firstIndex == -1)
            return firstIndex;
        // Example: startIndex 4 with a match at tail offset 2 gives 6.
        return startIndex + firstIndex;
    }

    public int removeAll(Predicate<? super Object> match) throws Exception {
        int clearedCount;
        // Matches are collected from the current list and removed from a copy, and the copy then
        // replaces _list. Views from subList or asReadOnly taken before the call keep the old
        // list.
        List<T> tempList = new ArrayList<T>(this._list);
        ArrayList<T> removed = (ArrayList<T>) this._list.stream().filter(match).collect(Collectors.toList());
        clearedCount = removed.size();
        // removeAll drops every element equal to any matched one, so the returned count covers
        // matched elements only.
        tempList.removeAll(removed);
        this._list = tempList;
        return clearedCount;
    }

    /**
     * Determines whether the List contains elements that match the conditions defined by the specified predicate.
     * @param match
     * @return
     * true if the List contains one or more elements that match the conditions defined by the specified predicate;
     * otherwise, false.
     */
    public Boolean exists(Predicate<? super Object> match) {
        // An empty list gives false.
        return this._list.stream().anyMatch(match);
    }

    /**
     * Determines whether every element in the List matches the conditions defined by the specified predicate.
     * @param match
     * @return
     * true if every element in the List matches the conditions defined by the specified predicate; 
     * otherwise, false. If the list has no elements, the return value is true.
     */
    public Boolean trueForAll(Predicate<? super Object> match) {
        return this._list.stream().allMatch(match);
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the last occurrence within the entire List.
     * @param predicate
     * @return
     * The last element that matches the conditions defined by the specified predicate,
     * if found; otherwise, -1.
     * @throws Exception
     */
    public Object findLast(Predicate<? super Object> predicate) throws Exception {
        // The predicate is evaluated in two separate passes, so a predicate with side effects runs
        // twice per element. No match returns the boxed value -1.
        if (this._list.stream().filter(predicate).toArray().length == 0)
            return -1;
        // The reduction keeps the later of each pair, leaving the last match.
        return this._list.stream().filter(predicate).reduce((first, second) -> second).get();
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the zero-based index of the last occurrence within the entire List.
     * @param match
     * @return
     * The zero-based index of the last occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findLastIndex(Predicate<? super Object> match) throws Exception {
        if (this._list.stream().filter(match).toArray().length == 0)
            return -1;
        // lastIndexOf locates the last match by equals in the full list.
        return this._list.lastIndexOf(this._list.stream().filter(match).reduce((first, second) -> second).get());
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the zero-based index of the last occurrence within the range of elements in the List
     * that extends from the specified index to the last element.
     * @param startIndex
     * @param match
     * @return
     * The zero-based index of the last occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findLastIndex(int startIndex, Predicate<? super Object> match) throws Exception {
        int firstIndex = -1;
        if( startIndex == 0) {
            if (this._list.stream().filter(match).toArray().length == 0)
                return -1;
            return this._list.lastIndexOf(
                    this._list.stream().filter(match).reduce((first, second) -> second).get()
            );
        }
        // The match is taken from the whole list. If the last match lies before startIndex, the
        // tail lookup below returns -1.
        if (this._list.stream().filter(match).toArray().length == 0)
            return -1;
        List<T> tempList = this._list.subList(startIndex,this._list.size());
        firstIndex = tempList.lastIndexOf(
                this._list.stream().filter(match).reduce((first, second) -> second).get()
        );
        if (firstIndex == -1)
            return firstIndex;
        // Example: startIndex 3 with a match at tail offset 2 gives 5.
        return startIndex + firstIndex;
    }

    /**
     * Searches for an element that matches the conditions defined by the specified predicate,
     * and returns the zero-based index of the last occurrence within the range of elements in the List
     * that contains the specified number of elements and ends at the specified index.
     * @param startIndex
     * @param count
     * @param match
     * @return
     * The zero-based index of the last occurrence of an element that matches the conditions defined by match,
     * if found; otherwise, –1.
     * @throws Exception
     */
    public int findLastIndex(int startIndex, int count, Predicate<? super Object> match) throws Exception {
        List<T> tempList;
        int lastIndex = -1;
        // The range holds count elements and ends at startIndex: startIndex 5, count 2 searches 4 and 5.
        tempList = this._list.subList(startIndex-count+1, startIndex+1);
        if (this._list.stream().filter(match).toArray().length == 0)
            return -1;
        lastIndex = IntStream.range(0, tempList.size()).filter(i -> match.test(tempList.get(i))).reduce((a, b) -> b).orElse(-1);
        if (lastIndex == -1)
            return lastIndex;
        // Shifts the sublist offset back to a list position, as in findIndex.
        return startIndex-count+1 + lastIndex;
    }

    /**
     * Converts the elements in the current List to another type, and returns a list containing the converted elements.
     * @param converter Converter
     * @return
     * A List containing the converted elements from the current List.
     */
    public List<T> convertAll(Converter<Object, Object> converter) {
        // The converter receives the whole backing list once, not each element. Its result must be
        // a List or the caller's use of it throws ClassCastException.
        return (List<T>) converter.convert(this._list);
    }

    /**
     * Returns a fixed-size List backed by an array copy of the elements.
     * @return A List containing the elements of the current List
     */
    public List<T> toList(){
        // Arrays.asList gives a fixed-size list backed by this array copy. add and remove throw
        // UnsupportedOperationException, and set writes to the copy, not to this list.
        T[] array = this.toArray();
        return Arrays.asList(array);
    }

    /**
     * Requires arrayIndex + getCount <= array length. An overrun throws
     * ArrayIndexOutOfBoundsException after the earlier slots have been written.
     */
    @Override
    public void copyTo(T[] array, int arrayIndex) throws Exception {
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = this._list.get(i);
            arrayIndex++;
        }
    }
    /**
     * Same element-type rules as copyTo(byte[]), starting at arrayIndex, and with the same
     * partial-write behaviour on overrun.
     */
    public void copyTo(byte[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (byte) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(short[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (short) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(int[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (int) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(long[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (long) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(float[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (float) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(double[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (double) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(char[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (char) temp[i];
            arrayIndex++;
        }
    }
    public void copyTo(boolean[] array, int arrayIndex) throws Exception {
        Object[] temp = this._list.toArray();
        for (int i = 0; i < this._list.size(); i++){
            array[arrayIndex] = (boolean) temp[i];
            arrayIndex++;
        }
    }
    /**
     * Determines the index of a specific item in the List
     * @param item The object to locate in the List.
     * @return The index of item if found in the list; otherwise, -1.
     * @throws Exception
     */
    @Override
    public int indexOf(T item) throws Exception {
        // Matches by equals, unlike indexOf(Object, int), which compares references.
        return this._list.indexOf(item);
    }

    /**
     * Inserts an item to the List at the specified index.
     * @param index The zero-based index at which item should be inserted.
     * @param item The object to insert into the List.
     * @throws Exception
     * index is not a valid index in the List.
     */
    @Override
    public void insert(int index, T item) throws Exception {
            // index may equal getCount, which appends. Anything outside 0..getCount throws
            // IndexOutOfBoundsException.
            this._list.add(index, item);
    }

    /**
     * Determines whether the List contains a specific value.
     * @param item The object to locate in the List.
     * @return true if item is found in the List; otherwise, false.
     * @throws Exception
     */
    @Override
    public boolean contains(T item) throws Exception {
        return this._list.contains(item);
    }

    /**
     * Returns an enumerator that iterates through the List.
     * @return
     * An ListIterator for the List.
     */
    @Override
    public ListIterator<T> iterator() {
        // A new iterator over the current backing list is created on each call.
        return new ListIterator<>(this._list);
    }
    /**
     * Removes the first occurrence of a specific object from the List.
     * @param item The object to remove from the List.
     * @return true if item was successfully removed from the List; otherwise, false.
     * @throws Exception
     */
    public boolean remove(T item) throws Exception{
        // item's static type is T, so remove(Object) is chosen even when T is Integer. Removal is
        // therefore by value, never by position.
        return this._list.remove(item);
    }

    public static <T> ListSupport<T> toListSupport(Iterable<T> elements) throws Exception{
        // The type recorded is the iterable's own class, not the element class. A null argument
        // passes this check but throws NullPointerException in the loop.
        ListSupport<T> list = new ListSupport<T>(elements == null ? null : elements.getClass());
        for (T element : elements) {
            list.add(element);
        }

        return list;
    }

    /**
     * Converts the elements of an array to ListSupport<T>
     * @param elements element array
     * @return ListSupport<T>
     * @throws Exception
     */
    public static <T> ListSupport<T> toListSupport(Object elements) throws Exception{
        T[] arr = com.evdevex.javahelper.system.ArraySupport.ConvertToNonPrimitiveArray(elements);
        // The type recorded is the array class itself.
        ListSupport<T> list = new ListSupport<>(arr == null ? null : arr.getClass());
        for (T element : arr) {
            list.add(element);
        }

        return list;
    }

    /**
     * Adds an item to the end of the List.
     * @param item
     * @return The index of the last occurrence of item after it is added.
     * @throws Exception
     */
    public int IListAdd(T item) throws Exception{
        this._list.add(item);
        // The new element is last, so this returns the previous count. Example: adding to a list
        // of 3 returns 3.
        return this._list.lastIndexOf(item);
    }

    /**
     * Gets whether the List is read-only.
     * @return Always false.
     * @throws Exception
     */
    @Override
    public boolean getIsReadOnly() throws Exception{
        return false;
    }
    @Override
    public void copyTo(Object array, int arrayIndex) throws Exception{
        // T erases to Object, so this cast checks for Object[]. A primitive array such as int[]
        // throws ClassCastException here instead of reaching the primitive overloads.
        T[] arr  = (T[])array;
        this.copyTo(arr,arrayIndex);
    }

    @Override
    public boolean getIsSynchronized() throws Exception {
        // This class takes no locks.
        return false;
    }
}
