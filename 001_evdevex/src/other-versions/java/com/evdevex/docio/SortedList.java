/*
 * A sorted list built on CompoundTypedSortedListEx. Its constructors forward the key and value
 * classes, plus an optional comparator, count or source dictionary, and keep the two classes for
 * the type accessors.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;

import java.util.Comparator;

class SortedList<TKey extends Comparable, TValue> extends  
        CompoundTypedSortedListEx<TKey, TValue>
{
    private Class _tKeyType;
    private Class _tValueType;
    public SortedList(Class tKeyType, Class tValueType) throws Exception {
        super(tKeyType, tValueType);
        _tValueType = tValueType;
        _tKeyType = tKeyType;
    }

    public SortedList(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer) throws Exception{
        super(tKeyType, tValueType,comparer);
        _tValueType = tValueType;
        _tKeyType = tKeyType;
    }

    public SortedList(Class tKeyType, Class tValueType, int count) throws Exception{
        super(tKeyType, tValueType,count);
        _tValueType = tValueType;
        _tKeyType = tKeyType;
    }

    public SortedList(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> dictionary) throws Exception{
        super(tKeyType, tValueType,dictionary );
        _tValueType = tValueType;
        _tKeyType = tKeyType;
    }

    /**
     * Returns the class stored at construction, because generic type arguments are erased and
     * cannot be read at run time.
     */
    @Override
    public Class getTKeyType() {
        return _tKeyType;
    }

    @Override
    public Class getTValueType() {
        return _tValueType;
    }
}
