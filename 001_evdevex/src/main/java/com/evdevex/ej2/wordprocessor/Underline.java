/*
 * Models underline styles as a fixed set of shared constants, each wrapping an integer code, much
 * like an enum that can also carry codes it has no name for. valueOf(int), valueOf(String) and
 * valueOf(Object) turn codes, names and boxed numbers into instances. toString, values and
 * getValues go the other way and list the known set. Known codes map to the shared constants, but
 * an unknown code gets a fresh instance, so compare instances by getEnumValue or compareTo rather
 * than by identity.
 */
package com.evdevex.ej2.wordprocessor;

class Underline implements Comparable<Object> {
	/**
	 * The codes are not contiguous: 5 and 8 have no constant, and DashLong, DashLongHeavy and
	 * WavyDouble use 39, 55 and 43.
	 */
	public static final Underline None = new Underline(0);
	public static final Underline Single = new Underline(1);
	public static final Underline Words = new Underline(2);
	public static final Underline Double = new Underline(3);
	public static final Underline Dotted = new Underline(4);
	public static final Underline Thick = new Underline(6);
	public static final Underline Dash = new Underline(7);
	public static final Underline DashLong = new Underline(39);
	public static final Underline DotDash = new Underline(9);
	public static final Underline DotDotDash = new Underline(10);
	public static final Underline Wavy = new Underline(11);
	public static final Underline DottedHeavy = new Underline(20);
	public static final Underline DashHeavy = new Underline(23);
	public static final Underline DashLongHeavy = new Underline(55);
	public static final Underline DotDashHeavy = new Underline(25);
	public static final Underline DotDotDashHeavy = new Underline(26);
	public static final Underline WavyHeavy = new Underline(27);
	public static final Underline WavyDouble = new Underline(43);

	/**
	 * Creates a new instance of this class with the specified integer value.
	 * 
	 * @param value The integer value that corresponds to this value.
	 */
	private Underline(int value) {
		enumValue = value;
	}
	private Underline() {
	}
	/**
	 * The numeric code read by getEnumValue, toString and compareTo. For codes that valueOf(int)
	 * does not know, this value is the only thing two equal instances share.
	 */
	int enumValue;

	/**
	 * Gets the enum value.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Gets the constant values.
	 */
	public static Underline[] values() {
		// The length 18 must equal the number of constants. The order follows the declarations,
		// not the numeric codes, and matches getValues index for index. Each call builds a new
		// array, so a caller that changes it does not affect later calls.
		Underline[] enumValues = new Underline[18];
		enumValues[0] = None;
		enumValues[1] = Single;
		enumValues[2] = Words;
		enumValues[3] = Double;
		enumValues[4] = Dotted;
		enumValues[5] = Thick;
		enumValues[6] = Dash;
		enumValues[7] = DashLong;
		enumValues[8] = DotDash;
		enumValues[9] = DotDotDash;
		enumValues[10] = Wavy;
		enumValues[11] = DottedHeavy;
		enumValues[12] = DashHeavy;
		enumValues[13] = DashLongHeavy;
		enumValues[14] = DotDashHeavy;
		enumValues[15] = DotDotDashHeavy;
		enumValues[16] = WavyHeavy;
		enumValues[17] = WavyDouble;

		return enumValues;
	}

	/**
	 * Returns the specific Underline value based on the specified integer value.
	 * 
	 * @param enumValueTogetEnum The integer value of the enum type used to obtain the
	 *                 Underline.
	 * @return Represents the result Underline.
	 */
	public static Underline valueOf(int enumValueTogetEnum) {
		// Each known code returns its shared constant. The chain tests declaration order, and that
		// order does not matter because the codes are distinct.
		if (enumValueTogetEnum == 0) {
			return None;
		} else if (enumValueTogetEnum == 1) {
			return Single;
		} else if (enumValueTogetEnum == 2) {
			return Words;
		} else if (enumValueTogetEnum == 3) {
			return Double;
		} else if (enumValueTogetEnum == 4) {
			return Dotted;
		} else if (enumValueTogetEnum == 6) {
			return Thick;
		} else if (enumValueTogetEnum == 7) {
			return Dash;
		} else if (enumValueTogetEnum == 39) {
			return DashLong;
		} else if (enumValueTogetEnum == 9) {
			return DotDash;
		} else if (enumValueTogetEnum == 10) {
			return DotDotDash;
		} else if (enumValueTogetEnum == 11) {
			return Wavy;
		} else if (enumValueTogetEnum == 20) {
			return DottedHeavy;
		} else if (enumValueTogetEnum == 23) {
			return DashHeavy;
		} else if (enumValueTogetEnum == 55) {
			return DashLongHeavy;
		} else if (enumValueTogetEnum == 25) {
			return DotDashHeavy;
		} else if (enumValueTogetEnum == 26) {
			return DotDotDashHeavy;
		} else if (enumValueTogetEnum == 27) {
			return WavyHeavy;
		} else if (enumValueTogetEnum == 43) {
			return WavyDouble;
		} else {
			// An unknown code, for example 5, gets a new instance on every call. Two such results
			// hold the same code but are different objects, and toString renders them as "5".
			Underline generalValueUnderline = new Underline(enumValueTogetEnum);
			return generalValueUnderline;
		}
	}

	/**
	 * Returns the string representation of the Underline.
	 * 
	 * @return Returns the string representation of the Underline.
	 */
	@Override
	public String toString() {
		// Comparing by code rather than by reference means instances from valueOf(int) get their
		// name too.
		if (getEnumValue() == Underline.None.getEnumValue()) {
			return "None";
		} else if (getEnumValue() == Underline.Single.getEnumValue()) {
			return "Single";
		} else if (getEnumValue() == Underline.Words.getEnumValue()) {
			return "Words";
		} else if (getEnumValue() == Underline.Double.getEnumValue()) {
			return "Double";
		} else if (getEnumValue() == Underline.Dotted.getEnumValue()) {
			return "Dotted";
		} else if (getEnumValue() == Underline.Thick.getEnumValue()) {
			return "Thick";
		} else if (getEnumValue() == Underline.Dash.getEnumValue()) {
			return "Dash";
		} else if (getEnumValue() == Underline.DashLong.getEnumValue()) {
			return "DashLong";
		} else if (getEnumValue() == Underline.DotDash.getEnumValue()) {
			return "DotDash";
		} else if (getEnumValue() == Underline.DotDotDash.getEnumValue()) {
			return "DotDotDash";
		} else if (getEnumValue() == Underline.Wavy.getEnumValue()) {
			return "Wavy";
		} else if (getEnumValue() == Underline.DottedHeavy.getEnumValue()) {
			return "DottedHeavy";
		} else if (getEnumValue() == Underline.DashHeavy.getEnumValue()) {
			return "DashHeavy";
		} else if (getEnumValue() == Underline.DashLongHeavy.getEnumValue()) {
			return "DashLongHeavy";
		} else if (getEnumValue() == Underline.DotDashHeavy.getEnumValue()) {
			return "DotDashHeavy";
		} else if (getEnumValue() == Underline.DotDotDashHeavy.getEnumValue()) {
			return "DotDotDashHeavy";
		} else if (getEnumValue() == Underline.WavyHeavy.getEnumValue()) {
			return "WavyHeavy";
		} else if (getEnumValue() == Underline.WavyDouble.getEnumValue()) {
			return "WavyDouble";
		} else {
			// An unnamed code is rendered as its decimal digits. Passing such a string back to
			// valueOf(String) throws.
			return String.valueOf(getEnumValue());
		}
	}

	/**
	 * Gets the int values of the Underline.
	 */
	public static int[] getValues() {
		// The same order as values(), so index 7 here is 39 and values()[7] is DashLong.
		return new int[] { 0, 1, 2, 3, 4, 6, 7, 39, 9, 10, 11, 20, 23, 55, 25, 26, 27, 43 };
	}

	/**
	 * Returns the specific Underline value based on the specified string value.
	 * 
	 * @param value The string value of the enum type used to obtain the Underline.
	 * @return Represents the result Underline.
	 * @throws IllegalArgumentException if the name is unknown.
	 */
	public static Underline valueOf(String value) {
		// The match is exact and case-sensitive. The names equal toString's output, so toString
		// followed by valueOf(String) returns the same constant for all 18 named codes. A null
		// argument throws NullPointerException from equals.
		if (value.equals("None")) {
			return None;
		} else if (value.equals("Single")) {
			return Single;
		} else if (value.equals("Words")) {
			return Words;
		} else if (value.equals("Double")) {
			return Double;
		} else if (value.equals("Dotted")) {
			return Dotted;
		} else if (value.equals("Thick")) {
			return Thick;
		} else if (value.equals("Dash")) {
			return Dash;
		} else if (value.equals("DashLong")) {
			return DashLong;
		} else if (value.equals("DotDash")) {
			return DotDash;
		} else if (value.equals("DotDotDash")) {
			return DotDotDash;
		} else if (value.equals("Wavy")) {
			return Wavy;
		} else if (value.equals("DottedHeavy")) {
			return DottedHeavy;
		} else if (value.equals("DashHeavy")) {
			return DashHeavy;
		} else if (value.equals("DashLongHeavy")) {
			return DashLongHeavy;
		} else if (value.equals("DotDashHeavy")) {
			return DotDashHeavy;
		} else if (value.equals("DotDotDashHeavy")) {
			return DotDotDashHeavy;
		} else if (value.equals("WavyHeavy")) {
			return WavyHeavy;
		} else if (value.equals("WavyDouble")) {
			return WavyDouble;
		} else {
			throw new IllegalArgumentException("Unknown Underline name.");
		}
	}

	/**
	 * Converts an arbitrary object to an Underline and returns null for null or for anything it
	 * cannot convert.
	 */
	public static Underline valueOf(Object enumType) {
		if (enumType != null) {
			// The class is tested for exact equality, so each boxed type is matched only by its
			// own class.
			if (enumType.getClass() == Underline.class) {
				return (Underline) enumType;
			} else if (enumType.getClass() == Integer.class) {
				// The cast unboxes the Integer, and the call goes to valueOf(int).
				return valueOf((int) enumType);
			} else if (enumType.getClass() == Short.class) {
				// The Short is unboxed and widened to int before the call to valueOf(int).
				return valueOf((short) enumType);
			} else if (enumType.getClass() == Long.class) {
				// intValue keeps only the low 32 bits, so 4294967297L becomes 1 and maps to
				// Single.
				return valueOf(((Long) enumType).intValue());
			} else if (enumType.getClass() == Byte.class) {
				// The byte is read as unsigned, so (byte) -1 becomes code 255 and yields a new,
				// unnamed instance.
				return valueOf(Byte.toUnsignedInt((byte) enumType));
			} else {
				try {
					// Any other type must declare a no-argument getEnumValue method returning an
					// Integer. getDeclaredMethod finds only methods declared on that exact class,
					// not inherited ones.
					return (Underline.valueOf((int) (enumType.getClass().getDeclaredMethod("getEnumValue")
							.invoke(enumType))));
				} catch (Exception ex) {
					// Any failure in the reflective path, such as a missing method or a result
					// that is not an Integer, ends here as null.
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/**
	 * Orders instances by numeric code, not by declaration order, so DashLong (39) sorts after
	 * Wavy (11). A non-Underline argument, including null, prints a stack trace and compares as 0.
	 */
	@Override
	public int compareTo(Object obj) {

		if (obj instanceof Underline) {
			if (this.getEnumValue() == ((Underline) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((Underline) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
