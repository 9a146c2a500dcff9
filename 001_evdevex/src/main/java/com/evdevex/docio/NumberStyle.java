/*
 * Holds the number, fraction and scientific sub-types of a data style. Each getter creates its
 * part on first access, so the getters never return null. Setters store the given value unchanged,
 * including null, which the next get replaces with a fresh default. dispose releases the parts and
 * then calls the inherited dispose1.
 */
package com.evdevex.docio;

class NumberStyle extends DataStyle
{
	private NumberType m_number;
	private FractionType m_fraction;
	private ScientificNumberType m_scientificNumber;

	NumberType getNumber() throws Exception
	{
		if (m_number == null)
			m_number = new NumberType();
		return m_number;
	}

	NumberType setNumber(NumberType value) throws Exception
	{
		m_number = value;
		return value;
	}

	FractionType getFraction() throws Exception
	{
		if (m_fraction == null)
			m_fraction = new FractionType();
		return m_fraction;
	}

	FractionType setFraction(FractionType value) throws Exception
	{
		m_fraction = value;
		return value;
	}

	ScientificNumberType getScientificNumber() throws Exception
	{
		if (m_scientificNumber == null)
			m_scientificNumber = new ScientificNumberType();
		return m_scientificNumber;
	}

	ScientificNumberType setScientificNumber(ScientificNumberType value)
			throws Exception
	{
		m_scientificNumber = value;
		return value;
	}

	/**
	 * Tests bit propertyKey of flagname. With propertyKey 3 and flagname 10 (binary 1010), 10 & 8
	 * is 8, and shifting right by 3 gives 1, so the result is true. Keys 16 to 31 fall outside the
	 * 0xffff mask and give false.
	 */
	boolean hasKey(int propertyKey, int flagname) throws Exception
	{
		return (((flagname & ((int) java.lang.Math.pow(2, propertyKey) & 0xffff))) >> propertyKey) != 0
				? true
				: false;
	}

	/**
	 * Only m_number gets its own dispose call; the other two parts are just dropped.
	 */
	void dispose() throws Exception
	{
		if (m_number != null)
		{
			m_number.dispose();
		}
		if (m_fraction != null)
		{
			m_fraction = null;
		}
		if (m_scientificNumber != null)
		{
			m_scientificNumber = null;
		}
		dispose1();
	}

}
