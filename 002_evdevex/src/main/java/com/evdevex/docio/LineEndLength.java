package com.evdevex.docio;

/**
 * 
 * Describes length characteristics of end decorations of lines.
 * 
 */

class LineEndLength implements Comparable<Object> {

	private LineEndLength(int value) {

		enumValue = value;

	}

	private LineEndLength() {

	}

	/**
	 * 
	 * Small arrow
	 * 
	 */

	public static final LineEndLength ShortArrow = new LineEndLength(0);

	/**
	 * 
	 * Medium length arrow
	 * 
	 */

	public static final LineEndLength MediumLenArrow = new LineEndLength(1);

	/**
	 * 
	 * Long arrow
	 * 
	 */

	public static final LineEndLength LongArrow = new LineEndLength(2);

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
	 * Collect the values of LineEndLength
	 * 
	 */

	public static LineEndLength[] values() {

		// Returns a fresh array in code order, so index i is the constant with code i. Callers may
		// alter it freely.
		LineEndLength[] enumValues = new LineEndLength[3];

		enumValues[0] = ShortArrow;

		enumValues[1] = MediumLenArrow;

		enumValues[2] = LongArrow;

		return enumValues;

	}

	/**
	 * 
	 * Returns enum value of specified int value
	 * 
	 */

	public static LineEndLength valueOf(int value) {

		if (value == 0) {
			return ShortArrow;
		} else if (value == 1) {
			return MediumLenArrow;
		} else if (value == 2) {
			return LongArrow;
		}

		// Codes other than 0..2 yield a new object on each call, never identical to a constant.
		return new LineEndLength(value);

	}

	/**
	 * 
	 * Gets the enum name
	 * 
	 */

	public String toString() {

		// Gets the name of present enum value by using instance.
		if (this.getEnumValue() == ShortArrow.getEnumValue()) {
			return "ShortArrow";
		} else if (this.getEnumValue() == MediumLenArrow.getEnumValue()) {
			return "MediumLenArrow";
		} else if (this.getEnumValue() == LongArrow.getEnumValue()) {
			return "LongArrow";
		}

		// The fallback prints the bare code, e.g. "7".
		return String.valueOf(getEnumValue());

	}

	/**
	 * 
	 * Gets the enumvalues of LineEndLength
	 * 
	 * @return int[]
	 */

	public static int[] getValues() {

		return new int[] { 0, 1, 2 };

	}

	/**
	 * 
	 * Returns enum value of specified name
	 * 
	 */

	public static LineEndLength valueOf(String value) {

		// The match is exact and case-sensitive. A null throws NullPointerException, and unknown
		// names throw IllegalArgumentException.
		if (value.equals("ShortArrow")) {
			return ShortArrow;
		} else if (value.equals("MediumLenArrow")) {
			return MediumLenArrow;
		} else if (value.equals("LongArrow")) {
			return LongArrow;
		} else {
			throw new IllegalArgumentException("Unknown LineEndLength name.");
		}

	}

	/**
	 * 
	 * Returns enum value of specified object
	 * 
	 */

	public static LineEndLength valueOf(Object value) {

		if (value != null) {
			if (value.getClass() == LineEndLength.class) {
				return (LineEndLength) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf((int) value);
			} else if (value.getClass() == Short.class) {
				return valueOf((int) (short) value);
			} else if (value.getClass() == Long.class) {
				// A Long keeps only its low 32 bits, e.g. 4294967297L becomes 1, MediumLenArrow.
				return valueOf((int) (long) value);
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt((byte) value));
			} else {
				try {
					// getDeclaredMethod ignores inherited methods, so a class that only inherits
					// getEnumValue gets null here.
					int enumVal = (int) value
							.getClass().getDeclaredMethod("getEnumValue")
							.invoke(value);
					return valueOf(enumVal);
				} catch (Exception ex) {
					return null;
				}
			}
		} else { return null; }
	}

	/**
	 * 
	 * compare the LineEndLength with specified object
	 * 
	 * @return returns 0/-1/1
	 */

	//
	// This is public method used for ComparisonOperation for enums
	//

	public int compareTo(Object obj) {

		// A wrong type or null is reported on the error stream and treated as equal (0).
		if (obj == null || !(obj instanceof LineEndLength)) {


			try {

				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");

			} catch (Exception e) {

				e.printStackTrace();
				return 0;

			}

		} // Gets the enumvalue of the specified enum
		if (this.getEnumValue() == ((LineEndLength) obj).getEnumValue()) {
			return 0;
		} else if (this.getEnumValue() < ((LineEndLength) obj).getEnumValue()) {
			return -1;
		} else {
			return 1;
		}

	}
}
