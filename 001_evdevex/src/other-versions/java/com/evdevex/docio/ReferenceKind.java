package com.evdevex.docio;

public class ReferenceKind implements Comparable 
{
	/**
	 * Numbers are not contiguous: four kinds use the negatives -1 to -4, and the others use 7 and
	 * 15.
	 */
	public static final ReferenceKind ContentText = new ReferenceKind(-1);
	public static final ReferenceKind AboveBelow = new ReferenceKind(15);
	public static final ReferenceKind PageNumber = new ReferenceKind(7);
	public static final ReferenceKind NumberRelativeContext = new ReferenceKind(-2);
	public static final ReferenceKind NumberNoContext = new ReferenceKind(-3);
	public static final ReferenceKind NumberFullContext = new ReferenceKind(-4);
	int enumValue;
	private ReferenceKind(int value)
	{
		enumValue = value;
	}
	private ReferenceKind(){
		
	}
	
	public int getEnumValue() {
		return this.enumValue;
	}
		
	/**
	 * Returns an array of all enum values.
	 * @return An array of all enum values.
	 */
	public static ReferenceKind[] values()
	{
		// Declaration order, not numeric order. getValues lists the numbers in this same order, so
		// index i matches in both arrays.
		return new ReferenceKind[]{ContentText,AboveBelow,PageNumber,NumberRelativeContext,NumberNoContext,NumberFullContext};
	}
	
	/**
	 * Returns the enum value of given value.
	 * @param value The type to be converted.
	 * @return The corresponding enum value of the given enum type.
	 */
	public static ReferenceKind valueOf(int value) {
		if(value==-1)
			return ContentText;
		if(value==15)
			return AboveBelow;
		if(value==7)
			return PageNumber;
		if(value==-2)
			return NumberRelativeContext;
		if(value==-3)
			return NumberNoContext;
		if(value==-4)
			return NumberFullContext;
		// Any other number, such as 0, gives a new instance that matches no constant, and toString
		// prints its digits.
		ReferenceKind invalidType = new ReferenceKind(value);
		return invalidType;
	}
	
	/**
	 * Returns a string represent the enum value.
	 * @return A string represent the enum value.
	 */
	@Override
	public String toString()
	{
		
		if(getEnumValue()==ContentText.getEnumValue())
			return "ContentText";
		if(getEnumValue()==AboveBelow.getEnumValue())
			return "AboveBelow";
		if(getEnumValue()==PageNumber.getEnumValue())
			return "PageNumber";
		if(getEnumValue()==NumberRelativeContext.getEnumValue())
			return "NumberRelativeContext";
		if(getEnumValue()==NumberNoContext.getEnumValue())
			return "NumberNoContext";
		if(getEnumValue()==NumberFullContext.getEnumValue())
			return "NumberFullContext";
		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Returns array of constants of ReferenceKind.
	 * @return array of constants of ReferenceKind.
	 */
	public static int[] getValues()
	{
		int[] values = new int[6];
		values[0] = -1;
		values[1] = 15;
		values[2] = 7;
		values[3] = -2;
		values[4] = -3;
		values[5] = -4;
		return values;
	}
	
	/**
	 * Returns the enum value of given string.
	 * @param name The string to be converted.
	 * @return The corresponding enum value of the string.
	 */
	public static ReferenceKind valueOf (String name)
	{
		// Exact, case-sensitive match on the constant name. A null name throws
		// NullPointerException.
		if (name.equals("ContentText"))
			return ContentText;
		if (name.equals("AboveBelow"))
			return AboveBelow;
		if (name.equals("PageNumber"))
			return PageNumber;
		if (name.equals("NumberRelativeContext"))
			return NumberRelativeContext;
		if (name.equals("NumberNoContext"))
			return NumberNoContext;
		if (name.equals("NumberFullContext"))
			return NumberFullContext;
		throw new IllegalArgumentException("Unknown ReferenceKind name.");
	}
	
	/**
	 * Returns the enum value of given value
	 * @param value An object to compare to the enum type.
	 * @return The corresponding enum value of the given object, null if the object
	 * is not a type of the current enum type.
	 */
	public static ReferenceKind valueOf(Object value)
	{
		if (value == null)
			return null;
		if (value.getClass() == ReferenceKind.class)
			return (ReferenceKind)value;
		
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		
		// A Long keeps only its low 32 bits.
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		
		// Bytes are read unsigned, so (byte)-1 becomes 255. None of the four negative kinds can
		// come from a Byte.
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		
		try
		{
			java.lang.reflect.Method method;
			// Only a getEnumValue declared on the value's own class is found. Any reflective
			// failure returns null.
			method = value.getClass().getDeclaredMethod("getEnumValue");
			int enumID = ((Integer)method.invoke(value)).intValue();
			return valueOf(enumID);
			
			}catch (Exception ex){}
				
		return null;
		}
	
	/**
	 * Compares two instance of this enum
	 * @param obj An object to compare to the enum type.
	 */
	@Override
	public int compareTo(Object obj) {

		// Ordering follows the numbers: NumberFullContext (-4) first, then NumberNoContext,
		// NumberRelativeContext, ContentText, PageNumber, and AboveBelow (15) last.
		if (obj instanceof ReferenceKind) {

			if (getEnumValue() == ((ReferenceKind)obj).getEnumValue())
				   //if equal
				  return 0;

			else if (getEnumValue() < ((ReferenceKind)obj).getEnumValue())
				   //if smaller
				   return -1;
			 
			else
				   //if greater
				   return 1;

		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		 catch(Exception ex)
		 {
			ex.printStackTrace();
		 } 
		return 0;
		
		}
}
