/*
 * An Iterator with reset and close. It does not extend AutoCloseable, so try-with-resources cannot
 * close it.
 */
package com.evdevex.javahelper.system.collections.generic;

import java.util.Iterator;

/**
 * Enumerates a collection: hasNext moves to the next element, which next then returns; reset goes
 * back before the first element.
 */
public interface IEnumeratorSupport<T> extends Iterator<T> {

    void reset() throws Exception;

    void close() throws Exception;
}
