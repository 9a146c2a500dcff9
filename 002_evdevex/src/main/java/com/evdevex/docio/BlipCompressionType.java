/*
 * Enum-like set of five compression choices, with codes 0 to 4 for None, Email, Print, Screen and
 * Hqprint. Numeric, name and boxed-number lookups resolve to the shared constants, while toString
 * and compareTo read only the stored code. values() and getValues() must stay aligned with the
 * constant list in size and order.
 */
package com.evdevex.docio;

class BlipCompressionType implements Comparable<Object>{
	
	/**
	 * No compression.
	 */
	public static final BlipCompressionType None= new BlipCompressionType(0);
	
	/**
	 *  Apply e-mail compression.
	 */
	public static final BlipCompressionType Email= new BlipCompressionType(1);
	
	/**
	 * Apply print compression.
	 */
	public static final BlipCompressionType Print= new BlipCompressionType(2);
	
    /**
     * Apply screen compression.
     */
	public static final BlipCompressionType Screen= new BlipCompressionType(3);
	
    /**
     * Apply high quality print compression.
     */
	public static final BlipCompressionType Hqprint= new BlipCompressionType(4);
	
    /**
     * Code read by every lookup, name and comparison: 0 to 4 for the constants, and any int for
     * instances made by valueOf(int).
     */
    int enumValue;
	
    private BlipCompressionType(int value)
    {
        enumValue = value;
    }
	
	private BlipCompressionType()
	{
		
	}
	
	public int getEnumValue()
	{
		return this.enumValue;
	}
	
	/**
	 * Index i holds the constant with code i; a new array is built on each call.
	 */
	public static BlipCompressionType[] values()
	{
		BlipCompressionType[] enumValues = new BlipCompressionType[5];
		enumValues[0] = BlipCompressionType.None;
		enumValues[1] = BlipCompressionType.Email;
		enumValues[2] = BlipCompressionType.Print;
		enumValues[3] = BlipCompressionType.Screen;
		enumValues[4] = BlipCompressionType.Hqprint;
		return enumValues;
	}
	
	/**
	 * Codes 0 to 4 return the shared constants themselves, so == against the static fields holds
	 * for them.
	 */
	public static BlipCompressionType valueOf(int value)
	{
		if (value == BlipCompressionType.None.getEnumValue())
		{
			return BlipCompressionType.None;
		}
		if (value == BlipCompressionType.Email.getEnumValue())
		{
			return BlipCompressionType.Email;
		}
		if (value == BlipCompressionType.Print.getEnumValue())
		{
			return BlipCompressionType.Print;
		}
		if (value == BlipCompressionType.Screen.getEnumValue())
		{
			return BlipCompressionType.Screen;
		}
		if (value == BlipCompressionType.Hqprint.getEnumValue())
		{
			return BlipCompressionType.Hqprint;
		}
       // Any other code, such as 9, gets a new instance holding 9; it prints as "9" and is == to
       // no constant.
       return new BlipCompressionType(value);
	}
	
	@Override
	public String toString() 
	{
		if (this.getEnumValue() == BlipCompressionType.None.getEnumValue())
	    {
	        return "None";
	    }
	    if (this.getEnumValue() == BlipCompressionType.Email.getEnumValue())
	    {
	        return "Email";
	    }
	    if (this.getEnumValue() == BlipCompressionType.Print.getEnumValue())
	    {
	        return "Print";
	    }
	    if (this.getEnumValue() == BlipCompressionType.Screen.getEnumValue())
	    {
	        return "Screen";
	    }
	    if (this.getEnumValue() == BlipCompressionType.Hqprint.getEnumValue())
	    {
	        return "Hqprint";
	    }
	    
	    // Reached only for codes outside 0 to 4; the digits it returns are rejected by
	    // valueOf(String).
	    return String.valueOf(this.getEnumValue());
	}
			
	public static int[] getValues()
	{
		int[] enumValues = new int[5];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		return enumValues;
	}
	
    /**
     * Case-sensitive: "Hqprint" matches but "HQPrint" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static BlipCompressionType valueOf(String value)
    {
        if (value.equals("None"))
        {
            return BlipCompressionType.None;
        }
        if (value.equals("Email"))
        {
            return BlipCompressionType.Email;
        }
        if (value.equals("Print"))
        {
            return BlipCompressionType.Print;
        }
        if (value.equals("Screen"))
        {
            return BlipCompressionType.Screen;
        }
        if (value.equals("Hqprint"))
        {
            return BlipCompressionType.Hqprint;
        }
        throw new IllegalArgumentException("Unknown BlipCompressionType name.");
    }
	
    public static BlipCompressionType valueOf(Object value)
	{
		// Null gives null. Integer, Short and Long convert through intValue, and a Byte is read
		// unsigned ((byte)-1 becomes 255). Other classes go through a reflective getEnumValue
		// call.
		if (value != null)
		{
			if (value.getClass() == BlipCompressionType.class)
				return (BlipCompressionType)((value instanceof BlipCompressionType) ? value : null);
			else if (value.getClass() == Integer.class)
				return BlipCompressionType.valueOf(((value instanceof Integer) ? (Integer)value : (Integer)null).intValue());
			else if (value.getClass() == Short.class)
				return BlipCompressionType.valueOf(((value instanceof Short) ? (Short)value : (Short)null).intValue());
			else if (value.getClass() == Long.class)
				return BlipCompressionType.valueOf(((value instanceof Long) ? (Long)value : (Long)null).intValue());
			else if (value.getClass() == Byte.class)
				return BlipCompressionType.valueOf(Byte.toUnsignedInt(((value instanceof Byte) ? (Byte)value : (Byte)null)));
			else
			{
				try
				{
					// A failed reflective lookup, call or cast is swallowed, ending in the null
					// return below.
					return BlipCompressionType.valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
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
		// Orders by code: Email (1) against Hqprint (4) gives -1.
		if (obj instanceof BlipCompressionType)
		{
			if (this.getEnumValue() == ((BlipCompressionType) obj).getEnumValue())
	        {
	            return 0;
	        }
	        else
	        {
	        	if (this.getEnumValue() < ((BlipCompressionType) obj).getEnumValue())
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
			try 
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}

		}		
		return 0;
	}
	
}
