package com.evdevex.docio;

/** 
 Represents MathScriptType enumerator.
*/
public class MathScriptType implements Comparable<Object>
{

	/** 
	 Specifies script type as "Superscript".
	*/
	public static final MathScriptType Superscript = new MathScriptType(0);
	/** 
	 Specifies script type as "Subscript".
	*/
	public static final MathScriptType Subscript = new MathScriptType(1);
	/**
	 * Compare instances through this number, since valueOf may create a new object for an
	 * out-of-range value.
	 */
	int enumValue;
	private MathScriptType(int value) {
		enumValue = value;
	}
	
	/**
	 * Leaves enumValue at 0, so the instance behaves as Superscript.
	 */
	private MathScriptType()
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
	public static MathScriptType[] values() {
		// Each call returns a new array in value order: Superscript, then Subscript.
		MathScriptType[] enumValues = new MathScriptType[2];
		enumValues[0] = Superscript;
		enumValues[1] = Subscript;
		return enumValues;
	}

	/** 
	 Gets enum instance by its value.
	*/
	public static MathScriptType valueOf(int value) {
		if (value == 0) {
			return Superscript;
		} else if (value == 1) {
			return Subscript;
		} else {
			// Values outside 0..1 pass through unchecked as a new object holding that number.
			MathScriptType invalidType = new MathScriptType(value);
			return invalidType;
		}
	}

	/** 
	 Return string representation of MathScriptType that is equivalent to current 
        enumeration option.
	 
	 @return The string representation for current enum.
	*/
	public String toString() {
		if (this.getEnumValue() == Superscript.getEnumValue()) {
			return "Superscript";
		} else if (this.getEnumValue() == Subscript.getEnumValue()) {
			return "Subscript";
		}
		// An out-of-range value prints as its number; for example, -2 gives "-2".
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
	public static MathScriptType valueOf(String value) {
		// Case-sensitive exact match. "subscript" throws IllegalArgumentException, and null throws
		// NullPointerException.
		if (value.equals("Superscript")) {
			return Superscript;
		} else if (value.equals("Subscript")) {
			return Subscript;
		}
		throw new IllegalArgumentException("Unknown MathScriptType name.");
	}

	/** 
	 Gets enum instance by value.
	 
	 @return Enum instance.
	*/
	public static MathScriptType valueOf(Object value) {
		if (value != null) {
			// Exact class checks only. A Long keeps its low 32 bits (4294967297L becomes 1,
			// Subscript), and a Byte is masked to 0..255.
			if (value.getClass() == MathScriptType.class) {
				return (MathScriptType)value;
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
					// Any other type is tried via reflection on its own declared getEnumValue. Any
					// exception, including a non-Integer result, returns null.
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
	 * Orders by number. A null or foreign-type argument is logged as a stack trace and compared as
	 * 0 rather than raising an error.
	 */
	public int compareTo(Object obj)
	{
	  if (obj instanceof MathScriptType)
	  {
		  if (this.getEnumValue() == ((MathScriptType)obj).getEnumValue())
			  return 0;
		  return this.getEnumValue() < ((MathScriptType)obj).getEnumValue() ? -1 : 1;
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
