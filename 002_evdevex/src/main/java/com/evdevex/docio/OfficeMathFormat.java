package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 Represents the structure of paragraph mark of the mathematical text.
*/
class OfficeMathFormat extends MathOwnerHolder implements IOfficeMathFormat,Cloneable
{
	/* 
	 Key of the property that specifies whether the line break aligns the next logical line.
	*/
	final static short HasAlignmentKey = 53;
	/* 
	 Key of the property that specifies whether the math text is a literal.
	*/
	final static short HasLiteralKey = 54;
	/*
	 Key of the property that specifies whether the math text is normal text.
	*/
	final static short HasNormalTextKey = 55;
	/*
	 Specifies whether the mathematical content displayed in the mathematical paragraphs shall be displayed as either a roman font(non-italic) or a Script font(italic).
	*/
	final static short ScriptKey = 56;
	/*
	 Specicied how the mathematical content displayed in the mathematical paragraph is styled.
	*/
	final static short StyleKey = 57;


	/**
	 * The break is held outside the property dictionary. setBreak still clears IsDefault just as a
	 * property set does.
	 */
	private OfficeMathBreak __m_break;
	/*
	  Gets a value indicating whether this element shall cause the current logical line to be broken and the next logical line aligned. 
	*/
	public boolean getHasAlignment() throws Exception
	{
		// Unset keys read their defaults: false for the three flags, Roman for ScriptKey and
		// Italic for StyleKey.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue( HasAlignmentKey), "boolean");
	}
	/*
	 Sets a value indicating whether this element shall cause the current logical line to be broken and the next logical line aligned. 
	*/  
	public boolean setHasAlignment(boolean value) throws Exception 
	{
		setPropertyValue( HasAlignmentKey, value);
		return value;
	}

	/**
	 Gets a value that specifies that the current logical line shall be broken after this element and that this break shall be used to align the next logical line. 
	*/  
	public IOfficeMathBreak getBreak() throws Exception 
	{
		return __m_break;
	}
	/*
	 Sets a value that specifies that the current logical line shall be broken after this element and that this break shall be used to align the next logical line. 
	*/ 
	public IOfficeMathBreak setBreak(IOfficeMathBreak value) throws Exception 
	{
		// The value must be an OfficeMathBreak; any other IOfficeMathBreak implementation fails
		// this cast with a ClassCastException.
		__m_break = (OfficeMathBreak) value;
		setIsDefault(false);
		return value;
	}

	/*
	 Gets a value indicating whether the math text in this run is a literal and shall not be interpreted in any way. 
	*/  
	public boolean getHasLiteral() throws Exception 
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue( HasLiteralKey), "boolean");
	}
	/*
	 Sets a value indicating whether the math text in this run is a literal and shall not be interpreted in any way. 
	*/  
	public boolean setHasLiteral(boolean value) throws Exception 
	{
		setPropertyValue( HasLiteralKey, value);
		return value;
	}

	/*
	 Gets a value indicating whether the math text contained in this run shall be displayed as either a roman(non italic) or a script (italic) font. 
	*/  
	public boolean getHasNormalText() throws Exception 
	{
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue( HasNormalTextKey), "boolean");
	}
	/*
	 Sets a value indicating whether the math text contained in this run shall be displayed as either a roman(non italic) or a script (italic) font. 
	*/  
	public boolean setHasNormalText(boolean value) throws Exception 
	{
		setPropertyValue( HasNormalTextKey, value);
		return value;
	}

	/*
	 Gets value that specifies whether the mathematical content of this run shall be displayed as either a roman(non italic) or a script (italic) font.
	*/  
	public MathFontType getFont() throws Exception 
	{
		return MathFontType.valueOf(getPropertyValue( ScriptKey));
	}
	/*
	 Sets value that specifies whether the mathematical content of this run shall be displayed as either a roman(non italic) or a script (italic) font.
	*/  
	public MathFontType setFont(MathFontType value) throws Exception 
	{
		setPropertyValue( ScriptKey, value);
		return value;
	}

	/*
	 Gets value specifies how the mathematical content of this run shall be styled.
	*/  
	public MathStyleType getStyle() throws Exception 
	{
		return MathStyleType.valueOf(getPropertyValue( StyleKey));
	}
	/*
	 Sets value specifies how the mathematical content of this run shall be styled.
	*/  
	public MathStyleType setStyle(MathStyleType value) throws Exception 
	{
		setPropertyValue( StyleKey, value);
		return value;
	}

	/*
	 Represents properties of the Office Math element.
	*/  
	private DictionarySupport<Integer, Object> __m_propertiesHash;

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		if (__m_propertiesHash == null)
			__m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return __m_propertiesHash;
	}
	/**
	 Gets the value of a property.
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
	*/
	void set(int key, Object value) throws Exception
	{
		// Any stored property, even one equal to its default, marks the format as no longer
		// default.
		getPropertiesHash().set(key, value);
		setIsDefault(false);
	}

	/**
	 * Bit 0 holds IsDefault; the setter preserves the other bits.
	 */
	private byte m_bFlags;
	boolean getIsDefault() throws Exception
	{
			// Byte.toUnsignedInt avoids sign extension, so the mask tests the raw bit.
			return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }
	boolean setIsDefault(boolean value) throws Exception 
	{
		// Masking with 254 clears only bit 0 before the new value is ORed in. For example, flags
		// 0x03 with value false become 0x02.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 254)|(value ? 0x1 : 0));
		return value;
	}

	//Initializes instance of the class.
	OfficeMathFormat(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		// A new format counts as default until a property or break is set.
		setIsDefault(true);
	}
	/**
	 Closes the equation instance.
	*/
	void close() throws Exception
	{
		// The dictionary is cleared and dropped. A later read rebuilds it empty and returns
		// defaults.
		if (__m_propertiesHash != null)
		{
			__m_propertiesHash.clear();
			__m_propertiesHash = null;
		}

		if (__m_break != null)
		{
			__m_break.close();
		}
		super.close();
	}
	/**
	 Gets the value of a property.
	 <param name="propKey">Passes a property key.</param>
	 <returns>The property value.</returns>
	*/
	private Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	/**
	 Sets the property value.
	 <param name="propKey">Passes a property key.</param>
	 <param name="value">Property value.</param>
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
			case HasAlignmentKey:
				return false;
			case HasLiteralKey:
				return false;
			case HasNormalTextKey:
				return false;
			case ScriptKey:
				return MathFontType.Roman;
			case StyleKey:
				return MathStyleType.Italic;
			default:
				return new ArgumentException("key has invalid value");
		}
    }

	/**
	 * True only for values stored through set; defaults from getDefValue count as absent.
	 */
	boolean hasValue(int propertyKey) throws Exception
	{
		if (hasKey(propertyKey) == true)
		{
			return true;
		}
		return false;
	}

	boolean hasKey(int key) throws Exception
	{
		if (getPropertiesHash() == null)
			return false;
		else
			return getPropertiesHash().containsKey(key);
	}

	//Clones object.
	OfficeMathFormat clone(IOfficeMathEntity owner) throws Exception 
	{
		OfficeMathFormat mathFormat = (OfficeMathFormat)super.clone();
		mathFormat.setOwner(owner);
		mathFormat.__m_propertiesHash = null;
		if (__m_propertiesHash != null)
		{
			for (int key = HasAlignmentKey; key <= StyleKey; key++)
			{
				if (__m_propertiesHash.containsKey(key))
					mathFormat.getPropertiesHash().set(key, __m_propertiesHash.get(key));
			}
		}

		// The break is cloned with the new format as owner, so the copy does not share the
		// source's break.
		if (__m_break != null)
		{
			mathFormat.__m_break = __m_break.clone(mathFormat);
		}
		
		return mathFormat;
	}
}
