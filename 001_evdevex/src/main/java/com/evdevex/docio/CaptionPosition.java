/*
 * Gives the two caption positions fixed instances numbered 0 and 1, and maps integers, names,
 * boxed numbers and other code-bearing objects onto them. Every numeric path ends in valueOf(int),
 * so a code with no named constant still produces an object; that object prints as its digits and
 * sorts by its number alongside the constants.
 */
package com.evdevex.docio;

/**
 * Specifies the position of the caption number during insertion.
 */
public class CaptionPosition implements java.lang.Comparable
{
    /**
     * The caption position is Above the picture.
     */
    public final static CaptionPosition AboveImage = new CaptionPosition(0);
    
    /**
     * The caption position is After the picture.
     */
    public final static CaptionPosition AfterImage = new CaptionPosition(1);

    /**
     * The code that toString, compareTo and the lookups compare. AboveImage holds 0 and AfterImage
     * holds 1.
     */
    int enumValue;

    private CaptionPosition(int v)
    {
        enumValue = v;
    }

    private CaptionPosition()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static CaptionPosition[] values()
    {
        // Lists the constants in the same order as the codes returned by getValues.
        return new CaptionPosition[]{AboveImage, AfterImage};
    }

    public static CaptionPosition valueOf(int enumValue)
    {
        if (enumValue == 0)
            return AboveImage;

        if (enumValue == 1)
            return AfterImage;

        CaptionPosition enumType;
        enumType = new CaptionPosition(enumValue);
        // Any other code, such as 5, gets a new instance each time rather than a shared one, so
        // these results cannot be compared with ==.
        return enumType;
    }

    public String toString()
    {
        if (this.getEnumValue() == AboveImage.getEnumValue())
            return "AboveImage";

        if (this.getEnumValue() == AfterImage.getEnumValue())
            return "AfterImage";      
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[]{0, 1};
    }

    public static CaptionPosition valueOf(String name)
    {
        // Matching is exact and case-sensitive: "aboveimage" throws IllegalArgumentException, and
        // a null name throws NullPointerException from the equals call.
        if (name.equals("AboveImage"))
            return AboveImage;
        else if (name.equals("AfterImage"))
            return AfterImage;
        else
            throw new IllegalArgumentException("Unknown CaptionPosition name.");
    }

    public static CaptionPosition valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == CaptionPosition.class)
            {
                return (CaptionPosition) value;
            }
            if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer) value).intValue());
            }
            if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue()); 
            }
            if (value.getClass() == Long.class)
            {
                // Narrowing to int drops the high bits, so a Long of 4294967297 gives 1 and maps
                // to AfterImage.
                return valueOf(((Long) value).intValue());
                           }
            if (value.getClass() == Byte.class)
            {
                // Reading the byte as unsigned turns -2 into 254, which has no constant.
                return valueOf(Byte.toUnsignedInt(((Byte) value)));
            }
            
            try
            {
                // By reflection.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    public int compareTo(Object enumTwo)
    {
        if (enumTwo instanceof CaptionPosition)
        {
            // Orders by code, so AboveImage compared with AfterImage gives -1.
            if (this.getEnumValue() == ((CaptionPosition) enumTwo).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((CaptionPosition) enumTwo).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
}
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return 0;
    }
}
