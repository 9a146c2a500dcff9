/*
 * Enum-like class that names codes 0 to 3 as Top, Middle, Justified and Bottom. Lookups by int,
 * name or object return the shared constants for known codes, while an unknown code becomes a new
 * unnamed instance and an unknown name throws IllegalArgumentException. toString and compareTo
 * work on the numeric code.
 */
package com.evdevex.docio;

/**
 * Implementation of PageAlignment enum class.
 */
public class PageAlignment implements Comparable {
	public static final PageAlignment Top = new PageAlignment(0);

	public static final PageAlignment Middle = new PageAlignment(1);

	public static final PageAlignment Justified = new PageAlignment(2);

	public static final PageAlignment Bottom = new PageAlignment(3);

	int enumValue;

	private PageAlignment(int enumValue)
	{
		this.enumValue = enumValue;
	}
	
	private PageAlignment()
	{
	
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Get all declared values of the enum
	 */
	public static PageAlignment[] values() {
		// The array index equals the code, so values()[x.getEnumValue()] gives back the constant
		// for each of the four codes.
		PageAlignment[] enumValues = new PageAlignment[4];

		enumValues[0] = Top;
		enumValues[1] = Middle;
		enumValues[2] = Justified;
		enumValues[3] = Bottom;

		return enumValues;
	}

	/**
	 * Get enum based on specified int value
	 */
	public static PageAlignment valueOf(int enumValue) {
		if (enumValue == 0) {
			return Top;
		}
		if (enumValue == 1) {
			return Middle;
		}
		if (enumValue == 2) {
			return Justified;
		}
		if (enumValue == 3) {
			return Bottom;
		}

		// For example, valueOf(7) returns a new instance whose toString is "7"; a second call
		// returns a different object.
		PageAlignment invalidType = new PageAlignment(enumValue);
		return invalidType;
	}

	public String toString() {
		if (this.getEnumValue() == PageAlignment.Top.getEnumValue()) {
			return "Top";
		}
		if (this.getEnumValue() == PageAlignment.Middle.getEnumValue()) {
			return "Middle";
		}
		if (this.getEnumValue() == PageAlignment.Justified.getEnumValue()) {
			return "Justified";
		}
		if (this.getEnumValue() == PageAlignment.Bottom.getEnumValue()) {
			return "Bottom";
		}

		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3 };
	}

	/**
	 * Matching is exact and case-sensitive; "top" throws IllegalArgumentException.
	 */
	public static PageAlignment valueOf(String enumName) {
		if (enumName.equals("Top")) {
			return PageAlignment.Top;
		}
		if (enumName.equals("Middle")) {
			return PageAlignment.Middle;
		}
		if (enumName.equals("Justified")) {
			return PageAlignment.Justified;
		}
		if (enumName.equals("Bottom")) {
			return PageAlignment.Bottom;
		}

		throw new IllegalArgumentException("Unknown PageAlignment name.");
	}

	public static PageAlignment valueOf(Object obj) {
		if (obj == null)
			return null;

		if (obj.getClass() == PageAlignment.class)
			return (PageAlignment) obj;
		if (obj.getClass() == Integer.class)
			return valueOf(((Integer) obj).intValue());
		if (obj.getClass() == Short.class)
			return valueOf(((Short) obj).intValue());
		// A Long is narrowed with intValue, so 4294967296L becomes 0 and returns Top.
		if (obj.getClass() == Long.class)
			return valueOf(((Long) obj).intValue());
		// Bytes are widened as unsigned, so (byte)-1 looks up 255.
		if (obj.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt((Byte) obj));

		// Other objects need a getEnumValue method declared on their own class that returns an
		// Integer; otherwise the result is null.
		try {
			int value = (Integer) obj.getClass().getDeclaredMethod(
					"getEnumValue").invoke(obj);
			return valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Orders Top < Middle < Justified < Bottom by code; an argument of another type prints a stack
	 * trace and returns 0.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof PageAlignment) {
			if (this.getEnumValue() == ((PageAlignment) obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue() < ((PageAlignment) obj)
						.getEnumValue()) ? -1 : 1;
		} else
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
