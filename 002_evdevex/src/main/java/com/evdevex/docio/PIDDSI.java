/*
 * Enum-like set of property identifiers numbered 2 to 16, with lookup by number, by name or by
 * boxed object, a name for printing, and ordering by number. valueOf(int) returns the shared
 * constant for a known number and a new instance holding the number otherwise. toString and
 * compareTo go by the stored number, not by identity, so these extra instances still print and
 * sort.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class PIDDSI implements Comparable<Object> {
	/**
	 * These constants are final but are assigned in the static block below, in declaration order
	 * with numbers 2 through 16.
	 */
	public static final PIDDSI Category;
	public static final PIDDSI PresFormat;
	public static final PIDDSI ByteCount;
	public static final PIDDSI LineCount;
	public static final PIDDSI ParCount;
	public static final PIDDSI SlideCount;
	public static final PIDDSI NoteCount;
	public static final PIDDSI HiddenCount;
	public static final PIDDSI MmclipCount;
	public static final PIDDSI Scale;
	public static final PIDDSI HeadingPair;
	public static final PIDDSI DocParts;
	public static final PIDDSI Manager;
	public static final PIDDSI Company;
	public static final PIDDSI LinksDirty;
	int enumValue;

	private PIDDSI(int value) {
		this.enumValue = value;
	}

	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * A new array is built on each call, so changes to it do not affect the constants; the order
	 * matches getValues.
	 */
	public static PIDDSI[] values() {
		PIDDSI[] enumValues = new PIDDSI[]{Category, PresFormat, ByteCount, LineCount, ParCount, SlideCount, NoteCount, HiddenCount, MmclipCount, Scale, HeadingPair, DocParts, Manager, Company, LinksDirty};
		return enumValues;
	}

	/**
	 * A known number returns the shared constant, so == works; an unknown number such as 1 or 17
	 * gets a new instance on every call, and two such instances are never ==.
	 */
	public static PIDDSI valueOf(int value) {
		if(value == 2) {
			return Category;
		} else if(value == 3) {
			return PresFormat;
		} else if(value == 4) {
			return ByteCount;
		} else if(value == 5) {
			return LineCount;
		} else if(value == 6) {
			return ParCount;
		} else if(value == 7) {
			return SlideCount;
		} else if(value == 8) {
			return NoteCount;
		} else if(value == 9) {
			return HiddenCount;
		} else if(value == 10) {
			return MmclipCount;
		} else if(value == 11) {
			return Scale;
		} else if(value == 12) {
			return HeadingPair;
		} else if(value == 13) {
			return DocParts;
		} else if(value == 14) {
			return Manager;
		} else if(value == 15) {
			return Company;
		} else if(value == 16) {
			return LinksDirty;
		} else {
			PIDDSI invalidType = new PIDDSI(value);
			return invalidType;
		}
	}

	@Override
	public String toString() {
		// Matching is by number, so an extra instance created for 17 reaches the last branch and
		// prints as "17".
		if(this.getEnumValue() == Category.getEnumValue()) {
			return "Category";
		} else if(this.getEnumValue() == PresFormat.getEnumValue()) {
			return "PresFormat";
		} else if(this.getEnumValue() == ByteCount.getEnumValue()) {
			return "ByteCount";
		} else if(this.getEnumValue() == LineCount.getEnumValue()) {
			return "LineCount";
		} else if(this.getEnumValue() == ParCount.getEnumValue()) {
			return "ParCount";
		} else if(this.getEnumValue() == SlideCount.getEnumValue()) {
			return "SlideCount";
		} else if(this.getEnumValue() == NoteCount.getEnumValue()) {
			return "NoteCount";
		} else if(this.getEnumValue() == HiddenCount.getEnumValue()) {
			return "HiddenCount";
		} else if(this.getEnumValue() == MmclipCount.getEnumValue()) {
			return "MmclipCount";
		} else if(this.getEnumValue() == Scale.getEnumValue()) {
			return "Scale";
		} else if(this.getEnumValue() == HeadingPair.getEnumValue()) {
			return "HeadingPair";
		} else if(this.getEnumValue() == DocParts.getEnumValue()) {
			return "DocParts";
		} else if(this.getEnumValue() == Manager.getEnumValue()) {
			return "Manager";
		} else if(this.getEnumValue() == Company.getEnumValue()) {
			return "Company";
		} else {
			return this.getEnumValue() == LinksDirty.getEnumValue()?"LinksDirty":String.valueOf(this.getEnumValue());
		}
	}

	/**
	 * Returns 2, 3, ..., 16, in the same order as values().
	 */
	public static int[] getValues() {
		int[] values = new int[]{Category.getEnumValue(), PresFormat.getEnumValue(), ByteCount.getEnumValue(), LineCount.getEnumValue(), ParCount.getEnumValue(), SlideCount.getEnumValue(), NoteCount.getEnumValue(), HiddenCount.getEnumValue(), MmclipCount.getEnumValue(), Scale.getEnumValue(), HeadingPair.getEnumValue(), DocParts.getEnumValue(), Manager.getEnumValue(), Company.getEnumValue(), LinksDirty.getEnumValue()};
		return values;
	}

	/**
	 * Names match exactly and are case-sensitive. Unlike valueOf(int), an unknown name throws
	 * IllegalArgumentException, and a null name throws NullPointerException at value.equals.
	 */
	public static PIDDSI valueOf(String value) {
		if(value.equals("Category")) {
			return Category;
		} else if(value.equals("PresFormat")) {
			return PresFormat;
		} else if(value.equals("ByteCount")) {
			return ByteCount;
		} else if(value.equals("LineCount")) {
			return LineCount;
		} else if(value.equals("ParCount")) {
			return ParCount;
		} else if(value.equals("SlideCount")) {
			return SlideCount;
		} else if(value.equals("NoteCount")) {
			return NoteCount;
		} else if(value.equals("HiddenCount")) {
			return HiddenCount;
		} else if(value.equals("MmclipCount")) {
			return MmclipCount;
		} else if(value.equals("Scale")) {
			return Scale;
		} else if(value.equals("HeadingPair")) {
			return HeadingPair;
		} else if(value.equals("DocParts")) {
			return DocParts;
		} else if(value.equals("Manager")) {
			return Manager;
		} else if(value.equals("Company")) {
			return Company;
		} else if(value.equals("LinksDirty")) {
			return LinksDirty;
		} else {
			throw new IllegalArgumentException("Unknown PIDDSI name.");
		}
	}

	/**
	 * The type test uses the exact class, not instanceof. Long is cut to its low 32 bits, so
	 * 4294967298L (2^32 + 2) gives Category; Byte is read unsigned, so (byte) -1 becomes 255 and
	 * an extra instance; null gives null.
	 */
	public static PIDDSI valueOf(Object value) {
		if(value != null) {
			if(value.getClass() == PIDDSI.class) {
				return (PIDDSI)value;
			} else if(value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if(value.getClass() == Short.class) {
				return valueOf(((Short)value).intValue());
			} else if(value.getClass() == Long.class) {
				return valueOf(((Long)value).intValue());
			} else if(value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			} else {
				try {
					// Any other type is asked for a declared no-argument getEnumValue method; a
					// missing method, a failed call or a non-Integer result is caught and gives
					// null.
					Method enumValueMethod = value.getClass().getDeclaredMethod("getEnumValue", new Class[0]);
					Object enumValue = enumValueMethod.invoke(value, new Object[0]);
					return valueOf(((Integer)enumValue).intValue());
				} catch (Exception ex) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	@Override
	public int compareTo(Object obj) {
		// Orders by number. Any non-PIDDSI argument, null included, prints a stack trace and
		// compares as equal (0) instead of throwing.
		if(obj instanceof PIDDSI) {
			if(this.getEnumValue() == ((PIDDSI)obj).getEnumValue()) {
				return 0;
			} else {
				return this.getEnumValue() < ((PIDDSI)obj).getEnumValue()?-1:1;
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

	static {
		Category = new PIDDSI(2);
		PresFormat = new PIDDSI(3);
		ByteCount = new PIDDSI(4);
		LineCount = new PIDDSI(5);
		ParCount = new PIDDSI(6);
		SlideCount = new PIDDSI(7);
		NoteCount = new PIDDSI(8);
		HiddenCount = new PIDDSI(9);
		MmclipCount = new PIDDSI(10);
		Scale = new PIDDSI(11);
		HeadingPair = new PIDDSI(12);
		DocParts = new PIDDSI(13);
		Manager = new PIDDSI(14);
		Company = new PIDDSI(15);
		LinksDirty = new PIDDSI(16);
	}

	/**
	 * Leaves enumValue at 0, which toString prints as "0".
	 */
	private PIDDSI() {

	}
}
