/*
 * Models an int-backed, enum-like type whose four shared constants carry the values 0 to 3.
 * valueOf(int), valueOf(String) and valueOf(Object) map inputs to those constants. Any other int
 * produces a new instance that is not one of the constants, so equality should be judged by
 * getEnumValue rather than by identity. toString and compareTo also work on the int value.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the gradient shading variant.
 */
public class GradientShadingVariant implements Comparable<Object> {
	/**
	 * These values match the order used by values() and getValues().
	 */
	public static final GradientShadingVariant ShadingUp = new GradientShadingVariant(0);
	public static final GradientShadingVariant ShadingDown = new GradientShadingVariant(1);
	public static final GradientShadingVariant ShadingOut = new GradientShadingVariant(2);
	public static final GradientShadingVariant ShadingMiddle = new GradientShadingVariant(3);
	int enumValue;

	private GradientShadingVariant(int enumValue) {
		this.enumValue = enumValue;
	}

	/**
	 * Leaves enumValue at 0, the same value as ShadingUp but a separate instance.
	 */
	private GradientShadingVariant() {
	}

	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * A new array is built on each call, so changing it does not affect other callers.
	 */
	public static GradientShadingVariant[] values() {
		GradientShadingVariant[] newEnum = new GradientShadingVariant[4];
		newEnum[0] = ShadingUp;
		newEnum[1] = ShadingDown;
		newEnum[2] = ShadingOut;
		newEnum[3] = ShadingMiddle;
		return newEnum;
	}

	/**
	 * Example: valueOf(7) returns a new instance holding 7, whose toString is "7"; two such calls
	 * return distinct objects.
	 */
	public static GradientShadingVariant valueOf(int enumValue) {
		if (enumValue == 0) {
			return ShadingUp;
		} else if (enumValue == 1) {
			return ShadingDown;
		} else if (enumValue == 2) {
			return ShadingOut;
		} else if (enumValue == 3) {
			return ShadingMiddle;
		} else {
			GradientShadingVariant newEnum = new GradientShadingVariant(enumValue);
			return newEnum;
		}
	}

	public String toString() {
		if (this.getEnumValue() == ShadingUp.getEnumValue()) {
			return "ShadingUp";
		} else if (this.getEnumValue() == ShadingDown.getEnumValue()) {
			return "ShadingDown";
		} else if (this.getEnumValue() == ShadingOut.getEnumValue()) {
			return "ShadingOut";
		} else {
			return this.getEnumValue() == ShadingMiddle.getEnumValue() ? "ShadingMiddle" : String.valueOf(this.getEnumValue());
		}
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3 };
	}

	public static GradientShadingVariant valueOf(String name) {
		if (name.equals("ShadingUp")) {
			return ShadingUp;
		} else if (name.equals("ShadingDown")) {
			return ShadingDown;
		} else if (name.equals("ShadingOut")) {
			return ShadingOut;
		} else if (name.equals("ShadingMiddle")) {
			return ShadingMiddle;
		} else {
			throw new IllegalArgumentException("Unknown GradientShadingVariant name.");
		}
	}

	/**
	 * Long is cut to an int, so 4294967296L maps to 0 and gives ShadingUp. Byte is read unsigned,
	 * so (byte) -1 becomes 255 and yields a new instance. Any other class is asked through
	 * reflection for a getEnumValue method declared on that exact class; if that lookup, the call
	 * or the Integer cast fails, the result is null.
	 */
	public static GradientShadingVariant valueOf(Object value) {
		if (value == null) {
			return null;
		} else if (value.getClass() == GradientShadingVariant.class) {
			return (GradientShadingVariant)value;
		} else if (value.getClass() == Integer.class) {
			Integer valueInt = (Integer)value;
			return valueOf(valueInt.intValue());
		} else if (value.getClass() == Short.class) {
			Short valueInt = (Short)value;
			return valueOf(valueInt.intValue());
		} else if (value.getClass() == Long.class) {
			Long valueInt = (Long)value;
			return valueOf(valueInt.intValue());
		} else if (value.getClass() == Byte.class) {
			Byte valueInt = (Byte)value;
			return valueOf(Byte.toUnsignedInt(valueInt));
		} else {
			try {
				Method method = value.getClass().getDeclaredMethod("getEnumValue");
				return valueOf(((Integer)method.invoke(value)).intValue());
			} catch (Exception e) {
				return null;
			}
		}
	}

	/**
	 * Orders instances by enumValue. A null argument or one of another type prints a stack trace
	 * and reports 0, meaning equal.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof GradientShadingVariant) {
			if (this.getEnumValue() == ((GradientShadingVariant)obj).getEnumValue()) {
				return 0;
			} else {
				return this.getEnumValue() < ((GradientShadingVariant)obj).getEnumValue() ? -1 : 1;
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
