/*
 * Models thirty-four named int codes as constants of one class and offers enum-like lookups by
 * code, by name and from loosely typed objects. The static block creates every constant. values()
 * and getValues() list them in the same order, and valueOf(int), toString and valueOf(String) each
 * test the constants one after another in that order. valueOf(Object) normalizes boxed numbers, or
 * the getEnumValue result of another type, to an int and hands it to valueOf(int). An unknown code
 * still produces an instance, which prints as its number and sorts by it.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Implements the raw Comparable type, so compareTo accepts any Object and checks the type itself
 * at run time.
 */
public class FOPTEFillStyle implements Comparable
{
	public static final FOPTEFillStyle fillType;
	public static final FOPTEFillStyle fillColor;
	public static final FOPTEFillStyle fillOpacity;
	public static final FOPTEFillStyle fillBackColor;
	public static final FOPTEFillStyle fillBackOpacity;
	public static final FOPTEFillStyle fillCrMod;
	public static final FOPTEFillStyle fillBlip;
	public static final FOPTEFillStyle fillBlipName;
	public static final FOPTEFillStyle fillBlipFlags;
	public static final FOPTEFillStyle fillWidth;
	public static final FOPTEFillStyle fillHeight;
	public static final FOPTEFillStyle fillAngle;
	public static final FOPTEFillStyle fillFocus;
	public static final FOPTEFillStyle fillToLeft;
	public static final FOPTEFillStyle fillToTop;
	public static final FOPTEFillStyle fillToRight;
	public static final FOPTEFillStyle fillToBottom;
	public static final FOPTEFillStyle fillRectLeft;
	public static final FOPTEFillStyle fillRectTop;
	public static final FOPTEFillStyle fillRectRight;
	public static final FOPTEFillStyle fillRectBottom;
	public static final FOPTEFillStyle fillDztype;
	public static final FOPTEFillStyle fillShadePreset;
	public static final FOPTEFillStyle fillShadeColors;
	public static final FOPTEFillStyle fillOriginX;
	public static final FOPTEFillStyle fillOriginY;
	public static final FOPTEFillStyle fillShapeOriginX;
	public static final FOPTEFillStyle fillShapeOriginY;
	public static final FOPTEFillStyle fillShadeType;
	public static final FOPTEFillStyle fFilled;
	public static final FOPTEFillStyle fHitTestFill;
	public static final FOPTEFillStyle fillShape;
	public static final FOPTEFillStyle fillUseRect;
	public static final FOPTEFillStyle fNoFillHitTest;
	/**
	 * Holds the numeric code; it is package-private and not final, and valueOf(int) reads it
	 * directly rather than through getEnumValue.
	 */
	int enumValue;
	static  {
		// Runs once when the class is initialized, before any static method here can run, so the
		// lookups below never see a null constant.
		fillType = new FOPTEFillStyle(384);
		fillColor = new FOPTEFillStyle(385);
		fillOpacity = new FOPTEFillStyle(386);
		fillBackColor = new FOPTEFillStyle(387);
		fillBackOpacity = new FOPTEFillStyle(388);
		fillCrMod = new FOPTEFillStyle(389);
		fillBlip = new FOPTEFillStyle(390);
		fillBlipName = new FOPTEFillStyle(391);
		fillBlipFlags = new FOPTEFillStyle(392);
		fillWidth = new FOPTEFillStyle(393);
		fillHeight = new FOPTEFillStyle(394);
		fillAngle = new FOPTEFillStyle(395);
		fillFocus = new FOPTEFillStyle(396);
		fillToLeft = new FOPTEFillStyle(397);
		fillToTop = new FOPTEFillStyle(398);
		fillToRight = new FOPTEFillStyle(399);
		fillToBottom = new FOPTEFillStyle(400);
		fillRectLeft = new FOPTEFillStyle(401);
		fillRectTop = new FOPTEFillStyle(402);
		fillRectRight = new FOPTEFillStyle(403);
		fillRectBottom = new FOPTEFillStyle(404);
		fillDztype = new FOPTEFillStyle(405);
		fillShadePreset = new FOPTEFillStyle(406);
		fillShadeColors = new FOPTEFillStyle(407);
		fillOriginX = new FOPTEFillStyle(408);
		fillOriginY = new FOPTEFillStyle(409);
		fillShapeOriginX = new FOPTEFillStyle(410);
		fillShapeOriginY = new FOPTEFillStyle(411);
		fillShadeType = new FOPTEFillStyle(412);
		// Codes jump here from 412 to 443, so 413 through 442 match no named constant and come
		// back from valueOf(int) as unnamed instances.
		fFilled = new FOPTEFillStyle(443);
		fHitTestFill = new FOPTEFillStyle(444);
		fillShape = new FOPTEFillStyle(445);
		fillUseRect = new FOPTEFillStyle(446);
		fNoFillHitTest = new FOPTEFillStyle(447);
	}
	/**
	 * Private, so the only instances are the constants here and the unnamed ones that valueOf(int)
	 * creates.
	 */
	private FOPTEFillStyle(int val) {
		this.enumValue = val;
	}
	/**
	 * Leaves enumValue at 0, a code that none of the named constants use.
	 */
	private FOPTEFillStyle() {
	}
	/**
	 * Returns the stored code; for an unnamed instance this is the code it was created with.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}
	/**
	 * Builds a new array in declaration order on each call, so index 0 is fillType and index 33 is
	 * fNoFillHitTest; editing the array leaves the constants untouched.
	 */
	public static FOPTEFillStyle[] values() {
		FOPTEFillStyle[] enums = {FOPTEFillStyle.fillType, FOPTEFillStyle.fillColor, FOPTEFillStyle.fillOpacity, FOPTEFillStyle.fillBackColor, FOPTEFillStyle.fillBackOpacity, FOPTEFillStyle.fillCrMod, FOPTEFillStyle.fillBlip, FOPTEFillStyle.fillBlipName, FOPTEFillStyle.fillBlipFlags, FOPTEFillStyle.fillWidth, FOPTEFillStyle.fillHeight, FOPTEFillStyle.fillAngle, FOPTEFillStyle.fillFocus, FOPTEFillStyle.fillToLeft, FOPTEFillStyle.fillToTop, FOPTEFillStyle.fillToRight, FOPTEFillStyle.fillToBottom, FOPTEFillStyle.fillRectLeft, FOPTEFillStyle.fillRectTop, FOPTEFillStyle.fillRectRight, FOPTEFillStyle.fillRectBottom, FOPTEFillStyle.fillDztype, FOPTEFillStyle.fillShadePreset, FOPTEFillStyle.fillShadeColors, FOPTEFillStyle.fillOriginX, FOPTEFillStyle.fillOriginY, FOPTEFillStyle.fillShapeOriginX, FOPTEFillStyle.fillShapeOriginY, FOPTEFillStyle.fillShadeType, FOPTEFillStyle.fFilled, FOPTEFillStyle.fHitTestFill, FOPTEFillStyle.fillShape, FOPTEFillStyle.fillUseRect, FOPTEFillStyle.fNoFillHitTest};
		return enums;
	}
	/**
	 * Scans the constants in declaration order and returns the first whose code equals val, so at
	 * most 34 comparisons run; for example, 395 stops at fillAngle after twelve tests.
	 */
	public static FOPTEFillStyle valueOf(int val) {
		final int _val = val;
		if (_val == FOPTEFillStyle.fillType.enumValue) {
			return FOPTEFillStyle.fillType;
		}
		else if (_val == FOPTEFillStyle.fillColor.enumValue) {
			return FOPTEFillStyle.fillColor;
		}
		else if (_val == FOPTEFillStyle.fillOpacity.enumValue) {
			return FOPTEFillStyle.fillOpacity;
		}
		else if (_val == FOPTEFillStyle.fillBackColor.enumValue) {
			return FOPTEFillStyle.fillBackColor;
		}
		else if (_val == FOPTEFillStyle.fillBackOpacity.enumValue) {
			return FOPTEFillStyle.fillBackOpacity;
		}
		else if (_val == FOPTEFillStyle.fillCrMod.enumValue) {
			return FOPTEFillStyle.fillCrMod;
		}
		else if (_val == FOPTEFillStyle.fillBlip.enumValue) {
			return FOPTEFillStyle.fillBlip;
		}
		else if (_val == FOPTEFillStyle.fillBlipName.enumValue) {
			return FOPTEFillStyle.fillBlipName;
		}
		else if (_val == FOPTEFillStyle.fillBlipFlags.enumValue) {
			return FOPTEFillStyle.fillBlipFlags;
		}
		else if (_val == FOPTEFillStyle.fillWidth.enumValue) {
			return FOPTEFillStyle.fillWidth;
		}
		else if (_val == FOPTEFillStyle.fillHeight.enumValue) {
			return FOPTEFillStyle.fillHeight;
		}
		else if (_val == FOPTEFillStyle.fillAngle.enumValue) {
			return FOPTEFillStyle.fillAngle;
		}
		else if (_val == FOPTEFillStyle.fillFocus.enumValue) {
			return FOPTEFillStyle.fillFocus;
		}
		else if (_val == FOPTEFillStyle.fillToLeft.enumValue) {
			return FOPTEFillStyle.fillToLeft;
		}
		else if (_val == FOPTEFillStyle.fillToTop.enumValue) {
			return FOPTEFillStyle.fillToTop;
		}
		else if (_val == FOPTEFillStyle.fillToRight.enumValue) {
			return FOPTEFillStyle.fillToRight;
		}
		else if (_val == FOPTEFillStyle.fillToBottom.enumValue) {
			return FOPTEFillStyle.fillToBottom;
		}
		else if (_val == FOPTEFillStyle.fillRectLeft.enumValue) {
			return FOPTEFillStyle.fillRectLeft;
		}
		else if (_val == FOPTEFillStyle.fillRectTop.enumValue) {
			return FOPTEFillStyle.fillRectTop;
		}
		else if (_val == FOPTEFillStyle.fillRectRight.enumValue) {
			return FOPTEFillStyle.fillRectRight;
		}
		else if (_val == FOPTEFillStyle.fillRectBottom.enumValue) {
			return FOPTEFillStyle.fillRectBottom;
		}
		else if (_val == FOPTEFillStyle.fillDztype.enumValue) {
			return FOPTEFillStyle.fillDztype;
		}
		else if (_val == FOPTEFillStyle.fillShadePreset.enumValue) {
			return FOPTEFillStyle.fillShadePreset;
		}
		else if (_val == FOPTEFillStyle.fillShadeColors.enumValue) {
			return FOPTEFillStyle.fillShadeColors;
		}
		else if (_val == FOPTEFillStyle.fillOriginX.enumValue) {
			return FOPTEFillStyle.fillOriginX;
		}
		else if (_val == FOPTEFillStyle.fillOriginY.enumValue) {
			return FOPTEFillStyle.fillOriginY;
		}
		else if (_val == FOPTEFillStyle.fillShapeOriginX.enumValue) {
			return FOPTEFillStyle.fillShapeOriginX;
		}
		else if (_val == FOPTEFillStyle.fillShapeOriginY.enumValue) {
			return FOPTEFillStyle.fillShapeOriginY;
		}
		else if (_val == FOPTEFillStyle.fillShadeType.enumValue) {
			return FOPTEFillStyle.fillShadeType;
		}
		else if (_val == FOPTEFillStyle.fFilled.enumValue) {
			return FOPTEFillStyle.fFilled;
		}
		else if (_val == FOPTEFillStyle.fHitTestFill.enumValue) {
			return FOPTEFillStyle.fHitTestFill;
		}
		else if (_val == FOPTEFillStyle.fillShape.enumValue) {
			return FOPTEFillStyle.fillShape;
		}
		else if (_val == FOPTEFillStyle.fillUseRect.enumValue) {
			return FOPTEFillStyle.fillUseRect;
		}
		else if (_val == FOPTEFillStyle.fNoFillHitTest.enumValue) {
			return FOPTEFillStyle.fNoFillHitTest;
		}
		else {
			// With no match, a new object is created every time, so valueOf(420) == valueOf(420)
			// is false even though compareTo between them returns 0; an == test only matches the
			// named constants.
			FOPTEFillStyle invalidType = new FOPTEFillStyle(val);
			return invalidType;
		}
	}
	/**
	 * Compares codes, not references, so an instance built by valueOf(int) for a named code prints
	 * that constant's name.
	 */
	@Override
	public String toString() {
		if (this.getEnumValue() == FOPTEFillStyle.fillType.getEnumValue()) {
			return "fillType";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillColor.getEnumValue()) {
			return "fillColor";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillOpacity.getEnumValue()) {
			return "fillOpacity";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillBackColor.getEnumValue()) {
			return "fillBackColor";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillBackOpacity.getEnumValue()) {
			return "fillBackOpacity";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillCrMod.getEnumValue()) {
			return "fillCrMod";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillBlip.getEnumValue()) {
			return "fillBlip";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillBlipName.getEnumValue()) {
			return "fillBlipName";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillBlipFlags.getEnumValue()) {
			return "fillBlipFlags";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillWidth.getEnumValue()) {
			return "fillWidth";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillHeight.getEnumValue()) {
			return "fillHeight";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillAngle.getEnumValue()) {
			return "fillAngle";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillFocus.getEnumValue()) {
			return "fillFocus";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillToLeft.getEnumValue()) {
			return "fillToLeft";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillToTop.getEnumValue()) {
			return "fillToTop";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillToRight.getEnumValue()) {
			return "fillToRight";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillToBottom.getEnumValue()) {
			return "fillToBottom";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillRectLeft.getEnumValue()) {
			return "fillRectLeft";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillRectTop.getEnumValue()) {
			return "fillRectTop";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillRectRight.getEnumValue()) {
			return "fillRectRight";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillRectBottom.getEnumValue()) {
			return "fillRectBottom";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillDztype.getEnumValue()) {
			return "fillDztype";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShadePreset.getEnumValue()) {
			return "fillShadePreset";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShadeColors.getEnumValue()) {
			return "fillShadeColors";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillOriginX.getEnumValue()) {
			return "fillOriginX";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillOriginY.getEnumValue()) {
			return "fillOriginY";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShapeOriginX.getEnumValue()) {
			return "fillShapeOriginX";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShapeOriginY.getEnumValue()) {
			return "fillShapeOriginY";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShadeType.getEnumValue()) {
			return "fillShadeType";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fFilled.getEnumValue()) {
			return "fFilled";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fHitTestFill.getEnumValue()) {
			return "fHitTestFill";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillShape.getEnumValue()) {
			return "fillShape";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fillUseRect.getEnumValue()) {
			return "fillUseRect";
		}
		else if (this.getEnumValue() == FOPTEFillStyle.fNoFillHitTest.getEnumValue()) {
			return "fNoFillHitTest";
		}
		else {
			// Unnamed codes print as a decimal string, so valueOf(500).toString() gives "500".
			return String.valueOf(this.getEnumValue());
		}
	}
	/**
	 * Lists the codes in the same order as values(), so getValues()[i] equals
	 * values()[i].getEnumValue() for each i. Adding a constant means editing the field list, the
	 * static block, values(), getValues() and the three lookup chains together.
	 */
	public static int[] getValues() {
		return new int[] {384, 385, 386, 387, 388, 389, 390, 391, 392, 393, 394, 395, 396, 397, 398, 399, 400, 401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 443, 444, 445, 446, 447};
	}
	/**
	 * Matches the exact constant name, case included, so "FillColor" is rejected; a null argument
	 * throws NullPointerException at the first equals call.
	 */
	public static FOPTEFillStyle valueOf(String strName) {
		if (strName.equals("fillType")) {
			return FOPTEFillStyle.fillType;
		}
		else if (strName.equals("fillColor")) {
			return FOPTEFillStyle.fillColor;
		}
		else if (strName.equals("fillOpacity")) {
			return FOPTEFillStyle.fillOpacity;
		}
		else if (strName.equals("fillBackColor")) {
			return FOPTEFillStyle.fillBackColor;
		}
		else if (strName.equals("fillBackOpacity")) {
			return FOPTEFillStyle.fillBackOpacity;
		}
		else if (strName.equals("fillCrMod")) {
			return FOPTEFillStyle.fillCrMod;
		}
		else if (strName.equals("fillBlip")) {
			return FOPTEFillStyle.fillBlip;
		}
		else if (strName.equals("fillBlipName")) {
			return FOPTEFillStyle.fillBlipName;
		}
		else if (strName.equals("fillBlipFlags")) {
			return FOPTEFillStyle.fillBlipFlags;
		}
		else if (strName.equals("fillWidth")) {
			return FOPTEFillStyle.fillWidth;
		}
		else if (strName.equals("fillHeight")) {
			return FOPTEFillStyle.fillHeight;
		}
		else if (strName.equals("fillAngle")) {
			return FOPTEFillStyle.fillAngle;
		}
		else if (strName.equals("fillFocus")) {
			return FOPTEFillStyle.fillFocus;
		}
		else if (strName.equals("fillToLeft")) {
			return FOPTEFillStyle.fillToLeft;
		}
		else if (strName.equals("fillToTop")) {
			return FOPTEFillStyle.fillToTop;
		}
		else if (strName.equals("fillToRight")) {
			return FOPTEFillStyle.fillToRight;
		}
		else if (strName.equals("fillToBottom")) {
			return FOPTEFillStyle.fillToBottom;
		}
		else if (strName.equals("fillRectLeft")) {
			return FOPTEFillStyle.fillRectLeft;
		}
		else if (strName.equals("fillRectTop")) {
			return FOPTEFillStyle.fillRectTop;
		}
		else if (strName.equals("fillRectRight")) {
			return FOPTEFillStyle.fillRectRight;
		}
		else if (strName.equals("fillRectBottom")) {
			return FOPTEFillStyle.fillRectBottom;
		}
		else if (strName.equals("fillDztype")) {
			return FOPTEFillStyle.fillDztype;
		}
		else if (strName.equals("fillShadePreset")) {
			return FOPTEFillStyle.fillShadePreset;
		}
		else if (strName.equals("fillShadeColors")) {
			return FOPTEFillStyle.fillShadeColors;
		}
		else if (strName.equals("fillOriginX")) {
			return FOPTEFillStyle.fillOriginX;
		}
		else if (strName.equals("fillOriginY")) {
			return FOPTEFillStyle.fillOriginY;
		}
		else if (strName.equals("fillShapeOriginX")) {
			return FOPTEFillStyle.fillShapeOriginX;
		}
		else if (strName.equals("fillShapeOriginY")) {
			return FOPTEFillStyle.fillShapeOriginY;
		}
		else if (strName.equals("fillShadeType")) {
			return FOPTEFillStyle.fillShadeType;
		}
		else if (strName.equals("fFilled")) {
			return FOPTEFillStyle.fFilled;
		}
		else if (strName.equals("fHitTestFill")) {
			return FOPTEFillStyle.fHitTestFill;
		}
		else if (strName.equals("fillShape")) {
			return FOPTEFillStyle.fillShape;
		}
		else if (strName.equals("fillUseRect")) {
			return FOPTEFillStyle.fillUseRect;
		}
		else if (strName.equals("fNoFillHitTest")) {
			return FOPTEFillStyle.fNoFillHitTest;
		}
		else {
			// Unknown names fail with an exception here, unlike valueOf(int), which returns an
			// unnamed instance for an unknown code.
			throw new IllegalArgumentException("Unknown FOPTEFillStyle name.");
		}
	}
	/**
	 * Returns null for null input and for types it cannot convert, rather than throwing.
	 */
	public static FOPTEFillStyle valueOf(Object val) {
		final Object objectVal = val;
		if (objectVal != null) {
			// The exact class test accepts only this type itself; a boxed number of another type,
			// such as Double, falls through to the reflective branch and ends as null.
			if (objectVal.getClass() == FOPTEFillStyle.class) {
				// The argument itself is returned, not a copy, so the caller gets back the same
				// instance it passed.
				return (FOPTEFillStyle)val;
			}
			else if (objectVal.getClass() == Integer.class) {
				return valueOf(((Integer)objectVal).intValue());
			}
			else if (objectVal.getClass() == Short.class) {
				// A Short, including a negative one, widens to int unchanged, so (short) 400 looks
				// up fillToBottom.
				return valueOf(((Short)objectVal).intValue());
			}
			else if (objectVal.getClass() == Long.class) {
				// intValue keeps only the low 32 bits of the long, so 4294967680L (2^32 + 384)
				// looks up 384 and yields fillType.
				return valueOf(((Long)objectVal).intValue());
			}
			else if (objectVal.getClass() == Byte.class) {
				// The byte is read as unsigned, giving 0 to 255, so (byte) -1 looks up 255; no
				// byte reaches the 384 to 447 range, so this branch always yields an unnamed
				// instance.
				return valueOf(Byte.toUnsignedInt(((Byte)objectVal).byteValue()));
			}
			else {
				try {
					// getDeclaredMethod finds only a no-argument getEnumValue declared on the
					// object's own class, not one inherited from a superclass; without it,
					// NoSuchMethodException is thrown and caught below.
					Method _getObject = objectVal.getClass().getDeclaredMethod("getEnumValue");
					Object _obj = _getObject.invoke(objectVal);
					// The result must be an Integer. A method returning another type, or null,
					// raises ClassCastException or NullPointerException, which the catch below
					// also turns into null.
					return valueOf(((Integer)_obj).intValue());
				} catch(Exception _ex) {
					// Every exception from lookup, invocation or the cast is swallowed here, and
					// nothing is logged.
					return null;
				}
			}
		}
		else {
			return null;
		}
	}
	/**
	 * Orders by code only, so fillShadeType (412) sorts before fFilled (443), and two instances
	 * with equal codes compare as 0.
	 */
	@Override
	public int compareTo(final Object obj) {
		// instanceof is false for null, so a null argument takes the else branch.
		if (obj instanceof FOPTEFillStyle) {
			if (this.getEnumValue() == ((FOPTEFillStyle)obj).getEnumValue()) {
				return 0;
			}
			else if (this.getEnumValue() < ((FOPTEFillStyle)obj).getEnumValue()) {
				return -1;
			}
			else {
				return 1;
			}
		}
		else {
			try {
				// The exception is thrown and caught at once, so its only effect is a printed
				// stack trace; the method then returns 0, and a wrong-typed or null argument
				// compares equal instead of failing.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
