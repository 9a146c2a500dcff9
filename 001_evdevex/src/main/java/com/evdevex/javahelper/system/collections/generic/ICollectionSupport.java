/*
 * The mutable collection contract that IListSupport extends with index access. Every member except
 * iteration declares throws Exception, so callers must handle checked exceptions.
 */
package com.evdevex.javahelper.system.collections.generic;

/**
 * A collection of T that can be counted, added to, cleared, searched and copied into an array.
 */
public interface ICollectionSupport<T> extends Iterable<T> {

    int getCount() throws Exception;

    boolean getIsReadOnly() throws Exception;

    void add(T item) throws Exception;

    void clear() throws Exception;

    boolean contains(T item) throws Exception;

    void copyTo(T[] array, int arrayIndex) throws Exception;
}
