/*
 * BlipTransparency imitates an enum with six shared constants holding the integers 0 to 5. The
 * valueOf overloads map an int, a name, a boxed number or any object with a getEnumValue method
 * back to these constants. An unknown int gets a new instance that keeps the raw value, and
 * toString prints that value as digits. compareTo orders instances by their integer value.
 */
package com.evdevex.docio;

class BlipTransparency implements Comparable<Object> {

    /**
     * The constants are single shared instances, so values 0 to 5 can be compared by identity;
     * instances made for other values are new on each call, so compare them with getEnumValue.
     */
    public static final BlipTransparency None = new BlipTransparency(0);

    public static final BlipTransparency AlphaCeiling = new BlipTransparency(1);

    public static final BlipTransparency AlphaFloor = new BlipTransparency(2);

    public static final BlipTransparency GrayScale = new BlipTransparency(3);

    public static final BlipTransparency FillOverlay = new BlipTransparency(4);

    public static final BlipTransparency AlphaMod = new BlipTransparency(5);

    /**
     * Integer value of the current instance.
     */
    int enumValue;

    /**
     * Both constructors are private, so instances come only from the constants or from
     * valueOf(int).
     */
    private BlipTransparency(int value) {
        enumValue = value;
    }

    private BlipTransparency() {
    }

    /**
     * Gets the integer value of the current instance.
     */
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * A new array is built on each call, so a caller can change it without touching the constants.
     */
    public static BlipTransparency[] values() {
        BlipTransparency[] enumValues = new BlipTransparency[] { None, AlphaCeiling, AlphaFloor, GrayScale,
                FillOverlay, AlphaMod};
        return enumValues;
    }

    /**
     * A value outside 0 to 5 does not fail: for example, 9 returns a new instance with enumValue
     * 9.
     */
    public static BlipTransparency valueOf(int value) {
        if (value == 0) {
            return None;
        } else if (value == 1) {
            return AlphaCeiling;
        } else if (value == 2) {
            return AlphaFloor;
        } else if (value == 3) {
            return GrayScale;
        } else if (value == 4) {
            return FillOverlay;
        } else if (value == 5) {
            return AlphaMod;
        }
        {
            BlipTransparency invalidType = new BlipTransparency(value);

            return invalidType;
        }
    }

    /**
     * To string conversion.
     */
    @Override
    public String toString() {
        // The match is by integer value, not identity, so an unknown instance with value 9 falls
        // through to the last branch and returns "9".
        if (this.getEnumValue() == None.getEnumValue()) {
            return "None";
        } else if (this.getEnumValue() == AlphaCeiling.getEnumValue()) {
            return "AlphaCeiling";
        } else if (this.getEnumValue() == AlphaFloor.getEnumValue()) {
            return "AlphaFloor";
        } else if (this.getEnumValue() == GrayScale.getEnumValue()) {
            return "GrayScale";
        } else if (this.getEnumValue() == FillOverlay.getEnumValue()) {
            return "FillOverlay";
        } else if (this.getEnumValue() == AlphaMod.getEnumValue()) {
            return "AlphaMod";
        }
        {
            return String.valueOf(this.getEnumValue());
        }
    }

    public static int[] getValues() {
        return new int[] { None.getEnumValue(), AlphaCeiling.getEnumValue(), AlphaFloor.getEnumValue(),
                GrayScale.getEnumValue(), FillOverlay.getEnumValue(), AlphaMod.getEnumValue()};
    }

    /**
     * Names match case-sensitively through equals, and an unknown name throws
     * IllegalArgumentException; a null argument throws NullPointerException at value.equals.
     */
    public static BlipTransparency valueOf(String value) {
        if (value.equals("None")) {
            return None;
        } else if (value.equals("AlphaCeiling")) {
            return AlphaCeiling;
        } else if (value.equals("AlphaFloor")) {
            return AlphaFloor;
        } else if (value.equals("GrayScale")) {
            return GrayScale;
        } else if (value.equals("FillOverlay")) {
            return FillOverlay;
        } else if (value.equals("AlphaMod")) {
            return AlphaMod;
        } else {
            throw new IllegalArgumentException("Unknown BlipTransparency name.");
        }
    }

    public static BlipTransparency valueOf(Object value) {
        if (value != null) {
            // The exact runtime class is checked, so each boxed type needs its own branch. A Long
            // is cut down by intValue, so 4294967297L becomes 1 (AlphaCeiling). A Byte is read
            // unsigned, so (byte) -1 becomes 255 and gives an unknown instance.
            if (value.getClass() == BlipTransparency.class) {
                return (BlipTransparency) value;
            } else if (value.getClass() == Integer.class) {
                return BlipTransparency.valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return BlipTransparency.valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                return BlipTransparency.valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                return BlipTransparency.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            } else {
                try {
                    // Any other type is asked for a getEnumValue method declared on its own class.
                    // If that method is missing, or its result is not an Integer, the method
                    // returns null, as it does for null input.
                    java.lang.reflect.Method getEnumValueMethod = value.getClass().getDeclaredMethod("getEnumValue");
                    int enunm = ((Integer) getEnumValueMethod.invoke(value)).intValue();
                    return BlipTransparency.valueOf(enunm);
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
        // A null or non-BlipTransparency argument prints a stack trace and then returns 0, the
        // same result as for equal values.
        if ((obj != null) && (obj instanceof BlipTransparency)) {
            if (this.getEnumValue() == ((BlipTransparency) obj).getEnumValue()) {
                return 0;
            }

            else if (this.getEnumValue() < ((BlipTransparency) obj).getEnumValue()) {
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
