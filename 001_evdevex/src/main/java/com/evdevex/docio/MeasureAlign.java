/*
 * Emulates an enum with four shared instances for codes 0 to 3 (Automatic, LeftOutside, Inside,
 * RightOutside). The valueOf overloads map ints, names, boxed numbers or objects exposing
 * getEnumValue onto those instances, and toString maps them back to names. An unknown code yields
 * a fresh instance that keeps the raw number, so it never matches a constant by identity but still
 * prints and compares by its code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class MeasureAlign implements Comparable {
    public static final MeasureAlign Automatic = new MeasureAlign(0);

    public static final MeasureAlign LeftOutside = new MeasureAlign(1);

    public static final MeasureAlign Inside = new MeasureAlign(2);

    public static final MeasureAlign RightOutside = new MeasureAlign(3);

    private MeasureAlign(int value) {
        enumValue = value;
    }

    private MeasureAlign() {

    }

    int enumValue;

    public int getEnumValue() {
        return enumValue;
    }

    public static MeasureAlign[] values() {

        MeasureAlign[] enumValues = new MeasureAlign[4];
        enumValues[0] = Automatic;
        enumValues[1] = LeftOutside;
        enumValues[2] = Inside;
        enumValues[3] = RightOutside;

        return enumValues;
    }

    /**
     * Known codes return the shared constant, so == holds for them; valueOf(5) instead returns a
     * new instance whose toString is "5".
     */
    public static MeasureAlign valueOf(int value) {
        if (value == 0)
            return Automatic;
        if (value == 1)
            return LeftOutside;
        if (value == 2)
            return Inside;
        if (value == 3)
            return RightOutside;
        MeasureAlign  invalidType = new MeasureAlign (value);
        return invalidType;
    }


    public String toString() {
        if (this.getEnumValue() == Automatic.getEnumValue())
            return "Automatic";
        if (this.getEnumValue() == LeftOutside.getEnumValue())
            return "LeftOutside";
        if (this.getEnumValue() == Inside.getEnumValue())
            return "Inside";
        if (this.getEnumValue() == RightOutside.getEnumValue())
            return "RightOutside";
        return String.valueOf(this.getEnumValue());

    }

    public static int[] getValues() {
        int[] values = new int[4];
        values[0] = 0;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        return values;
    }

    /**
     * Matching is exact and case-sensitive, so "inside" throws IllegalArgumentException, and a
     * null name throws from the equals call.
     */
    public static MeasureAlign valueOf(String enumName) {

        if (enumName.equals("Automatic"))
            return Automatic;
        if (enumName.equals("LeftOutside"))
            return LeftOutside;
        if (enumName.equals("Inside"))
            return Inside;
        if (enumName.equals("RightOutside"))
            return RightOutside;
        throw new IllegalArgumentException("Unknown MeasureAlign name.");

    }

    public static MeasureAlign valueOf(Object value) {
        if (value == null) {
            return null;
        } else if (value.getClass() == MeasureAlign.class) {
            return (MeasureAlign) value;
        } else if (value.getClass() == Integer.class) {
            return MeasureAlign.valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return MeasureAlign.valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            // intValue keeps only the low 32 bits of a Long, so 4294967297L maps to code 1,
            // LeftOutside.
            return MeasureAlign.valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // The byte is read unsigned, so (byte)-1 becomes 255 and gives a fresh out-of-range
            // instance rather than a negative code.
            return MeasureAlign.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        } else {
            try {
                // getDeclaredMethod finds only a method declared on the argument's own class, not
                // an inherited one; a missing method, a non-Integer result or any invocation error
                // is caught and yields null.
                Method method = value.getClass().getDeclaredMethod("getEnumValue");
                int rawValue = ((Integer) method.invoke(value)).intValue();
                return MeasureAlign.valueOf(rawValue);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Orders by raw code, so Automatic < LeftOutside < Inside < RightOutside; any argument that is
     * not a MeasureAlign, null included, prints a stack trace and returns 0 instead of throwing.
     */
    @Override
    public int compareTo(Object obj) {
        // Check whether the object is an instance of enum.
        if (obj instanceof MeasureAlign) {
            //compare the EnumValues
            if (this.getEnumValue() == ((MeasureAlign) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((MeasureAlign) obj).getEnumValue()) {
                return -1;
            } else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
