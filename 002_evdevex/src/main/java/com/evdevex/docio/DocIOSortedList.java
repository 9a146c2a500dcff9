/*
 * Extends TypedSortedListEx and remembers the key and value Class objects handed to each
 * constructor, so callers can read them back through getTKeyType and getTValueType. Every
 * constructor forwards all its arguments unchanged to the matching superclass constructor before
 * storing the two types.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;

import java.util.Comparator;

class DocIOSortedList<TKey extends Comparable, TValue> extends TypedSortedListEx<TKey, TValue>
{
	/**
	 * Set once by each constructor and never reassigned in this class.
	 */
	private Class<?> _tValueType;

	private Class<?> _tKeyType;

	public DocIOSortedList(Class<?> tKeyType, Class<?> tValueType) throws Exception
	{
		super(tKeyType, tValueType);
		this._tValueType = tValueType;
		this._tKeyType = tKeyType;
	}

	public DocIOSortedList(Class<?> tKeyType, Class<?> tValueType, Comparator<? super TKey> comparer) throws Exception
	{
		super(tKeyType, tValueType, comparer);
		this._tValueType = tValueType;
		this._tKeyType = tKeyType;
	}

	public DocIOSortedList(Class<?> tKeyType, Class<?> tValueType, int count) throws Exception
	{
		super(tKeyType, tValueType, count);
		this._tValueType = tValueType;
		this._tKeyType = tKeyType;
	}

	public DocIOSortedList(Class<?> tKeyType, Class<?> tValueType, IDictionarySupport<TKey, TValue> dictionary) throws Exception
	{
		super(tKeyType, tValueType, dictionary);
		this._tValueType = tValueType;
		this._tKeyType = tKeyType;
	}

	public Class<?> getTKeyType()
	{
		return this._tKeyType;
	}

	public Class<?> getTValueType()
	{
		return this._tValueType;
	}
}
