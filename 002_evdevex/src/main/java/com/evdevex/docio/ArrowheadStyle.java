package com.evdevex.docio;

/** 
 Arrowhead type.
 
*/
public class ArrowheadStyle implements Comparable<Object>
{
	/** 
	 No arrowhead at line end.
	 
	*/
	public static final ArrowheadStyle ArrowheadNone = new ArrowheadStyle(0);
	public static final ArrowheadStyle ArrowheadTriangle = new ArrowheadStyle(1);
	public static final ArrowheadStyle ArrowheadStealth = new ArrowheadStyle(2);
	public static final ArrowheadStyle ArrowheadDiamond = new ArrowheadStyle(3);
	public static final ArrowheadStyle ArrowheadOval = new ArrowheadStyle(4);
	public static final ArrowheadStyle ArrowheadOpen = new ArrowheadStyle(5);
	int enumValue;

	/** 
	 Initializes a new instance of this class.
	 
	  @param value     - int value
	*/
	private ArrowheadStyle(int value)
	{
		enumValue = value;
	}

	private ArrowheadStyle()
	{
	}

	/** 
	 Gets a int value of this class.
	 
	*/
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a fresh array on each call, so callers may change it freely. Each constant sits at
	 * the index equal to its numeric value.
	 */
	public static ArrowheadStyle[] values()
	{
		ArrowheadStyle []enumValues = new ArrowheadStyle[6];
		enumValues[0] = ArrowheadNone;
		enumValues[1] = ArrowheadTriangle;
		enumValues[2] = ArrowheadStealth;
		enumValues[3] = ArrowheadDiamond;
		enumValues[4] = ArrowheadOval;
		enumValues[5] = ArrowheadOpen;
		return enumValues;
	}

	/** 
	 Converts the int to ArrowheadStyle Enum.
	 
	  @param value     - int value 
	 @return Corresponding ArrowheadStyle Value.
	*/
	public static ArrowheadStyle valueOf(int value)
	{
		if(value == 0)
			return ArrowheadNone;
		else if(value == 1)
			return ArrowheadTriangle;
		else if(value == 2)
			return ArrowheadStealth;
		else if(value == 3)
			return ArrowheadDiamond;
		else if(value == 4)
			return ArrowheadOval;
		else if(value == 5)
			return ArrowheadOpen;
		else
		{
			// An unknown number gets a new instance that is not one of the constants, so comparing
			// it with == against a constant is false. Two calls with 9 return distinct objects.
			ArrowheadStyle invalidType = new ArrowheadStyle(value);
			return invalidType;
		}
	}

	/** 
	 Converts the enum to string.
	 
	  @return Corresponding string value.
	*/
	public String toString()
	{
		// Matches by number, so an unknown value prints as its digits; for example, 9 prints "9".
		if(this.getEnumValue() == ArrowheadNone.getEnumValue())
			return "ArrowheadNone";
		else if(this.getEnumValue() == ArrowheadTriangle.getEnumValue())
			return "ArrowheadTriangle";
		else if(this.getEnumValue() == ArrowheadStealth.getEnumValue())
			return "ArrowheadStealth";
		else if(this.getEnumValue() == ArrowheadDiamond.getEnumValue())
			return "ArrowheadDiamond";
		else if(this.getEnumValue() == ArrowheadOval.getEnumValue())
			return "ArrowheadOval";
		else if(this.getEnumValue() == ArrowheadOpen.getEnumValue())
			return "ArrowheadOpen";
		else
			return String.valueOf(this.getEnumValue());
	}

	/** 
	 Gets all the int value of ArrowheadStyle.
	 
	  @return Collection of int value
	*/
	public static int[] getValues()
	{
		// Must list the same numbers as values() and valueOf(int).
		return new int[] { 0, 1, 2, 3, 4, 5};
	}


	/** 
	 Converts the String to ArrowheadStyle.
	 
	  @param value - String value.
	  @return Corresponding enum value for the specified string value.
	*/
	public static ArrowheadStyle valueOf(String value)
	{
		// Names must match the constant names exactly, including case. A null value throws
		// NullPointerException, and any other name throws IllegalArgumentException.
		if(value.equals("ArrowheadNone"))
			return ArrowheadNone;
		else if(value.equals("ArrowheadTriangle"))
			return ArrowheadTriangle;
		else if(value.equals("ArrowheadStealth"))
			return ArrowheadStealth;
		else if(value.equals("ArrowheadDiamond"))
			return ArrowheadDiamond;
		else if(value.equals("ArrowheadOval"))
			return ArrowheadOval;
		else if(value.equals("ArrowheadOpen"))
			return ArrowheadOpen;
		else
			throw new IllegalArgumentException("Unknown ArrowheadStyle name.");
	}

	/** 
	 Converts the object to ArrowheadStyle.
	 
	  @param value     - object value.
	  @return Corresponding enum value from object refered enum class.
	*/
	public static ArrowheadStyle valueOf(Object value)
	{
		if(value != null)
		{
			// Matches the exact runtime class only. Byte input is read unsigned, so (byte)-1
			// becomes 255, an unknown value.
			if(value.getClass() == ArrowheadStyle.class)
				return (ArrowheadStyle)value;
			else if(value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if(value.getClass() == Short.class)
			{
				int s = ((Short)value).intValue();
				return valueOf(s);
			}
			else if(value.getClass() == Long.class)
			{
				// Narrowing keeps the low 32 bits, so 4294967297L becomes 1 and maps to
				// ArrowheadTriangle.
				int i = ((Long)value).intValue();
				return valueOf(i);
			}
			else if(value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte)value));
			else
			{
				try
				{
					// Any other type with its own declared getEnumValue returning Integer is
					// converted by that number. Any failure, including a missing method or a
					// non-Integer result, returns null.
					int i = ((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue();
					return valueOf(i);
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		else
			return null;
	}

	/** 
	 Compares the int value of this instance with the specified object.
	 
	  @return -1, 0 or 1
	*/
	public int compareTo(Object obj)
	{
		if(obj instanceof ArrowheadStyle)
		{
			if(getEnumValue() == ((ArrowheadStyle)obj).getEnumValue())
				return 0;
			else
			{ 
				if(getEnumValue() < ((ArrowheadStyle)obj).getEnumValue())
					return -1;
				else
					return 1;
			}
		}
		else
		{
			// For null or a different type, a stack trace is printed and 0 is returned; nothing is
			// thrown to the caller.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return 0;
		}
	}
}
