package com.evdevex.docio;

//Describes reference point in parent rectangle.
//The reference point is the point in parent rectangle which is used for translate relative rulers.
//The default is top-left.
class RefPoint implements Comparable 
{
	  //Top-left corner is reference point.
     public static final RefPoint TopLeft = new RefPoint(0);
      //Top board is reference point.
     public static final RefPoint Top = new RefPoint(1);
      //Top-right corner is reference point.
     public static final RefPoint TopRight = new RefPoint(2);
      //Left board is reference point.
     public static final RefPoint Left = new RefPoint(3);
      //Center is reference point.
     public static final RefPoint Center = new RefPoint(4);
      //Right board is reference point.
     public static final RefPoint Right = new RefPoint(5);
      //Bottom-left corner is reference point.
     public static final RefPoint BottomLeft = new RefPoint(6);
     //Bottom board is reference point.
     public static final RefPoint Bottom = new RefPoint(7);
      //Bottom-right corner is reference point.
     public static final RefPoint BottomRight = new RefPoint(8);
	int enumValue;
	private RefPoint(int value)
	{
		enumValue = value;
	}
	private RefPoint(){
		
	}
	
	public int getEnumValue() {
		return this.enumValue;
	}
		
	/**
	 * Returns an array of all enum values.
	 * @return An array of all enum values.
	 */
	public static RefPoint[] values()
	{
		// Listed in numeric order, so values()[i].getEnumValue() equals both i and getValues()[i].
		return new RefPoint[]{TopLeft,Top,TopRight,Left,Center,Right,BottomLeft,Bottom,BottomRight};
	}
	
	/**
	 * Returns the enum value of given value.
	 * @param value The type to be converted.
	 * @return The corresponding enum value of the given enum type.
	 */
	public static RefPoint valueOf(int value) {
		// Numbers run row by row over a three-by-three grid as row * 3 + column, with rows top to
		// bottom and columns left to right. For example, Center is 1 * 3 + 1 = 4.
		if(value==0)
			return TopLeft;
		if(value==1)
			return Top;
		if(value==2)
			return TopRight;
		if(value==3)
			return Left;
		if(value==4)
			return Center;
		if(value==5)
			return Right;
		if(value==6)
			return BottomLeft;
		if(value==7)
			return Bottom;
		if(value==8)
			return BottomRight;
		// Numbers outside 0 to 8 are kept in a new instance that is equal to no constant. toString
		// prints the bare number.
		RefPoint invalidType = new RefPoint(value);
		return invalidType;
	}
	
	/**
	 * Returns a string represent the enum value.
	 * @return A string represent the enum value.
	 */
	@Override
	public String toString()
	{
		
		if(getEnumValue()==TopLeft.getEnumValue())
			return "TopLeft";
		if(getEnumValue()==Top.getEnumValue())
			return "Top";
		if(getEnumValue()==TopRight.getEnumValue())
			return "TopRight";
		if(getEnumValue()==Left.getEnumValue())
			return "Left";
		if(getEnumValue()==Center.getEnumValue())
			return "Center";
		if(getEnumValue()==Right.getEnumValue())
			return "Right";
		if(getEnumValue()==BottomLeft.getEnumValue())
			return "BottomLeft";
		if(getEnumValue()==Bottom.getEnumValue())
			return "Bottom";
		if(getEnumValue()==BottomRight.getEnumValue())
			return "BottomRight";
		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Returns array of constants of RefPoint.
	 * @return array of constants of RefPoint.
	 */
	public static int[] getValues()
	{
		int[] values = new int[9];
		values[0] = 0;
		values[1] = 1;
		values[2] = 2;
		values[3] = 3;
		values[4] = 4;
		values[5] = 5;
		values[6] = 6;
		values[7] = 7;
		values[8] = 8;
		return values;
	}
	
	/**
	 * Returns the enum value of given string.
	 * @param name The string to be converted.
	 * @return The corresponding enum value of the string.
	 */
	public static RefPoint valueOf (String name)
	{
		// Names are exact and case-sensitive. "center" throws IllegalArgumentException, and a null
		// name throws NullPointerException.
		if (name.equals("TopLeft"))
			return TopLeft;
		if (name.equals("Top"))
			return Top;
		if (name.equals("TopRight"))
			return TopRight;
		if (name.equals("Left"))
			return Left;
		if (name.equals("Center"))
			return Center;
		if (name.equals("Right"))
			return Right;
		if (name.equals("BottomLeft"))
			return BottomLeft;
		if (name.equals("Bottom"))
			return Bottom;
		if (name.equals("BottomRight"))
			return BottomRight;
		throw new IllegalArgumentException("Unknown RefPoint name.");
	}
	
	/**
	 * Returns the enum value of given value
	 * @param value An object to compare to the enum type.
	 * @return The corresponding enum value of the given object, null if the object
	 * is not a type of the current enum type.
	 */
	public static RefPoint valueOf(Object value)
	{
		if (value == null)
			return null;
		if (value.getClass() == RefPoint.class)
			return (RefPoint)value;
		
		if (value.getClass() == Integer.class)
			return valueOf(((Integer)value).intValue());
		
		if (value.getClass() == Short.class)
			return valueOf(((Short)value).intValue());
		
		// Only the low 32 bits are kept, so 4294967296L maps to 0, TopLeft.
		if (value.getClass() == Long.class)
			return valueOf(((Long)value).intValue());
		
		// Bytes are read unsigned, so every grid number from 0 to 8 maps directly and a negative
		// byte becomes 128 or more.
		if (value.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		
		try
		{
			java.lang.reflect.Method method;
			// Only a getEnumValue declared on the value's own class is found. A missing method, an
			// access failure or a non-Integer result all end in null.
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

		// Ordering follows the grid numbers, so TopLeft sorts first and BottomRight last.
		if (obj instanceof RefPoint) {

			if (getEnumValue() == ((RefPoint)obj).getEnumValue())
				   //if equal
				  return 0;

			else if (getEnumValue() < ((RefPoint)obj).getEnumValue())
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
