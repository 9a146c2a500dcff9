/*
 * Holds the currency symbol text and counts two instances as equal when their text matches.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Defines the currency symbol formatting to be displayed. 
*/
class CurrencySymbol extends LanguageStyle
{
	
	
	private String m_data;
	String getData() throws Exception
	{
		return m_data;
	}
	String setData(String value) throws Exception
	{
		m_data = value;
		return value;
	}
	
	
	public boolean equals(Object obj)
	{
		try
		{
			CurrencySymbol toCompare = ObjectSupport.instanceOf(obj, CurrencySymbol.class);
			// A null m_data, or any exception from the cast or comparison, is caught below and
			// yields false.
			return m_data.equals(toCompare.getData());
		}
		catch (Exception e)
		{
			return false;
		}
	}

}
