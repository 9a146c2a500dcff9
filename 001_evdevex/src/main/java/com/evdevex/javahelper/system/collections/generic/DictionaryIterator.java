package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.IDictionaryEnumerator;

import java.util.Iterator;
import java.util.Map;

/**
 * This class holds the dictionary enumerator operations
 *
 * @param <TKey>
 *            The type of keys in the dictionary
 * @param <TValue>
 *            The type of values in the dictionary
 */

public class DictionaryIterator<TKey, TValue> implements
		IEnumeratorSupport<Map.Entry<TKey, TValue>>,
		IDictionaryEnumerator<Map.Entry<TKey, TValue>> {
	private Map<TKey, TValue> _dictionary = null;
	private Iterator<Map.Entry<TKey, TValue>> _iterator = null;
	private Map.Entry<TKey, TValue> _current;

	/**
	 * Constructor to initialize the class parameter
	 * 
	 * @param collection
	 *            An Java-Map value to get the collection
	 */
	public DictionaryIterator(Map<TKey, TValue> collection) {
		this._dictionary = collection;
		this._iterator = _dictionary.entrySet().iterator();
		if (!collection.isEmpty()) {
			// A separate iterator reads the first entry so that next works before any hasNext.
			// _iterator stays at the start, so the first hasNext yields that same entry again.
			this._current = _dictionary.entrySet().iterator().next();
		}
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// hasNext does the advancing: each true result moves _current to the following entry. next
		// only returns it, so each next must follow a hasNext that returned true, and repeated
		// next calls give the same entry.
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
	public Map.Entry<TKey, TValue> next() {
		return this._current;
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.IDictionaryEnumerator#getEntry()
	 */
	@Override
	public DictionaryEntrySupport getEntry() {
		return new DictionaryEntrySupport(this._current.getKey(),
				this._current.getValue());
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.IDictionaryEnumerator#getKey()
	 */
	@Override
	public Object getKey() {
		return this._current.getKey();
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.IDictionaryEnumerator#getValue()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getValue() {
		return this._current.getValue();
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.IDictionaryEnumerator#reset()
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void reset() {
		// Needs a current entry with non-null key and value, because their runtime classes choose
		// the defaults placed in the new pair.
		this._current = new KeyValuePairSupport(this._current.getKey()
				.getClass(), this._current.getValue().getClass());
		this._iterator = _dictionary.entrySet().iterator();
	}

	/**
	 * @see com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport#close()
	 */
	@Override
	public void close() {

	}

}
