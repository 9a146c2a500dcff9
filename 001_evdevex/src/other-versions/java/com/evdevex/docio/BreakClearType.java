/*
 * Enum-like class with four shared constants, None, Left, Right and All for 0 to 3, that also
 * accepts any other int: valueOf(int) wraps an unknown value in a new instance instead of failing.
 * Because such instances are not shared, values should be compared with getEnumValue or compareTo,
 * not with ==. The name, number and Object lookups all end in valueOf(int), and toString gives the
 * name or, for unknown values, the digits.
 */
package com.evdevex.docio;

class BreakClearType implements Comparable
{
    
    
    public static final BreakClearType None = new BreakClearType(0);
    
    public static final BreakClearType Left = new BreakClearType(1);
    
    
    public static final BreakClearType Right = new BreakClearType(2);
    
    
    public static final BreakClearType All = new BreakClearType(3);
    
      private BreakClearType(int value)
    {
        enumValue=value;
    }
      private BreakClearType()
      {
    	  
      }
      public int getEnumValue()
      {
    	  return enumValue;
      }
      int enumValue;
      public static BreakClearType[] values()
      {
    	  // Builds a fresh array on each call, so callers may change it without affecting the
    	  // constants.
    	  BreakClearType[] enumValues = new BreakClearType[4];
    	  enumValues[0] = None;
    	  enumValues[1] = Left;
    	  enumValues[2] = Right;
    	  enumValues[3] = All;
    	  return enumValues;
      }
      public static BreakClearType valueOf(int value)
      {
        // If value does not specify to any of the enum values
        // then create a new enum value and return it.
        if (value == None.getEnumValue()) return None;
		if (value == Left.getEnumValue()) return Left;
		if (value == Right.getEnumValue()) return Right;
		if (value == All.getEnumValue()) return All;
		
		// For example, valueOf(7) returns a new instance whose toString is "7", and two calls give
		// two distinct objects.
		BreakClearType temp = new BreakClearType();
        temp.enumValue = value;  
        return temp;
      }

      public String toString()
      {
    	if (this.getEnumValue() == BreakClearType.None.getEnumValue()) return "None";
		if (this.getEnumValue() == BreakClearType.Left.getEnumValue()) return "Left";
		if (this.getEnumValue() == BreakClearType.Right.getEnumValue()) return "Right";
		if (this.getEnumValue() == BreakClearType.All.getEnumValue()) return "All";
		
		return String.valueOf(getEnumValue());
      }

    public static int[] getValues()
    {
        return new int[] { 0,1,2,3 };
    }

    public static BreakClearType valueOf(String name)
    {
      // Matching is exact and case sensitive: "left" throws, and a null name throws
      // NullPointerException.
      if (name.equals("None"))
        return None;
       if (name.equals("Left"))
        return Left;
       if (name.equals("Right"))
        return Right;
       if (name.equals("All"))
        return All;
      
	   throw new IllegalArgumentException("Unknown BreakClearType name.");
    }
 
	public static BreakClearType valueOf(Object obj)
	{
		if (obj == null) return null;
		if (obj.getClass() == BreakClearType.class) return (BreakClearType)obj;
		
		if (obj.getClass() == Integer.class) return valueOf((int)(((Integer)obj)));
		if (obj.getClass() == Short.class) return valueOf((int)(((Short)obj)));
		// Long values are cut down by intValue, and a Byte is read unsigned, so (byte)-1 maps to
		// 255.
		if (obj.getClass() == Long.class) return valueOf(((Long)obj).intValue());
		if (obj.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)obj)));
		
		try
		{
			// getDeclaredMethod sees only methods declared on the object's own class, not
			// inherited ones, and any failure returns null.
			java.lang.reflect.Method method = obj.getClass().getDeclaredMethod("getEnumValue");
		    int enumValue = (int)(method.invoke(obj));
			return valueOf(enumValue);
		}
		catch(Exception e)
		{
			return null;
		}
	}

    public int compareTo(Object obj)
    {
    	// Orders by numeric value; for example, Left.compareTo(All) is -1.
    	if (obj instanceof BreakClearType)
    	{
	        if (this.getEnumValue() == ((BreakClearType) obj).getEnumValue())
	        {
	            return 0;
	        }
	        if (this.getEnumValue() < ((BreakClearType) obj).getEnumValue()) return -1;
				return 1;
    	}

        try
        {
            // Any other argument, including null, prints a stack trace and compares as equal.
            throw new Exception( " Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
        }
		return 0;
	}
}
