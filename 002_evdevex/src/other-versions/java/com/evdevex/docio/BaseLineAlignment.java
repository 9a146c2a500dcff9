/*
 * Models five vertical line alignments as a class of shared constants numbered 0 to 4 instead of a
 * Java enum. Instances can be looked up by number, by name or from another object, print their
 * name, and sort by their number. Numbers outside 0 to 4 build a new instance on each lookup, so
 * equality must go through getEnumValue.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class BaseLineAlignment implements Comparable<Object> {
    /**
     * These numbers, from Top as 0 to Auto as 4, are what valueOf(int), getValues and compareTo
     * work with.
     */
    public static final BaseLineAlignment Top = new BaseLineAlignment(0);
    public static final BaseLineAlignment Center = new BaseLineAlignment(1);
    public static final BaseLineAlignment Baseline = new BaseLineAlignment(2);
    public static final BaseLineAlignment Bottom = new BaseLineAlignment(3);
    public static final BaseLineAlignment Auto = new BaseLineAlignment(4);
    /**
     * Get the index of enum.
     */
    int enumValue;

    /**
     * Intialization for enum values.
     */
    private BaseLineAlignment(int value) {
        // There is no equals override, so two instances made for the same number outside 0 to 4
        // are separate objects.
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, the same number as Top, so such an instance prints and compares as
     * Top.
     */
    private BaseLineAlignment() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new array each time, in number order, so values()[i] has number i.
     */
    public static BaseLineAlignment[] values() {
        BaseLineAlignment array[] = new BaseLineAlignment[5];
        array[0] = Top;
        array[1] = Center;
        array[2] = Baseline;
        array[3] = Bottom;
        array[4] = Auto;
        return array;
    }

    /**
     * 0 to 4 return the shared constants; 9, for instance, gives a fresh instance whose toString
     * is "9".
     */
    public static BaseLineAlignment valueOf(int value) {
        if (value == 0)
            return BaseLineAlignment.Top;
        if (value == 1)
            return BaseLineAlignment.Center;
        if (value == 2)
            return BaseLineAlignment.Baseline;
        if (value == 3)
            return BaseLineAlignment.Bottom;
        if (value == 4)
            return BaseLineAlignment.Auto;
        BaseLineAlignment val = new BaseLineAlignment(value);
        return val;
    }

    @Override
    public String toString() {
        // Compares numbers, not identity, so any instance holding 3 prints "Bottom"; unknown
        // numbers print as plain digits.
        if (this.getEnumValue() == Top.getEnumValue())
            return "Top";
        if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        if (this.getEnumValue() == Baseline.getEnumValue())
            return "Baseline";
        if (this.getEnumValue() == Bottom.getEnumValue())
            return "Bottom";
        if (this.getEnumValue() == Auto.getEnumValue())
            return "Auto";
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        int array[] = new int[5];
        array[0] = 0;
        array[1] = 1;
        array[2] = 2;
        array[3] = 3;
        array[4] = 4;
        return array;
    }

    /**
     * The match is exact and case-sensitive; "top" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static BaseLineAlignment valueOf(String name) {
        if (name.equals("Top"))
            return BaseLineAlignment.Top;
        if (name.equals("Center"))
            return BaseLineAlignment.Center;
        if (name.equals("Baseline"))
            return BaseLineAlignment.Baseline;
        if (name.equals("Bottom"))
            return BaseLineAlignment.Bottom;
        if (name.equals("Auto"))
            return BaseLineAlignment.Auto;
        throw new IllegalArgumentException("Unknown BaseLineAlignment name.");
    }

    @SuppressWarnings("all")
    public static BaseLineAlignment valueOf(Object value) {
        // Exact class checks pick the conversion. Long drops its high bits through intValue, and
        // Byte is read unsigned. Other objects are read through their own declared getEnumValue,
        // so BackgroundType.Picture, number 2, maps to Baseline. Any failure in that reflective
        // path returns null.
        if (value != null) {
            if (value.getClass() == BaseLineAlignment.class)
                return (BaseLineAlignment) value;
            else if (value.getClass() == Integer.class)
                return valueOf(((Integer) value).intValue());
            else if (value.getClass() == Short.class)
                return valueOf(((Short) value).intValue());
            else if (value.getClass() == Long.class)
                return valueOf(((Long) value).intValue());
            else if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            else
                try {
                    Class<?> cls = value.getClass();
                    Method method = cls.getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer) method.invoke(value)).intValue());
                } catch (Exception exc) {
                    return null;
                }
        } else
            return null;
    }

    @Override
    public int compareTo(Object obj) {
        // Compares by number; any other argument, including null, prints a stack trace and returns
        // 0 instead of throwing.
        if (obj instanceof BaseLineAlignment) {
            if (this.getEnumValue() == ((BaseLineAlignment) obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((BaseLineAlignment) obj).getEnumValue())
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
