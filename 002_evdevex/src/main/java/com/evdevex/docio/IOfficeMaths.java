package com.evdevex.docio;

/**
 * Representing a OfficeMaths.
 */
public interface IOfficeMaths extends IMathCollectionBase {

	/**
	 * Positional access into the math list; both add overloads return the created math.
	 */
	public abstract IOfficeMath get(int index) throws Exception;

	/**
	 * Adds the specified math.
	 */
	public abstract IOfficeMath add(int index) throws Exception;

	/**
	 * Adds the specified math.
	 */
	public abstract IOfficeMath add() throws Exception;
}
