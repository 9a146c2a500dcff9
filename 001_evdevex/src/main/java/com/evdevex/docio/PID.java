package com.evdevex.docio;

class PID implements Comparable {

	public static final PID PID_DICTIONARY = new PID(0x00000000L);

	/**
	 * The code page of the property names and string values in the dictionary
	 * section. When converting Unicode strings to byte strings, this code page MUST
	 * be used.
	 */
	public static final PID PID_CODEPAGE = new PID(0x00000001L);

	/**
	 * This is the beginning of the range of non-reserved property identifier values
	 * that can be freely assigned by a property set implementation.
	 */
	public static final PID PID_FIRST_USABLE = new PID(0x00000002L);

	/**
	 * This is the end of the range of non-reserved property identifier values that
	 * can be freely assigned by a property set implementation.
	 */
	public static final PID PID_FIRST_NAME_DEFAULT = new PID(0x00000FFFL);

	/**
	 * Default locale identifier. When a property set has no specific locale
	 * identifier, it uses this default locale identifier.
	 */
	public static final PID PID_LOCALE = new PID(0x80000000L);

	/**
	 * A possible value of this property is VT_FILETIME; however, the way this value
	 * is used is implementation-specific. The file time is a 64-bit
	 * value that represents the number of 100-nanosecond units since January 1,
	 * 1601 (UTC).
	 */
	public static final PID PID_MODIFY_TIME = new PID(0x80000001L);

	/**
	 * The security level of the property set. If not present, the security level of
	 * the property set is regarded as PMD_SECUR_NONE. This property is not
	 * attributable.
	 */
	public static final PID PID_SECURITY = new PID(0x80000002L);

	public static final PID PID_BEHAVIOR = new PID(0x80000003L);

	/**
	 * The L suffix keeps these values positive 32-bit magnitudes rather than sign-extended. So
	 * 0xFFFFFFFFL is 4294967295 and sorts last in compareTo.
	 */
	public static final PID PID_ILLEGAL = new PID(0xFFFFFFFFL);

	public static final PID PID_MIN_READONLY = new PID(0x80000000L);

	public static final PID PID_MAX_READONLY = new PID(0xBFFFFFFFL);

	long enumValue;

	private PID(long type) {
		enumValue = type;
	}

	private PID() {
	}

	public long getEnumValue() {
		return enumValue;
	}

	/**
	 * The index order matches getValues(), so both lists must be changed together.
	 */
	public static PID[] values() {
		PID[] _values = new PID[11];
		_values[0] = PID_DICTIONARY;
		_values[1] = PID_CODEPAGE;
		_values[2] = PID_FIRST_USABLE;
		_values[3] = PID_FIRST_NAME_DEFAULT;
		_values[4] = PID_LOCALE;
		_values[5] = PID_MODIFY_TIME;
		_values[6] = PID_SECURITY;
		_values[7] = PID_BEHAVIOR;
		_values[8] = PID_ILLEGAL;
		_values[9] = PID_MIN_READONLY;
		_values[10] = PID_MAX_READONLY;
		return _values;
	}

	public static PID valueOf(long value) {
		if ((value == 0x00000000L)) {
			return PID_DICTIONARY;
		}

		if ((value == 0x00000001L)) {
			return PID_CODEPAGE;
		}

		if ((value == 0x00000002L)) {
			return PID_FIRST_USABLE;
		}

		if ((value == 0x00000FFFL)) {
			return PID_FIRST_NAME_DEFAULT;
		}

		if ((value == 0x80000000L)) {
			return PID_LOCALE;
		}

		if ((value == 0x80000001L)) {
			return PID_MODIFY_TIME;
		}

		if ((value == 0x80000002L)) {
			return PID_SECURITY;
		}

		if ((value == 0x80000003L)) {
			return PID_BEHAVIOR;
		}

		if ((value == 0xFFFFFFFFL)) {
			return PID_ILLEGAL;
		}

		// 0x80000000L also matches PID_LOCALE above, which is checked first, so this branch never
		// returns. That value always maps to PID_LOCALE.
		if ((value == 0x80000000L)) {
			return PID_MIN_READONLY;
		}

		if ((value == 0xBFFFFFFFL)) {
			return PID_MAX_READONLY;
		}

		// Unknown ids produce a new instance on every call, so identity comparison with the
		// constants fails. Compare getEnumValue() instead.
		PID invalidType = new PID(value);

		return invalidType;
	}

	public String toString() {
		if (this.getEnumValue() == PID_DICTIONARY.getEnumValue()) {
			return "PID_DICTIONARY";
		}
		if (this.getEnumValue() == PID_CODEPAGE.getEnumValue()) {
			return "PID_CODEPAGE";
		}
		if (this.getEnumValue() == PID_FIRST_USABLE.getEnumValue()) {
			return "PID_FIRST_USABLE";
		}
		if (this.getEnumValue() == PID_FIRST_NAME_DEFAULT.getEnumValue()) {
			return "PID_FIRST_NAME_DEFAULT";
		}
		if (this.getEnumValue() == PID_LOCALE.getEnumValue()) {
			return "PID_LOCALE";
		}
		if (this.getEnumValue() == PID_MODIFY_TIME.getEnumValue()) {
			return "PID_MODIFY_TIME";
		}
		if (this.getEnumValue() == PID_SECURITY.getEnumValue()) {
			return "PID_SECURITY";
		}
		if (this.getEnumValue() == PID_BEHAVIOR.getEnumValue()) {
			return "PID_BEHAVIOR";
		}
		if (this.getEnumValue() == PID_ILLEGAL.getEnumValue()) {
			return "PID_ILLEGAL";
		}
		// Reached only for values no earlier branch took. PID_MIN_READONLY shares PID_LOCALE's
		// value, so it prints as "PID_LOCALE".
		if (this.getEnumValue() == PID_MIN_READONLY.getEnumValue()) {
			return "PID_MIN_READONLY";
		}
		if (this.getEnumValue() == PID_MAX_READONLY.getEnumValue()) {
			return "PID_MAX_READONLY";
		} else {
			// Unnamed ids print in decimal. For example, 0x1000 gives "4096".
			return String.valueOf(getEnumValue());
		}
	}

	public static long[] getValues() {
		long[] types = { 0x00000000L, 0x00000001L, 0x00000002L, 0x00000FFFL, 0x80000000L, 0x80000001L, 0x80000002L,
				0x80000003L, 0xFFFFFFFFL, 0x80000000L, 0xBFFFFFFFL };
		return types;
	}

	public static PID valueOf(String value) {
		// A null name throws NullPointerException. An unknown name throws IllegalArgumentException
		// rather than building an unnamed PID.
		if ((value.equals("PID_DICTIONARY"))) {
			return PID_DICTIONARY;
		}
		if ((value.equals("PID_CODEPAGE"))) {
			return PID_CODEPAGE;
		}
		if ((value.equals("PID_FIRST_USABLE"))) {
			return PID_FIRST_USABLE;
		}
		if ((value.equals("PID_FIRST_NAME_DEFAULT"))) {
			return PID_FIRST_NAME_DEFAULT;
		}
		if ((value.equals("PID_LOCALE"))) {
			return PID_LOCALE;
		}
		if ((value.equals("PID_MODIFY_TIME"))) {
			return PID_MODIFY_TIME;
		}
		if ((value.equals("PID_SECURITY"))) {
			return PID_SECURITY;
		}
		if ((value.equals("PID_BEHAVIOR"))) {
			return PID_BEHAVIOR;
		}
		if ((value.equals("PID_ILLEGAL"))) {
			return PID_ILLEGAL;
		}
		if ((value.equals("PID_MIN_READONLY"))) {
			return PID_MIN_READONLY;
		}
		if ((value.equals("PID_MAX_READONLY"))) {
			return PID_MAX_READONLY;
		}
		throw new IllegalArgumentException("Unknown PID name.");
	}

	public static PID valueOf(Object value) {
		if ((value != null)) {
			if ((value.getClass() == PID.class)) {
				return (PID) value;
			}

			if ((value.getClass() == Integer.class)) {
				return valueOf(((Integer) value).longValue());
			}

			if ((value.getClass() == Short.class)) {
				return valueOf(((Short) value).longValue());
			}

			if ((value.getClass() == Long.class)) {
				return valueOf(((Long) value).longValue());
			}

			if ((value.getClass() == Byte.class)) {
				// The byte is read unsigned, so (byte) -1 looks up 255, not -1.
				return valueOf(Byte.toUnsignedInt((byte) value));
			}

			// Any other type needs its own no-argument getEnumValue returning a boxed Long. An
			// int-returning one fails the cast, and the null is returned instead.
			try {
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue",
						new java.lang.Class<?>[] {});
				return valueOf(((Long) method.invoke(value, new java.lang.Object[] {})).longValue());
			} catch (java.lang.Exception ex) {
				return null;
			}
		}
		return null;
	}

	public int compareTo(Object obj) {

		if (obj instanceof PID) {
			if (getEnumValue() == ((PID) obj).getEnumValue())
				return 0;
			else {
				if (getEnumValue() < ((PID) obj).getEnumValue())
					return -1;
				else
					return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}

	}
}
