package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.DefaultSupport;

import java.util.Map;

/**
 * This class used to store KeyValue pair of dictionary
 * <p>
 * Implement {@link java.util.Map.Entry}
 * </p>
 *
 * @param <TKey>
 *            The type of Keys in the dictionary
 * @param <TVlue>
 *            The type of Values in the dictionary
 */

public class KeyValuePairSupport<TKey, TVlue> implements Map.Entry<TKey, TVlue> {

	private TKey _key;
	private TVlue _value;
	/**
	 * Set only by the constructors that take types. The other constructors leave both type fields
	 * null.
	 */
	private Class _tKeyType;
	private Class _tValueType;

	/**
	 * Constructor to Initialize class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 * @param key
	 *            An Java-Object value to get the key
	 * @param value
	 *            An Java-Object value to get the value
	 */
	public KeyValuePairSupport(Class tKeyType, Class tValueType, TKey key,
			TVlue value) {
		this._tKeyType = tKeyType;
		this._tValueType = tValueType;
		this._key = key;
		this._value = value;
	}

	/**
	 * Constructor to Initialize class parameter
	 * 
	 * @param key
	 *            An Java-Object value to get the key
	 * @param value
	 *            An Java-Object value to get the value
	 */
	public KeyValuePairSupport(TKey key, TVlue value) {
		this._key = key;
		this._value = value;
	}

	/**
	 * Constructor to Initialize class parameter
	 * 
	 * @param tKeyType
	 *            an Class type to set the key type of dictionary
	 * @param tValueType
	 *            an Class type to set the Value type of dictionary
	 */
	public KeyValuePairSupport(Class tKeyType, Class tValueType) {
		this._tKeyType = tKeyType;
		// Key and value start as the defaults that DefaultSupport gives for the given types.
		this._key = (TKey) getDefaultValue(tKeyType);
		this._tValueType = tValueType;
		this._value = (TVlue) getDefaultValue(tValueType);
	}

	/**
	 * Constructor to Initialize class parameter
	 */
	public KeyValuePairSupport() {

	}

	/**
	 * @see java.util.Map.Entry#getKey()
	 */
	@Override
	public TKey getKey() {

		return this._key;
	}

	/**
	 * @see java.util.Map.Entry#getValue()
	 */
	@Override
	public TVlue getValue() {

		return this._value;
	}

	/**
	 * @see java.util.Map.Entry#setValue()
	 */
	@Override
	public TVlue setValue(TVlue value) {
		// Returns the previous value, as Map.Entry.setValue requires. The pair belongs to no map,
		// so no map is updated.
		TVlue old = this._value;
		this._value = value;
		return old;
	}

	/**
	 * Method to Get default value of Parameter Type
	 *
	 * @param clazz
	 *            the type whose default value is wanted
	 * @return the default values of every Parameter type
	 */
	static Object getDefaultValue(Class clazz) {

		// Package-private, for the iterators' reset methods in this package.
		return DefaultSupport.getDefaultValue(clazz);
	}

}
