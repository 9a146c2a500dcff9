package com.evdevex.docio;

/**
 * Enumeration containing values for Arrowhead Style of shape.
 */
public class ArrowheadStyle implements Comparable
{
	/**
	 * No arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadNone = new ArrowheadStyle(0);
	/**
	 * A triangular arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadTriangle = new ArrowheadStyle(1);
	/**
	 * A stealth arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadStealth = new ArrowheadStyle(2);
	/**
	 * A diamond-shaped arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadDiamond = new ArrowheadStyle(3);
	/**
	 * An oval-shaped arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadOval = new ArrowheadStyle(4);
	/**
	 * An open arrowhead.
	 */
	public static final ArrowheadStyle ArrowheadOpen = new ArrowheadStyle(5);
	/**
	 * All comparison and naming goes through this value, not object identity.
	 */
	int enumValue;

	private ArrowheadStyle(int value)
	{
		enumValue=value;
	}

	private ArrowheadStyle()
	{
	}

	/**
	 * Gets enumerations value.
	 *
	 * @return the integer value
	 */
	public int getEnumValue()
	{
		return (int)enumValue;
	}

	public static ArrowheadStyle[] values()
	{
		// Builds a new array on each call, ordered so that each index equals the constant's value.
		ArrowheadStyle[] enumValues =new ArrowheadStyle[6];
		enumValues[0]=ArrowheadNone;
		enumValues[1]=ArrowheadTriangle;
		enumValues[2]=ArrowheadStealth;
		enumValues[3]=ArrowheadDiamond;
		enumValues[4]=ArrowheadOval;
		enumValues[5]=ArrowheadOpen;
		return enumValues;
	}


	public static ArrowheadStyle valueOf(int value)
	{
		if (value == 0)
			return ArrowheadNone;
		if (value == 1)
			return ArrowheadTriangle;
		if (value == 2)
			return ArrowheadStealth;
		if (value == 3)
			return ArrowheadDiamond;
		if (value == 4)
			return ArrowheadOval;
		if (value == 5)
			return ArrowheadOpen;

		// An unknown value gets a new instance on each call, and equals is not overridden, so such
		// results compare equal only by getEnumValue.
		ArrowheadStyle invalidType =  new ArrowheadStyle(value);
		return invalidType;
	}

	/**
	 * Converts enum to string.
	 *
	 * @return the constant name, or the integer value if unknown
	 */
	@Override
	public String toString()
	{
		// An unknown value prints as its number, so valueOf(9) prints as "9".
		if (getEnumValue() == ArrowheadNone.getEnumValue())
			return "ArrowheadNone";
		else if (getEnumValue() == ArrowheadTriangle.getEnumValue())
			return "ArrowheadTriangle";
		else if (getEnumValue() == ArrowheadStealth.getEnumValue())
			return "ArrowheadStealth";
		else if (getEnumValue() == ArrowheadDiamond.getEnumValue())
			return "ArrowheadDiamond";
		else if (getEnumValue() == ArrowheadOval.getEnumValue())
			return "ArrowheadOval";
		else if (getEnumValue() == ArrowheadOpen.getEnumValue())
			return "ArrowheadOpen";
		else
			return String.valueOf(getEnumValue());
	}

	/**
	 * Returns enumerator integer values.
	 *
	 * @return the integer values of all constants
	 */
	public static int[] getValues()
	{
		// Must list the same values as the constants above.
		return new int[] {0, 1, 2, 3, 4, 5};
	}

	/**
	 * Converts String value to ArrowheadStyle.
	 */
	public static ArrowheadStyle valueOf(String value)
	{
		// Names must match exactly, including case; a null name throws NullPointerException.
		if (value.equals("ArrowheadNone"))
			return ArrowheadNone;
		else if (value.equals("ArrowheadTriangle"))
			return ArrowheadTriangle;
		else if (value.equals("ArrowheadStealth"))
			return ArrowheadStealth;
		else if (value.equals("ArrowheadDiamond"))
			return ArrowheadDiamond;
		else if (value.equals("ArrowheadOval"))
			return ArrowheadOval;
		else if (value.equals("ArrowheadOpen"))
			return ArrowheadOpen;
		else throw new IllegalArgumentException("Unknown ArrowheadStyle name.");
	}

	/**
	 * Converts the given enum value or object to ArrowheadStyle value.
	 *
	 * @param value Enum value or object.
	 * @return The ArrowheadStyle value, or null if it cannot be converted.
	 * @see ArrowheadStyle
	 */
	public static ArrowheadStyle valueOf(Object value)
	{

		if (value == null)
		{
			return null;
		}
		else if (value.getClass() == ArrowheadStyle.class)
		{
			return (ArrowheadStyle)value;
		}
		else if (value.getClass() == Integer.class)
		{
			return valueOf(((Integer) value).intValue());
		}
		else if (value.getClass() == Short.class)
		{
			return valueOf(((Short) value).intValue());
		}
		else if (value.getClass() == Long.class)
		{
			// Only the low 32 bits are kept, so 4294967297L maps to ArrowheadTriangle.
			return valueOf(((Long) value).intValue());
		}
		else if (value.getClass() == Byte.class)
		{
			// Bytes are read unsigned, so (byte)-1 becomes 255 and yields an unknown-value
			// instance.
			return valueOf(Byte.toUnsignedInt((Byte) value));
		}
		else
		{
			try
			{
				// Any failure, such as a missing getEnumValue or a non-Integer result, ends in
				// null.
				return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
			}
			catch (Exception ex)
			{
				return null;
			}
		}
	}
	
	@Override
	public int compareTo(Object obj)
	{
		// Orders by value; anything else, including null, prints a stack trace and compares as
		// equal.
		if(obj instanceof ArrowheadStyle)
        {
			if (this.getEnumValue() == (((ArrowheadStyle)obj).getEnumValue()))
            return 0;
			else if(this.getEnumValue() < (((ArrowheadStyle)obj).getEnumValue()))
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
