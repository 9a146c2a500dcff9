/*
 * Models a fixed set of integer codes (0, 3, 4, 5) as shared constant objects, with conversions
 * from int, from name text and from boxed numbers back to those constants, plus an ordering by
 * code. Known codes map to the same static instances. Any other code yields a fresh object that
 * keeps the raw number, so equality checks should use getEnumValue() or compareTo rather than ==.
 */
package com.evdevex.docio;

class STGFMT implements java.lang.Comparable {
    public static final STGFMT STGFMT_STORAGE = new STGFMT(0);
    public static final STGFMT STGFMT_FILE = new STGFMT(3);
    public static final STGFMT STGFMT_ANY = new STGFMT(4);
    public static final STGFMT STGFMT_DOCFILE = new STGFMT(5);
    int enumValue;

    private STGFMT(int value) {
        this.enumValue = value;
    }

    private STGFMT() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Builds a new array on each call, in the same order as getValues(), so index i in both
     * describes one constant.
     */
    public static STGFMT[] values() {
        STGFMT[] enumValues = new STGFMT[]{STGFMT_STORAGE, STGFMT_FILE, STGFMT_ANY, STGFMT_DOCFILE};
        return enumValues;
    }

    public static STGFMT valueOf(int value) {
        if (value == 0) {
            return STGFMT_STORAGE;
        } else if (value == 3) {
            return STGFMT_FILE;
        } else if (value == 4) {
            return STGFMT_ANY;
        } else if (value == 5) {
            return STGFMT_DOCFILE;
        } else {
            // An unknown code such as 7 is kept rather than rejected; the object is distinct from
            // every constant and prints as "7".
            STGFMT invalidType = new STGFMT(value);
            return invalidType;
        }
    }

    @Override
    public java.lang.String toString() {
        if (this.getEnumValue() == STGFMT_STORAGE.getEnumValue()) {
            return "STGFMT_STORAGE";
        } else if (this.getEnumValue() == STGFMT_FILE.getEnumValue()) {
            return "STGFMT_FILE";
        } else if (this.getEnumValue() == STGFMT_ANY.getEnumValue()) {
            return "STGFMT_ANY";
        } else if (this.getEnumValue() == STGFMT_DOCFILE.getEnumValue()) {
            return "STGFMT_DOCFILE";
        } else {
            return java.lang.String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues() {
        int[] values = new int[]{0, 3, 4, 5};
        return values;
    }

    /**
     * Name lookup is exact and case-sensitive. Unknown names throw, and a null argument fails at
     * value.equals with a NullPointerException.
     */
    public static STGFMT valueOf(java.lang.String value) {
        if (value.equals("STGFMT_STORAGE")) {
            return STGFMT_STORAGE;
        } else if (value.equals("STGFMT_FILE")) {
            return STGFMT_FILE;
        } else if (value.equals("STGFMT_ANY")) {
            return STGFMT_ANY;
        } else if (value.equals("STGFMT_DOCFILE")) {
            return STGFMT_DOCFILE;
        } else {
            throw new IllegalArgumentException("Unknown STGFMT name.");
        }
    }

    public static STGFMT valueOf(java.lang.Object value) {
        if (value != null) {
            if (value.getClass() == STGFMT.class) {
                return (STGFMT) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // Narrowing by intValue keeps the low 32 bits, so 4294967299L becomes 3 and
                // returns STGFMT_FILE.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // Bytes are read unsigned, so (byte)-1 becomes 255, an unnamed code.
                return valueOf(Byte.toUnsignedInt((Byte) value));
            } else {
                try {
                    // Other classes must declare their own getEnumValue() returning int or
                    // Integer. A missing method, a failed call or any other return type ends in
                    // the catch and gives null.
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
        if (obj instanceof STGFMT) {
            if (this.getEnumValue() == ((STGFMT) obj).getEnumValue()) {
                return 0;
            } else {
                return this.getEnumValue() < ((STGFMT) obj).getEnumValue() ? -1 : 1;
            }
        } else {
            // Any argument that is not an STGFMT, including null, is reported by printing a stack
            // trace and compares as 0 (equal) instead of throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
