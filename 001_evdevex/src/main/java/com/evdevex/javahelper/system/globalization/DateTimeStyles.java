/*
 * Emulates a flag set of date-time parsing styles as a class with an int code, where each constant
 * is a shared static instance. The codes are powers of two, apart from None (0) and
 * AllowWhiteSpaces (7, the whitespace flags 1, 2 and 4 combined). Lookups go from an int, a name
 * or any object to an instance, and both toString forms map a code back to its name. Unknown or
 * combined codes survive as their digits.
 */
package com.evdevex.javahelper.system.globalization;

public class DateTimeStyles implements Comparable {
	
	public static final DateTimeStyles None = new DateTimeStyles(0);
	public static final DateTimeStyles AllowLeadingWhite = new DateTimeStyles(1);
	public static final DateTimeStyles AllowTrailingWhite = new DateTimeStyles(2);
	public static final DateTimeStyles AllowInnerWhite = new DateTimeStyles(4);
	/**
	 * 7 = 1 | 2 | 4, so this constant stands for a value carrying all three whitespace flags and
	 * is not a separate bit of its own.
	 */
	public static final DateTimeStyles AllowWhiteSpaces = new DateTimeStyles(7);
	public static final DateTimeStyles NoCurrentDateDefault = new DateTimeStyles(8);
	public static final DateTimeStyles AdjustToUniversal = new DateTimeStyles(16);
	public static final DateTimeStyles AssumeLocal = new DateTimeStyles(32);
	public static final DateTimeStyles AssumeUniversal = new DateTimeStyles(64);
	public static final DateTimeStyles RoundtripKind = new DateTimeStyles(128);
	int enumValue;
	
	private DateTimeStyles(int value)
	{
		enumValue = value;
	}
	
	private DateTimeStyles()
	{}
	
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/**
	 * Returned in the same order as the codes from getValues, so index i of one array matches
	 * index i of the other.
	 */
	public static DateTimeStyles[] values()
	{
	  DateTimeStyles[] enumValues = new DateTimeStyles[10];
		enumValues[0] = None;
		enumValues[1] = AllowLeadingWhite;
		enumValues[2] = AllowTrailingWhite;
		enumValues[3] = AllowInnerWhite;
		enumValues[4] = AllowWhiteSpaces;
		enumValues[5] = NoCurrentDateDefault;
		enumValues[6] = AdjustToUniversal;
		enumValues[7] = AssumeLocal;
		enumValues[8] = AssumeUniversal;
		enumValues[9] = RoundtripKind;
		return enumValues;
	}
	
	public static DateTimeStyles valueOf(int value)
	{
		if (value == 0)
			return None;
		if (value == 1)
			return AllowLeadingWhite;
		if (value == 2)
			return AllowTrailingWhite;
		if (value == 4)
			return AllowInnerWhite;
		if (value == 7)
			return AllowWhiteSpaces;
		if (value == 8)
			return NoCurrentDateDefault;
		if (value == 16)
			return AdjustToUniversal;
		if (value == 32)
			return AssumeLocal;
		if (value == 64)
			return AssumeUniversal;
		if (value == 128)
			return RoundtripKind;
		// Combined or unknown codes get a fresh instance on each call. For example
		// AllowLeadingWhite | AssumeLocal = 1 | 32 = 33 yields an instance whose toString is "33"
		// and which is not the same reference as any constant.
		DateTimeStyles invalidType = new DateTimeStyles(value);
		return invalidType;
	}
	
	/**
	 * Null-tolerant form of toString: null gives an empty string instead of an exception.
	 */
	static String toString(DateTimeStyles value)
	{
		if (value == null)
			return "";
		if (value.getEnumValue() == None.getEnumValue())
			return "None";
		if (value.getEnumValue() == AllowLeadingWhite.getEnumValue())
			return "AllowLeadingWhite";
		if (value.getEnumValue() == AllowTrailingWhite.getEnumValue())
			return "AllowTrailingWhite";
		if (value.getEnumValue() == AllowInnerWhite.getEnumValue())
			return "AllowInnerWhite";
		if (value.getEnumValue() == AllowWhiteSpaces.getEnumValue())
			return "AllowWhiteSpaces";
		if (value.getEnumValue() == NoCurrentDateDefault.getEnumValue())
			return "NoCurrentDateDefault";
		if (value.getEnumValue() == AdjustToUniversal.getEnumValue())
			return "AdjustToUniversal";
		if (value.getEnumValue() == AssumeLocal.getEnumValue())
			return "AssumeLocal";
		if (value.getEnumValue() == AssumeUniversal.getEnumValue())
			return "AssumeUniversal";
		if (value.getEnumValue() == RoundtripKind.getEnumValue())
			return "RoundtripKind";
		return String.valueOf(value.getEnumValue());
	}
	
	public static int[] getValues()
	{
		// The hex codes 0x10, 0x20, 0x40 and 0x80 are 16, 32, 64 and 128, matching the constants
		// above.
		return new int[] { 0x0, 0x1, 0x2, 0x4, 0x7, 0x8, 0x10, 0x20, 0x40, 0x80 };
	}
	
	/**
	 * Matches exact, case-sensitive single names only. A combined name or a numeric string throws
	 * IllegalArgumentException, and null input fails at value.equals.
	 */
	public static DateTimeStyles valueOf(String value)
	{
		if (value.equals("None"))
			return None;
		if (value.equals("AllowLeadingWhite"))
			return AllowLeadingWhite;
		if (value.equals("AllowTrailingWhite"))
			return AllowTrailingWhite;
		if (value.equals("AllowInnerWhite"))
			return AllowInnerWhite;
		if (value.equals("AllowWhiteSpaces"))
			return AllowWhiteSpaces;
		if (value.equals("NoCurrentDateDefault"))
			return NoCurrentDateDefault;
		if (value.equals("AdjustToUniversal"))
			return AdjustToUniversal;
		if (value.equals("AssumeLocal"))
			return AssumeLocal;
		if (value.equals("AssumeUniversal"))
			return AssumeUniversal;
		if (value.equals("RoundtripKind"))
			return RoundtripKind;
		throw new IllegalArgumentException("Unknown DateTimeStyles name.");
	}
	
	public String toString()
	{
		if (getEnumValue() == None.getEnumValue())
			return "None";
		if (getEnumValue() == AllowLeadingWhite.getEnumValue())
			return "AllowLeadingWhite";
		if (getEnumValue() == AllowTrailingWhite.getEnumValue())
			return "AllowTrailingWhite";
		if (getEnumValue() == AllowInnerWhite.getEnumValue())
			return "AllowInnerWhite";
		if (getEnumValue() == AllowWhiteSpaces.getEnumValue())
			return "AllowWhiteSpaces";
		if (getEnumValue() == NoCurrentDateDefault.getEnumValue())
			return "NoCurrentDateDefault";
		if (getEnumValue() == AdjustToUniversal.getEnumValue())
			return "AdjustToUniversal";
		if (getEnumValue() == AssumeLocal.getEnumValue())
			return "AssumeLocal";
		if (getEnumValue() == AssumeUniversal.getEnumValue())
			return "AssumeUniversal";
		if (getEnumValue() == RoundtripKind.getEnumValue())
			return "RoundtripKind";
		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Accepts an instance, a boxed Integer, Byte, Short or Long, or any object whose own class
	 * declares getEnumValue. Long codes are narrowed by intValue, and null or a failed lookup
	 * returns null.
	 */
	public static DateTimeStyles valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == DateTimeStyles.class)
			{
				return (DateTimeStyles) value;
			}
			else if (value.getClass() == Integer.class || value.getClass() == Byte.class
				|| value.getClass() == Short.class || value.getClass() == Long.class)
			{
				return valueOf(((Number) value).intValue());
			}
			else
			{
				try
				{
					// Reflection finds only a method declared on the exact class, and a result
					// that is not an Integer fails the int cast; both cases land in the catch and
					// return null.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Orders by numeric code, so combined flags sort by their summed value; for example 33 sorts
	 * after AssumeLocal (32).
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof DateTimeStyles)
		{
			if (this.getEnumValue() == ((DateTimeStyles)obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((DateTimeStyles)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
