/*
 * Emulates an enum of six font family kinds, codes 0 to 5, each held in a shared constant. valueOf
 * finds one by code, by exact name, or from a boxed number or any object declaring getEnumValue,
 * while toString and compareTo work on the code alone. Codes outside 0 to 5 yield a fresh instance
 * that is == to no constant.
 */
package com.evdevex.docio;

class FontFamilyType implements Comparable<Object>
{
 public static final FontFamilyType Auto=new FontFamilyType(0);
 public static final FontFamilyType Roman=new FontFamilyType(1);
 public static final FontFamilyType Swiss=new FontFamilyType(2);
 public static final FontFamilyType Modern=new FontFamilyType(3);
 public static final FontFamilyType Script=new FontFamilyType(4);
 public static final FontFamilyType Decorative=new FontFamilyType(5);

 int enumValue;


 private FontFamilyType(int value)
 {
	 enumValue = value;
 }

/**
 * Leaves enumValue at 0, the same code as Auto.
 */
private FontFamilyType()
 {
 }

 public int getEnumValue()
 {
	 return enumValue;
 }

 public static FontFamilyType [] values()
 {
	// A new array on every call, in code order, so callers can change it without touching the
	// constants.
	FontFamilyType [] enumValues = new FontFamilyType[6];
	enumValues[0] = Auto;
	enumValues[1] = Roman;
	enumValues[2] = Swiss;
	enumValues[3] = Modern;
	enumValues[4] = Script;
	enumValues[5] = Decorative;
	return enumValues;
}

public static FontFamilyType valueOf(int value)
{switch (value)
		{
			case 0:
				return Auto;
			case 1:
				return Roman;
			case 2:
				return Swiss;
			case 3:
				return Modern;
			case 4:
				return Script;
			case 5:
				return Decorative;
			default:
				// E.g. valueOf(9) returns a new instance whose toString is "9" and which is == to
				// no constant.
				FontFamilyType invalidType = new FontFamilyType(value);
				return invalidType;
		}	
}

 @Override
	public String toString()
	{
		// Compares codes rather than identity, so an instance with code 2 from any source prints
		// Swiss.
		if (getEnumValue() == FontFamilyType.Auto.getEnumValue())
		{
			return "Auto";
		}
		if (getEnumValue() == FontFamilyType.Roman.getEnumValue())
		{
			return "Roman";
		}
		if (getEnumValue() == FontFamilyType.Swiss.getEnumValue())
		{
			return "Swiss";
		}
		if (getEnumValue() == FontFamilyType.Modern.getEnumValue())
		{
			return "Modern";
		}
		if (getEnumValue() == FontFamilyType.Script.getEnumValue())
		{
			return "Script";
		}
		if (getEnumValue() == FontFamilyType.Decorative.getEnumValue())
		{
			return "Decorative";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()
	{
		return new int[]
		{	0,1,2,3,4,5};
	}

	public static FontFamilyType valueOf(String value)
	{
		// Matching is exact and case-sensitive: "swiss" throws, and a null name throws
		// NullPointerException from equals.
		if(value.equals("Auto"))
		return Auto;
		if(value.equals("Roman"))
		return Roman;
		if(value.equals("Swiss"))
		return Swiss;
		if(value.equals("Modern"))
		return Modern;
		if(value.equals("Script"))
		return Script;
		if(value.equals("Decorative"))
		return Decorative;
		else
		throw new IllegalArgumentException("Unknown FontFamilyType name.");
	}

	public static FontFamilyType valueOf(Object value)
	{
		if (value != null)
		{
			// Classes are matched exactly, not by subtype. A Long keeps its low 32 bits, so
			// 4294967298L gives code 2, Swiss, and a Byte is read unsigned, so (byte) -1 gives
			// code 255.
			if (value.getClass()==FontFamilyType.class)
				return (FontFamilyType)value;
			else if (value.getClass()==Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass()==Short.class)
				return valueOf(((Short)value).intValue());
			else if (value.getClass()==Long.class)
				return valueOf(((Long)value).intValue());
			else if (value.getClass()==Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
				try
				{
					// Any other class is accepted if it declares getEnumValue itself and the
					// result casts to Integer, e.g. FontHintType.CS, code 2, maps to Swiss; any
					// failure yields null.
					return valueOf((((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}
		}
		return null;
	}

	// Function to compare the enum values
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof FontFamilyType)
		{
			if (this.getEnumValue() == ((FontFamilyType)obj).getEnumValue())
			{
				return 0;
			}
			if (this.getEnumValue() < ((FontFamilyType)obj).getEnumValue())
			{
				return -1;
			}
			return 1;
		}
		else
		{
			// A null or foreign argument prints a stack trace and returns 0, so it is ordered as
			// equal instead of raising an error.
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
