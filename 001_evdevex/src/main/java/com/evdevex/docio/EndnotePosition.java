/*
 * Represents where endnotes are displayed, as an int-backed pseudo-enum with two shared constants:
 * code 0 for DisplayEndOfSection and code 3 for DisplayEndOfDocument. Lookups by boxed number or
 * foreign object end in valueOf(int), which hands back the shared constant for 0 or 3 and a new
 * instance otherwise. toString and valueOf(String) use the same two names, and compareTo orders
 * instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

public class EndnotePosition implements Comparable
{
    public static final EndnotePosition DisplayEndOfSection = new EndnotePosition(0);
    public static final EndnotePosition DisplayEndOfDocument = new EndnotePosition(3);

    /**
     * Numeric code as stored; codes 1 and 2 have no constant in this class.
     */
    int enumValue;

    private EndnotePosition(int value)
    {
        enumValue = value;
    }

    private EndnotePosition()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * New two-element array on each call; the index is the position, not the code, so values()[1]
     * has code 3.
     */
    public static EndnotePosition[] values()
    {

        EndnotePosition[] enumValues = new EndnotePosition[2];
        enumValues[0] = DisplayEndOfSection;
        enumValues[1] = DisplayEndOfDocument;
        return enumValues;
    }

    /**
     * Codes 1, 2 or any other number produce a fresh instance, so valueOf(2).toString() gives "2".
     */
    public static EndnotePosition valueOf(int value)
    {
        if (value == 0)
            return DisplayEndOfSection;
        else if (value == 3)
            return DisplayEndOfDocument;
        else
        {
            EndnotePosition invalidType = new EndnotePosition(value);
            return invalidType;
        }
    }

    public String toString()
    {
        if (getEnumValue() == DisplayEndOfSection.getEnumValue())
            return "DisplayEndOfSection";
        else if (getEnumValue() == DisplayEndOfDocument.getEnumValue())
            return "DisplayEndOfDocument";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Only 0 and 3, in the same order as values().
     */
    public static int[] getValues()
    {
        return new int[] { 0,3};
    }

    public static EndnotePosition valueOf(String value)
    {
        if (value.equals("DisplayEndOfSection"))
            return DisplayEndOfSection;
        else if (value.equals("DisplayEndOfDocument"))
            return DisplayEndOfDocument;
        else
            throw new IllegalArgumentException("Unknown EndnotePosition name.");
    }

    /**
     * Byte input is read unsigned and Long input is narrowed to int before lookup. Other types are
     * tried through a getEnumValue their own class declares, and any failure there gives null, as
     * a null argument does.
     */
    public static EndnotePosition valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == EndnotePosition.class)
                return (EndnotePosition)value;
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
     * Compares codes, so DisplayEndOfSection sorts before DisplayEndOfDocument; any other argument
     * type logs a stack trace and counts as equal.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof EndnotePosition)
        {
            if (getEnumValue() == ((EndnotePosition)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((EndnotePosition)obj).getEnumValue())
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
