/*
 * Uses the same enum-like pattern for text rotation scaling: Fixed is code 0 and lineheight is
 * code 1, and every conversion, name lookup and comparison goes through that int code.
 */
package com.evdevex.docio;

/** 
 Specifies the options for the rotation of text.
*/
class TextRotationScale implements Comparable
{
	public static final TextRotationScale Fixed = new TextRotationScale(0);
	public static final TextRotationScale lineheight = new TextRotationScale(1);
	int enumValue;

	private TextRotationScale(int value)
	{
		enumValue = value;
	}

	private TextRotationScale()
	{
	}

	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * A fresh array is built on each call, in the same order as the codes from getValues.
	 */
	public static TextRotationScale[] values()
	{
		TextRotationScale[] enumValues = new TextRotationScale[2];
		enumValues[0] = Fixed;
		enumValues[1] = lineheight;
		return enumValues;
	}

	/**
	 * Unknown codes give a new, non-constant instance, so compare through getEnumValue rather than
	 * with == against Fixed or lineheight.
	 */
	public static TextRotationScale valueOf(int value)
	{
		if (value == 0) {
			return Fixed;
		} else if (value == 1) {
			return lineheight;
		} else {
			TextRotationScale invalidType = new TextRotationScale(value);
			return invalidType;
		}
	}

	@Override
	public String toString()

	{
		if (getEnumValue() == Fixed.getEnumValue()) {
			return "Fixed";
		} else if (getEnumValue() == lineheight.getEnumValue()) {
			return "lineheight";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	public static int[] getValues()

	{
		return new int[]  { 0, 1 };
	}

	public static TextRotationScale valueOf(String value)

	{
		if (value.equals("Fixed")) {
			return Fixed;
		} else if (value.equals("lineheight")) {
			return lineheight;
		} else
			throw new IllegalArgumentException("Unknown TextRotationScale name.");
	}

	public static TextRotationScale valueOf(Object value)

	{
		if (value != null) {
			// The class check is exact, so a subclass instance is not returned directly and goes
			// to the reflection branch instead.
			if (value.getClass() == TextRotationScale.class) {
				return (TextRotationScale)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short)value).intValue());
			} else if (value.getClass() == Long.class) {
				// intValue keeps only the low 32 bits, so 4294967297L narrows to 1 and maps to
				// lineheight.
				return valueOf(((Long)value).intValue());
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			} else {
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
	 * A non-TextRotationScale argument prints a stack trace and returns 0, so a sort treats it as
	 * equal to this instance.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof TextRotationScale) {
			if (getEnumValue() == ((TextRotationScale)obj).getEnumValue()) {
				return 0;
			} else {
				if (getEnumValue() < ((TextRotationScale)obj).getEnumValue()) {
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
