/*
 * getDefault builds an anonymous comparer. Its Class argument only fixes T and is not otherwise
 * read.
 */
package com.evdevex.javahelper.system.collections.generic;

import java.util.Comparator;

/**
 * Compares two T values; getDefault gives the natural order, with null before any value.
 */
public abstract class ComparerSupport<T> implements Comparator<T> {

    @Override
    public abstract int compare(T x, T y);

    /**
     * The natural order of Comparable values of the type; null sorts first.
     */
    public static <T> ComparerSupport<T> getDefault(Class<T> type) {
        return new ComparerSupport<T>() {
            @Override
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public int compare(T x, T y) {
                // Two nulls compare equal, so sorting [3, null, 1] gives [null, 1, 3].
                if (x == null)
                    return y == null ? 0 : -1;
                if (y == null)
                    return 1;
                // The cast is unchecked, so a T that is not Comparable throws ClassCastException
                // only when compare runs.
                return ((Comparable) x).compareTo(y);
            }
        };
    }
}
