package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 	Represents equation array of the mathematical function.
*/
class OfficeMathEquationArray extends OfficeMathFunctionBase implements IOfficeMathEquationArray, Cloneable
{
	/*
	  Specifies the alignment that is applied to the equation array.
	*/
	final static short AlignKey = 24;

	/*
	  Represents that the equations in the equation array will be given a common width between each other.
	*/
	final static short MaxDistKey = 25;

	/*
	  Represents that the equations in the equation array will be give a common height between each other.
	*/
	final static short ObjDistKey = 26;

	/*
	  Specifies the spacing (in points) between each row of equations in the equation array.
	*/
	final static short RowSpacingKey = 27;

	/*
	  Specifies the spacing (in points) rule between each row of equations in the equation array.
	*/
	final static short RowSpacingRuleKey = 28;

	/**
	 Gets an equation in an equation array.
	*/
	public IOfficeMaths getEquation() throws Exception
	{
		return m_equation;
	}

	/**
	 Gets vertical alignment applied to the equation array.
	*/
	public MathVerticalAlignment getVerticalAlignment() throws Exception
	{
		return MathVerticalAlignment.valueOf(getPropertyValue(AlignKey));
	}
	/**
	 Sets vertical alignment applied to the equation array.
	*/
	public MathVerticalAlignment setVerticalAlignment(MathVerticalAlignment value) throws Exception
	{
		setPropertyValue(AlignKey, value);
		return value;
	}

	/**
	 Gets a value indicating whether the equations in the equation array will be given a common width between each other.
	*/
	public boolean getExpandEquationContainer() throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(MaxDistKey), "boolean");
	}
	/**
	 Sets a value indicating whether the equations in the equation array will be given a common width between each other.
	*/
	public boolean setExpandEquationContainer(boolean value) throws Exception
	{
		setPropertyValue(MaxDistKey, value);
		return value;
	}

	/**
	 Gets a value indicating whether the equations in the equation array will be give a common height between each other.
	*/
	public boolean getExpandEquationContent() throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ObjDistKey), "boolean");
	}
	/**
	 Sets a value indicating whether the equations in the equation array will be give a common height between each other.
	*/
	public boolean setExpandEquationContent(boolean value) throws Exception
	{
		setPropertyValue(ObjDistKey, value);
		return value;
	}

	/**
	 Gets the spacing (In points) between each row of equations in the equation array.
	*/
	public float getRowSpacing() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(RowSpacingKey), "float");
	}
	/**
	 Sets the spacing (In points) between each row of equations in the equation array.
	*/
	public float setRowSpacing(float value) throws Exception
	{
		// The range is checked against the rule in effect at the time of the call. Exactly allows
		// 0 to 1584 pt, Multiple allows 0 to 132 li, and any other rule accepts any value.
		// Changing the rule later does not recheck the stored spacing.
		if (this.getRowSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue() && (value < 0 || value > 1584))
		{
			throw new ArgumentException("RowSpacing must be between 0 pt and 1584 pt for Exactly spacing rule.");
		}
		if (this.getRowSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue() && (value < 0 || value > 132))
		{
			throw new ArgumentException("RowSpacing must be between 0 li and 132 li for Multiple spacing rule.");
		}
		setPropertyValue(RowSpacingKey, value);
		return value;
	}

	/**
	 Gets the spacing rule between each row of equations in the equation array.
	*/
	public SpacingRule getRowSpacingRule() throws Exception
	{
		return SpacingRule.valueOf(getPropertyValue(RowSpacingRuleKey));
	}
	/**
	 Sets the spacing rule between each row of equations in the equation array.
	*/
	public SpacingRule setRowSpacingRule(SpacingRule value) throws Exception
	{
		setPropertyValue(RowSpacingRuleKey, value);
		return value;
	}

	/**
	 Gets character formatting properties that control the information like size of the brackets and any other related properties can be applied across the brackets.
	*/
	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// Created on first read from the enclosing paragraph's default format and then kept, so
		// later changes to that default do not reach this array.
		if (m_controlProperties == null)
		{
			m_controlProperties =  getDefaultControlProperties();
		}
		return m_controlProperties;
	}
	/**
	 Sets character formatting properties that control the information like size of the brackets and any other related properties can be applied across the brackets.
	*/
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		m_controlProperties = value;
		return value;
	}

	//Creates instance of the class.
	OfficeMathEquationArray(IOfficeMathEntity owner) throws Exception 
	{
		super(owner);

		// The base constructor sets the type to valueOf(0); it is overwritten here after super
		// returns.
		this.m_type = MathFunctionType.EquationArray;

		// The equation is an OfficeMaths collection owned by this array, unlike the single
		// OfficeMath children of the other functions.
		this.m_equation = new OfficeMaths(this);
		this.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
	}

	//Gets the value of a property.
	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	//Sets the property value.
	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}

	//Gets property default value.
	private Object getDefValue(int key) throws Exception 
	{
		// Defaults are returned, not stored, so hasValue stays false for a key that was read but
		// never set.
		switch (key) 
		{
			case AlignKey:
				return MathVerticalAlignment.valueOf(0);
			case MaxDistKey:
				return false;
			case ObjDistKey:
				return false;
			case RowSpacingKey:
				// Boxed as a Float to match what setRowSpacing stores, so getRowSpacing converts
				// the same type either way.
				return (float)0;
			case RowSpacingRuleKey:
				return SpacingRule.valueOf(0);
			default:
				return (new ArgumentException("key has invalid value"));
		}
	}
	//Gets the value of the property.
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}
	/*
	Gets the value of a property.
	 param key
	*/
	Object get(int key) throws Exception 
	{
		Object value;

		// A stored value wins even if it equals the default. Otherwise the default is rebuilt on
		// every call.
		if (getPropertiesHash().containsKey(key))
			value = getPropertiesHash().get(key);
		else
			value = getDefValue(key);
		return value;
	}

	//Sets the value of a property.
	void set(int key, Object value) throws Exception 
	{
		getPropertiesHash().set(key, value);
	}

	/**
	 * True only for values stored through set; a key answered by getDefValue counts as absent.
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
	 param key
	*/
	boolean hasKey(int key) throws Exception 
	{

		if (getPropertiesHash() == null)
			return false;
		else
			return getPropertiesHash().containsKey(key);
	}

	//Clones the object.
	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		OfficeMathEquationArray mathEqArray = (OfficeMathEquationArray)super.clone();

		mathEqArray.setOwner(owner);

		// The copy gets its own property table holding the values stored on the source.
		mathEqArray.m_propertiesHash = null;
		for (int key = AlignKey; key <= RowSpacingRuleKey; key++)
		{
			if (this.hasKey(key))
			{
				mathEqArray.set(key, this.get(key));
			}
		}

		// The copy gets its own clone of the control properties, so formatting changes on one do
		// not affect the other. A null stays null and is filled on first read.
		if (mathEqArray.m_controlProperties != null)
		{
			mathEqArray.m_controlProperties = this.m_controlProperties.clone();
		}

		// A fresh collection owned by the copy receives clones of the source's items, so the
		// copied equations lead back to the copy as owner.
		mathEqArray.m_equation = new OfficeMaths(mathEqArray);
		this.m_equation.cloneItemsTo(mathEqArray.m_equation);

		return mathEqArray;
	}


		//Closes the equation array grouping.
	void close() throws Exception
	{

		// Each part is released before super.close, and fields are nulled so a later close skips
		// them.
		if (this.m_propertiesHash != null)
		{
			this.m_propertiesHash.clear();
			this.m_propertiesHash = null;
		}

		if (this.m_equation != null)
		{
			this.m_equation.close();
			this.m_equation = null;
		}

		if (this.m_controlProperties != null)
		{
			this.m_controlProperties.dispose();
			this.m_controlProperties = null;
		}

		super.close();

	}

	private DictionarySupport<Integer, Object> m_propertiesHash;
	/**
	 Represents the equation in the equation array.
	*/
	OfficeMaths  m_equation;
	/**
	 Represents character formatting properties that control the information like size of the brackets and any other related properties can be applied across the brackets.
	*/
	IOfficeRunFormat m_controlProperties;

}
