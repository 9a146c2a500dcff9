/*
 * Wraps java.util.Stack to give push, pop and peek, plus conversion to arrays. toArray returns the
 * elements top-first by reversing the Stack's bottom-first storage, while iterator and copyTo keep
 * the bottom-first order. The optional Class decides the element type of the array that toArray
 * creates.
 */
package com.evdevex.javahelper.system.collections.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class StackSupport<T> implements com.evdevex.javahelper.system.collections.ICollectionSupport<T>, Iterable<T> {
	private Stack<T> myStack = null;
	private Class _tType = null;
	public StackSupport(Class tType) {
		_tType = tType;
		myStack = new Stack<T>();
	}
	public StackSupport(){
		_tType = null;
		myStack = new Stack<T>();
	}

	/**
	 * Items are pushed in array order, so the last array element ends up on top.
	 */
	public StackSupport(Class tType, T[] items) {
		_tType = tType;
		myStack = new Stack<T>();
		for (T item : items) {
			myStack.push(item);
		}

	}
	
	public StackSupport(T[] items) {
		_tType = null;
		myStack = new Stack<T>();
		for (T item : items) {
			myStack.push(item);
		}

	}
	
	/**
	 * Copies bottom-first: after pushing 1, 2 and 3, the destination receives 1, 2, 3 starting at
	 * arrayIndex.
	 */
	public void copyTo(Object[] array, int arrayIndex) {
		Object arr[] = new Object[myStack.size()];
		myStack.copyInto(arr);
		System.arraycopy(arr, 0, array, arrayIndex, arr.length);
	}

	public Boolean contains(T item) {
		return (myStack.contains(item));
	}

	public void clear() {
		myStack.clear();
	}

	public void push(T item) {
		myStack.push(item);
	}

	/**
	 * On an empty stack, pop and peek throw EmptyStackException.
	 */
	public T pop() {
		return myStack.pop();
	}

	public T peek() {
		return myStack.peek();
	}

	public int getHashCode() {
		return myStack.hashCode();
	}

	@SuppressWarnings("rawtypes")
	public Class getType() {
		return myStack.getClass();
	}

	public boolean equals(Object obj) {
		if (obj instanceof StackSupport) {
			return myStack.equals(((StackSupport<?>) obj).myStack);
		}
		// A non-StackSupport argument is compared with the inner Stack directly, so a List holding
		// the same elements in the same order compares equal.
		return myStack.equals(obj);
	}

	public int hashCode() {
		return myStack.hashCode();
	}

	public String toString() {
		return myStack.toString();
	}

	public Object memberwiseClone() throws CloneNotSupportedException {
		return myStack.clone();
	}

	public T[] toArray() {
		List<T> list = new ArrayList<T>(myStack);
		// Without a stored type the result is an Object[]. The loop then reverses it, so pushes of
		// 1, 2, 3 give [3, 2, 1].
		T[] listInfos = (T[]) (_tType == null ? list.toArray() : list.toArray((T[]) java.lang.reflect.Array.newInstance(_tType, list.size())));
		for (int i = 0; i < listInfos.length / 2; i++) {
			T temp = listInfos[i];
			listInfos[i] = listInfos[listInfos.length - i - 1];
			listInfos[listInfos.length - i - 1] = temp;
		}

		return listInfos;
	}

	public T[] toArray(T[] t) throws Exception {
		T[] listInfos = myStack.toArray(t);
		for (int i = 0; i < listInfos.length / 2; i++) {
			T temp = listInfos[i];
			listInfos[i] = listInfos[listInfos.length - i - 1];
			listInfos[listInfos.length - i - 1] = temp;
		}
		return listInfos;
	}

	public T[] entrySet() {
		return this.toArray();
	}

	public int size() {
		return myStack.size();
	}

	public void trimExcess() {
		myStack.trimToSize();
	}

	@Override
	public Iterator<T> iterator() {
		return this.myStack.iterator();
	}

	@Override
	public void copyTo(Object array, int arrayIndex) throws Exception {
		Object arr[] = (Object[])array;
		this.copyTo(arr, arrayIndex);
	}

	@Override
	public int getCount() throws Exception {
		return myStack.size();
	}
	@Override
	public boolean getIsSynchronized() throws Exception {
		return false;
	}
	
}
