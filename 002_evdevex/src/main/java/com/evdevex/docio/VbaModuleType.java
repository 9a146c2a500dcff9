/*
 * Stands in for a Java enum with four shared instances, one for each int code from 0 to 3. The
 * valueOf overloads map ints, names or boxed numbers onto those instances. An unknown code gets a
 * fresh instance, so other code compares getEnumValue results rather than references, and toString
 * and compareTo also work from that code.
 */
package com.evdevex.docio;

/** 
 * Represents the type of the VBA module.
 * Using this class replacing the enum.
 */
public class VbaModuleType implements Comparable<Object> {
    public static final VbaModuleType StdModule = new VbaModuleType(0);

    public static final VbaModuleType ClassModule = new VbaModuleType(1);

    public static final VbaModuleType MsForm = new VbaModuleType(2);

    public static final VbaModuleType Document = new VbaModuleType(3);

    /**
     * This numeric code is the identity: compareTo, toString and the int lookup all key on it, so
     * two distinct objects with the same code act as equal.
     */
    int enumValue;

    private VbaModuleType(int value) {
        this.enumValue = value;
    }

    private VbaModuleType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static VbaModuleType[] values() {
        VbaModuleType[] enumValues = new VbaModuleType[4];
        enumValues[0] = VbaModuleType.StdModule;
        enumValues[1] = VbaModuleType.ClassModule;
        enumValues[2] = VbaModuleType.MsForm;
        enumValues[3] = VbaModuleType.Document;
        return enumValues;
    }

    /**
     * Codes 0 to 3 return the shared constants. Any other code, such as 7, builds a new instance
     * on every call, so == between two such results is false.
     */
    public static VbaModuleType valueOf(int value) {
        if (value == 0) {
            return VbaModuleType.StdModule;
        }
        if (value == 1) {
            return VbaModuleType.ClassModule;
        }
        if (value == 2) {
            return VbaModuleType.MsForm;
        }
        if (value == 3) {
            return VbaModuleType.Document;
        }

        VbaModuleType enumClass = new VbaModuleType(value);

        return enumClass;
    }

    public String toString() {
        if (this.getEnumValue() == VbaModuleType.StdModule.getEnumValue()) {
            return "StdModule";
        }
        if (this.getEnumValue() == VbaModuleType.ClassModule.getEnumValue()) {
            return "ClassModule";
        }
        if (this.getEnumValue() == VbaModuleType.MsForm.getEnumValue()) {
            return "MsForm";
        }
        if (this.getEnumValue() == VbaModuleType.Document.getEnumValue()) {
            return "Document";
        }
        // For an unknown code the name falls back to its digits, so valueOf(7).toString() gives
        // "7".
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        int[] result = { 0, 1, 2, 3 };
        return result;
    }

    /**
     * Matching is exact and case-sensitive, so "stdmodule" throws IllegalArgumentException, and a
     * null name throws NullPointerException from equals.
     */
    public static VbaModuleType valueOf(String value) {
        if (value.equals("StdModule")) {
            return StdModule;
        }
        if (value.equals("ClassModule")) {
            return ClassModule;
        }
        if (value.equals("MsForm")) {
            return MsForm;
        }
        if (value.equals("Document")) {
            return Document;
        }
        throw new IllegalArgumentException("Unknown VbaModuleType name.");
    }

    public static VbaModuleType valueOf(Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == VbaModuleType.class) {
            return (VbaModuleType) value;
        }
        if (value.getClass() == Integer.class) {
            return VbaModuleType.valueOf(((Integer) value).intValue());
        }
        if (value.getClass() == Short.class) {
            return VbaModuleType.valueOf(((Short) value).intValue());
        }
        if (value.getClass() == Long.class) {
            return VbaModuleType.valueOf(((Long) value).intValue());
        }
        if (value.getClass() == Byte.class) {
            // The mask keeps the byte unsigned, so (byte)-1 becomes 255, an unknown code, rather
            // than -1.
            return VbaModuleType.valueOf(((Byte) value).byteValue() & 0xFF);
        }

        // Any other type is tried by reflection. getDeclaredMethod only finds a getEnumValue
        // declared on the value's own class, and any lookup, access or cast failure returns null.
        try {
            int enumValue = (int) (value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            return VbaModuleType.valueOf(enumValue);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Orders by numeric code. An argument of any other type, null included, prints a stack trace
     * and returns 0, so it counts as equal.
     */
    public int compareTo(Object obj) {
        if (obj instanceof VbaModuleType) {
            if (this.getEnumValue() == ((VbaModuleType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((VbaModuleType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }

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
