/*
 * Keeps eight named int codes as shared constant objects and converts between those objects, their
 * codes and their names. valueOf(int), valueOf(String) and valueOf(Object) look up or build
 * instances, while the two toString methods and getValues map back to names and codes. A code that
 * matches no constant still gives an instance that holds the raw value and prints as its decimal
 * form. Adding a constant means updating values(), getValues() and all four if-chains together,
 * and keeping the array size in values() equal to the constant count.
 */
package com.evdevex.javahelper.system.drawing.drawing2D;

import java.lang.reflect.Method;

public class PathPointType implements Comparable {

    public static final PathPointType Bezier = new PathPointType(0x00000003);

    public static final PathPointType Bezier3 = new PathPointType(0x00000004);

    public static final PathPointType CloseSubpath = new PathPointType(0x00000080);

    public static final PathPointType DashMode = new PathPointType(0x00000010);

    public static final PathPointType Line = new PathPointType(0x00000001);

    public static final PathPointType PathMarker = new PathPointType(0x00000020);

    public static final PathPointType PathTypeMask = new PathPointType(0x00000007);

    public static final PathPointType Start = new PathPointType(0x00000000);

    int enumValue;

    private PathPointType(int value) {
        enumValue = value;
    }

    private PathPointType() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new array in declaration order, which is alphabetical by name; getValues() lists
     * the codes in the same order, so getValues()[2] is 0x80, the code of CloseSubpath.
     */
    public static PathPointType[] values() {
        PathPointType[] enumValues = new PathPointType[8];
        enumValues[0] = PathPointType.Bezier;
        enumValues[1] = PathPointType.Bezier3;
        enumValues[2] = PathPointType.CloseSubpath;
        enumValues[3] = PathPointType.DashMode;
        enumValues[4] = PathPointType.Line;
        enumValues[5] = PathPointType.PathMarker;
        enumValues[6] = PathPointType.PathTypeMask;
        enumValues[7] = PathPointType.Start;
        return enumValues;
    }

    public static PathPointType valueOf(int value) {
        if (value == 0x00000003) {
            return Bezier;
        }
        if (value == 0x00000004) {
            return Bezier3;
        }
        if (value == 0x00000080) {
            return CloseSubpath;
        }
        if (value == 0x00000010) {
            return DashMode;
        }
        if (value == 0x00000001) {
            return Line;
        }
        if (value == 0x00000020) {
            return PathMarker;
        }
        if (value == 0x00000007) {
            return PathTypeMask;
        }
        if (value == 0x00000000) {
            return Start;
        }
        // This object is distinct from every constant and from other results for the same code, so
        // == cannot identify it; compare through getEnumValue instead.
        PathPointType invalidType = new PathPointType(value);
        return invalidType;
    }

    /**
     * Null gives an empty string; any other value gives the same text as its toString().
     */
    static String toString(PathPointType value) {
        if (value == null) {
            return "";
        }
        if (value.getEnumValue() == PathPointType.Bezier.getEnumValue()) {
            return "Bezier";
        }
        if (value.getEnumValue() == PathPointType.Bezier3.getEnumValue()) {
            return "Bezier3";
        }
        if (value.getEnumValue() == PathPointType.CloseSubpath.getEnumValue()) {
            return "CloseSubpath";
        }
        if (value.getEnumValue() == PathPointType.DashMode.getEnumValue()) {
            return "DashMode";
        }
        if (value.getEnumValue() == PathPointType.Line.getEnumValue()) {
            return "Line";
        }
        if (value.getEnumValue() == PathPointType.PathMarker.getEnumValue()) {
            return "PathMarker";
        }
        if (value.getEnumValue() == PathPointType.PathTypeMask.getEnumValue()) {
            return "PathTypeMask";
        }
        if (value.getEnumValue() == PathPointType.Start.getEnumValue()) {
            return "Start";
        }
        return Integer.toString(value.getEnumValue());
    }

    public static int[] getValues() {
        int values[] = new int[] {
            0x00000003,
            0x00000004,
            0x00000080,
            0x00000010,
            0x00000001,
            0x00000020,
            0x00000007,
            0x00000000
        };
        return values;
    }

    /**
     * Only exact, case-sensitive constant names are accepted; the decimal text printed for unknown
     * codes, such as "129", throws IllegalArgumentException, and a null argument throws
     * NullPointerException.
     */
    public static PathPointType valueOf(String value) {
        if (value.equals("Bezier")) {
            return Bezier;
        }
        if (value.equals("Bezier3")) {
            return Bezier3;
        }
        if (value.equals("CloseSubpath")) {
            return CloseSubpath;
        }
        if (value.equals("DashMode")) {
            return DashMode;
        }
        if (value.equals("Line")) {
            return Line;
        }
        if (value.equals("PathMarker")) {
            return PathMarker;
        }
        if (value.equals("PathTypeMask")) {
            return PathTypeMask;
        }
        if (value.equals("Start")) {
            return Start;
        }

        throw new IllegalArgumentException("Unknown PathPointType name.");
    }

    @Override
    public String toString() {
        if (this.getEnumValue() == PathPointType.Bezier.getEnumValue()) {
            return "Bezier";
        }
        if (this.getEnumValue() == PathPointType.Bezier3.getEnumValue()) {
            return "Bezier3";
        }
        if (this.getEnumValue() == PathPointType.CloseSubpath.getEnumValue()) {
            return "CloseSubpath";
        }
        if (this.getEnumValue() == PathPointType.DashMode.getEnumValue()) {
            return "DashMode";
        }
        if (this.getEnumValue() == PathPointType.Line.getEnumValue()) {
            return "Line";
        }
        if (this.getEnumValue() == PathPointType.PathMarker.getEnumValue()) {
            return "PathMarker";
        }
        if (this.getEnumValue() == PathPointType.PathTypeMask.getEnumValue()) {
            return "PathTypeMask";
        }
        if (this.getEnumValue() == PathPointType.Start.getEnumValue()) {
            return "Start";
        }

        return Integer.toString(this.getEnumValue());
    }

    /**
     * Follows the same rules as UnderlineStyle.valueOf(Object), so passing UnderlineStyle.Thick,
     * whose code is 6, yields a new PathPointType holding 6, because 6 matches no constant here.
     */
    public static PathPointType valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == PathPointType.class) {
                return (PathPointType) value;
            } else {
                if (value.getClass() == Integer.class || value.getClass() == Byte.class
                    || value.getClass() == Short.class || value.getClass() == Long.class) {
                    return PathPointType.valueOf(((Number) value).intValue());
                } else {
                    try {
                        Method method = value.getClass().getDeclaredMethod("getEnumValue");
                        Object obj = method.invoke(value);
                        return PathPointType.valueOf(((Integer) obj).intValue());
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        } else
            return null;
    }

    /**
     * Orders by code: Start (0) < Line (1) < Bezier (3) < Bezier3 (4) < PathTypeMask (7) <
     * DashMode (0x10) < PathMarker (0x20) < CloseSubpath (0x80), unlike the alphabetical order of
     * values(). A null or foreign argument prints a stack trace and compares as 0.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof PathPointType) {
            if (this.getEnumValue() == ((PathPointType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((PathPointType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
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
