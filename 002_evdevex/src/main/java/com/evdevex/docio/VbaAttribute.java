/*
 * Holds one module attribute as a name, a value and a text flag that starts out true, and each
 * setter returns the value it stored. clone makes a field-by-field copy, which is independent
 * because the fields are two strings and a boolean; it returns null if copying fails.
 */
package com.evdevex.docio;

//	<summary>Represents VBA module attribute</summary>
class VbaAttribute implements Cloneable
{
	private String m_name;
	private String m_value;
	private boolean m_isText = true;

	String getName() throws Exception
	{
		return m_name;
	}
	String setName(String value) throws Exception
	{
		return m_name = value;
	}

	String getValue() throws Exception
	{
		return m_value;
	}
	String setValue(String value) throws Exception
	{
		return m_value = value;
	}

	boolean getIsText() throws Exception
	{
		return m_isText;
	}
	boolean setIsText(boolean value) throws Exception
	{
		return m_isText = value;
	}

	@Override
	protected VbaAttribute clone()
	{
		try
		{
			return (VbaAttribute)super.clone();
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
