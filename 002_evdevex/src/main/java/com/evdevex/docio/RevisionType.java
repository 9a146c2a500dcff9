/*
 * Emulates an enumeration of revision kinds whose codes are single bits, 1 through 64, so a
 * combined code reads as a set of kinds. valueOf overloads convert an int, a name, or a boxed or
 * enum-like object into a constant, building a fresh instance for unlisted ints. toString returns
 * the name of a single kind and spells out a combined code as its member kinds.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class RevisionType implements Comparable<Object> {

	/**
	 * Each code is a distinct power of two, and its bit position equals the constant's index in
	 * values().
	 */
	public static final RevisionType None = new RevisionType(1);
	public static final RevisionType Insertions = new RevisionType(2);
	public static final RevisionType Deletions = new RevisionType(4);
	public static final RevisionType Formatting = new RevisionType(8);
	public static final RevisionType StyleDefinitionChange = new RevisionType(16);
	public static final RevisionType MoveFrom = new RevisionType(32);
	public static final RevisionType MoveTo = new RevisionType(64);

	/**
	 * Enum value
	 */
	int enumValue;

	/**
	 * Private constructor
	 * @param value int
	 */
	private RevisionType(int value) {
		enumValue = value;
	}

	/**
	 * Private constructor
	 */
	private RevisionType() {
	}

	/**
	  * Returns enum value
	 * @return enums value
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns RevisionType enum values
	 * @return RevisionType enum values
	 */
	public static RevisionType[] values() {
		RevisionType[] enumValues = new RevisionType[7];
		enumValues[0] = None;
		enumValues[1] = Insertions;
		enumValues[2] = Deletions;
		enumValues[3] = Formatting;
		enumValues[4] = StyleDefinitionChange;
		enumValues[5] = MoveFrom;
		enumValues[6] = MoveTo;
		return enumValues;
	}

	/**
	 * Return enum based on value
	 * @param value int
	 * @return RevisionType
	 */
	public static RevisionType valueOf(int value) {
		// Combined codes such as 6 match no branch and become new, uncached instances carrying
		// that code.
		if (value == 1)
			return None;
		if (value == 2)
			return Insertions;
		if (value == 4)
			return Deletions;
		if (value == 8)
			return Formatting;
		if (value == 16)
			return StyleDefinitionChange;
		if (value == 32)
			return MoveFrom;
		if (value == 64)
			return MoveTo;

		RevisionType invalidType = new RevisionType(value);
		return invalidType;
	}

	/**
	 * Convert enum to string
	 * @return enum string
	 */
	@Override
	public String toString() {
		if (getEnumValue() == None.getEnumValue())
			return "None";
		if (getEnumValue() == Insertions.getEnumValue())
			return "Insertions";
		if (getEnumValue() == Deletions.getEnumValue())
			return "Deletions";
		if (getEnumValue() == Formatting.getEnumValue())
			return "Formatting";
		if (getEnumValue() == StyleDefinitionChange.getEnumValue())
			return "StyleDefinitionChange";
		if (getEnumValue() == MoveFrom.getEnumValue())
			return "MoveFrom";
		if (getEnumValue() == MoveTo.getEnumValue())
			return "MoveTo";

		// Reached for combined or unknown codes.
		return findInEnumSet(enumValue);
	}

	private static String findInEnumSet(int value) {
		try {
			int code = value;
			RevisionType[] values = RevisionType.values();
			ListSupport<RevisionType> result = new ListSupport(
					RevisionType.class);
			// For 6 (binary 110), the first pass picks bit 1 (Insertions) and the second picks bit
			// 2 (Deletions), then code reaches 0. A bit at position 7 or higher is past the
			// 7-entry array, and the catch falls back to the plain number.
			while (code != 0) {
				int ordinal = Integer.numberOfTrailingZeros(code);
				code = code ^ Integer.lowestOneBit(code);
				result.add(values[ordinal]);
			}
			// Only a code of 0 gets here with an empty list, and it returns "0".
			if (result.getCount() == 0)
				return String.valueOf(code);
			String finalResult = result.toString();
			return finalResult.substring(1, finalResult.length() - 1);
		} catch (Exception ex) {
			return String.valueOf(value);
		}
	}

	/**
	 * RevisionType enum value with values
	 */
	public static int[] getValues() {
		// Same order as values(), and each entry equals 1 shifted left by its index.
		return new int[] { 1, 2, 4, 8, 16, 32, 64 };
	}

	/**
	 * Return enum type based on string
	 * @param value of string
	 * @return RevisionType
	 */
	public static RevisionType valueOf(String value) {
		if (value.equals("None"))
			return None;
		if (value.equals("Insertions"))
			return Insertions;
		if (value.equals("Deletions"))
			return Deletions;
		if (value.equals("Formatting"))
			return Formatting;
		if (value.equals("StyleDefinitionChange"))
			return StyleDefinitionChange;
		if (value.equals("MoveFrom"))
			return MoveFrom;
		if (value.equals("MoveTo"))
			return MoveTo;

		// Names must match exactly, and unknown names throw rather than create an instance.
		throw new IllegalArgumentException("Unknown RevisionType name.");
	}

	/**
	 * Return enum type based on object
	 * @param value object
	 * @return RevisionType
	 */
	public static RevisionType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == RevisionType.class)
				return (RevisionType) value;

			if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			// The byte is read unsigned before lookup, so a negative byte becomes a code from 128
			// to 255.
			if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			// Falls back to a getEnumValue declared directly on the argument's class, and returns
			// null if it is absent or fails.
			try {
				return valueOf(((Integer) value.getClass()
						.getDeclaredMethod("getEnumValue").invoke(value))
						.intValue());
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj) {
		// Orders by code, which for single kinds follows declaration order.
		if (obj instanceof RevisionType) {
			if (getEnumValue() == ((RevisionType) obj).getEnumValue())
				return 0;
			if (getEnumValue() < ((RevisionType) obj).getEnumValue())
				return -1;
			return 1;
		}

		// A mismatched or null argument is logged via a stack trace and compares as equal.
		try {
			throw new Exception(
					" Object should not be null and it must be the same type as the enum ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
