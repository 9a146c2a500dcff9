package com.evdevex.docio;

/**
 * Enum-like class. Only Default, Lining and OldStyle are shared instances. Other ints yield new
 * objects, so reference equality holds only for those three.
 */
public class NumberFormType implements Comparable<Object> {
	public static final NumberFormType Default;
	public static final NumberFormType Lining;
	public static final NumberFormType OldStyle;
	static {
		Default = new NumberFormType(0);
		Lining = new NumberFormType(1);
		OldStyle = new NumberFormType(2);
	}

	int enumValue;

	private NumberFormType(int value) {
		this.enumValue = value;
	}

	private NumberFormType() {
	}

	/** 
	 * Returns the corresponding int value for this NumberFormType.
	 *
	 * @return Integer representation for 'NumberFormType' enumeration.
	 * 
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Returns a fresh array on each call, ordered as in getValues.
	 */
	public static NumberFormType[] values() {
		NumberFormType[] enumValues = new NumberFormType[3];
		enumValues[0] = Default;
		enumValues[1] = Lining;
		enumValues[2] = OldStyle;
		return enumValues;
	}

	/** 
	 * Returns the NumberFormType value of given int.
	 *
	 * @param value int value of corresponding enum.
	 *
	 * @return Type of NumberFormType; a new instance holding the value if it doesn't match.
	 * 
	 */
	public static NumberFormType valueOf(int value) {
		// Values other than 0 to 2 are not rejected; each call wraps them in a new instance.
		if (value == 0) {
			return Default;
		} else if (value == 1) {
			return Lining;
		} else if (value == 2) {
			return OldStyle;
		} else {
			NumberFormType invalidType = null;
			invalidType = new NumberFormType(value);
			return invalidType;
		}
	}

	/** 
	 * Returns the string representation of corresponding object.
	 *
	 * @return String representation of corresponding enum item.
	 * 
	 */
	@Override
	public String toString() {
		if (this.getEnumValue() == Default.getEnumValue()) {
			return "Default";
		} else if (this.getEnumValue() == Lining.getEnumValue()) {
			return "Lining";
		} else if (this.getEnumValue() == OldStyle.getEnumValue()) {
			return "OldStyle";
		} else {
			// Unknown values print as their number, e.g. 5 gives "5", which valueOf(String) does
			// not accept.
			return String.valueOf(getEnumValue());
		}
	}

	/** 
	 * Returns 'Integer' array representation of enum values.
	 *
	 * @return Integer array representation of enum values.
	 * 
	 */
	public static int[] getValues() {
		return new int[] {
			0,
			1,
			2
		};
	}

	/** 
	 * Returns the NumberFormType type value corresponding to the given String.
	 *
	 * @param value String representation for corresponding enum item.
	 *
	 * @return NumberFormType always returns the corresponding enum value.
	 * 
	 */
	public static NumberFormType valueOf(String value) {
		// Exact, case-sensitive names. Null throws NullPointerException, and unknown names throw
		// IllegalArgumentException.
		if (value.equals("Default"))  {
			return Default;
		} else if (value.equals("Lining"))  {
			return Lining;
		} else if (value.equals("OldStyle"))  {
			return OldStyle;
		} else {
			throw new IllegalArgumentException("Unknown NumberFormType name.");
		}
	}

	/** 
	 * Returns the NumberFormType type enum value of the given object.
	 *
	 * @param value Object value of the corresponding enum item.
	 *
	 * @return NumberFormType Always returns the corresponding enum value,
	 * 
	 */
	public static NumberFormType valueOf(Object value) {
		// A Long is cut to int by intValue, and a Byte is read unsigned ((byte)-2 gives 254). Any
		// other type needs its own declared getEnumValue returning Integer, otherwise the result
		// is null.
		if (value != null) {
			if (value.getClass() == NumberFormType.class)  {
				return (NumberFormType)value;
			}
			else if (value.getClass() == Integer.class)  {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class)  {
				return valueOf(((Short)value).intValue());
			} else if (value.getClass() == Long.class)  {
				return valueOf(((Long)value).intValue());
			} else if (value.getClass() == Byte.class)  {
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			}
			 else {
				try {
					java.lang.reflect.Method getEnumMethod = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)getEnumMethod.invoke(value)).intValue());
				}  catch (Exception e) {
					return null;
				}
			}
		} else {
			return null;
		}
	}

	/** 
	 * Compares the given object.
	 *
	 * @return Returns an integer representation of corresponding enum item. All possible values are presented below.
	 * <b>0</b> - By default,
	 * <b>-1</b> - If enumValue is less than the provided NumberFormType type object
	 * <b>1</b> - If enumValue is more than the provided NumberFormType type object
	 * 
	 */
	@Override
	public int compareTo(Object obj) {
		// A non-NumberFormType argument, including null, prints a stack trace and returns 0, the
		// same as equal.
		if (obj instanceof NumberFormType) {
			if (this.getEnumValue() == ((NumberFormType)obj).getEnumValue())  {
				return 0;
			} else if (this.getEnumValue() < ((NumberFormType)obj).getEnumValue())  {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch(Exception ex) {
				ex.printStackTrace();
				return 0;
			}
		}
	}
}
