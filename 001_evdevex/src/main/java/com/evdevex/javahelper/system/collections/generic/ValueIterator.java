package com.evdevex.javahelper.system.collections.generic;

import java.util.Collection;
import java.util.Iterator;

/**
 * Advancing happens in hasNext(), and next() only returns the element it advanced to. Callers must
 * call hasNext() before every next(). Two next() calls in a row return the same element.
 */
public class ValueIterator<TValue> implements IEnumeratorSupport<TValue> {
    private Iterator<TValue> _iterator = null;
    private Collection<TValue> _collection = null;
    private TValue _current;

    public ValueIterator(Collection<TValue> collection) {
        _collection = collection;
        _iterator = _collection.iterator();
        // This preloads the first value with a separate iterator, so next() before any hasNext()
        // returns the first value. _iterator still starts at the beginning, so the first hasNext()
        // lands on that same value.
        if (!collection.isEmpty()) {
            _current = collection.iterator().next();
        }
    }

    /**
     * Advances to the next element, which next() then returns.
     *
     * Return Value
     * Type: System.Boolean
     * returns true if there was another element to advance to.
     *
     * @return Boolean value.
     */
    @Override
    public boolean hasNext() {
        boolean hasData = _iterator.hasNext();
        if (hasData) {
            _current = _iterator.next();
        }

        return hasData;
    }

    /**
     * Returns the current element, as advanced to by hasNext().
     *
     * @return TValue value.
     */
    @Override
    public TValue next() {
        return _current;
    }

    /**
     * Resets the current element to its default value and restarts the iteration.
     */
    @Override
    public void reset() {
        if (_current != null) {
            // The default is taken for the runtime class of the last element. A null current
            // element stays null.
            _current = (TValue) KeyValuePairSupport.getDefaultValue(_current.getClass());
        }
        _iterator = _collection.iterator();
    }

    /**
     * Nothing to release.
     */
    @Override
    public void close() {

    }

}
