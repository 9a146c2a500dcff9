/*
 * Defines three plane constants, XY, YZ and ZX, numbered 0 to 2, as a class-based enumeration.
 * Conversions go from number, name or object to a constant and back through getEnumValue and
 * toString, and instances are ordered by number.
 */
package com.evdevex.docio;

class ExtrusionPlane
        implements Comparable<Object> {
    public static final ExtrusionPlane XY = new ExtrusionPlane(0);
    public static final ExtrusionPlane YZ = new ExtrusionPlane(1);
    public static final ExtrusionPlane ZX = new ExtrusionPlane(2);
    /**
     * Every lookup, name and comparison here is decided by this number, not by which object holds
     * it.
     */
    int enumValue;

    private ExtrusionPlane(int value) {
        this.enumValue = value;
    }

    private ExtrusionPlane() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    public static ExtrusionPlane[] values() {
        ExtrusionPlane[] enumValues = new ExtrusionPlane[3];
        enumValues[0] = XY;
        enumValues[1] = YZ;
        enumValues[2] = ZX;
        return enumValues;
    }

    public static ExtrusionPlane valueOf(int value) {
        if (value == 0)
            return XY;
        else if (value == 1)
            return YZ;
        else if (value == 2)
            return ZX;
        else {
            // Numbers other than 0 to 2 yield a new instance on each call, printed as its number;
            // for example, 5 gives "5". Compare such instances by number, not ==.
            ExtrusionPlane invalidType = new ExtrusionPlane(value);
            return invalidType;
        }
    }

    public String toString() {
        if (this.getEnumValue() == XY.getEnumValue())
            return "XY";
        else if (this.getEnumValue() == YZ.getEnumValue())
            return "YZ";
        else if (this.getEnumValue() == ZX.getEnumValue())
            return "ZX";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[]
                {
                        0, 1, 2
                };
    }

    /**
     * Names must match exactly, including case. "xy" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static ExtrusionPlane valueOf(String value) {
        if (value.equals("XY"))
            return XY;
        else if (value.equals("YZ"))
            return YZ;
        else if (value.equals("ZX"))
            return ZX;
        else
            throw new IllegalArgumentException("Unknown ExtrusionPlane name.");
    }

    public static ExtrusionPlane valueOf(Object obj) {
        // Null gives null. Long values are cut to their low 32 bits and Byte values are read
        // unsigned before the numeric lookup.
        if (obj != null) {
            if (obj.getClass() == ExtrusionPlane.class)
                return (ExtrusionPlane) obj;
            else if (obj.getClass() == Integer.class)
                return valueOf(((Integer) obj).intValue());
            else if (obj.getClass() == Short.class)
                return valueOf(((Short) obj).intValue());
            else if (obj.getClass() == Long.class)
                return valueOf(((Long) obj).intValue());
            else if (obj.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) obj)));
            else {
                try {
                    // Other objects convert through a getEnumValue method declared on their own
                    // class, so EntityType.TextBody (2) becomes ZX. Any failure returns null.
                    return valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        } else
            return null;
    }
    /**
     * Orders by number, matching the order XY, YZ, ZX of values().
     */
    public int compareTo(Object obj) {
        if (obj instanceof ExtrusionPlane) {
            if (this.getEnumValue() == ((ExtrusionPlane) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((ExtrusionPlane) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
