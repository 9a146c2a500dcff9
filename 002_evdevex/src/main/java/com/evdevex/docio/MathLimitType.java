package com.evdevex.docio;

/** 
 Represents MathLimitType enumerator.
*/
public class MathLimitType implements Comparable<Object>
{

	/** 
	 Specifies lower limit of math object.
	*/
	public static final MathLimitType LowerLimit = new MathLimitType(0);
	/** 
	 Specifies upper limit of math object.
	*/
	public static final MathLimitType UpperLimit = new MathLimitType(1);
	/**
	 * Equality goes by this number rather than object identity, because valueOf can return a fresh
	 * instance for an unknown value.
	 */
	int enumValue;
	private MathLimitType(int value) {
		enumValue = value;
	}
	
	/**
	 * An instance built here keeps enumValue 0, so it prints and compares as LowerLimit.
	 */
	private MathLimitType()
	{
	}

	/** 
	 Returns integer value of the current enumeration instance.
	*/
	public int getEnumValue() {
		return enumValue;
	}
	
	/** 
	 The method returns all values associated with the current enumeration type.
	 
	 @return The array of values associated with the current enumeration type.
	*/
	public static MathLimitType[] values() {
		// Builds a new array on every call, in value order, so callers may change it without
		// affecting anyone else.
		MathLimitType[] enumValues = new MathLimitType[2];
		enumValues[0] = LowerLimit;
		enumValues[1] = UpperLimit;
		return enumValues;
	}

	/** 
	 Gets enum instance by its value.
	*/
	public static MathLimitType valueOf(int value) {
		if (value == 0) {
			return LowerLimit;
		} else if (value == 1) {
			return UpperLimit;
		} else {
			// Numbers other than 0 and 1 are not rejected. Each call returns a separate object
			// that carries the raw number.
			MathLimitType invalidType = new MathLimitType(value);
			return invalidType;
		}
	}

	/** 
	 Return string representation of MathLimitType that is equivalent to current 
        enumeration option.
	 
	 @return The string representation for current enum.
	*/
	public String toString() {
		if (this.getEnumValue() == LowerLimit.getEnumValue()) {
			return "LowerLimit";
		} else if (this.getEnumValue() == UpperLimit.getEnumValue()) {
			return "UpperLimit";
		}
		// Unknown numbers print as digits; for example, value 7 gives "7".
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Returns an array of all enumeration values.	
	*/
	public static int[] getValues() {
		int[] values = new int[2];
		values[0] = 0;
		values[1] = 1;
		return values;
	}

	/** 
	 Gets enum instance by its name.
	*/
	public static MathLimitType valueOf(String value) {
		// Matching is exact and case-sensitive. A null name throws NullPointerException.
		if (value.equals("LowerLimit")) {
			return LowerLimit;
		} else if (value.equals("UpperLimit")) {
			return UpperLimit;
		}
		throw new IllegalArgumentException("Unknown MathLimitType name.");
	}

	/** 
	 Gets enum instance by value.
	 
	 @return Enum instance.
	*/
	public static MathLimitType valueOf(Object value) {
		if (value != null) {
			// Classes must match exactly. A Long is narrowed by intValue, so 4294967296L maps to
			// 0, and a Byte is read unsigned, so (byte)-1 maps to 255.
			if (value.getClass() == MathLimitType.class) {
				return (MathLimitType)value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer)value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short)value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long)value).intValue());
			} else if (value.getClass() == Byte.class) {
				return valueOf(((Byte)value & 0xFF));
			} else {
				try {
					// Any other type is read through a getEnumValue declared on its own class. A
					// missing method, a failed call or a non-Integer result gives null.
					return valueOf((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				} catch (Exception ex) {
					return null;
				}
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Orders by number. Anything that is not a MathLimitType, including null, prints a stack trace
	 * and counts as equal (0) instead of throwing.
	 */
	public int compareTo(Object obj)
	{
	  if (obj instanceof MathLimitType)
	  {
		  if (this.getEnumValue() == ((MathLimitType)obj).getEnumValue())
			  return 0;
		  return this.getEnumValue() < ((MathLimitType)obj).getEnumValue() ? -1 : 1;
	  }
	  else
	  {
	    try
	    {
		  throw new Exception(" Object should not be null and it must be the same type as the enum ");
	    }
	    catch(Exception e)
	    {
		  e.printStackTrace();
		  return 0;
	    }
	  }
	}
}
