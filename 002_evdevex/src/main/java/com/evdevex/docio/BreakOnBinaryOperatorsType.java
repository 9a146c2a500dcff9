/*
 * Gives the break-on-binary-operator modes After, Before and Repeat, numbered 0 to 2, as an
 * enum-like class. Each instance holds an integer enumValue that valueOf fills from an int, a name
 * or a boxed number, and that toString and compareTo read. Integers outside 0 to 2 give new
 * instances that keep the raw number instead of failing.
 */
package com.evdevex.docio;

/** 
 Represents the break on binary operators type.
*/
class BreakOnBinaryOperatorsType implements Comparable<Object>
{
	/** 
	 Break operator after the binary operator.
	*/
	public static final BreakOnBinaryOperatorsType After = new BreakOnBinaryOperatorsType(0);

	/** 
	 Break operator before the binary operator.
	*/
	public static final BreakOnBinaryOperatorsType Before = new BreakOnBinaryOperatorsType(1);

	/** 
	 Repeat operator on both lines.
	*/
	public static final BreakOnBinaryOperatorsType Repeat = new BreakOnBinaryOperatorsType(2);

	/**
	 * Holds the number used by every conversion and comparison; it can lie outside 0 to 2.
	 */
	int enumValue;

	private BreakOnBinaryOperatorsType(int value)
	{
		this.enumValue = value;
	}
	private BreakOnBinaryOperatorsType()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	public static BreakOnBinaryOperatorsType[] values()
	{
		BreakOnBinaryOperatorsType[] enumValues = new BreakOnBinaryOperatorsType[3];
		enumValues[0] = After;
		enumValues[1] = Before;
		enumValues[2] = Repeat;
		return enumValues;
	}

	public static BreakOnBinaryOperatorsType valueOf(int value)
	{
		// Example: valueOf(2) returns the shared Repeat, while valueOf(5) returns a fresh instance
		// whose toString is "5".
		if (value == 0)
		{
			return After;
		}
		else if (value == 1)
		{
			return Before;
		}
		else if (value == 2)
		{
			return Repeat;
		}
		else
		{
			BreakOnBinaryOperatorsType invalidType = new BreakOnBinaryOperatorsType(value);
			return invalidType;
		}
	}

	public String toString()
	{
		// Chooses the name by number, so any instance holding 0 prints "After", whatever its
		// identity.
		if (this.getEnumValue() == After.getEnumValue())
		{
			return "After";
		}
		else if (this.getEnumValue() == Before.getEnumValue())
		{
			return "Before";
		}
		else if (this.getEnumValue() == Repeat.getEnumValue())
		{
			return "Repeat";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}
	}
	public static int[] getValues()
	{
		return new int[] { 0, 1, 2 };
	}

	public static BreakOnBinaryOperatorsType valueOf(String value)
	{
		// Matching is exact and case-sensitive; an unknown name throws, and a null one fails at
		// equals with NullPointerException.
		if (value.equals("After"))
		{
			return After;
		}
		else if (value.equals("Before"))
		{
			return Before;
		}
		else if (value.equals("Repeat"))
		{
			return Repeat;
		}
		else
		{
			throw new IllegalArgumentException("Unknown BreakOnBinaryOperatorsType name.");
		}
	}

	public static BreakOnBinaryOperatorsType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == BreakOnBinaryOperatorsType.class)
			{
				return (BreakOnBinaryOperatorsType)value;
			}

			if (value.getClass() == Integer.class)
			{
				return valueOf(((Integer)value).intValue());
			}

			if (value.getClass() == Short.class)
			{
				return valueOf(((Short)value).intValue());
			}

			// A Long is narrowed to int, so values beyond int range wrap before the lookup.
			if (value.getClass() == Long.class)
			{
				return valueOf(((Long)value).intValue());
			}

			if (value.getClass() == Byte.class)
			{
				// The byte is read unsigned: a byte of -2 becomes 254 and gives an unknown-value
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}

			try
			{
				// Other types are tried through a declared getEnumValue method; any failure or
				// non-Integer result gives null.
				return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		else
		{
			return null;
		}

	}

	public int compareTo(Object obj)
	{
		// Orders by raw number, so After against Repeat gives -1.
		if (obj instanceof BreakOnBinaryOperatorsType)
		{
			if (this.getEnumValue() == ((BreakOnBinaryOperatorsType)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				if (this.getEnumValue() < ((BreakOnBinaryOperatorsType)obj).getEnumValue())
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
		}
		else
		{
			try
			{
				// Any argument that is not this type, null included, prints a stack trace and
				// compares as equal with 0.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 0;
		}

	}

}
