/*
 * A hand-written enumeration of line formatting styles, made of four shared instances keyed by
 * integer codes. It offers lookups by code, name or boxed object, and orders values by code.
 * Unknown codes yield a new instance instead of failing, so equality should be judged by
 * getEnumValue or compareTo, not by identity.
 */
package com.evdevex.docio;

/**
 * Specifies the line formatting style.
 */
public class LineFormatType implements Comparable
{
	/**
	 * Gradient line style.
	 */
	public final static LineFormatType Gradient = new LineFormatType(3);
	/**
	 * No line.
	 */
	public final static LineFormatType None = new LineFormatType(-2);
	/**
	 * Patterned line.
	 */
	public final static LineFormatType Patterned = new LineFormatType(2);
	/**
	 * Solid line.
	 */
	public final static LineFormatType Solid = new LineFormatType(1);
	/**
	 * The integer code. toString and compareTo decide equality by this field alone.
	 */
	int enumValue;
	private LineFormatType(int value)
	{
		enumValue = value;
	}
	/**
	 * To prevent calling default constructor explicitly
	 */
	private LineFormatType()
	{
	}
	public int getEnumValue()
	{
		return this.enumValue;
	}
	public static LineFormatType[] values()
	{
		// Each call builds a new array, in the same order as getValues, so index i pairs with the
		// code at index i there.
		LineFormatType[] enumValues = {Gradient,None,Patterned,Solid};
		return enumValues;
	}
	public static LineFormatType valueOf(int value)
	{
		if (value == 3)
		{
			return Gradient;
		}
		if (value == -2)
		{
			return None;
		}
		if (value == 2)
		{
			return Patterned;
		}
		if (value == 1)
		{
			return Solid;
		}
		else
		{
			// Example: valueOf(0) returns a new instance with code 0 that matches no constant and
			// prints as "0".
			LineFormatType invalidType = new LineFormatType(value);
			return invalidType;
		}
	}
	@Override
	public String toString()
	{
		if (this.getEnumValue() == Gradient.getEnumValue())
		{
			return "Gradient";
		}
		if (this.getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
		if (this.getEnumValue() == Patterned.getEnumValue())
		{
			return "Patterned";
		}
		if (this.getEnumValue() == Solid.getEnumValue())
		{
			return "Solid";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}
	}
	public static int[] getValues()
	{
		return (new int[] {3,-2,2,1});
	}
	/**
	 * Matching is case-sensitive. A null argument throws NullPointerException.
	 */
	public static LineFormatType valueOf(String value)
	{
		if (value.equals("Gradient"))
		{
			return Gradient;
		}
		if (value.equals("None"))
		{
			return None;
		}
		if (value.equals("Patterned"))
		{
			return Patterned;
		}
		if (value.equals("Solid"))
		{
			return Solid;
		}
		else
		{
			throw new IllegalArgumentException("Unknown LineFormatType name.");
		}
	}
	public static LineFormatType valueOf(Object value)
	{
		if (value != null)
		{
			// The class checks are exact, so Number types other than these four fall through to
			// the reflection branch.
			if (value.getClass() == LineFormatType.class)
			{
				return (LineFormatType)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf(((Number)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf((int)((Number)value).shortValue());
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf((int)((Number)value).longValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so a byte of -1 becomes code 255.
				return valueOf(Byte.toUnsignedInt(((Number)value).byteValue()));
			}
			else
			{
				//It is object type
				try
				{
					// Any failure here, such as a missing getEnumValue method, returns null.
					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof LineFormatType)
		{
			if (this.getEnumValue() == ((LineFormatType)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((LineFormatType)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			try
			{
				// Null or foreign arguments print a stack trace and compare as equal (0) instead
				// of throwing.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
}
