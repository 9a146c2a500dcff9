package com.evdevex.docio;

/**
 * Line Style
 */
@SuppressWarnings("rawtypes")
public class FOPTELineStyle implements Comparable {

	/**
	 * Each constant is one shared instance made at class load. valueOf(int), valueOf(String) and
	 * valueOf(Object) hand back these same objects for known ids, so == holds between them.
	 */
	public static final FOPTELineStyle lineColor = new FOPTELineStyle(448);

	/**
	 * Fixed-point 16.16 value of line draw-ing opacity (typically 0x10000)
	 */
	public static final FOPTELineStyle lineOpacity = new FOPTELineStyle(449);

	/**
	 * MSOCLR for back color of dashes in the pattern
	 */
	public static final FOPTELineStyle lineBackColor = new FOPTELineStyle(450);

	/**
	 * MSOCLR structure specifying the line color modification.
	 */
	public static final FOPTELineStyle lineCrMod = new FOPTELineStyle(451);

	public static final FOPTELineStyle lineType = new FOPTELineStyle(452);

	/**
	 * Pointer to the blip if the line fill type is set to "texture" or "pattern".
	 */
	public static final FOPTELineStyle lineFillBlip = new FOPTELineStyle(453);

	/**
	 * String property specifying the file name portion of a URL-referenced picture for the line fill (blip).
	 */
	public static final FOPTELineStyle lineFillBlipName = new FOPTELineStyle(454);

	public static final FOPTELineStyle lineFillBlipFlags = new FOPTELineStyle(455);

	/**
	 * Fixed point 16.16 integer specifying the amount of the line fill blip to be used when tiling a blip as a fill
	 * pattern that should correspond to a single pattern.
	 */
	public static final FOPTELineStyle lineFillWidth = new FOPTELineStyle(456);

	/**
	 * The amount of the line fill blip to be used when tiling a blip as a fill pattern that should correspond to a
	 * single pattern in a vertical direction.
	 */
	public static final FOPTELineStyle lineFillHeight = new FOPTELineStyle(457);

	public static final FOPTELineStyle lineFillDztype = new FOPTELineStyle(458);

	/**
	 * Line width in EMUs. A fixed-point 16.16 may be sent to a Window client
	 */
	public static final FOPTELineStyle lineWidth = new FOPTELineStyle(459);

	/**
	 * Fixed point 16.16 line miter join limit for mitered joins.
	 */
	public static final FOPTELineStyle lineMiterLimit = new FOPTELineStyle(460);

	/**
	 * LineStyle enumeration indicating the compound line pattern.
	 */
	public static final FOPTELineStyle lineStyle = new FOPTELineStyle(461);

	/**
	 * LineDashing enumeration indicating the dash style for the line
	 */
	public static final FOPTELineStyle lineDashing = new FOPTELineStyle(462);

	/**
	 * Pointer to a DashStyle structure specifying the dash pattern for a custom line.
	 */
	public static final FOPTELineStyle lineDashStyle = new FOPTELineStyle(463);

	/**
	 * LineEndArrowhead enumeration for arrowhead at the start of the line.
	 */
	public static final FOPTELineStyle lineStartArrowhead = new FOPTELineStyle(464);

	/**
	 * LineEndArrowhead enumeration for arrowhead at the end of the line.
	 */
	public static final FOPTELineStyle lineEndArrowhead = new FOPTELineStyle(465);

	/**
	 * LineEndArrowWidth enumeration indicating the width of the arrowhead at the start of the line
	 */
	public static final FOPTELineStyle lineStartArrowWidth = new FOPTELineStyle(466);

	/**
	 * LineEndArrowLength enumeration indicating the length of the arrowhead at the start of the line.
	 */
	public static final FOPTELineStyle lineStartArrowLength = new FOPTELineStyle(467);

	/**
	 * LineEndArrowWidth enumeration indicating the width of the arrowhead at the end of the line.
	 */
	public static final FOPTELineStyle lineEndArrowWidth = new FOPTELineStyle(468);

	/**
	 * LineEndArrowLength enumeration indicating the length of the arrowhead at the end of the line.
	 */
	public static final FOPTELineStyle lineEndArrowLength = new FOPTELineStyle(469);

	/**
	 * LineJoinStyle enumeration indicating the join style for the line.
	 */
	public static final FOPTELineStyle lineJoinStyle = new FOPTELineStyle(470);

	/**
	 * LineEndCapStyle enumeration indicating the cap style for the line.
	 */
	public static final FOPTELineStyle lineEndCapStyle = new FOPTELineStyle(471);

	/**
	 * Unfilled Color value in automatically scaled RGB (BGR) extended system color format (same as FillColorExt).
	 */
	public static final FOPTELineStyle lineColorExt = new FOPTELineStyle(473);

	/**
	 * Reserved ids keep constants of their own, so they map to a name and back like the others.
	 */
	public static final FOPTELineStyle reserved474 = new FOPTELineStyle(474);

	/**
	 * Modified record for a color that is filled in use a brush that varies shade.
	 */
	public static final FOPTELineStyle lineColorExtMod = new FOPTELineStyle(475);

	public static final FOPTELineStyle reserved476 = new FOPTELineStyle(476);

	/**
	 * Unfilled BackColor value in automatically scaled RGB (BGR) extended system color format (same as FillBackColorExt).
	 */
	public static final FOPTELineStyle lineBackColorExt = new FOPTELineStyle(477);

	public static final FOPTELineStyle reserved478 = new FOPTELineStyle(478);

	/**
	 * Modified record for a BackColor that is filled in use a brush that varies shade.
	 */
	public static final FOPTELineStyle lineBackColorExtMod = new FOPTELineStyle(479);

	public static final FOPTELineStyle reserved480 = new FOPTELineStyle(480);

	public static final FOPTELineStyle reserved481 = new FOPTELineStyle(481);

	public static final FOPTELineStyle reserved482 = new FOPTELineStyle(482);

	/**
	 * 511 stands apart from the 448 to 482 run, and 472 has no constant at all.
	 */
	public static final FOPTELineStyle lineStyleBooleanProperties = new FOPTELineStyle(511);

	/**
	 * This is the numeric id that lookup, toString and compareTo all go by.
	 */
	int enumValue;

	private FOPTELineStyle(final int value) {

		this.enumValue = value;
	}

	private FOPTELineStyle() {
	}

	public int getEnumValue() {

		return this.enumValue;
	}

	/**
	 * Returns a new array on each call. Order and length must match getValues index for index, so
	 * adding a constant means growing the size of 35 and both lists together.
	 */
	public static FOPTELineStyle[] values() {
		final FOPTELineStyle[] enumValues = new FOPTELineStyle[35];
		enumValues[0] = lineColor;
		enumValues[1] = lineOpacity;
		enumValues[2] = lineBackColor;
		enumValues[3] = lineCrMod;
		enumValues[4] = lineType;
		enumValues[5] = lineFillBlip;
		enumValues[6] = lineFillBlipName;
		enumValues[7] = lineFillBlipFlags;
		enumValues[8] = lineFillWidth;
		enumValues[9] = lineFillHeight;
		enumValues[10] = lineFillDztype;
		enumValues[11] = lineWidth;
		enumValues[12] = lineMiterLimit;
		enumValues[13] = lineStyle;
		enumValues[14] = lineDashing;
		enumValues[15] = lineDashStyle;
		enumValues[16] = lineStartArrowhead;
		enumValues[17] = lineEndArrowhead;
		enumValues[18] = lineStartArrowWidth;
		enumValues[19] = lineStartArrowLength;
		enumValues[20] = lineEndArrowWidth;
		enumValues[21] = lineEndArrowLength;
		enumValues[22] = lineJoinStyle;
		enumValues[23] = lineEndCapStyle;
		enumValues[24] = lineColorExt;
		enumValues[25] = reserved474;
		enumValues[26] = lineColorExtMod;
		enumValues[27] = reserved476;
		enumValues[28] = lineBackColorExt;
		enumValues[29] = reserved478;
		enumValues[30] = lineBackColorExtMod;
		enumValues[31] = reserved480;
		enumValues[32] = reserved481;
		enumValues[33] = reserved482;
		enumValues[34] = lineStyleBooleanProperties;
		return enumValues;
	}

	/**
	 * Unknown ids such as 472 or 0 do not fail. A fresh instance holding that id is returned, so
	 * == against every constant is false, while getEnumValue still carries the number through.
	 */
	public static FOPTELineStyle valueOf(final int value) {

		if (value == 448)
			return lineColor;

		if (value == 449)
			return lineOpacity;

		if (value == 450)
			return lineBackColor;

		if (value == 451)
			return lineCrMod;

		if (value == 452)
			return lineType;

		if (value == 453)
			return lineFillBlip;

		if (value == 454)
			return lineFillBlipName;

		if (value == 455)
			return lineFillBlipFlags;

		if (value == 456)
			return lineFillWidth;

		if (value == 457)
			return lineFillHeight;

		if (value == 458)
			return lineFillDztype;

		if (value == 459)
			return lineWidth;

		if (value == 460)
			return lineMiterLimit;

		if (value == 461)
			return lineStyle;

		if (value == 462)
			return lineDashing;

		if (value == 463)
			return lineDashStyle;

		if (value == 464)
			return lineStartArrowhead;

		if (value == 465)
			return lineEndArrowhead;

		if (value == 466)
			return lineStartArrowWidth;

		if (value == 467)
			return lineStartArrowLength;

		if (value == 468)
			return lineEndArrowWidth;

		if (value == 469)
			return lineEndArrowLength;

		if (value == 470)
			return lineJoinStyle;

		if (value == 471)
			return lineEndCapStyle;

		if (value == 473)
			return lineColorExt;

		if (value == 474)
			return reserved474;

		if (value == 475)
			return lineColorExtMod;

		if (value == 476)
			return reserved476;

		if (value == 477)
			return lineBackColorExt;

		if (value == 478)
			return reserved478;

		if (value == 479)
			return lineBackColorExtMod;

		if (value == 480)
			return reserved480;

		if (value == 481)
			return reserved481;

		if (value == 482)
			return reserved482;

		if (value == 511)
			return lineStyleBooleanProperties;

		// This is built anew on every call, so two lookups of the same unknown id give two
		// distinct objects.
		final FOPTELineStyle invalidType = new FOPTELineStyle(value);
		return invalidType;
	}

	@Override
	public String toString() {

		// Matching goes by id, not identity, so any instance carrying a known id prints that
		// constant's name.
		if (getEnumValue() == lineColor.getEnumValue())
			return "lineColor";

		if (getEnumValue() == lineOpacity.getEnumValue())
			return "lineOpacity";

		if (getEnumValue() == lineBackColor.getEnumValue())
			return "lineBackColor";

		if (getEnumValue() == lineCrMod.getEnumValue())
			return "lineCrMod";

		if (getEnumValue() == lineType.getEnumValue())
			return "lineType";

		if (getEnumValue() == lineFillBlip.getEnumValue())
			return "lineFillBlip";

		if (getEnumValue() == lineFillBlipName.getEnumValue())
			return "lineFillBlipName";

		if (getEnumValue() == lineFillBlipFlags.getEnumValue())
			return "lineFillBlipFlags";

		if (getEnumValue() == lineFillWidth.getEnumValue())
			return "lineFillWidth";

		if (getEnumValue() == lineFillHeight.getEnumValue())
			return "lineFillHeight";

		if (getEnumValue() == lineFillDztype.getEnumValue())
			return "lineFillDztype";

		if (getEnumValue() == lineWidth.getEnumValue())
			return "lineWidth";

		if (getEnumValue() == lineMiterLimit.getEnumValue())
			return "lineMiterLimit";

		if (getEnumValue() == lineStyle.getEnumValue())
			return "lineStyle";

		if (getEnumValue() == lineDashing.getEnumValue())
			return "lineDashing";

		if (getEnumValue() == lineDashStyle.getEnumValue())
			return "lineDashStyle";

		if (getEnumValue() == lineStartArrowhead.getEnumValue())
			return "lineStartArrowhead";

		if (getEnumValue() == lineEndArrowhead.getEnumValue())
			return "lineEndArrowhead";

		if (getEnumValue() == lineStartArrowWidth.getEnumValue())
			return "lineStartArrowWidth";

		if (getEnumValue() == lineStartArrowLength.getEnumValue())
			return "lineStartArrowLength";

		if (getEnumValue() == lineEndArrowWidth.getEnumValue())
			return "lineEndArrowWidth";

		if (getEnumValue() == lineEndArrowLength.getEnumValue())
			return "lineEndArrowLength";

		if (getEnumValue() == lineJoinStyle.getEnumValue())
			return "lineJoinStyle";

		if (getEnumValue() == lineEndCapStyle.getEnumValue())
			return "lineEndCapStyle";

		if (getEnumValue() == lineColorExt.getEnumValue())
			return "lineColorExt";

		if (getEnumValue() == reserved474.getEnumValue())
			return "reserved474";

		if (getEnumValue() == lineColorExtMod.getEnumValue())
			return "lineColorExtMod";

		if (getEnumValue() == reserved476.getEnumValue())
			return "reserved476";

		if (getEnumValue() == lineBackColorExt.getEnumValue())
			return "lineBackColorExt";

		if (getEnumValue() == reserved478.getEnumValue())
			return "reserved478";

		if (getEnumValue() == lineBackColorExtMod.getEnumValue())
			return "lineBackColorExtMod";

		if (getEnumValue() == reserved480.getEnumValue())
			return "reserved480";

		if (getEnumValue() == reserved481.getEnumValue())
			return "reserved481";

		if (getEnumValue() == reserved482.getEnumValue())
			return "reserved482";

		if (getEnumValue() == lineStyleBooleanProperties.getEnumValue())
			return "lineStyleBooleanProperties";

		// An id with no constant falls through to its decimal digits, so 472 gives "472".
		return String.valueOf(getEnumValue());
	}

	/**
	 * Ascending ids run from 448 to 482 with 472 skipped, then 511. This list is kept in step with
	 * values().
	 */
	public static int[] getValues() {

		final int[] values = {448, 449, 450, 451, 452, 453, 454, 455, 456, 457, 458, 459, 460, 461, 462, 463, 464, 465,
				466, 467, 468, 469, 470, 471, 473, 474, 475, 476, 477, 478, 479, 480, 481, 482, 511};
		return values;
	}

	/**
	 * This is the exact, case-sensitive inverse of toString for named constants. A null name
	 * throws NullPointerException from equals. The decimal text that toString gives unknown ids,
	 * such as "472", is not accepted and throws IllegalArgumentException.
	 */
	public static FOPTELineStyle valueOf(final String value) {

		if (value.equals("lineColor"))
			return lineColor;

		if (value.equals("lineOpacity"))
			return lineOpacity;

		if (value.equals("lineBackColor"))
			return lineBackColor;

		if (value.equals("lineCrMod"))
			return lineCrMod;

		if (value.equals("lineType"))
			return lineType;

		if (value.equals("lineFillBlip"))
			return lineFillBlip;

		if (value.equals("lineFillBlipName"))
			return lineFillBlipName;

		if (value.equals("lineFillBlipFlags"))
			return lineFillBlipFlags;

		if (value.equals("lineFillWidth"))
			return lineFillWidth;

		if (value.equals("lineFillHeight"))
			return lineFillHeight;

		if (value.equals("lineFillDztype"))
			return lineFillDztype;

		if (value.equals("lineWidth"))
			return lineWidth;

		if (value.equals("lineMiterLimit"))
			return lineMiterLimit;

		if (value.equals("lineStyle"))
			return lineStyle;

		if (value.equals("lineDashing"))
			return lineDashing;

		if (value.equals("lineDashStyle"))
			return lineDashStyle;

		if (value.equals("lineStartArrowhead"))
			return lineStartArrowhead;

		if (value.equals("lineEndArrowhead"))
			return lineEndArrowhead;

		if (value.equals("lineStartArrowWidth"))
			return lineStartArrowWidth;

		if (value.equals("lineStartArrowLength"))
			return lineStartArrowLength;

		if (value.equals("lineEndArrowWidth"))
			return lineEndArrowWidth;

		if (value.equals("lineEndArrowLength"))
			return lineEndArrowLength;

		if (value.equals("lineJoinStyle"))
			return lineJoinStyle;

		if (value.equals("lineEndCapStyle"))
			return lineEndCapStyle;

		if (value.equals("lineColorExt"))
			return lineColorExt;

		if (value.equals("reserved474"))
			return reserved474;

		if (value.equals("lineColorExtMod"))
			return lineColorExtMod;

		if (value.equals("reserved476"))
			return reserved476;

		if (value.equals("lineBackColorExt"))
			return lineBackColorExt;

		if (value.equals("reserved478"))
			return reserved478;

		if (value.equals("lineBackColorExtMod"))
			return lineBackColorExtMod;

		if (value.equals("reserved480"))
			return reserved480;

		if (value.equals("reserved481"))
			return reserved481;

		if (value.equals("reserved482"))
			return reserved482;

		if (value.equals("lineStyleBooleanProperties"))
			return lineStyleBooleanProperties;

		throw new IllegalArgumentException("Unknown FOPTELineStyle name.");
	}

	/**
	 * Accepts the type itself, boxed Integer, Short, Long or Byte, or any object declaring
	 * getEnumValue. A null argument gives null.
	 */
	public static FOPTELineStyle valueOf(final Object value) {

		if (value != null) {
			// The class must match exactly, since the check uses getClass rather than instanceof.
			if (value.getClass() == FOPTELineStyle.class)
				return (FOPTELineStyle) value;

			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());

			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());

			// A Long is narrowed with intValue, which keeps only its low 32 bits.
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());

			// Bytes are read unsigned, so (byte) -64 becomes 192, not -64. Every id here is 448 or
			// more, so a Byte never lands on a named constant.
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value)));

			// Reflective fallback. getDeclaredMethod sees only methods declared on the value's own
			// class, not inherited ones. Any failure, including a missing, inaccessible or non-int
			// getEnumValue, returns null instead of throwing.
			try {
				return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
			} catch (final Exception ex) {
				return null;
			}
		}

		return null;
	}

	@Override
	public int compareTo(final Object obj) {

		// Orders by numeric id. lineColor (448) sorts before lineWidth (459), and
		// lineStyleBooleanProperties (511) sorts last.
		if (obj instanceof FOPTELineStyle) {
			if (this.getEnumValue() == ((FOPTELineStyle) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((FOPTELineStyle) obj).getEnumValue())
				return -1;
			else
				return 1;
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (final Exception e) {

				e.printStackTrace();
			}
			return 0;
		}
	}

}
