/*
 * Models the document view zoom as an enum-like class: four shared instances with values 0 to 3,
 * conversions from int, name or arbitrary object, and ordering by value. Known values map back to
 * the shared instances, so they can be compared by reference. An unknown int yields a fresh
 * instance that prints as its number.
 */
package com.evdevex.docio;

/**
 * Specifies the type of view zoom applied to the document.
 * */
public class ZoomType implements Comparable<Object>
{
    /**
     * No zoom type is applied.
     */
    public static final ZoomType None = new ZoomType(0);
    /**
     * Fits the full page in the window.
     */
    public static final ZoomType FullPage = new ZoomType(1);
    /**
     * Fits the page width in the window.
     */
    public static final ZoomType PageWidth = new ZoomType(2);
    /**
     * Fits the text in the window.
     */
    public static final ZoomType TextFit = new ZoomType(3);

    /**
     * Set only by the constructor; the no-argument constructor leaves it 0, the same value as
     * None.
     */
    int enumValue;

    private ZoomType(int value)
    {
        enumValue = value;
    }

    private ZoomType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static ZoomType[] values()
    {
        // Returns a new array on each call, in the value order that getValues lists.
        return new ZoomType[] {ZoomType.None, ZoomType.FullPage, ZoomType.PageWidth, ZoomType.TextFit};
    }

    public static ZoomType valueOf(int value)
    {
        if (value == 0)
        {
            return None;
        }
        else if (value == 1)
        {
            return FullPage;
        }
        else if (value == 2)
        {
            return PageWidth;
        }
        else if (value == 3)
        {
            return TextFit;
        }
        else
        {
            // An unknown value such as 7 is not rejected: a new instance holding 7 is returned,
            // which matches no shared constant by reference and prints as "7".
            ZoomType invalidType = new ZoomType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if (this.getEnumValue() == ZoomType.None.getEnumValue())
        {
            return "None";
        }
        else if (this.getEnumValue() == ZoomType.FullPage.getEnumValue())
        {
            return "FullPage";
        }
        else if (this.getEnumValue() == ZoomType.PageWidth.getEnumValue())
        {
            return "PageWidth";
        }
        else if (this.getEnumValue() == ZoomType.TextFit.getEnumValue())
        {
            return "TextFit";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues()
    {
        return new int[] {0, 1, 2, 3 };
    }

    public static ZoomType valueOf(String value)
    {
        // Matching is exact and case-sensitive, so "fullpage" throws; a null name throws
        // NullPointerException from the equals call.
        if (value.equals("None"))
        {
            return None;
        }
        else if (value.equals("FullPage"))
        {
            return FullPage;
        }
        else if (value.equals("PageWidth"))
        {
            return PageWidth;
        }
        else if (value.equals("TextFit"))
        {
            return TextFit;
        }
        else
        {
            throw new IllegalArgumentException("Unknown ZoomType name.");
        }
    }

    public static ZoomType valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == ZoomType.class)
            {
                return (ZoomType)value;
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
                // A Long is narrowed with intValue, keeping only its low 32 bits.
                return valueOf(((Long)value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // A Byte is read unsigned, so (byte)-1 becomes 255 and yields an unknown instance.
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else
            {
                try
                {
                    // Any other class must declare getEnumValue itself, since inherited methods
                    // are not found, and it must return an Integer, which a boxed int from invoke
                    // is. A missing method, another return type or a failed call all give null.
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
        // Orders by enumValue, e.g. FullPage (1) before TextFit (3). Any other argument, null
        // included, prints the stack trace of a locally built exception and returns 0, as if
        // equal.
        if (obj instanceof ZoomType)
        {
            if (this.getEnumValue() == ((ZoomType)obj).getEnumValue())
            {
                return 0;
            }
            if (this.getEnumValue() < ((ZoomType)obj).getEnumValue())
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
