/*
 * Enum-like class for six font family kinds, codes 0 (Auto) to 5 (Decorative), each held in a
 * shared static constant. Conversions from int, from an exact name, and from boxed numbers or
 * objects exposing getEnumValue all lead to valueOf(int). That method returns the matching
 * constant, or builds a new instance for an unknown code. toString and compareTo work from the
 * numeric code alone.
 */
package com.evdevex.docio;

class FontFamilyType implements Comparable
{
	public static final FontFamilyType Auto = new FontFamilyType((int)0);
	public static final FontFamilyType Roman = new FontFamilyType((int)1);
	public static final FontFamilyType Swiss = new FontFamilyType((int)2);
	public static final FontFamilyType Modern = new FontFamilyType((int)3);
	public static final FontFamilyType Script = new FontFamilyType((int)4);
	public static final FontFamilyType Decorative = new FontFamilyType((int)5);


	/**
	 * The code that defines an instance's meaning; two instances with the same value behave
	 * identically in compareTo and toString.
	 */
	int enumValue;
	private FontFamilyType(int value)
	{
		enumValue = value;
	}		private FontFamilyType()
{

}		public int getEnumValue()
{

				return enumValue;
}	public static FontFamilyType[] values() {
	FontFamilyType[] enumValues = new FontFamilyType[6];
			enumValues[0] = Auto;
			enumValues[1] = Roman;
			enumValues[2] = Swiss;
			enumValues[3] = Modern;
			enumValues[4] = Script;
			enumValues[5] = Decorative;
			return enumValues;

	}	

	public static FontFamilyType valueOf(int value)
	{
		if ( (int)value ==(int)Auto.getEnumValue())
		{
			return Auto;
		}
		else if ( (int)value ==(int)Roman.getEnumValue())
		{
			return Roman;
		}
		else if ( (int)value ==(int)Swiss.getEnumValue())
		{
			return Swiss;
		}
		else if ( (int)value ==(int)Modern.getEnumValue())
		{
			return Modern;
		}
		else if ( (int)value ==(int)Script.getEnumValue())
		{
			return Script;
		}
		else if ( (int)value ==(int)Decorative.getEnumValue())
		{
			return Decorative;
		}
		// There is no range check: an unknown code such as 6 gets a fresh object on each call, so
		// compare codes, not references.
		return new FontFamilyType(value);

	}		public String toString()
{
	if ( getEnumValue() ==(int)Auto.getEnumValue())
	{
		return "Auto";
	}
	else if ( getEnumValue() ==(int)Roman.getEnumValue())
	{
		return "Roman";
	}
	else if ( getEnumValue() ==(int)Swiss.getEnumValue())
	{
		return "Swiss";
	}
	else if ( getEnumValue() ==(int)Modern.getEnumValue())
	{
		return "Modern";
	}
	else if ( getEnumValue() ==(int)Script.getEnumValue())
	{
		return "Script";
	}
	else if ( getEnumValue() ==(int)Decorative.getEnumValue())
	{
		return "Decorative";
	}
	// Falls back to the decimal code, for example "6", for values without a name.
	return String.valueOf(getEnumValue());

}		public static int[] getValues()
{
	return new int[]{ 0, 1, 2, 3, 4, 5	};
}		public static FontFamilyType valueOf(String value)
{
	// Names are matched exactly and case-sensitively. Null throws NullPointerException, and an
	// unknown name throws IllegalArgumentException.
	if ( value.equals( "Auto"))
	{
		return Auto;
	}
	else if ( value.equals( "Roman"))
	{
		return Roman;
	}
	else if ( value.equals( "Swiss"))
	{
		return Swiss;
	}
	else if ( value.equals( "Modern"))
	{
		return Modern;
	}
	else if ( value.equals( "Script"))
	{
		return Script;
	}
	else if ( value.equals( "Decorative"))
	{
		return Decorative;
	}
	throw new IllegalArgumentException("Unknown FontFamilyType name.");
}		public static FontFamilyType valueOf(Object value)
{
	if(value != null)
{
		// Uses class equality rather than instanceof, so subclasses go to the reflective path. A
		// Long is truncated by intValue, and a Byte is widened unsigned, for example (byte)0x80
		// gives 128.
		if(value.getClass() == FontFamilyType.class)
		return (FontFamilyType)value;
		else if (value.getClass() == Integer.class)
		return valueOf(((Integer)value).intValue());
		else if (value.getClass() == Short.class)
		return valueOf(((Short)value).intValue());
		else if (value.getClass() == Long.class)
		return valueOf(((Long)value).intValue());
		else if (value.getClass() == Byte.class)
		return valueOf(Byte.toUnsignedInt((Byte)value));
		Class tmp = value.getClass();
		try
		{
				// Looks only at methods declared by the object's own class. Any failure there,
				// including a result that isn't an Integer, returns null instead of throwing.
				java.lang.reflect.Method method = tmp.getDeclaredMethod("getEnumValue");
			int ret = (int)method.invoke(value);
			return valueOf(ret);
		}
		catch (Exception ex)
		{
			return null;
		}
}
	return null;
}		public int compareTo(Object obj)
{
	// Orders by code, so Auto sorts first. Any other argument, null included, logs a stack trace
	// and returns 0.
	if (obj instanceof FontFamilyType)
	{
		if(getEnumValue() == ((FontFamilyType)obj).getEnumValue())
			return 0;
		else if (getEnumValue() < ((FontFamilyType)obj).getEnumValue())
		{
			return -1;
		}
		return 1;
	}
	else
	{
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}}
