/*
 * Models the five page-number alignments as shared constants with codes 0, -4, -8, -12 and -16, in
 * the manner of an enum. Every valueOf overload ends in valueOf(int), which returns a shared
 * constant for those five codes and a new instance for any other. toString and compareTo read the
 * stored code, and because the codes fall as the declarations go on, compareTo ranks Outside
 * lowest and Left highest.
 */
package com.evdevex.docio;

/** 
 	Specifies the page number alignment within the appropriate header or footer area
*/

public class PageNumberAlignment implements Comparable<Object>
{
    /** 
 	 Left-aligns the page number
 	*/
    public static final PageNumberAlignment Left = new PageNumberAlignment(0);

    /** 
 	 Centers the page number
 	*/
    public static final PageNumberAlignment Center = new PageNumberAlignment(-4);

    /** 
 	 Right-aligns the page number
 	*/
    public static final PageNumberAlignment Right = new PageNumberAlignment(-8);

    /** 
 	 Aligns the page number on the "inside" of the page
 	*/
    public static final PageNumberAlignment Inside = new PageNumberAlignment(-12);

    /** 
 	 Aligns the page number on the "outside" of the page
 	*/
    public static final PageNumberAlignment Outside = new PageNumberAlignment(-16);

    /**
     * Code of the alignment; package-visible and mutable, and 0 when built by the no-argument
     * constructor, which is Left's code.
     */
    int enumValue;


    private PageNumberAlignment(int typeValue)
    {
        this.enumValue = typeValue;
    }

    private PageNumberAlignment()
    {
    }


    public int getEnumValue()
    {
        return this.enumValue;
    } 

    /**
     * Returns a new array on each call, in the same order as getValues: Left, Center, Right,
     * Inside, Outside.
     */
    public static PageNumberAlignment[] values()
    {
        return new PageNumberAlignment[]{ Left, Center, Right, Inside, Outside };
    } 

    /**
     * Codes between the known values, such as -5, are not rounded to the nearest one; valueOf(-5)
     * gives a new instance whose toString is "-5".
     */
    public static PageNumberAlignment valueOf(int intValue)
    {
        if (intValue == 0)
            return Left;
        if (intValue == -4)
            return Center;
        if (intValue == -8)
            return Right;
        if (intValue == -12)
            return Inside;
        if (intValue == -16)
            return Outside;
        return new PageNumberAlignment(intValue);
    }

   @Override
    public String toString()
    {
        // Compares codes, so a separately built instance holding -8 still prints Right.
        if (this.getEnumValue() == PageNumberAlignment.Left.getEnumValue())
            return "Left";
        if (this.getEnumValue() == PageNumberAlignment.Center.getEnumValue())
            return "Center";
        if (this.getEnumValue() == PageNumberAlignment.Right.getEnumValue())
            return "Right";
        if (this.getEnumValue() == PageNumberAlignment.Inside.getEnumValue())
            return "Inside";
        if (this.getEnumValue() == PageNumberAlignment.Outside.getEnumValue())
            return "Outside";
        return String.valueOf(this.getEnumValue());
    } 
    

    /**
     * Codes in declaration order; a new array is returned on each call, so callers may change it.
     */
    public static int[] getValues()
    {
        return new int[]
        {
            0,-4,-8,-12,-16
        };

    }

    /**
     * Case-sensitive exact match; "center" throws IllegalArgumentException and a null name throws
     * NullPointerException.
     */
    public static PageNumberAlignment valueOf(String name)
    {
        if (name.equals("Left"))
            return Left;
        else if (name.equals("Center"))
            return Center;
        else if (name.equals("Right"))
            return Right;
        else if (name.equals("Inside"))
            return Inside;
        else if (name.equals("Outside"))
            return Outside;

        throw new IllegalArgumentException("Unknown PageNumberAlignment name.");
    }


    /**
     * Returns null for null. A Long keeps only its low 32 bits, so 4294967292L narrows to -4 and
     * gives Center.
     */
    public static PageNumberAlignment valueOf(Object objEnum)
    {
        if (objEnum == null)
            return null;

        // A Byte is read as signed, so it can reach the negative codes: (byte)-4 stays
        // -4, which gives Center.
        if (objEnum.getClass() == PageNumberAlignment.class)
            return (PageNumberAlignment) objEnum;

        else if (objEnum.getClass() == Integer.class)
            return valueOf(((Integer) objEnum).intValue());
        else if (objEnum.getClass() == Short.class)
            return valueOf(((Short) objEnum).intValue());
        else if (objEnum.getClass() == Long.class)
            return valueOf(((Long) objEnum).intValue());
        else if (objEnum.getClass() == Byte.class)
            return valueOf(((Byte) objEnum).intValue());
        else
        {
            try
            {
                // Only a getEnumValue declared directly on the argument's class is found; a
                // missing method, a non-Integer result or a failed call is caught and gives null.
                Object toGetEnumValue = objEnum.getClass().getDeclaredMethod("getEnumValue").invoke(objEnum);
                return valueOf(((Integer)toGetEnumValue).intValue());
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Sorts by code, so Center (-4) is less than Left (0). An argument of another type or null
     * prints a stack trace and yields 0.
     */
    @Override
    public int compareTo(Object enumToCompare)
    {
        if (enumToCompare instanceof PageNumberAlignment)
        {

            if (this.getEnumValue() == ((PageNumberAlignment) enumToCompare).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((PageNumberAlignment) enumToCompare).getEnumValue())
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
