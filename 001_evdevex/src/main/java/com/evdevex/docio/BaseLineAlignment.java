/*
 * Models five vertical alignment choices as an int-backed, enum-like class whose constants are
 * shared singletons. The valueOf overloads turn an int, a name, or a boxed or reflective object
 * back into a constant. toString and compareTo both work from the stored number, so each
 * constant's number, name and position in values() must stay in step.
 */
package com.evdevex.docio;

class BaseLineAlignment implements Comparable
{
    public static final BaseLineAlignment Top = new BaseLineAlignment(0);
    public static final BaseLineAlignment Center = new BaseLineAlignment(1);
    public static final BaseLineAlignment Baseline = new BaseLineAlignment(2);
    public static final BaseLineAlignment Bottom = new BaseLineAlignment(3);
    public static final BaseLineAlignment Auto = new BaseLineAlignment(4);

    /**
     * Numeric code of this choice. The five constants hold 0 to 4, and values(), getValues() and
     * valueOf(int) all rely on that order.
     */
    int enumValue;
    private BaseLineAlignment(int value)
    {
        enumValue = value;
    }

    private BaseLineAlignment()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static BaseLineAlignment[] values()
    {
        // A new array is built on each call, so callers may change it without touching the
        // constants.
        BaseLineAlignment[] enumValues = new BaseLineAlignment[5];
        enumValues[0] = Top;
        enumValues[1] = Center;
        enumValues[2] = Baseline;
        enumValues[3] = Bottom;
        enumValues[4] = Auto;
        return enumValues;
    }

    public static BaseLineAlignment valueOf(int value)
    {
        if(value == 0)
            return Top;
        else if(value == 1)
            return Center;
        else if(value == 2)
            return Baseline;
        else if(value == 3)
            return Bottom;
        else if(value == 4)
            return Auto;
        // A code outside 0 to 4 yields a fresh instance carrying that number instead of null. For
        // example, valueOf(7) gives an object whose toString is "7" and which is not identical to
        // any constant.
        BaseLineAlignment invalidType = new BaseLineAlignment(value);
        return invalidType;
    }

    @Override
    public String toString()
    {
        // Matching is by number rather than identity, so an instance holding a known code still
        // gets its name.
        if(getEnumValue() == Top.getEnumValue())
            return "Top";
        if(getEnumValue() == Center.getEnumValue())
            return "Center";
        if(getEnumValue() == Baseline.getEnumValue())
            return "Baseline";
        if(getEnumValue() == Bottom.getEnumValue())
            return "Bottom";
        if(getEnumValue() == Auto.getEnumValue())
            return "Auto";
        return String.valueOf(getEnumValue());
    }

    public static int [] getValues()
    {
        return new int[]{0, 1, 2, 3, 4  };
    }

    public static BaseLineAlignment valueOf(String value)
    {
        // Matching is exact and case-sensitive, and a null argument throws NullPointerException
        // from equals.
        if(value.equals("Top"))
            return Top;
        if(value.equals("Center"))
            return Center;
        if(value.equals("Baseline"))
            return Baseline;
        if(value.equals("Bottom"))
            return Bottom;
        if(value.equals("Auto"))
            return Auto;
        throw new IllegalArgumentException("Unknown BaseLineAlignment name.");
    }

    public static BaseLineAlignment valueOf (Object value)
    {
        if(value != null)
        {
            // These are exact class checks, so subclasses of the listed types are not matched
            // here.
            if(value.getClass() == BaseLineAlignment.class)
                return (BaseLineAlignment) value;
            else if(value.getClass() == Integer.class)
            {
                return valueOf((int) value );
            }
            else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                // intValue keeps only the low 32 bits, so a Long outside int range maps to a
                // different code.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // Bytes are widened unsigned, so (byte) -1 becomes 255 and produces a fresh
                // instance rather than a constant.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try
                {
                    // Any other type is accepted if its own class declares a getEnumValue method
                    // returning an int. Lookup or invocation failures are swallowed and the method
                    // falls through to null.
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
        // Ordering is by numeric code, so Top < Center < Baseline < Bottom < Auto.
        if(obj instanceof  BaseLineAlignment)
        {
            if(getEnumValue() == ((BaseLineAlignment)obj).getEnumValue())
            {
                result = 0;
            }
            else
            {
                if(getEnumValue() < ((BaseLineAlignment)obj).getEnumValue())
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
                // For null or any other type, it prints a stack trace and reports the two as equal
                // (0) instead of throwing.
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
