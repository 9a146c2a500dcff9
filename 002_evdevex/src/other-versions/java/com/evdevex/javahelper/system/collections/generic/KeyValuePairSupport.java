/*
 * Pairs a key with a replaceable value as a Map.Entry. The key is fixed once constructed, while
 * setValue swaps the value and returns the old one. The constructor that takes only class tokens
 * fills both fields with DefaultSupport zero values.
 */
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.DefaultSupport;

import java.util.Map;

public class KeyValuePairSupport<TKey, TVlue> implements Map.Entry<TKey, TVlue> {

    private TKey _key;

    private TVlue _value;

    private Class<?> _tKeyType;

    private Class<?> _tValueType;

    public  KeyValuePairSupport(Class<?> tKeyType,
                                Class<?> tValueType, TKey key, TVlue value) {
        _tKeyType = tKeyType;
        _tValueType = tValueType;
        _key = key;
        _value = value;
    }
    
    public  KeyValuePairSupport(TKey key, TVlue value) {
        _key = key;
        _value = value;
    }

    public KeyValuePairSupport(Class<?> tKeyType,
                               Class<?> tValueType){
        _tKeyType = tKeyType;
        // For example Integer.class and String.class give a key of 0 and a null value; the casts
        // are unchecked, so the tokens must match the type parameters.
        _key = (TKey) getDefaultValue(tKeyType);
        _tValueType = tValueType;
        _value = (TVlue) getDefaultValue(tValueType);
    }

    /**
     * Package-private; leaves key, value and both type tokens null.
     */
    KeyValuePairSupport(){}

    public TKey getKey() {
        return _key;
    }

    public TVlue getValue() {
        return _value;
    }

    /**
     * Returns the previous value, as the Map.Entry contract asks.
     */
    public TVlue setValue(TVlue value) {
        TVlue old = _value;
        _value = value;
        return old;
    }

    static Object getDefaultValue(Class<?> clazz) {
        return DefaultSupport.getDefaultValue(clazz);
    }
}
