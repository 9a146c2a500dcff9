/*
 * Emulates an enumeration of revision colors as a class of shared constants, each holding an int
 * code. The valueOf overloads map an int, a name, or a boxed or enum-like object to a constant,
 * and getEnumValue and toString map back. An int code with no constant still gets a fresh instance
 * rather than an error, so such values compare equal to nothing by ==; getEnumValue and compareTo
 * compare by code. toString names the constants directly and decodes any other code as a set of
 * bits through findInEnumSet.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class RevisionColor implements Comparable<Object> {

	/**
	 * The codes run 0 to 16 and then 18 to 20; no constant uses 17.
	 */
	public static final RevisionColor ByAuthor = new RevisionColor(0);
	public static final RevisionColor Black = new RevisionColor(1);
	public static final RevisionColor Blue = new RevisionColor(2);
	public static final RevisionColor BrightGreen = new RevisionColor(3);
	public static final RevisionColor DarkBlue = new RevisionColor(4);
	public static final RevisionColor DarkRed = new RevisionColor(5);
	public static final RevisionColor DarkYellow = new RevisionColor(6);
	public static final RevisionColor Gray25 = new RevisionColor(7);
	public static final RevisionColor Gray50 = new RevisionColor(8);
	public static final RevisionColor Green = new RevisionColor(9);
	public static final RevisionColor Pink = new RevisionColor(10);
	public static final RevisionColor Red = new RevisionColor(11);
	public static final RevisionColor Teal = new RevisionColor(12);
	public static final RevisionColor Turquoise = new RevisionColor(13);
	public static final RevisionColor Violet = new RevisionColor(14);
	public static final RevisionColor White = new RevisionColor(15);
	public static final RevisionColor Yellow = new RevisionColor(16);
	public static final RevisionColor Auto = new RevisionColor(18);
	public static final RevisionColor ClassicRed = new RevisionColor(19);
	public static final RevisionColor ClassicBlue = new RevisionColor(20);

	/**
	 * Enum value
	 */
	int enumValue;

	/**
	 * Private constructor
	 * @param value int
	 */
	private RevisionColor(int value) {
		enumValue = value;
	}

	/**
	 * Private constructor
	 */
	private RevisionColor() {
	}

	/**
	  * Returns enum value
	 * @return enums value
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns RevisionColor enum values
	 * @return RevisionColor enum values
	 */
	public static RevisionColor[] values() {
		// Array position equals the code only up to Yellow; from Auto on, the position is one less
		// than the code (Auto sits at 17 with code 18). findInEnumSet indexes this array by bit
		// position, not by code.
		RevisionColor[] enumValues = new RevisionColor[20];
		enumValues[0] = ByAuthor;
		enumValues[1] = Black;
		enumValues[2] = Blue;
		enumValues[3] = BrightGreen;
		enumValues[4] = DarkBlue;
		enumValues[5] = DarkRed;
		enumValues[6] = DarkYellow;
		enumValues[7] = Gray25;
		enumValues[8] = Gray50;
		enumValues[9] = Green;
		enumValues[10] = Pink;
		enumValues[11] = Red;
		enumValues[12] = Teal;
		enumValues[13] = Turquoise;
		enumValues[14] = Violet;
		enumValues[15] = White;
		enumValues[16] = Yellow;
		enumValues[17] = Auto;
		enumValues[18] = ClassicRed;
		enumValues[19] = ClassicBlue;
		return enumValues;
	}

	/**
	 * Return enum based on value
	 * @param value int
	 * @return RevisionColor
	 */
	public static RevisionColor valueOf(int value) {
		// Codes outside the constant set, such as 17 or negatives, fall through to build a new
		// instance.
		if (value == 0)
			return ByAuthor;
		if (value == 1)
			return Black;
		if (value == 2)
			return Blue;
		if (value == 3)
			return BrightGreen;
		if (value == 4)
			return DarkBlue;
		if (value == 5)
			return DarkRed;
		if (value == 6)
			return DarkYellow;
		if (value == 7)
			return Gray25;
		if (value == 8)
			return Gray50;
		if (value == 9)
			return Green;
		if (value == 10)
			return Pink;
		if (value == 11)
			return Red;
		if (value == 12)
			return Teal;
		if (value == 13)
			return Turquoise;
		if (value == 14)
			return Violet;
		if (value == 15)
			return White;
		if (value == 16)
			return Yellow;
		if (value == 18)
			return Auto;
		if (value == 19)
			return ClassicRed;
		if (value == 20)
			return ClassicBlue;

		// The new instance is not cached, so two calls with the same unknown code return distinct
		// objects with equal codes.
		RevisionColor invalidType = new RevisionColor(value);
		return invalidType;
	}

	/**
	 * Convert enum to string
	 * @return enum string
	 */
	@Override
	public String toString() {
		// Each branch compares codes rather than references, so an instance built by valueOf for a
		// known code still prints its name.
		if (getEnumValue() == ByAuthor.getEnumValue())
			return "ByAuthor";
		if (getEnumValue() == Black.getEnumValue())
			return "Black";
		if (getEnumValue() == Blue.getEnumValue())
			return "Blue";
		if (getEnumValue() == BrightGreen.getEnumValue())
			return "BrightGreen";
		if (getEnumValue() == DarkBlue.getEnumValue())
			return "DarkBlue";
		if (getEnumValue() == DarkRed.getEnumValue())
			return "DarkRed";
		if (getEnumValue() == DarkYellow.getEnumValue())
			return "DarkYellow";
		if (getEnumValue() == Gray25.getEnumValue())
			return "Gray25";
		if (getEnumValue() == Gray50.getEnumValue())
			return "Gray50";
		if (getEnumValue() == Green.getEnumValue())
			return "Green";
		if (getEnumValue() == Pink.getEnumValue())
			return "Pink";
		if (getEnumValue() == Red.getEnumValue())
			return "Red";
		if (getEnumValue() == Teal.getEnumValue())
			return "Teal";
		if (getEnumValue() == Turquoise.getEnumValue())
			return "Turquoise";
		if (getEnumValue() == Violet.getEnumValue())
			return "Violet";
		if (getEnumValue() == White.getEnumValue())
			return "White";
		if (getEnumValue() == Yellow.getEnumValue())
			return "Yellow";
		if (getEnumValue() == Auto.getEnumValue())
			return "Auto";
		if (getEnumValue() == ClassicRed.getEnumValue())
			return "ClassicRed";
		if (getEnumValue() == ClassicBlue.getEnumValue())
			return "ClassicBlue";

		// Reached only for codes with no constant, such as 17 or 21.
		return findInEnumSet(enumValue);
	}

	/**
	 * Treats the code as a bit set and names the array entry at each set bit position. For 17
	 * (bits 0 and 4), the loop adds values[0] ByAuthor and values[4] DarkBlue. A set bit at
	 * position 20 or above, such as any negative code, indexes past the 20-entry array, and the
	 * catch returns the plain number.
	 */
	private static String findInEnumSet(int value) {
		try {
			int code = value;
			RevisionColor[] values = RevisionColor.values();
			ListSupport<RevisionColor> result = new ListSupport(
					RevisionColor.class);
			// Each pass takes the lowest set bit's position as the index and then clears that bit
			// with XOR, so the loop ends after one pass per set bit.
			while (code != 0) {
				int ordinal = Integer.numberOfTrailingZeros(code);
				code = code ^ Integer.lowestOneBit(code);
				result.add(values[ordinal]);
			}
			// Only a code of 0 leaves the list empty, and then code is still 0, so the result is
			// "0".
			if (result.getCount() == 0)
				return String.valueOf(code);
			String finalResult = result.toString();
			// Drops the first and last character of the list's string form, keeping just the
			// joined entries.
			return finalResult.substring(1, finalResult.length() - 1);
		} catch (Exception ex) {
			return String.valueOf(value);
		}
	}

	/**
	 * RevisionColor enum value with values
	 */
	public static int[] getValues() {
		// Lists the codes in the same order as values(), so an index in one matches an index in
		// the other.
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15, 16, 18, 19, 20 };
	}

	/**
	 * Return enum type based on string
	 * @param value of string
	 * @return RevisionColor
	 */
	public static RevisionColor valueOf(String value) {
		// Matching is exact and case-sensitive, and a null name throws NullPointerException from
		// equals.
		if (value.equals("ByAuthor"))
			return ByAuthor;
		if (value.equals("Black"))
			return Black;
		if (value.equals("Blue"))
			return Blue;
		if (value.equals("BrightGreen"))
			return BrightGreen;
		if (value.equals("DarkBlue"))
			return DarkBlue;
		if (value.equals("DarkRed"))
			return DarkRed;
		if (value.equals("DarkYellow"))
			return DarkYellow;
		if (value.equals("Gray25"))
			return Gray25;
		if (value.equals("Gray50"))
			return Gray50;
		if (value.equals("Green"))
			return Green;
		if (value.equals("Pink"))
			return Pink;
		if (value.equals("Red"))
			return Red;
		if (value.equals("Teal"))
			return Teal;
		if (value.equals("Turquoise"))
			return Turquoise;
		if (value.equals("Violet"))
			return Violet;
		if (value.equals("White"))
			return White;
		if (value.equals("Yellow"))
			return Yellow;
		if (value.equals("Auto"))
			return Auto;
		if (value.equals("ClassicRed"))
			return ClassicRed;
		if (value.equals("ClassicBlue"))
			return ClassicBlue;

		// Unlike valueOf(int), an unknown name is rejected rather than turned into a new instance.
		throw new IllegalArgumentException("Unknown RevisionColor name.");
	}

	/**
	 * Return enum type based on object
	 * @param value object
	 * @return RevisionColor
	 */
	public static RevisionColor valueOf(Object value) {
		// The checks use exact class equality, so subclasses of the boxed types skip to the
		// reflective branch.
		if (value != null) {
			if (value.getClass() == RevisionColor.class)
				return (RevisionColor) value;

			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			// A Long is narrowed with intValue, keeping only its low 32 bits before lookup.
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			// A Byte is read as unsigned, so byte -1 looks up code 255.
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			try {
				// Any other object must declare its own getEnumValue returning an int; inherited
				// methods are not found by getDeclaredMethod.
				return valueOf(((Integer) value.getClass()
						.getDeclaredMethod("getEnumValue").invoke(value))
						.intValue());
			} catch (Exception ex) {
				// A missing method, a failed call or a non-Integer result all give null rather
				// than an exception.
				return null;
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj) {
		// Orders by numeric code, so ClassicBlue (20) sorts after Auto (18).
		if (obj instanceof RevisionColor) {
			if (getEnumValue() == ((RevisionColor) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((RevisionColor) obj).getEnumValue())
				return -1;
			return 1;
		}

		// A null or foreign argument prints a stack trace and is reported as equal (0) instead of
		// throwing.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
