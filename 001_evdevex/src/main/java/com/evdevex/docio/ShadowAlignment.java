/*
 * Represents nine shadow alignment positions as a hand-written enumeration class, with shared
 * constants coded 0 to 8 from Top through Right. The valueOf overloads map an int code, an exact
 * name or a boxed object to an instance. toString maps an instance back to its name, or to its
 * digits if the code is unknown. ShadowFormat starts its alignment field at valueOf(0), which
 * resolves to Top.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class ShadowAlignment implements Comparable {
    public static final ShadowAlignment Top = new ShadowAlignment(0);
    
    public static final ShadowAlignment TopLeft = new ShadowAlignment(1);
    
    public static final ShadowAlignment TopRight = new ShadowAlignment(2);
    
    public static final ShadowAlignment Center = new ShadowAlignment(3);
    
    public static final ShadowAlignment Bottom = new ShadowAlignment(4);
    
    public static final ShadowAlignment BottomLeft = new ShadowAlignment(5);
    
    public static final ShadowAlignment BottomRight = new ShadowAlignment(6);
    
    public static final ShadowAlignment Left = new ShadowAlignment(7);
    
    public static final ShadowAlignment Right = new ShadowAlignment(8);
    /**
     * The code that identifies the position; equality tests, ordering and name lookup all compare
     * this int.
     */
    int enumValue;

    private ShadowAlignment(int enumValue) {
        this.enumValue = enumValue;
    }

    private ShadowAlignment() {
    }

    public int getEnumValue() {
        return this.enumValue;
    }

    /**
     * Returns a new array on each call, in code order, so values()[i] has code i and callers may
     * change the array without affecting others.
     */
    public static ShadowAlignment[] values() {
        return new ShadowAlignment[] { Top, TopLeft, TopRight, Center, Bottom,
                                       BottomLeft, BottomRight, Left, Right };
    }

    /**
     * Codes 0 to 8 return the shared constants. Any other code, such as 9 or -1, returns a new
     * instance each time, so == against a constant or a previous result fails for it.
     */
    public static ShadowAlignment valueOf(int enumValue) {
        if (enumValue == 0) {
            return Top;
        }
        if (enumValue == 1) {
            return TopLeft;
        }
        if (enumValue == 2) {
            return TopRight;
        }
        if (enumValue == 3) {
            return Center;
        }
        if (enumValue == 4) {
            return Bottom;
        }
        if (enumValue == 5) {
            return BottomLeft;
        }
        if (enumValue == 6) {
            return BottomRight;
        }
        if (enumValue == 7) {
            return Left;
        }
        if (enumValue == 8) {
            return Right;
        }
        ShadowAlignment enumType = new ShadowAlignment(enumValue);
        return enumType;
    }

    /**
     * Compares codes rather than references, so any instance with a known code prints its
     * constant's name. An unknown code such as 12 prints as "12".
     */
    public String toString() {
        if (getEnumValue() == ShadowAlignment.Top.getEnumValue()) {
            return "Top";
        }
        if (getEnumValue() == ShadowAlignment.TopLeft.getEnumValue()) {
            return "TopLeft";
        }
        if (getEnumValue() == ShadowAlignment.TopRight.getEnumValue()) {
            return "TopRight";
        }
        if (getEnumValue() == ShadowAlignment.Center.getEnumValue()) {
            return "Center";
        }
        if (getEnumValue() == ShadowAlignment.Bottom.getEnumValue()) {
            return "Bottom";
        }
        if (getEnumValue() == ShadowAlignment.BottomLeft.getEnumValue()) {
            return "BottomLeft";
        }
        if (getEnumValue() == ShadowAlignment.BottomRight.getEnumValue()) {
            return "BottomRight";
        }
        if (getEnumValue() == ShadowAlignment.Left.getEnumValue()) {
            return "Left";
        }
        if (getEnumValue() == ShadowAlignment.Right.getEnumValue()) {
            return "Right";
        }
        return String.valueOf(getEnumValue());
    }

    
    /**
     * Lists the same codes as values() and in the same order, as a new array on each call.
     */
    public static int[] getValues() {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
    }

    /**
     * This method is to get Shadow Allighment value
     */
    public static ShadowAlignment valueOf(String name) {
        // Names must match the constant names exactly and with the same case; "top" or "5" throws
        // IllegalArgumentException, and a null name fails on the first equals call.
        if (name.equals("Top")) {
            return Top;
        }
        if (name.equals("TopLeft")) {
            return TopLeft;
        }
        if (name.equals("TopRight")) {
            return TopRight;
        }
        if (name.equals("Center")) {
            return Center;
        }
        if (name.equals("Bottom")) {
            return Bottom;
        }
        if (name.equals("BottomLeft")) {
            return BottomLeft;
        }
        if (name.equals("BottomRight")) {
            return BottomRight;
        }
        if (name.equals("Left")) {
            return Left;
        }
        if (name.equals("Right")) {
            return Right;
        }
        throw new IllegalArgumentException("Unknown ShadowAlignment name.");
    }

    /**
     * Returns null for null input; an instance of this class is returned as it is.
     */
    public static ShadowAlignment valueOf(Object obValue) {
        if (obValue != null) {
            if (obValue.getClass() == ShadowAlignment.class) {
                return (ShadowAlignment) obValue;
            }
            if (obValue.getClass() == Integer.class) {
                return valueOf(((Integer) obValue).intValue());
            }
            if (obValue.getClass() == Short.class) {
                return valueOf(((Short) obValue).intValue());
            }
            // Casting a Long keeps only the low 32 bits, so 4294967300L becomes 4 (Bottom).
            if (obValue.getClass() == Long.class) {
                return valueOf((int) ((Long) obValue).longValue());
            }
            // A Byte is read unsigned, so negative bytes map to 128 to 255, which are unknown
            // codes.
            if (obValue.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt((Byte) obValue));
            }
            // For any other type, looks for a getEnumValue method declared directly on the
            // argument's class and uses its Integer result. A missing method, a failed call or a
            // non-Integer result returns null.
            try {
                Method method = obValue.getClass().getDeclaredMethod("getEnumValue", new Class[0]);
                return valueOf(((Integer) method.invoke(obValue, new Object[0]))
                        .intValue());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        if (obj instanceof ShadowAlignment) {
            if (getEnumValue() == ((ShadowAlignment) obj).getEnumValue()) {
                return 0;
            }
            return getEnumValue() < ((ShadowAlignment) obj).getEnumValue() ? -1 : 1;
        }
        // A null or foreign argument prints a stack trace and returns 0, so it compares as equal
        // instead of raising an error.
        try {
            throw new Exception(
                    " Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
