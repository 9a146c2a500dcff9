/*
 * Stands in for an enum of six RTF token kinds, GroupStart (0) through Unknown (5), using shared
 * static instances keyed by an int code. Conversions from boxed numbers or enum-like objects
 * funnel into valueOf(int). Display and ordering compare codes, not references.
 */
package com.evdevex.docio;

public class RtfTokenType implements Comparable<Object> {
	public static final RtfTokenType GroupStart = new RtfTokenType(0);
	public static final RtfTokenType GroupEnd = new RtfTokenType(1);
	public static final RtfTokenType ControlWord = new RtfTokenType(2);
	public static final RtfTokenType Text = new RtfTokenType(3);
	public static final RtfTokenType TableEntry = new RtfTokenType(4);
	public static final RtfTokenType Unknown = new RtfTokenType(5);
	int enumValue;

	private RtfTokenType(int value) {
		enumValue = value;
	}

	private RtfTokenType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Each array index equals that constant's code, and a new array is allocated per call.
	 */
	public static RtfTokenType[] values() {
		RtfTokenType[] enumValues = new RtfTokenType[6];
		enumValues[0] = GroupStart;
		enumValues[1] = GroupEnd;
		enumValues[2] = ControlWord;
		enumValues[3] = Text;
		enumValues[4] = TableEntry;
		enumValues[5] = Unknown;
		return enumValues;
	}

	public static RtfTokenType valueOf(int value) {

		if (value == 0)
			return GroupStart;
		else if (value == 1)
			return GroupEnd;
		else if (value == 2)
			return ControlWord;
		else if (value == 3)
			return Text;
		else if (value == 4)
			return TableEntry;
		else if (value == 5)
			return Unknown;
		else {
			// Unmatched codes are wrapped in a new instance each time. Compare such values with
			// getEnumValue or compareTo, because == against a constant or another lookup is false.
			RtfTokenType invalidType = new RtfTokenType(value);
			return invalidType;
		}
	}

	/**
	 * Falls back to the decimal code, so valueOf(42) prints as "42".
	 */
	public String toString() {
		if (getEnumValue() == GroupStart.getEnumValue())
			return "GroupStart";
		else if (getEnumValue() == GroupEnd.getEnumValue())
			return "GroupEnd";
		else if (getEnumValue() == ControlWord.getEnumValue())
			return "ControlWord";
		else if (getEnumValue() == Text.getEnumValue())
			return "Text";
		else if (getEnumValue() == TableEntry.getEnumValue())
			return "TableEntry";
		else if (getEnumValue() == Unknown.getEnumValue())
			return "Unknown";
		else
			return String.valueOf(getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	public static RtfTokenType valueOf(String value) {
		if (value.equals("GroupStart"))
			return GroupStart;
		else if (value.equals("GroupEnd"))
			return GroupEnd;
		else if (value.equals("ControlWord"))
			return ControlWord;
		else if (value.equals("Text"))
			return Text;
		else if (value.equals("TableEntry"))
			return TableEntry;
		else if (value.equals("Unknown"))
			return Unknown;
		else
			throw new IllegalArgumentException("Unknown RtfTokenType name.");
	}

	/**
	 * Short and Integer pass straight through. Long is narrowed by intValue, and Byte is widened
	 * unsigned, so (byte) 0x80 becomes code 128.
	 */
	public static RtfTokenType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == RtfTokenType.class)
				return (RtfTokenType) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			try {
				// Reflection accepts any class declaring a getEnumValue that returns an Integer. A
				// missing method or a ClassCastException is swallowed, and the call ends in null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex) {
			}
		}
		return null;
	}

	public int compareTo(Object obj) {

		// Orders strictly by code, so GroupStart sorts before Unknown.
		if (obj instanceof RtfTokenType) {
			if (getEnumValue() == ((RtfTokenType) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((RtfTokenType) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			// A non-RtfTokenType argument, null included, yields 0 after printing a stack trace
			// instead of throwing.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}

}
