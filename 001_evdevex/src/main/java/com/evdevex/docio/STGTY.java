/*
 * Represents four storage element kinds by codes 1 to 4 as shared constant objects, with lookup by
 * number, by name and from boxed or enum-like objects, plus ordering by code. Named codes return
 * the static constants. Any other code returns a new object that prints as its bare number, so
 * comparisons must go through getEnumValue() or compareTo.
 */
package com.evdevex.docio;

class STGTY implements java.lang.Comparable {
    public static final STGTY STGTY_STORAGE = new STGTY(1);
    public static final STGTY STGTY_STREAM = new STGTY(2);
    public static final STGTY STGTY_LOCKBYTES = new STGTY(3);
    public static final STGTY STGTY_PROPERTY = new STGTY(4);
    int enumValue;

    private STGTY(int value) {
        this.enumValue = value;
    }

    private STGTY() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Builds a fresh array on each call, in the same order as getValues().
     */
    public static STGTY[] values() {
        STGTY[] enumValues = new STGTY[]{STGTY_STORAGE, STGTY_STREAM, STGTY_LOCKBYTES, STGTY_PROPERTY};
        return enumValues;
    }

    public static STGTY valueOf(int value) {
        if (value == 1) {
            return STGTY_STORAGE;
        } else if (value == 2) {
            return STGTY_STREAM;
        } else if (value == 3) {
            return STGTY_LOCKBYTES;
        } else if (value == 4) {
            return STGTY_PROPERTY;
        } else {
            // For example, valueOf(0) builds a new STGTY holding 0, whose toString is "0".
            STGTY invalidType = new STGTY(value);
            return invalidType;
        }
    }

    @Override
    public java.lang.String toString() {
        if (this.getEnumValue() == STGTY_STORAGE.getEnumValue()) {
            return "STGTY_STORAGE";
        } else if (this.getEnumValue() == STGTY_STREAM.getEnumValue()) {
            return "STGTY_STREAM";
        } else if (this.getEnumValue() == STGTY_LOCKBYTES.getEnumValue()) {
            return "STGTY_LOCKBYTES";
        } else if (this.getEnumValue() == STGTY_PROPERTY.getEnumValue()) {
            return "STGTY_PROPERTY";
        } else {
            return java.lang.String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues() {
        int[] values = new int[]{1, 2, 3, 4};
        return values;
    }

    /**
     * Case-sensitive exact match. Unknown names throw IllegalArgumentException, and null throws
     * NullPointerException from value.equals.
     */
    public static STGTY valueOf(java.lang.String value) {
        if (value.equals("STGTY_STORAGE")) {
            return STGTY_STORAGE;
        } else if (value.equals("STGTY_STREAM")) {
            return STGTY_STREAM;
        } else if (value.equals("STGTY_LOCKBYTES")) {
            return STGTY_LOCKBYTES;
        } else if (value.equals("STGTY_PROPERTY")) {
            return STGTY_PROPERTY;
        } else {
            throw new IllegalArgumentException("Unknown STGTY name.");
        }
    }

    public static STGTY valueOf(java.lang.Object value) {
        if (value != null) {
            if (value.getClass() == STGTY.class) {
                return (STGTY) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // Narrowing keeps the low 32 bits, so 4294967298L becomes 2, STGTY_STREAM.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // Byte values are read unsigned, so (byte)-1 becomes 255, not -1.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            } else {
                try {
                    // Objects of other classes are read through their own declared getEnumValue().
                    // If that lookup or call fails, or the result is not an Integer, null is
                    // returned.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof STGTY) {
            if (this.getEnumValue() == ((STGTY) obj).getEnumValue()) {
                return 0;
            } else {
                // Ordering follows the raw code, so STGTY_STORAGE (1) sorts before STGTY_PROPERTY
                // (4).
                return this.getEnumValue() < ((STGTY) obj).getEnumValue() ? -1 : 1;
            }
        } else {
            // A null or foreign argument prints a stack trace and compares as 0, equal to this
            // one, instead of throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
