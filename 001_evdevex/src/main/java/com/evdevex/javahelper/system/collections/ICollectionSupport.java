/*
 * copyTo takes its target as Object, so a caller may pass any array type, primitive arrays
 * included.
 */
package com.evdevex.javahelper.system.collections;

/**
 * A collection that can be counted, enumerated and copied into an array.
 */
public interface ICollectionSupport<T> extends Iterable<T> {

    int getCount() throws Exception;

    boolean getIsSynchronized() throws Exception;

    void copyTo(Object array, int index) throws Exception;
}
