/*
 * Extends TypedSortedListEx and keeps the key and value class tokens passed to each constructor in
 * local fields. The getTKeyType and getTValueType overrides return those fields.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;

import java.util.Comparator;

class DocIOSortedList<TKey extends Comparable, TValue> extends TypedSortedListEx<TKey, TValue>
{
    private Class _tKeyType;
    private Class _tValueType;
	@Override
	public Class getTKeyType() {
		return _tKeyType;
	}

	@Override
	public Class getTValueType() {
		return _tValueType;
	}
	
	public DocIOSortedList(Class tKeyType, Class tValueType) throws Exception {
		// The fields are set only after super returns, so these overrides return null if called
		// during the superclass constructor.
		super(tKeyType, tValueType);
		_tValueType = tValueType;
		_tKeyType = tKeyType;
	}
	
	public DocIOSortedList(Class tKeyType, Class tValueType, Comparator<? super TKey> comparer) throws Exception {
		super(tKeyType, tValueType, comparer);
		_tValueType = tValueType;
		_tKeyType = tKeyType;
	}
	
	public DocIOSortedList(Class tKeyType, Class tValueType, int count) throws Exception {
		super(tKeyType, tValueType, count);
		_tValueType = tValueType;
		_tKeyType = tKeyType;
	}

	public DocIOSortedList(Class tKeyType, Class tValueType, IDictionarySupport<TKey, TValue> dictionary) throws Exception {
		super(tKeyType, tValueType, dictionary);
		_tValueType = tValueType;
		_tKeyType = tKeyType;
	}
}
