package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Specifies currency-specific number formatting. 
*/
class CurrencyStyle extends DataStyle
{
	
	
	/** 
	 Gets the currency symbol.
	*/
	private CurrencySymbol m_currencySymbol;
	/**
	 * Created on first read, so this getter never returns null, even after
	 * setCurrencySymbol(null).
	 */
	CurrencySymbol getCurrencySymbol() throws Exception
	{
		if (m_currencySymbol == null)
		{
			m_currencySymbol = new CurrencySymbol();
		}
		return m_currencySymbol;
	}
	CurrencySymbol setCurrencySymbol(CurrencySymbol value) throws Exception
	{
		m_currencySymbol = value;
		return value;
	}
	
	/** 
	 Gets the layout style of numbers.
	*/
	private NumberType m_number;
	NumberType getNumber() throws Exception
	{
		if (m_number == null)
		{
			m_number = new NumberType();
		}
		return m_number;
	}
	NumberType setNumber(NumberType value) throws Exception
	{
		m_number = value;
		return value;
	}
	
	/** 
	 Gets or sets a value indicating whether the order of the currency symbol relative to the value is set automatically.
	*/
	private boolean m_automaticOrder;
	boolean getAutomaticOrder() throws Exception
	{
		return m_automaticOrder;
	}
	boolean setAutomaticOrder(boolean value) throws Exception
	{
		m_automaticOrder = value;
		return value;
	}
	

	/**
	 * Only the currency symbol and number format are compared; the automatic order is ignored.
	 * This side's fields are read directly, so a field never created here ends in an exception,
	 * which is caught and reported as not equal.
	 */
	public boolean equals(Object obj)
	{
		try
		{
			CurrencyStyle toCompare = ObjectSupport.instanceOf(obj, CurrencyStyle.class);
			
			if (toCompare == null)
				return false;
			
			boolean result = false;
			
			result = m_currencySymbol.equals(toCompare.getCurrencySymbol());
			
			if (!result)
				return result;
			
			result = m_number.equals(toCompare.getNumber());
			
			return result ? result : result;
		}
		catch (Exception e)
		{
			return false;
		}	
	}

	/**
	 * Only the number format is disposed. The currency symbol is just dropped.
	 */
	void dispose() throws Exception
	{
		if (m_number != null) {
			m_number.dispose();
		}
		if (m_currencySymbol != null) {
			m_currencySymbol = null;
		}
	}

}
