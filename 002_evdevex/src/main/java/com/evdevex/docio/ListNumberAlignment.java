package com.evdevex.docio;

/** 
 List Number Alignment
 
*/
public class ListNumberAlignment implements Comparable<Object>
{
	/** 
	 Left
	 
	*/
	public final static ListNumberAlignment Left = new ListNumberAlignment(0);
	/** 
	 Center
	 
	*/
	public final static ListNumberAlignment Center = new ListNumberAlignment(1);
	/** 
	 Right
	 
	*/
	public final static ListNumberAlignment Right = new ListNumberAlignment(2);
	/**
	 * The integer code this instance stands for; two instances are the same alignment when these
	 * codes match, even if they are different objects.
	 */
	int enumValue;
	
	/**
	 * Constructors are private, so new instances come only from the constants and valueOf(int).
	 */
	private ListNumberAlignment(int value)
	{
		enumValue = value;
	}
	
	private ListNumberAlignment()
	{
		
	}
	
	/** 
	 The enumValue
	 
	*/
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/** 
	 To get the ListNumberAlignment values.
	 
	 @return - This returns ListNumberAlignment values.
	*/
	public static ListNumberAlignment[] values()
	{
		ListNumberAlignment[] enumValues = new ListNumberAlignment[3];
		enumValues[0] = Left;
		enumValues[1] = Center;
		enumValues[2] = Right;
		return enumValues;
	}
	
	/** 
	 To get the ListNumberAlignment value through int value in ListNumberAlignment.
	 
	 @returns  This returns the ListNumberAlignment value through int value.
	*/
	public static ListNumberAlignment valueOf(int value)
	{
		if (value == 0)
		{
			return Left;
		}
	
		if (value == 1)
		{
			return Center;
		}
	
		if (value == 2)
		{
			return Right;
		}
	
		// An unknown code gets a new instance on each call instead of one of the constants, so
		// comparing with == to a constant is false and toString() returns the number.
		ListNumberAlignment invalidType = new ListNumberAlignment(value);
		return invalidType;
	}
	
	/** 
	 Converts an enumeration member to its string equivalent.
	 
	 @returns  This returns the ListNumberAlignment  value string equalvalent.
	*/
	public String toString()
	{
		if (getEnumValue() == Left.getEnumValue())
		{
			return "Left";
		}
	
		if (getEnumValue() == Center.getEnumValue())
		{
			return "Center";
		}
	
		if (getEnumValue() == Right.getEnumValue())
		{
			return "Right";
		}
	
		// Unknown codes print as their decimal value; for example, valueOf(5).toString() returns
		// "5".
		return ((Integer)getEnumValue()).toString();
	}
	
	/** 
	 Retrieves an array of the values of the constants in a specified enumeration.
	 
	 @return  This returns the values of the   constants.
	*/
	public static int[] getValues()
	{
		return new int[] {0, 1, 2};
	}
	
	public static ListNumberAlignment valueOf(String value)
	{
		// Names are case-sensitive, and a null name throws NullPointerException. Unlike
		// valueOf(int), an unknown name throws instead of returning an instance.
		if (value.equals("Left"))
		{
			return Left;
		}
	
		if (value.equals("Center"))
		{
			return Center;
		}
	
		if (value.equals("Right"))
		{
			return Right;
		}
	
		throw new IllegalArgumentException("Unknown ListNumberAlignment name.");
	}
	
	/** 
	 To get the ListNumberAlignment value through Object value in ListNumberAlignment.
	 
	 @returns  This returns the ListNumberAlignment value through Object value.
	*/
	public static ListNumberAlignment valueOf(Object value)
	{
		if (value != null)
		{
			// The class must match exactly; subclasses fall through to the reflective branch.
			if (value.getClass() == ListNumberAlignment.class)
			{
				return (ListNumberAlignment)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return ListNumberAlignment.valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return ListNumberAlignment.valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// intValue() keeps only the low 32 bits of a Long.
				return ListNumberAlignment.valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is read unsigned, so (byte)-1 becomes 255, which is an unknown code here.
				return ListNumberAlignment.valueOf(Byte.toUnsignedInt((Byte)value));
			}
			else
			{
				try
				{
					// Any other type must declare getEnumValue() on its own class and return an
					// Integer. Any failure gives null instead of an exception.
					return ListNumberAlignment.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}
	
	/** 
	 Compares this instance with a specified object and indicates whether 
 this instance precedes, follows, or appears in the same position in the sort order as the specified object.
	 
	 @param obj The object to compare.
	 
	 @returns  Less than zero if this instance precedes obj, zero if both 
 have the same position, greater than zero if this instance follows obj.
	*/
	public int compareTo(Object obj)
	{
		if (obj instanceof ListNumberAlignment)
		{
			if (getEnumValue() == ((ListNumberAlignment)obj).getEnumValue())
			{
				return 0;
			}
	
			if (getEnumValue() < ((ListNumberAlignment)obj).getEnumValue())
			{
				return -1;
			}
	
			return 1;
		}
		else
		{
			try
			{
				// An argument of another type, or null, prints a stack trace and compares as equal
				// (0). No exception reaches the caller.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
	

}
