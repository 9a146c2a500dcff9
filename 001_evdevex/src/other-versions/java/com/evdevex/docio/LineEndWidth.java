/*
 * Defines three width codes, NarrowArrow 0, MediumWidthArrow 1 and WideArrow 2, as a
 * package-private int-backed enum-like class. Every conversion path feeds valueOf(int), which
 * returns a shared constant for a known code and a new object otherwise. toString and compareTo
 * read only the stored code.
 */
package com.evdevex.docio;

class LineEndWidth implements Comparable {
    public static final LineEndWidth NarrowArrow = new LineEndWidth(0);
    public static final LineEndWidth MediumWidthArrow = new LineEndWidth(1);
    public static final LineEndWidth WideArrow = new LineEndWidth(2);
    int enumValue;
    private LineEndWidth (int enumValue) {
        this.enumValue = enumValue;
    }
    private LineEndWidth () {
    }
    public int getEnumValue() {
        return this.enumValue;
    }

    public static LineEndWidth[] values() {
        return new LineEndWidth[] { NarrowArrow, MediumWidthArrow, WideArrow };
    }

    /**
     * valueOf(1) returns the MediumWidthArrow constant itself; valueOf(-1) or valueOf(5) returns a
     * new object on every call, so identity checks work only for codes 0 to 2.
     */
    public static LineEndWidth valueOf(int value) {
        if (value == 0)
            return NarrowArrow;
        if (value == 1)
            return MediumWidthArrow;
        if (value == 2)
            return WideArrow;

        return new LineEndWidth(value);
    }

    /**
     * An unknown code such as 5 has no name here and prints as "5".
     */
    public String toString() {
        if (this.getEnumValue() == LineEndWidth.NarrowArrow.getEnumValue())
            return "NarrowArrow";
        if (this.getEnumValue() == LineEndWidth.MediumWidthArrow.getEnumValue())
            return "MediumWidthArrow";
        if (this.getEnumValue() == LineEndWidth.WideArrow.getEnumValue())
            return "WideArrow";
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[] {0, 1, 2 };
    }

    /**
     * Case-sensitive exact match on the three names; anything else, including "5", throws.
     */
    public static LineEndWidth valueOf(String name) {
        if (name.equals("NarrowArrow"))
            return NarrowArrow;
        if (name.equals("MediumWidthArrow"))
            return MediumWidthArrow;
        if (name.equals("WideArrow"))
            return WideArrow;

        throw new IllegalArgumentException("Unknown LineEndWidth name.");
    }

    public static LineEndWidth valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == LineEndWidth.class)
                return (LineEndWidth)value;
            if (value.getClass() == Integer.class)
                return valueOf((int)value);
            if (value.getClass() == Short.class)
                return valueOf((int)((short)value));
            if (value.getClass() == Long.class)
                return valueOf((int)((long)value));
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));

            // other enum-like types are read through their getEnumValue method
            try {
                // Reflection finds only a getEnumValue declared on the value's own class; any
                // thrown exception returns null.
                return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            }
            catch(Exception ex) {
                return null;
            }
        }
        return null;
    }

    public int compareTo(Object obj)
    {
        // Orders by code: NarrowArrow against WideArrow gives -1, and equal codes give 0 even for
        // distinct objects.
        if (obj instanceof LineEndWidth) {
            LineEndWidth type = (LineEndWidth) obj;
            if (getEnumValue() == type.getEnumValue()) return 0;
            else if (getEnumValue() < type.getEnumValue()) return -1;
            else return 1;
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
