/*
 * Counts and indexes any Iterable, walking it from the start when no faster path applies.
 */
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Counting and indexing over any Iterable.
 */
public class IEnumerableSupport {

    public static int count(Iterable<?> source) {
        // A Collection reports its size directly. Anything else is iterated, so an Iterable that
        // can be walked only once is used up by counting.
        if (source instanceof Collection)
            return ((Collection<?>) source).size();
        int count = 0;
        for (Iterator<?> it = source.iterator(); it.hasNext(); it.next())
            count++;
        return count;
    }

    /**
     * The element at the index in iteration order; an index outside the elements throws
     * ArgumentOutOfRangeException.
     */
    public static <T> T elementAt(Iterable<T> source, int index) {
        // A negative index goes straight to the throw. Index 3 over three elements ends the loop
        // unmatched and also throws. Each call walks from the first element.
        if (index >= 0) {
            int i = 0;
            for (T item : source) {
                if (i++ == index)
                    return item;
            }
        }
        throw new ArgumentOutOfRangeException("index");
    }
}
