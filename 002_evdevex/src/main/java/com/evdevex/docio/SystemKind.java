package com.evdevex.docio;

/** 
 Defines whether system kind of the document.
 */
class SystemKind implements Comparable<Object>
{
	/** 
	 For Win16.
	 */
	public static final SystemKind Win16 = new SystemKind(0);
	/** 
	 For Win32.
	 */
	public static final SystemKind Win32 = new SystemKind(1);
	/** 
	 For Macintosh.
	 */
	public static final SystemKind Mac = new SystemKind(2);
	/** 
	 For Win64.
	 */
	public static final SystemKind Win64= new SystemKind(3);

	/**
	 * An unknown value from valueOf(int) is kept here as it is.
	 */
	int enumValue;
	private SystemKind()
	{
	}
	private SystemKind(int value)
	{
		enumValue = value;
	}


	/** 
	 Gets the Enum value, 
	 
	 @return an integer value of this current enum instance.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}
	/** 
	 Gets all the instances of this enum.
	 
	 @return an array of the enum instances.
	 */
	public static SystemKind[] values()
	{
		// The index of each element equals its enum value, matching getValues.
		SystemKind[] kinds = new SystemKind[4];
		kinds[0] = Win16;
		kinds[1] = Win32;
		kinds[2] = Mac;
		kinds[3] = Win64;
		return kinds;
	}
	/** 
	 Gets the enum instance for the given integer value.
	 
	 @param value the integer value.
	 @return the matching instance, or a new instance holding an unknown value.
	 */
	public static SystemKind valueOf(int value)
	{
		if(value == 0)
			return Win16;
		else if(value == 1)
			return Win32;
		else if(value == 2)
			return Mac;
		else if(value == 3)
			return Win64;
		// Each call with an unknown value creates a new instance, so comparisons must use
		// getEnumValue rather than ==.
		return new SystemKind(value);
	}
	/** 
	 Gets this Current instance string value.
	 
	 @return return the string value of this current instance.
	 */
	@Override
	public String toString()
	{
		if(getEnumValue() == Win16.getEnumValue())
			return "Win16";
		else if(getEnumValue() == Win32.getEnumValue())
			return "Win32";
		else if(getEnumValue() == Mac.getEnumValue())
			return "Mac";
		else if(getEnumValue() == Win64.getEnumValue())
			return "Win64";
		// For an unknown value the number is returned, for example valueOf(7).toString() gives
		// "7".
		return String.valueOf(getEnumValue());
	}
	public static int[] getValues()
	{
		return new int[]{0, 1, 2, 3};
	}
	/** 
	 Gets the enum instance for the given name.
	 
	 @param value the name of the instance.
	 @return the matching instance.
	 */
	public static SystemKind valueOf(String value)
	{
		// The match is case-sensitive. A null name throws NullPointerException.
		if(value.equals("Win16"))
			return Win16;
		else if(value.equals("Win32"))
			return Win32;
		else if(value.equals("Mac"))
			return Mac;
		else if(value.equals("Win64"))
			return Win64;
		throw new IllegalArgumentException("Unknown SystemKind name.");
	}
	/** 
	 Gets the enum instance for the given object, which may be an instance of this
	 class, a boxed integral value or an object exposing getEnumValue.
	 
	 @param value the object to convert.
	 @return the matching instance, or null if it can not be converted.
	 */
	public static SystemKind valueOf(Object value)
	{
		if(value == null)
			return null;
		// The class must match exactly. Other types reach the reflective branch.
		if(value.getClass() == SystemKind.class)
			return (SystemKind)value;
		else if(value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		else if(value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		else if(value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		else if(value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		try{
			// getDeclaredMethod only sees methods declared on the object's own class. A missing
			// method, a non-Integer result or any invocation failure returns null.
			return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
		}catch(Exception e){
			return null;
		}
	}
	/** 
	 Compare this instance to a specified object and returns an indication
	 of their relative values. 
	 
	 @param obj the object can be instance of this enum class.
	 @return return 0,if they are equals otherwise returns 1 or -1;
	 */
	public int compareTo(Object obj)
	{
		// A null or foreign object prints a stack trace and compares as equal (0) instead of
		// throwing.
		if(obj instanceof SystemKind)
		{
			if(this.getEnumValue() == ((SystemKind)obj).getEnumValue())
				return 0;
			else if(this.getEnumValue() < ((SystemKind)obj).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return 0;
	}
}
