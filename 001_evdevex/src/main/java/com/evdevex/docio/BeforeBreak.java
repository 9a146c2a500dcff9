/*
 * Represents three break kinds, auto (0), column (1) and page (2), as an int-backed, enum-like
 * class with singleton constants. The valueOf overloads turn a number, an exact name, or a boxed
 * or reflective object into one of those constants. toString and compareTo work from the stored
 * number.
 */
package com.evdevex.docio;

class BeforeBreak implements Comparable
{
    public static final BeforeBreak auto = new BeforeBreak(0);
    public static final BeforeBreak column = new BeforeBreak(1);
    public static final BeforeBreak page = new BeforeBreak(2);

    /**
     * Holds code 0, 1 or 2 for the constants, and this order must match values() and getValues().
     */
    int enumValue;
    private BeforeBreak(int value)
    {
        enumValue = value;
    }

    private BeforeBreak()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static BeforeBreak[] values()
    {
        BeforeBreak[] enumValues = new BeforeBreak[3];
        enumValues[0] = auto;
        enumValues[1] = column;
        enumValues[2] = page;
        return enumValues;
    }

    public static BeforeBreak valueOf(int value)
    {
        if(value == 0)
            return auto;
        else if(value == 1)
            return column;
        else if(value == 2)
            return page;
        // Unknown codes are not rejected: valueOf(5) returns a new instance holding 5, whose
        // toString is "5".
        BeforeBreak invalidType = new BeforeBreak(value);
        return invalidType;
    }

    @Override
    public String toString()
    {
        if(getEnumValue() == auto.getEnumValue())
            return "auto";
        if(getEnumValue() == column.getEnumValue())
            return "column";
        if(getEnumValue() == page.getEnumValue())
            return "page";
        return String.valueOf(getEnumValue());
    }

    public static int [] getValues()
    {
        return new int[]{0, 1, 2  };
    }

    public static BeforeBreak valueOf(String value)
    {
        // Names are lower-case only, so "Page" does not match and throws IllegalArgumentException.
        if(value.equals("auto"))
            return auto;
        if(value.equals("column"))
            return column;
        if(value.equals("page"))
            return page;
        throw new IllegalArgumentException("Unknown BeforeBreak name.");
    }

    public static BeforeBreak valueOf (Object value)
    {
        if(value != null)
        {
            if(value.getClass() == BeforeBreak.class)
                return (BeforeBreak) value;
            else if(value.getClass() == Integer.class)
            {
                return valueOf((int) value );
            }
            else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // Long values are narrowed with intValue, keeping only the low 32 bits.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // The byte is widened unsigned, so negative bytes map to codes 128 to 255 and give
                // fresh instances.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try
                {
                    // Falls back to reflection on a getEnumValue method declared directly on the
                    // argument's class. If that fails, the exception is dropped and null is
                    // returned.
                    return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                }
                catch(Exception ex)
                {

                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        int result;
        // Sorts ascending by code: auto comes before column, and column before page.
        if(obj instanceof  BeforeBreak)
        {
            if(getEnumValue() == ((BeforeBreak)obj).getEnumValue())
            {
                result = 0;
            }
            else
            {
                if(getEnumValue() < ((BeforeBreak)obj).getEnumValue())
                {
                    result = -1;
                }
                else
                {
                    result = 1;
                }
            }
        }
        else
        {
            try {
                // A null or foreign argument is logged through printStackTrace and compared as
                // equal, giving 0.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e) {
                e.printStackTrace();
                result = 0;
            }
        }
        return result;
    }
}
