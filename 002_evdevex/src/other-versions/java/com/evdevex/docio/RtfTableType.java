/*
 * Emulates an enum of six RTF table kinds with shared constant instances, each holding an int code
 * from FontTable (0) to None (5). Conversions from an int, a name or an object lead back to an
 * instance. toString and compareTo read only the code, so instances made for unknown codes still
 * print and sort.
 */
package com.evdevex.docio;

public class RtfTableType implements Comparable<Object> {
	public static final RtfTableType FontTable = new RtfTableType(0);
	public static final RtfTableType ListTable = new RtfTableType(1);
	public static final RtfTableType ColorTable = new RtfTableType(2);
	public static final RtfTableType ListOverrideTable = new RtfTableType(3);
	public static final RtfTableType StyleSheet = new RtfTableType(4);
	public static final RtfTableType None = new RtfTableType(5);
	/**
	 * Integer code of the instance. Equality and ordering go through this value, not through
	 * reference identity.
	 */
	int enumValue;
	private RtfTableType(int value) {
		enumValue = value;
	}

	private RtfTableType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, ordered so that each index equals its constant's code.
	 */
	public static RtfTableType[] values() {
		RtfTableType[] enumValues = new RtfTableType[6];
		enumValues[0] = FontTable;
		enumValues[1] = ListTable;
		enumValues[2] = ColorTable;
		enumValues[3] = ListOverrideTable;
		enumValues[4] = StyleSheet;
		enumValues[5] = None;
		return enumValues;
	}

	public static RtfTableType valueOf(int value) {

		if (value == 0)
			return FontTable;
		else if (value == 1)
			return ListTable;
		else if (value == 2)
			return ColorTable;
		else if (value == 3)
			return ListOverrideTable;
		else if (value == 4)
			return StyleSheet;
		else if (value == 5)
			return None;
		else {
			// Codes outside 0..5 get a fresh instance instead of an error. So valueOf(9) ==
			// valueOf(9) is false, while getEnumValue on each returns 9.
			RtfTableType invalidType = new RtfTableType(value);
			return invalidType;
		}
	}

	public String toString() {
		if (getEnumValue() == FontTable.getEnumValue())
			return "FontTable";
		else if (getEnumValue() == ListTable.getEnumValue())
			return "ListTable";
		else if (getEnumValue() == ColorTable.getEnumValue())
			return "ColorTable";
		else if (getEnumValue() == ListOverrideTable.getEnumValue())
			return "ListOverrideTable";
		else if (getEnumValue() == StyleSheet.getEnumValue())
			return "StyleSheet";
		else if (getEnumValue() == None.getEnumValue())
			return "None";
		else
			return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4,5 };
	}

	/**
	 * Matching is exact and case-sensitive, and unmatched names throw. A null argument fails on
	 * the equals call with a NullPointerException.
	 */
	public static RtfTableType valueOf(String value) {
		if (value.equals("FontTable"))
			return FontTable;
		else if (value.equals("ListTable"))
			return ListTable;
		else if (value.equals("ColorTable"))
			return ColorTable;
		else if (value.equals("ListOverrideTable"))
			return ListOverrideTable;
		else if (value.equals("StyleSheet"))
			return StyleSheet;
		else if (value.equals("None"))
			return None;
		else
			throw new IllegalArgumentException("Unknown RtfTableType name.");
	}

	/**
	 * Bytes are read unsigned, so (byte) -1 becomes code 255 and a fresh instance. A Long passes
	 * through intValue, which keeps only the low 32 bits.
	 */
	public static RtfTableType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == RtfTableType.class)
				return (RtfTableType) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			// Any other class is tried through a getEnumValue method declared on that class. Any
			// exception is dropped and null is returned, as for a null argument.
			try {
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex) {
			}
		}
		return null;
	}

	public int compareTo(Object obj) {

		if (obj instanceof RtfTableType) {
			if (getEnumValue() == ((RtfTableType) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((RtfTableType) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			// An argument of another type, null included, only prints a stack trace and compares
			// as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}

}
