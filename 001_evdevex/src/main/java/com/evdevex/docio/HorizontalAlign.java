package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the horizontal alignment.
 */
class HorizontalAlign implements Comparable {

	/**
	 *Left align the table inside the margin.
	 */
	public static final HorizontalAlign Left = new HorizontalAlign(0);
	/**
	 *Centers the table inside the margin.
	 */
	public static final HorizontalAlign Center = new HorizontalAlign(1);
	/**
	 *Right align the table inside the margin.
	 */
	public static final HorizontalAlign Right = new HorizontalAlign(2);
	/**
	 *Specifies the table should align according to its IndentFromLeft property.
	 */
	public static final HorizontalAlign Margin = new HorizontalAlign(3);

	/**
	 * Enum Value Field
	 */
	int enumValue;

	/**
	 * Private, so only the four constants and instances made by valueOf(int) for other numbers
	 * exist.
	 */
	private HorizontalAlign(int value) {
		enumValue = value;
	}

	private HorizontalAlign() {
	}

	/** Get the value.*/
	public int getEnumValue() {
		return enumValue;
	}

	/** Returns Enum values of HorizontalAlign type.*/
	public static HorizontalAlign[] values() {

		// A new array on each call, ascending by value and matching getValues().
		HorizontalAlign[] enumValues = new HorizontalAlign[4];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		enumValues[3] = Margin;

		return enumValues;
	}

	/**
	* Get HorizontalAlign instance from integer value.
	*/
	public static HorizontalAlign valueOf(int value) {
		// Only 0 to 3 return shared constants usable with ==.
		if (value == 0) {
			return Left;
		}
		if (value == 1) {
			return Center;
		}
		if (value == 2) {
			return Right;
		}
		if (value == 3) {
			return Margin;
		}

		// Any other number gets a new instance on each call that prints as its number, for example
		// "4".
		HorizontalAlign invalidType = new HorizontalAlign(value);

		return invalidType;

	}

	/**
	 * Print HorizontalAlign instance.
	 * @return string value
	 */
	public String toString() {
		if (getEnumValue() == HorizontalAlign.Left.getEnumValue()) {
			return "Left";
		} else if (getEnumValue() == HorizontalAlign.Center.getEnumValue()) {
			return "Center";
		} else if (getEnumValue() == HorizontalAlign.Right.getEnumValue()) {
			return "Right";
		} else if (getEnumValue() == HorizontalAlign.Margin.getEnumValue()) {
			return "Margin";
		}

		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns the values of the HorizontalAlign.
	 */
	public static int[] getValues() {

		int[] enumValues = new int[4];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;

		return enumValues;
	}

	/**
	 * Get HorizontalAlign instance from string.
	 */
	public static HorizontalAlign valueOf(String value) {
		// Exact, case-sensitive names; null throws NullPointerException.
		if (value.equals("Left")) {
			return Left;
		}
		if (value.equals("Center")) {
			return Center;
		}
		if (value.equals("Right")) {
			return Right;
		}
		if (value.equals("Margin")) {
			return Margin;
		}

		throw new IllegalArgumentException("Unknown HorizontalAlign name.");
	}

	/**
	 * Get HorizontalAlign instance from an object.
	 */
	public static HorizontalAlign valueOf(Object value) {
		// Null in gives null out.
		if (value == null) {
			return null;
		} else if (value.getClass() == HorizontalAlign.class) {
			return (HorizontalAlign) value;
		} else if (value.getClass() == Integer.class) {
			return valueOf(((Integer) value).intValue());
		} else if (value.getClass() == Short.class) {
			return valueOf(((Short) value).intValue());
		} else if (value.getClass() == Long.class) {
			// Long is narrowed to its low 32 bits before lookup.
			return valueOf(((Long) value).intValue());
		} else if (value.getClass() == Byte.class) {
			// Byte is read unsigned, so (byte)-1 becomes 255.
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		}

		// Conversion goes by number alone: HorizontalAlignment.Justify (3) becomes Margin here,
		// and HorizontalAlignment.JustifyHigh (7) an unlisted instance. Any failure returns null.
		try {
			Class valueClass = value.getClass();
			Method getEnumValue = valueClass.getDeclaredMethod("getEnumValue");
			return HorizontalAlign.valueOf(((Integer) getEnumValue
					.invoke(value)).intValue());
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns an integer, whether the current HorizontalAlign object is greater, less or equal than specified HorizontalAlign .	 
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof HorizontalAlign) {
			if (this.getEnumValue() == ((HorizontalAlign) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((HorizontalAlign) obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		// A foreign or null argument prints a stack trace and compares as equal.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
