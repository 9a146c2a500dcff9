package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Height of the textbox origin.
 */
public class HeightOrigin implements Comparable {

	/**
	 * Measures height in relation to the margin.
	 */
	public static final HeightOrigin Margin = new HeightOrigin(0);
	/**
	 * Measures height in relation to the page edge.
	 */
	public static final HeightOrigin Page = new HeightOrigin(1);
	/**
	 * Measures height in relation to the top margin.
	 */
	public static final HeightOrigin TopMargin = new HeightOrigin(2);
	/**
	 * Measures height in relation to the bottom margin.
	 */
	public static final HeightOrigin BottomMargin = new HeightOrigin(3);
	/**
	 * Measures height in relation to the inside margin.
	 */
	public static final HeightOrigin InsideMargin = new HeightOrigin(4);
	/**
	 * Measures height in relation to the outside margin.
	 */
	public static final HeightOrigin OutsideMargin = new HeightOrigin(5);

	/**
	 * Enum Value Field
	 */
	int enumValue;

	/**
	 * Private, so only the six constants and instances made by valueOf(int) for other numbers
	 * exist.
	 */
	private HeightOrigin(int value) {
		enumValue = value;
	}

	private HeightOrigin() {
	}

	/**
	 * Get the value.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/** 
	 * Returns Enum values of HeightOrigin type.
	 */
	public static HeightOrigin[] values() {

		// Built fresh on each call in ascending value order, matching getValues().
		HeightOrigin[] enumValues = new HeightOrigin[6];
		enumValues[0] = Margin;
		enumValues[1] = Page;
		enumValues[2] = TopMargin;
		enumValues[3] = BottomMargin;
		enumValues[4] = InsideMargin;
		enumValues[5] = OutsideMargin;

		return enumValues;
	}

	/**
	 * Get HeightOrigin instance from integer value.
	 */
	public static HeightOrigin valueOf(int value) {
		// Only 0 to 5 return the shared constants that == can match.
		if (value == 0) {
			return Margin;
		}
		if (value == 1) {
			return Page;
		}
		if (value == 2) {
			return TopMargin;
		}
		if (value == 3) {
			return BottomMargin;
		}
		if (value == 4) {
			return InsideMargin;
		}
		if (value == 5) {
			return OutsideMargin;
		}

		// Other numbers get a new instance on each call, never == to a constant; it prints as its
		// number, for example "7".
		HeightOrigin invalidType = new HeightOrigin(value);

		return invalidType;
	}

	/**
	 * Print HeightOrigin instance.
	 * @return string value
	 */
	public String toString() {
		if (getEnumValue() == HeightOrigin.Margin.getEnumValue()) {
			return "Margin";
		} else if (getEnumValue() == HeightOrigin.Page.getEnumValue()) {
			return "Page";
		} else if (getEnumValue() == HeightOrigin.TopMargin.getEnumValue()) {
			return "TopMargin";
		} else if (getEnumValue() == HeightOrigin.BottomMargin.getEnumValue()) {
			return "BottomMargin";
		} else if (getEnumValue() == HeightOrigin.InsideMargin.getEnumValue()) {
			return "InsideMargin";
		} else if (getEnumValue() == HeightOrigin.OutsideMargin.getEnumValue()) {
			return "OutsideMargin";
		}
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns the values of the HeightOrigin.
	 */
	public static int[] getValues() {

		int[] enumValues = new int[6];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		enumValues[5] = 5;

		return enumValues;
	}

	/**
	 * Get HeightOrigin instance from string.
	 */
	public static HeightOrigin valueOf(String value) {
		// Exact, case-sensitive match; null throws NullPointerException.
		if (value.equals("Margin")) {
			return Margin;
		}
		if (value.equals("Page")) {
			return Page;
		}
		if (value.equals("TopMargin")) {
			return TopMargin;
		}
		if (value.equals("BottomMargin")) {
			return BottomMargin;
		}
		if (value.equals("InsideMargin")) {
			return InsideMargin;
		}
		if (value.equals("OutsideMargin")) {
			return OutsideMargin;
		}

		throw new IllegalArgumentException("Unknown HeightOrigin name.");
	}

	/**
	 * Get HeightOrigin instance from an object.
	 */
	public static HeightOrigin valueOf(Object value) {
		// Null in gives null out.
		if (value == null) {
			return null;
		} else if (value.getClass() == HeightOrigin.class) {
			return (HeightOrigin) value;
		} else if (value.getClass() == Integer.class) {
			return valueOf(((Integer) value).intValue());
		} else if (value.getClass() == Short.class) {
			return valueOf(((Short) value).intValue());
		} else if (value.getClass() == Long.class) {
			// Long keeps only its low 32 bits: 4294967298L becomes 2, giving TopMargin.
			return valueOf(((Long) value).intValue());
		} else if (value.getClass() == Byte.class) {
			// Byte is taken unsigned, so (byte)0x80 becomes 128 and yields an unlisted instance.
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		}

		// Other types must declare getEnumValue() themselves; the number is reused as is, so
		// HeadingLevel.Heading9 gives an unlisted 9. Any failure returns null.
		try {
			Class valueClass = value.getClass();
			Method getEnumValue = valueClass.getDeclaredMethod("getEnumValue");
			return HeightOrigin
					.valueOf(((Integer) getEnumValue.invoke(value)).intValue());
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns an integer, whether the current HeightOrigin object is greater, less or equal than specified HeightOrigin object.	 
	 */
	@Override
	public int compareTo(Object obj) {
		if (obj instanceof HeightOrigin) {
			if (this.getEnumValue() == ((HeightOrigin) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((HeightOrigin) obj).getEnumValue())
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
