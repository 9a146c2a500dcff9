/*
 * Represents a two-valued shadow visibility setting as a hand-written enumeration class with
 * shared constants Visible (0) and Hidden (1). The valueOf overloads turn an int, a name or a
 * boxed object into an instance, and getEnumValue and toString turn it back. compareTo orders
 * instances by their code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class Shadow implements Comparable {
    public static final Shadow Visible = new Shadow(0);
    public static final Shadow Hidden = new Shadow(1);
    /**
     * toString, compareTo and the valueOf overloads all read this number and ignore object
     * identity.
     */
    int enumValue;

    private Shadow(int enumValue) {
        this.enumValue = enumValue;
    }

    private Shadow() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    public static Shadow[] values() {
        return new Shadow[]{Visible, Hidden};
    }

    /**
     * Known codes return the shared constants, so == works for them. Any other code builds a new
     * instance on every call; for example, valueOf(5) prints as "5", and valueOf("5") then throws.
     */
    public static Shadow valueOf(int enumValue) {
        if (enumValue == 0) {
            return Visible;
        }
        if (enumValue == 1) {
            return Hidden;
        }
        Shadow enumType = new Shadow(enumValue);
        return enumType;
    }

    public String toString() {
        if (getEnumValue() == Shadow.Visible.getEnumValue()) {
            return "Visible";
        }
        if (getEnumValue() == Shadow.Hidden.getEnumValue()) {
            return "Hidden";
        }
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        return new int[] { 0, 1 };
    }

    /**
     * Matching is exact and case-sensitive. A null name fails on the equals call, and an unknown
     * name throws IllegalArgumentException.
     */
    public static Shadow valueOf(String name) {
        if (name.equals("Visible")) {
            return Visible;
        }
        if (name.equals("Hidden")) {
            return Hidden;
        }
        throw new IllegalArgumentException("Unknown Shadow name.");
    }

    public static Shadow valueOf(Object obValue) {
        if (obValue != null) {
            if (obValue.getClass() == Shadow.class) {
                return (Shadow) obValue;
            }
            if (obValue.getClass() == Integer.class) {
                return valueOf(((Integer) obValue).intValue());
            }
            if (obValue.getClass() == Short.class) {
                return valueOf(((Short) obValue).intValue());
            }
            // Long input is cast to int and keeps only its low 32 bits, while Byte input is read
            // unsigned, so (byte) -1 becomes 255, an unknown code.
            if (obValue.getClass() == Long.class) {
                return valueOf((int) ((Long) obValue).longValue());
            }
            if (obValue.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt((Byte) obValue));
            }
            // Any other type is read through a getEnumValue method declared by that exact class.
            // If the method is missing, the call fails or the result is not an Integer, the method
            // returns null.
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
        if (obj instanceof Shadow) {
            if (getEnumValue() == ((Shadow) obj).getEnumValue()) {
                return 0;
            }
            return getEnumValue() < ((Shadow) obj).getEnumValue() ? -1 : 1;
        }
        // A null or non-Shadow argument prints a stack trace and compares as equal (0) instead of
        // throwing.
        try {
            throw new Exception(
                    " Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
