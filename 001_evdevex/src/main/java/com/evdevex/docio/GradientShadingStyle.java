/*
 * Emulates an enumeration of gradient shading styles with six shared constants carrying codes 0 to
 * 5. The valueOf overloads turn codes, names or boxed numbers into instances, getEnumValue and
 * toString turn them back, and compareTo orders by code. Unknown codes are wrapped in new
 * instances rather than rejected, so the methods rely on code equality, not object identity.
 */
package com.evdevex.docio;

/**
 		 Gradient shading styles.
 */
public class GradientShadingStyle implements Comparable 
{

	
    /**
    	horizontal
    */
    public static final GradientShadingStyle Horizontal = new GradientShadingStyle(0);

    /**
    	vertical
    */
    public static final GradientShadingStyle Vertical = new GradientShadingStyle(1);

    /**
    	diagonal up
    */
    public static final GradientShadingStyle DiagonalUp = new GradientShadingStyle(2);

    /**
    	diagonal down
    */
    public static final GradientShadingStyle DiagonalDown = new GradientShadingStyle(3);

    /**
    	from corner
    */
    public static final GradientShadingStyle FromCorner = new GradientShadingStyle(4);

    /**
    	from center
    */
    public static final GradientShadingStyle FromCenter = new GradientShadingStyle(5);

    /**
     * Package-private code of the style; instances built for unknown codes hold whatever value was
     * passed.
     */
    int enumValue = 0;

    private GradientShadingStyle(int value)
    {
	    enumValue = value;
    }

    /**
     * Leaves the code at 0, so such an instance reports itself as Horizontal.
     */
    private GradientShadingStyle()
    {
		
    }

    public int getEnumValue()
    {
	    return enumValue;
    }

    /**
     * A new array on every call, ordered by code.
     */
    public static GradientShadingStyle[] values()
    {
	    GradientShadingStyle []values = new GradientShadingStyle[6];
	    values[0] = Horizontal;
	    values[1] = Vertical;
	    values[2] = DiagonalUp;
	    values[3] = DiagonalDown;
	    values[4] = FromCorner;
	    values[5] = FromCenter;
	
	    return values;
    }

    /**
     * Any code outside 0 to 5, such as 7, yields a new instance on each call, so two lookups of 7
     * give distinct objects that agree only by code.
     */
    public static GradientShadingStyle valueOf(int value)
    {
	    switch (value)
	        {
	
	        case 0:
	            return Horizontal;
	
	        case 1:
	            return Vertical;
	
	        case 2:
	            return DiagonalUp;
	
	        case 3:
	            return DiagonalDown;
	
	        case 4:
	            return FromCorner;
	
	        case 5:
	            return FromCenter;

	        default:
	            GradientShadingStyle  invalidType = new GradientShadingStyle(value);
	            return invalidType;
	        }
    }

    /**
     * Matches by code, not reference; unknown codes print as digits, so code 9 gives "9".
     */
    public String toString()
    {
        if (getEnumValue() == Horizontal.getEnumValue())
        {
            return "Horizontal";
        }
        if (getEnumValue() == Vertical.getEnumValue())
        {
            return "Vertical";
        }
        if (getEnumValue() == DiagonalUp.getEnumValue())
        {
            return "DiagonalUp";
        }
        if (getEnumValue() == DiagonalDown.getEnumValue())
        {
            return "DiagonalDown";
        }
        if (getEnumValue() == FromCorner.getEnumValue())
        {
            return "FromCorner";
        }
        if (getEnumValue() == FromCenter.getEnumValue())
        {
            return "FromCenter";
        }

        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0,1,2,3,4,5 };
    }

    /**
     * Exact, case-sensitive match of the names toString produces for the six constants; a digit
     * string such as "9" throws IllegalArgumentException, and null fails on the first equals.
     */
    public static GradientShadingStyle valueOf(String strEnum)
    {
        if (strEnum.equals("Horizontal"))
        {
            return Horizontal;
        }
        if (strEnum.equals("Vertical"))
        {
            return Vertical;
        }
        if (strEnum.equals("DiagonalUp"))
        {
            return DiagonalUp;
        }
        if (strEnum.equals("DiagonalDown"))
        {
            return DiagonalDown;
        }
        if (strEnum.equals("FromCorner"))
        {
            return FromCorner;
        }
        if (strEnum.equals("FromCenter"))
        {
            return FromCenter;
        }

        throw new IllegalArgumentException("Unknown GradientShadingStyle name.");
    }

    /**
     * Accepts an instance, a boxed Integer, Short, Long or Byte, or an object whose own class
     * declares a no-argument getEnumValue returning Integer. A Byte is read unsigned, so (byte)-1
     * becomes 255 and gives an unknown-code instance; null input or a failed reflective call gives
     * null.
     */
    public static GradientShadingStyle valueOf(Object enumExpr)
    {
        if (enumExpr != null)
        {
            if (enumExpr.getClass() == GradientShadingStyle.class)
                return (GradientShadingStyle)enumExpr;
            if (enumExpr.getClass() == Integer.class)
                return valueOf(((Integer)enumExpr).intValue());
            if (enumExpr.getClass() == Short.class)
                return valueOf(((Short)enumExpr).intValue());
            if (enumExpr.getClass() == Long.class)
                return valueOf(((Long)enumExpr).intValue());
            if (enumExpr.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)enumExpr).byteValue()));

            try 
            {

                int enumValue = ((Integer) enumExpr.getClass().getDeclaredMethod("getEnumValue").invoke(enumExpr)).intValue();
                return valueOf(enumValue);
			}
            catch (Exception e){}
        }
	    
        return null;
    }
  
    /**
     * FromCorner (4) against Vertical (1) gives 1; a null or foreign argument prints a stack trace
     * and returns 0 instead of throwing.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof GradientShadingStyle)
        {
            if (getEnumValue() == ((GradientShadingStyle)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((GradientShadingStyle)obj).getEnumValue())
                return -1;
            else
                return 1;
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
                return 0;
            }
        }
    }
}
