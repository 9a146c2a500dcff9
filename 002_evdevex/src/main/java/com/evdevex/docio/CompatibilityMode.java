/*
 * Models four save-compatibility levels as an enum-like class, where each constant wraps an int
 * from 0 to 3 and the valueOf overloads map ints, names or boxed numbers back to those shared
 * instances. The constructors are private, so the four static fields are the only instances apart
 * from those valueOf(int) builds for unknown numbers. Identity comparison therefore works only for
 * known values, while toString and compareTo go by the wrapped int.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Specifies version.
*/
public class CompatibilityMode implements Comparable<Object>
{
    /**
     * Code read by getEnumValue, toString, compareTo and the int round trip through valueOf; 0
     * through 3 match the constants below.
     */
    int enumValue;
    private CompatibilityMode(int value)
    {
        enumValue = value;
    } 
    private CompatibilityMode()
    {
    } 
    public int getEnumValue()
    {
        return enumValue;
    }
    /** 
     Saves into Word 2003
    */
    public static final com.evdevex.docio.CompatibilityMode Word2003 = new com.evdevex.docio.CompatibilityMode(0);
    /** 
     Saves into Word 2007
    */
    public static final com.evdevex.docio.CompatibilityMode Word2007 = new com.evdevex.docio.CompatibilityMode(1);
    /** 
     Saves into Word 2010
    */
    public static final com.evdevex.docio.CompatibilityMode Word2010 = new com.evdevex.docio.CompatibilityMode(2);
    /** 
     Saves into Word 2013
    */
    public static final com.evdevex.docio.CompatibilityMode Word2013 = new com.evdevex.docio.CompatibilityMode(3);
    /**
     * Builds a new array on each call, in ascending code order, so a caller may change it without
     * affecting the constants.
     */
    public static CompatibilityMode[] values()
    {
        CompatibilityMode[] enumValues = new CompatibilityMode[4];
        enumValues[0] = Word2003;
        enumValues[1] = Word2007;
        enumValues[2] = Word2010;
        enumValues[3] = Word2013;
        return enumValues;
    }
    /**
     * Known codes return the shared constant. Any other code, such as 7, yields a new instance
     * holding 7, which equals no constant by reference and prints as "7" through toString.
     */
    public static com.evdevex.docio.CompatibilityMode valueOf(int value)
    {
        if (value == 0)
        {
            return Word2003;
        }
        else if (value == 1)
        {
            return Word2007;
        }
        else if (value == 2)
        {
            return Word2010;
        }
        else if (value == 3)
        {
            return Word2013;
        }
        else
        {
            CompatibilityMode invalidType = new CompatibilityMode(value);
            return invalidType;
        }
    }
    public String toString()
    {
        if (getEnumValue() == Word2003.getEnumValue())
        {
            return "Word2003";
        }
        else if (getEnumValue() == Word2007.getEnumValue())
        {
            return "Word2007";
        }
        else if (getEnumValue() == Word2010.getEnumValue())
        {
            return "Word2010";
        }
        else if (getEnumValue() == Word2013.getEnumValue())
        {
            return "Word2013";
        }
        else
        {
            return String.valueOf(getEnumValue());
        }
    }
    public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3};
    }
    /**
     * Matching is exact and case-sensitive against the names toString produces, so "word2007"
     * throws. A null argument fails at the equals call with a NullPointerException.
     */
    public static CompatibilityMode valueOf(String value)
    {
        if (value.equals("Word2003"))
            return Word2003;
        else if (value.equals("Word2007"))
            return Word2007;
        else if (value.equals("Word2010"))
            return Word2010;
        else if (value.equals("Word2013"))
            return Word2013;
        else
            throw new IllegalArgumentException("Unknown CompatibilityMode name.");
    }
    /**
     * Dispatches on the exact runtime class; a null argument gives null rather than an exception.
     */
    public static CompatibilityMode valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == CompatibilityMode.class)
            {
                return (CompatibilityMode)value;
            }
            if(value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            if(value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            if(value.getClass() == Long.class)
            {
                // Long values are narrowed with intValue, so only their low 32 bits choose the
                // constant.
                return valueOf(((Long)value).intValue());
            }
            if(value.getClass() == Byte.class)
            {
                // Bytes are read as unsigned, so (byte)-1 becomes 255, which produces a new
                // instance for that unknown code rather than a constant.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            // Any other type is accepted if its own class declares getEnumValue returning an
            // Integer. A missing method, a failed invocation or a non-Integer result ends in the
            // catch and yields null.
            try
            {
                Class className = value.getClass();
                Method method = className.getDeclaredMethod("getEnumValue");
                return valueOf(((Integer)method.invoke(value)).intValue());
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
    /**
     * Orders by the wrapped code, so Word2003 sorts before Word2013.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof CompatibilityMode)
        {
            if (getEnumValue() == ((CompatibilityMode)obj).getEnumValue())
            {
                return 0;
            }
            else if (getEnumValue() < ((CompatibilityMode)obj).getEnumValue())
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
            try{
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }
}
