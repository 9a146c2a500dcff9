/*
 * Index access on top of the generic ICollectionSupport; like the rest of that contract, each
 * member declares throws Exception.
 */
package com.evdevex.javahelper.system.collections.generic;

/**
 * A collection of T whose elements are read and written by index.
 */
public interface IListSupport<T> extends ICollectionSupport<T> {

    T get(int index) throws Exception;

    void set(int index, T value) throws Exception;

    int indexOf(T item) throws Exception;

    void insert(int index, T item) throws Exception;

    void removeAt(int index) throws Exception;
}
