/*
 * Emulates an enum of five line-spacing rules, using integer codes 0 to 4 held as shared singleton
 * instances. It converts between those instances, their codes and their names. The valueOf
 * overloads accept an int, a name or an arbitrary object, toString maps back to the name, and
 * compareTo orders instances by code.
 */
package com.evdevex.docio;

public class SpacingRule implements Comparable<Object>
{
	public static final SpacingRule Single = new SpacingRule(0);

	public static final SpacingRule OneAndHalf = new SpacingRule(1);

	public static final SpacingRule Double = new SpacingRule(2);

	public static final SpacingRule Exactly = new SpacingRule(3);

	public static final SpacingRule Multiple = new SpacingRule(4);

	/** 
	 The enumeration value.
	*/
	int enumValue;

	public int getEnumValue()
	{
		return enumValue;
	}

	private SpacingRule(int value)
	{
		enumValue = value;
	}

	private SpacingRule()
	{

	}

	/**
	 * Builds a new array on each call, in code order, so changing the returned array leaves the
	 * constants untouched.
	 */
	public static SpacingRule[] values()
	{
		return new SpacingRule[] { Single, OneAndHalf, Double, Exactly, Multiple };
	}

	/**
	 * Codes 0 to 4 return the shared constants, so == works for them. Any other code, such as 7,
	 * yields a new instance on each call that is never == to a constant, and its toString gives
	 * "7".
	 */
	public static SpacingRule valueOf(int value)
	{
		if (value == 0)
		{
			return SpacingRule.Single;
		}
		else if (value == 1)
		{
			return SpacingRule.OneAndHalf;
		}
		else if (value == 2)
		{
			return SpacingRule.Double;
		}
		else if (value == 3)
		{
			return SpacingRule.Exactly;
		}
		else if (value == 4)
		{
			return SpacingRule.Multiple;
		}
		SpacingRule invalidType = new SpacingRule(value);
		return invalidType;
	}

	/**
	 * Compares codes rather than references; a code with no matching constant falls through to its
	 * decimal number.
	 */
	public String toString()
	{
		if (getEnumValue() == Single.getEnumValue())
		{
			return "Single";
		}
		else if (getEnumValue() == OneAndHalf.getEnumValue())
		{
			return "OneAndHalf";
		}
		else if (getEnumValue() == Double.getEnumValue())
		{
			return "Double";
		}
		else if (getEnumValue() == Exactly.getEnumValue())
		{
			return "Exactly";
		}
		else if (getEnumValue() == Multiple.getEnumValue())
		{
			return "Multiple";
		}
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		return (new int[] { 0, 1, 2, 3, 4 });
	}

	/**
	 * Matching is exact and case-sensitive. A null name throws NullPointerException from the
	 * equals call, and an unknown name throws IllegalArgumentException instead of creating an
	 * instance.
	 */
	public static SpacingRule valueOf(String value)
	{
		if (value.equals("Single"))
		{
			return SpacingRule.Single;
		}
		else if (value.equals("OneAndHalf"))
		{
			return SpacingRule.OneAndHalf;
		}
		else if (value.equals("Double"))
		{
			return SpacingRule.Double;
		}
		else if (value.equals("Exactly"))
		{
			return SpacingRule.Exactly;
		}
		else if (value.equals("Multiple"))
		{
			return SpacingRule.Multiple;
		}
		else 
		{
			throw new IllegalArgumentException("Unknown SpacingRule name.");
		}
	}

	/**
	 * Returns null for null or an unconvertible type instead of throwing, and classes must match
	 * exactly, so subclasses are not recognised. A Long outside int range wraps when narrowed, a
	 * Byte is read unsigned so (byte)-1 becomes 255, and other classes go through a declared
	 * getEnumValue method whose result must be an Integer.
	 */
	public static SpacingRule valueOf(Object value)
	{
		SpacingRule enumInstance = null;
		try
		{
			if (value != null)
			{
				if (value.getClass() == SpacingRule.class)
					enumInstance = (SpacingRule)value;
				else
				{
					if (value.getClass() == Integer.class)
						return valueOf(((Integer)value).intValue());
					if (value.getClass() == Short.class)
						return valueOf(((Short)value).intValue());
					if (value.getClass() == Long.class)
						return valueOf(((Long)value).intValue());
					if (value.getClass() == Byte.class)
						return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));

					try
					{
						java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
						int _enumValue = (Integer)method.invoke(value);
						enumInstance = valueOf(_enumValue);
					}
					catch (Exception e)
					{
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return enumInstance;
	}

	/**
	 * Orders by code. For a non-SpacingRule argument, including null, it prints a stack trace and
	 * returns 0 rather than throwing.
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof SpacingRule){
			if(getEnumValue() == ((SpacingRule)obj).getEnumValue()) {
				return 0;
			} else if(getEnumValue() < ((SpacingRule)obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}
}
