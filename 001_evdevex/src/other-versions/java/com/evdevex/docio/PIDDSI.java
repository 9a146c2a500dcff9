/*
 * Works like an enum of fifteen document summary property identifiers, values 2 through 0x10, each
 * backed by an int. valueOf(int) returns the shared constant for a known value and otherwise a new
 * unnamed instance carrying the raw number. toString gives the constant's name or the decimal
 * number, and valueOf(String) accepts only those names. valueOf(Object) turns boxed numbers, other
 * instances or any object with a getEnumValue method into an instance, and compareTo orders
 * instances by their numeric value.
 */
package com.evdevex.docio;

public class PIDDSI implements Comparable {

	public static final PIDDSI Category = new PIDDSI(0x00000002);

	public static final PIDDSI PresFormat = new PIDDSI(0x00000003);

	public static final PIDDSI ByteCount = new PIDDSI(0x00000004);

	public static final PIDDSI LineCount = new PIDDSI(0x00000005);

	public static final PIDDSI ParCount = new PIDDSI(0x00000006);

	/**
	 * The number of slides that are in the document.
	 */
	public static final PIDDSI SlideCount = new PIDDSI(0x00000007);

	/**
	 * The number of notes in the document.
	 */
	public static final PIDDSI NoteCount = new PIDDSI(0x00000008);

	/**
	 * The number of hidden slides that are in the document.
	 */
	public static final PIDDSI HiddenCount = new PIDDSI(0x00000009);

	/**
	 * The extra leading zero changes nothing: 0x00000000A is 10, so these constants continue the
	 * sequence after 9 up to 0x10.
	 */
	public static final PIDDSI MmclipCount = new PIDDSI(0x00000000A);

	public static final PIDDSI Scale = new PIDDSI(0x00000000B);

	public static final PIDDSI HeadingPair = new PIDDSI(0x00000000C);

	public static final PIDDSI DocParts = new PIDDSI(0x00000000D);

	public static final PIDDSI Manager = new PIDDSI(0x00000000E);

	public static final PIDDSI Company = new PIDDSI(0x00000000F);

	public static final PIDDSI LinksDirty = new PIDDSI(0x00000010);

	/**
	 * Two instances hold the same property exactly when this number is equal; an instance made for
	 * an unknown value is a new object on each call, so compare with getEnumValue or compareTo
	 * rather than identity.
	 */
	int enumValue;

	private PIDDSI(int type) {
		enumValue = type;
	}

	private PIDDSI() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, in ascending value order, matching the order of getValues.
	 */
	public static PIDDSI[] values() {
		PIDDSI[] _values = new PIDDSI[15];
		_values[0] = Category;
		_values[1] = PresFormat;
		_values[2] = ByteCount;
		_values[3] = LineCount;
		_values[4] = ParCount;
		_values[5] = SlideCount;
		_values[6] = NoteCount;
		_values[7] = HiddenCount;
		_values[8] = MmclipCount;
		_values[9] = Scale;
		_values[10] = HeadingPair;
		_values[11] = DocParts;
		_values[12] = Manager;
		_values[13] = Company;
		_values[14] = LinksDirty;
		return _values;
	}

	public static PIDDSI valueOf(int value) {
		if ((value == 0x00000002)) {
			return Category;
		}

		if ((value == 0x00000003)) {
			return PresFormat;
		}

		if ((value == 0x00000004)) {
			return ByteCount;
		}

		if ((value == 0x00000005)) {
			return LineCount;
		}

		if ((value == 0x00000006)) {
			return ParCount;
		}

		if ((value == 0x00000007)) {
			return SlideCount;
		}

		if ((value == 0x00000008)) {
			return NoteCount;
		}

		if ((value == 0x00000009)) {
			return HiddenCount;
		}

		if ((value == 0x00000000A)) {
			return MmclipCount;
		}

		if ((value == 0x00000000B)) {
			return Scale;
		}

		if ((value == 0x00000000C)) {
			return HeadingPair;
		}

		if ((value == 0x00000000D)) {
			return DocParts;
		}

		if ((value == 0x00000000E)) {
			return Manager;
		}

		if ((value == 0x00000000F)) {
			return Company;
		}

		if ((value == 0x00000010)) {
			return LinksDirty;
		}

		// An unmatched value such as 1 or 17 gives a new instance whose toString is "1" or "17".
		PIDDSI invalidType = new PIDDSI(value);

		return invalidType;
	}

	public String toString() {
		if (this.getEnumValue() == Category.getEnumValue()) {
			return "Category";
		}
		if (this.getEnumValue() == PresFormat.getEnumValue()) {
			return "PresFormat";
		}
		if (this.getEnumValue() == ByteCount.getEnumValue()) {
			return "ByteCount";
		}
		if (this.getEnumValue() == LineCount.getEnumValue()) {
			return "LineCount";
		}
		if (this.getEnumValue() == ParCount.getEnumValue()) {
			return "ParCount";
		}
		if (this.getEnumValue() == SlideCount.getEnumValue()) {
			return "SlideCount";
		}
		if (this.getEnumValue() == NoteCount.getEnumValue()) {
			return "NoteCount";
		}
		if (this.getEnumValue() == HiddenCount.getEnumValue()) {
			return "HiddenCount";
		}
		if (this.getEnumValue() == MmclipCount.getEnumValue()) {
			return "MmclipCount";
		}
		if (this.getEnumValue() == Scale.getEnumValue()) {
			return "Scale";
		}
		if (this.getEnumValue() == HeadingPair.getEnumValue()) {
			return "HeadingPair";
		}
		if (this.getEnumValue() == DocParts.getEnumValue()) {
			return "DocParts";
		}
		if (this.getEnumValue() == Manager.getEnumValue()) {
			return "Manager";
		}
		if (this.getEnumValue() == Company.getEnumValue()) {
			return "Company";
		}
		if (this.getEnumValue() == LinksDirty.getEnumValue()) {
			return "LinksDirty";
		} else {
			return String.valueOf(getEnumValue());
		}
	}

	/**
	 * Raw numbers of the fifteen constants, in the same order as values().
	 */
	public static int[] getValues() {
		int[] types = { 0x00000002, 0x00000003, 0x00000004, 0x00000005, 0x00000006, 0x00000007, 0x00000008, 0x00000009,
				0x00000000A, 0x00000000B, 0x00000000C, 0x00000000D, 0x00000000E, 0x00000000F, 0x00000010 };
		return types;
	}

	/**
	 * Matching is exact and case-sensitive, and any other name throws IllegalArgumentException,
	 * unlike valueOf(int), which never fails.
	 */
	public static PIDDSI valueOf(String value) {
		if ((value.equals("Category"))) {
			return Category;
		}
		if ((value.equals("PresFormat"))) {
			return PresFormat;
		}
		if ((value.equals("ByteCount"))) {
			return ByteCount;
		}
		if ((value.equals("LineCount"))) {
			return LineCount;
		}
		if ((value.equals("ParCount"))) {
			return ParCount;
		}
		if ((value.equals("SlideCount"))) {
			return SlideCount;
		}
		if ((value.equals("NoteCount"))) {
			return NoteCount;
		}
		if ((value.equals("HiddenCount"))) {
			return HiddenCount;
		}
		if ((value.equals("MmclipCount"))) {
			return MmclipCount;
		}
		if ((value.equals("Scale"))) {
			return Scale;
		}
		if ((value.equals("HeadingPair"))) {
			return HeadingPair;
		}
		if ((value.equals("DocParts"))) {
			return DocParts;
		}
		if ((value.equals("Manager"))) {
			return Manager;
		}
		if ((value.equals("Company"))) {
			return Company;
		}
		if ((value.equals("LinksDirty"))) {
			return LinksDirty;
		}
		throw new IllegalArgumentException("Unknown PIDDSI name.");
	}

	/**
	 * Returns null for null input and for any object that cannot be turned into a number.
	 */
	public static PIDDSI valueOf(Object value) {
		if ((value != null)) {
			if ((value.getClass() == PIDDSI.class)) {
				return (PIDDSI) value;
			}

			if ((value.getClass() == Integer.class)) {
				return valueOf(((Integer) value).intValue());
			}

			if ((value.getClass() == Short.class)) {
				return valueOf(((Short) value).intValue());
			}

			// intValue keeps only the low 32 bits, so 0x100000002L becomes 2 and maps to Category.
			if ((value.getClass() == Long.class)) {
				return valueOf(((Long) value).intValue());
			}

			if ((value.getClass() == Byte.class)) {
				// The byte is read unsigned, so (byte) -1 becomes 255, an unknown value that gets
				// a new instance.
				return valueOf(Byte.toUnsignedInt((byte) value));
			}

			// getDeclaredMethod finds only a method declared on the object's own class, and its
			// result must box to Integer; if either fails, or the call throws, the catch returns
			// null.
			try {
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue",
						new java.lang.Class<?>[] {});
				return valueOf(((Integer) method.invoke(value, new java.lang.Object[] {})).intValue());
			} catch (java.lang.Exception ex) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Orders by the numeric value, so for example Category (2) sorts before LinksDirty (16).
	 */
	public int compareTo(Object obj) {

		if (obj instanceof PIDDSI) {
			if (getEnumValue() == ((PIDDSI) obj).getEnumValue())
				return 0;
			else {
				if (getEnumValue() < ((PIDDSI) obj).getEnumValue())
					return -1;
				else
					return 1;
			}
		}else{
			// Any argument that is not a PIDDSI, null included, prints a stack trace and compares
			// as equal (0) instead of throwing.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}

	}
}
