/*
 * Models six generic font family codes, 0 to 5, as shared constants in an enum-like class. Lookups
 * by number, by name, or from a boxed or foreign object return the shared constant when the code
 * matches. For a number with no matching constant, the lookup returns a fresh instance carrying
 * the raw code, so compare codes rather than references.
 */
package com.evdevex.docio;

class FontFamilyGeneric implements Comparable
{

	public static final FontFamilyGeneric System = new FontFamilyGeneric(0);
	public static final FontFamilyGeneric Roman = new FontFamilyGeneric(1);
	public static final FontFamilyGeneric Swiss = new FontFamilyGeneric(2);
	public static final FontFamilyGeneric Modern = new FontFamilyGeneric(3);
	public static final FontFamilyGeneric Script = new FontFamilyGeneric(4);
	public static final FontFamilyGeneric Decorative = new FontFamilyGeneric(5);


		/**
		 * Raw numeric code that every lookup, name and comparison in this class works from.
		 */
		int enumValue;
		private FontFamilyGeneric(int value)
{

		enumValue = value;
}		private FontFamilyGeneric()
{

}		public int getEnumValue()
{

				return enumValue;
}	public static FontFamilyGeneric[] values() {
	FontFamilyGeneric[] enumValues = new FontFamilyGeneric[6];
			enumValues[0] = System;
			enumValues[1] = Roman;
			enumValues[2] = Swiss;
			enumValues[3] = Modern;
			enumValues[4] = Script;
			enumValues[5] = Decorative;
			return enumValues;

	}	

		public static FontFamilyGeneric valueOf(int value)
{
	if ( value ==System.getEnumValue())
	{
		return System;
	}
	else if ( value ==Roman.getEnumValue())
	{
		return Roman;
	}
	else if ( value ==Swiss.getEnumValue())
	{
		return Swiss;
	}
	else if ( value ==Modern.getEnumValue())
	{
		return Modern;
	}
	else if ( value ==Script.getEnumValue())
	{
		return Script;
	}
	else if ( value ==Decorative.getEnumValue())
	{
		return Decorative;
	}
	// Codes outside 0 to 5 are kept rather than rejected, and each call makes a new object: two
	// lookups of 9 are different references, but compareTo reports them equal.
	return new FontFamilyGeneric(value);

}		public String toString()
{
	if ( getEnumValue() ==System.getEnumValue())
	{
		return "System";
	}
	else if ( getEnumValue() ==Roman.getEnumValue())
	{
		return "Roman";
	}
	else if ( getEnumValue() ==Swiss.getEnumValue())
	{
		return "Swiss";
	}
	else if ( getEnumValue() ==Modern.getEnumValue())
	{
		return "Modern";
	}
	else if ( getEnumValue() ==Script.getEnumValue())
	{
		return "Script";
	}
	else if ( getEnumValue() ==Decorative.getEnumValue())
	{
		return "Decorative";
	}
	// Codes without a name print as their number, for example 9 gives "9".
	return String.valueOf(getEnumValue());

}		public static int[] getValues()
{
	return new int[]{ 0, 1, 2, 3, 4, 5	};
}		public static FontFamilyGeneric valueOf(String value)
{
	// Matching is exact and case-sensitive. A null name throws NullPointerException from equals,
	// and an unmatched name throws IllegalArgumentException.
	if ( value.equals( "System"))
	{
		return System;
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
	throw new IllegalArgumentException("Unknown FontFamilyGeneric name.");
}		public static FontFamilyGeneric valueOf(Object value)
{
	if(value != null)
{
		// Exact class checks, not instanceof, so subclasses fall through to the reflective path. A
		// Long is narrowed with intValue, and a Byte is read unsigned, so (byte)-1 becomes 255 and
		// yields a new instance with code 255.
		if(value.getClass() == FontFamilyGeneric.class)
		return (FontFamilyGeneric)value;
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
				// Any other type is accepted if its own class declares getEnumValue returning an
				// Integer. A missing method, a failed call or another result type all end in null.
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
	// Orders by numeric code. Any argument that isn't this type, null included, prints a stack
	// trace and compares as equal (0) instead of throwing.
	if (obj instanceof FontFamilyGeneric)
	{
		if(getEnumValue() == ((FontFamilyGeneric)obj).getEnumValue())
			return 0;
		else if (getEnumValue() < ((FontFamilyGeneric)obj).getEnumValue())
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
