/*
 * Enum-like class over long codes, with three shared constants. It looks codes up from a long, a
 * name or any boxed object, renders names and orders instances by code. An unknown code produces a
 * new unnamed instance instead of failing, while an unknown name throws IllegalArgumentException.
 */
package com.evdevex.docio;

/**
 * Implementation of PRSPEC enum class.
 */
class PRSPEC implements Comparable {
	/**
	 * This code is outside the int range, which is why the value field, valueOf and getValues all
	 * use long.
	 */
	public static final PRSPEC PRSPEC_INVALID = new PRSPEC(4294967295L);

	public static final PRSPEC PRSPEC_LPWSTR = new PRSPEC(0);

	public static final PRSPEC PRSPEC_PROPID = new PRSPEC(1);

	/**
	 * toString and compareTo match on this number, not on identity; instances built for unknown
	 * codes are new objects, so == against a constant holds only for the three known codes.
	 */
	long enumValue;

	private PRSPEC(long enumValue)
	{
		this.enumValue = enumValue;
	}
	
	private PRSPEC()
	{
	
	}

	public long getEnumValue() {
		return enumValue;
	}

	/**
	 * Get all declared values of the enum
	 */
	public static PRSPEC[] values() {
		PRSPEC[] enumValues = new PRSPEC[3];

		enumValues[0] = PRSPEC_INVALID;
		enumValues[1] = PRSPEC_LPWSTR;
		enumValues[2] = PRSPEC_PROPID;

		return enumValues;
	}

	/**
	 * Get enum based on specified long value
	 */
	public static PRSPEC valueOf(long enumValue) {
		if (enumValue == 4294967295L) {
			return PRSPEC_INVALID;
		}
		if (enumValue == 0) {
			return PRSPEC_LPWSTR;
		}
		if (enumValue == 1) {
			return PRSPEC_PROPID;
		}

		// An unmatched code such as 7 gets a new object on each call, and its toString prints "7".
		PRSPEC invalidType = new PRSPEC(enumValue);
		return invalidType;
	}

	public String toString() {
		if (this.getEnumValue() == PRSPEC.PRSPEC_INVALID.getEnumValue()) {
			return "PRSPEC_INVALID";
		}
		if (this.getEnumValue() == PRSPEC.PRSPEC_LPWSTR.getEnumValue()) {
			return "PRSPEC_LPWSTR";
		}
		if (this.getEnumValue() == PRSPEC.PRSPEC_PROPID.getEnumValue()) {
			return "PRSPEC_PROPID";
		}

		return String.valueOf(this.getEnumValue());
	}

	public static long[] getValues() {
		return new long[] { 4294967295L, 0, 1 };
	}

	public static PRSPEC valueOf(String enumName) {
		if (enumName.equals("PRSPEC_INVALID")) {
			return PRSPEC.PRSPEC_INVALID;
		}
		if (enumName.equals("PRSPEC_LPWSTR")) {
			return PRSPEC.PRSPEC_LPWSTR;
		}
		if (enumName.equals("PRSPEC_PROPID")) {
			return PRSPEC.PRSPEC_PROPID;
		}

		throw new IllegalArgumentException("Unknown PRSPEC name.");
	}

	public static PRSPEC valueOf(Object obj) {
		if (obj == null)
			return null;

		if (obj.getClass() == PRSPEC.class)
			return (PRSPEC) obj;
		if (obj.getClass() == Integer.class)
			return valueOf(((Integer) obj).longValue());
		if (obj.getClass() == Short.class)
			return valueOf(((Short) obj).longValue());
		if (obj.getClass() == Long.class)
			return valueOf(((Long) obj).longValue());
		// Bytes are widened as unsigned, so (byte)-1 looks up 255 and not -1.
		if (obj.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt((Byte) obj));

		// Any other type is read through a getEnumValue method declared on its own class whose
		// result must be a Long; a missing method, a different return type or a failed call gives
		// null.
		try {
			long value = (Long) obj.getClass().getDeclaredMethod(
					"getEnumValue").invoke(obj);
			return valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Orders by numeric code, so PRSPEC_LPWSTR (0) < PRSPEC_PROPID (1) < PRSPEC_INVALID; an
	 * argument that is not a PRSPEC prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof PRSPEC) {
			if (this.getEnumValue() == ((PRSPEC) obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue() < ((PRSPEC) obj).getEnumValue()) ? -1
						: 1;
		} else
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
