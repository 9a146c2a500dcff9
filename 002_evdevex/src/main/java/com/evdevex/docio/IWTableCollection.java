package com.evdevex.docio;

/**
 * Represents a collection of tables.
 */
public interface IWTableCollection extends IEntityCollectionBase {

	// Index Properties

	/**
	 * Returns specific item from collection.
	 * 
	 * @param index
	 *            Item index.
	 */
	@Override
	WTable get(int index) throws Exception;

	/**
	 * Add the table to collection.
	 * 
	 * @param table
	 *            The table to add.
	 */
	int add(IWTable table) throws Exception;

	/**
	 * Get table's index in collection.
	 * 
	 * @param table
	 *            Table to get index.
	 */
	int indexOf(IWTable table) throws Exception;

	/**
	 * Verifies that collection contains specific table.
	 * 
	 * @param item
	 *            Table to verify.
	 */
	boolean contains(IWTable item) throws Exception;
}
