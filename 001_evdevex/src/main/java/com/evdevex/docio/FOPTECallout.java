/*
 * Defines a closed set of thirteen named constants, each wrapping one int code, and converts
 * between constants, codes and names in the manner of an enum. The static block builds every
 * constant once. valueOf(int), valueOf(String) and toString then walk the same fixed chain of
 * comparisons, and valueOf(Object) unwraps boxed numbers, or another object's getEnumValue result,
 * before delegating to valueOf(int). Codes outside the set still yield an object, which prints as
 * its number and orders by it in compareTo.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class FOPTECallout implements Comparable
{
	public static final FOPTECallout spcot;
	public static final FOPTECallout dxyCalloutGap;
	public static final FOPTECallout spcoa;
	public static final FOPTECallout spcod;
	public static final FOPTECallout dxyCalloutDropSpecified;
	public static final FOPTECallout dxyCalloutLengthSpecified;
	public static final FOPTECallout fCallout;
	public static final FOPTECallout fCalloutAccentBar;
	public static final FOPTECallout fCalloutTextBorder;
	public static final FOPTECallout fCalloutMinusX;
	public static final FOPTECallout fCalloutMinusY;
	public static final FOPTECallout fCalloutDropAuto;
	public static final FOPTECallout fCalloutLengthSpecified;
	/**
	 * Package-private and not final, so valueOf(int) reads it directly; an object made for an
	 * unknown code keeps that code here.
	 */
	int enumValue;
	static  {
		// Codes run 832 to 837 and then 889 to 895, and getValues lists the same numbers in the
		// same order, so the two must change together.
		spcot = new FOPTECallout(832);
		dxyCalloutGap = new FOPTECallout(833);
		spcoa = new FOPTECallout(834);
		spcod = new FOPTECallout(835);
		dxyCalloutDropSpecified = new FOPTECallout(836);
		dxyCalloutLengthSpecified = new FOPTECallout(837);
		fCallout = new FOPTECallout(889);
		fCalloutAccentBar = new FOPTECallout(890);
		fCalloutTextBorder = new FOPTECallout(891);
		fCalloutMinusX = new FOPTECallout(892);
		fCalloutMinusY = new FOPTECallout(893);
		fCalloutDropAuto = new FOPTECallout(894);
		fCalloutLengthSpecified = new FOPTECallout(895);
	}
	private FOPTECallout(int val) {
		this.enumValue = val;
	}
	/**
	 * Leaves enumValue at the int default of 0, which matches none of the named codes.
	 */
	private FOPTECallout() {
	}
	public int getEnumValue() {
		return this.enumValue;
	}
	public static FOPTECallout[] values() {
		// A new array is built on each call, so a caller that reorders or overwrites it does not
		// affect the constants; the order matches getValues.
		FOPTECallout[] enums = {FOPTECallout.spcot, FOPTECallout.dxyCalloutGap, FOPTECallout.spcoa, FOPTECallout.spcod, FOPTECallout.dxyCalloutDropSpecified, FOPTECallout.dxyCalloutLengthSpecified, FOPTECallout.fCallout, FOPTECallout.fCalloutAccentBar, FOPTECallout.fCalloutTextBorder, FOPTECallout.fCalloutMinusX, FOPTECallout.fCalloutMinusY, FOPTECallout.fCalloutDropAuto, FOPTECallout.fCalloutLengthSpecified};
		return enums;
	}
	/**
	 * A matching code returns the shared constant, so a known code always gives the same instance;
	 * for example, 890 gives fCalloutAccentBar. An unmatched code such as 900 gives a fresh object
	 * on every call, so two results for 900 are distinct objects even though compareTo rates them
	 * equal.
	 */
	public static FOPTECallout valueOf(int val) {
		final int _val = val;
		if (_val == FOPTECallout.spcot.enumValue) {
			return FOPTECallout.spcot;
		}
		else if (_val == FOPTECallout.dxyCalloutGap.enumValue) {
			return FOPTECallout.dxyCalloutGap;
		}
		else if (_val == FOPTECallout.spcoa.enumValue) {
			return FOPTECallout.spcoa;
		}
		else if (_val == FOPTECallout.spcod.enumValue) {
			return FOPTECallout.spcod;
		}
		else if (_val == FOPTECallout.dxyCalloutDropSpecified.enumValue) {
			return FOPTECallout.dxyCalloutDropSpecified;
		}
		else if (_val == FOPTECallout.dxyCalloutLengthSpecified.enumValue) {
			return FOPTECallout.dxyCalloutLengthSpecified;
		}
		else if (_val == FOPTECallout.fCallout.enumValue) {
			return FOPTECallout.fCallout;
		}
		else if (_val == FOPTECallout.fCalloutAccentBar.enumValue) {
			return FOPTECallout.fCalloutAccentBar;
		}
		else if (_val == FOPTECallout.fCalloutTextBorder.enumValue) {
			return FOPTECallout.fCalloutTextBorder;
		}
		else if (_val == FOPTECallout.fCalloutMinusX.enumValue) {
			return FOPTECallout.fCalloutMinusX;
		}
		else if (_val == FOPTECallout.fCalloutMinusY.enumValue) {
			return FOPTECallout.fCalloutMinusY;
		}
		else if (_val == FOPTECallout.fCalloutDropAuto.enumValue) {
			return FOPTECallout.fCalloutDropAuto;
		}
		else if (_val == FOPTECallout.fCalloutLengthSpecified.enumValue) {
			return FOPTECallout.fCalloutLengthSpecified;
		}
		else {
			FOPTECallout invalidType = new FOPTECallout(val);
			return invalidType;
		}
	}
	/**
	 * Matches on the code rather than on identity, so a fresh object made by valueOf(int) for 833
	 * still prints as dxyCalloutGap, while one for 900 prints as "900".
	 */
	@Override
	public String toString() {
		if (this.getEnumValue() == FOPTECallout.spcot.getEnumValue()) {
			return "spcot";
		}
		else if (this.getEnumValue() == FOPTECallout.dxyCalloutGap.getEnumValue()) {
			return "dxyCalloutGap";
		}
		else if (this.getEnumValue() == FOPTECallout.spcoa.getEnumValue()) {
			return "spcoa";
		}
		else if (this.getEnumValue() == FOPTECallout.spcod.getEnumValue()) {
			return "spcod";
		}
		else if (this.getEnumValue() == FOPTECallout.dxyCalloutDropSpecified.getEnumValue()) {
			return "dxyCalloutDropSpecified";
		}
		else if (this.getEnumValue() == FOPTECallout.dxyCalloutLengthSpecified.getEnumValue()) {
			return "dxyCalloutLengthSpecified";
		}
		else if (this.getEnumValue() == FOPTECallout.fCallout.getEnumValue()) {
			return "fCallout";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutAccentBar.getEnumValue()) {
			return "fCalloutAccentBar";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutTextBorder.getEnumValue()) {
			return "fCalloutTextBorder";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutMinusX.getEnumValue()) {
			return "fCalloutMinusX";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutMinusY.getEnumValue()) {
			return "fCalloutMinusY";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutDropAuto.getEnumValue()) {
			return "fCalloutDropAuto";
		}
		else if (this.getEnumValue() == FOPTECallout.fCalloutLengthSpecified.getEnumValue()) {
			return "fCalloutLengthSpecified";
		}
		else {
			return String.valueOf(this.getEnumValue());
		}
	}
	public static int[] getValues() {
		return new int[] {832, 833, 834, 835, 836, 837, 889, 890, 891, 892, 893, 894, 895};
	}
	/**
	 * Names are matched exactly and case-sensitively; any other string throws
	 * IllegalArgumentException, and null throws NullPointerException from the first equals call.
	 */
	public static FOPTECallout valueOf(String strName) {
		if (strName.equals("spcot")) {
			return FOPTECallout.spcot;
		}
		else if (strName.equals("dxyCalloutGap")) {
			return FOPTECallout.dxyCalloutGap;
		}
		else if (strName.equals("spcoa")) {
			return FOPTECallout.spcoa;
		}
		else if (strName.equals("spcod")) {
			return FOPTECallout.spcod;
		}
		else if (strName.equals("dxyCalloutDropSpecified")) {
			return FOPTECallout.dxyCalloutDropSpecified;
		}
		else if (strName.equals("dxyCalloutLengthSpecified")) {
			return FOPTECallout.dxyCalloutLengthSpecified;
		}
		else if (strName.equals("fCallout")) {
			return FOPTECallout.fCallout;
		}
		else if (strName.equals("fCalloutAccentBar")) {
			return FOPTECallout.fCalloutAccentBar;
		}
		else if (strName.equals("fCalloutTextBorder")) {
			return FOPTECallout.fCalloutTextBorder;
		}
		else if (strName.equals("fCalloutMinusX")) {
			return FOPTECallout.fCalloutMinusX;
		}
		else if (strName.equals("fCalloutMinusY")) {
			return FOPTECallout.fCalloutMinusY;
		}
		else if (strName.equals("fCalloutDropAuto")) {
			return FOPTECallout.fCalloutDropAuto;
		}
		else if (strName.equals("fCalloutLengthSpecified")) {
			return FOPTECallout.fCalloutLengthSpecified;
		}
		else {
			throw new IllegalArgumentException("Unknown FOPTECallout name.");
		}
	}
	/**
	 * Null gives null. A Long is cut to its low 32 bits before lookup, and a Byte is read as
	 * unsigned, so (byte) -1 looks up 255. Any other type is asked for a no-argument getEnumValue
	 * declared on its own class; if that method is absent, fails, or returns something other than
	 * an Integer, the result is null.
	 */
	public static FOPTECallout valueOf(Object val) {
		final Object objectVal = val;
		if (objectVal != null) {
			if (objectVal.getClass() == FOPTECallout.class) {
				return (FOPTECallout)val;
			}
			else if (objectVal.getClass() == Integer.class) {
				return valueOf(((Integer)objectVal).intValue());
			}
			else if (objectVal.getClass() == Short.class) {
				return valueOf(((Short)objectVal).intValue());
			}
			else if (objectVal.getClass() == Long.class) {
				return valueOf(((Long)objectVal).intValue());
			}
			else if (objectVal.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte)objectVal).byteValue()));
			}
			else {
				try {
					Method _getObject = objectVal.getClass().getDeclaredMethod("getEnumValue");
					Object _obj = _getObject.invoke(objectVal);
					return valueOf(((Integer)_obj).intValue());
				} catch(Exception _ex) {
					return null;
				}
			}
		}
		else {
			return null;
		}
	}
	/**
	 * Orders by code, so spcod (835) sorts before fCallout (889). Any argument not of this type,
	 * null included, prints a stack trace and compares as equal (0) instead of throwing.
	 */
	@Override
	public int compareTo(final Object obj) {
		if (obj instanceof FOPTECallout) {
			if (this.getEnumValue() == ((FOPTECallout)obj).getEnumValue()) {
				return 0;
			}
			else if (this.getEnumValue() < ((FOPTECallout)obj).getEnumValue()) {
				return -1;
			}
			else {
				return 1;
			}
		}
		else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
