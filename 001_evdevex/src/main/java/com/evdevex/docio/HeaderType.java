/*
 * Emulates an enum of header and footer kinds as fixed static instances numbered -1 to 5, with
 * InvalidValue as -1. valueOf maps ints, names or boxed numbers to those instances. An unknown int
 * yields a new instance that carries that number, while an unknown name throws. values and
 * getValues list the constants in ascending order with InvalidValue first, and HFStatePositions
 * treats the last entry as the final header kind. Instances compare by their number.
 */
package com.evdevex.docio;

public class HeaderType  implements Comparable {

    private HeaderType(int value) {
        enumValue = value;
    }

    private HeaderType() {
    }

    /*internal*/
    int enumValue;

    /**
     * The -1 sentinel; it is placed first in both values() and getValues().
     */
    public static final HeaderType InvalidValue = new HeaderType(-1);

    /**
     * This header appears on all even pages.
     */
    public static final HeaderType EvenHeader = new HeaderType(0);

    /**
     * This header appears on all odd pages.
     */
    public static final HeaderType OddHeader = new HeaderType(1);

    /**
     * This footer appears on even page.
     */
    public static final HeaderType EvenFooter = new HeaderType(2);

    /**
     * This footer appears on odd page.
     */
    public static final HeaderType OddFooter = new HeaderType(3);

    /**
     * This header appears on first page.
     */
    public static final HeaderType FirstPageHeader = new HeaderType(4);

    /**
     * This footer appears on first page.
     */
    public static final HeaderType FirstPageFooter = new HeaderType(5);

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so callers may change it freely; entries are in ascending
     * order of number and the last one is FirstPageFooter.
     */
    public static HeaderType[] values() {
        HeaderType[] enumValues = new HeaderType[7];
        enumValues[0] = InvalidValue;
        enumValues[1] = EvenHeader;
        enumValues[2] = OddHeader;
        enumValues[3] = EvenFooter;
        enumValues[4] = OddFooter;
        enumValues[5] = FirstPageHeader;
        enumValues[6] = FirstPageFooter;
        return enumValues;
    }

    public static HeaderType valueOf(int value) {
        if (value == -1)
            return HeaderType.InvalidValue;
        if (value == 0)
            return HeaderType.EvenHeader;
        if (value == 1)
            return HeaderType.OddHeader;
        if (value == 2)
            return HeaderType.EvenFooter;
        if (value == 3)
            return HeaderType.OddFooter;
        if (value == 4)
            return HeaderType.FirstPageHeader;
        if (value == 5)
            return HeaderType.FirstPageFooter;
        // Numbers outside -1 to 5 get a fresh instance on each call, so two such results are never
        // the same object. Example: valueOf(9).toString() returns "9".
        HeaderType invalidType = new HeaderType(value);
        return invalidType;
    }


    @Override
    public String toString() {
        if (getEnumValue() == InvalidValue.getEnumValue()) return "InvalidValue";
        if (getEnumValue() == EvenHeader.getEnumValue()) return "EvenHeader";
        if (getEnumValue() == OddHeader.getEnumValue()) return "OddHeader";
        if (getEnumValue() == EvenFooter.getEnumValue()) return "EvenFooter";
        if (getEnumValue() == OddFooter.getEnumValue()) return "OddFooter";
        if (getEnumValue() == FirstPageHeader.getEnumValue()) return "FirstPageHeader";
        if (getEnumValue() == FirstPageFooter.getEnumValue()) return "FirstPageFooter";
        // Any number outside -1 to 5 falls through to its decimal form.
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]
                {
                        InvalidValue.enumValue,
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
    public static HeaderType valueOf(String value) {
        if (value.equals("InvalidValue"))
            return InvalidValue;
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

        throw new IllegalArgumentException("Unknown HeaderType name.");
    }

    /**
     * Dispatches on the exact runtime class. Long is narrowed with intValue, keeping only the low
     * 32 bits. Byte is read as unsigned, so (byte)-1 becomes 255, not -1.
     */
    public static HeaderType valueOf(Object value) {
        if (value != null) {

            if (value.getClass() == HeaderType.class)
                return (HeaderType) value;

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

            // Any other object is asked, by reflection, for a getEnumValue method declared on its
            // own class; if that method is missing, not accessible, or does not return an Integer,
            // the result is null.
            try {
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception exception) {

                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by number, so InvalidValue sorts before every kind and EvenHeader (0) before
        // OddFooter (3).
        if (obj instanceof HeaderType) {
            if (this.getEnumValue() == ((HeaderType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HeaderType) obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        // A non-HeaderType argument, including null, prints a stack trace and compares as equal by
        // returning 0.
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
}
