/*
 * Enum-style type with six shared instances, Top through Bar, carrying the numbers 0 to 5, plus
 * conversions from numbers, names and loosely typed objects back to those instances. valueOf(int)
 * returns the shared instance for a known number but a fresh instance for any other number. So ==
 * holds only for known values, and getEnumValue or compareTo is the reliable comparison. toString
 * and valueOf(String) use the same six names in both directions.
 */
package com.evdevex.docio;

class BorderSide implements Comparable {

	public static final BorderSide Top = new BorderSide(0), Bottom = new BorderSide(1), Left = new BorderSide(2),
			Right = new BorderSide(3), Between = new BorderSide(4), Bar = new BorderSide(5);
	int enumValue;

	private BorderSide(int enumValue) {
		this.enumValue = enumValue;
	}

	private BorderSide() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on every call, in ascending numeric order, matching getValues index for
	 * index.
	 */
	public static BorderSide[] values() {
		BorderSide[] enumValues = new BorderSide[6];
		enumValues[0] = BorderSide.Top;
		enumValues[1] = BorderSide.Bottom;
		enumValues[2] = BorderSide.Left;
		enumValues[3] = BorderSide.Right;
		enumValues[4] = BorderSide.Between;
		enumValues[5] = BorderSide.Bar;
		return enumValues;
	}

	public static BorderSide valueOf(int nValue) {
		if (nValue == BorderSide.Top.getEnumValue())
			return BorderSide.Top;
		if (nValue == BorderSide.Bottom.getEnumValue())
			return BorderSide.Bottom;
		if (nValue == BorderSide.Left.getEnumValue())
			return BorderSide.Left;
		if (nValue == BorderSide.Right.getEnumValue())
			return BorderSide.Right;
		if (nValue == BorderSide.Between.getEnumValue())
			return BorderSide.Between;
		if (nValue == BorderSide.Bar.getEnumValue())
			return BorderSide.Bar;

		// Unknown numbers still yield an object: valueOf(9) gives a new instance whose toString is
		// "9", and each such call makes a distinct object.
		BorderSide undefinedEnumValue = new BorderSide(nValue);
		return undefinedEnumValue;
	}

	public String toString() {
		if (this.getEnumValue() == BorderSide.Top.getEnumValue())
			return "Top";
		if (this.getEnumValue() == BorderSide.Bottom.getEnumValue())
			return "Bottom";
		if (this.getEnumValue() == BorderSide.Left.getEnumValue())
			return "Left";
		if (this.getEnumValue() == BorderSide.Right.getEnumValue())
			return "Right";
		if (this.getEnumValue() == BorderSide.Between.getEnumValue())
			return "Between";
		if (this.getEnumValue() == BorderSide.Bar.getEnumValue())
			return "Bar";

		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	/**
	 * Exact, case-sensitive match on the names toString produces; a null argument fails at
	 * value.equals with NullPointerException, and an unknown name such as "top" throws
	 * IllegalArgumentException.
	 */
	public static BorderSide valueOf(String value) {
		{
			if (value.equals("Top"))
				return BorderSide.Top;
		}
		{
			if (value.equals("Bottom"))
				return BorderSide.Bottom;
		}
		{
			if (value.equals("Left"))
				return BorderSide.Left;
		}
		{
			if (value.equals("Right"))
				return BorderSide.Right;
		}
		{
			if (value.equals("Between"))
				return BorderSide.Between;
		}
		{
			if (value.equals("Bar"))
				return BorderSide.Bar;
		}

		throw new IllegalArgumentException("Unknown BorderSide name.");
	}

	/**
	 * Long is narrowed by intValue and Byte is read unsigned, so (byte) -1 becomes 255 and yields
	 * an unnamed instance; a null argument returns null.
	 */
	public static BorderSide valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == BorderSide.class) {
				return ((BorderSide) value);
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Any other class is tried through a getEnumValue method declared on that exact class;
			// if it is absent, inherited, inaccessible, or returns something other than Integer,
			// the result is null.
			try {
				return valueOf(
						((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (final Exception ex) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Orders by number, Top first and Bar last; a null or foreign argument prints a stack trace
	 * and reports 0, as if equal.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof BorderSide) {
			if (this.getEnumValue() == ((BorderSide) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((BorderSide) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
