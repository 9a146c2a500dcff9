/*
 * Represents the XHTML validation mode used when reading HTML, as an enum-like class with three
 * shared instances: Strict 0, Transitional 1 and None 2. It also provides conversion helpers and
 * ordering by value. Inputs matching a known value return the shared instance; unmatched integers
 * produce a new instance, while unmatched names throw.
 */
package com.evdevex.docio;

/**
 * Specifies the different types of XHTML validation that can be performed on the HTML document when it is being read. 
 */
public class XHTMLValidationType implements Comparable<Object>
{
    /**
     * Setting this parameter is for XHTML Strict document validation.
     */
    public static final XHTMLValidationType Strict = new XHTMLValidationType(0);
    /**
     * Setting this parameter is for XHTML Transitional document validation.
     */
    public static final XHTMLValidationType Transitional = new XHTMLValidationType(1);
    /**
     * Setting this parameter means there is no XHTML validation for the HTML document.
     */
    public static final XHTMLValidationType None = new XHTMLValidationType(2);

    /**
     * Assigned by the int constructor; the private no-argument constructor leaves it at 0, which
     * is Strict's value.
     */
    int enumValue;

    private XHTMLValidationType(int value)
    {
        enumValue = value;
    }

    private XHTMLValidationType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static XHTMLValidationType[] values()
    {
        // Builds a new array per call, in the same 0, 1, 2 order that getValues lists.
        return new XHTMLValidationType[] {XHTMLValidationType.Strict, XHTMLValidationType.Transitional, XHTMLValidationType.None};
    }

    public static XHTMLValidationType valueOf(int value)
    {
        if (value == 0)
        {
            return Strict;
        }
        else if (value == 1)
        {
            return Transitional;
        }
        else if (value == 2)
        {
            return None;
        }
        else
        {
            // For input such as 5, a new object holding 5 is returned rather than an error; it is
            // distinct from every constant, and its toString is "5".
            XHTMLValidationType invalidType = new XHTMLValidationType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if (this.getEnumValue() == XHTMLValidationType.Strict.getEnumValue())
        {
            return "Strict";
        }
        else if (this.getEnumValue() == XHTMLValidationType.Transitional.getEnumValue())
        {
            return "Transitional";
        }
        else if (this.getEnumValue() == XHTMLValidationType.None.getEnumValue())
        {
            return "None";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        return new int[] {0, 1, 2 };
    }

    public static XHTMLValidationType valueOf(String value)
    {
        // Names are compared exactly, so "strict" is rejected with IllegalArgumentException, and a
        // null argument fails on the equals call.
        if (value.equals("Strict"))
        {
            return Strict;
        }
        else if (value.equals("Transitional"))
        {
            return Transitional;
        }
        else if (value.equals("None"))
        {
            return None;
        }
        else
        {
            throw new IllegalArgumentException("Unknown XHTMLValidationType name.");
        }
    }

    public static XHTMLValidationType valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == XHTMLValidationType.class)
            {
                return (XHTMLValidationType)value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer)value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short)value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // A Long beyond the int range is cut to its low 32 bits, e.g. 4294967297L becomes
                // 1, which is Transitional.
                return valueOf(((Long)value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // Byte values are widened unsigned, so a negative byte maps into 128 through 255
                // and gives a new unknown instance.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                try
                {
                    // Objects of other classes are read through a getEnumValue method declared on
                    // their own class, so another enum-like type with value 2 converts to None. If
                    // the lookup, the call or the Integer cast fails, null is returned.
                    return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Compares by value, so Strict sorts before None; an argument of another type, null
        // included, prints a stack trace and yields 0.
        if (obj instanceof XHTMLValidationType)
        {
            if (this.getEnumValue() == ((XHTMLValidationType)obj).getEnumValue())
            {
                return 0;
            }
            if (this.getEnumValue() < ((XHTMLValidationType)obj).getEnumValue())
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
            }
            return 0;
        }
    }
}
