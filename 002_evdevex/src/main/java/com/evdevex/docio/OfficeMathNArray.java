package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Represents a math n-ary equation object.
*/
class OfficeMathNArray extends OfficeMathFunctionBase implements IOfficeMathNArray, Cloneable
{
	static final short NAryCharKey = 41;

	static final short HasGrowKey = 42;

	static final short HideSubscriptKey = 43;

	static final short HideSuperscriptKey = 44;

	static final short SubSupLimitKey = 45;

	private OfficeMath m_equation;

	private OfficeMath m_subscript;

	private OfficeMath m_superscript;

	private DictionarySupport<Integer, Object> m_propertiesHash;

	IOfficeRunFormat m_controlProperties;

	/** 
	 Gets the n-ary character.
	*/
	public String getNArrayCharacter() throws Exception
	{
		// An unset key falls back to getDefValue, so the character reads as the default until a
		// value is stored.
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(NAryCharKey), "String");
	}

	/** 
	 Sets the n-ary character.
	*/
	public String setNArrayCharacter(String value) throws Exception
	{
		setPropertyValue(NAryCharKey, value);
		return value;
	}

	/** 
	 Takes true if the n-ary character grows in size to match the height of the content.
	*/
	public boolean getHasGrow() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(HasGrowKey), "boolean");
	}

	/** 
	 Takes true if the n-ary character grows in size to match the height of the content.
	*/
	public boolean setHasGrow(boolean value) throws Exception
	{
		setPropertyValue(HasGrowKey, value);;
		return value;
	}

	/** 
	 Takes true if the lower limit placeholder is hidden.
	*/
	public boolean getHideLowerLimit() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(HideSubscriptKey), "boolean");
	}

	/** 
	 Takes true if the lower limit placeholder is hidden.
	*/
	public boolean setHideLowerLimit(boolean value) throws Exception
	{
		setPropertyValue(HideSubscriptKey, value);;
		return value;
	}

	/** 
	 Takes true if the upper limit placeholder is hidden.
	*/
	public boolean getHideUpperLimit() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(HideSuperscriptKey), "boolean");
	}

	/** 
	 Takes true if the upper limit placeholder is hidden.
	*/
	public boolean setHideUpperLimit(boolean value) throws Exception
	{
		setPropertyValue(HideSuperscriptKey, value);;
		return value;
	}

	/** 
	 Takes True if the subscript and superscript are located to the right of the operator instead of above and below.
	*/
	public boolean getSubSuperscriptLimit() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(SubSupLimitKey), "boolean");
	}

	/** 
	 Takes True if the subscript and superscript are located to the right of the operator instead of above and below.
	*/
	public boolean setSubSuperscriptLimit(boolean value) throws Exception
	{
		setPropertyValue(SubSupLimitKey, value);;
		return value;
	}

	/** 
	 Gets the equation argument of this math equation object.
	*/
	public IOfficeMath getEquation() throws Exception
	{
		return m_equation;
	}

	/** 
	 Gets the subscript of this math n-ary object.
	*/
	public IOfficeMath getSubscript() throws Exception
	{
		return m_subscript;
	}

	/** 
	 Gets the superscript of this math n-ary object.
	*/
	public IOfficeMath getSuperscript() throws Exception
	{
		return m_superscript;
	}

	/**
	 * The dictionary is created on first use, so any lookup allocates it.
	 */
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	/**
	 * A stored value wins even if it equals the default. Only absent keys fall back to
	 * getDefValue.
	 */
	Object get(int key) throws Exception
	{
		Object value;
		if (getPropertiesHash().containsKey(key))
			value = getPropertiesHash().get(key);
		else
			value = getDefValue(key);
		return value;
	}

	/**
	 * The value is stored as given, and the typed getters convert it back with ObjectToPrimitive.
	 */
	void set(int key, Object value) throws Exception
	{
		((DictionarySupport)getPropertiesHash()).set(key,value);
	}

	/** 
	 Gets the formatting properties of a control character within math equation object.
	*/
	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// Default formatting is created on the first read and kept, so later reads return the same
		// object.
		if (m_controlProperties == null)
			m_controlProperties = getDefaultControlProperties();
		return m_controlProperties;
	}

	/** 
	 Sets the formatting properties of a control character within math equation object.
	*/
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		m_controlProperties = value;
		return value;
	}

	/** 
	 Initializes a new instance of the OfficeMathNArray class.
	*/
	OfficeMathNArray(IOfficeMathEntity owner) throws Exception
	{
		super(owner);

		m_type = MathFunctionType.NArray;
		// All three arguments exist from construction and are owned by this object, so their
		// getters return non-null even for an empty n-ary.
		m_equation = new OfficeMath(this);
		m_subscript = new OfficeMath(this);
		m_superscript = new OfficeMath(this);
	}

	void close() throws Exception
	{
		// Stored properties are dropped, the three arguments are closed and the control formatting
		// is disposed. The base class is closed last.
		if (m_propertiesHash != null)
		{
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if (m_equation != null)
			m_equation.close();
		if (m_subscript != null)
			m_subscript.close();
		if (m_superscript != null)
			m_superscript.close();
		if (m_controlProperties != null)
		{
			m_controlProperties.dispose();
			m_controlProperties = null;
		}
		super.close();;
	}

	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}

	private Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
		case NAryCharKey:
			//U+222B - integral sign
			char val = ConvertSupport.toChar(8747);
			return ConvertSupport.toString(Character.valueOf(val));
		case HasGrowKey:
			return false;
		case HideSubscriptKey:
			return false;
		case HideSuperscriptKey:
			return false;
		case SubSupLimitKey:
			// The default for key 45 depends on key 41. It is true while the character equals the
			// integral sign and false for any other stored character, so changing the character
			// can flip this default.
			char value = ConvertSupport.toChar(8747);
			//U+222B - integral sign
			if (getNArrayCharacter().equals(ConvertSupport.toString(Character.valueOf(value))))
				return true;
			else
				return false;
		default :
			return new ArgumentException("key has invalid value");
		}
	}

	boolean hasValue(int propertyKey) throws Exception
	{
		// True only when a value has been stored explicitly, even one matching the default.
		if (hasKey(propertyKey))
			return true;
		else
			return false;
	}

	boolean hasKey(int key) throws Exception
	{
		if (getPropertiesHash() == null)
			return false;
		return getPropertiesHash().containsKey(key);
	}

	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		// super.clone() copies references. The stored properties, the control formatting and the
		// three arguments are therefore replaced with copies owned by the new object. Formatting
		// that is still null stays null and is created on first read.
		OfficeMathNArray mathNAry = (OfficeMathNArray)super.clone();
		mathNAry.setOwner(owner);
		mathNAry.m_propertiesHash = null;
		if (m_propertiesHash != null)
		{
			for (int key = NAryCharKey; key <= SubSupLimitKey; key++)
				if (m_propertiesHash.containsKey(key))
					mathNAry.set(key, m_propertiesHash.get(key));
		}
		if (mathNAry.m_controlProperties != null)
			mathNAry.m_controlProperties = m_controlProperties.clone();
		mathNAry.m_equation = m_equation.cloneImpl(mathNAry);
		mathNAry.m_subscript = m_subscript.cloneImpl(mathNAry);
		mathNAry.m_superscript = m_superscript.cloneImpl(mathNAry);

		return mathNAry;
	}

}
