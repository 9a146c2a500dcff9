/*
 * Enum-like set of page number alignments numbered 0 and then downward in steps of four: Left 0,
 * Center -4, Right -8, Inside -12 and Outside -16. Lookups by int, exact name or object return the
 * shared constant for these numbers and a fresh instance for any other. toString and compareTo
 * work from the number.
 */
package com.evdevex.docio;

public class PageNumberAlignment implements Comparable {

    /**
     * Change Text alignment to Left.
     */
    public static final PageNumberAlignment Left = new PageNumberAlignment(0);
    /**
     * Change Text alignment to Center.
     */
    public static final PageNumberAlignment Center = new PageNumberAlignment(-4);
    /**
     * Change Text alignment to Right.
     */
    public static final PageNumberAlignment Right = new PageNumberAlignment(-8);
    /**
     * Inside the text.
     */
    public static final PageNumberAlignment Inside = new PageNumberAlignment(-12);
    /**
     * Outside the text.
     */
    public static final PageNumberAlignment Outside = new PageNumberAlignment(-16);

    int enumValue;

    private PageNumberAlignment(int value) {
        enumValue = value;
    }

    private PageNumberAlignment() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Follows declaration order (Left to Outside), not numeric order. The index is not the value,
     * so use getEnumValue to get the number.
     */
    public static PageNumberAlignment[] values() {
        PageNumberAlignment[] enumValues = new PageNumberAlignment[5];
        enumValues[0] = Left;
        enumValues[1] = Center;
        enumValues[2] = Right;
        enumValues[3] = Inside;
        enumValues[4] = Outside;
        return enumValues;
    }

    /**
     * Only the five listed numbers map to constants. valueOf(4) or valueOf(-5) each returns a new
     * instance that prints "4" or "-5".
     */
    public static PageNumberAlignment valueOf(int value) {
        if (value == 0)
            return Left;
        if (value == -4)
            return Center;
        if (value == -8)
            return Right;
        if (value == -12)
            return Inside;
        if (value == -16)
            return Outside;
        PageNumberAlignment invalidType = new PageNumberAlignment(value);
        return invalidType;

    }

    @Override
    public String toString() {
        if (getEnumValue() == Left.getEnumValue())
            return "Left";
        if (getEnumValue() == Center.getEnumValue())
            return "Center";
        if (getEnumValue() == Right.getEnumValue())
            return "Right";
        if (getEnumValue() == Inside.getEnumValue())
            return "Inside";
        if (getEnumValue() == Outside.getEnumValue())
            return "Outside";
        return String.valueOf(getEnumValue());
    }

    /**
     * Same order as values(), so element 2 is -8 for Right. Keep both arrays in step with valueOf
     * and toString.
     */
    public static int[] getValues() {
        return new int[]{0, -4, -8, -12, -16};
    }

    /**
     * Names are matched exactly, case included. "center" throws IllegalArgumentException, and a
     * null argument throws NullPointerException.
     */
    public static PageNumberAlignment valueOf(String value) {
        if (value.equals("Left"))
            return Left;
        if (value.equals("Center"))
            return Center;
        if (value.equals("Right"))
            return Right;
        if (value.equals("Inside"))
            return Inside;
        if (value.equals("Outside"))
            return Outside;
        throw new IllegalArgumentException("Unknown PageNumberAlignment name.");
    }

    /**
     * Gives null for null and for objects it cannot convert. Short -8 maps to Right. A Long is
     * narrowed with intValue, so -4L gives Center, and 4294967292L also wraps to -4 and gives
     * Center.
     */
    public static PageNumberAlignment valueOf(Object value) {
        if ((value) != null) {
            if (value.getClass() == PageNumberAlignment.class)
                return (PageNumberAlignment) value;
            else {
                if (value.getClass() == java.lang.Integer.class)
                    return valueOf(((Integer) value).intValue());
                if (value.getClass() == java.lang.Short.class)
                    return valueOf(((Short) value).intValue());
                if (value.getClass() == java.lang.Long.class)
                    return valueOf(((Long) value).intValue());
                // Bytes are read signed like Short, so (byte) -4 maps to Center.
                if (value.getClass() == java.lang.Byte.class)
                    return valueOf(((Byte) value).intValue());
                // Other types are read through a declared getEnumValue returning Integer.
                // PageNumberFormat.LowerCase (3) becomes a new instance holding 3, because 3 is
                // not one of the five numbers. Any reflection failure gives null.
                try {
                    Object obj = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                    return valueOf(((Integer) obj).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        } else return null;

    }

    /**
     * Orders by the raw number, so Left (0) is greater than Center (-4), and Outside (-16) sorts
     * first.
     */
    public int compareTo(Object obj) {
        if (obj instanceof PageNumberAlignment) {
            if (getEnumValue() == ((PageNumberAlignment) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((PageNumberAlignment) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
