package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Specifies horizontal alignment property in a paragraph.
 */
class HoriAlignment implements Comparable {

	/**
	 *Paragraph is left aligned with ragged edge right.
	 */
	public static final HoriAlignment Left = new HoriAlignment(0);
	/**
	 *Paragraph is centered with ragged edge at each side.
	 */
	public static final HoriAlignment Center = new HoriAlignment(1);
	/**
	 *Paragraph is right aligned with ragged edge left.
	 */
	public static final HoriAlignment Right = new HoriAlignment(2);
	/**
	 *Paragraph is justified (flush right and left) with text stretched out to page width.
	 */
	public static final HoriAlignment Justify = new HoriAlignment(3);
	/**
	 *Paragraph is distributed with all lines justified.
	 */
	public static final HoriAlignment Distribute = new HoriAlignment(4);
	/**
	 *Paragraph is justified (flush right and left) but with condensed spacing between words.
	 */
	public static final HoriAlignment JustifyMedium = new HoriAlignment(5);
	/**
	 *maximum character compression is used to fit whole words on adjacent lines for a ragged right margin.
	 */
	public static final HoriAlignment JustifyHigh = new HoriAlignment(7);
	/**
	 *minimum character compression is used to fit whole words on adjacent lines for a ragged right margin.
	 */
	public static final HoriAlignment JustifyLow = new HoriAlignment(8);
	/**
	 *Paragraph is justified for Thai text.
	 */
	public static final HoriAlignment ThaiJustify = new HoriAlignment(9);

	/**
	 * Enum Value Field
	 */
	int enumValue;

	/**
	 * Private, so the nine constants and instances that valueOf(int) creates for unlisted numbers
	 * are the only objects.
	 */
	private HoriAlignment(int value) {
		enumValue = value;
	}

	private HoriAlignment() {
	}

	/** Get the value.*/
	public int getEnumValue() {
		return enumValue;
	}

	/** Returns Enum values of HoriAlignment type.*/
	public static HoriAlignment[] values() {

		// Value 6 has no constant, so from index 6 on the index is one less than the value:
		// JustifyHigh sits at index 6 with value 7. Do not index this array by value.
		HoriAlignment[] enumValues = new HoriAlignment[9];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		enumValues[3] = Justify;
		enumValues[4] = Distribute;
		enumValues[5] = JustifyMedium;
		enumValues[6] = JustifyHigh;
		enumValues[7] = JustifyLow;
		enumValues[8] = ThaiJustify;

		return enumValues;
	}

	/**
	* Get HoriAlignment instance from integer value.
	*/
	public static HoriAlignment valueOf(int value) {
		// Only the listed numbers return shared constants; the checks skip 6.
		if (value == 0) {
			return Left;
		}
		if (value == 1) {
			return Center;
		}
		if (value == 2) {
			return Right;
		}
		if (value == 3) {
			return Justify;
		}
		if (value == 4) {
			return Distribute;
		}
		if (value == 5) {
			return JustifyMedium;
		}
		if (value == 7) {
			return JustifyHigh;
		}
		if (value == 8) {
			return JustifyLow;
		}
		if (value == 9) {
			return ThaiJustify;
		}

		// Unlisted numbers, 6 included, get a new instance on each call that no constant is == to;
		// toString shows it as "6".
		HoriAlignment invalidType = new HoriAlignment(value);

		return invalidType;

	}

	/**
	 * Print HoriAlignment instance.
	 * @return string value
	 */
	public String toString() {
		if (getEnumValue() == HoriAlignment.Left.getEnumValue()) {
			return "Left";
		} else if (getEnumValue() == HoriAlignment.Center.getEnumValue()) {
			return "Center";
		} else if (getEnumValue() == HoriAlignment.Right.getEnumValue()) {
			return "Right";
		} else if (getEnumValue() == HoriAlignment.Justify.getEnumValue()) {
			return "Justify";
		} else if (getEnumValue() == HoriAlignment.Distribute.getEnumValue()) {
			return "Distribute";
		} else if (getEnumValue() == HoriAlignment.JustifyMedium
				.getEnumValue()) {
			return "JustifyMedium";
		} else if (getEnumValue() == HoriAlignment.JustifyHigh.getEnumValue()) {
			return "JustifyHigh";
		} else if (getEnumValue() == HoriAlignment.JustifyLow.getEnumValue()) {
			return "JustifyLow";
		} else if (getEnumValue() == HoriAlignment.ThaiJustify.getEnumValue()) {
			return "ThaiJustify";
		}

		// Unlisted numbers print as decimal text, which valueOf(String) rejects.
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns the values of the HoriAlignment.
	 */
	public static int[] getValues() {

		// Same order as values(), so entry i here is values()[i].getEnumValue(); index 6 holds 7.
		int[] enumValues = new int[9];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		enumValues[5] = 5;
		enumValues[6] = 7;
		enumValues[7] = 8;
		enumValues[8] = 9;

		return enumValues;
	}

	/**
	 * Get HoriAlignment instance from string.
	 */
	public static HoriAlignment valueOf(String value) {
		// Exact, case-sensitive names; null throws NullPointerException.
		if (value.equals("Left")) {
			return Left;
		}
		if (value.equals("Center")) {
			return Center;
		}
		if (value.equals("Right")) {
			return Right;
		}
		if (value.equals("Justify")) {
			return Justify;
		}
		if (value.equals("Distribute")) {
			return Distribute;
		}
		if (value.equals("JustifyMedium")) {
			return JustifyMedium;
		}
		if (value.equals("JustifyHigh")) {
			return JustifyHigh;
		}
		if (value.equals("JustifyLow")) {
			return JustifyLow;
		}
		if (value.equals("ThaiJustify")) {
			return ThaiJustify;
		}

		throw new IllegalArgumentException("Unknown HoriAlignment name.");
	}

	/**
	 * Get HoriAlignment instance from an object.
	 */
	public static HoriAlignment valueOf(Object value) {
		// Null in gives null out.
		if (value == null) {
			return null;
		} else if (value.getClass() == HoriAlignment.class) {
			return (HoriAlignment) value;
		} else if (value.getClass() == Integer.class) {
			return valueOf(((Integer) value).intValue());
		} else if (value.getClass() == Short.class) {
			return valueOf(((Short) value).intValue());
		} else if (value.getClass() == Long.class) {
			// Long keeps its low 32 bits only: 4294967303L becomes 7, giving JustifyHigh.
			return valueOf(((Long) value).intValue());
		} else if (value.getClass() == Byte.class) {
			// Byte is read unsigned, so (byte)-1 becomes 255, an unlisted instance.
			return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
		}

		// Other types must declare getEnumValue() on their own class. HorizontalAlignment uses the
		// same names and numbers, so its JustifyHigh maps here to JustifyHigh. Any failure,
		// including a non-Integer result, returns null.
		try {
			Class valueClass = value.getClass();
			Method getEnumValue = valueClass.getDeclaredMethod("getEnumValue");
			return HoriAlignment.valueOf(((Integer) getEnumValue
					.invoke(value)).intValue());
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns an integer, whether the current HoriAlignment object is greater, less or equal than specified HoriAlignment object.	 
	 */
	@Override
	public int compareTo(Object obj) {
		// Ordering is by value, so JustifyMedium (5) sorts directly before JustifyHigh (7).
		if (obj instanceof HoriAlignment) {
			if (this.getEnumValue() == ((HoriAlignment) obj).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((HoriAlignment) obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		// A foreign or null argument prints a stack trace and compares as 0.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
