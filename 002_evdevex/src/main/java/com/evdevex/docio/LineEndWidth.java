package com.evdevex.docio;

/**
 * 
 * Describes width characteristics of end decorations of lines.
 * 
 */

class LineEndWidth implements Comparable<Object> {

	private LineEndWidth(int value) {

		enumValue = value;

	}

	private LineEndWidth() {

	}

	/**
	 * 
	 * Narrow
	 * 
	 */

	public static final LineEndWidth NarrowArrow = new LineEndWidth(0);

	/**
	 * 
	 * Medium width
	 * 
	 */

	public static final LineEndWidth MediumWidthArrow = new LineEndWidth(1);

	/**
	 * 
	 * Wide
	 * 
	 */

	public static final LineEndWidth WideArrow = new LineEndWidth(2);

	/**
	 * 
	 * Enum value
	 * 
	 */

	int enumValue;

	/**
	 * 
	 * Gets the enum value
	 * 
	 * @return int enum value
	 */

	public int getEnumValue() {

		return enumValue;

	}

	/**
	 * 
	 * Collect the values of LineEndWidth
	 * 
	 */

	public static LineEndWidth[] values() {

		// Built anew per call. The order must match getValues so that values()[i] has code i.
		LineEndWidth[] enumValues = new LineEndWidth[3];

		enumValues[0] = NarrowArrow;

		enumValues[1] = MediumWidthArrow;

		enumValues[2] = WideArrow;

		return enumValues;

	}

	/**
	 * 
	 * Returns enum value of specified int value
	 * 
	 */

	public static LineEndWidth valueOf(int value) {

		if (value == 0) {
			return NarrowArrow;
		} else if (value == 1) {
			return MediumWidthArrow;
		} else if (value == 2) {
			return WideArrow;
		}

		// Out-of-range codes give a distinct, uncached instance, so compare them by getEnumValue.
		return new LineEndWidth(value);

	}

	/**
	 * 
	 * Gets the enum name
	 * 
	 */

	public String toString() {

		// Gets the name of present enum value by using instance.
		if (this.getEnumValue() == NarrowArrow.getEnumValue()) {
			return "NarrowArrow";
		} else if (this.getEnumValue() == MediumWidthArrow.getEnumValue()) {
			return "MediumWidthArrow";
		} else if (this.getEnumValue() == WideArrow.getEnumValue()) {
			return "WideArrow";
		}

		// Unknown codes print as their number, e.g. "9".
		return String.valueOf(getEnumValue());

	}

	/**
	 * 
	 * Gets the enumvalues of LineEndWidth
	 * 
	 * @return int[]
	 */

	public static int[] getValues() {

		// Keep in step with the constants and values().
		return new int[] { 0, 1, 2 };

	}

	/**
	 * 
	 * Returns enum value of specified name
	 * 
	 */

	public static LineEndWidth valueOf(String value) {

		if (value.equals("NarrowArrow")) {
			return NarrowArrow;
		} else if (value.equals("MediumWidthArrow")) {
			return MediumWidthArrow;
		} else if (value.equals("WideArrow")) {
			return WideArrow;
		} else {
			throw new IllegalArgumentException("Unknown LineEndWidth name.");
		}

	}

	/**
	 * 
	 * Returns enum value of specified object
	 * 
	 */

	public static LineEndWidth valueOf(Object value) {

		if (value != null) {
			if (value.getClass() == LineEndWidth.class) {
				return (LineEndWidth) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf((int) value);
			} else if (value.getClass() == Short.class) {
				// A Short keeps its sign, so (short) -2 gives code -2 and a new instance.
				return valueOf((int) (short) value);
			} else if (value.getClass() == Long.class) {
				return valueOf((int) (long) value);
			} else if (value.getClass() == Byte.class) {
				// A Byte is widened unsigned: (byte) -2 becomes 254.
				return valueOf(Byte.toUnsignedInt((byte) value));
			} else {
				try {
					int enumVal = (int) value
							.getClass().getDeclaredMethod("getEnumValue")
							.invoke(value);
					// Reached only with an Integer result. Any exception from lookup, access,
					// invoke or the cast returns null instead.
					return valueOf(enumVal);
				} catch (Exception ex) {
					return null;
				}
			}
		} else { return null; }
	}

	/**
	 * 
	 * compare the LineEndWidth with specified object
	 * 
	 * @return returns 0/-1/1
	 */

	//
	// This is public method used for ComparisonOperation for enums
	//

	public int compareTo(Object obj) {

		// Null or a foreign type is printed and ranks as equal, returning 0 without throwing.
		if (obj == null || !(obj instanceof LineEndWidth)) {


			try {

				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");

			} catch (Exception e) {

				e.printStackTrace();
				return 0;

			}

		} // Gets the enumvalue of the specified enum
		if (this.getEnumValue() == ((LineEndWidth) obj).getEnumValue()) {
			return 0;
		} else if (this.getEnumValue() < ((LineEndWidth) obj).getEnumValue()) {
			// By code, NarrowArrow < MediumWidthArrow < WideArrow.
			return -1;
		} else {
			return 1;
		}

	}
}
