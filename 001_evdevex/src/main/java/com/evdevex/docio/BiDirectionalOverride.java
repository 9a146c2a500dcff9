/*
 * Models a fixed set of text direction overrides as a class with the shared constants None, LTR
 * and RTL, which carry the codes 0, 1 and 2. Conversions map between these constants, their
 * integer codes and their names, and ordering follows the numeric code. A code outside that set
 * still yields an object that keeps the raw number, so callers should compare directions through
 * getEnumValue rather than with ==.
 */
package com.evdevex.docio;

/**
 *  Represents the options available for the direction of the text within the bi-directional class.
 */
public class BiDirectionalOverride implements Comparable
{

    public static final BiDirectionalOverride None = new BiDirectionalOverride(0);

    public static final BiDirectionalOverride LTR = new BiDirectionalOverride(1);

    public static final BiDirectionalOverride RTL = new BiDirectionalOverride(2);

    /**
     * Numeric code of the instance; only valueOf(int) given an unknown number creates an instance
     * other than the three constants.
     */
    int enumValue;
    private BiDirectionalOverride(int value)
    {
        this.enumValue = value;
    }
    private BiDirectionalOverride()
    {

    }
    public int getEnumValue()
    {
        return enumValue;
    }

    public static BiDirectionalOverride[] values()
    {
        // The array is sized for three members and filled in code order, so the index equals the
        // code for each known member.
        BiDirectionalOverride[] enumValues = new BiDirectionalOverride[3];
        int index = 0;
        enumValues[index++] = None;
        enumValues[index++] = LTR;
        enumValues[index++] = RTL;
        return enumValues;
    }
    public static BiDirectionalOverride valueOf(int value)
    {
            if(value == 0)
        {
            return None;
        }
        else if(value == 1)
        {
            return LTR;
        }
        else if(value == 2)
        {
            return RTL;
        }
        
        // An unknown code such as 7 gives a fresh object rather than an error; it is not one of
        // the constants, and toString prints "7".
        BiDirectionalOverride invalidType = new BiDirectionalOverride(value);
        return invalidType;
    }
    @Override
    public String toString()
    {
            // Matching is by code, so any instance holding 1 prints "LTR", whether or not it is
            // the shared constant.
            if (getEnumValue() == BiDirectionalOverride.None.getEnumValue())
        {
            return "None";
        }
        else if (getEnumValue() == BiDirectionalOverride.LTR.getEnumValue())
        {
            return "LTR";
        }
        else if (getEnumValue() == BiDirectionalOverride.RTL.getEnumValue())
        {
            return "RTL";
        }
       
        return String.valueOf(getEnumValue());
    }
    public static int[] getValues()
    {
        // The codes are listed in the same order as values(); keep both in step with the
        // constants.
        return new int[]{ 0, 1, 2 };
    }
    public static BiDirectionalOverride valueOf(String value)
    {
            // Names must match exactly, case included, so "ltr" throws; a null name fails at the
            // equals call.
            if (value.equals("None"))
        {
            return BiDirectionalOverride.None;
        }
        else if (value.equals("LTR"))
        {
            return BiDirectionalOverride.LTR;
        }
        else if (value.equals("RTL"))
        {
            return BiDirectionalOverride.RTL;
        }
      
        throw new IllegalArgumentException("Unknown BiDirectionalOverride name.");
    }
    public static BiDirectionalOverride valueOf(Object value)
    {
            if (value == null)
        {
            return null;
        }

        // These are exact class checks; a Long is narrowed with intValue, and a Byte is read
        // unsigned, so (byte)-1 becomes 255 and gives an unknown-code instance.
        if (value.getClass() == BiDirectionalOverride.class)
        {
            return (BiDirectionalOverride) value;
        }
        else if(value.getClass() == Integer.class)
        {
            return valueOf(((Integer) value).intValue());
        }
        else if(value.getClass() == Short.class)
        {
            return valueOf(((Short) value).intValue());
        }
        else if(value.getClass() == Long.class)
        {
            return valueOf(((Long) value).intValue());
        }
        else if(value.getClass() == Byte.class)
        {
            return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        }
        else
        {
            try
            {
                // Any other object is accepted only if its own class declares getEnumValue
                // returning an Integer; any reflective or cast failure returns null instead of
                // throwing.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex)
            {
                return null;
            }
        }
    }
    @Override
    public int compareTo(Object obj)
    {
        // Orders by code, so None sorts before LTR, and LTR before RTL.
        if(obj instanceof BiDirectionalOverride)
        {
            if(getEnumValue() ==  ((BiDirectionalOverride)obj).getEnumValue())
            {
                return 0;
            }
            else if(getEnumValue() <  ((BiDirectionalOverride)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;

            }
        }
        else
            try
            {
                // An argument of any other type, null included, only prints a stack trace; the
                // method then returns 0, so it ranks as equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        return 0;
    }
}
