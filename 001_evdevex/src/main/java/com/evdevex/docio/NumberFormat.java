/*
 * Models a fixed set of eight number-format choices as a class with shared constant instances,
 * each carrying an int code from 0 to 7. The int, name and Object forms of valueOf turn codes,
 * names or boxed numbers back into those constants, and toString and getValues go the other way.
 * Codes outside the set produce a new, unshared instance whose toString prints the bare number.
 * compareTo orders instances by code, so sorting follows declaration order.
 */
package com.evdevex.docio;

public class NumberFormat implements Comparable
{
	public static final NumberFormat None = new NumberFormat(0);
	public static final NumberFormat WholeNumber = new NumberFormat(1);
	public static final NumberFormat FloatingPoint = new NumberFormat(2);
	public static final NumberFormat WholeNumberPercent = new NumberFormat(3);
	public static final NumberFormat FloatingPointPercent = new NumberFormat(4);
	public static final NumberFormat WholeNumberWithSpace = new NumberFormat(5);
	public static final NumberFormat FloatingPointWithSpace = new NumberFormat(6);
	public static final NumberFormat CurrencyFormat = new NumberFormat(7);

	/**
	 * Every lookup, name and comparison reads this code. Package-private access lets other classes
	 * in the package read it without the getter.
	 */
	int enumValue;

	private NumberFormat(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves the code at 0, the same code as None, but as a separate instance.
	 */
	private NumberFormat()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns values.
	 * 
	 * @return array of enum NumberFormat
	 */
	public static NumberFormat[] values()
	{
		// A new array is built on each call, so callers may change it without touching the
		// constants; each entry's index equals its code.
		NumberFormat[] enumValues = new NumberFormat[8];
		enumValues[0] = None;
		enumValues[1] = WholeNumber;
		enumValues[2] = FloatingPoint;
		enumValues[3] = WholeNumberPercent;
		enumValues[4] = FloatingPointPercent;
		enumValues[5] = WholeNumberWithSpace;
		enumValues[6] = FloatingPointWithSpace;
		enumValues[7] = CurrencyFormat;

		return enumValues;
	}

	/**
	 * Return enum values
	 * 
	 * @param value
	 *            int value
	 * @return value values
	 */
	public static NumberFormat valueOf(int value)
	{
		// Known codes return the shared constant, so callers can compare them with ==.
		if (value == 0)
			return None;
		if (value == 1)
			return WholeNumber;
		if (value == 2)
			return FloatingPoint;
		if (value == 3)
			return WholeNumberPercent;
		if (value == 4)
			return FloatingPointPercent;
		if (value == 5)
			return WholeNumberWithSpace;
		if (value == 6)
			return FloatingPointWithSpace;
		if (value == 7)
			return CurrencyFormat;

		// An unknown code such as 9 gets a new instance on each call. Because equals is not
		// overridden, two results for 9 are not equal, though compareTo gives 0 for them.
		NumberFormat invalidType = new NumberFormat(value);
		return invalidType;
	}

	/**
	 * Get the string value
	 */
	@Override
	public String toString()
	{
		// Matches by code rather than by identity, so any instance whose code is in range prints
		// the constant's name.
		if (getEnumValue() == None.getEnumValue())
			return "None";
		if (getEnumValue() == WholeNumber.getEnumValue())
			return "WholeNumber";
		if (getEnumValue() == FloatingPoint.getEnumValue())
			return "FloatingPoint";
		if (getEnumValue() == WholeNumberPercent.getEnumValue())
			return "WholeNumberPercent";
		if (getEnumValue() == FloatingPointPercent.getEnumValue())
			return "FloatingPointPercent";
		if (getEnumValue() == WholeNumberWithSpace.getEnumValue())
			return "WholeNumberWithSpace";
		if (getEnumValue() == FloatingPointWithSpace.getEnumValue())
			return "FloatingPointWithSpace";
		if (getEnumValue() == CurrencyFormat.getEnumValue())
			return "CurrencyFormat";
		// Out-of-range codes print as digits; for example, valueOf(12).toString() gives "12".
		return String.valueOf(getEnumValue());
	}

	/**
	 * Return enum values
	 * 
	 * @return int values
	 */
	public static int[] getValues()
	{
		int[] values = { None.getEnumValue(), WholeNumber.getEnumValue(),
				FloatingPoint.getEnumValue(),
				WholeNumberPercent.getEnumValue(),
				FloatingPointPercent.getEnumValue(),
				WholeNumberWithSpace.getEnumValue(),
				FloatingPointWithSpace.getEnumValue(),
				CurrencyFormat.getEnumValue() };
		return values;
	}

	/**
	 * Return enum values
	 * 
	 * @param value
	 *            string value
	 * @return enum values
	 */
	public static NumberFormat valueOf(String value)
	{
		// Matching is exact and case-sensitive. A null name throws NullPointerException from the
		// first equals call, and any other unknown name throws IllegalArgumentException.
		if (value.equals("None"))
			return None;
		if (value.equals("WholeNumber"))
			return WholeNumber;
		if (value.equals("FloatingPoint"))
			return FloatingPoint;
		if (value.equals("WholeNumberPercent"))
			return WholeNumberPercent;
		if (value.equals("FloatingPointPercent"))
			return FloatingPointPercent;
		if (value.equals("WholeNumberWithSpace"))
			return WholeNumberWithSpace;
		if (value.equals("FloatingPointWithSpace"))
			return FloatingPointWithSpace;
		if (value.equals("CurrencyFormat"))
			return CurrencyFormat;

		throw new IllegalArgumentException("Unknown NumberFormat name.");
	}

	/**
	 * Return enum values
	 * 
	 * @param value
	 *            object value
	 * @return enum values
	 */
	public static NumberFormat valueOf(Object value)
	{
		if (value != null)
		{
			// The checks use the exact runtime class, not instanceof. A Long is narrowed to its
			// low 32 bits, and a Byte is read unsigned, so (byte) -1 looks up 255 and yields an
			// unknown-code instance.
			if (value.getClass() == NumberFormat.class)
			{
				return (NumberFormat) value;
			}
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf((int) ((Short) value).shortValue());
			else if (value.getClass() == Long.class)
				return valueOf((int) ((Long) value).longValue());

			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			else
			{
				// Any other type works only if its own class declares a no-argument getEnumValue
				// returning an int. getDeclaredMethod does not find inherited methods.
				try
				{
					java.lang.reflect.Method method = value.getClass()
							.getDeclaredMethod("getEnumValue");
					return valueOf((int) method.invoke(value));
				}
				catch (Exception ex)
				{

				}
			}
		}
		// Null input, a type without a usable getEnumValue, and a failing reflective call all end
		// here as null rather than an exception.
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Returns -1, 0 or 1 by code; for example, WholeNumber (1) against CurrencyFormat (7)
		// gives -1.
		if (obj instanceof NumberFormat)
		{
			if (getEnumValue() == ((NumberFormat) obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((NumberFormat) obj).getEnumValue())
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
			// A null or non-NumberFormat argument only prints a stack trace, then falls through to
			// return 0 as if equal.
			try
			{
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}
}
