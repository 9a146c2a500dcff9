package com.evdevex.docio;

/**
 * Enum-like class. Default, Proportional and Tabular are the only shared instances. Unknown ints
 * create new objects, so compare with getEnumValue.
 */
public class NumberSpacingType implements Comparable<Object> {
	public static final NumberSpacingType Default;
	public static final NumberSpacingType Proportional;
	public static final NumberSpacingType Tabular;
	static {
		Default = new NumberSpacingType(0);
		Proportional = new NumberSpacingType(1);
		Tabular = new NumberSpacingType(2);
	}

	int enumValue;

	private NumberSpacingType(int value) {
		this.enumValue = value;
	}

	private NumberSpacingType() {
	}

	/** 
	 * Returns the corresponding int value for this NumberSpacingType.
	 *
	 * @return Integer representation for 'NumberSpacingType' enumeration.
	 * 
	 */
	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on every call, in the same order as getValues.
	 */
	public static NumberSpacingType[] values() {
		NumberSpacingType[] enumValues = new NumberSpacingType[3];
		enumValues[0] = Default;
		enumValues[1] = Proportional;
		enumValues[2] = Tabular;
		return enumValues;
	}

	/** 
	 * Returns the NumberSpacingType value of given int.
	 *
	 * @param value int value of corresponding enum.
	 *
	 * @return Type of NumberSpacingType; a new instance holding the value if it doesn't match.
	 * 
	 */
	public static NumberSpacingType valueOf(int value) {
		// Values other than 0 to 2 are accepted and wrapped in a new instance on every call.
		if (value == 0) {
			return Default;
		} else if (value == 1) {
			return Proportional;
		} else if (value == 2) {
			return Tabular;
		} else {
			NumberSpacingType invalidType = null;
			invalidType = new NumberSpacingType(value);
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
		} else if (this.getEnumValue() == Proportional.getEnumValue()) {
			return "Proportional";
		} else if (this.getEnumValue() == Tabular.getEnumValue()) {
			return "Tabular";
		} else {
			// Unknown values print as their number, e.g. 9 gives "9", which valueOf(String)
			// rejects.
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
	 * Returns the NumberSpacingType type value corresponding to the given String.
	 *
	 * @param value String representation for corresponding enum item.
	 *
	 * @return NumberSpacingType always returns the corresponding enum value.
	 * 
	 */
	public static NumberSpacingType valueOf(String value) {
		// Names must match exactly, case included. Null throws NullPointerException, and any other
		// name throws IllegalArgumentException.
		if (value.equals("Default"))  {
			return Default;
		} else if (value.equals("Proportional"))  {
			return Proportional;
		} else if (value.equals("Tabular"))  {
			return Tabular;
		} else {
			throw new IllegalArgumentException("Unknown NumberSpacingType name.");
		}
	}

	/** 
	 * Returns the NumberSpacingType type enum value of the given object.
	 *
	 * @param value Object value of the corresponding enum item.
	 *
	 * @return NumberSpacingType Always returns the corresponding enum value,
	 * 
	 */
	public static NumberSpacingType valueOf(Object value) {
		// A Long is truncated to int, and a Byte is taken unsigned ((byte)-1 gives 255). Other
		// types must declare their own getEnumValue returning Integer, otherwise null is returned.
		if (value != null) {
			if (value.getClass() == NumberSpacingType.class)  {
				return (NumberSpacingType)value;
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
	 * <b>-1</b> - If enumValue is less than the provided NumberSpacingType type object
	 * <b>1</b> - If enumValue is more than the provided NumberSpacingType type object
	 * 
	 */
	@Override
	public int compareTo(Object obj) {
		// A non-NumberSpacingType argument, including null, prints a stack trace and compares as
		// 0.
		if (obj instanceof NumberSpacingType) {
			if (this.getEnumValue() == ((NumberSpacingType)obj).getEnumValue())  {
				return 0;
			} else if (this.getEnumValue() < ((NumberSpacingType)obj).getEnumValue())  {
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
