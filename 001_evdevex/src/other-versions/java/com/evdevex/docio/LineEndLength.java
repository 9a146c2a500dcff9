/*
 * Defines three length codes, ShortArrow 0, MediumLenArrow 1 and LongArrow 2, as a package-private
 * int-backed enum-like class. Known codes resolve to shared constants, and other ints give new
 * instances. Conversion, naming and ordering all work through the stored code.
 */
package com.evdevex.docio;

class LineEndLength implements Comparable {
    public static final LineEndLength ShortArrow = new LineEndLength(0);
    public static final LineEndLength MediumLenArrow = new LineEndLength(1);
    public static final LineEndLength LongArrow = new LineEndLength(2);
    int enumValue;
    private LineEndLength (int enumValue) {
        this.enumValue = enumValue;
    }
    private LineEndLength () {
    }
    public int getEnumValue() {
        return this.enumValue;
    }

    public static LineEndLength[] values() {
        return new LineEndLength[] { ShortArrow, MediumLenArrow, LongArrow };
    }

    /**
     * Codes 0 to 2 return the shared constants; valueOf(3) builds a new instance each time, which
     * toString prints as "3".
     */
    public static LineEndLength valueOf(int value) {
        if (value == 0)
            return ShortArrow;
        if (value == 1)
            return MediumLenArrow;
        if (value == 2)
            return LongArrow;

        return new LineEndLength(value);
    }

    /**
     * Compares codes, so any instance holding 1 prints MediumLenArrow whichever path created it.
     */
    public String toString() {
        if (this.getEnumValue() == LineEndLength.ShortArrow.getEnumValue())
            return "ShortArrow";
        if (this.getEnumValue() == LineEndLength.MediumLenArrow.getEnumValue())
            return "MediumLenArrow";
        if (this.getEnumValue() == LineEndLength.LongArrow.getEnumValue())
            return "LongArrow";
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[] {0, 1, 2 };
    }

    /**
     * Only the three exact names are accepted; "Medium" or "mediumlenarrow" throws
     * IllegalArgumentException.
     */
    public static LineEndLength valueOf(String name) {
        if (name.equals("ShortArrow"))
            return ShortArrow;
        if (name.equals("MediumLenArrow"))
            return MediumLenArrow;
        if (name.equals("LongArrow"))
            return LongArrow;

        throw new IllegalArgumentException("Unknown LineEndLength name.");
    }

    public static LineEndLength valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == LineEndLength.class)
                return (LineEndLength)value;
            if (value.getClass() == Integer.class)
                return valueOf((int)value);
            if (value.getClass() == Short.class)
                return valueOf((int)((short)value));
            // Narrowing keeps the low 32 bits, so 4294967298L becomes code 2, LongArrow.
            if (value.getClass() == Long.class)
                return valueOf((int)((long)value));
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));

            // other enum-like types are read through their getEnumValue method
            try {
                // Looks only at methods declared on the value's own class; every failure becomes
                // null.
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
        // Orders by code, so LongArrow against ShortArrow returns 1.
        if (obj instanceof LineEndLength) {
            LineEndLength type = (LineEndLength) obj;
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
