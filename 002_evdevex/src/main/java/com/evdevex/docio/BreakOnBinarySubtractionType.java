package com.evdevex.docio;

/**
 * Specifies the behavior when a line-break is added at a binary subtraction, when the line needs wrapping.
 */
class BreakOnBinarySubtractionType implements java.lang.Comparable<Object>
{
	/**
	 * A line-break is added after binary subtraction operator.
	 */
	public static final BreakOnBinarySubtractionType PlusMinus = new BreakOnBinarySubtractionType(0);

	/**
	 * Line break is added before binary subtraction operator.
	 */
	public static final BreakOnBinarySubtractionType MinusPlus = new BreakOnBinarySubtractionType(1);

	public static final BreakOnBinarySubtractionType MinusMinus = new BreakOnBinarySubtractionType(2);

	int enumValue;

	private BreakOnBinarySubtractionType(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private BreakOnBinarySubtractionType()
	{
	}

	/**
	 * Returns the enum value of this instance.
	 *
	 * @return Int32 enum value.
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Return all the enum values of this instance.
	 */
	public static BreakOnBinarySubtractionType[] values()
	{
		// Same order as getValues, and a new array is built on each call.
		BreakOnBinarySubtractionType values[] = new BreakOnBinarySubtractionType[3];
		values[0] = PlusMinus;
		values[1] = MinusPlus;
		values[2] = MinusMinus;
		return values;
	}

	public static BreakOnBinarySubtractionType valueOf(int enumValue)
	{
		if (enumValue == 0)
		{
			return PlusMinus;
		}
		else if (enumValue == 1)
		{
			return MinusPlus;
		}
		else if (enumValue == 2)
		{
			return MinusMinus;
		}
		// Other numbers are not rejected. Each call wraps them in a new instance, so two calls
		// with 7 never return the same object.
		BreakOnBinarySubtractionType instance = new BreakOnBinarySubtractionType(enumValue);
		return instance;
	}

	/**
	 * Returns the string format of this instance.
	 *
	 * @return String enum name;
	 */
	public String toString()
	{
		if (getEnumValue() == BreakOnBinarySubtractionType.PlusMinus.getEnumValue())
		{
			return "PlusMinus";
		}
		else if (getEnumValue() == BreakOnBinarySubtractionType.MinusPlus.getEnumValue())
		{
			return "MinusPlus";
		}
		else if (getEnumValue() == BreakOnBinarySubtractionType.MinusMinus.getEnumValue())
		{
			return "MinusMinus";

		}
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns all the enum values in integer format of this instance
	 * @return Int32 array
	 */
	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	/**
	 * Returns the enum instance for the String format
	 *
	 * @param enumName enum string format
	 *
	 * @return BreakOnBinarySubtractionType
	 */
	public static BreakOnBinarySubtractionType valueOf(String enumName)
	{
		// Matching is exact and case-sensitive, and a null name throws NullPointerException.
		if (enumName.equals("PlusMinus"))
		{
			return (PlusMinus);
		}
		else if (enumName.equals("MinusPlus"))
		{
			return (MinusPlus);
		}
		else if (enumName.equals("MinusMinus"))
		{
			return (MinusMinus);
		}
		throw new IllegalArgumentException("Unknown BreakOnBinarySubtractionType name.");
	}

	/**
	 * Gets an enum member corresponding to the value of the specified object.
	 *
	 * @param obj
	 *            By value of the object, return corresponding enum.
	 *
	 * @return The enum.
	 */
	public static BreakOnBinarySubtractionType valueOf(Object obj)
	{
		if (obj != null)
		{
			if (obj.getClass() == BreakOnBinarySubtractionType.class)
			{
				return (BreakOnBinarySubtractionType)obj;
			}

			if (obj.getClass() == Integer.class)
			{
				return valueOf(((Integer)obj).intValue());
			}

			if (obj.getClass() == Short.class)
			{
				return valueOf(((Short)obj).intValue());
			}

			if (obj.getClass() == Long.class)
			{
				// A Long keeps only its low 32 bits, so 0x100000001L maps to MinusPlus.
				return valueOf(((Long)obj).intValue());
			}

			if (obj.getClass() == Byte.class)
			{
				// A Byte is read unsigned, so (byte)-1 becomes 255 and yields an unnamed instance,
				// not -1.
				return valueOf(Byte.toUnsignedInt(((Byte)obj).byteValue()));
			}

			try
			{
				// Other types are asked by reflection for a getEnumValue declared on their own
				// class, and that number is mapped here, so BreakType.LineBreak (2) gives
				// MinusMinus. If the method is missing or not accessible, or returns no Integer,
				// the result is null.
				return valueOf(((Integer)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
			}
			catch (Exception ex)
			{

			}
		}

		return null;
	}

	/**
	 * CompareTo() method
	 *
	 * @param obj
	 *            Object is compared with respect to BreakOnBinarySubtractionType instance.
	 *
	 * @return 0 if equal otherwise any one of less than 0 or greater than 0 value.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof BreakOnBinarySubtractionType)
		{
			// Ordering follows the numeric value: PlusMinus < MinusPlus < MinusMinus.
			if (getEnumValue() == (((BreakOnBinarySubtractionType)obj).getEnumValue()))
			{
				return (0);
			}
			else if (getEnumValue() < (((BreakOnBinarySubtractionType)obj).getEnumValue()))
			{
				return (-1);
			}
			else
			{
				return (1);
			}

		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return (0);
	}
}
