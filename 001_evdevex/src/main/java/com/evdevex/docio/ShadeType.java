/*
 * Emulates an enumeration of shading flags: zero, the single bits 1 through 16, and a combined
 * default. msoshadeDefault is built from other constants during class initialization, so its
 * declaration must stay after msoshadeGamma, msoshadeSigma and msoshadeParameterShift. The int,
 * name and Object conversions return the shared constants for known values and a new unnamed
 * instance for any other int, including flag combinations that equal no single constant. toString
 * and compareTo work on the integer.
 */
package com.evdevex.docio;

class ShadeType implements java.lang.Comparable {
    public static final ShadeType msoshadeNone =
            new ShadeType(0);
    public static final ShadeType msoshadeGamma =
            new ShadeType(1 << 0);
    public static final ShadeType msoshadeSigma =
            new ShadeType(1 << 1);
    public static final ShadeType msoshadeBand =
            new ShadeType(1 << 2);
    public static final ShadeType msoshadeOneColor =
            new ShadeType(1 << 3);
    public static final ShadeType msoshadeParameterShift =
            new ShadeType(1 << 4);
    /**
     * ParameterShift's value, 16, serves here as a shift count: 0x4000 << 16 is 0x40000000, so the
     * default is 1 | 2 | 0x40000000 = 0x40000003.
     */
    public static final ShadeType msoshadeDefault =
            new ShadeType((msoshadeGamma.getEnumValue() |
                    msoshadeSigma.getEnumValue() |
                    ((0x4000) << (msoshadeParameterShift.getEnumValue()))));

    private ShadeType() {
    }

    int enumValue;

    private ShadeType(int value) {
        enumValue = value;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static ShadeType[] values() {
        return new ShadeType[]{msoshadeNone, msoshadeGamma, msoshadeSigma,
                msoshadeBand, msoshadeOneColor, msoshadeParameterShift,
                msoshadeDefault};
    }

    public static ShadeType valueOf(int value) {
        if (value == 0) return msoshadeNone;

        if (value == 1 << 0) return msoshadeGamma;

        if (value == 1 << 1) return msoshadeSigma;

        if (value == 1 << 2) return msoshadeBand;

        if (value == 1 << 3) return msoshadeOneColor;

        if (value == 1 << 4) return msoshadeParameterShift;

        // Recomputes the same 0x40000003 expression as the constant, so this check and getValues
        // must change together with that declaration.
        if (value == (msoshadeGamma.getEnumValue() | msoshadeSigma.getEnumValue() |
                ((0x4000) << (msoshadeParameterShift.getEnumValue())))) return msoshadeDefault;

        // An unrecognized value, such as the flag mix 1 | 4 = 5, produces a new unnamed instance
        // instead of an error.
        ShadeType invalidType = new ShadeType(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (getEnumValue() == msoshadeNone.getEnumValue())
            return "msoshadeNone";
        if (getEnumValue() == msoshadeGamma.getEnumValue())
            return "msoshadeGamma";
        if (getEnumValue() == msoshadeSigma.getEnumValue())
            return "msoshadeSigma";
        if (getEnumValue() == msoshadeBand.getEnumValue())
            return "msoshadeBand";
        if (getEnumValue() == msoshadeOneColor.getEnumValue())
            return "msoshadeOneColor";
        if (getEnumValue() == msoshadeParameterShift.getEnumValue())
            return "msoshadeParameterShift";
        if (getEnumValue() == msoshadeDefault.getEnumValue())
            return "msoshadeDefault";
        // Unnamed instances print as their decimal value, for example "5".
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        // Listed in the same order as values(), so index i of both arrays describes the same
        // constant.
        return new int[]{0, (1 << 0), (1 << 1), (1 << 2), (1 << 3),
                (1 << 4), (msoshadeGamma.getEnumValue() |
                msoshadeSigma.getEnumValue() |
                ((0x4000) << (msoshadeParameterShift.getEnumValue())))};
    }

    public static ShadeType valueOf(String value) {
        if (value.equals("msoshadeNone"))
            return msoshadeNone;
        if (value.equals("msoshadeGamma"))
            return msoshadeGamma;
        if (value.equals("msoshadeSigma"))
            return msoshadeSigma;
        if (value.equals("msoshadeBand"))
            return msoshadeBand;
        if (value.equals("msoshadeOneColor"))
            return msoshadeOneColor;
        if (value.equals("msoshadeParameterShift"))
            return msoshadeParameterShift;
        if (value.equals("msoshadeDefault"))
            return msoshadeDefault;
        // Names must match exactly; an unknown name throws rather than returning an unnamed
        // instance.
        throw new IllegalArgumentException("Unknown ShadeType name.");
    }

    public static ShadeType valueOf(java.lang.Object value) {
        if (value == null) return null;
        if (value.getClass() == ShadeType.class)
            return (ShadeType) value;
        else if (value.getClass() == Integer.class) {
            return ShadeType.valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return ShadeType.valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            return ShadeType.valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            // Byte is read unsigned, so (byte) 0x80 maps to 128, which is not a named value.
            return ShadeType.valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
        } else {
            try {
                // Reflective fallback for other types that declare getEnumValue; any exception,
                // such as a missing method, gives null.
                return ShadeType.valueOf(((Integer)
                        value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
    }


    @Override
    public int compareTo(java.lang.Object obj) {
        if (obj instanceof ShadeType) {
            if (this.getEnumValue() == ((ShadeType) obj).getEnumValue()) {
                return 0;
            }

            // Signed comparison of raw values; every constant is non-negative, so msoshadeDefault
            // at 0x40000003 sorts last.
            if (this.getEnumValue() < ((ShadeType) obj).getEnumValue()) {
                return -1;
            }

            return 1;
        } else {
            // A mismatched or null argument prints a stack trace and compares as equal.
            try {
                throw new Exception(
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
