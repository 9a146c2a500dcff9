/*
 * Holds a math paragraph: an ordered collection of math equations plus a justification setting
 * kept in a lazily created property map, which falls back to CenterGroup when never set. Writing a
 * property through set clears the is-default flag that the constructor raises, so getIsDefault
 * reports whether any property has been stored. The owner is kept as a plain object rather than
 * passed to the base class. Clone gives the copy its own equation collection and property map.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMathParagraph extends MathOwnerHolder implements IOfficeMathParagraph, Cloneable
{
	static final short MathJustificationKey = 77;
	private OfficeMaths m_maths;
	private DictionarySupport<Integer, Object> m_propertiesHash;
	/**
	 * Bit 0 holds the is-default flag; setIsDefault leaves the other bits as they are.
	 */
	private byte m_bFlags;
	/**
	 * Owner of any type, held apart from the base-class owner, which the constructor sets to null.
	 */
	private Object m_ownerEntity;
	IOfficeRunFormat m_defaultMathCharacterFormat;

	/** 
	  Gets or sets the justification of a math paragraph.
	 (Property in MathJustification)
	*/
	public MathJustification getJustification() throws Exception
	{
		return MathJustification.valueOf(getPropertyValue(MathJustificationKey));
	}

	public MathJustification setJustification(MathJustification value) throws Exception
	{
		setPropertyValue(MathJustificationKey, value);
		return value;
	}

	public IOfficeMaths getMaths() throws Exception
	{
		return m_maths;
	}

	public Object getOwner() throws Exception
	{
		return m_ownerEntity;
	}

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// Created on first access, so get and hasKey never see null, and calling either one
		// allocates the map.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	Object get(int key) throws Exception
	{
		Object value;
		// A stored value wins; otherwise the default is returned, for example CenterGroup for key
		// 77.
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

	boolean getIsDefault() throws Exception
	{
		return ((byte)(Byte.toUnsignedInt(m_bFlags) & 0x1)) != 0;
	}

	boolean setIsDefault(boolean value) throws Exception
	{
		// Clears bit 0 with 0xFE, then ORs in the new value; for example, flags 0x03 set to false
		// become 0x02.
		m_bFlags =(byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value?1:0));
		return value;
	}

	IOfficeRunFormat getDefaultMathCharacterFormat() throws Exception
	{
		return m_defaultMathCharacterFormat;
	}

	IOfficeRunFormat setDefaultMathCharacterFormat(IOfficeRunFormat value) throws Exception
	{
		m_defaultMathCharacterFormat = value;
		return value;
	}

	OfficeMathParagraph(Object owner) throws Exception
	{
		// The base owner is null; the owner argument goes to m_ownerEntity instead.
		super(null);
		m_maths = new OfficeMaths(this);
		m_ownerEntity = owner;
		setIsDefault(true);
	}

	protected OfficeMathParagraph clone()
	{
		try
		{
			// Object.clone copies field references, so the owner and the default character format
			// stay shared with the source, while maths and properties are replaced below.
			OfficeMathParagraph mathPara = (OfficeMathParagraph)super.clone();
			mathPara.m_maths = new OfficeMaths(mathPara);
			m_maths.cloneItemsTo(mathPara.m_maths);
			mathPara.m_propertiesHash = null;
			// Only an explicitly stored justification is copied, so an unset one still falls back
			// to its default in the copy.
			if (hasKey(MathJustificationKey))
				((DictionarySupport)mathPara.getPropertiesHash()).set((int)MathJustificationKey, getPropertiesHash().get((int)MathJustificationKey));

			return mathPara;
		}
		catch (Exception e)
		{
			// Any failure while copying yields null instead of an exception, so callers must check
			// the result.
			return null;
		}
	}

	void close() throws Exception
	{
		if (m_maths != null)
		{
			// Only the equations are closed and dropped; the property map and the formatting are
			// left untouched.
			m_maths.close();
			m_maths = null;
		}
		super.close();
	}

	void setOwner(Object owner) throws Exception
	{
		m_ownerEntity = owner;
	}

	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}

	boolean hasValue(int propertyKey) throws Exception
	{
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

	private Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
		case MathJustificationKey:
			return MathJustification.CenterGroup;
		default:
			return new ArgumentException("key has invalid value");
		}
	}

}
