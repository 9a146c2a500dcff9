package com.evdevex.docio;

/**
 * List type.
 */
public class ListType implements Comparable {

	/**
	 * The Numbered
	 */
	public static final ListType Numbered = new ListType(0);

	/**
	 * The Bulleted
	 */
	public static final ListType Bulleted = new ListType(1);

	/**
	 * The NoList
	 */
	public static final ListType NoList = new ListType(2);

	/**
	 * Members must be compared by this value rather than by identity, because valueOf(int) returns
	 * a new instance for an unknown value.
	 */
	int enumValue;

	/**
	 * The constructor to Create the Enum with int value
	 * 
	 * @param value
	 */
	private ListType(int value) {
		this.enumValue = value;
	}

	/**
	 * Empty constructor.
	 */
	private ListType() {
	}

	/**
	 * Gets the int value of the enumeration member.
	 * 
	 * @return The int value.
	 */
	public int getEnumValue() {
		return this.enumValue;
	}

	/**
	 * Returns all members of the enum.
	 * 
	 * @return Returns the members in declaration order.
	 */
	public static ListType[] values() {
		ListType[] enumValues = new ListType[3];
		enumValues[0] = Numbered;
		enumValues[1] = Bulleted;
		enumValues[2] = NoList;
		return enumValues;
	}

	/**
	 * Matches the input value to members of Enum
	 * 
	 * @param value int value to match with the members
	 * @return Matched member, or a new instance for an unknown value
	 */
	public static ListType valueOf(int value) {
		if ((value == Numbered.getEnumValue())) {
			return Numbered;
		}

		else if ((value == Bulleted.getEnumValue())) {
			return Bulleted;
		}

		else if ((value == NoList.getEnumValue())) {
			return NoList;
		}

		else {
			// An unknown value still yields an object, and its toString prints the number, so 7
			// gives "7".
			ListType invalidType = new ListType(value);
			// Returns the int value object.
			return invalidType;
		}

	}

	/**
	 * Returns the String equivalent of the enum member
	 * 
	 * @return Returns the String value
	 */
	public String toString() {
		if ((getEnumValue() == Numbered.getEnumValue())) {
			return "Numbered";
		}

		else if ((getEnumValue() == Bulleted.getEnumValue())) {
			return "Bulleted";
		}

		else if ((getEnumValue() == NoList.getEnumValue())) {
			return "NoList";
		} else {
			return String.valueOf(getEnumValue());
		}

	}

	/**
	 * Returns an array of values of members of enum.
	 * 
	 * @return Returns the values of members.
	 */
	public static int[] getValues() {
		int[] iArray = {0, 1, 2};
		return iArray;
	}

	/**
	 * Matches the input name to members of Enum
	 * 
	 * @param value Name of the member
	 * @return Matched member
	 */
	public static ListType valueOf(String value) {
		// The match is case-sensitive, and a null argument throws NullPointerException here.
		if (value.equals("Numbered")) {
			return Numbered;
		}

		else if (value.equals("Bulleted")) {
			return Bulleted;
		}

		else if (value.equals("NoList")) {
			return NoList;
		}

		throw new IllegalArgumentException("Unknown ListType name.");
	}

	/**
	 * Returns the member value of input type
	 * 
	 * @param value Argument of generic type
	 * @return Returns the enum member value
	 */
	public static ListType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == ListType.class) {
				return (ListType) value;
			}

			else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {

				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// A Long is narrowed by intValue, keeping only its low 32 bits.
				return valueOf(((Long) value).intValue());
			}

			else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte) -1 maps to 255, which is an unknown value.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			else {

				try {
					// Any other type must declare getEnumValue returning an Integer; otherwise
					// null is returned.
					return valueOf((Integer) value.getClass()
							.getDeclaredMethod("getEnumValue").invoke(value));
				} catch (Exception ex) {
					return null;
				}
			}

		}

		return null;
	}

	/**
	 * Compares the input value to Enum member value
	 * 
	 * @param obj Object input for Value
	 * @return Return int value
	 */
	public int compareTo(Object obj) {
		// Orders by numeric value. Any other argument, including null, prints a stack trace and
		// compares as equal.
		if (obj instanceof ListType) {
			if (getEnumValue() == ((ListType) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((ListType) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

		}
	}
}
