/*
 * Extends CommonType with one settable value, the minimum number of exponent digits, which the
 * setter also returns.
 */
package com.evdevex.docio;

class ScientificNumberType extends CommonType
{
	/**
	 Minimum digits used for exponent number.
	*/
	private int m_minExponenDigits;
	
	int getMinExponentDigits() throws Exception
	{
		return this.m_minExponenDigits;
	}
	
	int setMinExponentDigits(int value) throws Exception
	{
		this.m_minExponenDigits = value;
		return value;
	}
}
