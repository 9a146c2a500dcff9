/*
 * Imitates an enum of fill kinds with five shared instances numbered 0 to 4. valueOf turns an int,
 * a name or a boxed number into an instance, toString turns one back into a name, and compareTo
 * orders instances by number. An unknown number still yields an object, but a new one each time,
 * so compare by getEnumValue or compareTo rather than ==.
 */
package com.evdevex.docio;

class ODFFillType implements Comparable {
    /**
     * toString and compareTo read only this number, never object identity.
     */
    int enumValue;

    private ODFFillType(int enumValue) {
        this.enumValue = enumValue;
    }

    private ODFFillType() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /* Enums Values */
    public static final ODFFillType None = new ODFFillType(0);
    public static final ODFFillType Solid = new ODFFillType(1);
    public static final ODFFillType Bitmap = new ODFFillType(2);
    public static final ODFFillType Gradient = new ODFFillType(3);
    public static final ODFFillType Hatch = new ODFFillType(4);

    public static ODFFillType[] values() {
        return new ODFFillType[]
                {None, Solid, Bitmap, Gradient, Hatch};
    }

    public static ODFFillType valueOf(int value) {
        if (value == 0)
            return None;
        if (value == 1)
            return Solid;
        if (value == 2)
            return Bitmap;
        if (value == 3)
            return Gradient;
        if (value == 4)
            return Hatch;

        // For an unknown number such as 7 this builds a fresh object whose toString is "7".
        ODFFillType mODFFillType = new ODFFillType(value);
        return mODFFillType;
    }

    public String toString() {
        String result = "";
        if (this.getEnumValue() == None.getEnumValue())
            result = "None";
        else if (this.getEnumValue() == Solid.getEnumValue())
            result = "Solid";
        else if (this.getEnumValue() == Bitmap.getEnumValue())
            result = "Bitmap";
        else if (this.getEnumValue() == Gradient.getEnumValue())
            result = "Gradient";
        else if (this.getEnumValue() == Hatch.getEnumValue())
            result = "Hatch";
        else
            result = String.valueOf(this.getEnumValue());
        return result;
    }

    public static int[] getValues() {
        return new int[]
                {0, 1, 2, 3, 4};
    }

    /* Returns an enum' value from an enum string constant */
    public static ODFFillType valueOf(String value) {
        // Matching is exact and case-sensitive, so "solid" throws, and a null argument throws
        // NullPointerException.
        if (value.equals("None"))
            return None;
        if (value.equals("Solid"))
            return Solid;
        if (value.equals("Bitmap"))
            return Bitmap;
        if (value.equals("Gradient"))
            return Gradient;
        if (value.equals("Hatch"))
            return Hatch;
        throw new IllegalArgumentException("Unknown ODFFillType name.");
    }

    /* Returns an enum' value from an enum object or a number */
    public static ODFFillType valueOf(Object value) {
        if (value == null)
            return null;
        if (value.getClass() == ODFFillType.class)
            return (ODFFillType) value;
        // Class checks are exact; other types such as Double fall through to the reflection
        // attempt, which yields null for them.
        if (value.getClass() == Integer.class)
            return valueOf(((Integer) value).intValue());
        if (value.getClass() == Short.class)
            return valueOf(((Short) value).intValue());
        // intValue keeps the low 32 bits: 4294967297L becomes 1, which maps to Solid.
        if (value.getClass() == Long.class)
            return valueOf(((Long) value).intValue());
        // Bytes are read unsigned, so (byte)-1 becomes 255, an unknown value.
        if (value.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        try {
            // getDeclaredMethod finds only a method declared on the value's own class; any
            // failure, including a non-Integer result, is caught and gives null.
            Object i = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
            return valueOf(((Integer) i).intValue());
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int compareTo(Object obj) {
        // For a null or non-ODFFillType argument it prints a stack trace and returns 0, as if
        // equal.
        if (obj instanceof ODFFillType) {
            if ((this.getEnumValue() == ((ODFFillType) obj).getEnumValue()))
                return 0;
            else if ((this.getEnumValue() < ((ODFFillType) obj).getEnumValue()))
                return -1;
            else
                return 1;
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
