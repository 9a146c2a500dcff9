/*
 * Maps storage mode codes to shared constant objects and back, and renders a code as names even
 * when it combines several flag bits. valueOf(int) and toString test codes in one fixed order and
 * return the first match. Because three constants share code 0, valueOf(0) and the name of any of
 * those three both resolve to STGM_READ. A code that matches no single constant survives as a
 * fresh object holding the raw number. toString decomposes such a code bit by bit through
 * findInEnumSet and indexOfValue, which rely on values() and getValues() listing the same
 * constants in the same order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class STGM implements java.lang.Comparable {
    public static final STGM STGM_READ = new STGM(0);
    public static final STGM STGM_WRITE = new STGM(1);
    public static final STGM STGM_READWRITE = new STGM(2);
    public static final STGM STGM_SHARE_DENY_NONE = new STGM(64);
    /**
     * 48 is the bits 32 and 16 together, so it is found by exact match but never by the single-bit
     * search in findInEnumSet: 4144 (48 + 4096) lists STGM_SHARE_EXCLUSIVE, STGM_SHARE_DENY_WRITE
     * and STGM_CREATE.
     */
    public static final STGM STGM_SHARE_DENY_READ = new STGM(48);
    public static final STGM STGM_SHARE_DENY_WRITE = new STGM(32);
    public static final STGM STGM_SHARE_EXCLUSIVE = new STGM(16);
    public static final STGM STGM_PRIORITY = new STGM(262144);
    public static final STGM STGM_CREATE = new STGM(4096);
    public static final STGM STGM_CONVERT = new STGM(131072);
    /**
     * Shares code 0 with STGM_READ and STGM_DIRECT; since every lookup compares numbers, these
     * three cannot be told apart once converted.
     */
    public static final STGM STGM_FAILIFTHERE = new STGM(0);
    public static final STGM STGM_DIRECT = new STGM(0);
    public static final STGM STGM_TRANSACTED = new STGM(65536);
    public static final STGM STGM_NOSCRATCH = new STGM(1048576);
    public static final STGM STGM_NOSNAPSHOT = new STGM(2097152);
    public static final STGM STGM_SIMPLE = new STGM(134217728);
    public static final STGM STGM_DIRECT_SWMR = new STGM(4194304);
    public static final STGM STGM_DELETEONRELEASE = new STGM(67108864);
    int enumValue;

    private STGM(int value) {
        this.enumValue = value;
    }

    private STGM() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    public static STGM[] values() {
        // The order here must match getValues(), because findInEnumSet takes an index from
        // getValues() and reads the constant at that same index here.
        STGM[] enumValues = new STGM[]{STGM_READ, STGM_WRITE, STGM_READWRITE, STGM_SHARE_DENY_NONE, STGM_SHARE_DENY_READ, STGM_SHARE_DENY_WRITE, STGM_SHARE_EXCLUSIVE, STGM_PRIORITY, STGM_CREATE, STGM_CONVERT, STGM_FAILIFTHERE, STGM_DIRECT, STGM_TRANSACTED, STGM_NOSCRATCH, STGM_NOSNAPSHOT, STGM_SIMPLE, STGM_DIRECT_SWMR, STGM_DELETEONRELEASE};
        return enumValues;
    }

    /**
     * Only exact codes match. A flag combination such as 4112 matches no branch and comes back as
     * a new object holding 4112, which toString then splits into names.
     */
    public static STGM valueOf(int value) {
        if (value == 0) {
            return STGM_READ;
        } else if (value == 1) {
            return STGM_WRITE;
        } else if (value == 2) {
            return STGM_READWRITE;
        } else if (value == 64) {
            return STGM_SHARE_DENY_NONE;
        } else if (value == 48) {
            return STGM_SHARE_DENY_READ;
        } else if (value == 32) {
            return STGM_SHARE_DENY_WRITE;
        } else if (value == 16) {
            return STGM_SHARE_EXCLUSIVE;
        } else if (value == 262144) {
            return STGM_PRIORITY;
        } else if (value == 4096) {
            return STGM_CREATE;
        } else if (value == 131072) {
            return STGM_CONVERT;
        } else if (value == 0) {
            return STGM_FAILIFTHERE;
        } else if (value == 0) {
            return STGM_DIRECT;
        } else if (value == 65536) {
            return STGM_TRANSACTED;
        } else if (value == 1048576) {
            return STGM_NOSCRATCH;
        } else if (value == 2097152) {
            return STGM_NOSNAPSHOT;
        } else if (value == 134217728) {
            return STGM_SIMPLE;
        } else if (value == 4194304) {
            return STGM_DIRECT_SWMR;
        } else if (value == 67108864) {
            return STGM_DELETEONRELEASE;
        } else {
            STGM invalidType = new STGM(value);
            return invalidType;
        }
    }

    @Override
    public java.lang.String toString() {
        if (this.getEnumValue() == STGM_READ.getEnumValue()) {
            return "STGM_READ";
        } else if (this.getEnumValue() == STGM_WRITE.getEnumValue()) {
            return "STGM_WRITE";
        } else if (this.getEnumValue() == STGM_READWRITE.getEnumValue()) {
            return "STGM_READWRITE";
        } else if (this.getEnumValue() == STGM_SHARE_DENY_NONE.getEnumValue()) {
            return "STGM_SHARE_DENY_NONE";
        } else if (this.getEnumValue() == STGM_SHARE_DENY_READ.getEnumValue()) {
            return "STGM_SHARE_DENY_READ";
        } else if (this.getEnumValue() == STGM_SHARE_DENY_WRITE.getEnumValue()) {
            return "STGM_SHARE_DENY_WRITE";
        } else if (this.getEnumValue() == STGM_SHARE_EXCLUSIVE.getEnumValue()) {
            return "STGM_SHARE_EXCLUSIVE";
        } else if (this.getEnumValue() == STGM_PRIORITY.getEnumValue()) {
            return "STGM_PRIORITY";
        } else if (this.getEnumValue() == STGM_CREATE.getEnumValue()) {
            return "STGM_CREATE";
        } else if (this.getEnumValue() == STGM_CONVERT.getEnumValue()) {
            return "STGM_CONVERT";
        } else if (this.getEnumValue() == STGM_FAILIFTHERE.getEnumValue()) {
            return "STGM_FAILIFTHERE";
        } else if (this.getEnumValue() == STGM_DIRECT.getEnumValue()) {
            return "STGM_DIRECT";
        } else if (this.getEnumValue() == STGM_TRANSACTED.getEnumValue()) {
            return "STGM_TRANSACTED";
        } else if (this.getEnumValue() == STGM_NOSCRATCH.getEnumValue()) {
            return "STGM_NOSCRATCH";
        } else if (this.getEnumValue() == STGM_NOSNAPSHOT.getEnumValue()) {
            return "STGM_NOSNAPSHOT";
        } else if (this.getEnumValue() == STGM_SIMPLE.getEnumValue()) {
            return "STGM_SIMPLE";
        } else if (this.getEnumValue() == STGM_DIRECT_SWMR.getEnumValue()) {
            return "STGM_DIRECT_SWMR";
        } else {
            // Bit decomposition is reached only when the code equals no constant, so a single
            // named flag never goes through findInEnumSet.
            return this.getEnumValue() == STGM_DELETEONRELEASE.getEnumValue() ? "STGM_DELETEONRELEASE" : findInEnumSet(this.enumValue);
        }
    }

    // Builds a name list from the set bits of a combined flag value.
    private static java.lang.String findInEnumSet(int value) {
        try {
            int code = value;
            STGM[] values = values();
            ListSupport<STGM> result = new ListSupport<>(STGM.class);

            // Each pass clears the lowest set bit, so the loop runs once per set bit. For 4112
            // (4096 + 16) it visits indices 6 and then 8.
            while (code != 0) {
                // Integer.lowestOneBit gives the value of the lowest set bit. For 65538 this is
                // first 2 (index 2, STGM_READWRITE) and then 65536 (index 12, STGM_TRANSACTED).
                int ordinal = indexOfValue(Integer.lowestOneBit(code));
                code ^= Integer.lowestOneBit(code);
                // A bit with no constant of its own gives -1, and values[-1] throws. The catch
                // below turns that into the plain decimal code, as it does for the sign bit of a
                // negative value.
                result.add(values[ordinal]);
            }

            if (result.getCount() == 0) {
                return String.valueOf(code);
            } else {
                java.lang.String finalResult = result.toString();
                // The first and last characters of the list's text are dropped, keeping only the
                // names between them.
                return finalResult.substring(1, finalResult.length() - 1);
            }
        } catch (Exception ex) {
            // Uses the original value rather than code, which has already lost the bits cleared in
            // the loop. A failure also discards any names found so far, so 6 (2 + 4) prints as "6"
            // because bit 4 has no constant.
            return String.valueOf(value);
        }
    }

    // Index in getValues() of the first constant whose code equals bit, or -1 if none.
    private static int indexOfValue(int bit) {
        // A bit passed in is never 0, so the three entries holding 0 are never matched here. Every
        // nonzero code appears once, so the first index found is the only one.
        int[] codes = getValues();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == bit) {
                return i;
            }
        }
        return -1;
    }

    public static int[] getValues() {
        int[] values = new int[]{0, 1, 2, 64, 48, 32, 16, 262144, 4096, 131072, 0, 0, 65536, 1048576, 2097152, 134217728, 4194304, 67108864};
        return values;
    }

    /**
     * Names map one to one, so this can return STGM_FAILIFTHERE or STGM_DIRECT as distinct
     * objects, even though their codes equal STGM_READ's.
     */
    public static STGM valueOf(java.lang.String value) {
        if (value.equals("STGM_READ")) {
            return STGM_READ;
        } else if (value.equals("STGM_WRITE")) {
            return STGM_WRITE;
        } else if (value.equals("STGM_READWRITE")) {
            return STGM_READWRITE;
        } else if (value.equals("STGM_SHARE_DENY_NONE")) {
            return STGM_SHARE_DENY_NONE;
        } else if (value.equals("STGM_SHARE_DENY_READ")) {
            return STGM_SHARE_DENY_READ;
        } else if (value.equals("STGM_SHARE_DENY_WRITE")) {
            return STGM_SHARE_DENY_WRITE;
        } else if (value.equals("STGM_SHARE_EXCLUSIVE")) {
            return STGM_SHARE_EXCLUSIVE;
        } else if (value.equals("STGM_PRIORITY")) {
            return STGM_PRIORITY;
        } else if (value.equals("STGM_CREATE")) {
            return STGM_CREATE;
        } else if (value.equals("STGM_CONVERT")) {
            return STGM_CONVERT;
        } else if (value.equals("STGM_FAILIFTHERE")) {
            return STGM_FAILIFTHERE;
        } else if (value.equals("STGM_DIRECT")) {
            return STGM_DIRECT;
        } else if (value.equals("STGM_TRANSACTED")) {
            return STGM_TRANSACTED;
        } else if (value.equals("STGM_NOSCRATCH")) {
            return STGM_NOSCRATCH;
        } else if (value.equals("STGM_NOSNAPSHOT")) {
            return STGM_NOSNAPSHOT;
        } else if (value.equals("STGM_SIMPLE")) {
            return STGM_SIMPLE;
        } else if (value.equals("STGM_DIRECT_SWMR")) {
            return STGM_DIRECT_SWMR;
        } else if (value.equals("STGM_DELETEONRELEASE")) {
            return STGM_DELETEONRELEASE;
        } else {
            throw new IllegalArgumentException("Unknown STGM name.");
        }
    }

    public static STGM valueOf(java.lang.Object value) {
        if (value != null) {
            if (value.getClass() == STGM.class) {
                return (STGM) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // Narrowing keeps the low 32 bits, so 4294967312L (2^32 + 16) resolves to
                // STGM_SHARE_EXCLUSIVE.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // Unsigned reading turns (byte)-128 into 128, a single bit with no constant, whose
                // text form falls back to "128".
                return valueOf(Byte.toUnsignedInt((Byte) value));
            } else {
                try {
                    // Reflection finds only a getEnumValue declared on the argument's own class. A
                    // missing method, a failed call or a non-Integer result is swallowed and
                    // returns null.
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
        if (obj instanceof STGM) {
            if (this.getEnumValue() == ((STGM) obj).getEnumValue()) {
                return 0;
            } else {
                // Ordering is by raw code, so STGM_SHARE_EXCLUSIVE (16) sorts before
                // STGM_SHARE_DENY_WRITE (32), and the three constants with code 0 compare equal.
                return this.getEnumValue() < ((STGM) obj).getEnumValue() ? -1 : 1;
            }
        } else {
            // A null or foreign argument prints a stack trace and compares as equal instead of
            // throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
