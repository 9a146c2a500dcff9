/*
 * Emulates an enum with two shared constants, AwayFromZero (0) and ToEven (1), each identified by
 * an int enumValue. The valueOf overloads turn ints, names or other objects into a constant. An
 * unknown int yields a new instance that carries that int, an unknown name throws, and an object
 * that cannot be converted gives null. equals is not overridden, so identity holds only for the
 * shared constants, while toString and compareTo work from enumValue.
 */
package com.evdevex.javahelper.system;

import java.lang.reflect.Method;

public class MidpointRounding implements Comparable {

    public static final MidpointRounding AwayFromZero = new MidpointRounding(0);
    public static final MidpointRounding ToEven = new MidpointRounding(1);
    int enumValue;

    private MidpointRounding(int value) {
        this.enumValue = value;
    }

    private MidpointRounding() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, so a caller can change it without affecting later calls.
     */
    public static MidpointRounding[] values() {
        MidpointRounding[] enumValues = new MidpointRounding[2];
        enumValues[0] = AwayFromZero;
        enumValues[1] = ToEven;
        return enumValues;
    }

    public static MidpointRounding valueOf(int value) {
        if (value == 0) {
            return AwayFromZero;
        } else if (value == 1) {
            return ToEven;
        }
        // Out-of-range ints are kept, not rejected: valueOf(7) returns a new instance whose
        // toString is "7".
        MidpointRounding invalidType = new MidpointRounding(value);
        return invalidType;
    }

    /**
     * A package-private static form of toString that also maps null to the empty string.
     */
    static String toString(MidpointRounding value) {
        if (value == null) {
            return "";
        } else if (value.getEnumValue() == AwayFromZero.getEnumValue()) {
            return "AWAYFROMZERO";
        } else if (value.getEnumValue() == ToEven.getEnumValue()) {
            return "TOEVEN";
        } else {
            return String.valueOf(value.getEnumValue());
        }
    }

    public static int[] getValues() {
        return new int[]{0, 1};
    }

    /**
     * Matching is exact and case-sensitive, so "ToEven" throws; a null name throws
     * NullPointerException.
     */
    public static MidpointRounding valueOf(String value) {
        if (value.equals("AWAYFROMZERO")) {
            return AwayFromZero;
        } else if (value.equals("TOEVEN")) {
            return ToEven;
        } else {
            throw new IllegalArgumentException("Unknown MidpointRounding name.");

        }
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == AwayFromZero.getEnumValue()) {
            return "AWAYFROMZERO";
        } else if (this.getEnumValue() == ToEven.getEnumValue()) {
            return "TOEVEN";
        } else {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static MidpointRounding valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == MidpointRounding.class) {
                return (MidpointRounding) value;
            } else if (value.getClass() == Integer.class || value.getClass() == Byte.class || value.getClass() == Short.class || value.getClass() == Long.class) {
                return valueOf(((Number) value).intValue());
            } else {
                try {
                    // Any other class is read through a getEnumValue method declared on that class
                    // itself, because getDeclaredMethod does not see inherited methods. Any
                    // failure returns null, including a missing method, a result that is not an
                    // Integer or an access error, and so do Float and Double.
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    Integer result = (Integer) method.invoke(value);
                    return valueOf(result.intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        return null;
    }
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof MidpointRounding) {

            if (this.getEnumValue() == ((MidpointRounding) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((MidpointRounding) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                // A null argument or one of another type prints a stack trace and is reported as
                // equal (0) instead of propagating an exception.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        }
    }
    
}
