package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 Represents a fraction of the Mathematical function.
*/
class OfficeMathFraction extends OfficeMathFunctionBase implements IOfficeMathFraction, Cloneable
{
	/**
	 Specifies the type of the fraction.
	*/
	final static short TypeKey = 29;


	/**
	 Gets the type of the fraction.
	*/
	public MathFractionType getFractionType() throws Exception
	{
		// TypeKey reads NormalFractionBar until a type is stored.
		return MathFractionType.valueOf(getPropertyValue(TypeKey));
	}
	/**
	 Sets the type of the fraction.
	*/
	public MathFractionType setFractionType(MathFractionType value) throws Exception
	{
		setPropertyValue(TypeKey, value);
		return value;
	}

	private OfficeMath m_denominator;
	/**
	 Gets the denominator of the fraction.
	*/
	public IOfficeMath getDenominator() throws Exception
	{
		return m_denominator;
	}

	private OfficeMath m_numerator;
	/**
	 Gets the numerator of the fraction.
	*/
	public IOfficeMath getNumerator() throws Exception
	{
		return m_numerator;
	}

	/**
	 Represents HashTable for represents about Fraction.
	*/
	private DictionarySupport<Integer, Object> m_propertiesHash;
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	Object get(int key) throws Exception
	{
		Object value;

		if (getPropertiesHash().containsKey(key))
			value = getPropertiesHash().get(key);
		else
			value = getDefValue(key);
		return value;
	}

	void set(int key, Object value) throws Exception
	{
		getPropertiesHash().set(key, value);
	}

	IOfficeRunFormat m_controlProperties;
	/**
	 Gets the Fraction control property.
	*/
	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// Created on first read from a clone of the enclosing paragraph's default math format,
		// then kept.
		if (m_controlProperties == null)
		{
			m_controlProperties = getDefaultControlProperties();
		}
		return m_controlProperties;
	}
	/**
	 Sets the Fraction control property.
	*/
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		m_controlProperties = value;
		return value;
	}
	//Creates instance of the class.
	OfficeMathFraction(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		this.m_type = MathFunctionType.Fraction;


		// Numerator and denominator exist from construction and are owned by this fraction.
		this.m_denominator = new OfficeMath(this);
		this.m_numerator = new OfficeMath(this);
	}

	void close() throws Exception
	{
		if (this.m_propertiesHash != null)
		{
			this.m_propertiesHash.clear();
			this.m_propertiesHash = null;
		}

		if (this.m_denominator != null)
		{
			this.m_denominator.close();
		}

		if (this.m_numerator != null)
		{
			this.m_numerator.close();
		}

		if (this.m_controlProperties != null)
		{
			this.m_controlProperties.dispose();
			this.m_controlProperties = null;
		}

		super.close();
	}

	/**
	 Gets the value of a property.
	*/
	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	/**
	 Sets the property value.
	*/
	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);

	}

	//Gets property default value.
	private Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
			case TypeKey:
				return MathFractionType.NormalFractionBar;

			default:
				return (new ArgumentException("key has invalid value"));
		}
	}

	/**
	 * True only for an explicitly stored type; the default counts as absent.
	 */
	boolean hasValue(int propertyKey) throws Exception
	{
		if (hasKey(propertyKey) == true)
		{
			return true;
		}
		return false;
	}

	/**
	 Check whether the hash table contains the key
	*/
	boolean hasKey(int key) throws Exception
	{

		if (getPropertiesHash() == null)
			return false;
		else
			return getPropertiesHash().containsKey(key);
	}

	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		OfficeMathFraction mathFraction = (OfficeMathFraction)super.clone();

		mathFraction.setOwner(owner);

		// The copy gets its own property table; a stored fraction type is carried over.
		mathFraction.m_propertiesHash = null;
		if (this.m_propertiesHash != null && this.m_propertiesHash.containsKey((int)TypeKey))
		{
			mathFraction.set(TypeKey, this.m_propertiesHash.get((int)TypeKey));
		}

		// The copy gets its own control properties clone. A null stays null and is filled on first
		// read.
		if (mathFraction.m_controlProperties != null)
		{
			mathFraction.m_controlProperties = this.m_controlProperties.clone();
		}


		// Children are cloned with the copy as owner, so their owner chain leads to the copy
		// rather than the source.
		mathFraction.m_denominator = this.m_denominator.cloneImpl(mathFraction);
		mathFraction.m_numerator = this.m_numerator.cloneImpl(mathFraction);

		return mathFraction;
	}
}
