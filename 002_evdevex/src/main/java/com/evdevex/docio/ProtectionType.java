package com.evdevex.docio;

/**
 * Specifies the protection type of the Word document.
 */
public class ProtectionType implements Comparable<Object> {

	/**
	 * Document can contain only comments. User cannot modify the document but can add comments.
	 */
	public static final ProtectionType AllowOnlyComments;

	/**
	 * Only form fields can be edited.
	 */
	public static final ProtectionType AllowOnlyFormFields;

	/**
	 * User can just read the document.
	 */
	public static final ProtectionType AllowOnlyReading;

	/**
	 * Only tracked changes are allowed to the document.
	 */
	public static final ProtectionType AllowOnlyRevisions;

	/**
	 * Document is not protected.
	 */
	public static final ProtectionType NoProtection;
	int enumValue;

	static {
		// Codes do not follow declaration order: AllowOnlyRevisions is 0 and NoProtection is -1.
		// compareTo orders by these codes, so NoProtection sorts before every other constant.
		AllowOnlyComments = new ProtectionType(1);
		AllowOnlyFormFields = new ProtectionType(2);
		AllowOnlyReading = new ProtectionType(3);
		AllowOnlyRevisions = new ProtectionType(0);
		NoProtection = new ProtectionType(-1);
	}

	/**
	 * Gets the value of enum.
	 * @return Returns the enum value.
	 */
	public int getEnumValue() {

		return enumValue;
	}

	/**
	 * Gets all the ProtectionType values.
	 * @return Returns the array of ProtectionType values.
	 */
	public static ProtectionType[] values() {
		ProtectionType[] enumValues = new ProtectionType[5];
		enumValues[0] = AllowOnlyComments;
		enumValues[1] = AllowOnlyFormFields;
		enumValues[2] = AllowOnlyReading;
		enumValues[3] = AllowOnlyRevisions;
		enumValues[4] = NoProtection;
		return enumValues;
	}

	/**
	 * Gets the ProtectionType for the specified value.
	 * @param value Specifies the enum value.
	 * @return Returns the matching ProtectionType, or a new instance for an unknown value.
	 */
	public static ProtectionType valueOf(int value) {
		if (value == 1) {
			return AllowOnlyComments;
		} else if (value == 2) {
			return AllowOnlyFormFields;
		} else if (value == 3) {
			return AllowOnlyReading;
		} else if (value == 0) {
			return AllowOnlyRevisions;
		} else if (value == -1) {
			return NoProtection;
		}
		// Each unknown code gets its own instance, and toString prints it as the decimal code.
		ProtectionType invalidType = new ProtectionType(value);
		return invalidType;
	}

	/**
	 * Returns a string that represents the enum value of the ProtectionType.
	 * @return Returns the string format of the ProtectionType.
	 */
	public String toString() {
		if (this.enumValue == ProtectionType.AllowOnlyComments.getEnumValue()) {

			return "AllowOnlyComments";
		} else if (this.enumValue == ProtectionType.AllowOnlyFormFields.getEnumValue()) {

			return "AllowOnlyFormFields";
		} else if (this.enumValue == ProtectionType.AllowOnlyReading.getEnumValue()) {

			return "AllowOnlyReading";
		} else if (this.enumValue == ProtectionType.AllowOnlyRevisions.getEnumValue()) {

			return "AllowOnlyRevisions";
		} else if (this.enumValue == ProtectionType.NoProtection.getEnumValue()) {

			return "NoProtection";
		} else {

			return String.valueOf(this.enumValue);
		}
	}

	/**
	 * Get the Protection Type values.
	 * @return Returns the object of Protection Type values.
	 */
	public static int[] getValues() {
		// Same order as values(). Changing a code means updating the constants, valueOf(int),
		// toString and this array together.
		return new int[] { 1, 2, 3, 0, -1 };
	}

	/**
	 * Gets the ProtectionType for the specified name.
	 * @param value Specifies the name.
	 * @return Returns the matching ProtectionType.
	 */
	public static ProtectionType valueOf(String value) {
		// Exact, case-sensitive match; a null name throws NullPointerException.
		if (value.equals("AllowOnlyComments")) {
			return AllowOnlyComments;
		} else if (value.equals("AllowOnlyFormFields")) {
			return AllowOnlyFormFields;
		} else if (value.equals("AllowOnlyReading")) {
			return AllowOnlyReading;
		} else if (value.equals("AllowOnlyRevisions")) {
			return AllowOnlyRevisions;
		} else if (value.equals("NoProtection")) {
			return NoProtection;
		}
		throw new IllegalArgumentException("Unknown ProtectionType name.");
	}

	/**
	 * Gets the ProtectionType for the specified object.
	 * @param value Specifies a ProtectionType, a number or an enum-like object.
	 * @return Returns the matching ProtectionType, or null if it cannot be determined.
	 */
	public static ProtectionType valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == ProtectionType.class) {
				return (ProtectionType) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// Only the low 32 bits survive, so 4294967295L becomes -1 and maps to
				// NoProtection.
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte) -1 becomes 255, an unknown code, not
				// NoProtection.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}
			try {
				// Only a getEnumValue declared directly on the object's class is found. Any
				// failure, including a non-Integer result, returns null.
				return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Compares this protection type with another one by enum value.
	 * @param obj Specify the object to compare.
	 * @return Return the comparison result.
	 */
	public int compareTo(Object obj) {

		if (obj instanceof ProtectionType) {

			if (this.enumValue == ((ProtectionType) obj).enumValue) {
				return 0;
			} else if (this.enumValue < ((ProtectionType) obj).enumValue) {
				return -1;
			} else {
				return 1;
			}
		} else {
			// Null or any other type prints a stack trace and compares as 0.
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;

	}

	/**
	 * Sets any one of the enum values.
	 * @param value Setting enum value.
	 */
	private ProtectionType(int value) {
		enumValue = value;
	}

	/**
	 * Creates an instance without setting the enum value.
	 */
	private ProtectionType() {
	}
}
