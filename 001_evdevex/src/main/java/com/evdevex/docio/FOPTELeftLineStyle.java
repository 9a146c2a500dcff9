/*
 * Models a closed set of integer property codes as a class-based enumeration, where each public
 * constant wraps one int and the class converts between instances, raw ints and constant names.
 * valueOf(int) and valueOf(String) map their input to the shared constants, and valueOf(Object)
 * sends boxed numbers and other objects through valueOf(int). toString and compareTo look only at
 * the wrapped int, so an instance made for an unlisted code still prints and orders by its number.
 * values() and getValues() list the same 35 codes in the same ascending order, so index i of one
 * matches index i of the other.
 */
package com.evdevex.docio;

public class FOPTELeftLineStyle implements Comparable<Object> {
	/**
	 * Raw code carried by the instance; every lookup, name and comparison in the class reads this
	 * field, never object identity.
	 */
	int enumValue;
	/**
	 * Constants run in ascending code order from 1344, which is the order values(), getValues()
	 * and the lookup chains all follow.
	 */
	public static final FOPTELeftLineStyle lineLeftColor = new FOPTELeftLineStyle(
			1344);
	public static final FOPTELeftLineStyle lineLeftOpacity = new FOPTELeftLineStyle(
			1345);
	public static final FOPTELeftLineStyle lineLeftBackColor = new FOPTELeftLineStyle(
			1346);
	public static final FOPTELeftLineStyle lineLeftCrMod = new FOPTELeftLineStyle(
			1347);
	public static final FOPTELeftLineStyle lineLeftType = new FOPTELeftLineStyle(
			1348);
	public static final FOPTELeftLineStyle lineLeftFillBlip = new FOPTELeftLineStyle(
			1349);
	public static final FOPTELeftLineStyle lineLeftFillBlipName = new FOPTELeftLineStyle(
			1350);
	public static final FOPTELeftLineStyle lineLeftFillBlipFlags = new FOPTELeftLineStyle(
			1351);
	public static final FOPTELeftLineStyle lineLeftFillWidth = new FOPTELeftLineStyle(
			1352);
	public static final FOPTELeftLineStyle lineLeftFillHeight = new FOPTELeftLineStyle(
			1353);
	public static final FOPTELeftLineStyle lineLeftFillDztype = new FOPTELeftLineStyle(
			1354);
	public static final FOPTELeftLineStyle lineLeftWidth = new FOPTELeftLineStyle(
			1355);
	public static final FOPTELeftLineStyle lineLeftMiterLimit = new FOPTELeftLineStyle(
			1356);
	public static final FOPTELeftLineStyle lineLeftStyle = new FOPTELeftLineStyle(
			1357);
	public static final FOPTELeftLineStyle lineLeftDashing = new FOPTELeftLineStyle(
			1358);
	public static final FOPTELeftLineStyle lineLeftDashStyle = new FOPTELeftLineStyle(
			1359);
	public static final FOPTELeftLineStyle lineLeftStartArrowhead = new FOPTELeftLineStyle(
			1360);
	public static final FOPTELeftLineStyle lineLeftEndArrowhead = new FOPTELeftLineStyle(
			1361);
	public static final FOPTELeftLineStyle lineLeftStartArrowWidth = new FOPTELeftLineStyle(
			1362);
	public static final FOPTELeftLineStyle lineLeftStartArrowLength = new FOPTELeftLineStyle(
			1363);
	public static final FOPTELeftLineStyle lineLeftEndArrowWidth = new FOPTELeftLineStyle(
			1364);
	public static final FOPTELeftLineStyle lineLeftEndArrowLength = new FOPTELeftLineStyle(
			1365);
	public static final FOPTELeftLineStyle lineLeftJoinStyle = new FOPTELeftLineStyle(
			1366);
	public static final FOPTELeftLineStyle lineLeftEndCapStyle = new FOPTELeftLineStyle(
			1367);
	/**
	 * The codes skip 1368 here, so valueOf(1368) finds no constant and returns a fresh instance
	 * wrapping 1368.
	 */
	public static final FOPTELeftLineStyle lineLeftColorExt = new FOPTELeftLineStyle(
			1369);
	public static final FOPTELeftLineStyle reserved1370 = new FOPTELeftLineStyle(
			1370);
	public static final FOPTELeftLineStyle lineLeftColorExtMod = new FOPTELeftLineStyle(
			1371);
	public static final FOPTELeftLineStyle reserved1372 = new FOPTELeftLineStyle(
			1372);
	public static final FOPTELeftLineStyle lineLeftBackColorExt = new FOPTELeftLineStyle(
			1373);
	public static final FOPTELeftLineStyle reserved1374 = new FOPTELeftLineStyle(
			1374);
	public static final FOPTELeftLineStyle lineLeftBackColorExtMod = new FOPTELeftLineStyle(
			1375);
	public static final FOPTELeftLineStyle reserved1376 = new FOPTELeftLineStyle(
			1376);
	public static final FOPTELeftLineStyle reserved1377 = new FOPTELeftLineStyle(
			1377);
	public static final FOPTELeftLineStyle reserved1378 = new FOPTELeftLineStyle(
			1378);
	/**
	 * Only code outside the 1344 to 1378 run; codes 1379 to 1406 are not defined.
	 */
	public static final FOPTELeftLineStyle leftLineStyleBooleanProperties = new FOPTELeftLineStyle(
			1407);

	/**
	 * Private, so within this class's users the listed constants and the instances valueOf(int)
	 * builds are the only ones that exist.
	 */
	private FOPTELeftLineStyle(int value) {
		this.enumValue = value;
	}

	private FOPTELeftLineStyle() {
	}

	/**
	 * Gives the raw code, for example 1355 for lineLeftWidth.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * Builds a new 35-element array on each call, so callers may change it without touching the
	 * constants.
	 */
	public static FOPTELeftLineStyle[] values() {
		// The size must stay equal to the number of assignments below; adding a constant without
		// growing it raises ArrayIndexOutOfBoundsException.
		FOPTELeftLineStyle[] enumValues = new FOPTELeftLineStyle[35];
		enumValues[0] = lineLeftColor;
		enumValues[1] = lineLeftOpacity;
		enumValues[2] = lineLeftBackColor;
		enumValues[3] = lineLeftCrMod;
		enumValues[4] = lineLeftType;
		enumValues[5] = lineLeftFillBlip;
		enumValues[6] = lineLeftFillBlipName;
		enumValues[7] = lineLeftFillBlipFlags;
		enumValues[8] = lineLeftFillWidth;
		enumValues[9] = lineLeftFillHeight;
		enumValues[10] = lineLeftFillDztype;
		enumValues[11] = lineLeftWidth;
		enumValues[12] = lineLeftMiterLimit;
		enumValues[13] = lineLeftStyle;
		enumValues[14] = lineLeftDashing;
		enumValues[15] = lineLeftDashStyle;
		enumValues[16] = lineLeftStartArrowhead;
		enumValues[17] = lineLeftEndArrowhead;
		enumValues[18] = lineLeftStartArrowWidth;
		enumValues[19] = lineLeftStartArrowLength;
		enumValues[20] = lineLeftEndArrowWidth;
		enumValues[21] = lineLeftEndArrowLength;
		enumValues[22] = lineLeftJoinStyle;
		enumValues[23] = lineLeftEndCapStyle;
		enumValues[24] = lineLeftColorExt;
		enumValues[25] = reserved1370;
		enumValues[26] = lineLeftColorExtMod;
		enumValues[27] = reserved1372;
		enumValues[28] = lineLeftBackColorExt;
		enumValues[29] = reserved1374;
		enumValues[30] = lineLeftBackColorExtMod;
		enumValues[31] = reserved1376;
		enumValues[32] = reserved1377;
		enumValues[33] = reserved1378;
		enumValues[34] = leftLineStyleBooleanProperties;
		return enumValues;
	}

	/**
	 * Checks each known code in turn and returns the shared constant, so two lookups of a listed
	 * code, such as 1344, give the same object and == between them holds.
	 */
	public static FOPTELeftLineStyle valueOf(int value) {
		if (value == 1344)
			return lineLeftColor;
		if (value == 1345)
			return lineLeftOpacity;
		if (value == 1346)
			return lineLeftBackColor;
		if (value == 1347)
			return lineLeftCrMod;
		if (value == 1348)
			return lineLeftType;
		if (value == 1349)
			return lineLeftFillBlip;
		if (value == 1350)
			return lineLeftFillBlipName;
		if (value == 1351)
			return lineLeftFillBlipFlags;
		if (value == 1352)
			return lineLeftFillWidth;
		if (value == 1353)
			return lineLeftFillHeight;
		if (value == 1354)
			return lineLeftFillDztype;
		if (value == 1355)
			return lineLeftWidth;
		if (value == 1356)
			return lineLeftMiterLimit;
		if (value == 1357)
			return lineLeftStyle;
		if (value == 1358)
			return lineLeftDashing;
		if (value == 1359)
			return lineLeftDashStyle;
		if (value == 1360)
			return lineLeftStartArrowhead;
		if (value == 1361)
			return lineLeftEndArrowhead;
		if (value == 1362)
			return lineLeftStartArrowWidth;
		if (value == 1363)
			return lineLeftStartArrowLength;
		if (value == 1364)
			return lineLeftEndArrowWidth;
		if (value == 1365)
			return lineLeftEndArrowLength;
		if (value == 1366)
			return lineLeftJoinStyle;
		if (value == 1367)
			return lineLeftEndCapStyle;
		if (value == 1369)
			return lineLeftColorExt;
		if (value == 1370)
			return reserved1370;
		if (value == 1371)
			return lineLeftColorExtMod;
		if (value == 1372)
			return reserved1372;
		if (value == 1373)
			return lineLeftBackColorExt;
		if (value == 1374)
			return reserved1374;
		if (value == 1375)
			return lineLeftBackColorExtMod;
		if (value == 1376)
			return reserved1376;
		if (value == 1377)
			return reserved1377;
		if (value == 1378)
			return reserved1378;
		if (value == 1407) {
			return leftLineStyleBooleanProperties;
		}
		// Unknown values still get an instance carrying the raw value
		FOPTELeftLineStyle invalidType = new FOPTELeftLineStyle(value);
		// A new object is made on every call for an unlisted code, so two lookups of 2000 give
		// distinct objects that only match by their codes.
		return invalidType;
	}

	/**
	 * Compares codes rather than references, so an instance from valueOf(int) with a listed code
	 * still prints the constant's name.
	 */
	public String toString() {
		if (getEnumValue() == lineLeftColor.getEnumValue())
			return "lineLeftColor";
		if (getEnumValue() == lineLeftOpacity.getEnumValue())
			return "lineLeftOpacity";
		if (getEnumValue() == lineLeftBackColor.getEnumValue())
			return "lineLeftBackColor";
		if (getEnumValue() == lineLeftCrMod.getEnumValue())
			return "lineLeftCrMod";
		if (getEnumValue() == lineLeftType.getEnumValue())
			return "lineLeftType";
		if (getEnumValue() == lineLeftFillBlip.getEnumValue())
			return "lineLeftFillBlip";
		if (getEnumValue() == lineLeftFillBlipName.getEnumValue())
			return "lineLeftFillBlipName";
		if (getEnumValue() == lineLeftFillBlipFlags.getEnumValue())
			return "lineLeftFillBlipFlags";
		if (getEnumValue() == lineLeftFillWidth.getEnumValue())
			return "lineLeftFillWidth";
		if (getEnumValue() == lineLeftFillHeight.getEnumValue())
			return "lineLeftFillHeight";
		if (getEnumValue() == lineLeftFillDztype.getEnumValue())
			return "lineLeftFillDztype";
		if (getEnumValue() == lineLeftWidth.getEnumValue())
			return "lineLeftWidth";
		if (getEnumValue() == lineLeftMiterLimit.getEnumValue())
			return "lineLeftMiterLimit";
		if (getEnumValue() == lineLeftStyle.getEnumValue())
			return "lineLeftStyle";
		if (getEnumValue() == lineLeftDashing.getEnumValue())
			return "lineLeftDashing";
		if (getEnumValue() == lineLeftDashStyle.getEnumValue())
			return "lineLeftDashStyle";
		if (getEnumValue() == lineLeftStartArrowhead.getEnumValue())
			return "lineLeftStartArrowhead";
		if (getEnumValue() == lineLeftEndArrowhead.getEnumValue())
			return "lineLeftEndArrowhead";
		if (getEnumValue() == lineLeftStartArrowWidth.getEnumValue())
			return "lineLeftStartArrowWidth";
		if (getEnumValue() == lineLeftStartArrowLength.getEnumValue())
			return "lineLeftStartArrowLength";
		if (getEnumValue() == lineLeftEndArrowWidth.getEnumValue())
			return "lineLeftEndArrowWidth";
		if (getEnumValue() == lineLeftEndArrowLength.getEnumValue())
			return "lineLeftEndArrowLength";
		if (getEnumValue() == lineLeftJoinStyle.getEnumValue())
			return "lineLeftJoinStyle";
		if (getEnumValue() == lineLeftEndCapStyle.getEnumValue())
			return "lineLeftEndCapStyle";
		if (getEnumValue() == lineLeftColorExt.getEnumValue())
			return "lineLeftColorExt";
		if (getEnumValue() == reserved1370.getEnumValue())
			return "reserved1370";
		if (getEnumValue() == lineLeftColorExtMod.getEnumValue())
			return "lineLeftColorExtMod";
		if (getEnumValue() == reserved1372.getEnumValue())
			return "reserved1372";
		if (getEnumValue() == lineLeftBackColorExt.getEnumValue())
			return "lineLeftBackColorExt";
		if (getEnumValue() == reserved1374.getEnumValue())
			return "reserved1374";
		if (getEnumValue() == lineLeftBackColorExtMod.getEnumValue())
			return "lineLeftBackColorExtMod";
		if (getEnumValue() == reserved1376.getEnumValue())
			return "reserved1376";
		if (getEnumValue() == reserved1377.getEnumValue())
			return "reserved1377";
		if (getEnumValue() == reserved1378.getEnumValue())
			return "reserved1378";
		if (getEnumValue() == leftLineStyleBooleanProperties.getEnumValue())
			return "leftLineStyleBooleanProperties";
		else {
			// Codes outside the list print as their decimal number, for example
			// valueOf(2000).toString() gives "2000".
			return String.valueOf(getEnumValue());
		}
	}

	/**
	 * Returns a new array each call holding the same 35 codes in the same order as values(), so
	 * getValues()[i] equals values()[i].getEnumValue().
	 */
	public static int[] getValues() {
		return (new int[] { 1344, 1345,
				1346, 1347, 1348, 1349, 1350, 1351, 1352, 1353, 1354, 1355,
				1356, 1357, 1358, 1359, 1360, 1361, 1362, 1363, 1364, 1365,
				1366, 1367, 1369, 1370, 1371, 1372, 1373, 1374, 1375, 1376,
				1377, 1378, 1407 });
	}

	/**
	 * Matches names exactly and case-sensitively against the constant names that toString returns,
	 * so valueOf(x.toString()) gives back a listed constant x. A null name throws
	 * NullPointerException on the first equals call.
	 */
	public static FOPTELeftLineStyle valueOf(String value) {
		if (value.equals("lineLeftColor"))
			return lineLeftColor;
		if (value.equals("lineLeftOpacity"))
			return lineLeftOpacity;
		if (value.equals("lineLeftBackColor"))
			return lineLeftBackColor;
		if (value.equals("lineLeftCrMod"))
			return lineLeftCrMod;
		if (value.equals("lineLeftType"))
			return lineLeftType;
		if (value.equals("lineLeftFillBlip"))
			return lineLeftFillBlip;
		if (value.equals("lineLeftFillBlipName"))
			return lineLeftFillBlipName;
		if (value.equals("lineLeftFillBlipFlags"))
			return lineLeftFillBlipFlags;
		if (value.equals("lineLeftFillWidth"))
			return lineLeftFillWidth;
		if (value.equals("lineLeftFillHeight"))
			return lineLeftFillHeight;
		if (value.equals("lineLeftFillDztype"))
			return lineLeftFillDztype;
		if (value.equals("lineLeftWidth"))
			return lineLeftWidth;
		if (value.equals("lineLeftMiterLimit"))
			return lineLeftMiterLimit;
		if (value.equals("lineLeftStyle"))
			return lineLeftStyle;
		if (value.equals("lineLeftDashing"))
			return lineLeftDashing;
		if (value.equals("lineLeftDashStyle"))
			return lineLeftDashStyle;
		if (value.equals("lineLeftStartArrowhead"))
			return lineLeftStartArrowhead;
		if (value.equals("lineLeftEndArrowhead"))
			return lineLeftEndArrowhead;
		if (value.equals("lineLeftStartArrowWidth"))
			return lineLeftStartArrowWidth;
		if (value.equals("lineLeftStartArrowLength"))
			return lineLeftStartArrowLength;
		if (value.equals("lineLeftEndArrowWidth"))
			return lineLeftEndArrowWidth;
		if (value.equals("lineLeftEndArrowLength"))
			return lineLeftEndArrowLength;
		if (value.equals("lineLeftJoinStyle"))
			return lineLeftJoinStyle;
		if (value.equals("lineLeftEndCapStyle"))
			return lineLeftEndCapStyle;
		if (value.equals("lineLeftColorExt"))
			return lineLeftColorExt;
		if (value.equals("reserved1370"))
			return reserved1370;
		if (value.equals("lineLeftColorExtMod"))
			return lineLeftColorExtMod;
		if (value.equals("reserved1372"))
			return reserved1372;
		if (value.equals("lineLeftBackColorExt"))
			return lineLeftBackColorExt;
		if (value.equals("reserved1374"))
			return reserved1374;
		if (value.equals("lineLeftBackColorExtMod"))
			return lineLeftBackColorExtMod;
		if (value.equals("reserved1376"))
			return reserved1376;
		if (value.equals("reserved1377"))
			return reserved1377;
		if (value.equals("reserved1378"))
			return reserved1378;
		if (value.equals("leftLineStyleBooleanProperties")) {
			return leftLineStyleBooleanProperties;
		}
		// Unlike valueOf(int), an unknown name gets no stand-alone instance and raises
		// IllegalArgumentException instead; a numeric string such as "2000" from toString is not
		// accepted here.
		throw new IllegalArgumentException("Unknown FOPTELeftLineStyle name.");
	}

	/**
	 * Converts loosely typed input: returns an instance of this class as is, sends boxed Integer,
	 * Short, Long and Byte values through valueOf(int), then tries a getEnumValue method on any
	 * other type. Returns null for null input or when no conversion works.
	 */
	public static FOPTELeftLineStyle valueOf(Object value) {
		if (value != null) {
			// Checks the exact runtime class, so only real instances of this class take this path.
			if (value.getClass() == FOPTELeftLineStyle.class)
				return (FOPTELeftLineStyle) value;
			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			// Long values are narrowed with intValue, which keeps only the low 32 bits before the
			// lookup.
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			if (value.getClass() == Byte.class) {
				// Bytes are read as unsigned, so a byte of -1 is looked up as 255; no byte value
				// reaches the 1344 to 1407 range, so each one yields a stand-alone instance.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}
			// Fall back to any other enum-like type exposing getEnumValue()
			try {
				// getDeclaredMethod only finds a no-argument getEnumValue declared directly on the
				// object's own class, not an inherited one. The (int) cast unboxes the returned
				// Integer. A missing method, a non-Integer result or any exception from the call
				// is swallowed, and control falls through to return null.
				return valueOf((int) value.getClass()
						.getDeclaredMethod("getEnumValue", new Class[0])
						.invoke(value, new Object[0]));
			} catch (Exception ex) {
			}
		}

		return null;
	}

	/**
	 * Orders instances by their numeric code, so sorting puts lineLeftColor (1344) first and
	 * leftLineStyleBooleanProperties (1407) last.
	 */
	public int compareTo(Object obj) {
		if (((obj instanceof FOPTELeftLineStyle))) {
			// Equal codes compare as 0 even for distinct objects, for example a constant and an
			// instance returned by valueOf(int) with the same code.
			if (getEnumValue() == ((FOPTELeftLineStyle) obj).getEnumValue())
				return 0;
			// Direct comparison instead of subtraction gives exactly -1, 0 or 1; for example
			// lineLeftColor against lineLeftWidth returns -1 since 1344 is less than 1355.
			if (getEnumValue() < ((FOPTELeftLineStyle) obj).getEnumValue())
				return -1;
			else {
				return 1;
			}
		}
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
