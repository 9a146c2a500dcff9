/*
 * Holds the number part of a percentage format, which getNumber creates on first access.
 */
package com.evdevex.docio;

/**
 * Specifies a percentage number format: a number part that is written followed by the percent
 * sign.
 */
class PercentageStyle extends DataStyle
{
	private NumberType m_number;

	/**
	 * Created on first read, so this getter never returns null.
	 */
	NumberType getNumber() throws Exception
	{
		if (m_number == null)
			m_number = new NumberType();
		return m_number;
	}
}
