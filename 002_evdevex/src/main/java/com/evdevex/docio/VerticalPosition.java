/*
 * Represents six vertical positions as fixed shared instances numbered 0, -4, -8, -12, -16 and
 * -20, built as a class rather than a Java enum. The valueOf overloads turn a number, a name or
 * another object into one of those instances, and toString and getEnumValue give back the name and
 * number. Numbers other than these six still produce an object holding them, so equality should be
 * checked through getEnumValue or compareTo.
 */
package com.evdevex.docio;

/** 
 * Specifies the vertical position of an element.
 */
public class VerticalPosition implements Comparable<Object>
{
    /**
     * No position is specified.
     */
    public static final VerticalPosition None = new VerticalPosition(0);
    /**
     * Position the element relative to the vertical top edge of the container.
     */
    public static final VerticalPosition Top = new VerticalPosition(-4);
    /**
     * Position the element relative to the vertical center of the container.
     */
    public static final VerticalPosition Center = new VerticalPosition(-8);
    /**
     * Position the element relative to the vertical bottom edge of the container.
     */
    public static final VerticalPosition Bottom = new VerticalPosition(-12);
    /**
     * Position the element relative to the inside edge of the container.
     */
    public static final VerticalPosition Inside = new VerticalPosition(-16);
    /**
     * Position the element relative to the outside edge of the container.
     */
    public static final VerticalPosition Outside = new VerticalPosition(-20);

    /**
     * Package-private and not final; set by the constructor and read everywhere through
     * getEnumValue.
     */
    int enumValue;
    /**
     * Returns enum value.
     * @return
     */
    public int getEnumValue()
    {
        return enumValue;
    } 

    private VerticalPosition(int value)
    {
        this.enumValue = value;       
    } 

    /**
     * Leaves enumValue at 0, so an instance built here behaves like None.
     */
    private VerticalPosition()
    {
       
    }

    /**
     * Returns all enum values.
     * @return
     */
    public static VerticalPosition[] values()
    {
        // Array order follows declaration, None through Outside, which is the reverse of numeric
        // order apart from None; it matches getValues and is rebuilt on each call.
        VerticalPosition [] enumValues = new VerticalPosition[6]; 
        enumValues[0] = None;
        enumValues[1] = Top;
        enumValues[2] = Center;
        enumValues[3] = Bottom;
        enumValues[4] = Inside;
        enumValues[5] = Outside;
        return enumValues;
    }

    /**
     * Returns the VerticalPosition value
     * @param value
     * @return
     */
    public static VerticalPosition valueOf(int value)
    {
        // Only exact matches map to a constant; -5 or 4, for example, falls through to a new
        // object holding that number.
        if (value == 0)
        {
            return None;
        }
        else if (value == -4)
        {
            return Top;
        }
        else if (value == -8)
        {
            return Center;
        }
        else if (value == -12)
        {
            return Bottom;
        }
        else if (value == -16)
        {
            return Inside;
        }
        else if (value == -20)
        {
            return Outside;
        }
        VerticalPosition invalidType = new VerticalPosition(value);
        return invalidType;
    } 

    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
        {
            return "None";
        }
        else if (this.getEnumValue() == Top.getEnumValue())
        {
            return "Top";
        }
        else if (this.getEnumValue() == Center.getEnumValue())
        {
            return "Center";
        }
        else if (this.getEnumValue() == Bottom.getEnumValue())
        {
            return "Bottom";
        }
        else if (this.getEnumValue() == Inside.getEnumValue())
        {
            return "Inside";
        }
        else if (this.getEnumValue() == Outside.getEnumValue())
        {
            return "Outside";
        }
        // An unmatched number prints as its digits, for example "-5".
        return String.valueOf(this.getEnumValue());
    }
 
    /**
     * Returns the VerticalPosition values
     * @return
     */
    public static int[] getValues()
    {
        return new int[]{0, -4, -8, -12, -16, -20};
    }

    /**
     * Returns the VerticalPosition value of string value
     * @param value
     * @return
     */
    public static VerticalPosition valueOf(String value)
    {
        // Names are exact and case-sensitive; any other string throws IllegalArgumentException and
        // null throws NullPointerException from the equals call.
        if (value.equals("None"))
        {
            return None;
        }
        else if (value.equals("Top"))
        {
            return Top;
        }
        else if (value.equals("Center"))
        {
            return Center;
        }
        else if (value.equals("Bottom"))
        {
            return Bottom;
        }
        else if (value.equals("Inside"))
        {
            return Inside;
        }
        else if (value.equals("Outside"))
        {
            return Outside;
        }
        else
        {
            throw new IllegalArgumentException("Unknown VerticalPosition name.");
        }
    } 

    /**
     * Returns valueOf based on class type
     * @param value
     * @return
     */
    public static VerticalPosition valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == VerticalPosition.class)
            {
                return (VerticalPosition) value;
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
                // The long is narrowed by dropping its high bits, so 4294967292L becomes -4 and
                // maps to Top.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // The byte is read unsigned, giving 0 to 255, so only byte 0 reaches a constant
                // (None); a byte of -4 becomes 252 and yields a new out-of-range instance.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try {
                    // Any other type is converted by number if its own class declares getEnumValue
                    // returning int; a value of -8 from such a class becomes Center. Any
                    // reflection or cast failure returns null.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        else
            return null;        
    }

    @Override
    public int compareTo(Object obj)
    {
        // Ordering is numeric, so Outside (-20) sorts first and None (0) last: Outside, Inside,
        // Bottom, Center, Top, None.
        if (obj instanceof VerticalPosition)
        {
            if (this.getEnumValue() == ((VerticalPosition) obj).getEnumValue())
            {
                return 0;
            }
            else
            {
                if (this.getEnumValue() < ((VerticalPosition) obj).getEnumValue())
                {
                    return -1;
                }
                else
                {
                    return 1;
                }
            }
        }
        else
        {
            // For null or another type a stack trace is printed and 0 is returned, reporting
            // equality instead of throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    } 
}
