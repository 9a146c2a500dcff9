package com.evdevex.docio;

/**
 * Represents a type of wrapping for shape or table inside a table
 */
public class TextWrappingType implements java.lang.Comparable<Object>
{
	/**
	 * Assigned in the static blocks below, in the same order as the constants are declared.
	 */
	int enumValue;


	private TextWrappingType(int value) {this.enumValue = value; }

	private TextWrappingType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Represents a type of text wrapping on both side of a shape or table.
	 */
	public static final TextWrappingType Both = new TextWrappingType();

	static
	{
		Both.enumValue = 0;
	}

	/**
	 * Represents a type of text wrapping on left side of a shape or table.
	 */
	public static final TextWrappingType Left = new TextWrappingType();

	static
	{
		Left.enumValue = 1;
	}

	/**
	 * Represents a type of text wrapping on right side of a shape or table.
	 */
	public static final TextWrappingType Right = new TextWrappingType();

	static
	{
		Right.enumValue = 2;
	}

	/**
	 * Represents a type of text wrapping on largest side of a shape or table.
	 */
	public static final TextWrappingType Largest = new TextWrappingType();

	static
	{
		Largest.enumValue = 3;
	}

	/**
	 * Returns all the enum values of this type
	 */
	public static TextWrappingType[] values()
	{
		TextWrappingType[] enumValues = new TextWrappingType[4];
		enumValues[0] = Both;
		enumValues[1] = Left;
		enumValues[2] = Right;
		enumValues[3] = Largest;
		return enumValues;
	}

	/**
	 * Returns the enum type for the corresponding integer enum value
	 *
	 * @param value
	 * @return
	 */
	public static TextWrappingType valueOf(int value)
    {
        if (value == 0) return Both;
        if (value == 1) return Left;
        if (value == 2) return Right;
        if (value == 3) return Largest;
        else {
            // Any number other than 0 to 3 gives a fresh instance, so test with getEnumValue, not
            // ==.
            TextWrappingType invalidType = new TextWrappingType(value);
            return invalidType;
        }
    }

	public String toString()
	{
		if (this.getEnumValue() == Both.getEnumValue())
			return "Both";

		else if (this.getEnumValue() == Left.getEnumValue())
			return "Left";

		else if (this.getEnumValue() == Right.getEnumValue())
			return "Right";

		else if (this.getEnumValue() == Largest.getEnumValue())
			return "Largest";

		// Numbers outside the known range print as digits.
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the array of integer enum values for the particular type of enum
	 */
	public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3};
    }

	/**
	 * Returns the enum type for the corresponding name
	 *
	 * @param value
	 * @return
	 */
	public static TextWrappingType valueOf(String value)
    {
        if (value.equals("Both")) return Both;
        if (value.equals("Left")) return Left;
        if (value.equals("Right")) return Right;
        if (value.equals("Largest")) return Largest;
        // A null name throws NullPointerException, and an unknown name throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("Unknown TextWrappingType name.");
    }


	/**
	 * Returns the enum type for the corresponding object
	 *
	 * @param value
	 * @return
	 */
	public static TextWrappingType valueOf(Object value)
    {
        if(value != null) {
            if (value.getClass() == TextWrappingType.class)
                return (TextWrappingType) value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((Byte) value));
            else
                try {
                    // Other types need a getEnumValue declared on their own class returning
                    // Integer. Otherwise null is returned.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch (Exception ex) {
                    return null;
                }
        }
        return null;
    }


	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof TextWrappingType)
		{
			if (this.getEnumValue() == (((TextWrappingType) obj).getEnumValue()))
				return 0;

			else if (this.getEnumValue() < (((TextWrappingType) obj).getEnumValue()))
				return -1;

			else
				return 1;
		}
		else
		{
			// Null or a different type logs a stack trace and yields 0, so it compares as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}
}
