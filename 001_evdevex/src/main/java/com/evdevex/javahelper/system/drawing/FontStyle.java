/*
 * Emulates an enumeration of font styles with a class of five shared constants, each wrapping an
 * int code, and converts between those constants, their codes and their names. Lookups by code or
 * name return the shared instances, so identity checks hold for them. An unknown code gives a new
 * instance named by its number, while an unknown name is rejected.
 */
package com.evdevex.javahelper.system.drawing;

public class FontStyle implements Comparable {

    /**
     * Codes are distinct: Regular is 0 and the rest are the powers of two 1, 2, 4 and 8. Lookups
     * and names match on these codes, not on the instances.
     */
    public static final FontStyle Bold = new FontStyle(1);
    public static final FontStyle Italic = new FontStyle(2);
    public static final FontStyle Regular = new FontStyle(0);
    public static final FontStyle Strikeout = new FontStyle(8);
    public static final FontStyle Underline = new FontStyle(4);
    int enumValue;

    private FontStyle(int v) {
        this.enumValue = v;
    }

    private FontStyle() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, in declaration order rather than code order; getValues
     * holds the matching codes at the same indexes.
     */
    public static FontStyle[] values() {
        FontStyle[] enumValues = new FontStyle[5];
        enumValues[0] = Bold;
        enumValues[1] = Italic;
        enumValues[2] = Regular;
        enumValues[3] = Strikeout;
        enumValues[4] = Underline;
        return enumValues;
    }

    /**
     * Checks the five codes in turn and returns the shared constant on a match; any other int,
     * such as 3, yields a new FontStyle that prints as "3" and is not identical to Bold or Italic.
     */
    public static FontStyle valueOf(final int value) {
        if (value == Bold.getEnumValue()) {
            return Bold;
        } else if (value == Italic.getEnumValue()) {
            return Italic;
        } else if (value == Regular.getEnumValue()) {
            return Regular;
        } else if (value == Strikeout.getEnumValue()) {
            return Strikeout;
        } else if (value == Underline.getEnumValue()) {
            return Underline;
        }

        FontStyle ut = new FontStyle(value);
        return ut;
    }

    /**
     * Null-tolerant form of toString: null yields an empty string, and anything else gets the same
     * name as the instance method gives.
     */
    static String toString(FontStyle value) {
        if (value == null) {
            return "";
        }

        if (value.getEnumValue() == Bold.getEnumValue()) {
            return "Bold";
        } else if (value.getEnumValue() == Italic.getEnumValue()) {
            return "Italic";
        } else if (value.getEnumValue() == Regular.getEnumValue()) {
            return "Regular";
        } else if (value.getEnumValue() == Strikeout.getEnumValue()) {
            return "Strikeout";
        } else if (value.getEnumValue() == Underline.getEnumValue()) {
            return "Underline";
        }

        return value.getEnumValue() + "";
    }

    public static int[] getValues() {
        int[] values = new int[5];
        values[0] = Bold.getEnumValue();
        values[1] = Italic.getEnumValue();
        values[2] = Regular.getEnumValue();
        values[3] = Strikeout.getEnumValue();
        values[4] = Underline.getEnumValue();
        return values;
    }

    /**
     * Matches exact, case-sensitive constant names; "bold" throws IllegalArgumentException, and a
     * null name throws NullPointerException from the equals call.
     */
    public static FontStyle valueOf(String value) {
        if (value.equals("Bold")) {
            return Bold;
        } else if (value.equals("Italic")) {
            return Italic;
        } else if (value.equals("Regular")) {
            return Regular;
        } else if (value.equals("Strikeout")) {
            return Strikeout;
        } else if (value.equals("Underline")) {
            return Underline;
        }
        throw new IllegalArgumentException("Unknown FontStyle name.");
    }

    public String toString() {
        if (getEnumValue() == Bold.getEnumValue()) {
            return "Bold";
        } else if (getEnumValue() == Italic.getEnumValue()) {
            return "Italic";
        } else if (getEnumValue() == Regular.getEnumValue()) {
            return "Regular";
        } else if (getEnumValue() == Strikeout.getEnumValue()) {
            return "Strikeout";
        } else if (getEnumValue() == Underline.getEnumValue()) {
            return "Underline";
        }

        return getEnumValue() + "";
    }

    /**
     * Returns a FontStyle as is, maps Integer, Byte, Short or Long through intValue (a Long keeps
     * only its low 32 bits), and otherwise calls a getEnumValue method declared on the argument's
     * own class by reflection. Null, a missing method, a non-Integer result or any failed call
     * give null.
     */
    public static FontStyle valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == FontStyle.class) {
                return (FontStyle) value;
            } else if (value.getClass() == Integer.class || value.getClass() == Byte.class || value.getClass() == Short.class || value.getClass() == java.lang.Long.class) {
                return FontStyle.valueOf(((Number) value).intValue());
            } else {
                try {
                    java.lang.reflect.Method m = value.getClass().getDeclaredMethod("getEnumValue");
                    return FontStyle.valueOf(((Integer) m.invoke(value)).intValue());
                } catch (Exception t) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Orders styles by code, so Regular (0) sorts before Bold (1) and Strikeout (8) sorts last.
     */
    public int compareTo(Object obj) {
        if (obj instanceof FontStyle) {
            if ((this.getEnumValue() == ((FontStyle) obj).getEnumValue())) {
                return 0;
            } else if ((this.getEnumValue() < ((FontStyle) obj).getEnumValue())) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) { e.printStackTrace(); }

        }
        return 0;
    }
}
