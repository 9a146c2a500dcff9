/*
 * Imitates an enum of three font styles, normal, italic and oblique, numbered 0 to 2, through
 * shared static instances. Conversions accept an int, a lower-case name or a boxed number and
 * toString gives the name back; ordering is by number. An int outside 0 to 2 gives a fresh
 * instance rather than an error.
 */
package com.evdevex.docio;

class ODFFontStyle implements Comparable {
    /**
     * The number that toString and compareTo use; two instances with the same number count as
     * equal under compareTo even if not ==.
     */
    int enumValue;

    private ODFFontStyle(int enumValue) {
        this.enumValue = enumValue;
    }

    private ODFFontStyle() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /* Enums Values */
    public static final ODFFontStyle normal = new ODFFontStyle(0);
    public static final ODFFontStyle italic = new ODFFontStyle(1);
    public static final ODFFontStyle oblique = new ODFFontStyle(2);

    public static ODFFontStyle[] values() {
        return new ODFFontStyle[]
                {normal, italic, oblique};
    }

    /**
     * valueOf(1) returns the shared italic constant, not a copy.
     */
    public static ODFFontStyle valueOf(int value) {
        if (value == 0)
            return normal;
        if (value == 1)
            return italic;
        if (value == 2)
            return oblique;

        // For other numbers, e.g. 3, a new instance printing as "3" is made on each call.
        ODFFontStyle mODFFontStyle = new ODFFontStyle(value);
        return mODFFontStyle;
    }

    public String toString() {
        String result = "";
        if (this.getEnumValue() == normal.getEnumValue())
            result = "normal";
        else if (this.getEnumValue() == italic.getEnumValue())
            result = "italic";
        else if (this.getEnumValue() == oblique.getEnumValue())
            result = "oblique";
        else
            result = String.valueOf(this.getEnumValue());
        return result;
    }

    public static int[] getValues() {
        return new int[]
                {0, 1, 2};
    }

    /* Returns an enum' value from an enum string constant */
    public static ODFFontStyle valueOf(String value) {
        // Names are lower-case and exact: "Italic" throws IllegalArgumentException and null throws
        // NullPointerException.
        if (value.equals("normal"))
            return normal;
        if (value.equals("italic"))
            return italic;
        if (value.equals("oblique"))
            return oblique;
        throw new IllegalArgumentException("Unknown ODFFontStyle name.");
    }

    /* Returns an enum' value from an enum object or a number */
    public static ODFFontStyle valueOf(Object value) {
        if (value == null)
            return null;
        if (value.getClass() == ODFFontStyle.class)
            return (ODFFontStyle) value;
        if (value.getClass() == Integer.class)
            return valueOf(((Integer) value).intValue());
        if (value.getClass() == Short.class)
            return valueOf(((Short) value).intValue());
        // A Long is cut to its low 32 bits, so 4294967298L maps to oblique.
        if (value.getClass() == Long.class)
            return valueOf(((Long) value).intValue());
        // Bytes count as unsigned, so (byte)-1 gives 255.
        if (value.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        try {
            // Reflection looks for getEnumValue declared on the value's own class; a missing
            // method or non-Integer result leads to null.
            Object i = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
            return valueOf(((Integer) i).intValue());
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int compareTo(Object obj) {
        // Non-ODFFontStyle or null arguments print a stack trace and compare as 0.
        if (obj instanceof ODFFontStyle) {
            if ((this.getEnumValue() == ((ODFFontStyle) obj).getEnumValue()))
                return 0;
            else if ((this.getEnumValue() < ((ODFFontStyle) obj).getEnumValue()))
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


}
