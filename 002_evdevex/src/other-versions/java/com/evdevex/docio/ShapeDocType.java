/*
 * Distinguishes two shape document kinds, Main (code 0) and HeaderFooter (code 1), as fixed
 * instances used like an enum. The valueOf overloads map codes, names and boxed numbers to
 * instances, and compareTo orders them by code. An unknown code such as 2 yields a new instance
 * whose toString is "2".
 */
package com.evdevex.docio;

class ShapeDocType implements Comparable<Object>
{
    public static final ShapeDocType Main = new ShapeDocType(0);

    public static final ShapeDocType HeaderFooter = new ShapeDocType(1);

    /**
     * Every method here compares this code in place of object identity.
     */
    int enumValue;

    private ShapeDocType(int value)
    {
        enumValue = value;
    }

    /**
     * The code defaults to 0, the same code as Main.
     */
    private ShapeDocType()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * In the returned array, each index matches its code.
     */
    public static ShapeDocType[] values()
    {
        ShapeDocType[] enumValues = new ShapeDocType[2];
        enumValues[0] = Main;
        enumValues[1] = HeaderFooter;
        return enumValues;
    }

    public static ShapeDocType valueOf(int value)
    {
        if (value == Main.getEnumValue())
            return Main;
        if (value == HeaderFooter.getEnumValue())
            return HeaderFooter;
        ShapeDocType invalidType = new ShapeDocType(value);
        return invalidType;
    }

    @Override
    public String toString()
    {
        if (getEnumValue() == Main.getEnumValue())
            return "Main";
        if (getEnumValue() == HeaderFooter.getEnumValue())
            return "HeaderFooter";
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[]{0, 1};
    }

    /**
     * The name must match exactly; anything else throws IllegalArgumentException.
     */
    public static ShapeDocType valueOf(String value)
    {
        if (value.equals("Main"))
            return Main;
        if (value.equals("HeaderFooter"))
            return HeaderFooter;
        throw new IllegalArgumentException("Unknown ShapeDocType name.");
    }

    /**
     * Byte is read as unsigned and Long is narrowed to int. Other classes need a declared
     * getEnumValue method. Null is returned when obj is null or the reflective call fails.
     */
    public static ShapeDocType valueOf(Object obj)
    {
        if (obj != null)
        {
            if (obj.getClass() == ShapeDocType.class)
                return (ShapeDocType) obj;
            else if (obj.getClass() == Integer.class)
                return valueOf(((Integer) obj).intValue());
            else if (obj.getClass() == Short.class)
                return valueOf(((Short) obj).intValue());
            else if (obj.getClass() == Long.class)
                return valueOf(((Long) obj).intValue());
            else if (obj.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) obj)));
            else
            {
                try
                {
                    return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
                }
                catch (Exception e)
                {
                    return null;
                }
            }
        } else
            return null;
    }

    public int compareTo(Object obj)
    {
        if (obj instanceof ShapeDocType)
        {
            if (this.getEnumValue() == ((ShapeDocType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((ShapeDocType) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else
        {
            // Null or another type prints a stack trace and yields 0.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return 0;
    }
}
