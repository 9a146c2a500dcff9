/*
 * Models the two vertical text positions as shared constants: Super has code 0 and Sub has code 1,
 * and each instance keeps its code as an int. The valueOf overloads turn codes, names or boxed
 * numbers into instances. toString and compareTo work purely from the int code, so instances are
 * matched by value, not identity.
 */
package com.evdevex.docio;

/** 
 Defines the character position above or below the base line.
*/
class TextPosition implements Comparable
{
	public static final TextPosition Super = new TextPosition(0);
	public static final TextPosition Sub = new TextPosition(1);
	int enumValue;

	private TextPosition(int value)
	{
		enumValue = value;
	}

	private TextPosition()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	public static TextPosition[] values()
	{
		TextPosition[] enumValues = new TextPosition[2];
		enumValues[0] = Super;
		enumValues[1] = Sub;
		return enumValues;
	}

	/**
	 * Codes other than 0 and 1 are not rejected: a new instance carrying that code is returned, so
	 * valueOf(5) is not one of the constants and its toString gives "5".
	 */
	public static TextPosition valueOf(int value)
	{
		if (value == 0) {
			return Super;
		} else if (value == 1) {
			return Sub;
		} else {
			TextPosition invalidType = new TextPosition(value);
			return invalidType;
		}
	}

	@Override
	public String toString()

	{
		if (getEnumValue() == Super.getEnumValue()) {
			return "Super";
		} else if (getEnumValue() == Sub.getEnumValue()) {
			return "Sub";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()

	{
		return new int[]  { 0, 1 };
	}

	/**
	 * Name matching is exact and case-sensitive, so a name such as "super" throws.
	 */
	public static TextPosition valueOf(String value)

	{
		if (value.equals("Super")) {
			return Super;
		} else if (value.equals("Sub")) {
			return Sub;
		} else
			throw new IllegalArgumentException("Unknown TextPosition name.");
	}

	public static TextPosition valueOf(Object value)

	{
		if (value != null) {
			if (value.getClass() == TextPosition.class) {
				return (TextPosition)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short)value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long)value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so a byte of -1 becomes code 255 and yields a
				// non-constant instance.
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			} else {
				// Any other type is accepted if it declares a getEnumValue method returning an
				// Integer; if that lookup or call fails, null is returned.
				try {
					return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				} catch (Exception ex) {
					return null;
				}
			}
		}

		return null;

	}

	/**
	 * Orders instances by their int code. Any argument that is not a TextPosition, null included,
	 * prints a stack trace and compares as equal (0).
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof TextPosition) {
			if (getEnumValue() == ((TextPosition)obj).getEnumValue()) {
				return 0;
			} else {
				if (getEnumValue() < ((TextPosition)obj).getEnumValue()) {
					return -1;
				} else {
					return 1;
				}
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}
}
