/*
 * Emulates a closed set of generic font-family constants as a class with an int code, where each
 * constant is a shared static instance told apart by that code. Lookups go from an int, a name or
 * any object to an instance, and toString maps a code back to its name. A code outside 0 to 2
 * prints as its digits.
 */
package com.evdevex.javahelper.system.drawing.text;

public class GenericFontFamilies implements Comparable {
	
	public static final GenericFontFamilies Serif = new GenericFontFamilies(0);
	public static final GenericFontFamilies SansSerif = new GenericFontFamilies(1);
	public static final GenericFontFamilies Monospace = new GenericFontFamilies(2);
	int enumValue;
	
	private GenericFontFamilies(int value)
	{
		enumValue = value;
	}
	
	private GenericFontFamilies()
	{}
	
	public int getEnumValue()
	{
		return enumValue;
	}
	
	public static GenericFontFamilies[] values()
	{
	  GenericFontFamilies[] enumValues = new GenericFontFamilies[3];
		enumValues[0] = Serif;
		enumValues[1] = SansSerif;
		enumValues[2] = Monospace;
		return enumValues;
	}
	
	public static GenericFontFamilies valueOf(int value)
	{
		if (value == 0)
			return Serif;
		if (value == 1)
			return SansSerif;
		if (value == 2)
			return Monospace;
		// Codes other than 0, 1 and 2 yield a fresh instance on each call rather than failing; for
		// example valueOf(5) prints as "5", and two such calls return distinct objects that
		// compareTo still reports as equal (0).
		GenericFontFamilies invalidType = new GenericFontFamilies(value);
		return invalidType;
	}
	
	public String toString()
	{
		if (getEnumValue() == Serif.getEnumValue())
			return "Serif";
		if (getEnumValue() == SansSerif.getEnumValue())
			return "SansSerif";
		if (getEnumValue() == Monospace.getEnumValue())
			return "Monospace";
		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}
	
	public static GenericFontFamilies valueOf(String value)
	{
		if (value.equals("Serif"))
			return Serif;
		if (value.equals("SansSerif"))
			return SansSerif;
		if (value.equals("Monospace"))
			return Monospace;
		throw new IllegalArgumentException("Unknown GenericFontFamilies name.");
	}
	
	/**
	 * Accepts an instance, a boxed Integer, Byte, Short or Long, or any object whose own class
	 * declares getEnumValue; Long values are narrowed by intValue, and null or an unmatched type
	 * returns null.
	 */
	public static GenericFontFamilies valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == GenericFontFamilies.class)
			{
				return (GenericFontFamilies) value;
			}
			else if (value.getClass() == Integer.class || value.getClass() == Byte.class
				|| value.getClass() == Short.class || value.getClass() == Long.class)
			{
				return valueOf(((Number) value).intValue());
			}
			else
			{
				try
				{
					// getDeclaredMethod sees only methods declared on the object's exact class, so
					// an inherited getEnumValue is not found; that case and any result that is not
					// an Integer end in the catch.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof GenericFontFamilies)
		{
			if (this.getEnumValue() == ((GenericFontFamilies)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((GenericFontFamilies)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
