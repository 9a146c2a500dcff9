/*
 * Number-format settings built on the shared common type, adding a decimal replacement, a display
 * factor and embedded text; the embedded text starts as a fresh instance. equals compares only
 * decimal places, minimum integer digits and grouping from the base type. The three fields
 * declared here play no part in it, and any exception during the comparison gives false.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.BooleanSupport;
import com.evdevex.javahelper.system.ObjectSupport;

class NumberType extends CommonType
{
	private String m_decimalReplacement;

	String getDecimalReplacement() throws Exception
	{
		return m_decimalReplacement;
	}

	String setDecimalReplacement(String value) throws Exception
	{
		m_decimalReplacement = value;
		return value;
	}

	private String m_displayFactor;

	String getDisplayFactor() throws Exception
	{
		return m_displayFactor;
	}

	String setDisplayFactor(String value) throws Exception
	{
		m_displayFactor = value;
		return value;
	}

	private EmbeddedTextType m_embeddedText = new EmbeddedTextType();

	EmbeddedTextType getEmbeddedText() throws Exception
	{
		return m_embeddedText;
	}

	EmbeddedTextType setEmbeddedText(EmbeddedTextType value) throws Exception
	{
		m_embeddedText = value;
		return value;
	}

	NumberType() throws Exception
	{
	}

	@Override
	public boolean equals(Object obj)
	{
		NumberType toCompare;
		try
		{
			toCompare = ObjectSupport.instanceOf(obj,
					NumberType.class);
			// A null from the helper means obj is not usable as a NumberType, so the objects
			// compare unequal.
			if (toCompare == null)
				return false;
			boolean result = false;

			// Each test returns at the first mismatch, so later getters are not called.
			result = new Integer(getDecimalPlaces())
					.equals(toCompare.getDecimalPlaces());

			if (result == false)
				return result;
			result = new Integer(getMinIntegerDigits())
					.equals(toCompare.getMinIntegerDigits());

			if (result == false)
				return result;
			result = BooleanSupport.equals(getGrouping(),
					toCompare.getGrouping());

			if (result == false)
				return result;
		}

		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Drops the embedded text, so getEmbeddedText returns null afterwards until a new value is
	 * set.
	 */
	void dispose() throws Exception
	{
		if (m_embeddedText != null)
			m_embeddedText = null;
	}

}
