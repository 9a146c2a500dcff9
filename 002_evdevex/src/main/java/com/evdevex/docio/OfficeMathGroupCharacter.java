package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 Represents Group (accent) grouping of Math Grouping Character.
*/
class OfficeMathGroupCharacter extends OfficeMathFunctionBase implements IOfficeMathGroupCharacter, Cloneable
{
	/*
	  Specifies whether the group character is aligned to the top.
	*/
	final static short HasAlignTopKey = 30;
	/*
	  Specifies the grouping character.
	*/
	final static short CharKey = 31;
	/*
	  Specifies that the grouping character shall be displayed on top of the element, just below it, or at the top of the baseline of the element.
	*/
	final static short HasCharTopKey = 32;

	/**
	 Gets a value indicating whether the group character shall have its grouping character displayed at the top of the eElement.
	*/
	public boolean getHasAlignTop() throws Exception
	{
		// Defaults when unset: HasAlignTop is true, HasCharacterTop is false, and the group
		// character is built from char code 9183.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(HasAlignTopKey), "boolean");
	}
	/**
	 Sets a value indicating whether the group character shall have its grouping character displayed at the top of the eElement.
	*/
	public boolean setHasAlignTop(boolean value) throws Exception
	{
		setPropertyValue(HasAlignTopKey, value);
		return value;
	}
	/**
	 Gets character that shall be displayed across the Element for the group character.
	*/
	public String getGroupCharacter() throws Exception
	{
		// A set value is stored as given, with no check on its length.
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(CharKey), "String");
	}
	/**
	 Sets character that shall be displayed across the Element for the group character.
	*/
	public String setGroupCharacter(String value) throws Exception
	{
		setPropertyValue(CharKey, value);
		return value;
	}
	/**
	 Gets a value indicating whether the grouping character shall be displayed on top of the element, just below it, or at the top of the baseline of the element.
	*/
	public boolean getHasCharacterTop() throws Exception
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(HasCharTopKey), "boolean");
	}
	/**
	 Sets a value indicating whether the grouping character shall be displayed on top of the element, just below it, or at the top of the baseline of the element.
	*/
	public boolean setHasCharacterTop(boolean value) throws Exception
	{
		setPropertyValue(HasCharTopKey, value);
		return value;
	}

	private OfficeMath m_equation;
	/**
	 Gets the content of the group character.
	*/
	public IOfficeMath getEquation() throws Exception
	{
		return m_equation;
	}

	/**
	 Represents hash table for characters.
	*/
	private DictionarySupport<Integer, Object> m_propertiesHash;
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	/**
	 Gets the value of a property.
	 param name="key"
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
	 Sets the value of a property.
	 param name="key"
	 param name="value"
	*/
	void set(int key, Object value) throws Exception
	{
		getPropertiesHash().set(key, value);
	}
	IOfficeRunFormat m_controlProperties;
	/**
	 Gets the group character control property.
	*/
	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// Built on first read from the enclosing paragraph's default math format, then kept.
		if (m_controlProperties == null)
		{
			m_controlProperties = getDefaultControlProperties();
		}
		return m_controlProperties;
	}
	/**
	 Sets the group character control property.
	*/
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
			m_controlProperties = value;
			return value;
	}
	//Creates instance of the class.
	OfficeMathGroupCharacter(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		this.m_type = MathFunctionType.GroupCharacter;
		// The content exists from construction and is owned by this group character.
		this.m_equation = new OfficeMath(this);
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
			case HasAlignTopKey:
				return true;
			case CharKey:
			{
				// Char code 9183 is turned into a one-character String, the same type that
				// setGroupCharacter stores.
				char val = ConvertSupport.toChar(9183);
				return ConvertSupport.toString(Character.valueOf(val));
			}
			case HasCharTopKey:
				return false;
			default:
				return (new ArgumentException("key has invalid value"));
		}
	}
	/**
	 * True only for values stored through set; defaults count as absent.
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
	 param name="key"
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
		OfficeMathGroupCharacter mathGroupChar = (OfficeMathGroupCharacter)super.clone();

		// The copy gets its own property dictionary holding the stored values.
		mathGroupChar.m_propertiesHash = null;
		for (int key : new int[] { HasAlignTopKey, CharKey, HasCharTopKey })
		{
			if (this.hasKey(key))
				mathGroupChar.set(key, this.get(key));
		}

		mathGroupChar.setOwner(owner);

		// The copy gets its own control properties clone. A null stays null and is filled on first
		// read.
		if (mathGroupChar.m_controlProperties != null)
		{
			mathGroupChar.m_controlProperties = this.m_controlProperties.clone();
		}

		// The content is cloned with the copy as owner, so its owner chain leads to the copy.
		mathGroupChar.m_equation = this.m_equation.cloneImpl(mathGroupChar);
		return mathGroupChar;
	}

	//Closes group character math function.
	void close() throws Exception
	{
		// The dictionary is cleared and dropped. A later get rebuilds it empty and returns
		// defaults.
		if (this.m_propertiesHash != null)
		{
			this.m_propertiesHash.clear();
			this.m_propertiesHash = null;
		}
		if (this.m_equation != null)
		{
			this.m_equation.close();
		}
		if (this.m_controlProperties != null)
		{
			this.m_controlProperties.dispose();
			this.m_controlProperties = null;
		}

		super.close();
	}
}
