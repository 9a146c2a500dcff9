/*
 * Models the size mode of a check box field as a class-based enumeration with two shared
 * constants: Auto with code 0 and Exactly with code 1. It converts between instances, integers,
 * names and arbitrary objects. Every valueOf overload funnels into valueOf(int), which returns the
 * shared constants for known codes. toString and compareTo both work from the integer code alone.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 *  Identifies the types of sizes of CheckBox Fields.
 *  
 *
 */
public class CheckBoxSizeType implements Comparable<Object> {
	
	/** The Auto. */
	public final static CheckBoxSizeType Auto = new CheckBoxSizeType(0); 
	
	/** The Exactly. */
	public final static CheckBoxSizeType Exactly = new CheckBoxSizeType(1); 
	
	/**
	 * The integer code is the only state, so toString and compareTo depend on equal codes, not on
	 * object identity.
	 */
	int enumValue ;

	private CheckBoxSizeType(int val){
		this.enumValue = val;
	}

	/**
	 * Instantiates a new check box size type.
	 */
	private CheckBoxSizeType() {

	}
	
	/**
	 * Gets Enum Value.
	 * @return the Enum value.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}
	
	/**
	 * Return values specified in the CheckBoxSizeTypes
	 * @return Values of the Check Box Fields.
	 */
	public static CheckBoxSizeType[] values() {
		CheckBoxSizeType[] values= new CheckBoxSizeType[2];
		values[0]= CheckBoxSizeType.Auto;
		values[1]= CheckBoxSizeType.Exactly;
		return values;
	}
	
	
	/**
	 * To parse an Integer Value to Check Box Size Type.
	 * @param val Integer value to parse.
	 * @return CheckBoxSizeType value.
	 */
	public static CheckBoxSizeType valueOf(int val) {
		if (val == 0) {
			return CheckBoxSizeType.Auto;
		} else if (val == 1) {
			return CheckBoxSizeType.Exactly;
		}
		// Unknown codes are not rejected. valueOf(7) returns a fresh instance whose toString is
		// "7" and which is a different object from either constant.
		CheckBoxSizeType add = new CheckBoxSizeType(val);
		return add;
	}
	
	
	/**
	 * Returns CheckBoxSizeType in string format.
	 * @return string that represents the CheckBoxSizeType.
	 */
	public String toString() {
		if (this.getEnumValue() == CheckBoxSizeType.Auto.getEnumValue()) {
			return "Auto";
		} else if (this.getEnumValue() == CheckBoxSizeType.Exactly
				.getEnumValue()) {
			return "Exactly";
		}
		return String.valueOf(this.getEnumValue());
	}
	
	/**
	 * Return Integer Values from the CheckBOxSizeTypes
	 * @return the integer values.
	 */
	public static int[] getValues() {
		// Holds the codes of values() in the same order: index 0 for Auto and index 1 for Exactly.
		int[] values = new int[2];
		values[0] = 0;
		values[1] = 1;
		return values;
	}
	
	
	/**
	 * To parse an String Value to Check Box Size Type.
	 * @param str String value to parse.
	 * @return CheckBoxSizeType value.
	 */
	public static CheckBoxSizeType valueOf(String str) {
		// Matching is exact and case-sensitive, so "auto" throws IllegalArgumentException, and a
		// null argument throws NullPointerException from equals.
		if (str.equals("Auto")) {
			return CheckBoxSizeType.Auto;
		} else if (str.equals("Exactly")) {
			return CheckBoxSizeType.Exactly;
		}
		throw new IllegalArgumentException("Unknown CheckBoxSizeType name.");
	}
	
	/**
	 * To parse an Object Value to CheckBox SizeType.
	 * @param type Object value to parse.
	 * @return CheckBoxSizeType Value.
	 */
	public static CheckBoxSizeType valueOf(Object type) {
		if (type != null) {
			// Classes are compared exactly. An existing instance is returned as is, and boxed
			// integer types are narrowed to int and mapped through valueOf(int).
			if (type.getClass() == CheckBoxSizeType.class) {
				return (CheckBoxSizeType) type;
			} else if (type.getClass() == Integer.class) {
				return valueOf(((Integer) type).intValue());
			} else if (type.getClass() == Short.class) {
				return valueOf(((Short) type).intValue());
			} else if (type.getClass() == Long.class) {
				return valueOf(((Long) type).intValue());
			} else if (type.getClass() == Byte.class) {
				// Bytes are read as unsigned, so a Byte of -1 becomes 255 and yields a new
				// instance with code 255 rather than an error.
				return valueOf(Byte.toUnsignedInt(((Byte) type).byteValue()));
			}
			try {
				// Any other object is accepted if its own class declares a getEnumValue method
				// that returns an Integer. If the lookup, the invocation or the cast fails, the
				// exception is swallowed and null is returned, as it is for a null argument.
				Method method = type.getClass().getDeclaredMethod("getEnumValue");
				return valueOf(((Integer) method.invoke(type)).intValue());
			} catch (Exception ex) {
			}
		}
		return null;
	}

	
	/**
	 * Compare with another object.
	 */
	
	public int compareTo(Object obj) {
		if (obj instanceof CheckBoxSizeType) {
			// Orders instances by their integer codes, so Auto sorts before Exactly, and an
			// unknown code such as 5 sorts after both.
			if (this.getEnumValue() == ((CheckBoxSizeType) obj).getEnumValue()) {
				return 0;

			} else {
				if (this.getEnumValue() < ((CheckBoxSizeType) obj).getEnumValue()) {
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
