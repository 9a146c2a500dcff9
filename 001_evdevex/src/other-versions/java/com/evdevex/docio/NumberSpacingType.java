/*
 * Models three number spacing choices as shared constant instances with codes 0, 1 and 2, giving
 * lookup by code, name or object, naming through toString, and ordering by code. Known codes map
 * back to the shared constants. Unknown codes produce new instances that print as their number.
 */
package com.evdevex.docio;

/**
 * Specifies the character spacing style for number scripts.
 */

public class NumberSpacingType implements Comparable
{
	/**
	 * The default number spacing.
	 */
	public static final NumberSpacingType Default = new NumberSpacingType(0);
	/**
	 * Proportional number spacing.
	 */
	public static final NumberSpacingType Proportional = new NumberSpacingType(
			1);
	/**
	 * Tabular number spacing.
	 */
	public static final NumberSpacingType Tabular = new NumberSpacingType(2);

	/**
	 * Every lookup and comparison reads this code; package-private access lets same-package code
	 * read it without the getter.
	 */
	int enumValue;

	private NumberSpacingType(int value)
	{
		enumValue = value;
	}

	/**
	 * Would leave the code at 0, matching Default's code but not its identity.
	 */
	private NumberSpacingType()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * return enum values
	 * 
	 * @return enum NumberSpacingType
	 */
	public static NumberSpacingType[] values()
	{
		// Built fresh on each call with each index equal to its code, so callers can change the
		// result freely.
		NumberSpacingType[] enumValues = new NumberSpacingType[3];
		enumValues[0] = Default;
		enumValues[1] = Proportional;
		enumValues[2] = Tabular;

		return enumValues;
	}

	/**
	 * return enum values
	 * 
	 * @param value
	 * @return value values
	 */
	public static NumberSpacingType valueOf(int value)
	{
		if (value == 0)
			return Default;
		if (value == 1)
			return Proportional;
		if (value == 2)
			return Tabular;
		// An unknown code such as 4 yields a new instance on each call. Equality falls back to
		// identity, so two such results are not equal, though compareTo gives 0 for them.
		NumberSpacingType invalidType = new NumberSpacingType(value);
		return invalidType;
	}

	/**
	 * Get the string value
	 */
	@Override
	public String toString()
	{
		if (getEnumValue() == Default.getEnumValue())
			return "Default";
		if (getEnumValue() == Proportional.getEnumValue())
			return "Proportional";
		if (getEnumValue() == Tabular.getEnumValue())
			return "Tabular";
		// Out-of-range codes print as digits, for example "4".
		return String.valueOf(getEnumValue());
	}

	/**
	 * return enum values
	 * 
	 * @return enum values
	 */
	public static int[] getValues()
	{
		int[] values = { Default.getEnumValue(), Proportional.getEnumValue(),
				Tabular.getEnumValue() };
		return values;
	}

	/**
	 * return enum values
	 * 
	 * @param value
	 * @return enum values
	 */
	public static NumberSpacingType valueOf(String value)
	{
		// Matching is exact and case-sensitive, and null input throws NullPointerException.
		if (value.equals("Default"))
			return Default;
		if (value.equals("Proportional"))
			return Proportional;
		if (value.equals("Tabular"))
			return Tabular;

		throw new IllegalArgumentException("Unknown NumberSpacingType name.");
	}

	/**
	 * return enum values
	 * 
	 * @param value
	 * @return enum values
	 */
	public static NumberSpacingType valueOf(Object value)
	{
		if (value != null)
		{
			// Only these exact runtime classes are matched. A Long is narrowed to int, and a Byte
			// is read unsigned, so (byte) -1 becomes 255.
			if (value.getClass() == NumberSpacingType.class)
			{
				return (NumberSpacingType) value;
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
				// Other types work only if their own class declares getEnumValue returning an int;
				// any error is swallowed.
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
		// Null input and objects that cannot be converted both end here.
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Default (0) against Tabular (2) gives -1. Any other argument type, null included, prints
		// a stack trace and yields 0.
		if (obj instanceof NumberSpacingType)
		{
			if (getEnumValue() == ((NumberSpacingType) obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((NumberSpacingType) obj).getEnumValue())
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
