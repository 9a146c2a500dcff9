/*
 * Represents three vertical alignments as fixed shared instances numbered 0 to 2, built as a class
 * rather than a Java enum. The valueOf overloads turn a number, a name or any other object into
 * one of those instances, and toString and getValues give back the name and number forms. A number
 * outside the set still produces an object holding that number, so comparisons should use
 * getEnumValue or compareTo rather than identity.
 */
package com.evdevex.docio;

public class VerticalAlignment implements Comparable<Object>
{
    /**
     * Align at the top of the frame.
     */
    public static final VerticalAlignment Top = new VerticalAlignment(0);    
    /**
     * Align in the middle of the frame.
     */
    public static final VerticalAlignment Middle = new VerticalAlignment(1);    
    /**
     * Align at the bottom of frame.
     */
    public static final VerticalAlignment Bottom = new VerticalAlignment(2);

    /**
     * Package-private and not final; the constructor sets it and every method reads it through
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

    private VerticalAlignment(int value)
    {
        this.enumValue = value;       
    } 

    /**
     * Leaves enumValue at its default of 0, so an instance built here would print and compare as
     * Top.
     */
    private VerticalAlignment()
    {
       
    }

    /**
     * Returns all enum values.
     * @return
     */
    public static VerticalAlignment[] values()
    {
        // Each call builds a new array, so a caller that changes it does not affect later calls;
        // the order matches getValues.
        VerticalAlignment [] enumValues = new VerticalAlignment[3]; 
        enumValues[0] = Top;
        enumValues[1] = Middle;
        enumValues[2] = Bottom;
        return enumValues;
    }

    /**
     * Returns the VerticalAlignment value
     * @param value
     * @return
     */
    public static VerticalAlignment valueOf(int value)
    {
        if (value == 0)
        {
            return Top;
        }
        else if (value == 1)
        {
            return Middle;
        }
        else if (value == 2)
        {
            return Bottom;
        }
        // Unknown numbers are not rejected: valueOf(7) returns a new object holding 7 whose
        // toString is "7", and each call gives a distinct object.
        VerticalAlignment invalidType = new VerticalAlignment(value);
        return invalidType;
    } 

    @Override
    public String toString()
    {
        if (this.getEnumValue() == Top.getEnumValue())
        {
            return "Top";
        }
        else if (this.getEnumValue() == Middle.getEnumValue())
        {
            return "Middle";
        }
        else if (this.getEnumValue() == Bottom.getEnumValue())
        {
            return "Bottom";
        }
        return String.valueOf(this.getEnumValue());
    }
 
    /**
     * Returns the VerticalAlignment values
     * @return
     */
    public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }

    /**
     * Returns the VerticalAlignment value of string value
     * @param value
     * @return
     */
    public static VerticalAlignment valueOf(String value)
    {
        // Matching is exact and case-sensitive, and a null name throws NullPointerException from
        // the equals call.
        if (value.equals("Top"))
        {
            return Top;
        }
        else if (value.equals("Middle"))
        {
            return Middle;
        }
        else if (value.equals("Bottom"))
        {
            return Bottom;
        }
        else
        {
            throw new IllegalArgumentException("Unknown VerticalAlignment name.");
        }
    } 

    /**
     * Returns valueOf based on class type
     * @param value
     * @return
     */
    public static VerticalAlignment valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == VerticalAlignment.class)
            {
                return (VerticalAlignment) value;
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
                // The long is narrowed to int by dropping its high bits, so 4294967297L becomes 1
                // and maps to Middle.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // The byte is read unsigned, so a negative byte such as -1 becomes 255 and yields
                // a new out-of-range instance.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try {
                    // Any other type is accepted if its own class declares a getEnumValue method
                    // returning int; VerticalRelation.Page, for example, gives 1 and becomes
                    // Middle. Inherited methods are not found by getDeclaredMethod, and any
                    // reflection or cast failure ends in null.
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
        // Ordering follows the number, so Top sorts before Middle and Middle before Bottom.
        if (obj instanceof VerticalAlignment)
        {
            if (this.getEnumValue() == ((VerticalAlignment) obj).getEnumValue())
            {
                return 0;
            }
            else
            {
                if (this.getEnumValue() < ((VerticalAlignment) obj).getEnumValue())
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
            // For null or another type no exception escapes: a stack trace is printed and 0 is
            // returned, reporting the two as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    } 
}
