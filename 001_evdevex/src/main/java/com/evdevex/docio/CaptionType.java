/*
 * Represents the three caption connector line kinds as shared instances numbered 0 to 2, with
 * lookups by number, by name and from arbitrary objects. All lookups that start from a number go
 * through valueOf(int). toString and the name-based valueOf use the same three spellings, so a
 * named constant survives a round trip through its string. An unnamed code survives a round trip
 * only through its number, because its printed digits are not accepted as a name.
 */
package com.evdevex.docio;

/**
 * Specifies the type of the connector represents between caption and Callout.
 */
class CaptionType implements java.lang.Comparable
{
    public final static CaptionType StraightLine = new CaptionType(0);
    public final static CaptionType AngledLine = new CaptionType(1);
    public final static CaptionType AngledConnectorLine = new CaptionType(2);
    /**
     * Stores the numeric code; StraightLine, AngledLine and AngledConnectorLine carry 0, 1 and 2.
     */
    int enumValue;

    private CaptionType(int v)
    {
        enumValue = v;
    }

    private CaptionType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static CaptionType[] values()
    {
        // Returns a new array on each call, listed in the same order as the codes from getValues.
        return new CaptionType[]{StraightLine, AngledLine, AngledConnectorLine};
    }

    public static CaptionType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return StraightLine;

        if (enumValue == 1)
            return AngledLine;

        if (enumValue == 2)
            return AngledConnectorLine;

        CaptionType enumType;
        enumType = new CaptionType(enumValue);
        // An unlisted code like 9 produces a new instance on each call instead of a shared one.
        return enumType;
    }

    public String toString()
    {
        if (this.getEnumValue() == StraightLine.getEnumValue())
            return "StraightLine";

        if (this.getEnumValue() == AngledLine.getEnumValue())
            return "AngledLine";      
        if (this.getEnumValue() == AngledConnectorLine.getEnumValue())
            return "AngledConnectorLine";      
        // An unnamed code prints as its digits, for example "9", and valueOf(String) rejects that
        // text.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }

    public static CaptionType valueOf(String name)
    {
        // A name that differs in case or spacing throws IllegalArgumentException, and null throws
        // NullPointerException.
        if (name.equals("StraightLine"))
            return StraightLine;
        else if (name.equals("AngledLine"))
            return AngledLine;
        else if (name.equals("AngledConnectorLine"))
            return AngledConnectorLine;
        else
            throw new IllegalArgumentException("Unknown CaptionType name.");
    }

    public static CaptionType valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == CaptionType.class)
            {
                return (CaptionType) value;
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
                // Only the low 32 bits survive, so a Long of 4294967298 becomes 2 and maps to
                // AngledConnectorLine.
                return valueOf(((Long) value).intValue());
                           }
            if (value.getClass() == Byte.class)
            {
                // A negative byte is read as 128 to 255, so -128 becomes 128.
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
        if (enumTwo instanceof CaptionType)
        {
            // Compares codes only, so an unnamed instance with code 2 ranks equal to
            // AngledConnectorLine.
            if (this.getEnumValue() == ((CaptionType) enumTwo).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((CaptionType) enumTwo).getEnumValue())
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
