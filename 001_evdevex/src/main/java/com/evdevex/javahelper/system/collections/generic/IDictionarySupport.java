package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.OutSupport;

import java.util.Map;

/**
 * Provides common features to all the dictionaries
 *
 * @param <TKey>
 *            The Type of Key in the Dictionary
 * @param <TValue>
 *            The Type of Values in the Dictionary
 */
public interface IDictionarySupport<TKey, TValue> extends ICollectionSupport<Map.Entry<TKey, TValue>>,
		Iterable<Map.Entry<TKey, TValue>> {

	/**
	 * Gets a collection containing the keys of the IDictionary.
	 *
	 * @return An ICollection containing the keys of the IDictionary.
	 * @throws Exception
	 */
	ICollectionSupport<TKey> getKeys() throws Exception;

	/**
	 * Gets a collection containing the values in the IDictionary.
	 *
	 * @return An ICollection containing the values in the IDictionary.
	 * @throws Exception
	 */
	ICollectionSupport<TValue> getValues() throws Exception;

	/**
	 * Gets the element with the specified key.
	 *
	 * @param key
	 *            The specification of the key
	 * @return An Specification of the value TValue value
	 * @throws Exception
	 */
	TValue get(TKey key) throws Exception;

	/**
	 * Sets the element with the specified key.
	 *
	 * @param key
	 *            The specification of the key
	 * @param value
	 *            TValue value to be set
	 * @throws Exception
	 */
	void set(TKey key, TValue value) throws Exception;

	/**
	 * Adds an element with the provided key and value to the Dictionary.
	 *
	 * @param key
	 * @param value
	 * @throws Exception
	 */
	void add(TKey key, TValue value) throws Exception;

	/**
	 * Determines whether the object contains an element with the specified
	 * key.
	 *
	 * @param key
	 *            Specifies the key
	 * @return if true - contains the key else false
	 * @throws Exception
	 */
	boolean containsKey(TKey key) throws Exception;

	/**
	 * Determines whether the object contains an element with the specified
	 * value.
	 *
	 * @param value
	 *            Specifies the value
	 * @return if true - contains the value else false
	 * @throws Exception
	 */
	boolean containsValue(TValue value) throws Exception;

	/**
	 * Removes the element with the specified key from the dictionary.
	 *
	 * @param key
	 *            Specifies the key
	 * @return True if the element is successfully removed; otherwise, false.
	 * @throws Exception
	 */
	boolean remove(TKey key) throws Exception;

	/**
	 * Gets the value associated with the specified key.
	 *
	 * @param key
	 *            Specifies the key
	 * @param value
	 *            Specifies the value
	 * @return true if the dictionary contains an element with the specified
	 *         key; otherwise, false.
	 * @throws Exception
	 */
	boolean tryGetValue(TKey key, OutSupport<TValue> value) throws Exception;

	/**
	 * Get the Type of the TKey
	 * 
	 * @return Class of TKey
	 */
	Class<?> getTKeyType();

	/**
	 * Get the Type of the TValue
	 * 
	 * @return Class of TValue
	 */
	Class<?> getTValueType();

}
