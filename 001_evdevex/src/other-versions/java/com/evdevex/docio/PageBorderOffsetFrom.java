/*
 * Enum-like pair of border offset choices, Text (0) and PageEdge (1), using the same scheme as the
 * other enum-like classes here. The two constants are shared, unknown ints get fresh instances,
 * and valueOf by object returns null where conversion fails.
 */
package com.evdevex.docio;

public class PageBorderOffsetFrom implements Comparable {

    /**
     * Border offset from text.
     */
    public static final PageBorderOffsetFrom Text = new PageBorderOffsetFrom(0);
    /**
     * Border offset from page edge.
     */
    public static final PageBorderOffsetFrom PageEdge = new PageBorderOffsetFrom(1);

    int enumValue;

    private PageBorderOffsetFrom(int value) {
        enumValue = value;
    }

    private PageBorderOffsetFrom() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static PageBorderOffsetFrom[] values() {
        PageBorderOffsetFrom[] enumValues = new PageBorderOffsetFrom[2];
        enumValues[0] = Text;
        enumValues[1] = PageEdge;
        return enumValues;
    }

    /**
     * Any int other than 0 or 1 is kept in a new instance: valueOf(2) prints "2" and is not == to
     * another valueOf(2).
     */
    public static PageBorderOffsetFrom valueOf(int value) {
        if (value == 0)
            return Text;
        if (value == 1)
            return PageEdge;
        PageBorderOffsetFrom invalidType = new PageBorderOffsetFrom(value);
        return invalidType;

    }

    @Override
    public String toString() {
        if (getEnumValue() == Text.getEnumValue())
            return "Text";
        if (getEnumValue() == PageEdge.getEnumValue())
            return "PageEdge";
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[]{0, 1};
    }

    /**
     * Only exact, case-sensitive names are accepted. "pageEdge" throws IllegalArgumentException,
     * and null throws NullPointerException.
     */
    public static PageBorderOffsetFrom valueOf(String value) {
        if (value.equals("Text"))
            return Text;
        if (value.equals("PageEdge"))
            return PageEdge;
        throw new IllegalArgumentException("Unknown PageBorderOffsetFrom name.");
    }

    /**
     * Long values are narrowed with intValue, so 4294967296L (2 to the 32nd) becomes 0 and maps to
     * Text.
     */
    public static PageBorderOffsetFrom valueOf(Object value) {
        if ((value) != null) {
            if (value.getClass() == PageBorderOffsetFrom.class)
                return (PageBorderOffsetFrom) value;
            else {
                if (value.getClass() == java.lang.Integer.class)
                    return valueOf(((Integer) value).intValue());
                if (value.getClass() == java.lang.Short.class)
                    return valueOf(((Short) value).intValue());
                if (value.getClass() == java.lang.Long.class)
                    return valueOf(((Long) value).intValue());
                // Byte is read unsigned: (byte) 1 gives PageEdge, while (byte) -1 turns into 255
                // and a new instance.
                if (value.getClass() == java.lang.Byte.class)
                    return valueOf(java.lang.Byte.toUnsignedInt(((Byte) value).byteValue()));
                // Other objects are read through a declared getEnumValue returning Integer, so
                // PageBordersApplyType.FirstPage (1) converts to PageEdge. Any failure yields
                // null.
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
     * Compares the ints only, so Text sorts before PageEdge, and an unknown instance holding 5
     * sorts after both.
     */
    public int compareTo(Object obj) {
        if (obj instanceof PageBorderOffsetFrom) {
            if (getEnumValue() == ((PageBorderOffsetFrom) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((PageBorderOffsetFrom) obj).getEnumValue()) {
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
