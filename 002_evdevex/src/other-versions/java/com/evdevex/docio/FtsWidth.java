package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies the type of width in a table/row/cell.
 */
public class FtsWidth implements Comparable<Object> {

	/**
	 * Indicates that width is not specified.
	 */
	public static final FtsWidth None = new FtsWidth(0);

	/**
	 * Automatic width.
	 */
	public static final FtsWidth Auto = new FtsWidth(1);

	/**
	 * Table-relative width measured in percent.
	 */
	public static final FtsWidth Percentage = new FtsWidth(2);

	/**
	 * Absolute width.
	 */
	public static final FtsWidth Point = new FtsWidth(3);

	/**
	 * Member variable of enum
	 */
	int enumValue;

	/**
	 * Constructor Parameterized
	 */
	private FtsWidth(int enumValue) {
		// Values outside 0 to 3 also pass through here, so an instance may hold any int, not just
		// the four constants.
		this.enumValue = enumValue;
	}

	/**
	 * Constructor
	 */
	private FtsWidth() {

	}

	/**
	 * Get enum value function.
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns an array containing the constants of this enum type, in the order they're declared.
	 */
	public static FtsWidth[] values() {
		FtsWidth[] newEnum = new FtsWidth[4];
		newEnum[0] = None;
		newEnum[1] = Auto;
		newEnum[2] = Percentage;
		newEnum[3] = Point;
		return newEnum;
	}

	/**
	 * Return enum corresponding to specified value or create new enum.
	 */
	public static FtsWidth valueOf(int enumValue) {
		if (enumValue == 0)
			return None;
		if (enumValue == 1)
			return Auto;
		if (enumValue == 2)
			return Percentage;
		if (enumValue == 3)
			return Point;
		// Values outside 0 to 3 get a fresh instance on every call, so they never match the
		// constants or each other by reference; compareTo and toString still work on the number.
		FtsWidth newEnum = new FtsWidth(enumValue);
		return newEnum;
	}

	/*
	 * Returns the name of this enum instance.
	 */
	public String toString() {
		if (this.getEnumValue() == None.getEnumValue())
			return ("None");
		if (this.getEnumValue() == Auto.getEnumValue())
			return ("Auto");
		if (this.getEnumValue() == Percentage.getEnumValue())
			return ("Percentage");
		if (this.getEnumValue() == Point.getEnumValue())
			return ("Point");
		return String.valueOf(this.getEnumValue());
	}	
		
	/**
	 * Returns the integer values of the constants of this enum type, in the order they're declared.
	 */
	public static int[] getValues() {
		return new int [] {0, 1, 2, 3};
	}

	/**
	 * Returns the enum constant of this type with specified name.
	 */
	public static FtsWidth valueOf(String name) {
		if (name.equals("None"))
			return None;
		if (name.equals("Auto"))
			return Auto;
		if (name.equals("Percentage"))
			return Percentage;
		if (name.equals("Point"))
			return Point;
		throw new IllegalArgumentException("Unknown FtsWidth name.");
	}

	/**
	 * Returns reference of the enum corresponding to specified value.
	 */
	public static FtsWidth valueOf(Object value) {
		if (value == null)
			return null;

		if (value.getClass() == FtsWidth.class)
			return (FtsWidth) value;

		if (value.getClass() == Integer.class) {
			Integer valueInt = (Integer) value;
			return valueOf(valueInt.intValue());
		}
		if (value.getClass() == Short.class) {
			Short valueInt = (Short) value;
			return valueOf(valueInt.intValue());
		}
		// A Long is narrowed with intValue, so only the low 32 bits count: 4294967297L maps to 1
		// (Auto).
		if (value.getClass() == Long.class) {
			Long valueInt = (Long) value;
			return valueOf(valueInt.intValue());
		}
		// A Byte is read unsigned, so (byte) -1 becomes 255 and yields a new instance rather than
		// a constant.
		if (value.getClass() == Byte.class) {
			Byte valueInt = (Byte) value;
			return valueOf(Byte.toUnsignedInt(valueInt));
		}

		// Fallback for other enum-like types: getDeclaredMethod finds only a getEnumValue declared
		// on the value's own class, not an inherited one. Any lookup, invocation or cast failure
		// yields null.
		try {
			Method method = value.getClass().getDeclaredMethod("getEnumValue");
			return valueOf(((Integer) method.invoke(value)).intValue());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Specifies that this instance is less than, equal to, or greater than the specified object. 
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FtsWidth) {
			if (this.getEnumValue() == ((FtsWidth) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((FtsWidth) obj).getEnumValue())
				return -1;
			return 1;
		}
		// For null or another type the exception is printed and 0 returned, so such arguments
		// compare as equal.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
