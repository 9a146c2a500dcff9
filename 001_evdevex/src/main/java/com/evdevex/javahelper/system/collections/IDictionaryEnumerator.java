/*
 * The getters read the current entry. reset is the only member declared to throw checked
 * exceptions.
 */
package com.evdevex.javahelper.system.collections;

import java.util.Iterator;

/**
 * Enumerates a dictionary: hasNext moves to the next entry, which the getters then read.
 */
public interface IDictionaryEnumerator<T> extends Iterator<T> {

    DictionaryEntrySupport getEntry();

    Object getKey();

    Object getValue();

    void reset() throws Exception;
}
