package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the gradient shading style of the fill.
 */
public class GradientShadingStyle implements Comparable<Object> {

	/**
	 * Horizontal-style gradient.
	 */
	public static final GradientShadingStyle Horizontal = new GradientShadingStyle(0);

	/**
	 * Vertical-style gradient.
	 */
	public static final GradientShadingStyle Vertical = new GradientShadingStyle(1);

	/**
	 * Diagonal up-style gradient.
	 */
	public static final GradientShadingStyle DiagonalUp = new GradientShadingStyle(2);

	/**
	 * Diagonal down-style gradient.
	 */
	public static final GradientShadingStyle DiagonalDown = new GradientShadingStyle(3);

	/**
	 * From-corner-style gradient.
	 */
	public static final GradientShadingStyle FromCorner = new GradientShadingStyle(4);

	/**
	 * From-center-style gradient.
	 */
	public static final GradientShadingStyle FromCenter = new GradientShadingStyle(5);

	/**
	 * Member variable of enum
	 */
	int enumValue;

	/**
	 * Constructor Parameterized
	 */
	private GradientShadingStyle(int enumValue) {
		this.enumValue = enumValue;
	}

	/**
	 * Constructor
	 */
	private GradientShadingStyle() {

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
	public static GradientShadingStyle[] values() {
		// A new array is built on each call, so callers may modify the result without affecting
		// later calls.
		GradientShadingStyle[] newEnum = new GradientShadingStyle[6];
		newEnum[0] = Horizontal;
		newEnum[1] = Vertical;
		newEnum[2] = DiagonalUp;
		newEnum[3] = DiagonalDown;
		newEnum[4] = FromCorner;
		newEnum[5] = FromCenter;
		return newEnum;
	}

	/**
	 * Return enum corresponding to specified value or create new enum.
	 */
	public static GradientShadingStyle valueOf(int enumValue) {
		if (enumValue == 0)
			return Horizontal;
		if (enumValue == 1)
			return Vertical;
		if (enumValue == 2)
			return DiagonalUp;
		if (enumValue == 3)
			return DiagonalDown;
		if (enumValue == 4)
			return FromCorner;
		if (enumValue == 5)
			return FromCenter;
		// Values outside 0 to 5 produce a fresh instance each time rather than a shared constant,
		// so compare them by getEnumValue or compareTo, not by reference.
		GradientShadingStyle newEnum = new GradientShadingStyle(enumValue);
		return newEnum;
	}

	/*
	 * Returns the name of this enum instance.
	 */
	public String toString() {
		if (this.getEnumValue() == Horizontal.getEnumValue())
			return ("Horizontal");
		if (this.getEnumValue() == Vertical.getEnumValue())
			return ("Vertical");
		if (this.getEnumValue() == DiagonalUp.getEnumValue())
			return ("DiagonalUp");
		if (this.getEnumValue() == DiagonalDown.getEnumValue())
			return ("DiagonalDown");
		if (this.getEnumValue() == FromCorner.getEnumValue())
			return ("FromCorner");
		if (this.getEnumValue() == FromCenter.getEnumValue())
			return ("FromCenter");
		// Unknown values print as their number, so valueOf(9) prints "9".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns the integer values of the constants of this enum type, in the
	 * order they're declared.
	 */
	public static int[] getValues() {
		// Kept in the same order as values(); index i here is the number of values()[i].
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	/**
	 * Returns the enum constant of this type with specified name.
	 */
	public static GradientShadingStyle valueOf(String name) {
		// Names are matched exactly and case-sensitively; a null name throws NullPointerException.
		if (name.equals("Horizontal"))
			return Horizontal;
		if (name.equals("Vertical"))
			return Vertical;
		if (name.equals("DiagonalUp"))
			return DiagonalUp;
		if (name.equals("DiagonalDown"))
			return DiagonalDown;
		if (name.equals("FromCorner"))
			return FromCorner;
		if (name.equals("FromCenter"))
			return FromCenter;
		throw new IllegalArgumentException("Unknown GradientShadingStyle name.");
	}

	/**
	 * Returns reference of the enum corresponding to specified value.
	 */
	public static GradientShadingStyle valueOf(Object value) {
		if (value == null)
			return null;

		if (value.getClass() == GradientShadingStyle.class)
			return (GradientShadingStyle) value;

		if (value.getClass() == Integer.class) {
			Integer valueInt = (Integer) value;
			return valueOf(valueInt.intValue());
		}
		if (value.getClass() == Short.class) {
			Short valueInt = (Short) value;
			return valueOf(valueInt.intValue());
		}
		// A Long beyond int range is truncated: 4294967300L becomes 4 (FromCorner).
		if (value.getClass() == Long.class) {
			Long valueInt = (Long) value;
			return valueOf(valueInt.intValue());
		}
		// The Byte is taken unsigned, so (byte) -128 becomes 128 and no constant matches.
		if (value.getClass() == Byte.class) {
			Byte valueInt = (Byte) value;
			return valueOf(Byte.toUnsignedInt(valueInt));
		}

		// Reflection fallback for other enum-like classes. Only a getEnumValue declared directly
		// on the value's class is found, and any failure returns null.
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
		if (obj instanceof GradientShadingStyle) {
			if (this.getEnumValue() == ((GradientShadingStyle) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((GradientShadingStyle) obj).getEnumValue())
				return (-1);
			return (1);
		}
		// Any argument that is not a GradientShadingVariant or GradientShadingStyle instance,
		// including null, logs a stack trace and yields 0.
		try {
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
