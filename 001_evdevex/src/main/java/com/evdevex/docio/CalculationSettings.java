package com.evdevex.docio;

/**
 * Calculation options. Regular expressions stay off until setUseRegularExpressions(true) is
 * called.
 */
class CalculationSettings
{
	/** 
	 Indicates whether regular expressions are used.
	*/
	private boolean m_useRegularExpressions = false;

	/** 
	 Gets or sets a value indicating whether to use regular expressions.
	 Default is false.
	*/
	boolean getUseRegularExpressions() throws Exception
	{
		return m_useRegularExpressions;
	}
	boolean setUseRegularExpressions(boolean value) throws Exception
	{
		m_useRegularExpressions = value;
		return value;
	}
}
