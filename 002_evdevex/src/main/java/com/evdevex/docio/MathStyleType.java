package com.evdevex.docio;

/** 
 Represents MathStyleType enumerator.
*/
public class MathStyleType implements Comparable<Object>
{

	/** 
	 Specifies italic style font.
	*/
	public static final MathStyleType Italic = new MathStyleType(0);
	/** 
	 Specifies bolditalic style font.
	*/
	public static final MathStyleType BoldItalic = new MathStyleType(1);
	/** 
	 Specifies bold style font.
	*/
	public static final MathStyleType Bold = new MathStyleType(2);
	/** 
	 Specifies Regular style font.
	*/
	public static final MathStyleType Regular = new MathStyleType(3);
	/**
	 * Equality is by this number; valueOf returns a new object for values outside 0..3, so
	 * identity checks fail for those.
	 */
	int enumValue;
	private MathStyleType(int value) {
		enumValue = value;
	}
	
	/**
	 * With no argument, enumValue stays 0, which toString reports as Italic.
	 */
	private MathStyleType()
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
	public static MathStyleType[] values() {
		// The array is rebuilt on each call, indexed by value, so element i has enumValue i.
		MathStyleType[] enumValues = new MathStyleType[4];
		enumValues[0] = Italic;
		enumValues[1] = BoldItalic;
		enumValues[2] = Bold;
		enumValues[3] = Regular;
		return enumValues;
	}

	/** 
	 Gets enum instance by its value.
	*/
	public static MathStyleType valueOf(int value) {
		if (value == 0) {
			return Italic;
		} else if (value == 1) {
			return BoldItalic;
		} else if (value == 2) {
			return Bold;
		} else if (value == 3) {
			return Regular;
		} else {
			// Values outside 0..3 are not rejected. Each call yields a distinct object holding the
			// given number.
			MathStyleType invalidType = new MathStyleType(value);
			return invalidType;
		}
	}

	/** 
	 Return string representation of MathStyleType that is equivalent to current 
        enumeration option.
	 
	 @return The string representation for current enum.
	*/
	public String toString() {
		if (this.getEnumValue() == Italic.getEnumValue()) {
			return "Italic";
		} else if (this.getEnumValue() == BoldItalic.getEnumValue()) {
			return "BoldItalic";
		} else if (this.getEnumValue() == Bold.getEnumValue()) {
			return "Bold";
		} else if (this.getEnumValue() == Regular.getEnumValue()) {
			return "Regular";
		}
		// Values outside 0..3 print as plain digits; for example, 9 gives "9".
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Returns an array of all enumeration values.	
	*/
	public static int[] getValues() {
		int[] values = new int[4];
		values[0] = 0;
		values[1] = 1;
		values[2] = 2;
		values[3] = 3;
		return values;
	}

	/** 
	 Gets enum instance by its name.
	*/
	public static MathStyleType valueOf(String value) {
		// Names must match exactly, including case. Null throws NullPointerException, and an
		// unknown name throws IllegalArgumentException.
		if (value.equals("Italic")) {
			return Italic;
		} else if (value.equals("BoldItalic")) {
			return BoldItalic;
		} else if (value.equals("Bold")) {
			return Bold;
		} else if (value.equals("Regular")) {
			return Regular;
		}
		throw new IllegalArgumentException("Unknown MathStyleType name.");
	}

	/** 
	 Gets enum instance by value.
	 
	 @return Enum instance.
	*/
	public static MathStyleType valueOf(Object value) {
		if (value != null) {
			// Only exact classes are recognised. A Long is cut to int, so 4294967298L becomes 2
			// (Bold), and a Byte is taken unsigned, so (byte)-3 becomes 253.
			if (value.getClass() == MathStyleType.class) {
				return (MathStyleType)value;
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
					// Other types are read through their own declared getEnumValue by reflection.
					// If the method is absent, fails or returns a non-Integer, the result is null.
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
	 * Compares by number. For null or another type, a stack trace is printed and 0 is returned, so
	 * such arguments count as equal.
	 */
	public int compareTo(Object obj)
	{
	  if (obj instanceof MathStyleType)
	  {
		  if (this.getEnumValue() == ((MathStyleType)obj).getEnumValue())
			  return 0;
		  return this.getEnumValue() < ((MathStyleType)obj).getEnumValue() ? -1 : 1;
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
