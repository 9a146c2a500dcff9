package com.evdevex.docio;

/**
 * Specifies storage commit flags.
 */
class STGC implements Comparable
{

    /**
     * Constants take the values 0, 1, 2, 4 and 8, one bit each apart from the zero default, but
     * the class matches single exact values only. valueOf turns an int, a name or any object into
     * an instance, and toString gives the name back. Every comparison goes by the stored int, so
     * instances made for other numbers still sort and print.
     */
    public static final STGC STGC_DEFAULT = new STGC(0);
    public static final STGC STGC_OVERWRITE = new STGC(1);
    public static final STGC STGC_ONLYIFCURRENT = new STGC(2);
    public static final STGC STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE = new STGC(4);
    public static final STGC STGC_CONSOLIDATE = new STGC(8);

    /**
     * The only field; toString and compareTo read this number and never the instance identity.
     */
    int enumValue;

    // Constructor
    private STGC(int value) {enumValue = value;}

    private STGC() {}

    public int getEnumValue()
    {
       return enumValue;
    }

    public static STGC[] values()
    {
        STGC[] enumValues = new STGC[5];
        enumValues[0] = STGC_DEFAULT;
        enumValues[1] = STGC_OVERWRITE;
        enumValues[2] = STGC_ONLYIFCURRENT;
        enumValues[3] = STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE;
        enumValues[4] = STGC_CONSOLIDATE;
        return enumValues;
    }

    /**
     * Only the five exact values map to shared constants; a combination such as 3 (1 and 2
     * together) gets a new instance on each call that prints as "3", so compare results through
     * getEnumValue.
     */
    public static STGC valueOf(int value)
    {
        if (value == 0) {
            return STGC_DEFAULT;
        }
        if (value == 1) {
            return STGC_OVERWRITE;
        }
        if (value == 2) {
            return STGC_ONLYIFCURRENT;
        }
        if (value == 4) {
            return STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE;
        }
        if (value == 8) {
            return STGC_CONSOLIDATE;
        }
        // Unlisted values are kept as their own instances.
        STGC invalidType = new STGC(value);
        return invalidType;
    }

    /**
     * Falls back to the decimal value, so a combined flag prints as a number and not as a list of
     * names.
     */
    public String toString()
    {
        if (this.getEnumValue() == this.STGC_DEFAULT.getEnumValue()) {
            return "STGC_DEFAULT";
        }
        if (this.getEnumValue() == this.STGC_OVERWRITE.getEnumValue()) {
            return "STGC_OVERWRITE";
        }

        if (this.getEnumValue() == this.STGC_ONLYIFCURRENT.getEnumValue()) {
            return "STGC_ONLYIFCURRENT";
        }

        if (this.getEnumValue() == this.STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE.getEnumValue()) {
            return "STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE";
        }

        if (this.getEnumValue() == this.STGC_CONSOLIDATE.getEnumValue()) {
            return "STGC_CONSOLIDATE";
        }

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Must list the same values as values() and valueOf(int), in the same order.
     */
    public static int[] getValues() {
        return new int[] {
            0,
            1,
            2,
            4,
            8};
    }

    /**
     * Exact, case-sensitive names only; an unknown name throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static STGC valueOf(String value)
    {
        if (value.equals("STGC_DEFAULT")) {
            return STGC_DEFAULT;
        }
        if (value.equals("STGC_OVERWRITE")) {
            return STGC_OVERWRITE;
        }
        if (value.equals("STGC_ONLYIFCURRENT")) {
            return STGC_ONLYIFCURRENT;
        }
        if (value.equals("STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE")) {
            return STGC_DANGEROUSLYCOMMITMERELYTODISKCACHE;
        }
        if (value.equals("STGC_CONSOLIDATE")) {
            return STGC_CONSOLIDATE;
        }
        throw new IllegalArgumentException("Unknown STGC name.");
    }

    /**
     * Long values are narrowed with intValue and Byte values read unsigned, so (byte)-1 becomes
     * 255 and an unlisted instance; null returns null.
     */
    public static STGC valueOf(Object value)
    {
        if (value != null) {
            if (value.getClass() == STGC.class) {
                return (STGC) value;
            }
            if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            }
            if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            }
            if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            }
            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            }
            // Other enum-like types are converted through their getEnumValue method.
            try
            {
                // Works only when the argument's own class declares a getEnumValue returning
                // Integer; every failure along the way returns null.
                return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch (Exception ex){return null;}
        }
        return null;
    }

    /**
     * Orders by the stored number, e.g. STGC_CONSOLIDATE (8) after STGC_ONLYIFCURRENT (2).
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof STGC) {
            if (this.getEnumValue() == ((STGC)obj).getEnumValue()) {
                return 0;
            }
            else if (this.getEnumValue() < ((STGC)obj).getEnumValue()) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            // Anything other than an STGC, null included, prints a stack trace and compares as
            // equal with 0.
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e){e.printStackTrace();}
        }
        return 0;
    }
}
