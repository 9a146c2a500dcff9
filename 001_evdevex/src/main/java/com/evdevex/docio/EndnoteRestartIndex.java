/*
 * Represents the endnote restart setting as an int-backed pseudo-enum with two shared constants:
 * code 0 for DoNotRestart and code 1 for RestartForEachSection. Lookups by boxed number or foreign
 * object end in valueOf(int), which returns the matching shared constant and builds a new instance
 * for any other code. toString and valueOf(String) use the same two names, and compareTo orders
 * instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class EndnoteRestartIndex implements Comparable
{
    public static final EndnoteRestartIndex DoNotRestart = new EndnoteRestartIndex(0);
    public static final EndnoteRestartIndex RestartForEachSection = new EndnoteRestartIndex(1);

    /**
     * Numeric code as stored; it may lie outside 0 and 1 for instances made by valueOf.
     */
    int enumValue;

    private EndnoteRestartIndex(int value)
    {
        enumValue = value;
    }

    private EndnoteRestartIndex()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * A new array on every call, so changing it leaves the constants untouched; index i holds code
     * i.
     */
    public static EndnoteRestartIndex[] values()
    {

        EndnoteRestartIndex[] enumValues = new EndnoteRestartIndex[2];
        enumValues[0] = DoNotRestart;
        enumValues[1] = RestartForEachSection;
        return enumValues;
    }

    /**
     * Any code other than 0 or 1 yields a fresh instance, so valueOf(5) prints as "5" and equals
     * no constant by identity.
     */
    public static EndnoteRestartIndex valueOf(int value)
    {
        if (value == 0)
            return DoNotRestart;
        else if (value == 1)
            return RestartForEachSection;
        else
        {
            EndnoteRestartIndex invalidType = new EndnoteRestartIndex(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == DoNotRestart.getEnumValue())
            return "DoNotRestart";
        else if (getEnumValue() == RestartForEachSection.getEnumValue())
            return "RestartForEachSection";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Same two codes as values(), in the same order.
     */
    public static int[] getValues()
    {
        return new int[] { 0,1};
    }

    /**
     * Names must match exactly, including case; anything else throws IllegalArgumentException, and
     * null fails on the equals call.
     */
    public static EndnoteRestartIndex valueOf(String value)
    {
        if (value.equals("DoNotRestart"))
            return DoNotRestart;
        else if (value.equals("RestartForEachSection"))
            return RestartForEachSection;
        else
            throw new IllegalArgumentException("Unknown EndnoteRestartIndex name.");
    }

    /**
     * Long values are narrowed to int and Byte values read unsigned before lookup. Other types
     * must declare getEnumValue on their own class; a missing method or a failed call returns null
     * instead of throwing.
     */
    public static EndnoteRestartIndex valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == EndnoteRestartIndex.class)
                return (EndnoteRestartIndex)value;
            else if (value.getClass() == Integer.class)
                return valueOf((int)value);
            else if (value.getClass() == Short.class)
                return valueOf((int)(short)value);
            else if (value.getClass() == Long.class)
                return valueOf((int)(long)value);
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));
            else
            {
                try
                {
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf((int)method.invoke(value));
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        else
            return null;
    }

    /**
     * Compares codes, so DoNotRestart sorts first; an argument of another type, or null, prints a
     * stack trace and returns 0.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof EndnoteRestartIndex)
        {
            if (getEnumValue() == ((EndnoteRestartIndex)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((EndnoteRestartIndex)obj).getEnumValue())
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
