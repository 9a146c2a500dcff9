package com.evdevex.docio;

class MSOBI implements Comparable {

	public static final MSOBI msobiUNKNOWN = new MSOBI(0);

	public static final MSOBI msobiWMF = new MSOBI(534);

	public static final MSOBI msobiEMF = new MSOBI(980);

	public static final MSOBI msobiPICT = new MSOBI(1346);

	public static final MSOBI msobiPNG = new MSOBI(1760);

	public static final MSOBI msobiJFIF = new MSOBI(1130);

	/**
	 * This shares the JFIF value, so the two cannot be told apart by value. valueOf(1130) and
	 * msobiJPEG.toString() both resolve to JFIF, and compareTo between them returns 0.
	 */
	public static final MSOBI msobiJPEG = new MSOBI(msobiJFIF.getEnumValue());

	public static final MSOBI msobiDIB = new MSOBI(1960);

	public static final MSOBI msobiClient = new MSOBI(2048);

	int enumValue;

	/**
	 * The constructor to Create the Enum with int value
	 * 
	 * @param value
	 */
	private MSOBI(int value) {
		this.enumValue = value;
	}

	/**
	 * Empty constructor.
	 */
	private MSOBI() {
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
	public static MSOBI[] values() {
		// Nine entries, but msobiJPEG and msobiJFIF carry the same value.
		MSOBI[] enumValues = new MSOBI[9];
		enumValues[0] = msobiUNKNOWN;
		enumValues[1] = msobiWMF;
		enumValues[2] = msobiEMF;
		enumValues[3] = msobiPICT;
		enumValues[4] = msobiPNG;
		enumValues[5] = msobiJFIF;
		enumValues[6] = msobiJPEG;
		enumValues[7] = msobiDIB;
		enumValues[8] = msobiClient;
		return enumValues;
	}

	/**
	 * Matches the input value to members of Enum
	 * 
	 * @param value int value to match with the members
	 * @return Matched member, or a new instance for an unknown value
	 */
	public static MSOBI valueOf(int value) {
		if ((value == msobiUNKNOWN.getEnumValue())) {
			return msobiUNKNOWN;
		}

		else if ((value == msobiWMF.getEnumValue())) {
			return msobiWMF;
		}

		else if ((value == msobiEMF.getEnumValue())) {
			return msobiEMF;
		}

		else if ((value == msobiPICT.getEnumValue())) {
			return msobiPICT;
		}

		else if ((value == msobiPNG.getEnumValue())) {
			return msobiPNG;
		}

		else if ((value == msobiJFIF.getEnumValue())) {
			return msobiJFIF;
		}

		else if ((value == msobiJPEG.getEnumValue())) {
			return msobiJPEG;
		}

		else if ((value == msobiDIB.getEnumValue())) {
			return msobiDIB;
		}

		else if ((value == msobiClient.getEnumValue())) {
			return msobiClient;
		} else {
			// Unknown values produce a new instance, so members must be compared with
			// getEnumValue, not by identity.
			MSOBI invalidType = new MSOBI(value);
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
		if ((getEnumValue() == msobiUNKNOWN.getEnumValue())) {
			return "msobiUNKNOWN";
		}

		else if ((getEnumValue() == msobiWMF.getEnumValue())) {
			return "msobiWMF";
		}

		else if ((getEnumValue() == msobiEMF.getEnumValue())) {
			return "msobiEMF";
		}

		else if ((getEnumValue() == msobiPICT.getEnumValue())) {
			return "msobiPICT";
		}

		else if ((getEnumValue() == msobiPNG.getEnumValue())) {
			return "msobiPNG";
		}

		else if ((getEnumValue() == msobiJFIF.getEnumValue())) {
			return "msobiJFIF";
		}

		else if ((getEnumValue() == msobiJPEG.getEnumValue())) {
			// Never reached, because the JFIF branch above already matches this value.
			return "msobiJPEG";
		}

		else if ((getEnumValue() == msobiDIB.getEnumValue())) {
			return "msobiDIB";
		}

		else if ((getEnumValue() == msobiClient.getEnumValue())) {
			return "msobiClient";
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
		// Same order as values(), so the seventh entry repeats 1130.
		int[] iArray = {0, 534, 980, 1346, 1760, 1130, msobiJFIF.getEnumValue(), 1960, 2048};
		return iArray;
	}

	/**
	 * Matches the input name to members of Enum
	 * 
	 * @param value Name of the member
	 * @return Matched member
	 */
	public static MSOBI valueOf(String value) {
		if (value.equals("msobiUNKNOWN")) {
			return msobiUNKNOWN;
		}

		else if (value.equals("msobiWMF")) {
			return msobiWMF;
		}

		else if (value.equals("msobiEMF")) {
			return msobiEMF;
		}

		else if (value.equals("msobiPICT")) {
			return msobiPICT;
		}

		else if (value.equals("msobiPNG")) {
			return msobiPNG;
		}

		else if (value.equals("msobiJFIF")) {
			return msobiJFIF;
		}

		else if (value.equals("msobiJPEG")) {
			// Name lookup still tells the two apart, returning the msobiJPEG instance, which is a
			// different object from msobiJFIF.
			return msobiJPEG;
		}

		else if (value.equals("msobiDIB")) {
			return msobiDIB;
		}

		else if (value.equals("msobiClient")) {
			return msobiClient;
		}

		throw new IllegalArgumentException("Unknown MSOBI name.");
	}

	/**
	 * Returns the member value of input type
	 * 
	 * @param value Argument of generic type
	 * @return Returns the enum member value
	 */
	public static MSOBI valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == MSOBI.class) {
				return (MSOBI) value;
			}

			else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {

				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				// A Long is narrowed to its low 32 bits.
				return valueOf(((Long) value).intValue());
			}

			else if (value.getClass() == Byte.class) {
				// Bytes are read unsigned, so only 0 (msobiUNKNOWN) can match a member; every
				// other member's value exceeds 255.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			else {

				try {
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
		// Any other argument, including null, prints a stack trace and compares as equal.
		if (obj instanceof MSOBI) {
			if (getEnumValue() == ((MSOBI) obj).getEnumValue()) {
				return 0;
			} else if (getEnumValue() < ((MSOBI) obj).getEnumValue()) {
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
