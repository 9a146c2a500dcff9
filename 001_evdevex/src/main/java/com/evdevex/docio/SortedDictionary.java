/*
 * A sorted key/value map that keeps the key and value classes given at construction, passes them
 * to TypedSortedListEx, and reports them through the type accessors.
 */
package com.evdevex.docio;

public class SortedDictionary<TKey extends Comparable,TValue> extends TypedSortedListEx<TKey, TValue> {

    private Class _tKeyType;
    private Class _tValueType;

    public SortedDictionary(Class tKeyType, Class tValueType) throws Exception {
        super(tKeyType, tValueType);
        _tKeyType = tKeyType;
        _tValueType = tValueType;
    }

    @Override
    public Class getTKeyType() {
        return _tKeyType;
    }

    @Override
    public Class getTValueType() {
        return _tValueType;
    }
}
