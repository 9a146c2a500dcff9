/*
 * Represents vertical page alignment as a class-based enumeration of four shared constants: Top
 * (0), Middle (1), Justified (2) and Bottom (3). The valueOf overloads turn an int, a name, or a
 * boxed or enum-like object into one of these constants. toString and compareTo work only from the
 * wrapped id. An id outside 0 to 3 still yields an instance, which prints as its number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 Vertical alignment at page.
*/
public class PageAlignment implements Comparable<Object>
{
    /** 
     Align to top side of the page/section                              
    */
    public static final PageAlignment Top = new PageAlignment(0);
    /** 
     Align to middle of the page/section                              
    */
    public static final PageAlignment Middle = new PageAlignment(1);
    /** 
     Justify the content of the page/section                                     
    */
    public static final PageAlignment Justified = new PageAlignment(2);
    /** 
     Align to bottom side of the page/section                           
    */
    public static final PageAlignment Bottom = new PageAlignment(3);
    /**
     * The id that every lookup and comparison reads. equals is not overridden, so compare ids
     * rather than references, especially for instances built from unknown ids.
     */
    int enumValue;

    private PageAlignment(int enumVal)
    {
        this.enumValue = enumVal;
    }

    private PageAlignment()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static PageAlignment[] values()
    {
        PageAlignment[] enumValues = new PageAlignment[4];
        enumValues[0] = Top;
        enumValues[1] = Middle;
        enumValues[2] = Justified;
        enumValues[3] = Bottom;
        return enumValues;
    }

    /**
     * Ids 0 to 3 return the shared constants. Any other id, such as 4 or -1, returns a new
     * instance on each call, so valueOf(4) != valueOf(4) by reference.
     */
    public static PageAlignment valueOf(int enumVal)
    {
        if (enumVal == 0)
        {
            return Top;
        }
        else if (enumVal == 1)
        {
            return Middle;
        }
        else if (enumVal == 2)
        {
            return Justified;
        }
        else if (enumVal == 3)
        {
            return Bottom;
        }
        return new PageAlignment(enumVal);
    }

    /**
     * An id with no constant prints as its decimal text, for example "4".
     */
    public String toString()
    {
        if (getEnumValue() == this.Top.getEnumValue())
        {
            return "Top";
        }
        else if (getEnumValue() == this.Middle.getEnumValue())
        {
            return "Middle";
        }
        else if (getEnumValue() == this.Justified.getEnumValue())
        {
            return "Justified";
        }
        else if (getEnumValue() == this.Bottom.getEnumValue())
        {
            return "Bottom";
        }
        return String.valueOf(getEnumValue());

    }

    public static int[] getValues()
    {
        return new int[]
        { 0, 1, 2, 3 };
    }

    /**
     * Matches exactly and case-sensitively against the names toString returns. "middle" throws
     * IllegalArgumentException, and null throws NullPointerException from str.equals.
     */
    public static PageAlignment valueOf(String str)
    {
        if (str.equals("Top"))
        {
            return PageAlignment.Top;
        }
        else if (str.equals("Middle"))
        {
            return PageAlignment.Middle;
        }
        else if (str.equals("Justified"))
        {
            return PageAlignment.Justified;
        }
        else if (str.equals("Bottom"))
        {
            return PageAlignment.Bottom;
        }
        else
        {
            throw new IllegalArgumentException("Unknown PageAlignment name.");

        }
    }

    /**
     * Only exact classes match. A Long loses its high 32 bits through intValue, and a Byte is read
     * as unsigned, so (byte) -1 becomes 255, an unnamed id. Any other type is tried through a
     * getEnumValue declared on its own class, and every failure there returns null.
     */
    public static PageAlignment valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == PageAlignment.class)
            {
                return (PageAlignment) value;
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
     * Sorts by id, giving Top < Middle < Justified < Bottom. A null or foreign argument prints a
     * stack trace and returns 0 instead of throwing.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof PageAlignment)
        {
            if (this.getEnumValue() == ((PageAlignment) obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((PageAlignment) obj).getEnumValue())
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
