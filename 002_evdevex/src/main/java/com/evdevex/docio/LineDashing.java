package com.evdevex.docio;

/**
 * 
 * Describes line dash pattern.
 * 
 */

public class LineDashing implements Comparable<Object> {

	private LineDashing(int value) {

		enumValue = value;

	}

	private LineDashing() {

	}

	/**
	 * 
	 * Solid line
	 * 
	 */

	public static final LineDashing Solid = new LineDashing(0);

	/**
	 * 
	 * Dashed line
	 * 
	 */

	public static final LineDashing Dash = new LineDashing(1);

	/**
	 * 
	 * Dotted line
	 * 
	 */

	public static final LineDashing Dot = new LineDashing(2);

	/**
	 * 
	 * Line with alternating dashes and dots
	 * 
	 */

	public static final LineDashing DashDot = new LineDashing(3);

	/**
	 * 
	 * Line with alternating dashes and double dots
	 * 
	 */

	public static final LineDashing DashDotDot = new LineDashing(4);

	/**
	 * 
	 * Line with dots
	 * 
	 */

	public static final LineDashing DotGEL = new LineDashing(5);

	/**
	 * 
	 * Line with dashes
	 * 
	 */

	public static final LineDashing DashGEL = new LineDashing(6);

	/**
	 * 
	 * Line with long dashes
	 * 
	 */

	public static final LineDashing LongDashGEL = new LineDashing(7);

	/**
	 * 
	 * Line with alternating short dashes and equal dots
	 * 
	 */

	public static final LineDashing DashDotGEL = new LineDashing(8);

	/**
	 * 
	 * Line with alternating long dashes and short dots
	 * 
	 */

	public static final LineDashing LongDashDotGEL = new LineDashing(9);

	/**
	 * 
	 * Line with alternating long dashes and double dots
	 * 
	 */

	public static final LineDashing LongDashDotDotGEL = new LineDashing(10);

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
	 * Collect the values of LineDashing
	 * 
	 */

	public static LineDashing[] values() {

		// The length 11 and the indices must stay in step with the constants and getValues. Index
		// i holds the constant whose code is i.
		LineDashing[] enumValues = new LineDashing[11];

		enumValues[0] = Solid;

		enumValues[1] = Dash;

		enumValues[2] = Dot;

		enumValues[3] = DashDot;

		enumValues[4] = DashDotDot;

		enumValues[5] = DotGEL;

		enumValues[6] = DashGEL;

		enumValues[7] = LongDashGEL;

		enumValues[8] = DashDotGEL;

		enumValues[9] = LongDashDotGEL;

		enumValues[10] = LongDashDotDotGEL;

		return enumValues;

	}

	/**
	 * 
	 * Returns enum value of specified int value
	 * 
	 */

	public static LineDashing valueOf(int value) {

		if (value == 0) {
			return Solid;
		} else if (value == 1) {
			return Dash;
		} else if (value == 2) {
			return Dot;
		} else if (value == 3) {
			return DashDot;
		} else if (value == 4) {
			return DashDotDot;
		} else if (value == 5) {
			return DotGEL;
		} else if (value == 6) {
			return DashGEL;
		} else if (value == 7) {
			return LongDashGEL;
		} else if (value == 8) {
			return DashDotGEL;
		} else if (value == 9) {
			return LongDashDotGEL;
		} else if (value == 10) {
			return LongDashDotDotGEL;
		}

		// Codes outside 0..10 get a new instance each time. As equals is inherited from Object,
		// two such results for the same code are unequal.
		return new LineDashing(value);

	}

	/**
	 * 
	 * Gets the enum name
	 * 
	 */

	public String toString() {

		// Gets the name of present enum value by using instance.
		if (this.getEnumValue() == Solid.getEnumValue()) {
			return "Solid";
		} else if (this.getEnumValue() == Dash.getEnumValue()) {
			return "Dash";
		} else if (this.getEnumValue() == Dot.getEnumValue()) {
			return "Dot";
		} else if (this.getEnumValue() == DashDot.getEnumValue()) {
			return "DashDot";
		} else if (this.getEnumValue() == DashDotDot.getEnumValue()) {
			return "DashDotDot";
		} else if (this.getEnumValue() == DotGEL.getEnumValue()) {
			return "DotGEL";
		} else if (this.getEnumValue() == DashGEL.getEnumValue()) {
			return "DashGEL";
		} else if (this.getEnumValue() == LongDashGEL.getEnumValue()) {
			return "LongDashGEL";
		} else if (this.getEnumValue() == DashDotGEL.getEnumValue()) {
			return "DashDotGEL";
		} else if (this.getEnumValue() == LongDashDotGEL.getEnumValue()) {
			return "LongDashDotGEL";
		} else if (this.getEnumValue() == LongDashDotDotGEL.getEnumValue()) {
			return "LongDashDotDotGEL";
		}

		// Unnamed codes print as digits, e.g. valueOf(11).toString() gives "11".
		return String.valueOf(getEnumValue());

	}

	/**
	 * 
	 * Gets the enumvalues of LineDashing
	 * 
	 * @return int[]
	 */

	public static int[] getValues() {

		// Must list the same codes, in the same order, as values().
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	}

	/**
	 * 
	 * Returns enum value of specified name
	 * 
	 */

	public static LineDashing valueOf(String value) {

		// A null name throws NullPointerException, and the lookup is case-sensitive.
		if (value.equals("Solid")) {
			return Solid;
		} else if (value.equals("Dash")) {
			return Dash;
		} else if (value.equals("Dot")) {
			return Dot;
		} else if (value.equals("DashDot")) {
			return DashDot;
		} else if (value.equals("DashDotDot")) {
			return DashDotDot;
		} else if (value.equals("DotGEL")) {
			return DotGEL;
		} else if (value.equals("DashGEL")) {
			return DashGEL;
		} else if (value.equals("LongDashGEL")) {
			return LongDashGEL;
		} else if (value.equals("DashDotGEL")) {
			return DashDotGEL;
		} else if (value.equals("LongDashDotGEL")) {
			return LongDashDotGEL;
		} else if (value.equals("LongDashDotDotGEL")) {
			return LongDashDotDotGEL;
		} else { throw new IllegalArgumentException("Unknown LineDashing name."); }

	}

	/**
	 * 
	 * Returns enum value of specified object
	 * 
	 */

	public static LineDashing valueOf(Object value) {

		if (value != null) {
			// Classes are matched exactly, so other Number types such as Double fall through to
			// the reflection branch.
			if (value.getClass() == LineDashing.class) {
				return (LineDashing) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf((int) value);
			} else if (value.getClass() == Short.class) {
				// A Short is sign-extended: (short) -1 becomes -1 and yields a new instance.
				return valueOf((int) (short) value);
			} else if (value.getClass() == Long.class) {
				return valueOf((int) (long) value);
			} else if (value.getClass() == Byte.class) {
				// A Byte is read unsigned, so (byte) -6 becomes 250, which is not a named style.
				return valueOf(Byte.toUnsignedInt((byte) value));
			} else {
				try {
					// The cast unboxes the result. A method returning anything but an Integer
					// throws ClassCastException, which is caught below and becomes null.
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
	 * compare the LineDashing with specified object
	 * 
	 * @return returns 0/-1/1
	 */

	//
	// This is public method used for ComparisonOperation for enums
	//

	public int compareTo(Object obj) {

		// Null or another type logs a stack trace and returns 0, so such objects sort as equal to
		// this one.
		if (obj == null || !(obj instanceof LineDashing)) {


			try {

				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");

			} catch (Exception e) {

				e.printStackTrace();
				return 0;

			}

		} // Gets the enumvalue of the specified enum
		if (this.getEnumValue() == ((LineDashing) obj).getEnumValue()) {
			return 0;
		} else if (this.getEnumValue() < ((LineDashing) obj).getEnumValue()) {
			return -1;
		} else {
			return 1;
		}

	}
}
