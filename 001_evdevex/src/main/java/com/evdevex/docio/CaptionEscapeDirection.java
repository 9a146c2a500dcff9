/*
 * Gives the three caption escape directions fixed shared instances numbered 0, 1 and 2, and
 * converts between those instances, their numbers and their names. Each numeric or reflective
 * valueOf overload passes its input on to valueOf(int), which returns a shared constant for a
 * known code and builds a new instance otherwise. toString and compareTo read only the stored
 * number, so object identity matters only for the three constants.
 */
package com.evdevex.docio;

class CaptionEscapeDirection implements java.lang.Comparable
{
    public final static CaptionEscapeDirection Horizontal = new CaptionEscapeDirection(0);
    public final static CaptionEscapeDirection Vertical = new CaptionEscapeDirection(1);
    public final static CaptionEscapeDirection Auto = new CaptionEscapeDirection(2);

    /**
     * Holds the numeric code that every lookup, name and comparison is based on.
     */
    int enumValue;

    private CaptionEscapeDirection(int v)
    {
        enumValue = v;
    }

    private CaptionEscapeDirection()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static CaptionEscapeDirection[] values()
    {
        // A new array is built on each call, so a caller that changes it does not affect later
        // callers.
        return new CaptionEscapeDirection[]{Horizontal, Vertical, Auto};
    }

    public static CaptionEscapeDirection valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Horizontal;

        if (enumValue == 1)
            return Vertical;

        if (enumValue == 2)
            return Auto;

        CaptionEscapeDirection enumType;
        // A code outside 0 to 2 gives a fresh object on each call, so two lookups of 7 return
        // distinct objects that compareTo reports as equal and that both print as "7".
        enumType = new CaptionEscapeDirection(enumValue);
        return enumType;
    }

    public String toString()
    {
        if (this.getEnumValue() == Horizontal.getEnumValue())
            return "Horizontal";

        if (this.getEnumValue() == Vertical.getEnumValue())
            return "Vertical";

        if (this.getEnumValue() == Auto.getEnumValue())
            return "Auto";      
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }

    public static CaptionEscapeDirection valueOf(String name)
    {
        if (name.equals("Horizontal"))
            return Horizontal;
        else if (name.equals("Vertical"))
            return Vertical;
        else if (name.equals("Auto"))
            return Auto;
        else
            throw new IllegalArgumentException("Unknown CaptionEscapeDirection name.");
    }

    public static CaptionEscapeDirection valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == CaptionEscapeDirection.class)
            {
                return (CaptionEscapeDirection) value;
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
                // intValue keeps only the low 32 bits, so a Long of 4294967296 becomes 0 and maps
                // to Horizontal.
                return valueOf(((Long) value).intValue());
                           }
            if (value.getClass() == Byte.class)
            {
                // The byte is read as unsigned, so a Byte of -1 becomes 255 and reaches the
                // fallback branch.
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
        if (enumTwo instanceof CaptionEscapeDirection)
        {
            if (this.getEnumValue() == ((CaptionEscapeDirection) enumTwo).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((CaptionEscapeDirection) enumTwo).getEnumValue())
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
