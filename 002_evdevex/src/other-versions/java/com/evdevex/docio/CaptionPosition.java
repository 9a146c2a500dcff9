/*
 * Represents the two caption placements relative to an image as shared constants coded 0 and 1, in
 * the same constant-class style as an enum. valueOf maps an int, an exact name or a loosely typed
 * object to a constant, and toString gives the name back. Unknown ints are wrapped in a new
 * instance that prints as the number.
 */
package com.evdevex.docio;

/**
 Specifies the position of a caption relative to an image.
 */
public class CaptionPosition implements Comparable<Object> {

    /**
     Specifies caption position above image.
     */
    public static final CaptionPosition AboveImage = new CaptionPosition(0);

    /**
     Specifies caption position after image.
     */
    public static final CaptionPosition AfterImage = new CaptionPosition(1);

    /**
     * This code identifies the position, and instances should be compared by it because unknown
     * codes create new objects.
     */
    int enumValue;

    private CaptionPosition(int enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * An instance made here keeps code 0 and so behaves as AboveImage.
     */
    private CaptionPosition() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    public static CaptionPosition[] values() {
        return new CaptionPosition[] { AboveImage, AfterImage };
    }

    /**
     * Only 0 and 1 map to the shared constants. For example, valueOf(2) returns a new instance
     * whose toString is "2".
     */
    public static CaptionPosition valueOf(int value) {
        if (value == 0) {
            return AboveImage;
        }
        if (value == 1) {
            return AfterImage;
        }

        CaptionPosition invalidType = new CaptionPosition(value);
        return invalidType;
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == CaptionPosition.AboveImage.getEnumValue()) {
            return "AboveImage";
        }
        if (this.getEnumValue() == CaptionPosition.AfterImage.getEnumValue()) {
            return "AfterImage";
        }
        // Codes other than 0 and 1 print as decimal text.
        return String.valueOf(this.getEnumValue());
    }

    @SuppressWarnings(value = "unused")
    public static int[] getValues() {
        return new int[] {0,1};
    }

    @SuppressWarnings(value = "unused")
    public static CaptionPosition valueOf(String name) {
        // The match is exact and case-sensitive, a null name throws NullPointerException, and any
        // other name throws IllegalArgumentException.
        if (name.equals("AboveImage")) {
            return AboveImage;
        }
        if (name.equals("AfterImage")) {
            return AfterImage;
        }
        throw new IllegalArgumentException("Unknown CaptionPosition name.");
    }

    @SuppressWarnings(value = "unused")
    public static CaptionPosition valueOf(Object Enum) {
        if (Enum != null) {
            if (Enum.getClass() == CaptionPosition.class) {
                return (CaptionPosition)Enum;
            }
            if (Enum.getClass() == Integer.class) {
                return valueOf(((Integer)Enum).intValue());
            }
            if (Enum.getClass() == Short.class) {
                return valueOf(((Short)Enum).intValue());
            }
            if (Enum.getClass() == Long.class) {
                return valueOf(((Long)Enum).intValue());
            }
            if (Enum.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte)Enum).byteValue()));
            }
            try {
                // Other objects are asked for their own declared getEnumValue. Any failure is
                // swallowed by the empty catch, and control falls through to return null.
                return valueOf(((Integer)Enum.getClass().getDeclaredMethod("getEnumValue").invoke(Enum)).intValue());
            }
            catch (Exception ex) {
            }
            return null;
        }
        return null;
    }

    @SuppressWarnings(value = "unused")
    public int compareTo(Object Enum) {
        if (Enum instanceof CaptionPosition) {
            if (this.getEnumValue() == ((CaptionPosition)Enum).getEnumValue()) {
                return 0;
            }
            if (this.getEnumValue() < ((CaptionPosition)Enum).getEnumValue()) {
                return -1;
            }
            return 1;
        }
            try {
                // A null argument or one of another type ends here. The throw and catch only print
                // a stack trace, and 0 is returned as if the values were equal.
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
    }
}
