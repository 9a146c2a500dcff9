/*
 * Enum-like class of hyperlink kinds, where each instance wraps an int code from 0 to 4. Codes can
 * be looked up by int, by name or from an arbitrary object. An int lookup returns the shared
 * constant for a known code but builds a new instance for any other code. Two instances with equal
 * codes may therefore be different objects, so compare them with getEnumValue or compareTo rather
 * than by reference.
 */
package com.evdevex.docio;

/** 
 Represents the hyperlink type.
*/
public class HyperlinkType implements Comparable<Object>
{

    /** 
     no link
    */
    public static final HyperlinkType None = new HyperlinkType(0);
    /**
     * Only this class can create instances, so the five constants plus the values made for unknown
     * codes in valueOf(int) are the only sources.
     */
    private HyperlinkType(int i)
    {
        enumValue = i;
    }

    /**
     * An instance made this way keeps the default code 0, the same code as None.
     */
    private HyperlinkType()
    {
    }

    /** 
     File link.
    */
    public static final HyperlinkType FileLink = new HyperlinkType(1);

    /** 
     Web link.
    */
    public static final HyperlinkType WebLink = new HyperlinkType(2);

    /** 
     Email link.
    */
    public static final HyperlinkType EMailLink = new HyperlinkType(3);

    /** 
     Bookmark link.
    */
    public static final HyperlinkType Bookmark = new HyperlinkType(4);

    /**
     * The int code behind each instance; it is package-visible and not final.
     */
    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    public static HyperlinkType[] values()
    {
        return new HyperlinkType[] { None, FileLink, WebLink, EMailLink, Bookmark };
    }

    /**
     * Codes 0 to 4 return the shared constants. Any other code, for example 7, returns a new
     * instance on each call, and that instance's toString gives "7".
     */
    public static HyperlinkType valueOf(int value)
    {
        if (value == 0) return None;
        if (value == 1) return FileLink;
        if (value == 2) return WebLink;
        if (value == 3) return EMailLink;
        if (value == 4) return Bookmark;

        return new HyperlinkType(value);
    }

    /**
     * Matches by code rather than by reference, so a new instance with code 2 still prints
     * "WebLink".
     */
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";

        if (this.getEnumValue() == FileLink.getEnumValue())
            return "FileLink";

        if (this.getEnumValue() == WebLink.getEnumValue())
            return "WebLink";

        if (this.getEnumValue() == EMailLink.getEnumValue())
            return "EMailLink";

        if (this.getEnumValue() == Bookmark.getEnumValue())
            return "Bookmark";

        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] { None.getEnumValue(), FileLink.getEnumValue(), WebLink.getEnumValue(), EMailLink.getEnumValue(), Bookmark.getEnumValue() };
    }

    /**
     * Exact, case-sensitive match against the constant names. A null name throws
     * NullPointerException from equals, and any other unknown name throws
     * IllegalArgumentException.
     */
    public static HyperlinkType valueOf(String name)
    {
        if (name.equals("None"))
            return None;

        if (name.equals("FileLink"))
            return FileLink;

        if (name.equals("WebLink"))
            return WebLink;

        if (name.equals("EMailLink"))
            return EMailLink;

        if (name.equals("Bookmark"))
            return Bookmark;

        throw new IllegalArgumentException("Unknown HyperlinkType name.");
    }

    /**
     * A null argument returns null, and a HyperlinkType is returned unchanged.
     */
    public static HyperlinkType valueOf(Object obj)
    {
        HyperlinkType result = null;

        if (obj == null) return result;

        if (obj.getClass() == HyperlinkType.class)
            return (HyperlinkType)obj;

        if (obj.getClass() == Integer.class)
            return HyperlinkType.valueOf((int)obj);

        if (obj.getClass() == Short.class)
            return HyperlinkType.valueOf((int)((short)obj));

        // Long is narrowed to int before lookup, so 4294967297L keeps only its low bits, 1, and
        // maps to FileLink.
        if (obj.getClass() == Long.class)
            return HyperlinkType.valueOf((int)((long)obj));

        // Byte is read unsigned, so (byte) -1 becomes code 255 and a new instance.
        if (obj.getClass() == Byte.class)
            return HyperlinkType.valueOf(Byte.toUnsignedInt((byte)obj));

        // For any other type, this reflectively calls a getEnumValue method declared on the
        // object's own class. Any exception, such as that method being absent, returns null.
        try
        {
            int value = (int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj);
            return HyperlinkType.valueOf(value);
        }
        catch (Exception ex)
        {
            return result;
        }
    }

    /**
     * Orders instances by code. If the argument is not a HyperlinkType, including null, a stack
     * trace is printed and 0 is returned, as though the two were equal.
     */
    public int compareTo(Object obj)
    {
        if ((obj instanceof HyperlinkType))
        {
            if (this.getEnumValue() == ((HyperlinkType)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HyperlinkType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try {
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
