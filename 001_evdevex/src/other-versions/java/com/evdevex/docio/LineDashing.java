/*
 * Models eleven dash-pattern codes, 0 to 10, as a public int-backed enum-like class with one
 * shared constant per code. The valueOf overloads convert ints, names and boxed numbers into
 * instances. Known codes resolve to the shared constants, and other ints are wrapped in new
 * instances. toString and compareTo both work only from the stored code, so a code outside the
 * table still prints as digits and sorts numerically. values and getValues list the same codes in
 * the same ascending order.
 */
package com.evdevex.docio;

public class LineDashing implements Comparable {
    public static final LineDashing Solid = new LineDashing(0);
    public static final LineDashing Dash = new LineDashing(1);
    public static final LineDashing Dot = new LineDashing(2);
    public static final LineDashing DashDot = new LineDashing(3);
    public static final LineDashing DashDotDot = new LineDashing(4);
    public static final LineDashing DotGEL = new LineDashing(5);
    public static final LineDashing DashGEL = new LineDashing(6);
    public static final LineDashing LongDashGEL = new LineDashing(7);
    public static final LineDashing DashDotGEL = new LineDashing(8);
    public static final LineDashing LongDashDotGEL = new LineDashing(9);
    public static final LineDashing LongDashDotDotGEL = new LineDashing(10);
    /**
     * Stored code; all comparison and naming in this class go through getEnumValue, which returns
     * it unchanged.
     */
    int enumValue;
    private LineDashing (int enumValue) {
        this.enumValue = enumValue;
    }
    private LineDashing () {
    }
    public int getEnumValue() {
        return this.enumValue;
    }

    public static LineDashing[] values() {
        // Each call allocates a fresh array of the eleven constants, ordered by code so index i
        // holds code i.
        return new LineDashing[] { Solid, Dash, Dot, DashDot, DashDotDot, DotGEL, DashGEL, LongDashGEL, DashDotGEL, LongDashDotGEL, LongDashDotDotGEL };
    }

    /**
     * Codes 0 to 10 give the shared constants, so valueOf(8) == DashDotGEL is true. Code 11 or -1
     * gets a newly built object each call, so such results must be compared with compareTo or
     * getEnumValue, not ==.
     */
    public static LineDashing valueOf(int value) {
        if (value == 0)
            return Solid;
        if (value == 1)
            return Dash;
        if (value == 2)
            return Dot;
        if (value == 3)
            return DashDot;
        if (value == 4)
            return DashDotDot;
        if (value == 5)
            return DotGEL;
        if (value == 6)
            return DashGEL;
        if (value == 7)
            return LongDashGEL;
        if (value == 8)
            return DashDotGEL;
        if (value == 9)
            return LongDashDotGEL;
        if (value == 10)
            return LongDashDotDotGEL;

        return new LineDashing(value);
    }

    /**
     * The chain compares codes, not references, so it names any instance with codes 0 to 10; code
     * 11 falls through and prints as "11".
     */
    public String toString() {
        if (this.getEnumValue() == LineDashing.Solid.getEnumValue())
            return "Solid";
        if (this.getEnumValue() == LineDashing.Dash.getEnumValue())
            return "Dash";
        if (this.getEnumValue() == LineDashing.Dot.getEnumValue())
            return "Dot";
        if (this.getEnumValue() == LineDashing.DashDot.getEnumValue())
            return "DashDot";
        if (this.getEnumValue() == LineDashing.DashDotDot.getEnumValue())
            return "DashDotDot";
        if (this.getEnumValue() == LineDashing.DotGEL.getEnumValue())
            return "DotGEL";
        if (this.getEnumValue() == LineDashing.DashGEL.getEnumValue())
            return "DashGEL";
        if (this.getEnumValue() == LineDashing.LongDashGEL.getEnumValue())
            return "LongDashGEL";
        if (this.getEnumValue() == LineDashing.DashDotGEL.getEnumValue())
            return "DashDotGEL";
        if (this.getEnumValue() == LineDashing.LongDashDotGEL.getEnumValue())
            return "LongDashDotGEL";
        if (this.getEnumValue() == LineDashing.LongDashDotDotGEL.getEnumValue())
            return "LongDashDotDotGEL";
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }

    /**
     * Only the exact, case-sensitive constant names are recognised. "dash", " Dash" and the digits
     * that toString gives for an unknown code all throw, and a null name throws
     * NullPointerException.
     */
    public static LineDashing valueOf(String name) {
        if (name.equals("Solid"))
            return Solid;
        if (name.equals("Dash"))
            return Dash;
        if (name.equals("Dot"))
            return Dot;
        if (name.equals("DashDot"))
            return DashDot;
        if (name.equals("DashDotDot"))
            return DashDotDot;
        if (name.equals("DotGEL"))
            return DotGEL;
        if (name.equals("DashGEL"))
            return DashGEL;
        if (name.equals("LongDashGEL"))
            return LongDashGEL;
        if (name.equals("DashDotGEL"))
            return DashDotGEL;
        if (name.equals("LongDashDotGEL"))
            return LongDashDotGEL;
        if (name.equals("LongDashDotDotGEL"))
            return LongDashDotDotGEL;

        throw new IllegalArgumentException("Unknown LineDashing name.");
    }

    public static LineDashing valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == LineDashing.class)
                return (LineDashing)value;
            if (value.getClass() == Integer.class)
                return valueOf((int)value);
            // A Short is widened with its sign kept, so (short)-2 gives code -2 and a new
            // instance, unlike the Byte branch below.
            if (value.getClass() == Short.class)
                return valueOf((int)((short)value));
            if (value.getClass() == Long.class)
                return valueOf((int)((long)value));
            // Byte.toUnsignedInt maps (byte)-2 to 254 rather than -2, so negative bytes never land
            // on the named constants.
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));

            // other enum-like types are read through their getEnumValue method
            try {
                // Only a method declared directly on the value's class is found, and any exception
                // from the lookup, the call or the unboxing cast yields null instead of
                // propagating.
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
        // Ordering follows the code, so Dot (2) against LongDashGEL (7) gives -1 and the reverse
        // gives 1.
        if (obj instanceof LineDashing) {
            LineDashing type = (LineDashing) obj;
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
