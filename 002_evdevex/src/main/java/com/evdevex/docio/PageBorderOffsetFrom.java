/*
 * Enumerates what a page border offset is measured from as two shared constants wrapped in a
 * class: Text (0) and PageEdge (1). Lookups by int, name or object return these constants when
 * they match. An unknown int still yields a fresh instance, an unknown name throws, and an
 * unconvertible object gives null.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Offset is measured from.
*/
public class PageBorderOffsetFrom implements Comparable<Object>
{
    /** 
     Offset is measured from text.                                      
    */
    public static final PageBorderOffsetFrom Text = new PageBorderOffsetFrom(0);
    /** 
     Offset is measured from edge of page.                              
    */
    public static final PageBorderOffsetFrom PageEdge = new PageBorderOffsetFrom(1);
    int enumValue;

    private PageBorderOffsetFrom(int enumVal)
    {
        this.enumValue = enumVal;
    }

    private PageBorderOffsetFrom()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static PageBorderOffsetFrom[] values()
    {
        PageBorderOffsetFrom[] enumValues = new PageBorderOffsetFrom[2];
        enumValues[0] = Text;
        enumValues[1] = PageEdge;
        return enumValues;
    }

    /**
     * Only 0 and 1 map to the shared constants. valueOf(2), for example, creates a new instance on
     * each call, and its toString is "2".
     */
    public static PageBorderOffsetFrom valueOf(int enumVal)
    {
        if (enumVal == 0)
        {
            return Text;
        }
        else if (enumVal == 1)
        {
            return PageEdge;
        }
        return new PageBorderOffsetFrom(enumVal);
    }

    public String toString()
    {
        if (getEnumValue() == this.Text.getEnumValue())
        {
            return "Text";
        }
        else if (getEnumValue() == this.PageEdge.getEnumValue())
        {
            return "PageEdge";
        }
        return String.valueOf(getEnumValue());

    }

    /**
     * Holds the same ids in the same order as values(), so index 0 is Text and index 1 is
     * PageEdge.
     */
    public static int[] getValues()
    {
        return new int[]
        { 0, 1 };
    }

    /**
     * Matches exactly and case-sensitively, so "pageedge" throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static PageBorderOffsetFrom valueOf(String str)
    {
        if (str.equals("Text"))
        {
            return PageBorderOffsetFrom.Text;
        }
        else if (str.equals("PageEdge"))
        {
            return PageBorderOffsetFrom.PageEdge;
        }
        else
        {
            throw new IllegalArgumentException("Unknown PageBorderOffsetFrom name.");

        }
    }

    /**
     * Bytes are read as unsigned and Longs are truncated to int. Other classes go through a
     * getEnumValue they declare themselves. If that lookup, the call or the Integer cast fails,
     * the method returns null, as it does for null input.
     */
    public static PageBorderOffsetFrom valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == PageBorderOffsetFrom.class)
            {
                return (PageBorderOffsetFrom) value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer) value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try
                {
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer) method.invoke(value)).intValue());
                }
                catch (Exception e)
                {
                }
            }
        }
        return null;

    }

    /**
     * Text sorts before PageEdge. A non-matching argument prints a stack trace and yields 0.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof PageBorderOffsetFrom)
        {
            if (this.getEnumValue() == ((PageBorderOffsetFrom) obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((PageBorderOffsetFrom) obj).getEnumValue())
                return -1;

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
        }
        return 0;
    }
}
