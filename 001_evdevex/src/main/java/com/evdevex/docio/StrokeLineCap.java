/*
 * Emulates an enumeration of three line cap styles as a class whose shared constants Butt, Square
 * and Round hold the codes 0, 1 and 2. Lookups by int, by name or by boxed object resolve to those
 * constants. An unknown int yields a fresh instance carrying that code instead of failing, so
 * reference equality with a constant holds only for codes 0 to 2, while toString and compareTo
 * work on the codes.
 */
package com.evdevex.docio;

/**
 *Values that specify the line cap style for the shape.
 */
class StrokeLineCap implements Comparable {

	public static final StrokeLineCap Butt = new StrokeLineCap(0);

	public static final StrokeLineCap Square = new StrokeLineCap(1);

	public static final StrokeLineCap Round = new StrokeLineCap(2);

	/** Constructor. */
	private StrokeLineCap(int value) {
		this.enumValue = value;
	}

	/**
	 * Get EnumValue of StrokeLineCap
	 */
	int enumValue;

	/**
	 * Get EnumValue.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	private StrokeLineCap() {
	}


	/**
	 * Returns StrokeLineCaps of Enum types
	 */
	public static StrokeLineCap[] values() {
		
		StrokeLineCap[] enumValues = new StrokeLineCap[3];
		enumValues[0] = Butt;
		enumValues[1] = Square;
		enumValues[2] = Round;
		return enumValues;
	}

	/**
	 * Return the corresponding StrokeLineCap.
	 */
	public static StrokeLineCap valueOf(int value) {
		if (value == 0)
			return Butt;
		if (value == 1)
			return Square;
		if (value == 2)
			return Round;
			// Any other code, for example 7, gets a new instance that is never one of the
			// constants, and its toString prints "7".
			StrokeLineCap invalidType = new StrokeLineCap(value);
			return invalidType;	
	}

	/**the text that represents an enumeration value. */
	public String toString() {
		if (this.getEnumValue() == Butt.getEnumValue())
			return "Butt";
		if (this.getEnumValue() == Square.getEnumValue())
			return "Square";
		if (this.getEnumValue() == Round.getEnumValue())
			return "Round";
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Lists the codes in the same order that values() returns the constants.
	 */
	public static int[] getValues() {
		
		return (new int[] { 0, 1, 2 });
	}	

	/**
	 * Return the corresponding StrokeLineCap.
	 */
	public static StrokeLineCap valueOf(String value) {
		// Matching is exact and case-sensitive, and a null name throws NullPointerException from
		// equals.
		if (value.equals("Butt"))
			return Butt;
		if (value.equals("Square"))
			return Square;
		if (value.equals("Round"))
			return Round;
		throw new IllegalArgumentException("Unknown StrokeLineCap name.");
	}
	/**
	 * Returns member corresponding to specified value.
	 */
	public static StrokeLineCap valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == StrokeLineCap.class) {
				return (StrokeLineCap) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// A Long is narrowed with intValue, so values outside the int range wrap before
				// the lookup.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// A Byte is read unsigned, so (byte)-1 becomes 255 and produces a new out-of-range
				// instance.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			// Other types are tried for a getEnumValue method declared on their own class. Any
			// failure, such as a missing method or a non-Integer result, is swallowed and gives
			// null.
			try {
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue")
						.invoke(value)).intValue());
			} catch (Exception ex) {
			}
			return null;
		}
		return null;
	}

	/**
	 * Compare current object with specified object
	 */
	public int compareTo(Object obj) {
		// Any other argument, null included, prints a stack trace and then returns 0.
		if (obj instanceof StrokeLineCap) {
			if (this.getEnumValue() == ((StrokeLineCap) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((StrokeLineCap) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
