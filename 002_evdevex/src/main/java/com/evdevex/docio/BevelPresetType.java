/*
 * Models a fixed set of bevel preset kinds as an enum-like class: thirteen shared constants, each
 * carrying an integer code from 0 to 12. Lookups turn codes, names or boxed numbers back into
 * those constants. valueOf(Object) funnels into valueOf(int), while names go through
 * valueOf(String). toString and compareTo read only the stored code, so a constant and an instance
 * built for an unrecognised code behave alike. values() and getValues() list the constants and
 * their codes in the same order, and both must change together with the constant list.
 */
package com.evdevex.docio;

/**
 * Comparable<Object> lets compareTo accept any argument, but the ordering is by numeric code only.
 */
class BevelPresetType implements Comparable<Object>{

	/**
	 * Specifies no bevel.
	 */
	public static final BevelPresetType None = new BevelPresetType(0);
	
	/**
	 * Represents the enum Angle
	 */
	public static final BevelPresetType Angle = new BevelPresetType(1);
	
	/**
	 * Represents the enum ArtDeco
	 */
	public static final BevelPresetType ArtDeco = new BevelPresetType(2);
	
	/**
	 * Represents the enum Circle
	 */
	public static final BevelPresetType Circle = new BevelPresetType(3);
	
	/**
	 * Represents the enum Convex
	 */
	public static final BevelPresetType Convex = new BevelPresetType(4);
	
	/**
	 * Represents the enum CoolSlant
	 */
	public static final BevelPresetType CoolSlant = new BevelPresetType(5);
	
	/**
	 * Represents the enum Cross
	 */
	public static final BevelPresetType Cross = new BevelPresetType(6);
	
	/**
	 * Represents the enum Divot
	 */
	public static final BevelPresetType Divot = new BevelPresetType(7);
	
	/**
	 * Represents the enum HardEdge
	 */
	public static final BevelPresetType HardEdge = new BevelPresetType(8);
	
	/**
	 * Represents the enum RelaxedInset
	 */
	public static final BevelPresetType RelaxedInset = new BevelPresetType(9);
	
	/**
	 * Represents the enum Riblet
	 */
	public static final BevelPresetType Riblet = new BevelPresetType(10);
	
	/**
	 * Represents the enum Slope
	 */
	public static final BevelPresetType Slope = new BevelPresetType(11);
	
	/**
	 * Represents the enum SoftRound
	 */
	public static final BevelPresetType SoftRound = new BevelPresetType(12);
	
	/**
	 * Numeric code behind every lookup, name and comparison; the constants hold 0 through 12,
	 * while valueOf(int) may create instances holding any other int.
	 */
	int enumValue;
	
    private BevelPresetType(int value)
    {
        enumValue = value;
    }
	
	private BevelPresetType()
	{
		
	}
	
	public int getEnumValue()
	{
		return this.enumValue;
	}
	
	/**
	 * Builds a new array on each call, where index i holds the constant whose code is i; callers
	 * may alter the returned array without affecting the constants.
	 */
	public static BevelPresetType[] values()
	{
		BevelPresetType[] enumValues = new BevelPresetType[13];
		enumValues[0] = BevelPresetType.None;
		enumValues[1] = BevelPresetType.Angle;
		enumValues[2] = BevelPresetType.ArtDeco;
		enumValues[3] = BevelPresetType.Circle;
		enumValues[4] = BevelPresetType.Convex;
		enumValues[5] = BevelPresetType.CoolSlant;
		enumValues[6] = BevelPresetType.Cross;
		enumValues[7] = BevelPresetType.Divot;
		enumValues[8] = BevelPresetType.HardEdge;
		enumValues[9] = BevelPresetType.RelaxedInset;
		enumValues[10] = BevelPresetType.Riblet;
		enumValues[11] = BevelPresetType.Slope;
		enumValues[12] = BevelPresetType.SoftRound;
		return enumValues;
	}
	
	/**
	 * Checks the thirteen codes in turn; a match returns the shared constant, so for 0 to 12 the
	 * result is identical (==) to the static field.
	 */
	public static BevelPresetType valueOf(int value)
	{
		if (value == BevelPresetType.None.getEnumValue())
		{
			return BevelPresetType.None;
		}
		if (value == BevelPresetType.Angle.getEnumValue())
		{
			return BevelPresetType.Angle;
		}
		if (value == BevelPresetType.ArtDeco.getEnumValue())
		{
			return BevelPresetType.ArtDeco;
		}
		if (value == BevelPresetType.Circle.getEnumValue())
		{
			return BevelPresetType.Circle;
		}
		if (value == BevelPresetType.Convex.getEnumValue())
		{
			return BevelPresetType.Convex;
		}
		if (value == BevelPresetType.CoolSlant.getEnumValue())
		{
			return BevelPresetType.CoolSlant;
		}
		if (value == BevelPresetType.Cross.getEnumValue())
		{
			return BevelPresetType.Cross;
		}
		if (value == BevelPresetType.Divot.getEnumValue())
		{
			return BevelPresetType.Divot;
		}
		if (value == BevelPresetType.HardEdge.getEnumValue())
		{
			return BevelPresetType.HardEdge;
		}
		if (value == BevelPresetType.RelaxedInset.getEnumValue())
		{
			return BevelPresetType.RelaxedInset;
		}
		if (value == BevelPresetType.Riblet.getEnumValue())
		{
			return BevelPresetType.Riblet;
		}
		if (value == BevelPresetType.Slope.getEnumValue())
		{
			return BevelPresetType.Slope;
		}
		if (value == BevelPresetType.SoftRound.getEnumValue())
		{
			return BevelPresetType.SoftRound;
		}

       // Any other code, for example 42, gets a new instance holding 42 rather than an error, so
       // unknown codes are kept. Two such calls give two distinct objects, so compare them by
       // getEnumValue or compareTo, not ==.
       return new BevelPresetType(value);
	}
	
	@Override
	public String toString() 
	{
		// Matches on the code instead of identity, so an instance and the shared constant with the
		// same code print the same name.
		if (this.getEnumValue() == BevelPresetType.None.getEnumValue())
	    {
	        return "None";
	    }
	    if (this.getEnumValue() == BevelPresetType.Angle.getEnumValue())
	    {
	        return "Angle";
	    }
	    if (this.getEnumValue() == BevelPresetType.ArtDeco.getEnumValue())
	    {
	        return "ArtDeco";
	    }
	    if (this.getEnumValue() == BevelPresetType.Circle.getEnumValue())
	    {
	        return "Circle";
	    }
	    if (this.getEnumValue() == BevelPresetType.Convex.getEnumValue())
	    {
	        return "Convex";
	    }
	    if (this.getEnumValue() == BevelPresetType.CoolSlant.getEnumValue())
	    {
	        return "CoolSlant";
	    }
	    if (this.getEnumValue() == BevelPresetType.Cross.getEnumValue())
	    {
	        return "Cross";
	    }
	    if (this.getEnumValue() == BevelPresetType.Divot.getEnumValue())
	    {
	        return "Divot";
	    }
	    if (this.getEnumValue() == BevelPresetType.HardEdge.getEnumValue())
	    {
	        return "HardEdge";
	    }
	    if (this.getEnumValue() == BevelPresetType.RelaxedInset.getEnumValue())
	    {
	        return "RelaxedInset";
	    }
	    if (this.getEnumValue() == BevelPresetType.Riblet.getEnumValue())
	    {
	        return "Riblet";
	    }
	    if (this.getEnumValue() == BevelPresetType.Slope.getEnumValue())
	    {
	        return "Slope";
	    }
	    if (this.getEnumValue() == BevelPresetType.SoftRound.getEnumValue())
	    {
	        return "SoftRound";
	    }
	    
	    // Reached only for codes outside 0 to 12: an instance holding 42 prints "42", which
	    // valueOf(String) does not accept back.
	    return String.valueOf(this.getEnumValue());
	}
			
	/**
	 * Same codes in the same order as values(); a fresh array is returned each time.
	 */
	public static int[] getValues()
	{
		int[] enumValues = new int[13];
		enumValues[0] = 0;
		enumValues[1] = 1;
		enumValues[2] = 2;
		enumValues[3] = 3;
		enumValues[4] = 4;
		enumValues[5] = 5;
		enumValues[6] = 6;
		enumValues[7] = 7;
		enumValues[8] = 8;
		enumValues[9] = 9;
		enumValues[10] = 10;
		enumValues[11] = 11;
		enumValues[12] = 12;
		return enumValues;
	}
	
    /**
     * Exact, case-sensitive match on the names toString produces: "angle" or " Angle" fail, and a
     * null argument throws NullPointerException from equals.
     */
    public static BevelPresetType valueOf(String value)
    {
        if (value.equals("None"))
        {
            return BevelPresetType.None;
        }
        if (value.equals("Angle"))
        {
            return BevelPresetType.Angle;
        }
        if (value.equals("ArtDeco"))
        {
            return BevelPresetType.ArtDeco;
        }
        if (value.equals("Circle"))
        {
            return BevelPresetType.Circle;
        }
        if (value.equals("Convex"))
        {
            return BevelPresetType.Convex;
        }
        if (value.equals("CoolSlant"))
        {
            return BevelPresetType.CoolSlant;
        }
        if (value.equals("Cross"))
        {
            return BevelPresetType.Cross;
        }
        if (value.equals("Divot"))
        {
            return BevelPresetType.Divot;
        }
        if (value.equals("HardEdge"))
        {
            return BevelPresetType.HardEdge;
        }
        if (value.equals("RelaxedInset"))
        {
            return BevelPresetType.RelaxedInset;
        }
        if (value.equals("Riblet"))
        {
            return BevelPresetType.Riblet;
        }
        if (value.equals("Slope"))
        {
            return BevelPresetType.Slope;
        }
        if (value.equals("SoftRound"))
        {
            return BevelPresetType.SoftRound;
        }
        // Unlike valueOf(int), an unknown name is rejected rather than wrapped in a new instance.
        throw new IllegalArgumentException("Unknown BevelPresetType name.");
    }
	
    /**
     * Returns null for a null argument; otherwise it dispatches on the exact runtime class via
     * getClass ==.
     */
    public static BevelPresetType valueOf(Object value)
	{
		if (value != null)
		{
			// Integer, Short and Long go through intValue, so a Long above the int range is
			// truncated (4294967297L becomes 1, Angle). A Byte is read unsigned, so (byte)-1
			// becomes 255 and yields a new instance holding 255.
			if (value.getClass() == BevelPresetType.class)
				return (BevelPresetType)((value instanceof BevelPresetType) ? value : null);
			else if (value.getClass() == Integer.class)
				return BevelPresetType.valueOf(((value instanceof Integer) ? (Integer)value : (Integer)null).intValue());
			else if (value.getClass() == Short.class)
				return BevelPresetType.valueOf(((value instanceof Short) ? (Short)value : (Short)null).intValue());
			else if (value.getClass() == Long.class)
				return BevelPresetType.valueOf(((value instanceof Long) ? (Long)value : (Long)null).intValue());
			else if (value.getClass() == Byte.class)
				return BevelPresetType.valueOf(Byte.toUnsignedInt(((value instanceof Byte) ? (Byte)value : (Byte)null)));
			else
			{
				try
				{
					// Any other class is asked reflectively for a getEnumValue method declared on
					// that class itself, and its Integer result is mapped through valueOf(int). A
					// code from another enum-like type therefore maps by number, not by name.
					return BevelPresetType.valueOf(((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
				} 
				catch (Exception ex)
				{
				}
			}
		}
		// Reached for null, and whenever the reflective lookup, call or Integer cast throws, since
		// that exception is discarded.
		return null;
	}
		
	@Override
	public int compareTo(Object obj) 
	{
		// Orders by code: Angle (1) against Slope (11) gives -1, and equal codes give 0 even for
		// distinct instances.
		if (obj instanceof BevelPresetType)
		{
			if (this.getEnumValue() == ((BevelPresetType) obj).getEnumValue())
	        {
	            return 0;
	        }
	        else
	        {
	        	if (this.getEnumValue() < ((BevelPresetType) obj).getEnumValue())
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
