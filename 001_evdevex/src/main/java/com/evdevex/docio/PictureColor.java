package com.evdevex.docio;

/**
 * Specifies the picture color to be applied for the Header/Footer Picture.
 */
public class PictureColor implements Comparable
{
	
	/**
	 * Picture will be displayed according to the colors in the picture.
	 */
	public final static PictureColor Automatic = new PictureColor(0);
	
	/**
	 * Picture will be displayed in Gray colors.
	 */
	public final static PictureColor Grayscale = new PictureColor(1);
	
	/**
	 * Picture will be displayed in Black and White colors.
	 */
	public final static PictureColor BlackAndWhite = new PictureColor(2);
	
	/**
	 * Picture will be displayed in Lighter gray colors.
	 */
	public final static PictureColor Washout = new PictureColor(3);

	/**
	 * Instances are told apart by this code, not by reference, because valueOf(int) creates a new
	 * instance for each unknown code.
	 */
	int enumValue;
	
	private PictureColor(int value)
	{
		enumValue = value;
	}

	private PictureColor()
	{
	}

	/**
     * Returns underlying integer value of the enum value.
     */
	public int getEnumValue()
	{
	    return enumValue;
	}
	
	/**
	 * Returns the array object of the PictureColor values
	 */
    public static PictureColor[] values()
    {
        // Builds a new array on each call, so callers can change it without affecting the
        // constants. The order matches codes 0 to 3.
        PictureColor[] enumValues = new PictureColor[4];
        enumValues[0] = Automatic;
        enumValues[1] = Grayscale;
        enumValues[2] = BlackAndWhite;
        enumValues[3] = Washout;
        return enumValues;
    }
    
    /**
     * Returns the PictureColor object according to the given integer value. 
     * @param value the integer value
     */
    public static PictureColor valueOf(int value)
    {
	    if(value == 0)
	        return Automatic;
	    else if(value == 1)
	        return Grayscale;
	    else if(value == 2)
	        return BlackAndWhite;
	    else if(value == 3)
	        return Washout;
	    else {
            // An unknown code gets a fresh instance on every call, so two results for the same
            // code are not ==. Compare them with getEnumValue.
            PictureColor invalidType = new PictureColor(value);
	        return invalidType;
        }
    }
	
	/**
     * Overriding toString() method for returning the string value of object.
     */
    @Override
    public String toString()
    {
	    // Compares codes so that instances built for unknown codes also print. For example, code 7
	    // prints "7".
	    if (getEnumValue() == Automatic.getEnumValue())
	        return "Automatic";
	    else if(getEnumValue() == Grayscale.getEnumValue())
	        return "Grayscale";
	    else if(getEnumValue() == BlackAndWhite.getEnumValue())	
	        return "BlackAndWhite";
	    else if(getEnumValue() == Washout.getEnumValue())
	        return "Washout";
	    else	
	        return String.valueOf(getEnumValue());
    }
    
	/**
	 * Returns the set of all values in the enumeration
	 */
	public static int[] getValues() 
	{
		// Keep this list in step with values() and both valueOf overloads.
		return new int[] 
		{ 0, 1, 2, 3 };
    }
	
	/**
     * Returns the PictureColor object according to the given string value. 
     * @param value the string value
     */
	public static PictureColor valueOf(String value)
	{
	    // Names match case-sensitively. A null name throws NullPointerException from equals, and
	    // an unknown name throws IllegalArgumentException.
	    if(value.equals("Automatic"))
	        return Automatic;
	    else if(value.equals("Grayscale"))
	        return Grayscale;
	    else if(value.equals("BlackAndWhite"))
	        return BlackAndWhite;
	    else if(value.equals("Washout"))
	        return Washout;
	    else
	        throw new IllegalArgumentException("Unknown PictureColor name.");
	}
	
	/**
     * Return the underlying object value of the PictureColor
     * @param value - Object
     */
	public static PictureColor valueOf(Object value)
	{		
		if (value != null)
		{
			// The class must match exactly, so subclasses go to the reflective getEnumValue
			// branch. Any failure there returns null.
			if (value.getClass() == PictureColor.class)
	    		return (PictureColor)value;
	    	else if (value.getClass() == Integer.class)
	    		return valueOf(((Integer)value).intValue());
	    	else if (value.getClass() == Short.class)
	    		return valueOf(((Short)value).intValue());
	    	else if (value.getClass() == Long.class)
	    		return valueOf(((Long)value).intValue());
	    	else if (value.getClass() == Byte.class)
	    		return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
	    	else
	    		try
	    		{
	    			return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
	    		}
	    		catch (Exception ex)
	    		{
	    		    return null;
	    		}
	    }
		else
			return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compareTo(Object obj)
	{
		if (obj instanceof PictureColor)
		{
			// The order follows the codes: Automatic < Grayscale < BlackAndWhite < Washout.
			if(getEnumValue() == ((PictureColor)obj).getEnumValue())
				return 0;
			else if(getEnumValue() < ((PictureColor)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
			try 
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;	
	}
}
