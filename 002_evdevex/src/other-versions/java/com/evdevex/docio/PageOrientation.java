/*
 * Models the two page orientations as shared constants with codes 0 and 2, in the manner of an
 * enum. valueOf accepts an int, a name, a boxed number or another enum-like object, and every path
 * ends in the int lookup, where any other code, including 1, becomes a new instance. toString and
 * compareTo both work from the stored code.
 */
package com.evdevex.docio;

/** 
 Specifies the orientation of the Section in the document. 
 */

public class PageOrientation implements Comparable<Object>
{
    /**  
 	 If the orientation is portrait, the width and height are taken on normal orientation for the page.
 	*/
    public static final PageOrientation Portrait = new PageOrientation(0);

    /**  
 	 If the orientation is landscape, the width and height are flipped for the page. 
 	*/
    public static final PageOrientation Landscape = new PageOrientation(2);

    /**
     * Orientation code; package-visible and not final, and 0 (Portrait) after the no-argument
     * constructor.
     */
    int enumValue;


    private PageOrientation(int typeValue)
    {
        this.enumValue = typeValue;
    }

    private PageOrientation()
    {
    }


    public int getEnumValue()
    {
        return this.enumValue;
    } 

    public static PageOrientation[] values()
    {
        return new PageOrientation[]{ Portrait, Landscape };
    } 

    public static PageOrientation valueOf(int intValue)
    {
        if (intValue == 0)
            return Portrait;
        // There is no code 1: valueOf(1) returns a new instance that prints "1".
        if (intValue == 2)
            return Landscape;
        return new PageOrientation(intValue);
    }

   @Override
    public String toString()
    {
        if (this.getEnumValue() == PageOrientation.Portrait.getEnumValue())
            return "Portrait";
        if (this.getEnumValue() == PageOrientation.Landscape.getEnumValue())
            return "Landscape";
        return String.valueOf(this.getEnumValue());
    } 
    

    /**
     * Codes for Portrait and Landscape; a new array on each call.
     */
    public static int[] getValues()
    {
        return new int[]
        {
            0,2
        };

    }

    /**
     * Exact, case-sensitive match; "portrait" throws, and a null name throws NullPointerException.
     */
    public static PageOrientation valueOf(String name)
    {
        if (name.equals("Portrait"))
            return Portrait;
        else if (name.equals("Landscape"))
            return Landscape;

        throw new IllegalArgumentException("Unknown PageOrientation name.");
    }


    public static PageOrientation valueOf(Object objEnum)
    {
        if (objEnum == null)
            return null;

        // A Long is cut to its low 32 bits and a Byte is read unsigned, so (byte)-2 becomes 254
        // and produces a new instance rather than Landscape.
        if (objEnum.getClass() == PageOrientation.class)
            return (PageOrientation) objEnum;

        else if (objEnum.getClass() == Integer.class)
            return valueOf(((Integer) objEnum).intValue());
        else if (objEnum.getClass() == Short.class)
            return valueOf(((Short) objEnum).intValue());
        else if (objEnum.getClass() == Long.class)
            return valueOf(((Long) objEnum).intValue());
        else if (objEnum.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte) objEnum).byteValue()));
        else
        {
            try
            {
                // Finds getEnumValue only where the argument's class declares it; a missing
                // method, a non-Integer result or a failed call yields null.
                Object toGetEnumValue = objEnum.getClass().getDeclaredMethod("getEnumValue").invoke(objEnum);
                return valueOf(((Integer)toGetEnumValue).intValue());
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Portrait (0) sorts before Landscape (2). Any argument of another type, null included, prints
     * a stack trace and returns 0.
     */
    @Override
    public int compareTo(Object enumToCompare)
    {
        if (enumToCompare instanceof PageOrientation)
        {

            if (this.getEnumValue() == ((PageOrientation) enumToCompare).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((PageOrientation) enumToCompare).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }
}
