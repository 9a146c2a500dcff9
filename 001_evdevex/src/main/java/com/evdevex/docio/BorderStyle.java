/*
 * Enum-style type for border line styles: 29 shared instances identified by fixed codes, with
 * conversions from codes, names and loosely typed objects back to them. The codes are not
 * contiguous: 4 is absent, and after 27 only 214 and 255 are defined. Codes without a constant
 * still produce an instance from valueOf(int), which prints as its number, so compare with
 * getEnumValue or compareTo rather than ==. Five places list the constants (values, valueOf(int),
 * toString, getValues, valueOf(String)) and must be edited together.
 */
package com.evdevex.docio;

public class BorderStyle implements Comparable {

	/**
	 * The numbers are the stored codes; changing one changes which instance valueOf(int) and
	 * valueOf(Object) return for that code, and where compareTo orders it.
	 */
	public static final BorderStyle None = new BorderStyle(0), Single = new BorderStyle(1),
			Thick = new BorderStyle(2), Double = new BorderStyle(3), Hairline = new BorderStyle(5),
			Dot = new BorderStyle(6), DashLargeGap = new BorderStyle(7), DotDash = new BorderStyle(8),
			DotDotDash = new BorderStyle(9), Triple = new BorderStyle(10), ThinThickSmallGap = new BorderStyle(11),
			ThinThinSmallGap = new BorderStyle(12), ThinThickThinSmallGap = new BorderStyle(13),
			ThinThickMediumGap = new BorderStyle(14), ThickThinMediumGap = new BorderStyle(15),
			ThickThickThinMediumGap = new BorderStyle(16), ThinThickLargeGap = new BorderStyle(17),
			ThickThinLargeGap = new BorderStyle(18), ThinThickThinLargeGap = new BorderStyle(19),
			Wave = new BorderStyle(20), DoubleWave = new BorderStyle(21), DashSmallGap = new BorderStyle(22),
			DashDotStroker = new BorderStyle(23), Emboss3D = new BorderStyle(24), Engrave3D = new BorderStyle(25),
			Outset = new BorderStyle(26), Inset = new BorderStyle(27), TwistedLines1 = new BorderStyle(214),
			Cleared = new BorderStyle(255);
	/**
	 * The only state of an instance; every comparison, lookup and name in this class goes through
	 * it.
	 */
	int enumValue;

	private BorderStyle(int enumValue) {
		this.enumValue = enumValue;
	}

	/**
	 * Leaves enumValue at 0, the same code as None.
	 */
	private BorderStyle() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Array index and code differ from Hairline onward: index 4 holds code 5, index 27 holds 214
	 * and index 28 holds 255. The size 29 must equal the number of constants, or an entry is lost
	 * or left null.
	 */
	public static BorderStyle[] values() {
		BorderStyle[] enumValues = new BorderStyle[29];
		enumValues[0] = BorderStyle.None;
		enumValues[1] = BorderStyle.Single;
		enumValues[2] = BorderStyle.Thick;
		enumValues[3] = BorderStyle.Double;
		enumValues[4] = BorderStyle.Hairline;
		enumValues[5] = BorderStyle.Dot;
		enumValues[6] = BorderStyle.DashLargeGap;
		enumValues[7] = BorderStyle.DotDash;
		enumValues[8] = BorderStyle.DotDotDash;
		enumValues[9] = BorderStyle.Triple;
		enumValues[10] = BorderStyle.ThinThickSmallGap;
		enumValues[11] = BorderStyle.ThinThinSmallGap;
		enumValues[12] = BorderStyle.ThinThickThinSmallGap;
		enumValues[13] = BorderStyle.ThinThickMediumGap;
		enumValues[14] = BorderStyle.ThickThinMediumGap;
		enumValues[15] = BorderStyle.ThickThickThinMediumGap;
		enumValues[16] = BorderStyle.ThinThickLargeGap;
		enumValues[17] = BorderStyle.ThickThinLargeGap;
		enumValues[18] = BorderStyle.ThinThickThinLargeGap;
		enumValues[19] = BorderStyle.Wave;
		enumValues[20] = BorderStyle.DoubleWave;
		enumValues[21] = BorderStyle.DashSmallGap;
		enumValues[22] = BorderStyle.DashDotStroker;
		enumValues[23] = BorderStyle.Emboss3D;
		enumValues[24] = BorderStyle.Engrave3D;
		enumValues[25] = BorderStyle.Outset;
		enumValues[26] = BorderStyle.Inset;
		enumValues[27] = BorderStyle.TwistedLines1;
		enumValues[28] = BorderStyle.Cleared;
		return enumValues;
	}

	/**
	 * Linear search over the constants in declaration order; each code matches at most one
	 * constant, so the order of the checks does not change the result.
	 */
	public static BorderStyle valueOf(int nValue) {
		if (nValue == BorderStyle.None.getEnumValue())
			return BorderStyle.None;
		if (nValue == BorderStyle.Single.getEnumValue())
			return BorderStyle.Single;
		if (nValue == BorderStyle.Thick.getEnumValue())
			return BorderStyle.Thick;
		if (nValue == BorderStyle.Double.getEnumValue())
			return BorderStyle.Double;
		if (nValue == BorderStyle.Hairline.getEnumValue())
			return BorderStyle.Hairline;
		if (nValue == BorderStyle.Dot.getEnumValue())
			return BorderStyle.Dot;
		if (nValue == BorderStyle.DashLargeGap.getEnumValue())
			return BorderStyle.DashLargeGap;
		if (nValue == BorderStyle.DotDash.getEnumValue())
			return BorderStyle.DotDash;
		if (nValue == BorderStyle.DotDotDash.getEnumValue())
			return BorderStyle.DotDotDash;
		if (nValue == BorderStyle.Triple.getEnumValue())
			return BorderStyle.Triple;
		if (nValue == BorderStyle.ThinThickSmallGap.getEnumValue())
			return BorderStyle.ThinThickSmallGap;
		if (nValue == BorderStyle.ThinThinSmallGap.getEnumValue())
			return BorderStyle.ThinThinSmallGap;
		if (nValue == BorderStyle.ThinThickThinSmallGap.getEnumValue())
			return BorderStyle.ThinThickThinSmallGap;
		if (nValue == BorderStyle.ThinThickMediumGap.getEnumValue())
			return BorderStyle.ThinThickMediumGap;
		if (nValue == BorderStyle.ThickThinMediumGap.getEnumValue())
			return BorderStyle.ThickThinMediumGap;
		if (nValue == BorderStyle.ThickThickThinMediumGap.getEnumValue())
			return BorderStyle.ThickThickThinMediumGap;
		if (nValue == BorderStyle.ThinThickLargeGap.getEnumValue())
			return BorderStyle.ThinThickLargeGap;
		if (nValue == BorderStyle.ThickThinLargeGap.getEnumValue())
			return BorderStyle.ThickThinLargeGap;
		if (nValue == BorderStyle.ThinThickThinLargeGap.getEnumValue())
			return BorderStyle.ThinThickThinLargeGap;
		if (nValue == BorderStyle.Wave.getEnumValue())
			return BorderStyle.Wave;
		if (nValue == BorderStyle.DoubleWave.getEnumValue())
			return BorderStyle.DoubleWave;
		if (nValue == BorderStyle.DashSmallGap.getEnumValue())
			return BorderStyle.DashSmallGap;
		if (nValue == BorderStyle.DashDotStroker.getEnumValue())
			return BorderStyle.DashDotStroker;
		if (nValue == BorderStyle.Emboss3D.getEnumValue())
			return BorderStyle.Emboss3D;
		if (nValue == BorderStyle.Engrave3D.getEnumValue())
			return BorderStyle.Engrave3D;
		if (nValue == BorderStyle.Outset.getEnumValue())
			return BorderStyle.Outset;
		if (nValue == BorderStyle.Inset.getEnumValue())
			return BorderStyle.Inset;
		if (nValue == BorderStyle.TwistedLines1.getEnumValue())
			return BorderStyle.TwistedLines1;
		if (nValue == BorderStyle.Cleared.getEnumValue())
			return BorderStyle.Cleared;

		// Codes such as 4, 28 or -1 reach here; every call makes a new object, so two calls with 4
		// return distinct instances that still compare as 0.
		BorderStyle undefinedEnumValue = new BorderStyle(nValue);
		return undefinedEnumValue;
	}

	/**
	 * Returns the constant's name for a known code, the same strings valueOf(String) accepts.
	 */
	public String toString() {
		if (this.getEnumValue() == BorderStyle.None.getEnumValue())
			return "None";
		if (this.getEnumValue() == BorderStyle.Single.getEnumValue())
			return "Single";
		if (this.getEnumValue() == BorderStyle.Thick.getEnumValue())
			return "Thick";
		if (this.getEnumValue() == BorderStyle.Double.getEnumValue())
			return "Double";
		if (this.getEnumValue() == BorderStyle.Hairline.getEnumValue())
			return "Hairline";
		if (this.getEnumValue() == BorderStyle.Dot.getEnumValue())
			return "Dot";
		if (this.getEnumValue() == BorderStyle.DashLargeGap.getEnumValue())
			return "DashLargeGap";
		if (this.getEnumValue() == BorderStyle.DotDash.getEnumValue())
			return "DotDash";
		if (this.getEnumValue() == BorderStyle.DotDotDash.getEnumValue())
			return "DotDotDash";
		if (this.getEnumValue() == BorderStyle.Triple.getEnumValue())
			return "Triple";
		if (this.getEnumValue() == BorderStyle.ThinThickSmallGap.getEnumValue())
			return "ThinThickSmallGap";
		if (this.getEnumValue() == BorderStyle.ThinThinSmallGap.getEnumValue())
			return "ThinThinSmallGap";
		if (this.getEnumValue() == BorderStyle.ThinThickThinSmallGap.getEnumValue())
			return "ThinThickThinSmallGap";
		if (this.getEnumValue() == BorderStyle.ThinThickMediumGap.getEnumValue())
			return "ThinThickMediumGap";
		if (this.getEnumValue() == BorderStyle.ThickThinMediumGap.getEnumValue())
			return "ThickThinMediumGap";
		if (this.getEnumValue() == BorderStyle.ThickThickThinMediumGap.getEnumValue())
			return "ThickThickThinMediumGap";
		if (this.getEnumValue() == BorderStyle.ThinThickLargeGap.getEnumValue())
			return "ThinThickLargeGap";
		if (this.getEnumValue() == BorderStyle.ThickThinLargeGap.getEnumValue())
			return "ThickThinLargeGap";
		if (this.getEnumValue() == BorderStyle.ThinThickThinLargeGap.getEnumValue())
			return "ThinThickThinLargeGap";
		if (this.getEnumValue() == BorderStyle.Wave.getEnumValue())
			return "Wave";
		if (this.getEnumValue() == BorderStyle.DoubleWave.getEnumValue())
			return "DoubleWave";
		if (this.getEnumValue() == BorderStyle.DashSmallGap.getEnumValue())
			return "DashSmallGap";
		if (this.getEnumValue() == BorderStyle.DashDotStroker.getEnumValue())
			return "DashDotStroker";
		if (this.getEnumValue() == BorderStyle.Emboss3D.getEnumValue())
			return "Emboss3D";
		if (this.getEnumValue() == BorderStyle.Engrave3D.getEnumValue())
			return "Engrave3D";
		if (this.getEnumValue() == BorderStyle.Outset.getEnumValue())
			return "Outset";
		if (this.getEnumValue() == BorderStyle.Inset.getEnumValue())
			return "Inset";
		if (this.getEnumValue() == BorderStyle.TwistedLines1.getEnumValue())
			return "TwistedLines1";
		if (this.getEnumValue() == BorderStyle.Cleared.getEnumValue())
			return "Cleared";

		// Unknown codes print as digits, e.g. "4"; valueOf(String) does not accept these back and
		// throws for them.
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Same codes in the same order as values(), 29 entries, so index i here equals
	 * values()[i].getEnumValue().
	 */
	public static int[] getValues() {
		return new int[] { 0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
				27, 214, 255 };
	}

	/**
	 * Case-sensitive, whole-string match against the names toString produces; null fails at
	 * value.equals with NullPointerException, and an unknown name such as "single" throws
	 * IllegalArgumentException.
	 */
	public static BorderStyle valueOf(String value) {
		{
			if (value.equals("None"))
				return BorderStyle.None;
		}
		{
			if (value.equals("Single"))
				return BorderStyle.Single;
		}
		{
			if (value.equals("Thick"))
				return BorderStyle.Thick;
		}
		{
			if (value.equals("Double"))
				return BorderStyle.Double;
		}
		{
			if (value.equals("Hairline"))
				return BorderStyle.Hairline;
		}
		{
			if (value.equals("Dot"))
				return BorderStyle.Dot;
		}
		{
			if (value.equals("DashLargeGap"))
				return BorderStyle.DashLargeGap;
		}
		{
			if (value.equals("DotDash"))
				return BorderStyle.DotDash;
		}
		{
			if (value.equals("DotDotDash"))
				return BorderStyle.DotDotDash;
		}
		{
			if (value.equals("Triple"))
				return BorderStyle.Triple;
		}
		{
			if (value.equals("ThinThickSmallGap"))
				return BorderStyle.ThinThickSmallGap;
		}
		{
			if (value.equals("ThinThinSmallGap"))
				return BorderStyle.ThinThinSmallGap;
		}
		{
			if (value.equals("ThinThickThinSmallGap"))
				return BorderStyle.ThinThickThinSmallGap;
		}
		{
			if (value.equals("ThinThickMediumGap"))
				return BorderStyle.ThinThickMediumGap;
		}
		{
			if (value.equals("ThickThinMediumGap"))
				return BorderStyle.ThickThinMediumGap;
		}
		{
			if (value.equals("ThickThickThinMediumGap"))
				return BorderStyle.ThickThickThinMediumGap;
		}
		{
			if (value.equals("ThinThickLargeGap"))
				return BorderStyle.ThinThickLargeGap;
		}
		{
			if (value.equals("ThickThinLargeGap"))
				return BorderStyle.ThickThinLargeGap;
		}
		{
			if (value.equals("ThinThickThinLargeGap"))
				return BorderStyle.ThinThickThinLargeGap;
		}
		{
			if (value.equals("Wave"))
				return BorderStyle.Wave;
		}
		{
			if (value.equals("DoubleWave"))
				return BorderStyle.DoubleWave;
		}
		{
			if (value.equals("DashSmallGap"))
				return BorderStyle.DashSmallGap;
		}
		{
			if (value.equals("DashDotStroker"))
				return BorderStyle.DashDotStroker;
		}
		{
			if (value.equals("Emboss3D"))
				return BorderStyle.Emboss3D;
		}
		{
			if (value.equals("Engrave3D"))
				return BorderStyle.Engrave3D;
		}
		{
			if (value.equals("Outset"))
				return BorderStyle.Outset;
		}
		{
			if (value.equals("Inset"))
				return BorderStyle.Inset;
		}
		{
			if (value.equals("TwistedLines1"))
				return BorderStyle.TwistedLines1;
		}
		{
			if (value.equals("Cleared"))
				return BorderStyle.Cleared;
		}

		throw new IllegalArgumentException("Unknown BorderStyle name.");
	}

	/**
	 * Accepts boxed integers by value. Short and Long go through intValue, so Short -1 gives code
	 * -1 and an unnamed instance, while Long 4294967297L narrows to 1 and gives Single. Byte is
	 * read unsigned, so (byte) -1 gives 255, Cleared. A null argument returns null.
	 */
	public static BorderStyle valueOf(Object value) {
		if (value != null) {
			// Checks the exact runtime class, so a BorderStyle argument comes back unchanged,
			// including an unnamed instance.
			if (value.getClass() == BorderStyle.class) {
				return ((BorderStyle) value);
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Other types are asked, through reflection, for a getEnumValue method declared
			// directly on their own class; an inherited method is not found, and any failure
			// there, including a non-Integer return, yields null.
			try {
				return valueOf(
						((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (final Exception ex) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Orders by code, not by declaration position: Inset (27) sorts before TwistedLines1 (214),
	 * which sorts before Cleared (255).
	 */
	public int compareTo(Object obj) {
		if (obj instanceof BorderStyle) {
			if (this.getEnumValue() == ((BorderStyle) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((BorderStyle) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// A null or non-BorderStyle argument is reported by printing a stack trace and then
			// treated as equal, returning 0.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
}
