/*
 * Enum-like class whose seven shared constants, numbered 0 to 6, name layout outcomes. Conversions
 * from an int, a name or an arbitrary object map known numbers to those constants. valueOf(int)
 * builds a fresh instance for any other number, so states should be compared by getEnumValue, not
 * by identity. toString gives the constant's name, or the bare number for other values, and
 * compareTo orders states by number.
 */
package com.evdevex.docio;

class LayoutState implements Comparable<Object>
{	
	public static final LayoutState Unknown = new LayoutState(0);

	public static final LayoutState NotFitted = new LayoutState(1);

	public static final LayoutState Splitted = new LayoutState(2);

	public static final LayoutState WrapText = new LayoutState(3);

	public static final LayoutState Fitted = new LayoutState(4);

	public static final LayoutState Breaked = new LayoutState(5);

	public static final LayoutState DynamicRelayout = new LayoutState(6);

	int enumValue;

	public int getEnumValue()
	{
		return this.enumValue;
	}

	private LayoutState(int value)
	{
		this.enumValue = value;
	}
	
	private LayoutState()
	{
	
	}	
	
	public static LayoutState[] values()
	{
		return new LayoutState[] { Unknown, NotFitted, Splitted, WrapText, Fitted, Breaked, DynamicRelayout};
	}
	
	
	/**
	 * e.g. valueOf(4) returns the shared Fitted, while valueOf(9) returns a new object whose
	 * toString is "9".
	 */
	public static LayoutState valueOf(int value)
	{
		if (value == 0)
		{
			return Unknown;
		}
		if (value == 1)
		{
			return NotFitted;
		}
		if (value == 2)
		{
			return Splitted;
		}
		if (value == 3)
		{
			return WrapText;
		}
		if (value == 4)
		{
			return Fitted;
		}
		if (value == 5)
		{
			return Breaked;
		}
		if (value == 6)
		{
			return DynamicRelayout;
		}
		LayoutState invalidType = new LayoutState(value);
		return invalidType;
	}
	
	public String toString()
	{
		if (this.getEnumValue() == LayoutState.Unknown.getEnumValue())
		{
			return "Unknown";
		}
		if (this.getEnumValue() == LayoutState.NotFitted.getEnumValue())
		{
			return "NotFitted";
		}
		if (this.getEnumValue() == LayoutState.Splitted.getEnumValue())
		{
			return "Splitted";
		}
		if (this.getEnumValue() == LayoutState.WrapText.getEnumValue())
		{
			return "WrapText";
		}
		if (this.getEnumValue() == LayoutState.Fitted.getEnumValue())
		{
			return "Fitted";
		}
		if (this.getEnumValue() == LayoutState.Breaked.getEnumValue())
		{
			return "Breaked";
		}
		if (this.getEnumValue() == LayoutState.DynamicRelayout.getEnumValue())
		{
			return "DynamicRelayout";
		}
		// Reached only for numbers outside 0 to 6.
		return String.valueOf(this.getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] { 0, 1, 2, 3, 4, 5, 6};
	}
	
	/**
	 * Matching is exact and case-sensitive; an unmatched name throws IllegalArgumentException, and
	 * a null name throws NullPointerException from value.equals.
	 */
	public static LayoutState valueOf(String value)
	{
		if (value.equals("Unknown"))
		{
			return LayoutState.Unknown;
		}
		if (value.equals("NotFitted"))
		{
			return LayoutState.NotFitted;
		}
		if (value.equals("Splitted"))
		{
			return LayoutState.Splitted;
		}
		if (value.equals("WrapText"))
		{
			return LayoutState.WrapText;
		}
		if (value.equals("Fitted"))
		{
			return LayoutState.Fitted;
		}
		if (value.equals("Breaked"))
		{
			return LayoutState.Breaked;
		}
		if (value.equals("DynamicRelayout"))
		{
			return LayoutState.DynamicRelayout;
		}
		throw new IllegalArgumentException("Unknown LayoutState name.");
	}
	
	/**
	 * Returns null for null input or when no conversion applies.
	 */
	public static LayoutState valueOf(Object value)
	{
		if (value != null)
		{
			if(value.getClass() == LayoutState.class)
				return (LayoutState)value;
			if(value.getClass() == Integer.class)
				return valueOf(((Integer)value).intValue());
			if(value.getClass() == Short.class)
				return valueOf(((Short)value).intValue());
			// intValue keeps only the low 32 bits, so a Long outside the int range maps to a
			// different number.
			if(value.getClass() == Long.class)
				return valueOf(((Long)value).intValue());
			// Bytes are read unsigned, so (byte)-1 becomes 255 and yields a new state that is none
			// of the constants.
			if(value.getClass() == Byte.class)
				return valueOf( Byte.toUnsignedInt(((Byte)value)));
			
			try
			{
				// Fallback for other enum-like types: reflection calls their declared
				// getEnumValue. A missing method or a non-Integer result lands in the catch and
				// gives null.
				java.lang.reflect.Method m = value.getClass().getDeclaredMethod("getEnumValue");
				Integer intValue = (Integer)m.invoke(value);
				return valueOf(intValue.intValue());
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return null;
	}
		@Override
	public int compareTo(Object obj) {
		// Orders by number, e.g. NotFitted (1) before Fitted (4); any other argument type prints a
		// stack trace and gives 0.
		if(obj instanceof LayoutState)
		{
			if(this.getEnumValue() == ((LayoutState)obj).getEnumValue())
		{
	    	return 0;
	    }
	    else if(this.getEnumValue() < ((LayoutState)obj).getEnumValue())
	    {
	        return -1;
	    }
	    else
	    {
	        return 1;
	    }
		}
		else{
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
