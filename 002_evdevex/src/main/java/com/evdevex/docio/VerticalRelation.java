/*
 * Represents three vertical relations as fixed shared instances numbered 0 to 2, built as a class
 * rather than a Java enum; Margin, Page and Paragraph carry the same numbers as the like-named
 * VerticalOrigin constants. The valueOf overloads turn a number, a name or another object into an
 * instance, and toString and getValues give back names and numbers. A number outside the set still
 * produces an object holding it, so comparisons should use getEnumValue or compareTo.
 */
package com.evdevex.docio;

/** 
 * Specifies the layout position relative to its supporting vertical origin element.
 */
public class VerticalRelation implements Comparable<Object>
{
    /**
     * Vertical alignment is measured relative to the margin.
     */
    public static final VerticalRelation Margin = new VerticalRelation(0);
    /**
     * Vertical alignment is measured relative to the page body.
     */
    public static final VerticalRelation Page = new VerticalRelation(1);
    /**
     * Vertical alignment is measured relative to the paragraph.
     */
    public static final VerticalRelation Paragraph = new VerticalRelation(2);

    /**
     * Package-private and not final; the constructor sets it and getEnumValue exposes it.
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

    private VerticalRelation(int value)
    {
        this.enumValue = value;       
    } 

    /**
     * Leaves enumValue at 0, so an instance built here acts as Margin.
     */
    private VerticalRelation()
    {
       
    }

    /**
     * Returns all enum values.
     * @return
     */
    public static VerticalRelation[] values()
    {
        // A fresh array per call, in the same order as getValues, so values()[n] equals valueOf(n)
        // for n from 0 to 2.
        VerticalRelation [] enumValues = new VerticalRelation[3]; 
        enumValues[0] = Margin;
        enumValues[1] = Page;
        enumValues[2] = Paragraph;
        return enumValues;
    }

    /**
     * Returns the VerticalRelation value
     * @param value
     * @return
     */
    public static VerticalRelation valueOf(int value)
    {
        if (value == 0)
        {
            return Margin;
        }
        else if (value == 1)
        {
            return Page;
        }
        else if (value == 2)
        {
            return Paragraph;
        }
        // Unknown numbers are kept, not rejected: valueOf(5) returns a new object holding 5 that
        // prints as "5".
        VerticalRelation invalidType = new VerticalRelation(value);
        return invalidType;
    } 

    @Override
    public String toString()
    {
        if (this.getEnumValue() == Margin.getEnumValue())
        {
            return "Margin";
        }
        else if (this.getEnumValue() == Page.getEnumValue())
        {
            return "Page";
        }
        else if (this.getEnumValue() == Paragraph.getEnumValue())
        {
            return "Paragraph";
        }
        return String.valueOf(this.getEnumValue());
    }
 
    /**
     * Returns the VerticalRelation values
     * @return
     */
    public static int[] getValues()
    {
        return new int[]{0, 1, 2};
    }

    /**
     * Returns the VerticalRelation value of string value
     * @param value
     * @return
     */
    public static VerticalRelation valueOf(String value)
    {
        // Exact, case-sensitive names only; others throw IllegalArgumentException, and null throws
        // NullPointerException from the equals call.
        if (value.equals("Margin"))
        {
            return Margin;
        }
        else if (value.equals("Page"))
        {
            return Page;
        }
        else if (value.equals("Paragraph"))
        {
            return Paragraph;
        }
        else
        {
            throw new IllegalArgumentException("Unknown VerticalRelation name.");
        }
    } 

    /**
     * Returns valueOf based on class type
     * @param value
     * @return
     */
    public static VerticalRelation valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == VerticalRelation.class)
            {
                return (VerticalRelation) value;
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
                // The long is narrowed by dropping its high bits, so 4294967298L becomes 2 and
                // maps to Paragraph.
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
                    // Any other type is converted by number if its own class declares getEnumValue
                    // returning int; VerticalOrigin.Paragraph gives 2 and becomes Paragraph, while
                    // VerticalOrigin.Line gives 3 and becomes a new out-of-range object. Failures
                    // return null.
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
        // Ordering is numeric: Margin before Page before Paragraph.
        if (obj instanceof VerticalRelation)
        {
            if (this.getEnumValue() == ((VerticalRelation) obj).getEnumValue())
            {
                return 0;
            }
            else
            {
                if (this.getEnumValue() < ((VerticalRelation) obj).getEnumValue())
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
            // For null or another type a stack trace is printed and 0 is returned, so the call
            // reports equality instead of throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    } 
}
