package com.evdevex.docio;

/** 
 Represents MathVerticalAlignment enumerator.
*/
public class MathVerticalAlignment implements Comparable<Object>
{

	/** 
	 Specifies vertical alignment of math object contents, starts from center of
        the height.
	*/
	public static final MathVerticalAlignment Center = new MathVerticalAlignment(0);
	/** 
	 Specifies vertical alignment of math object contents, starts from top of the
        height.
	*/
	public static final MathVerticalAlignment Top = new MathVerticalAlignment(1);
	/** 
	 Specifies vertical alignment of math object contents, starts from bottom of
        the height.
	*/
	public static final MathVerticalAlignment Bottom = new MathVerticalAlignment(2);
	/**
	 * Compare by this number, not by reference: values outside 0..2 come back from valueOf as new
	 * objects.
	 */
	int enumValue;
	private MathVerticalAlignment(int value) {
		enumValue = value;
	}
	
	/**
	 * The instance keeps value 0, so it acts as Center.
	 */
	private MathVerticalAlignment()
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
	public static MathVerticalAlignment[] values() {
		// A new array on every call; position i holds the constant whose enumValue is i.
		MathVerticalAlignment[] enumValues = new MathVerticalAlignment[3];
		enumValues[0] = Center;
		enumValues[1] = Top;
		enumValues[2] = Bottom;
		return enumValues;
	}

	/** 
	 Gets enum instance by its value.
	*/
	public static MathVerticalAlignment valueOf(int value) {
		if (value == 0) {
			return Center;
		} else if (value == 1) {
			return Top;
		} else if (value == 2) {
			return Bottom;
		} else {
			// Out-of-range numbers are kept rather than rejected, each in its own new instance.
			MathVerticalAlignment invalidType = new MathVerticalAlignment(value);
			return invalidType;
		}
	}

	/** 
	 Return string representation of MathVerticalAlignment that is equivalent to 
        current enumeration option.
	 
	 @return The string representation for current enum.
	*/
	public String toString() {
		if (this.getEnumValue() == Center.getEnumValue()) {
			return "Center";
		} else if (this.getEnumValue() == Top.getEnumValue()) {
			return "Top";
		} else if (this.getEnumValue() == Bottom.getEnumValue()) {
			return "Bottom";
		}
		// Unknown values fall back to their number as text; for example, 4 gives "4".
		return String.valueOf(this.getEnumValue());
	}

	/** 
	 Returns an array of all enumeration values.	
	*/
	public static int[] getValues() {
		int[] values = new int[3];
		values[0] = 0;
		values[1] = 1;
		values[2] = 2;
		return values;
	}

	/** 
	 Gets enum instance by its name.
	*/
	public static MathVerticalAlignment valueOf(String value) {
		// Exact, case-sensitive names only. Null throws NullPointerException, and any other
		// unknown name throws IllegalArgumentException.
		if (value.equals("Center")) {
			return Center;
		} else if (value.equals("Top")) {
			return Top;
		} else if (value.equals("Bottom")) {
			return Bottom;
		}
		throw new IllegalArgumentException("Unknown MathVerticalAlignment name.");
	}

	/** 
	 Gets enum instance by value.
	 
	 @return Enum instance.
	*/
	public static MathVerticalAlignment valueOf(Object value) {
		if (value != null) {
			// Classes must match exactly. A Long is narrowed to int, so 4294967296L gives Center,
			// and a Byte is treated as unsigned, so (byte)-1 gives 255.
			if (value.getClass() == MathVerticalAlignment.class) {
				return (MathVerticalAlignment)value;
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
					// Other types go through a reflected getEnumValue declared directly on their
					// class. Any exception there, including a bad cast of the result, makes this
					// return null.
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
	 * Orders by number. A null or foreign argument only prints a stack trace and returns 0, so
	 * callers never see an exception.
	 */
	public int compareTo(Object obj)
	{
	  if (obj instanceof MathVerticalAlignment)
	  {
		  if (this.getEnumValue() == ((MathVerticalAlignment)obj).getEnumValue())
			  return 0;
		  return this.getEnumValue() < ((MathVerticalAlignment)obj).getEnumValue() ? -1 : 1;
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
