/*
 * Gives the two fill rules as shared constants keyed by an int, NonZero 0 and EvenOdd 1, so
 * callers can use them like an enum. The valueOf overloads turn ints, names, boxed numbers or
 * other enum-like values back into constants, and toString turns them into names. compareTo orders
 * by the int. Numbers outside the set still survive as their own instances.
 */
package com.evdevex.docio;

class FillRule implements Comparable  {

    public static final FillRule NonZero = new FillRule(0);

    public static final FillRule EvenOdd = new FillRule(1);

    private FillRule(int value)
    {
        enumValue = value;
    }

    private FillRule()

    {

    }

    int enumValue;

    public int getEnumValue()
    {
        return enumValue;
    }

    public static FillRule[] values()
    {
        return new FillRule[]
                {
                        NonZero, EvenOdd
                };
    }

    public static FillRule valueOf(int value)
    {
        switch(value)
        {
            case 0:
                return NonZero;
            case 1:
                return EvenOdd;
            default:

                // An unknown number gets a new instance holding it, so valueOf(7) is not a
                // constant and toString prints "7"; checks should compare getEnumValue rather than
                // references.
                FillRule invalidType = new FillRule(value);
                return invalidType;

        }
    }

    @Override
    public String toString()
    {
        if(this.getEnumValue()== NonZero.getEnumValue())
            return "NonZero";
        else if(this.getEnumValue()== EvenOdd.getEnumValue())
            return "EvenOdd";

        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues()
    {
        return new int[] {0, 1};
    }

    public static FillRule valueOf(String value)
    {
        // Matching is exact and case-sensitive, and a null name makes the String switch throw
        // NullPointerException.
        switch(value)
        {
            case "NonZero":
                return NonZero;
            case "EvenOdd":
                return EvenOdd;
            default:
                throw new IllegalArgumentException("Unknown FillRule name.");
        }
    }

    public static FillRule valueOf(Object value)
    {
        if(null != value)
        {
            if (value.getClass()==FillRule.class)
            {
                return (FillRule)value;
            }
            if (value.getClass()==Integer.class)
            {
                return FillRule.valueOf((int) value);
            }
            if (value.getClass()==Short.class)
            {
                return FillRule.valueOf(((Short)value).intValue());
            }
            if (value.getClass()==Long.class)
            {
                return FillRule.valueOf(((Long)value).intValue());
            }
            if (value.getClass()==Byte.class){
                // Bytes are read unsigned, so (byte)-1 becomes 255 and falls to the unknown-number
                // branch.
                return FillRule.valueOf(Byte.toUnsignedInt((byte) value));
            }
            try
            {
                // Other types are read through a getEnumValue declared on their own class, so
                // FlipOrientation.Horizontal (1) gives EvenOdd; if that lookup, call or int cast
                // fails, the result is null.
                return FillRule.valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            }
            catch(Exception exception)
            {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {

        if(obj instanceof FillRule)
        {
            if (this.getEnumValue() == ((FillRule) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((FillRule) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        }
        else
        {
            // Anything that is not a FillRule, null included, only prints a stack trace and
            // compares as 0.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }

    }
}
