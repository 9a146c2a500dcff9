/*
 * Stores three number-format settings: decimal places, digit grouping and minimum integer digits.
 * Each setter stores and returns its value and raises its own bit in nFormatFlags, so a property
 * that was set explicitly can be told apart from an untouched default.
 */
package com.evdevex.docio;

class CommonType 
{	
	int getDecimalPlaces() throws Exception
	{	
		return m_decimalPlaces;
	}
	
	int setDecimalPlaces(int value) throws Exception
	{	
		// The mask clears bit 0 and the OR sets it, leaving the other bits alone; flags 0b110
		// become 0b111, and a repeated call changes nothing.
		nFormatFlags = (byte)(nFormatFlags & 0xfe | 1);
		m_decimalPlaces = value;
		return value;
	}
	private int m_decimalPlaces;
	
	boolean getGrouping() throws Exception
	{	
		return m_grouping;
	}
	
	boolean setGrouping(boolean value) throws Exception
	{	
		nFormatFlags = (byte)(nFormatFlags & 0xfd | 2);
		m_grouping = value;
		return value;
	}
	private boolean m_grouping;
	
	int getMinIntegerDigits() throws Exception
	{	
		return m_minIntegerDigits;
	}
	
	int setMinIntegerDigits(int value) throws Exception
	{	
		nFormatFlags = (byte)(nFormatFlags & 0xfb | 4);
		m_minIntegerDigits = value;
		return value;
	}
	private int m_minIntegerDigits;
	
	// Bits marking which properties have been set, indexed by the Key constants
	byte nFormatFlags;
	static final byte DecimalPlacesKey = 0x00000000;
	static final byte GroupingKey = 0x00000001;
	static final byte MinIntegerDigitsKey = 0x00000002;
}
