/*
 * Stands in for an enumeration of the four gradient shading variants, each a shared constant with
 * a code from 0 to 3. Conversions run through valueOf from codes, names or boxed numbers, and back
 * through getEnumValue and toString; compareTo orders instances by code. Codes outside the range
 * still produce instances, so comparisons should use codes rather than identity.
 */
package com.evdevex.docio;

/**
    Gradient shading variants.
*/
public class GradientShadingVariant implements Comparable 
{

	
    /**
    	shade up
    */
    public static final GradientShadingVariant ShadingUp = new GradientShadingVariant(0);

    /**
    	shade down
    */
    public static final GradientShadingVariant ShadingDown = new GradientShadingVariant(1);

    /**
    	shade out
    */
    public static final GradientShadingVariant ShadingOut = new GradientShadingVariant(2);

    /**
    	shade to middle
    */
    public static final GradientShadingVariant ShadingMiddle = new GradientShadingVariant(3);

    /**
     * Code of the variant, 0 to 3 for the constants; readable directly within the package.
     */
    int enumValue = 0;

    private GradientShadingVariant(int value)
    {
	    enumValue = value;
    }

    /**
     * Code stays 0, matching ShadingUp.
     */
    private GradientShadingVariant()
    {
		
    }

    public int getEnumValue()
    {
	    return enumValue;
    }

    public static GradientShadingVariant[] values()
    {
	    GradientShadingVariant []values = new GradientShadingVariant[4];
	    values[0] = ShadingUp;
	    values[1] = ShadingDown;
	    values[2] = ShadingOut;
	    values[3] = ShadingMiddle;
	
	    return values;
    }

    /**
     * An unknown code such as 4 gets a fresh instance on every call rather than an exception.
     */
    public static GradientShadingVariant valueOf(int value)
    {
        switch (value)
        {

        case 0:
            return ShadingUp;

        case 1:
            return ShadingDown;

        case 2:
            return ShadingOut;

        case 3:
            return ShadingMiddle;

        default:
            GradientShadingVariant invalidType = new GradientShadingVariant(value);
            return invalidType;
        }
    }

    /**
     * Checks codes, so any instance with code 2 prints ShadingOut; an unknown code like 4 prints
     * "4".
     */
    public String toString()
    {
        if (getEnumValue() == ShadingUp.getEnumValue())
        {
            return "ShadingUp";
        }
        if (getEnumValue() == ShadingDown.getEnumValue())
        {
            return "ShadingDown";
        }
        if (getEnumValue() == ShadingOut.getEnumValue())
        {
            return "ShadingOut";
        }
        if (getEnumValue() == ShadingMiddle.getEnumValue())
        {
            return "ShadingMiddle";
        }

        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { 0,1,2,3 };
    }

    /**
     * Only the four exact, case-sensitive names are recognized; anything else, including a digit
     * string from toString, throws IllegalArgumentException.
     */
    public static GradientShadingVariant valueOf(String strEnum)
    {
        if (strEnum.equals("ShadingUp"))
        {
            return ShadingUp;
        }
        if (strEnum.equals("ShadingDown"))
        {
            return ShadingDown;
        }
        if (strEnum.equals("ShadingOut"))
        {
            return ShadingOut;
        }
        if (strEnum.equals("ShadingMiddle"))
        {
            return ShadingMiddle;
        }

        throw new IllegalArgumentException("Unknown GradientShadingVariant name.");
    }

    /**
     * Byte input is taken unsigned, so (byte)-2 becomes 254 and maps to an unknown-code instance.
     * Other objects are tried through a getEnumValue method declared on their own class, with any
     * failure or a null argument returning null.
     */
    public static GradientShadingVariant valueOf(Object enumExpr)
    {
        if (enumExpr != null)
        {
            if (enumExpr.getClass() == GradientShadingVariant.class)
                return (GradientShadingVariant)enumExpr;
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
     * ShadingUp (0) against ShadingMiddle (3) gives -1; null or another type prints a stack trace
     * and counts as equal.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof GradientShadingVariant)
        {
            if (getEnumValue() == ((GradientShadingVariant)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((GradientShadingVariant)obj).getEnumValue())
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
