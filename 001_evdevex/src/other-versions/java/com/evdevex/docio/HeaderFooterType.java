/*
 * Emulates an enum of the six header and footer kinds, numbered 0 to 5, as fixed static instances.
 * valueOf converts ints, names and boxed numbers into these instances. An int outside 0 to 5 gives
 * a new instance holding that number, while an unknown name throws IllegalArgumentException.
 * values and getValues list the kinds in ascending order, and compareTo orders instances by
 * number.
 */
package com.evdevex.docio;

/**
 * Defines values that determines the type of header or footer in Microsoft Word.
 */
public class HeaderFooterType implements Comparable {
    private HeaderFooterType(int value) {
        enumValue = value;
    }

    private HeaderFooterType() {
    }

    /*internal*/
    int enumValue;

    /**
     * This header appears on all even pages.
     */
    public static final HeaderFooterType EvenHeader = new HeaderFooterType(0);

    /**
     * This header appears on all odd pages.
     */
    public static final HeaderFooterType OddHeader = new HeaderFooterType(1);

    /**
     * This footer appears on even page.
     */
    public static final HeaderFooterType EvenFooter = new HeaderFooterType(2);

    /**
     * This footer appears on odd page.
     */
    public static final HeaderFooterType OddFooter = new HeaderFooterType(3);

    /**
     * This header appears on first page.
     */
    public static final HeaderFooterType FirstPageHeader = new HeaderFooterType(4);

    /**
     * This footer appears on first page.
     */
    public static final HeaderFooterType FirstPageFooter = new HeaderFooterType(5);

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new six-element array on each call, so callers may change it freely; the order
     * matches the numbers 0 to 5.
     */
    public static HeaderFooterType[] values() {
        HeaderFooterType[] enumValues = new HeaderFooterType[6];
        enumValues[0] = EvenHeader;
        enumValues[1] = OddHeader;
        enumValues[2] = EvenFooter;
        enumValues[3] = OddFooter;
        enumValues[4] = FirstPageHeader;
        enumValues[5] = FirstPageFooter;
        return enumValues;
    }

    public static HeaderFooterType valueOf(int value) {
        if (value == 0)
            return HeaderFooterType.EvenHeader;
        if (value == 1)
            return HeaderFooterType.OddHeader;
        if (value == 2)
            return HeaderFooterType.EvenFooter;
        if (value == 3)
            return HeaderFooterType.OddFooter;
        if (value == 4)
            return HeaderFooterType.FirstPageHeader;
        if (value == 5)
            return HeaderFooterType.FirstPageFooter;
        // There is no sentinel constant, so -1 or any other number outside 0 to 5 gets a fresh
        // instance each call. Example: valueOf(-1).toString() returns "-1".
        HeaderFooterType invalidType = new HeaderFooterType(value);
        return invalidType;
    }


    @Override
    public String toString() {
        if (getEnumValue() == EvenHeader.getEnumValue()) return "EvenHeader";
        if (getEnumValue() == OddHeader.getEnumValue()) return "OddHeader";
        if (getEnumValue() == EvenFooter.getEnumValue()) return "EvenFooter";
        if (getEnumValue() == OddFooter.getEnumValue()) return "OddFooter";
        if (getEnumValue() == FirstPageHeader.getEnumValue()) return "FirstPageHeader";
        if (getEnumValue() == FirstPageFooter.getEnumValue()) return "FirstPageFooter";
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]
                {
                        EvenHeader.enumValue,
                        OddHeader.enumValue,
                        EvenFooter.enumValue,
                        OddFooter.enumValue,
                        FirstPageHeader.enumValue,
                        FirstPageFooter.enumValue
                };
    }

    /**
     * Names must match exactly, including case; a null argument throws NullPointerException from
     * value.equals.
     */
    public static HeaderFooterType valueOf(String value) {
        if (value.equals("EvenHeader"))
            return EvenHeader;
        if (value.equals("OddHeader"))
            return OddHeader;
        if (value.equals("EvenFooter"))
            return EvenFooter;
        if (value.equals("OddFooter"))
            return OddFooter;
        if (value.equals("FirstPageHeader"))
            return FirstPageHeader;
        if (value.equals("FirstPageFooter"))
            return FirstPageFooter;
        throw new IllegalArgumentException("Unknown HeaderFooterType name.");
    }

    /**
     * Dispatches on the exact runtime class. A Long keeps only its low 32 bits through intValue. A
     * Byte is read as unsigned, so (byte)-1 becomes 255 and produces a fresh instance.
     */
    public static HeaderFooterType valueOf(Object value) {
        if(value != null) {
            if (value.getClass() == HeaderFooterType.class)
                return (HeaderFooterType) value;

            if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            }

            if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }

            if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            }

            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }

            // Other objects are asked, by reflection, for a getEnumValue method declared on their
            // own class; any failure, including a non-Integer result, gives null.
            try {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception exception) {

                return null;
            }
        }else{
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by number, so EvenHeader (0) sorts before FirstPageFooter (5).
        if(obj instanceof HeaderFooterType)
        {
            if(this.getEnumValue() == ((HeaderFooterType)obj).getEnumValue())
            return 0;
            else if(this.getEnumValue() < ((HeaderFooterType)obj).getEnumValue())
            return -1;
            else
            return 1;
        }
        // A non-HeaderFooterType argument, including null, prints a stack trace and compares as
        // equal by returning 0.
        try
        {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }
}
