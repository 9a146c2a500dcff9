package com.evdevex.javahelper.system.collections.generic;

import java.util.Iterator;
import java.util.List;

/**
 * This class holds the list of values in collection form
 *
 * @param <T>
 *            The type of elements in the list
 */

public class ListIterator<T> implements IEnumeratorSupport<T> {
	private List<T> _list = null;
	private Iterator<T> iterator = null;
	private T current;

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param collection
	 *            The list to iterate
	 */
	public ListIterator(List<T> collection) {
		this._list = collection;
		// current stays null until the first hasNext, so a next before it returns null.
		this.iterator = _list.iterator();
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// hasNext advances, and next only returns current.
		boolean hasData = this.iterator.hasNext();
		if (hasData) {
			this.current = this.iterator.next();
		}
		return hasData;
	}

	/**
	 * @see java.util.Iterator#next()
	 */
	@Override
	public T next() {
		return this.current;
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport#reset()
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void reset() {
		// Before the first element (or on a null one) there is no class to take a default from.
		this.current = current == null ? null : (T) KeyValuePairSupport.getDefaultValue(current
				.getClass());
		this.iterator = _list.iterator();
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport#close()
	 */
	@Override
	public void close() {

	}

}
