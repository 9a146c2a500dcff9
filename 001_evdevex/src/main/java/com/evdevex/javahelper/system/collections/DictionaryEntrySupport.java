/*
 * Pairs a key with a value. Only the value can change after construction, and the no-argument form
 * leaves both null.
 */
package com.evdevex.javahelper.system.collections;

/**
 * A key and its value.
 */
public class DictionaryEntrySupport {
    private Object key;
    private Object value;

    public DictionaryEntrySupport() {
    }

    public DictionaryEntrySupport(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
