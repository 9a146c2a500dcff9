/*
 * Represents page orientation as a closed set of shared constants, each wrapping an int code, in
 * the manner of an enum. The static valueOf overloads map a code, a name or a boxed or enum-like
 * object back to a constant. toString and compareTo work from the code alone, so an unknown code
 * still prints and orders by its number.
 */
package com.evdevex.docio;

class PrintOrientation implements Comparable
{
	public static final PrintOrientation portrait = new PrintOrientation(0);

	public static final PrintOrientation landscape = new PrintOrientation(1);

	int enumValue;
	
	private PrintOrientation(int enumVal)
	{
		enumValue = enumVal;
	}
	
    private PrintOrientation(){}


	public int getEnumValue()
	{
		return enumValue;
	}

	public static PrintOrientation[] values()
	{
		PrintOrientation[] enumValues = new PrintOrientation[2];
		enumValues[0] = portrait;
		enumValues[1] = landscape;
		return enumValues;
	}

	/**
	 * Codes other than 0 and 1 are not rejected: each call wraps the code in a new instance. For
	 * example, valueOf(5) prints as "5" and is not == to either constant.
	 */
	public static PrintOrientation valueOf(int enumVal)
	{
		if(enumVal == 0) return portrait;
		if(enumVal == 1) return landscape;
		PrintOrientation invalidType = new PrintOrientation(enumVal);
		return  invalidType;
	}
	
	@Override
	public String toString()
	{
		if(getEnumValue() == portrait.getEnumValue()) return "portrait";
		if(getEnumValue() == landscape.getEnumValue()) return "landscape";

		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] { 0,1 };
	}

	public static PrintOrientation valueOf(String val)
	{
		if(val.equals("portrait")) return portrait;
		if(val.equals("landscape")) return landscape;
		throw new IllegalArgumentException("Unknown PrintOrientation name.");
	}
	
	public static PrintOrientation valueOf(Object val)
	{
		if (val != null)
		{
			if (val.getClass() == PrintOrientation.class)
				return (PrintOrientation)val;
			else if (val.getClass() == Integer.class)
				return valueOf(((Integer)val).intValue());
			else if (val.getClass() == Short.class)
				return valueOf(((Short)val).intValue());
			else if (val.getClass() == Long.class)
				return valueOf(((Long)val).intValue());
			else if (val.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)val).byteValue()));
			else
			{
				try {
					return valueOf(((Integer)val.getClass().getDeclaredMethod("getEnumValue").invoke(val)).intValue());
				} catch (Exception e) {
				}
			}
		}
		return null;
	}	
	
	/**
	 * Orders by code, so portrait sorts before landscape. An argument of any other type, or null,
	 * prints a stack trace and yields 0.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof PrintOrientation) 
		{
			if (getEnumValue() == ((PrintOrientation)obj).getEnumValue()) 
				return 0;
			else if (getEnumValue() < ((PrintOrientation)obj).getEnumValue()) 
				return -1;
			else 
				return 1;
		} 
		else 
		{
			try 
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
