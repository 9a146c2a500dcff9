/*
 * Defines three position modes, Static, Absolute and Relative, as shared instances with codes 0 to
 * 2, used like an enum. The valueOf overloads turn codes, names and boxed numbers into instances,
 * toString and getEnumValue go the other way, and compareTo orders by code. A code outside 0 to 2
 * is kept in a new instance rather than refused.
 */
package com.evdevex.docio;

class ShapePosition implements Comparable<Object>
{
    public static final ShapePosition Static = new ShapePosition(0);

    public static final ShapePosition Absolute = new ShapePosition(1);

    public static final ShapePosition Relative = new ShapePosition(2);

    /**
     * Every comparison in the class goes by this code, not by object identity.
     */
    int enumValue;

    private ShapePosition(int value)
    {
        enumValue = value;
    }

    /**
     * Gives code 0, the same code as Static.
     */
    private ShapePosition()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static ShapePosition[] values()
    {
        ShapePosition[] enumValues = new ShapePosition[3];
        enumValues[0] = Static;
        enumValues[1] = Absolute;
        enumValues[2] = Relative;
        return enumValues;
    }

    /**
     * An unknown code such as 5 returns a new instance on each call, and its toString is "5".
     */
    public static ShapePosition valueOf(int value)
    {
        if (value == Static.getEnumValue())
            return Static;
        if (value == Absolute.getEnumValue())
            return Absolute;
        if (value == Relative.getEnumValue())
            return Relative;
        ShapePosition invalidType = new ShapePosition(value);
        return invalidType;
    }

    @Override
    public String toString()
    {
        if (getEnumValue() == Static.getEnumValue())
            return "Static";
        if (getEnumValue() == Absolute.getEnumValue())
            return "Absolute";
        if (getEnumValue() == Relative.getEnumValue())
            return "Relative";
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }

    /**
     * Case-sensitive, so "static" throws IllegalArgumentException.
     */
    public static ShapePosition valueOf(String value)
    {
        if (value.equals("Static"))
            return Static;
        if (value.equals("Absolute"))
            return Absolute;
        if (value.equals("Relative"))
            return Relative;
        throw new IllegalArgumentException("Unknown ShapePosition name.");
    }

    /**
     * Matches the exact class. Long is cut to int, and Byte is read as unsigned, so (byte)-2
     * becomes 254. Other objects are tried through a declared getEnumValue method. Null results
     * when that method is absent or fails, or when obj is null.
     */
    public static ShapePosition valueOf(Object obj)
    {
        if (obj != null)
        {
            if (obj.getClass() == ShapePosition.class)
                return (ShapePosition) obj;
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
        if (obj instanceof ShapePosition)
        {
            if (this.getEnumValue() == ((ShapePosition) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((ShapePosition) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else
        {
            // Null or a foreign type only prints a stack trace and then compares as equal by
            // returning 0.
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
