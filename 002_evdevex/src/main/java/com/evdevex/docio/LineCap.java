package com.evdevex.docio;

/**
 * 
 * Describes line end cap types.
 * 
 */

class LineCap implements Comparable<Object> {

	private LineCap(int value) {

		enumValue = value;

	}

	private LineCap() {

	}

	/**
	 * 
	 * Projects half a line-width beyond the end of the line
	 * 
	 */

	public static final LineCap Round = new LineCap(0);

	/**
	 * 
	 * Ends the line with a squared-off end
	 * 
	 */

	public static final LineCap Square = new LineCap(1);

	/**
	 * 
	 * Ends the line at the end point
	 * 
	 */

	public static final LineCap Flat = new LineCap(2);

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
	 * Collect the values of LineCap
	 * 
	 */

	public static LineCap[] values() {

		// A new array is built on each call, so callers may change it. Index i holds the constant
		// with code i, matching getValues.
		LineCap[] enumValues = new LineCap[3];

		enumValues[0] = Round;

		enumValues[1] = Square;

		enumValues[2] = Flat;

		return enumValues;

	}

	/**
	 * 
	 * Returns enum value of specified int value
	 * 
	 */

	public static LineCap valueOf(int value) {

		if (value == 0) {
			return Round;
		} else if (value == 1) {
			return Square;
		} else if (value == 2) {
			return Flat;
		}

		// Codes outside 0..2 produce an uncached instance that is never == to any constant or to
		// another call's result.
		return new LineCap(value);

	}

	/**
	 * 
	 * Gets the enum name
	 * 
	 */

	public String toString() {

		// Gets the name of present enum value by using instance.
		if (this.getEnumValue() == Round.getEnumValue()) {
			return "Round";
		} else if (this.getEnumValue() == Square.getEnumValue()) {
			return "Square";
		} else if (this.getEnumValue() == Flat.getEnumValue()) {
			return "Flat";
		}

		return String.valueOf(getEnumValue());

	}

	/**
	 * 
	 * Gets the enumvalues of LineCap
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

	public static LineCap valueOf(String value) {

		// Names are case-sensitive, so "round" throws IllegalArgumentException.
		if (value.equals("Round")) {
			return Round;
		} else if (value.equals("Square")) {
			return Square;
		} else if (value.equals("Flat")) {
			return Flat;
		} else {
			throw new IllegalArgumentException("Unknown LineCap name.");
		}

	}

	/**
	 * 
	 * Returns enum value of specified object
	 * 
	 */

	public static LineCap valueOf(Object value) {

		if (value != null) {
			if (value.getClass() == LineCap.class) {
				return (LineCap) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf((int) value);
			} else if (value.getClass() == Short.class) {
				return valueOf((int) (short) value);
			} else if (value.getClass() == Long.class) {
				// A Long is truncated to its low 32 bits, so 4294967298L maps to 2, Flat.
				return valueOf((int) (long) value);
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt((byte) value));
			} else {
				try {
					int enumVal = (int) value
							.getClass().getDeclaredMethod("getEnumValue")
							.invoke(value);
					return valueOf(enumVal);
				} catch (Exception ex) {
					// Reflection or cast failures are swallowed and reported as null, the same as
					// a null input.
					return null;
				}
			}
		} else { return null; }
	}

	/**
	 * 
	 * compare the LineCap with specified object
	 * 
	 * @return returns 0/-1/1
	 */

	//
	// This is public method used for ComparisonOperation for enums
	//

	public int compareTo(Object obj) {

		// A null or another type is printed to the error stream and compares as equal (0) instead
		// of throwing.
		if (obj == null || !(obj instanceof LineCap)) {


			try {

				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");

			} catch (Exception e) {

				e.printStackTrace();
				return 0;

			}

		} // Gets the enumvalue of the specified enum
		// Ordering follows the numeric codes: Round < Square < Flat.
		if (this.getEnumValue() == ((LineCap) obj).getEnumValue()) {
			return 0;
		} else if (this.getEnumValue() < ((LineCap) obj).getEnumValue()) {
			return -1;
		} else {
			return 1;
		}

	}
}
