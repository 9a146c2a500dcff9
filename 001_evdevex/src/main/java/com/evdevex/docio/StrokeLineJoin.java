/*
 * Emulates an enumeration of six line join styles, Miter through Inherit, as a class of shared
 * constants holding the codes 0 to 5. The int, String and Object forms of valueOf all map input
 * onto those constants. Only the String form rejects unknown input; the int form wraps an unknown
 * code in a new instance instead. Comparison and text output go through getEnumValue, so an
 * instance with an unknown code still sorts by its number and prints it.
 */
package com.evdevex.docio;

/**
 *Values that specify the line join style for the shape.
 */
class StrokeLineJoin implements Comparable {

	public static final StrokeLineJoin Miter = new StrokeLineJoin(0);

	public static final StrokeLineJoin Round = new StrokeLineJoin(1);

	public static final StrokeLineJoin Bevel = new StrokeLineJoin(2);

	public static final StrokeLineJoin Middle = new StrokeLineJoin(3);

	public static final StrokeLineJoin None = new StrokeLineJoin(4);

	public static final StrokeLineJoin Inherit = new StrokeLineJoin(5);

	/** Constructor. */
	private StrokeLineJoin(int value) {
		this.enumValue = value;
	}

	/**
	 * Get EnumValue of StrokeLineJoin
	 */
	int enumValue;

	/**
	 * Get EnumValue.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	private StrokeLineJoin() {
	}


	/**
	 * Returns StrokeLineJoins of Enum types
	 */
	public static StrokeLineJoin[] values() {
		
		StrokeLineJoin[] enumValues = new StrokeLineJoin[6];
		enumValues[0] = Miter;
		enumValues[1] = Round;
		enumValues[2] = Bevel;
		enumValues[3] = Middle;
		enumValues[4] = None;
		enumValues[5] = Inherit;
		return enumValues;
	}

	/**
	 * Return the corresponding StrokeLineJoin.
	 */
	public static StrokeLineJoin valueOf(int value) {
		if (value == 0)
			return Miter;
		if (value == 1)
			return Round;
		if (value == 2)
			return Bevel;
		if (value == 3)
			return Middle;
		if (value == 4)
			return None;
		if (value == 5)
			return Inherit;
			// A code outside 0 to 5, for example 9, returns a new instance whose toString gives
			// "9" and which is not identical to any constant.
			StrokeLineJoin invalidType = new StrokeLineJoin(value);
			return invalidType;	
	}

	/**the text that represents an enumeration value. */
	public String toString() {
		// The chain tests codes in order, so each code maps to exactly one name and any unmatched
		// code falls through to its decimal text.
		if (this.getEnumValue() == Miter.getEnumValue())
			return "Miter";
		if (this.getEnumValue() == Round.getEnumValue())
			return "Round";
		if (this.getEnumValue() == Bevel.getEnumValue())
			return "Bevel";
		if (this.getEnumValue() == Middle.getEnumValue())
			return "Middle";
		if (this.getEnumValue() == None.getEnumValue())
			return "None";
		if (this.getEnumValue() == Inherit.getEnumValue())
			return "Inherit";
		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues() {
		
		// These codes match the order of values(), where index i holds the constant with code i.
		return (new int[] { 0, 1, 2, 3, 4, 5 });
	}	

	/**
	 * Return the corresponding StrokeLineJoin.
	 */
	public static StrokeLineJoin valueOf(String value) {
		// Names must match exactly, case included. "miter" throws IllegalArgumentException, and a
		// null name throws NullPointerException.
		if (value.equals("Miter"))
			return Miter;
		if (value.equals("Round"))
			return Round;
		if (value.equals("Bevel"))
			return Bevel;
		if (value.equals("Middle"))
			return Middle;
		if (value.equals("None"))
			return None;
		if (value.equals("Inherit"))
			return Inherit;
		throw new IllegalArgumentException("Unknown StrokeLineJoin name.");
	}
	/**
	 * Returns member corresponding to specified value.
	 */
	public static StrokeLineJoin valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == StrokeLineJoin.class) {
				return (StrokeLineJoin) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// The Long is narrowed to int before the lookup, so a large value can wrap to any
				// code.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// The Byte is treated as unsigned, giving 0 to 255, so negative bytes never reach
				// codes 0 to 5.
				return valueOf(Byte.toUnsignedInt((Byte) value));
			}
			try {
				// Reflection reaches only getEnumValue declared on the value's own class. Every
				// exception is caught and the method then returns null, the same result as a null
				// argument.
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
		// Orders by code, so Miter sorts before Inherit. A null or foreign argument only prints a
		// stack trace and is reported as equal.
		if (obj instanceof StrokeLineJoin) {
			if (this.getEnumValue() == ((StrokeLineJoin) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((StrokeLineJoin) obj).getEnumValue())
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
