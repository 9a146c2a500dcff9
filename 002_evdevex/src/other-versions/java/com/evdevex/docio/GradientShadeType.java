package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the gradient shade type.
 * 
 */
class GradientShadeType implements Comparable<Object> {

	/**
	 * Circle Type
	 * 
	 */
	public static final GradientShadeType Circle = new GradientShadeType(0);

	/**
	 * Rectangle Type
	 * 
	 */
	public static final GradientShadeType Rectangle = new GradientShadeType(1);

	/**
	 * Shape Type
	 * 
	 */
	public static final GradientShadeType Shape = new GradientShadeType(2);

	/**
	 * Member variable of enum
	 */
	int enumValue;

	/**
	 * Constructor Parameterized
	 */
	private GradientShadeType(int enumValue) {
		this.enumValue = enumValue;
	}

	/**
	 * Constructor
	 */
	private GradientShadeType() {

	}

	/**
	 * Get enum value function.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns an array containing the constants of this enum type, in the order
	 * they're declared.
	 */
	public static GradientShadeType[] values() {
		GradientShadeType[] newEnum = new GradientShadeType[3];
		newEnum[0] = Circle;
		newEnum[1] = Rectangle;
		newEnum[2] = Shape;
		return newEnum;
	}

	/**
	 * Return enum corresponding to specified value or create new enum.
	 */
	public static GradientShadeType valueOf(int enumValue) {
		if (enumValue == 0)
			return Circle;
		if (enumValue == 1)
			return Rectangle;
		if (enumValue == 2)
			return Shape;
		// Any value other than 0, 1 or 2 gets a new instance per call. Since equals is not
		// overridden, two such results are neither identical nor equal, though compareTo reports 0
		// for them.
		GradientShadeType newEnum = new GradientShadeType(enumValue);
		return newEnum;
	}

	/*
	 * Returns the name of this enum instance.
	 */
	public String toString() {
		if (this.getEnumValue() == Circle.getEnumValue())
			return ("Circle");
		if (this.getEnumValue() == Rectangle.getEnumValue())
			return ("Rectangle");
		if (this.getEnumValue() == Shape.getEnumValue())
			return ("Shape");
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the integer values of the constants of this enum type, in the
	 * order they're declared.
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2 };
	}

	/**
	 * Returns the enum constant of this type with specified name.
	 */
	public static GradientShadeType valueOf(String name) {
		if (name.equals("Circle"))
			return Circle;
		if (name.equals("Rectangle"))
			return Rectangle;
		if (name.equals("Shape"))
			return Shape;
		throw new IllegalArgumentException("Unknown GradientShadeType name.");
	}

	/**
	 * Returns reference of the enum corresponding to specified value.
	 */
	public static GradientShadeType valueOf(Object value) {
		if (value == null)
			return null;

		if (value.getClass() == GradientShadeType.class)
			return (GradientShadeType) value;

		if (value.getClass() == Integer.class) {
			Integer valueInt = (Integer) value;
			return valueOf(valueInt.intValue());
		}
		if (value.getClass() == Short.class) {
			Short valueInt = (Short) value;
			return valueOf(valueInt.intValue());
		}
		// intValue keeps the low 32 bits of a Long, so 4294967298L maps to 2 (Shape).
		if (value.getClass() == Long.class) {
			Long valueInt = (Long) value;
			return valueOf(valueInt.intValue());
		}
		// Byte.toUnsignedInt maps (byte) -2 to 254, which is outside the constants and yields a
		// new instance.
		if (value.getClass() == Byte.class) {
			Byte valueInt = (Byte) value;
			return valueOf(Byte.toUnsignedInt(valueInt));
		}

		// Any other type is probed by reflection for its own declared getEnumValue. A missing
		// method, a failed call or a non-Integer result returns null.
		try {
			Method method = value.getClass().getDeclaredMethod("getEnumValue");
			return valueOf(((Integer) method.invoke(value)).intValue());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Specifies that this instance is less than, equal to, or greater than the
	 * specified object.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof GradientShadeType) {
			if (this.getEnumValue() == ((GradientShadeType) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((GradientShadeType) obj).getEnumValue())
				return (-1);
			return (1);
		}
		// Non-matching or null arguments print a stack trace and compare as 0.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
