/*
 * Public enum-like type with shared constants PageBreak, ColumnBreak and LineBreak for 0, 1 and 2;
 * valueOf(int) returns a new, unshared instance for any other number instead of rejecting it.
 * Lookup by name throws on unknown names, lookup by Object returns null when no conversion
 * applies, and compareTo orders by numeric value. Comparisons should therefore use getEnumValue or
 * compareTo rather than ==.
 */
package com.evdevex.docio;

public class BreakType implements Comparable
{
    
    
    public static final BreakType PageBreak = new BreakType(0);
    
    public static final BreakType ColumnBreak = new BreakType(1);
    
    
    public static final BreakType LineBreak = new BreakType(2);
    
      private BreakType(int value)
    {
        enumValue=value;
    }
      private BreakType()
      {
    	  
      }
      public int getEnumValue()
      {
    	  return enumValue;
      }
      int enumValue;
      public static BreakType[] values()
      {
    	  // Builds a new array on each call, so changes to it do not reach the constants.
    	  BreakType[] enumValues = new BreakType[3];
    	  enumValues[0] = PageBreak;
    	  enumValues[1] = ColumnBreak;
    	  enumValues[2] = LineBreak;
    	  return enumValues;
      }
      public static BreakType valueOf(int value)
      {
          if (value == PageBreak.getEnumValue()) return PageBreak;
		if (value == ColumnBreak.getEnumValue()) return ColumnBreak;
		if (value == LineBreak.getEnumValue()) return LineBreak;
		
        // If value does not specify to any of the enum values
        // then create a new enum value and return it.
		BreakType temp = new BreakType();
        // The new instance carries the unknown number; for example, toString of valueOf(5) is "5".
        temp.enumValue = value;  
        return temp;
      }

      public String toString()
      {
    	if (this.getEnumValue() == BreakType.PageBreak.getEnumValue()) return "PageBreak";
		if (this.getEnumValue() == BreakType.ColumnBreak.getEnumValue()) return "ColumnBreak";
		if (this.getEnumValue() == BreakType.LineBreak.getEnumValue()) return "LineBreak";
		
		return String.valueOf(getEnumValue());
      }

    public static int[] getValues()
    {
        return new int[] { 0,1,2 };
    }

    public static BreakType valueOf(String name)
    {
      // Matching is exact and case sensitive, and a null name fails on equals with a
      // NullPointerException.
      if (name.equals("PageBreak"))
        return PageBreak;
       if (name.equals("ColumnBreak"))
        return ColumnBreak;
       if (name.equals("LineBreak"))
        return LineBreak;
      
	   throw new IllegalArgumentException("Unknown BreakType name.");
    }
 
	public static BreakType valueOf(Object obj)
	{
		if (obj == null) return null;
		if (obj.getClass() == BreakType.class) return (BreakType)obj;
		
		if (obj.getClass() == Integer.class) return valueOf((int)(((Integer)obj)));
		if (obj.getClass() == Short.class) return valueOf((int)(((Short)obj)));
		if (obj.getClass() == Long.class) return valueOf(((Long)obj).intValue());
		// A Byte is widened unsigned, so (byte)-2 becomes 254, which maps to a new instance.
		if (obj.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte)obj)));
		
		try
		{
			// Reflection accepts any class that declares its own getEnumValue; a missing method or
			// a non-int result gives null.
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
    	// For example, PageBreak.compareTo(LineBreak) is -1; a non-BreakType argument, including
    	// null, prints a stack trace and returns 0.
    	if (obj instanceof BreakType)
    	{		
	        if (this.getEnumValue() == ((BreakType) obj).getEnumValue())
	        {
	            return 0;
	        }
	        if (this.getEnumValue() < ((BreakType) obj).getEnumValue()) return -1;
				return 1;
    	}

        try
        {
            throw new Exception( " Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
        }
		return 0;
	}
}
