/*
 * Data style that holds one boolean value, with a setter that returns the value it stores.
 */
package com.evdevex.docio;

class BooleanStyle extends DataStyle{

	private boolean m_boolean;

	/** Boolean value of this style.*/
	boolean getBoolean() throws Exception
	{
		return m_boolean;
	}
	boolean setBoolean(boolean value) throws Exception
	{
		m_boolean = value;
		return value;
	}
}
