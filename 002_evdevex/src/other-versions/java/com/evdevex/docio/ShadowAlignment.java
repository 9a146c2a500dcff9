/*
 * Acts as an enum of nine shadow alignments numbered 0 to 8, with shared constant instances and
 * lookups by number, name or boxed value. valueOf(int) returns the shared constant for 0 to 8 but
 * builds a new instance for any other number. Such values survive a round trip and print as their
 * number. Because of this, == matches only the named constants, while getEnumValue and compareTo
 * compare by number.
 */
package com.evdevex.docio;

class ShadowAlignment  implements Comparable<Object>{
	public static final ShadowAlignment Top = new ShadowAlignment(0);
	public static final ShadowAlignment TopLeft = new ShadowAlignment(1);
	public static final ShadowAlignment TopRight = new ShadowAlignment(2);
	public static final ShadowAlignment Center = new ShadowAlignment(3);
	public static final ShadowAlignment Bottom = new ShadowAlignment(4);
	public static final ShadowAlignment BottomLeft = new ShadowAlignment(5);
	public static final ShadowAlignment BottomRight = new ShadowAlignment(6);
	public static final ShadowAlignment Left = new ShadowAlignment(7);
	public static final ShadowAlignment Right = new ShadowAlignment(8);
	// Value of Shadow Alignment type
	int enumValue;
	
	private ShadowAlignment(int intValue)
	{
		enumValue = intValue;
	}
	
	private ShadowAlignment()
	{
	}
	
	public int getEnumValue() {
		return this.enumValue;
	}
	
	/**
	 * A method that return the values of the enum ShadowAlignment
	 */
	public static ShadowAlignment[] values()
	{
		// Builds a new array on each call, so changing the array does not affect the constants or
		// later calls.
		return new ShadowAlignment[] {Top,TopLeft,TopRight,Center,Bottom,BottomLeft,BottomRight,Left,Right};
	}
	
	/**
	 * A method that returns the enum instance for the corresponding given value.
	 */
	public static ShadowAlignment valueOf(int value)
	{
		if(value == 0)
			return Top;
		if(value == 1)
			return TopLeft;
		if(value == 2)
			return TopRight;
		if(value == 3)
			return Center;
		if(value == 4)
			return Bottom;
		if(value == 5)
			return BottomLeft;
		if(value == 6)
			return BottomRight;
		if(value == 7)
			return Left;
		if(value == 8)
			return Right;
		
		// Out-of-range numbers such as -1 or 9 are kept as distinct new instances and are not
		// rejected.
		return new ShadowAlignment(value) ;
	}
	
	/**
	 * A method to identify the current enum instance and return the enum value as string
	 */
	public String toString()
	{
		// Matches by number, so an instance from valueOf(9) falls through to the string "9".
		if(this.getEnumValue() == Top.getEnumValue())
			return "Top";
		else if(this.getEnumValue() == TopLeft.getEnumValue())
			return "TopLeft";
		else if(this.getEnumValue() == TopRight.getEnumValue())
			return "TopRight";
		else if(this.getEnumValue() == Center.getEnumValue())
			return "Center";
		else if(this.getEnumValue() == Bottom.getEnumValue())
			return "Bottom";
		else if(this.getEnumValue() == BottomLeft.getEnumValue())
			return "BottomLeft";
		else if(this.getEnumValue() == BottomRight.getEnumValue())
			return "BottomRight";
		else if(this.getEnumValue() == Left.getEnumValue())
			return "Left";
		else if(this.getEnumValue() == Right.getEnumValue())
			return "Right";
		else
			return String.valueOf(this.getEnumValue());
	}
	
	/**
	 * Return the enum values as int array
	 */
	public static int[] getValues()
	{
		// Same order as values(), one number for each constant.
		return new int[] {0,1,2,3,4,5,6,7,8};
	}
	
	/**
	 * Return the enum instance for the given string value
	 */
	public static ShadowAlignment valueOf(String value)
	{
		// Exact, case-sensitive match; a null argument fails on the first equals call with a
		// NullPointerException.
		if(value.equals("Top"))
			return Top;
		if(value.equals("TopLeft"))
			return TopLeft;
		if(value.equals("TopRight"))
			return TopRight;
		if(value.equals("Center"))
			return Center;
		if(value.equals("Bottom"))
			return Bottom;
		if(value.equals("BottomLeft"))
			return BottomLeft;
		if(value.equals("BottomRight"))
			return BottomRight;
		if(value.equals("Left"))
			return Left;
		if(value.equals("Right"))
			return Right;
		else
			throw new IllegalArgumentException("Unknown ShadowAlignment name.");
	}
	
	/**
	 * Return the instance for the given object based on its type.
	 */
	public static ShadowAlignment valueOf(Object value)
	{
		if(value != null)
		{
			// Exact class tests, so only these wrapper types are unpacked. A Long is cut to its
			// low 32 bits by intValue, and a Byte is read unsigned, so (byte)-1 becomes 255.
			if(value.getClass()  == ShadowAlignment.class)
				return (ShadowAlignment)value ;
			else if(value.getClass() == Integer.class)
				return ShadowAlignment.valueOf(((Integer)value).intValue());
			else if(value.getClass() == Short.class)
				return ShadowAlignment.valueOf(((Short)value).intValue());
			else if(value.getClass() == Long.class)
				return ShadowAlignment.valueOf(((Long)value).intValue());
			else if(value.getClass() == Byte.class)
				return ShadowAlignment.valueOf(Byte.toUnsignedInt((Byte)value));
			else
			{
				try {
					// Any other type is asked for a getEnumValue method declared on its own class.
					// If it has none, the call fails, or the result is not an Integer, null is
					// returned.
					return ShadowAlignment.valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)) ;
				} catch (Exception ex) {
					return null;
				}
			}
		}
		else
			return null;
	}
	
	/**
	 * compare the instance 
	 */
	public int compareTo(Object obj) {
		// Orders by number; for example Top (0) comes before Right (8).
		if(obj instanceof ShadowAlignment)
		{
			if(this.getEnumValue() == ((ShadowAlignment)obj).getEnumValue())
			{
				return 0;
			}
			else if(this.getEnumValue() < ((ShadowAlignment)obj).getEnumValue())
			{
				return -1;
			}
			else
				return 1;
		}
		else
		{
			// A null or foreign argument only prints a stack trace and then reports equal with 0,
			// so the caller sees no exception.
			try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}catch(Exception e)
			{
				e.printStackTrace();
			}

		}
		return 0;
	}
}
