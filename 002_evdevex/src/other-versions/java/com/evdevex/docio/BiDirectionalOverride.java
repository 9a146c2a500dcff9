/*
 * Enum-like set of three text-direction overrides: None (0), LTR (1) and RTL (2). Conversions from
 * codes, names and boxed numbers resolve to those shared constants. Every lookup, toString and
 * compareTo go by the integer code alone, so an instance made for an unknown code still prints and
 * sorts. values() and getValues() list constants and codes in the same order and must grow
 * together.
 */
package com.evdevex.docio;

public class BiDirectionalOverride implements Comparable<Object>{
	
	 /* Property containing the text. Direction is determined by the first strongly directional character based on the Unicode Standard. */
	public static final BiDirectionalOverride None= new BiDirectionalOverride(0);
	
	 /* Content runs left to right. */
	public static final BiDirectionalOverride LTR = new BiDirectionalOverride(1);
	
		/* Content runs right to left. */
	public static final BiDirectionalOverride RTL = new BiDirectionalOverride(2);
	
	/**
	 * Code read by all lookups, names and comparisons; it is 0 to 2 for the constants and any int
	 * for instances made by valueOf(int).
	 */
	int enumValue;
    private BiDirectionalOverride(int value)
    {
        enumValue = value;
    }
	
	private BiDirectionalOverride()
	{
		
	}
	
	public int getEnumValue()
	{
		return this.enumValue;
	}
	
	/**
	 * Builds a new array per call, where each index equals the code of the constant it holds.
	 */
	public static BiDirectionalOverride[] values()
	{
		BiDirectionalOverride[] enumValues = new BiDirectionalOverride[3];
		enumValues[0] = BiDirectionalOverride.None;
		enumValues[1] = BiDirectionalOverride.LTR;
		enumValues[2] = BiDirectionalOverride.RTL;
		return enumValues;
	}
	
	public static BiDirectionalOverride valueOf(int value)
	{
		if (value == BiDirectionalOverride.None.getEnumValue())
		{
			return BiDirectionalOverride.None;
		}
		if (value == BiDirectionalOverride.LTR.getEnumValue())
		{
			return BiDirectionalOverride.LTR;
		}
		if (value == BiDirectionalOverride.RTL.getEnumValue())
		{
			return BiDirectionalOverride.RTL;
		}

       // Any other int, for example 5, yields a fresh instance holding 5, which toString prints as
       // "5".
       return new BiDirectionalOverride(value);
	}
	
	@Override
	public String toString() 
	{
		if (this.getEnumValue() == BiDirectionalOverride.None.getEnumValue())
	    {
	        return "None";
	    }
	    if (this.getEnumValue() == BiDirectionalOverride.LTR.getEnumValue())
	    {
	        return "LTR";
	    }
	    if (this.getEnumValue() == BiDirectionalOverride.RTL.getEnumValue())
	    {
	        return "RTL";
	    }
	    
	    return String.valueOf(this.getEnumValue());
	}
			
	public static int[] getValues()
	{
		int[] enumValues = new int[3];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		return enumValues;
	}
	
    /**
     * Case-sensitive, using the names as toString prints them: "LTR" works, "ltr" throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static BiDirectionalOverride valueOf(String value)
    {
        if (value.equals("None"))
        {
            return BiDirectionalOverride.None;
        }
        if (value.equals("LTR"))
        {
            return BiDirectionalOverride.LTR;
        }
        if (value.equals("RTL"))
        {
            return BiDirectionalOverride.RTL;
        }
        throw new IllegalArgumentException("Unknown BiDirectionalOverride name.");
    }
	
    public static BiDirectionalOverride valueOf(Object value)
	{
		// Null gives null. A Byte is read unsigned, so (byte)-2 becomes 254 and maps to a new
		// instance. A Long outside the int range is truncated by intValue.
		if (value != null)
		{
			if (value.getClass() == BiDirectionalOverride.class)
				return (BiDirectionalOverride)((value instanceof BiDirectionalOverride) ? value : null);
			else if (value.getClass() == Integer.class)
				return BiDirectionalOverride.valueOf(((value instanceof Integer) ? (Integer)value : (Integer)null).intValue());
			else if (value.getClass() == Short.class)
				return BiDirectionalOverride.valueOf(((value instanceof Short) ? (Short)value : (Short)null).intValue());
			else if (value.getClass() == Long.class)
				return BiDirectionalOverride.valueOf(((value instanceof Long) ? (Long)value : (Long)null).intValue());
			else if (value.getClass() == Byte.class)
				return BiDirectionalOverride.valueOf(Byte.toUnsignedInt(((value instanceof Byte) ? (Byte)value : (Byte)null)));
			else
			{
				try
				{
					// For other classes, a getEnumValue declared on the runtime class is invoked
					// and its Integer is mapped by number; any failure is discarded and null is
					// returned.
					return BiDirectionalOverride.valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				} 
				catch (Exception ex)
				{
				}
			}
		}
		return null;
	}
		
	@Override
	public int compareTo(Object obj) 
	{
		// Orders by code, so None sorts before LTR, and LTR before RTL.
		if (obj instanceof BiDirectionalOverride)
		{
			if (this.getEnumValue() == ((BiDirectionalOverride) obj).getEnumValue())
	        {
	            return 0;
	        }
	        else
	        {
	        	if (this.getEnumValue() < ((BiDirectionalOverride) obj).getEnumValue())
	            {
	                return -1;
	            }
	            else
	            {
	                return 1;
	            }
	        }
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}		
		return 0;
	}
}
