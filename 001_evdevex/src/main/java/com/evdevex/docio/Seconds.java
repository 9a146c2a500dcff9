package com.evdevex.docio;

class Seconds extends TimeBase
{
	/**
	 The number of decimal places for seconds.
	*/
	private int m_decimalPlaces;
	
	int getDecimalPlaces() throws Exception
	{
		return this.m_decimalPlaces;
	}
	
	/**
	 * There is no range check, so any int, negative included, is stored.
	 */
	int setDecimalPlaces(int value) throws Exception
	{
		this.m_decimalPlaces = value;
		return value;
	}
}
