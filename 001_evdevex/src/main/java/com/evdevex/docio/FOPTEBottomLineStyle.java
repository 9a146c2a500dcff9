/*
 * Maps integer property codes 1536 to 1570, plus 1599, to a fixed set of shared named instances,
 * built as a plain class that works like a Java enum. Lookups go from a code through valueOf(int),
 * from a name through valueOf(String), or from a boxed number or another code-bearing object
 * through valueOf(Object), which funnels into valueOf(int). toString maps an instance back to its
 * name by comparing codes, and compareTo orders instances by code. values() and getValues() build
 * fresh arrays in the same declaration order, so index i of one matches index i of the other. The
 * only state is the static constants, created once when the class is initialised.
 */
package com.evdevex.docio;

/**
 * Neither equals nor hashCode is overridden, so equality is identity. Named constants are single
 * shared objects, but instances made for unknown codes are not, so compare those with
 * getEnumValue(). It implements the raw Comparable, so compareTo takes Object.
 */
public class FOPTEBottomLineStyle implements Comparable {
	/**
	 * Codes run consecutively from 1536 to 1559 here, and each constant holds only its code.
	 */
	public static final FOPTEBottomLineStyle lineBottomColor = new FOPTEBottomLineStyle(1536);
	public static final FOPTEBottomLineStyle lineBottomOpacity = new FOPTEBottomLineStyle(1537);
	public static final FOPTEBottomLineStyle lineBottomBackColor = new FOPTEBottomLineStyle(1538);
	public static final FOPTEBottomLineStyle lineBottomCrMod = new FOPTEBottomLineStyle(1539);
	public static final FOPTEBottomLineStyle lineBottomType = new FOPTEBottomLineStyle(1540);
	public static final FOPTEBottomLineStyle lineBottomFillBlip = new FOPTEBottomLineStyle(1541);
	public static final FOPTEBottomLineStyle lineBottomFillBlipName = new FOPTEBottomLineStyle(1542);
	public static final FOPTEBottomLineStyle lineBottomFillBlipFlags = new FOPTEBottomLineStyle(1543);
	public static final FOPTEBottomLineStyle lineBottomFillWidth = new FOPTEBottomLineStyle(1544);
	public static final FOPTEBottomLineStyle lineBottomFillHeight = new FOPTEBottomLineStyle(1545);
	public static final FOPTEBottomLineStyle lineBottomFillDztype = new FOPTEBottomLineStyle(1546);
	public static final FOPTEBottomLineStyle lineBottomWidth = new FOPTEBottomLineStyle(1547);
	public static final FOPTEBottomLineStyle lineBottomMiterLimit = new FOPTEBottomLineStyle(1548);
	public static final FOPTEBottomLineStyle lineBottomStyle = new FOPTEBottomLineStyle(1549);
	public static final FOPTEBottomLineStyle lineBottomDashing = new FOPTEBottomLineStyle(1550);
	public static final FOPTEBottomLineStyle lineBottomDashStyle = new FOPTEBottomLineStyle(1551);
	public static final FOPTEBottomLineStyle lineBottomStartArrowhead = new FOPTEBottomLineStyle(1552);
	public static final FOPTEBottomLineStyle lineBottomEndArrowhead = new FOPTEBottomLineStyle(1553);
	public static final FOPTEBottomLineStyle lineBottomStartArrowWidth = new FOPTEBottomLineStyle(1554);
	public static final FOPTEBottomLineStyle lineBottomStartArrowLength = new FOPTEBottomLineStyle(1555);
	public static final FOPTEBottomLineStyle lineBottomEndArrowWidth = new FOPTEBottomLineStyle(1556);
	public static final FOPTEBottomLineStyle lineBottomEndArrowLength = new FOPTEBottomLineStyle(1557);
	public static final FOPTEBottomLineStyle lineBottomJoinStyle = new FOPTEBottomLineStyle(1558);
	public static final FOPTEBottomLineStyle lineBottomEndCapStyle = new FOPTEBottomLineStyle(1559);
	/**
	 * Code 1560 has no constant, so the sequence resumes at 1561. valueOf(1560) therefore takes
	 * the unknown-code path, and toString of that result prints "1560".
	 */
	public static final FOPTEBottomLineStyle lineBottomColorExt = new FOPTEBottomLineStyle(1561);
	public static final FOPTEBottomLineStyle reserved1562 = new FOPTEBottomLineStyle(1562);
	public static final FOPTEBottomLineStyle lineBottomColorExtMod = new FOPTEBottomLineStyle(1563);
	public static final FOPTEBottomLineStyle reserved1564 = new FOPTEBottomLineStyle(1564);
	public static final FOPTEBottomLineStyle lineBottomBackColorExt = new FOPTEBottomLineStyle(1565);
	public static final FOPTEBottomLineStyle reserved1566 = new FOPTEBottomLineStyle(1566);
	public static final FOPTEBottomLineStyle lineBottomBackColorExtMod = new FOPTEBottomLineStyle(1567);
	public static final FOPTEBottomLineStyle reserved1568 = new FOPTEBottomLineStyle(1568);
	public static final FOPTEBottomLineStyle reserved1569 = new FOPTEBottomLineStyle(1569);
	public static final FOPTEBottomLineStyle reserved1570 = new FOPTEBottomLineStyle(1570);
	/**
	 * The last constant jumps to 1599, leaving 1571 to 1598 without a named instance.
	 */
	public static final FOPTEBottomLineStyle bottomLineStyleBooleanProperties = new FOPTEBottomLineStyle(1599);
	/**
	 * Holds the integer code that getEnumValue, valueOf, toString and compareTo all work from. It
	 * is package-private and not final.
	 */
	int enumValue;

	/**
	 * The constructor is private, so outside this class the only ways to get an instance are the
	 * constants or valueOf. valueOf(int) also calls it for unknown codes.
	 */
	private FOPTEBottomLineStyle(int value) {
		this.enumValue = value;
	}

	private FOPTEBottomLineStyle()

	{
	}

	/**
	 * Returns the raw code, for example 1547 for lineBottomWidth. valueOf(int) accepts this back,
	 * so valueOf(x.getEnumValue()) returns the same constant for any named instance x.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * Builds a new 35-element array on each call, so a caller may change it without affecting
	 * later calls. Entries follow declaration order, which is also ascending code order.
	 */
	public static FOPTEBottomLineStyle[] values() {
		FOPTEBottomLineStyle[] enumValues = new FOPTEBottomLineStyle[35];
		enumValues[0] = lineBottomColor;
		enumValues[1] = lineBottomOpacity;
		enumValues[2] = lineBottomBackColor;
		enumValues[3] = lineBottomCrMod;
		enumValues[4] = lineBottomType;
		enumValues[5] = lineBottomFillBlip;
		enumValues[6] = lineBottomFillBlipName;
		enumValues[7] = lineBottomFillBlipFlags;
		enumValues[8] = lineBottomFillWidth;
		enumValues[9] = lineBottomFillHeight;
		enumValues[10] = lineBottomFillDztype;
		enumValues[11] = lineBottomWidth;
		enumValues[12] = lineBottomMiterLimit;
		enumValues[13] = lineBottomStyle;
		enumValues[14] = lineBottomDashing;
		enumValues[15] = lineBottomDashStyle;
		enumValues[16] = lineBottomStartArrowhead;
		enumValues[17] = lineBottomEndArrowhead;
		enumValues[18] = lineBottomStartArrowWidth;
		enumValues[19] = lineBottomStartArrowLength;
		enumValues[20] = lineBottomEndArrowWidth;
		enumValues[21] = lineBottomEndArrowLength;
		enumValues[22] = lineBottomJoinStyle;
		enumValues[23] = lineBottomEndCapStyle;
		// Index 24 holds code 1561, not 1560, because 1560 is skipped. For indexes 0 to 23 the
		// code is 1536 plus the index; for indexes 24 to 33 it is 1537 plus the index.
		enumValues[24] = lineBottomColorExt;
		enumValues[25] = reserved1562;
		enumValues[26] = lineBottomColorExtMod;
		enumValues[27] = reserved1564;
		enumValues[28] = lineBottomBackColorExt;
		enumValues[29] = reserved1566;
		enumValues[30] = lineBottomBackColorExtMod;
		enumValues[31] = reserved1568;
		enumValues[32] = reserved1569;
		enumValues[33] = reserved1570;
		enumValues[34] = bottomLineStyleBooleanProperties;
		return enumValues;
	}

	/**
	 * Checks each known code in turn and returns the matching shared constant, so valueOf(1549)
	 * returns the same object as lineBottomStyle.
	 */
	public static FOPTEBottomLineStyle valueOf(int value) {
		if (value == 1536) {
			return lineBottomColor;
		}
		else if (value == 1537) {
			return lineBottomOpacity;
		}
		else if (value == 1538) {
			return lineBottomBackColor;
		}
		else if (value == 1539) {
			return lineBottomCrMod;
		}
		else if (value == 1540) {
			return lineBottomType;
		}
		else if (value == 1541) {
			return lineBottomFillBlip;
		}
		else if (value == 1542) {
			return lineBottomFillBlipName;
		}
		else if (value == 1543) {
			return lineBottomFillBlipFlags;
		}
		else if (value == 1544) {
			return lineBottomFillWidth;
		}
		else if (value == 1545) {
			return lineBottomFillHeight;
		}
		else if (value == 1546) {
			return lineBottomFillDztype;
		}
		else if (value == 1547) {
			return lineBottomWidth;
		}
		else if (value == 1548) {
			return lineBottomMiterLimit;
		}
		else if (value == 1549) {
			return lineBottomStyle;
		}
		else if (value == 1550) {
			return lineBottomDashing;
		}
		else if (value == 1551) {
			return lineBottomDashStyle;
		}
		else if (value == 1552) {
			return lineBottomStartArrowhead;
		}
		else if (value == 1553) {
			return lineBottomEndArrowhead;
		}
		else if (value == 1554) {
			return lineBottomStartArrowWidth;
		}
		else if (value == 1555) {
			return lineBottomStartArrowLength;
		}
		else if (value == 1556) {
			return lineBottomEndArrowWidth;
		}
		else if (value == 1557) {
			return lineBottomEndArrowLength;
		}
		else if (value == 1558) {
			return lineBottomJoinStyle;
		}
		else if (value == 1559) {
			return lineBottomEndCapStyle;
		}
		else if (value == 1561) {
			return lineBottomColorExt;
		}
		else if (value == 1562) {
			return reserved1562;
		}
		else if (value == 1563) {
			return lineBottomColorExtMod;
		}
		else if (value == 1564) {
			return reserved1564;
		}
		else if (value == 1565) {
			return lineBottomBackColorExt;
		}
		else if (value == 1566) {
			return reserved1566;
		}
		else if (value == 1567) {
			return lineBottomBackColorExtMod;
		}
		else if (value == 1568) {
			return reserved1568;
		}
		else if (value == 1569) {
			return reserved1569;
		}
		else if (value == 1570) {
			return reserved1570;
		}
		else if (value == 1599) {
			return bottomLineStyleBooleanProperties;
		}
		// Any code not listed, such as 1560 or 0, gets a new unnamed instance on every call rather
		// than an exception or null. As a result, valueOf(1560) == valueOf(1560) is false, so
		// compare such results with getEnumValue() or compareTo.
		FOPTEBottomLineStyle invalidType = new FOPTEBottomLineStyle(value);
		return invalidType;
	}

	/**
	 * Finds the name by matching this instance's code against each constant's code. An instance
	 * whose code is known therefore prints the constant's name even when it is not that constant
	 * object.
	 */
	@Override
	public String toString() {
		if (this.getEnumValue() == lineBottomColor.getEnumValue()) {
			return "lineBottomColor";
		}
		if (this.getEnumValue() == lineBottomOpacity.getEnumValue()) {
			return "lineBottomOpacity";
		}
		if (this.getEnumValue() == lineBottomBackColor.getEnumValue()) {
			return "lineBottomBackColor";
		}
		if (this.getEnumValue() == lineBottomCrMod.getEnumValue()) {
			return "lineBottomCrMod";
		}
		if (this.getEnumValue() == lineBottomType.getEnumValue()) {
			return "lineBottomType";
		}
		if (this.getEnumValue() == lineBottomFillBlip.getEnumValue()) {
			return "lineBottomFillBlip";
		}
		if (this.getEnumValue() == lineBottomFillBlipName.getEnumValue()) {
			return "lineBottomFillBlipName";
		}
		if (this.getEnumValue() == lineBottomFillBlipFlags.getEnumValue()) {
			return "lineBottomFillBlipFlags";
		}
		if (this.getEnumValue() == lineBottomFillWidth.getEnumValue()) {
			return "lineBottomFillWidth";
		}
		if (this.getEnumValue() == lineBottomFillHeight.getEnumValue()) {
			return "lineBottomFillHeight";
		}
		if (this.getEnumValue() == lineBottomFillDztype.getEnumValue()) {
			return "lineBottomFillDztype";
		}
		if (this.getEnumValue() == lineBottomWidth.getEnumValue()) {
			return "lineBottomWidth";
		}
		if (this.getEnumValue() == lineBottomMiterLimit.getEnumValue()) {
			return "lineBottomMiterLimit";
		}
		if (this.getEnumValue() == lineBottomStyle.getEnumValue()) {
			return "lineBottomStyle";
		}
		if (this.getEnumValue() == lineBottomDashing.getEnumValue()) {
			return "lineBottomDashing";
		}
		if (this.getEnumValue() == lineBottomDashStyle.getEnumValue()) {
			return "lineBottomDashStyle";
		}
		if (this.getEnumValue() == lineBottomStartArrowhead.getEnumValue()) {
			return "lineBottomStartArrowhead";
		}
		if (this.getEnumValue() == lineBottomEndArrowhead.getEnumValue()) {
			return "lineBottomEndArrowhead";
		}
		if (this.getEnumValue() == lineBottomStartArrowWidth.getEnumValue()) {
			return "lineBottomStartArrowWidth";
		}
		if (this.getEnumValue() == lineBottomStartArrowLength.getEnumValue()) {
			return "lineBottomStartArrowLength";
		}
		if (this.getEnumValue() == lineBottomEndArrowWidth.getEnumValue()) {
			return "lineBottomEndArrowWidth";
		}
		if (this.getEnumValue() == lineBottomEndArrowLength.getEnumValue()) {
			return "lineBottomEndArrowLength";
		}
		if (this.getEnumValue() == lineBottomJoinStyle.getEnumValue()) {
			return "lineBottomJoinStyle";
		}
		if (this.getEnumValue() == lineBottomEndCapStyle.getEnumValue()) {
			return "lineBottomEndCapStyle";
		}
		if (this.getEnumValue() == lineBottomColorExt.getEnumValue()) {
			return "lineBottomColorExt";
		}
		if (this.getEnumValue() == reserved1562.getEnumValue()) {
			return "reserved1562";
		}
		if (this.getEnumValue() == lineBottomColorExtMod.getEnumValue()) {
			return "lineBottomColorExtMod";
		}
		if (this.getEnumValue() == reserved1564.getEnumValue()) {
			return "reserved1564";
		}
		if (this.getEnumValue() == lineBottomBackColorExt.getEnumValue()) {
			return "lineBottomBackColorExt";
		}
		if (this.getEnumValue() == reserved1566.getEnumValue()) {
			return "reserved1566";
		}
		if (this.getEnumValue() == lineBottomBackColorExtMod.getEnumValue()) {
			return "lineBottomBackColorExtMod";
		}
		if (this.getEnumValue() == reserved1568.getEnumValue()) {
			return "reserved1568";
		}
		if (this.getEnumValue() == reserved1569.getEnumValue()) {
			return "reserved1569";
		}
		if (this.getEnumValue() == reserved1570.getEnumValue()) {
			return "reserved1570";
		}
		if (this.getEnumValue() == bottomLineStyleBooleanProperties.getEnumValue()) {
			return "bottomLineStyleBooleanProperties";
		}
		// Unknown codes print as their decimal value, so an instance made by valueOf(1600) prints
		// "1600".
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns a new array of the raw codes in the same order as values(), so getValues()[i] equals
	 * values()[i].getEnumValue() for each of the 35 indexes.
	 */
	static public int[] getValues()

	{
		int[] values = new int[35];
		values[0] = 1536;
		values[1] = 1537;
		values[2] = 1538;
		values[3] = 1539;
		values[4] = 1540;
		values[5] = 1541;
		values[6] = 1542;
		values[7] = 1543;
		values[8] = 1544;
		values[9] = 1545;
		values[10] = 1546;
		values[11] = 1547;
		values[12] = 1548;
		values[13] = 1549;
		values[14] = 1550;
		values[15] = 1551;
		values[16] = 1552;
		values[17] = 1553;
		values[18] = 1554;
		values[19] = 1555;
		values[20] = 1556;
		values[21] = 1557;
		values[22] = 1558;
		values[23] = 1559;
		values[24] = 1561;
		values[25] = 1562;
		values[26] = 1563;
		values[27] = 1564;
		values[28] = 1565;
		values[29] = 1566;
		values[30] = 1567;
		values[31] = 1568;
		values[32] = 1569;
		values[33] = 1570;
		values[34] = 1599;
		return values;
	}

	/**
	 * Matches names exactly and case-sensitively against the strings toString returns, so
	 * valueOf(x.toString()) round-trips for every named instance. A null argument fails on the
	 * first equals call with a NullPointerException.
	 */
	public static FOPTEBottomLineStyle valueOf(String value) {
		if (value.equals("lineBottomColor")) {
			return lineBottomColor;
		}
		if (value.equals("lineBottomOpacity")) {
			return lineBottomOpacity;
		}
		if (value.equals("lineBottomBackColor")) {
			return lineBottomBackColor;
		}
		if (value.equals("lineBottomCrMod")) {
			return lineBottomCrMod;
		}
		if (value.equals("lineBottomType")) {
			return lineBottomType;
		}
		if (value.equals("lineBottomFillBlip")) {
			return lineBottomFillBlip;
		}
		if (value.equals("lineBottomFillBlipName")) {
			return lineBottomFillBlipName;
		}
		if (value.equals("lineBottomFillBlipFlags")) {
			return lineBottomFillBlipFlags;
		}
		if (value.equals("lineBottomFillWidth")) {
			return lineBottomFillWidth;
		}
		if (value.equals("lineBottomFillHeight")) {
			return lineBottomFillHeight;
		}
		if (value.equals("lineBottomFillDztype")) {
			return lineBottomFillDztype;
		}
		if (value.equals("lineBottomWidth")) {
			return lineBottomWidth;
		}
		if (value.equals("lineBottomMiterLimit")) {
			return lineBottomMiterLimit;
		}
		if (value.equals("lineBottomStyle")) {
			return lineBottomStyle;
		}
		if (value.equals("lineBottomDashing")) {
			return lineBottomDashing;
		}
		if (value.equals("lineBottomDashStyle")) {
			return lineBottomDashStyle;
		}
		if (value.equals("lineBottomStartArrowhead")) {
			return lineBottomStartArrowhead;
		}
		if (value.equals("lineBottomEndArrowhead")) {
			return lineBottomEndArrowhead;
		}
		if (value.equals("lineBottomStartArrowWidth")) {
			return lineBottomStartArrowWidth;
		}
		if (value.equals("lineBottomStartArrowLength")) {
			return lineBottomStartArrowLength;
		}
		if (value.equals("lineBottomEndArrowWidth")) {
			return lineBottomEndArrowWidth;
		}
		if (value.equals("lineBottomEndArrowLength")) {
			return lineBottomEndArrowLength;
		}
		if (value.equals("lineBottomJoinStyle")) {
			return lineBottomJoinStyle;
		}
		if (value.equals("lineBottomEndCapStyle")) {
			return lineBottomEndCapStyle;
		}
		if (value.equals("lineBottomColorExt")) {
			return lineBottomColorExt;
		}
		if (value.equals("reserved1562")) {
			return reserved1562;
		}
		if (value.equals("lineBottomColorExtMod")) {
			return lineBottomColorExtMod;
		}
		if (value.equals("reserved1564")) {
			return reserved1564;
		}
		if (value.equals("lineBottomBackColorExt")) {
			return lineBottomBackColorExt;
		}
		if (value.equals("reserved1566")) {
			return reserved1566;
		}
		if (value.equals("lineBottomBackColorExtMod")) {
			return lineBottomBackColorExtMod;
		}
		if (value.equals("reserved1568")) {
			return reserved1568;
		}
		if (value.equals("reserved1569")) {
			return reserved1569;
		}
		if (value.equals("reserved1570")) {
			return reserved1570;
		}
		if (value.equals("bottomLineStyleBooleanProperties")) {
			return bottomLineStyleBooleanProperties;
		}
		// Unlike valueOf(int), an unknown name is not turned into a new instance. Strings such as
		// "1600", which toString produces for unknown codes, are rejected here.
		throw new IllegalArgumentException("Unknown FOPTEBottomLineStyle name.");
	}

	/**
	 * Accepts an existing instance, a boxed Integer, Short, Long or Byte, or any object whose own
	 * class declares getEnumValue. It returns null for null or for anything it cannot convert.
	 */
	static public FOPTEBottomLineStyle valueOf(Object value) {
		{
			if (value != null) {
				// The check uses getClass equality rather than instanceof, so only an object of
				// exactly this class is returned unchanged.
				if (value.getClass() == FOPTEBottomLineStyle.class) {
					return (FOPTEBottomLineStyle) value;
				}
				if (value.getClass() == Integer.class) {
					return FOPTEBottomLineStyle.valueOf(((Integer) value).intValue());
				}
				if (value.getClass() == Short.class) {
					// Short values are widened with their sign, so a negative short becomes a
					// negative code and takes the unknown-code path.
					return FOPTEBottomLineStyle.valueOf(((Short) value).intValue());
				}
				if (value.getClass() == Long.class) {
					// The long is narrowed by a plain int cast, which keeps only the low 32 bits,
					// so 4294968832L (2^32 + 1536) resolves to lineBottomColor.
					return FOPTEBottomLineStyle.valueOf((int) ((Long) value).longValue());
				}
				if (value.getClass() == Byte.class) {
					// Bytes are read as unsigned, so (byte) -1 becomes 255, which falls through to
					// the unknown-code path. No byte value can reach the 1536 range.
					return FOPTEBottomLineStyle.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
				}

				// getDeclaredMethod finds only a method declared directly on the value's class,
				// not an inherited one. The invoked method's result must be an Integer, or the
				// cast fails.
				try {
					java.lang.reflect.Method mi = value.getClass().getDeclaredMethod("getEnumValue");
					return FOPTEBottomLineStyle.valueOf(((Integer) mi.invoke(value)).intValue());
				}
				catch (Exception ex) {
					return null;
				}

			}
			else {
				// A null argument returns null rather than throwing, unlike valueOf(String).
				return null;
			}
		}
	}

	/**
	 * Orders by code alone. For example, lineBottomColor (1536) against lineBottomWidth (1547)
	 * returns -1, and an unnamed instance from valueOf(1549) compares as 0 with lineBottomStyle
	 * even though the two are different objects.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof FOPTEBottomLineStyle) {
			if (this.getEnumValue() == ((FOPTEBottomLineStyle) obj).getEnumValue()) {
				return 0;
			}
			else if (this.getEnumValue() < ((FOPTEBottomLineStyle) obj).getEnumValue()) {
				return (-1);
			}
			else {
				return 1;
			}
		}
		 else {
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		 return 0;
	}

}
