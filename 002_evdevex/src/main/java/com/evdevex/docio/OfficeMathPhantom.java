package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Represents a math phantom equation object.
 Represents box that makes the surrounding area of an equation be ignored. 
*/
class OfficeMathPhantom extends OfficeMathFunctionBase implements IOfficeMathPhantom, Cloneable
{
	static final short ShowKey = 46;

	static final short SmashKey = 47;

	static final short TransparentKey = 48;

	static final short ZeroAscentKey = 49;

	static final short ZeroDescentKey = 50;

	static final short ZeroWidthKey = 51;

	private OfficeMath m_equation;

	private DictionarySupport<Integer, Object> m_propertiesHash;

	/** 
	 Takes false if no spaces are inserted "around" content.
	*/
	public boolean getShow() throws Exception
	{
		// Show defaults to true, while every other phantom flag defaults to false.
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ShowKey), "boolean");
	}

	public boolean setShow(boolean value) throws Exception
	{
		setPropertyValue(ShowKey, value);;
		return value;
	}

	/** 
	 Takes true if the height and depth of the content between the curly brackets is set to zero.
	*/
	boolean getSmash() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(SmashKey), "boolean");
	}

	boolean setSmash(boolean value) throws Exception
	{
		setPropertyValue(SmashKey, value);;
		return value;
	}

	/** 
	 Takes true if content between the curly brackets is hidden.
	*/
	public boolean getTransparent() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(TransparentKey), "boolean");
	}

	public boolean setTransparent(boolean value) throws Exception
	{
		setPropertyValue(TransparentKey, value);;
		return value;
	}

	/** 
	 Takes true if the ascent between the curly brackets is set to zero.
	*/
	public boolean getZeroAscent() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ZeroAscentKey), "boolean");
	}

	public boolean setZeroAscent(boolean value) throws Exception
	{
		setPropertyValue(ZeroAscentKey, value);;
		return value;
	}

	/** 
	 Takes true if the descent between the curly brackets is set to zero.
	*/
	public boolean getZeroDescent() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ZeroDescentKey), "boolean");
	}

	public boolean setZeroDescent(boolean value) throws Exception
	{
		setPropertyValue(ZeroDescentKey, value);;
		return value;
	}

	/** 
	 Takes true if the zero width property is applied to the content between the curly brackets.
	*/
	public boolean getZeroWidth() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(ZeroWidthKey), "boolean");
	}

	public boolean setZeroWidth(boolean value) throws Exception
	{
		setPropertyValue(ZeroWidthKey, value);;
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
	 * Bit 0 is IsDefault. set() clears it on any write, even one that stores a default value.
	 */
	private byte m_bFlags;
	boolean getIsDefault() throws Exception
	{
		return ((byte)(Byte.toUnsignedInt(m_bFlags) & 0x1)) != 0;
	}

	boolean setIsDefault(boolean value) throws Exception
	{
		// This clears bit 0 and then ors in the new value. With flags 0x01, setting false gives
		// 0x00.
		m_bFlags =(byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value?1:0));
		return value;
	}

	IOfficeRunFormat m_controlProperties;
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
	 Initializes a new instance of the OfficeMathPhantom class.
	*/
	OfficeMathPhantom(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		m_type = MathFunctionType.Phantom;
		m_equation = new OfficeMath(this);
		// The dictionary is created here, yet getPropertiesHash recreates it if close has set it
		// to null.
		m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		// The phantom is marked default last, since nothing has been stored yet.
		setIsDefault(true);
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
		case ShowKey:
			return true;
		case SmashKey:
			return false;
		case TransparentKey:
			return false;
		case ZeroAscentKey:
			return false;
		case ZeroDescentKey:
			return false;
		case ZeroWidthKey:
			return false;
		default :
			return new ArgumentException("key has invalid value");
		}
	}

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	Object get(int key) throws Exception
	{
		Object value;
		// A stored value wins even if it equals the default. Only absent keys fall back to
		// getDefValue.
		if (getPropertiesHash().containsKey(key))
			value = getPropertiesHash().get(key);
		else
			value = getDefValue(key);
		return value;
	}

	void set(int key, Object value) throws Exception
	{
		((DictionarySupport)getPropertiesHash()).set(key,value);
		setIsDefault(false);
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
		// super.clone() copies references. The properties, the control formatting and the
		// equation are therefore replaced with copies owned by the new object, and null
		// formatting stays null.
		OfficeMathPhantom mathPhantom = (OfficeMathPhantom)super.clone();
		mathPhantom.setOwner(owner);
		mathPhantom.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		for (int key = ShowKey; key <= ZeroWidthKey; key++)
			if (hasKey(key))
				((DictionarySupport)mathPhantom.m_propertiesHash).set(key, getPropertiesHash().get(key));

		//Clone control properties
		if (mathPhantom.m_controlProperties != null)
			mathPhantom.m_controlProperties = m_controlProperties.clone();
		mathPhantom.m_equation = m_equation.cloneImpl(mathPhantom);

		return mathPhantom;
	}

	void close() throws Exception
	{
		// Stored properties are dropped, the equation is closed and the control formatting is
		// disposed. The base class is closed last.
		if (m_propertiesHash != null)
		{
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
		if (m_equation != null)
			m_equation.close();
		if (m_controlProperties != null)
		{
			m_controlProperties.dispose();
			m_controlProperties = null;
		}
		super.close();
	}

}
