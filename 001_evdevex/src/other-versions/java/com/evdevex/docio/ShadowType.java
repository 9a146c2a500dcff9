/*
 * Represents six shadow styles, Single through Emboss with codes 0 to 5, as a hand-written
 * enumeration class. Conversions run from an int code, an exact name or a boxed object to an
 * instance through the valueOf overloads, and back through getEnumValue and toString. compareTo
 * orders instances by code. ShadowFormat starts its shadow type at valueOf(0), which is Single.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Shadow Type enumeration
 */
class ShadowType implements Comparable {
    public static final ShadowType Single = new ShadowType(0);
    public static final ShadowType Double = new ShadowType(1);
    public static final ShadowType Perspective = new ShadowType(2);
    public static final ShadowType ShapeRelative = new ShadowType(3);
    public static final ShadowType DrawingRelative = new ShadowType(4);
    public static final ShadowType Emboss = new ShadowType(5);
    /**
     * The code behind each constant; all lookups, printing and ordering compare this number.
     */
    int enumValue;

    private ShadowType(int enumValue) {
        this.enumValue = enumValue;
    }

    private ShadowType() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, ordered so that element i has code i.
     */
    public static ShadowType[] values() {
        return new ShadowType[] { Single, Double, Perspective, ShapeRelative,
                                   DrawingRelative, Emboss };
    }

    /**
     * Codes 0 to 5 return the shared constants. Any other code returns a new instance on each
     * call, and that instance never matches a constant by ==.
     */
    public static ShadowType valueOf(int enumValue) {
        if (enumValue == 0) {
            return Single;
        }
        if (enumValue == 1) {
            return Double;
        }
        if (enumValue == 2) {
            return Perspective;
        }
        if (enumValue == 3) {
            return ShapeRelative;
        }
        if (enumValue == 4) {
            return DrawingRelative;
        }
        if (enumValue == 5) {
            return Emboss;
        }
        ShadowType enumType = new ShadowType(enumValue);
        return enumType;
    }

    /**
     * Matching uses codes rather than references; an unknown code such as 7 prints as "7", which
     * valueOf(String) cannot parse back.
     */
    public String toString() {
        if (getEnumValue() == ShadowType.Single.getEnumValue()) {
            return "Single";
        }
        if (getEnumValue() == ShadowType.Double.getEnumValue()) {
            return "Double";
        }
        if (getEnumValue() == ShadowType.Perspective.getEnumValue()) {
            return "Perspective";
        }
        if (getEnumValue() == ShadowType.ShapeRelative.getEnumValue()) {
            return "ShapeRelative";
        }
        if (getEnumValue() == ShadowType.DrawingRelative.getEnumValue()) {
            return "DrawingRelative";
        }
        if (getEnumValue() == ShadowType.Emboss.getEnumValue()) {
            return "Emboss";
        }
        return String.valueOf(getEnumValue());
    }

    /**
     * Holds the same codes as values(), in the same order.
     */
    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3, 4, 5 };
    }

    public static ShadowType valueOf(String name) {
        // Lookup is exact and case-sensitive. Unknown names throw IllegalArgumentException, and a
        // null name fails on equals.
        if (name.equals("Single")) {
            return Single;
        }
        if (name.equals("Double")) {
            return Double;
        }
        if (name.equals("Perspective")) {
            return Perspective;
        }
        if (name.equals("ShapeRelative")) {
            return ShapeRelative;
        }
        if (name.equals("DrawingRelative")) {
            return DrawingRelative;
        }
        if (name.equals("Emboss")) {
            return Emboss;
        }
        throw new IllegalArgumentException("Unknown ShadowType name.");
    }

    /**
     * Checks the object type
     */
    public static ShadowType valueOf(Object obValue) {
        // Null input returns null. An instance of this class is returned as it is, and the boxed
        // integer types are routed to valueOf(int).
        if (obValue != null) {
            if (obValue.getClass() == ShadowType.class) {
                return (ShadowType) obValue;
            }
            if (obValue.getClass() == Integer.class) {
                return valueOf(((Integer) obValue).intValue());
            }
            if (obValue.getClass() == Short.class) {
                return valueOf(((Short) obValue).intValue());
            }
            // A Long is cast to int and keeps its low 32 bits, and a Byte is read unsigned, so
            // (byte) -2 maps to 254.
            if (obValue.getClass() == Long.class) {
                return valueOf((int) ((Long) obValue).longValue());
            }
            if (obValue.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt((Byte) obValue));
            }
            // Other types are read through a getEnumValue method declared on their own class. Any
            // failure to find or call it, or a non-Integer result, returns null.
            try {
                Method method = obValue.getClass().getDeclaredMethod("getEnumValue", new Class[0]);
                return valueOf(((Integer) method.invoke(obValue, new Object[0]))
                        .intValue());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof ShadowType) {
            if (getEnumValue() == ((ShadowType) obj).getEnumValue()) {
                return 0;
            }
            return getEnumValue() < ((ShadowType) obj).getEnumValue() ? -1 : 1;
        }
        // A null or non-ShadowType argument prints a stack trace and compares as equal (0).
        try {
            throw new Exception(
                    " Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
