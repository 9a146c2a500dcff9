/*
 * Models a closed set of image export formats as a class-based enum with two shared constants,
 * Jpeg (0) and Png (1), plus lookups from ints, names and other boxed values. Every numeric
 * conversion goes through valueOf(int), which returns a shared constant for 0 or 1 and a fresh,
 * unnamed instance for any other number, so toString and compareTo work on the stored number
 * rather than on object identity.
 */
package com.evdevex.docio;

/**
 * Specifies the format in which images are exported.
 */
public class ExportImageFormat implements Comparable<Object> {

    /**
     * Specifies JPEG format for image export.
     */
    public final static ExportImageFormat Jpeg = new ExportImageFormat(0);
    /**
     * Specifies PNG format for image export.
     */
    public final static ExportImageFormat Png = new ExportImageFormat(1);
    int enumValue;

    private ExportImageFormat(int value) {
        enumValue = value;
    }

    /**
     *Hides parameterless constructor from users.
     */
    private ExportImageFormat() {
    }

    /**
     * Gets the Enum value of the ExportImageFormat.
     */
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns Array containing constants of this enum type, in the order they are declared.
     */
    public static ExportImageFormat[] values() {
        ExportImageFormat[] enumValues = {Jpeg, Png};
        return enumValues;
    }

    /**
     * Returns enum constant of the specified int value.
     */
    public static ExportImageFormat valueOf(int value) {
        if (value == 0) {
            return Jpeg;
        } else if (value == 1) {
            return Png;
        } else {
            // Unknown codes are not rejected: valueOf(7) returns a new instance whose toString is
            // "7" and which is never == to Jpeg or Png.
            ExportImageFormat invalidType = new ExportImageFormat(value);
            return invalidType;
        }
    }

    public String toString() {
        if (getEnumValue() == Jpeg.getEnumValue()) {
            return "Jpeg";
        } else if (getEnumValue() == Png.getEnumValue()) {
            return "Png";
        } else {
            return String.valueOf(getEnumValue());
        }
    }

    public static int[] getValues() {
        return new int[]{0, 1};
    }


    /**
     * Returns enum constant of the specified string value.
     */

    public static ExportImageFormat valueOf(String value) {
        // Matching is exact and case-sensitive, so "jpeg" throws; a null argument throws
        // NullPointerException from equals.
        if (value.equals("Jpeg")) {
            return Jpeg;
        } else if (value.equals("Png")) {
            return Png;
        } else {
            throw new IllegalArgumentException("Unknown ExportImageFormat name.");
        }
    }

    public static ExportImageFormat valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == ExportImageFormat.class) {
                return ((ExportImageFormat) value);
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                // intValue keeps only the low 32 bits, so 4294967297L maps to 1 and yields Png.
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                // The byte is read as unsigned, so (byte)-1 becomes 255 and gets an unnamed
                // instance.
                return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
            } else {
                try {
                    // Other types work only if their own class declares getEnumValue returning an
                    // Integer; inherited methods are not found, and any lookup, access, invocation
                    // or cast failure yields null.
                    return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception ex) {
                    return null;
                }
            }
        }
        return null;
    }

    public int compareTo(Object obj) {
        if (obj instanceof ExportImageFormat) {
            if (getEnumValue() == ((ExportImageFormat) obj).getEnumValue())
                return 0;
            if (getEnumValue() < ((ExportImageFormat) obj).getEnumValue())

                return -1;
            else
                return 1;
        } else {
            // Objects of other types, including null, are not ordered: the stack trace is printed
            // and 0 is returned, so they compare as equal to this one.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
