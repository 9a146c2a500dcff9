/*
 * Represents eight vertical origins as fixed shared instances numbered 0 to 7, built as a class
 * rather than a Java enum. Callers turn a stored number, a name or another object into an instance
 * through the valueOf overloads, and get the name back from toString and the number from
 * getEnumValue. A number outside 0 to 7 still produces an object carrying it, so two objects with
 * the same number are not always the same instance. Comparison uses the numbers, so compareTo and
 * toString both work on such out-of-range objects.
 */
package com.evdevex.docio;

/** 
 * Specifies the element to which vertical coordinates shall be measured.
 */
public class VerticalOrigin implements Comparable<Object>
{
    /**
     * Vertical origin is the margin.
     */
    public static final VerticalOrigin Margin = new VerticalOrigin(0);
    /**
     * Vertical origin is the page body.
     */
    public static final VerticalOrigin Page = new VerticalOrigin(1);
    /**
     * Vertical origin is the paragraph.
     */
    public static final VerticalOrigin Paragraph = new VerticalOrigin(2);
    /**
     * Vertical origin is the line.
     */
    public static final VerticalOrigin Line = new VerticalOrigin(3);
    /**
     * Vertical origin is the top margin area.
     */
    public static final VerticalOrigin TopMargin = new VerticalOrigin(4);
    /**
     * Vertical origin is the bottom margin area.
     */
    public static final VerticalOrigin BottomMargin = new VerticalOrigin(5);
    /**
     * Vertical origin is the margin that is on the same side as the inner
     * edge of the page as specified by binding.
     */
    public static final VerticalOrigin InsideMargin = new VerticalOrigin(6);
    /**
     * Vertical origin is the margin that is on the opposite side from the inner
     * edge of the page as specified by binding.
     */
    public static final VerticalOrigin OutsideMargin = new VerticalOrigin(7);

    /**
     * Package-private and not final; the constructor sets it and every other method reads it
     * through getEnumValue.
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

    private VerticalOrigin(int value)
    {
        this.enumValue = value;       
    } 

    /**
     * Leaves enumValue at 0, so an instance built here behaves like Margin in toString and
     * compareTo.
     */
    private VerticalOrigin()
    {
       
    }

    /**
     * Returns all enum values.
     * @return
     */
    public static VerticalOrigin[] values()
    {
        // The numbers are contiguous from 0, so values()[n] is the same instance as valueOf(n) for
        // n from 0 to 7; a new array is returned on each call.
        VerticalOrigin [] enumValues = new VerticalOrigin[8]; 
        enumValues[0] = Margin;
        enumValues[1] = Page;
        enumValues[2] = Paragraph;
        enumValues[3] = Line;
        enumValues[4] = TopMargin;
        enumValues[5] = BottomMargin;
        enumValues[6] = InsideMargin;
        enumValues[7] = OutsideMargin;
        return enumValues;
    }

    /**
     * Returns the VerticalOrigin value
     * @param value
     * @return
     */
    public static VerticalOrigin valueOf(int value)
    {
        // The checks run in number order and stop at the first match; inserting a constant means
        // adding a branch here, in toString, in values, in getValues and in valueOf(String).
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
        else if (value == 3)
        {
            return Line;
        }
        else if (value == 4)
        {
            return TopMargin;
        }
        else if (value == 5)
        {
            return BottomMargin;
        }
        else if (value == 6)
        {
            return InsideMargin;
        }
        else if (value == 7)
        {
            return OutsideMargin;
        }
        // Anything else, for example 8 or -1, is wrapped in a new object rather than rejected, and
        // each call makes a distinct object.
        VerticalOrigin invalidType = new VerticalOrigin(value);
        return invalidType;
    } 

    @Override
    public String toString()
    {
        // Matching is by number, not identity, so any instance holding 3 prints "Line", including
        // one built by valueOf(Object).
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
        else if (this.getEnumValue() == Line.getEnumValue())
        {
            return "Line";
        }
        else if (this.getEnumValue() == TopMargin.getEnumValue())
        {
            return "TopMargin";
        }
        else if (this.getEnumValue() == BottomMargin.getEnumValue())
        {
            return "BottomMargin";
        }
        else if (this.getEnumValue() == InsideMargin.getEnumValue())
        {
            return "InsideMargin";
        }
        else if (this.getEnumValue() == OutsideMargin.getEnumValue())
        {
            return "OutsideMargin";
        }
        // An out-of-range instance prints its digits, for example "8", which valueOf(String) then
        // rejects.
        return String.valueOf(this.getEnumValue());
    }
 
    /**
     * Returns the VerticalOrigin values
     * @return
     */
    public static int[] getValues()
    {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    }

    /**
     * Returns the VerticalOrigin value of string value
     * @param value
     * @return
     */
    public static VerticalOrigin valueOf(String value)
    {
        // Names are exact and case-sensitive; "line" throws IllegalArgumentException, and a null
        // name throws NullPointerException from the equals call.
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
        else if (value.equals("Line"))
        {
            return Line;
        }
        else if (value.equals("TopMargin"))
        {
            return TopMargin;
        }
        else if (value.equals("BottomMargin"))
        {
            return BottomMargin;
        }
        else if (value.equals("InsideMargin"))
        {
            return InsideMargin;
        }
        else if (value.equals("OutsideMargin"))
        {
            return OutsideMargin;
        }
        else
        {
            throw new IllegalArgumentException("Unknown VerticalOrigin name.");
        }
    } 

    /**
     * Returns valueOf based on class type
     * @param value
     * @return
     */
    public static VerticalOrigin valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == VerticalOrigin.class)
            {
                return (VerticalOrigin) value;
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
                // The long is narrowed by dropping its high bits, so 4294967299L becomes 3 and
                // maps to Line.
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                // The byte is read unsigned, so bytes 0 to 7 map to the constants and a negative
                // byte such as -2 becomes 254 and yields a new out-of-range instance.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try {
                    // Any other type is converted by number if its own class declares getEnumValue
                    // returning int; VerticalRelation.Paragraph gives 2 and becomes Paragraph
                    // here. A missing method, a non-Integer result or any other failure returns
                    // null.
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
        // Ordering follows the numbers, so Margin sorts first and OutsideMargin last, in
        // declaration order.
        if (obj instanceof VerticalOrigin)
        {
            if (this.getEnumValue() == ((VerticalOrigin) obj).getEnumValue())
            {
                return 0;
            }
            else
            {
                if (this.getEnumValue() < ((VerticalOrigin) obj).getEnumValue())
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
