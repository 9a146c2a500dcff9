/*
 * Stands in for a Java enum of reference types, with four shared instances whose codes are 0x2F,
 * 0x33, 0x0D and 0x0E rather than a dense range. Int, name and boxed-number lookups resolve to
 * those instances. An unrecognized code yields a new, unshared instance, so comparisons go through
 * getEnumValue. Since the class is package-private, only code in this package can use it.
 */
package com.evdevex.docio;

/**
 * Represents the type of a VBA project reference.
 */
class VbaReferenceType implements Comparable<Object> {
    public static final VbaReferenceType ReferenceControl = new VbaReferenceType(0x2F);

    public static final VbaReferenceType ReferenceOriginal = new VbaReferenceType(0x33);

    public static final VbaReferenceType ReferenceRegister = new VbaReferenceType(0x0D);

    public static final VbaReferenceType ReferenceProject = new VbaReferenceType(0x0E);

    /**
     * The code carries all identity: toString, compareTo and the int lookup read only this value.
     */
    int enumValue;

    private VbaReferenceType(int value) {
        this.enumValue = value;
    }

    private VbaReferenceType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns the constants in declaration order, which is not numeric order, and getValues lists
     * the codes in that same order.
     */
    public static VbaReferenceType[] values() {
        VbaReferenceType[] enumValues = new VbaReferenceType[4];
        enumValues[0] = VbaReferenceType.ReferenceControl;
        enumValues[1] = VbaReferenceType.ReferenceOriginal;
        enumValues[2] = VbaReferenceType.ReferenceRegister;
        enumValues[3] = VbaReferenceType.ReferenceProject;
        return enumValues;
    }

    /**
     * Only the four exact codes map to shared constants. For example, 0x10 returns a new instance
     * whose toString is "16".
     */
    public static VbaReferenceType valueOf(int value) {
        if (value == 0x2F) {
            return VbaReferenceType.ReferenceControl;
        }
        if (value == 0x33) {
            return VbaReferenceType.ReferenceOriginal;
        }
        if (value == 0x0D) {
            return VbaReferenceType.ReferenceRegister;
        }
        if (value == 0x0E) {
            return VbaReferenceType.ReferenceProject;
        }

        VbaReferenceType enumClass = new VbaReferenceType(value);

        return enumClass;
    }

    public String toString() {
        if (this.getEnumValue() == VbaReferenceType.ReferenceControl.getEnumValue()) {
            return "ReferenceControl";
        }
        if (this.getEnumValue() == VbaReferenceType.ReferenceOriginal.getEnumValue()) {
            return "ReferenceOriginal";
        }
        if (this.getEnumValue() == VbaReferenceType.ReferenceRegister.getEnumValue()) {
            return "ReferenceRegister";
        }
        if (this.getEnumValue() == VbaReferenceType.ReferenceProject.getEnumValue()) {
            return "ReferenceProject";
        }
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        int[] result = { 0x2F, 0x33, 0x0D, 0x0E };
        return result;
    }

    public static VbaReferenceType valueOf(String value) {
        if (value.equals("ReferenceControl")) {
            return ReferenceControl;
        }
        if (value.equals("ReferenceOriginal")) {
            return ReferenceOriginal;
        }
        if (value.equals("ReferenceRegister")) {
            return ReferenceRegister;
        }
        if (value.equals("ReferenceProject")) {
            return ReferenceProject;
        }
        throw new IllegalArgumentException("Unknown VbaReferenceType name.");
    }

    public static VbaReferenceType valueOf(Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass() == VbaReferenceType.class) {
            return (VbaReferenceType) value;
        }
        if (value.getClass() == Integer.class) {
            return VbaReferenceType.valueOf(((Integer) value).intValue());
        }
        if (value.getClass() == Short.class) {
            return VbaReferenceType.valueOf(((Short) value).intValue());
        }
        if (value.getClass() == Long.class) {
            // A Long is narrowed with intValue, so a value outside the int range wraps before the
            // lookup.
            return VbaReferenceType.valueOf(((Long) value).intValue());
        }
        if (value.getClass() == Byte.class) {
            // The mask keeps the byte unsigned, so (byte)0x33 resolves to ReferenceOriginal, and
            // bytes from 0x80 up stay positive instead of turning negative.
            return VbaReferenceType.valueOf(((Byte) value).byteValue() & 0xFF);
        }

        // Reflection only finds a getEnumValue declared directly on the value's class, and any
        // failure on the way returns null instead of throwing.
        try {
            int enumValue = (int) (value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
            return VbaReferenceType.valueOf(enumValue);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Compares codes numerically, giving ReferenceRegister (0x0D) < ReferenceProject (0x0E) <
     * ReferenceControl (0x2F) < ReferenceOriginal (0x33), unlike the values() order. An argument
     * of another type prints a stack trace and compares as equal.
     */
    public int compareTo(Object obj) {
        if (obj instanceof VbaReferenceType) {
            if (this.getEnumValue() == ((VbaReferenceType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((VbaReferenceType) obj).getEnumValue()) {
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
