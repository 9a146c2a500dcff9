/*
 * Models a fixed set of tab alignments as a class with shared constants Left=0, Center=1 and
 * Right=2, each holding an integer code. The valueOf overloads turn codes, names and loosely typed
 * objects back into instances. toString and compareTo look only at the integer code. An unknown
 * code does not fail: it yields a new instance that keeps the raw number.
 */
package com.evdevex.docio;

public class AbsoluteTabAlignment implements Comparable<Object>
{
	public static final AbsoluteTabAlignment Left = new AbsoluteTabAlignment(0);
	public static final AbsoluteTabAlignment Center = new AbsoluteTabAlignment(1);
	public static final AbsoluteTabAlignment Right = new AbsoluteTabAlignment(2);
	
	int enumValue;
	
	private AbsoluteTabAlignment(int value)
	{
		enumValue = value;
	}
	private AbsoluteTabAlignment()
	{
	}
	
	public int getEnumValue()
	{
		return enumValue;
	}

	public static AbsoluteTabAlignment[] values()
	{
		AbsoluteTabAlignment[] enumValues = new AbsoluteTabAlignment[3];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		return enumValues;
	}

	public static AbsoluteTabAlignment valueOf(int value)
	{
		if (value == 0)
			return Left;
		if (value == 1)
			return Center;
		if (value == 2)
			return Right;
		// An out-of-range code such as 7 is kept in a new instance rather than rejected. That
		// instance is never the same object as a constant, and toString prints it as "7".
		AbsoluteTabAlignment invalidType = new AbsoluteTabAlignment(value);
		return invalidType;
	}
	public String toString()
	{
		if (this.getEnumValue()==Left.getEnumValue())
			return "Left";
		if (this.getEnumValue()==Center.getEnumValue())
			return "Center";
		if (this.getEnumValue()==Right.getEnumValue())
			return "Right";
		else
			return String.valueOf(this.getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[]{0,1,2};
	}

	/**
	 * Matching is exact and case-sensitive, so "left" throws IllegalArgumentException, and a null
	 * name throws NullPointerException from the equals call.
	 */
	public static AbsoluteTabAlignment valueOf(String value)
	{
		if (value.equals("Left"))
			return Left;
		else if (value.equals("Center"))
			return Center;
		else if (value.equals("Right"))
			return Right;
		else
			throw new IllegalArgumentException("Unknown AbsoluteTabAlignment name.");
	}
	
	public static AbsoluteTabAlignment valueOf(Object value)
	{
		if (value != null)
		{
			// These are exact class checks, not instanceof. A Long is narrowed with intValue, and
			// a Byte is read unsigned, so (byte)-1 becomes code 255.
			if (value.getClass() == AbsoluteTabAlignment.class)
				return (AbsoluteTabAlignment)value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short)value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long)value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
			else
			{
				try
				{
					// Any other object works only if its own class declares getEnumValue and that
					// method returns an int. Inherited methods are not found by getDeclaredMethod,
					// and any failure here gives null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf(((Integer)method.invoke(value)).intValue());
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}
		else
			return null;
	}

	public int compareTo(Object obj)
    {
        if (obj instanceof AbsoluteTabAlignment)
        {
        	if (this.getEnumValue() == ((AbsoluteTabAlignment)obj).getEnumValue())
        		return 0;
        	else if (this.getEnumValue() < ((AbsoluteTabAlignment)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
		else
        	try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
			
        }

}
