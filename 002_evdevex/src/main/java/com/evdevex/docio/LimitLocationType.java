package com.evdevex.docio;

/**
 * 
 * Describes the function limit location.
 * 
 */

public class LimitLocationType implements Comparable<Object> {

	private LimitLocationType(int value) {

		enumValue = value;

	}

	private LimitLocationType() {

	}

	/**
	 * 
	 * The limit location is specified similar to a subscript or a superscript.
	 * The limit is placed to the right of the bracket.
	 * 
	 */

	public static final LimitLocationType SubSuperscript = new LimitLocationType(
			0);

	/**
	 * 
	 * The (upper and lower) limit location explicitly specifies placement of
	 * the limit. A subscript is placed directly below the bracket. A
	 * superscript is placed directly above the bracket.
	 * 
	 */

	public static final LimitLocationType UnderOver = new LimitLocationType(1);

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
	 * Collect the values of LimitLocationType
	 * 
	 */

	public static LimitLocationType[] values() {

		LimitLocationType[] enumValues = new LimitLocationType[2];

		enumValues[0] = SubSuperscript;

		enumValues[1] = UnderOver;

		return enumValues;

	}

	/**
	 * 
	 * Returns enum value of specified int value
	 * 
	 */

	public static LimitLocationType valueOf(int value) {

		if (value == 0) {
			return SubSuperscript;
		} else if (value == 1) {
			return UnderOver;
		}

		// Codes other than 0 and 1 get a fresh instance, so two calls with 5 return distinct
		// objects. Since equals is not overridden, compare such values through getEnumValue, not
		// identity.
		return new LimitLocationType(value);

	}

	/**
	 * 
	 * Gets the enum name
	 * 
	 */

	public String toString() {

		// Gets the name of present enum value by using instance.
		if (this.getEnumValue() == SubSuperscript.getEnumValue()) {
			return "SubSuperscript";
		} else if (this.getEnumValue() == UnderOver.getEnumValue()) {
			return "UnderOver";
		}

		// Codes with no name print as their number, e.g. "5".
		return String.valueOf(getEnumValue());

	}

	/**
	 * 
	 * Gets the enumvalues of LimitLocationType
	 * 
	 * @return int[]
	 */

	public static int[] getValues() {

		return new int[] { 0, 1 };

	}

	/**
	 * 
	 * Returns enum value of specified name
	 * 
	 */

	public static LimitLocationType valueOf(String value) {

		// Matching is exact and case-sensitive. A null name throws NullPointerException.
		if (value.equals("SubSuperscript")) {
			return SubSuperscript;
		} else if (value.equals("UnderOver")) {
			return UnderOver;
		} else {
			throw new IllegalArgumentException("Unknown LimitLocationType name.");
		}

	}

	/**
	 * 
	 * Returns enum value of specified object
	 * 
	 */

	public static LimitLocationType valueOf(Object value) {

		if (value != null) {
			if (value.getClass() == LimitLocationType.class) {
				return (LimitLocationType) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf((int) value);
			} else if (value.getClass() == Short.class) {
				return valueOf((int) (short) value);
			} else if (value.getClass() == Long.class) {
				return valueOf((int) (long) value);
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte) -1 maps to 255 and yields a new instance.
				return valueOf(Byte.toUnsignedInt((byte) value));
			} else {
				try {
					// Only a getEnumValue declared by the value's own class is found. Any failure,
					// including a non-int result, returns null.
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
	 * compare the LimitLocationType with specified object
	 * 
	 * @return returns 0/-1/1
	 */

	//
	// This is public method used for ComparisonOperation for enums
	//

	public int compareTo(Object obj) {

		if (obj == null || !(obj instanceof LimitLocationType)) {


			try {

				// A null or foreign object is printed to the error stream and compares as equal,
				// returning 0.
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");

			} catch (Exception e) {

				e.printStackTrace();
				return 0;

			}

		} // Gets the enumvalue of the specified enum
		if (this.getEnumValue() == ((LimitLocationType) obj).getEnumValue()) {
			return 0;
		} else if (this.getEnumValue() < ((LimitLocationType) obj)
				.getEnumValue()) {
			return -1;
		} else {
			return 1;
		}

	}
}
