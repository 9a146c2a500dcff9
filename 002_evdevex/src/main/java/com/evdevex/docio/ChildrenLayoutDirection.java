/*
 * Models how a shape lays out its children as a class-based enumeration: Horizontal with code 0
 * and Vertical with code 1. It converts between instances, integer codes, names and arbitrary
 * objects. All object and integer conversions end in valueOf(int), and toString and compareTo look
 * only at the integer code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class ChildrenLayoutDirection implements Comparable<Object> {
	/**
	 * Describe the ChildrenLayoutDirection Enum
	 */

	public final static ChildrenLayoutDirection Horizontal = new ChildrenLayoutDirection(
			0);

	/**
	 * Describe the ChildrenLayoutDirection Enum
	 */

	public final static ChildrenLayoutDirection Vertical = new ChildrenLayoutDirection(
			1);

	/**
	 * The integer code is the only state, so two instances with the same code print alike and
	 * compare as equal.
	 */
	int enumValue;

	private ChildrenLayoutDirection(int val) {
		this.enumValue = val;
	}

	private ChildrenLayoutDirection() {
	}

	/**
	 * Gets enum value.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * To return the Array contains the constants
	 */
	public static ChildrenLayoutDirection[] values() {
		ChildrenLayoutDirection[] values = new ChildrenLayoutDirection[2];
		values[0] = ChildrenLayoutDirection.Horizontal;
		values[1] = ChildrenLayoutDirection.Vertical;
		return values;
	}

	/**
	 * To parse an int Value to ChildrenLayoutDirection
	 */

	public static ChildrenLayoutDirection valueOf(int val) {
		if (val == 0) {
			return ChildrenLayoutDirection.Horizontal;
		} else if (val == 1) {
			return ChildrenLayoutDirection.Vertical;
		}

		// Codes other than 0 and 1 are accepted and wrapped in a new instance. For example,
		// valueOf(2) gives an object whose toString is "2".
		ChildrenLayoutDirection add = new ChildrenLayoutDirection(val);
		return add;
	}

	/**
	 * Returns ChildrenLayoutDirection in string format.
	 */
	public String toString() {
		if (this.getEnumValue() == ChildrenLayoutDirection.Horizontal
				.getEnumValue()) {
			return "Horizontal";
		} else if (this.getEnumValue() == ChildrenLayoutDirection.Vertical
				.getEnumValue()) {
			return "Vertical";
		}

		return String.valueOf(this.getEnumValue());

	}

	/**
	 * Parallel to values(): 0 is Horizontal and 1 is Vertical.
	 */
	public static int[] getValues() {
		int[] values = new int[2];
		values[0] = 0;
		values[1] = 1;
		return values;
	}

	public static ChildrenLayoutDirection valueOf(String str) {
		// Accepts only the exact, case-sensitive names that toString produces. Anything else
		// throws IllegalArgumentException.
		if (str.equals("Horizontal")) {
			return ChildrenLayoutDirection.Horizontal;
		} else if (str.equals("Vertical")) {
			return ChildrenLayoutDirection.Vertical;
		}

		throw new IllegalArgumentException(
				"Unknown ChildrenLayoutDirection name.");
	}

	public static ChildrenLayoutDirection valueOf(Object type) {
		if (type != null) {
			// Exact class checks: an instance is returned unchanged, and Integer, Short and Long
			// are narrowed to int before mapping.
			if (type.getClass() == ChildrenLayoutDirection.class) {
				return (ChildrenLayoutDirection) type;
			} else if (type.getClass() == Integer.class) {
				return valueOf(((Integer) type).intValue());
			} else if (type.getClass() == Short.class) {
				return valueOf(((Short) type).intValue());
			} else if (type.getClass() == Long.class) {
				return valueOf(((Long) type).intValue());
			} else if (type.getClass() == Byte.class) {
				// The byte is widened as unsigned, so a Byte of -2 maps to code 254 and produces a
				// new instance.
				return valueOf(Byte.toUnsignedInt(((Byte) type)));
			}

			try {
				// Falls back to a getEnumValue method declared by the object's own class. Any
				// failure in the lookup, the call or the Integer cast ends in a null result.
				Method method = type.getClass().getDeclaredMethod(
						"getEnumValue");
				return valueOf(((Integer) method.invoke(type)).intValue());
			} catch (Exception ex) {
			}
		}

		return null;
	}

	/**
	 * Compares with another object.
	 */
	public int compareTo(Object obj) {

		// Orders by code, so Horizontal (0) compares as -1 against Vertical (1).
		if (obj instanceof ChildrenLayoutDirection) {
			if (this.getEnumValue() == ((ChildrenLayoutDirection) obj)
					.getEnumValue()) {

				return 0;

			} else {
				if (this.getEnumValue() < ((ChildrenLayoutDirection) obj)
						.getEnumValue()) {

					return -1;

				} else {
					return 1;
				}
			}
		}

		try {

			throw new Exception(
					" Object should not be null and it must be the same "
							+ "type as the enum ");

		} catch (Exception e) {

			e.printStackTrace();

		}

		return 0;

	}

}
