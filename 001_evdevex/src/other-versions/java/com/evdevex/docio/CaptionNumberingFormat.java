/*
 * Defines the three caption numbering formats as shared instances with codes 0, 1 and 2. The
 * valueOf overloads turn a code, a name, a boxed number or any object exposing getEnumValue into
 * an instance. The numeric and reflective overloads all end in valueOf(int), which hands back a
 * shared constant for a known code and a new object otherwise. Printing and ordering look only at
 * the code, so a new object with a known code would print and compare like the matching constant.
 */
package com.evdevex.docio;

/**
 * Specifies the numbering format of the caption.
 */
public class CaptionNumberingFormat implements java.lang.Comparable
{
    /**
     * The caption numbering format is Number. Example:1,2,3,4...
     */
    public final static CaptionNumberingFormat Number = new CaptionNumberingFormat(0);
    
    /**
     * The caption numbering format is Roman. Example:i.ii.iii.iv...
     */
    public final static CaptionNumberingFormat Roman = new CaptionNumberingFormat(1);
    
    /**
     * The caption numbering format  is Alphabet. Example:a,b,c,d...
     */
    public final static CaptionNumberingFormat Alphabetic = new CaptionNumberingFormat(2);
    
    /**
     * The only state an instance holds; every method other than the constructors reads it rather
     * than the object's identity.
     */
    int enumValue;

    private CaptionNumberingFormat(int v)
    {
        enumValue = v;
    }

    private CaptionNumberingFormat()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static CaptionNumberingFormat[] values()
    {
        // A fresh array per call keeps callers from altering one another's copy.
        return new CaptionNumberingFormat[]{Number, Roman, Alphabetic};
    }

    public static CaptionNumberingFormat valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Number;

        if (enumValue == 1)
            return Roman;
        if (enumValue == 2)
            return Alphabetic;

        CaptionNumberingFormat enumType;
        enumType = new CaptionNumberingFormat(enumValue);
        // For example, valueOf(3) returns a new unnamed instance with code 3, and a second call
        // returns a different object.
        return enumType;
    }

    public String toString()
    {
        if (this.getEnumValue() == Number.getEnumValue())
            return "Number";

        if (this.getEnumValue() == Roman.getEnumValue())
            return "Roman";      
        if (this.getEnumValue() == Alphabetic.getEnumValue())
            return "Alphabetic";      
        // Codes with no name, such as 3, print as plain digits.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // Codes appear in the same order as the constants from values(), so index i of each array
        // refers to the same format.
        return new int[]{0, 1, 2};
    }

    public static CaptionNumberingFormat valueOf(String name)
    {
        // Only these exact, case-sensitive spellings are accepted; any other text throws, and a
        // null name fails in equals.
        if (name.equals("Number"))
            return Number;
        else if (name.equals("Roman"))
            return Roman;
        else if (name.equals("Alphabetic"))
            return Alphabetic;
        else
            throw new IllegalArgumentException("Unknown CaptionNumberingFormat name.");
    }

    public static CaptionNumberingFormat valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == CaptionNumberingFormat.class)
            {
                // The exact-class check returns the argument itself.
                return (CaptionNumberingFormat) value;
            }
            if (value.getClass() == Integer.class)
            {
                // A boxed Integer of 1 resolves to Roman.
                return valueOf(((Integer) value).intValue());
            }
            if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue()); 
            }
            if (value.getClass() == Long.class)
            {
                // intValue truncates to the low 32 bits: a Long of 4294967297 becomes 1 and so
                // Roman.
                return valueOf(((Long) value).intValue());
                           }
            if (value.getClass() == Byte.class)
            {
                // Converts signed bytes to 0 to 255, so -1 becomes 255 and produces an unnamed
                // instance.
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
        if (enumTwo instanceof CaptionNumberingFormat)
        {
            // Ranks by code, so Number sorts before Roman and Roman before Alphabetic.
            if (this.getEnumValue() == ((CaptionNumberingFormat) enumTwo).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((CaptionNumberingFormat) enumTwo).getEnumValue())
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
