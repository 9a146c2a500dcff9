/*
 * Models four mapping kinds as an enum-like class: fixed constants keyed by int codes 1 to 4,
 * conversion from ints, names and other objects, rendering as a name or a number, and ordering by
 * code. Unknown codes still produce instances, so every comparison goes through getEnumValue
 * rather than object identity.
 */
package com.evdevex.javahelper.system.data;

import java.lang.reflect.Method;

public class MappingType implements Comparable {
	public static final MappingType Element = new MappingType(1);
	public static final MappingType Attribute = new MappingType(2);
	public static final MappingType SimpleContent = new MappingType(3);
	public static final MappingType Hidden = new MappingType(4);
	/**
	 * This code is the identity of a value: the toString methods and compareTo compare it, never
	 * the reference.
	 */
	int enumValue;

	private MappingType(int value) {
		enumValue = value;
	}

	private MappingType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on every call, in code order, so callers can change it without touching
	 * the constants.
	 */
	public static MappingType[] values() {
		MappingType[] enumValues = new MappingType[4];
		enumValues[0] = Element;
		enumValues[1] = Attribute;
		enumValues[2] = SimpleContent;
		enumValues[3] = Hidden;
		return enumValues;
	}

	public static MappingType valueOf(int value) {

		if (value == 1) {
			return Element;
		} else if (value == 2) {
			return Attribute;
		} else if (value == 3) {
			return SimpleContent;
		} else if (value == 4) {
			return Hidden;
		}

		MappingType invalidType;
		// Unknown codes are not rejected: valueOf(7) returns a new instance whose toString() is
		// "7", and two such calls give distinct objects with equal codes.
		invalidType = new MappingType(value);
		return invalidType;
	}

	static String toString(MappingType value) {
		if (value == null) {
			return "";
		} else if (value.getEnumValue() == Element.getEnumValue()) {
			return "Element";
		} else if (value.getEnumValue() == Attribute.getEnumValue()) {
			return "Attribute";
		} else if (value.getEnumValue() == SimpleContent.getEnumValue()) {
			return "SimpleContent";
		} else if (value.getEnumValue() == Hidden.getEnumValue()) {
			return "Hidden";
		}
		return String.valueOf(value.getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 1, 2, 3, 4 };
	}

	/**
	 * The match is exact and case-sensitive. A null name throws NullPointerException from equals,
	 * and any other unknown name throws IllegalArgumentException.
	 */
	public static MappingType valueOf(String value) {
		if (value.equals("Element")) {
			return Element;
		} else if (value.equals("Attribute")) {
			return Attribute;
		} else if (value.equals("SimpleContent")) {
			return SimpleContent;
		} else if (value.equals("Hidden")) {
			return Hidden;
		}
		throw new IllegalArgumentException("Unknown MappingType name.");
	}

	public String toString() {
		if (getEnumValue() == Element.getEnumValue()) {
			return "Element";
		} else if (getEnumValue() == Attribute.getEnumValue()) {
			return "Attribute";
		} else if (getEnumValue() == SimpleContent.getEnumValue()) {
			return "SimpleContent";
		} else if (getEnumValue() == Hidden.getEnumValue()) {
			return "Hidden";
		}
		return String.valueOf(getEnumValue());
	}

	public static MappingType valueOf(Object value) {
		if (value != null) {
			MappingType type;
			// The checks compare exact classes, so Double and other Number types fall through to
			// the reflective branch, and a Long is narrowed with intValue.
			if (value.getClass() == MappingType.class)
				type = (MappingType) value;
			else if (value.getClass() == Integer.class || value.getClass() == Byte.class
					|| value.getClass() == Short.class || value.getClass() == Long.class) {
				type = MappingType.valueOf(((Number) value).intValue());
			} else {
				try {
					// Other enum-like types expose their numeric value through getEnumValue().
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					// Any failure, such as no declared getEnumValue or a result that isn't an
					// Integer, makes the result null.
					type = MappingType.valueOf(((Integer) method.invoke(value)).intValue());
				} catch (Exception e) {
					type = null;
				}
			}
			return type;
		}
		return null;
	}

	public int compareTo(Object obj) {
		if (obj instanceof MappingType) {
			// Orders by code: Element (1) against Hidden (4) gives -1. Any other argument, null
			// included, prints a stack trace and returns 0.
			if (getEnumValue() == ((MappingType) obj).getEnumValue())
				return 0;
			else if (getEnumValue() < ((MappingType) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}
}
