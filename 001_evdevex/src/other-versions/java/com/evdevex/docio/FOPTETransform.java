/*
 * Wraps a single registered code, 4 for rotation, in an enum-like singleton that can be looked up
 * by int, by name or from another object. valueOf(int) returns the rotation constant for 4 and a
 * new unregistered instance for any other code. valueOf(String) accepts only "rotation", and
 * compareTo orders instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Enum 
 * @type Enum
 */
public class FOPTETransform implements Comparable {
public static final FOPTETransform rotation=new FOPTETransform(4);
			
	int enumValue;			
	private FOPTETransform(int value) {
		enumValue=value;
	}
	
	private FOPTETransform()
	{
	}
	/**
	 * @return value of the enum.
	 */
	public int getEnumValue() {
		return enumValue;
	}
	
	/**
	 * @return values of the enum.
	 */
	public static FOPTETransform[] values()
	{
		FOPTETransform[] enumValues = new FOPTETransform[1];
		enumValues[0]=rotation;
		return enumValues;
	}

    public static FOPTETransform valueOf(int value)
    {
		if (value==4)
			return rotation;		
		// For example, valueOf(7) yields an instance whose getEnumValue() is 7 and whose
		// toString() is "7".
		FOPTETransform invalidType = new FOPTETransform(value);
		return invalidType;
	}

    @Override
    public String toString() { 
		if (getEnumValue() == rotation.getEnumValue())
			return "rotation";   
		return String.valueOf(getEnumValue()); 
	} 

	public static int[] getValues()
	{
		int[] values = new int[1];
		values[0]=4;
		return values;
	}
	public static FOPTETransform valueOf(String value) {
		
		if (value.equals("rotation"))
			return rotation;
		// Decimal strings such as "7" are not accepted here, even though toString() produces them
		// for unregistered codes.
		throw new IllegalArgumentException("Unknown FOPTETransform name.");
	}
	
    public static FOPTETransform valueOf(Object value) {
		if (value!=null) {
			if (value.getClass()==FOPTETransform.class) {
				return (FOPTETransform)value;
			}else if (value.getClass()==Integer.class) {
				return valueOf((int)value);
			}else if (value.getClass()==Short.class) {
				return valueOf(((Short)value).intValue());
			}else if (value.getClass()==Long.class) {
				return valueOf(((Long)value).intValue());
			}else if (value.getClass()==Byte.class) {
				// The unsigned conversion maps (byte)-4 to 252, so only a Byte holding 4 reaches
				// rotation.
				return valueOf((int)Byte.toUnsignedInt( (byte)value));
			}else {
				try {
					// Only a getEnumValue declared directly on the argument's class is found. Any
					// reflective failure or cast failure returns null.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int enumValue = (Integer) method.invoke(value);
					return valueOf(enumValue);
				}catch(Exception ex) {
					return null;
				}
		    }
		}
		return null;
	}

	@Override
	public int compareTo(Object obj) {
		if(obj instanceof FOPTETransform)
		{
			if(getEnumValue()==((FOPTETransform)obj).getEnumValue())
				return 0;
			if(getEnumValue()<((FOPTETransform)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// Arguments of another type, including null, print a stack trace and then compare as
			// 0.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}	
}
