package com.evdevex.javahelper.system.collections.generic;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class holds the key collection of dictionary
 *
 * @param <TKey>
 *            The type of keys in the dictionary
 */

public class KeyIterator<TKey> implements IEnumeratorSupport<TKey> {
	private Iterator<TKey> _iterator = null;
	private Collection<TKey> _collection = null;
	private TKey _current;

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param collection
	 *            The collection of keys
	 */
	public KeyIterator(Collection<TKey> collection) {
		this._collection = collection;
		this._iterator = _collection.iterator();
		if (!collection.isEmpty()) {
			// A separate iterator reads the first key so that next works before any hasNext. The
			// first hasNext returns that same key again.
			_current = collection.iterator().next();
		}
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// Advancing happens here, not in next, so next must follow a hasNext that returned true.
		boolean hasData = this._iterator.hasNext();
		if (hasData) {
			this._current = this._iterator.next();
		}
		return hasData;
	}

	/**
	 * @see java.util.Iterator#next()
	 */
	@Override
	public TKey next() {
		return this._current;
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport#reset()
	 */
	@Override
	public void reset() {
		// A non-null current key's runtime class picks the default; otherwise it stays null.
		_current = _current == null ? null : (TKey) KeyValuePairSupport.getDefaultValue(_current
				.getClass());
		this._iterator = _collection.iterator();

	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport#close()
	 */
	@Override
	public void close() {

	}
}
