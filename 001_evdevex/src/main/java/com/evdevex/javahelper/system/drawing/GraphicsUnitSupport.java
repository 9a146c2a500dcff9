/*
 * Emulates an enumeration of seven graphics units with shared constants wrapping the consecutive
 * codes 0 to 6, and converts between constants, codes and names. Lookups by code or name hand back
 * the shared instances; an unknown code produces a new instance named by its number, while an
 * unknown name is rejected. Conversion from arbitrary objects accepts boxed integers or any object
 * exposing getEnumValue, and compareTo orders units by code.
 */
package com.evdevex.javahelper.system.drawing;

public class GraphicsUnitSupport implements Comparable {

    /**
     * Codes run 0 to 6 in declaration order, so values() and getValues() list units in ascending
     * code order and index i holds code i.
     */
    public static final GraphicsUnitSupport World = new GraphicsUnitSupport(0);
    public static final GraphicsUnitSupport Display = new GraphicsUnitSupport(1);
    public static final GraphicsUnitSupport Pixel = new GraphicsUnitSupport(2);
    public static final GraphicsUnitSupport Point = new GraphicsUnitSupport(3);
    public static final GraphicsUnitSupport Inch = new GraphicsUnitSupport(4);
    public static final GraphicsUnitSupport Document = new GraphicsUnitSupport(5);
    public static final GraphicsUnitSupport Millimeter = new GraphicsUnitSupport(6);
    /**
     * The only state; every lookup, name and comparison in this class goes through this code.
     */
    int enumValue;

    private GraphicsUnitSupport(int v) {
        this.enumValue = v;
    }

    private GraphicsUnitSupport() {
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Returns a new array on each call, so changing it does not affect later calls.
     */
    public static GraphicsUnitSupport[] values() {
        GraphicsUnitSupport[] enumValues = new GraphicsUnitSupport[7];
        enumValues[0] = World;
        enumValues[1] = Display;
        enumValues[2] = Pixel;
        enumValues[3] = Point;
        enumValues[4] = Inch;
        enumValues[5] = Document;
        enumValues[6] = Millimeter;
        return enumValues;
    }

    /**
     * Tests each code in turn: 3 returns the shared Point, while a code such as 7 or -1 gives a
     * fresh instance that is not identical to any constant and prints as "7" or "-1".
     */
    public static GraphicsUnitSupport valueOf(final int value) {
        if (value == World.getEnumValue()) {
            return World;
        } else if (value == Display.getEnumValue()) {
            return Display;
        } else if (value == Pixel.getEnumValue()) {
            return Pixel;
        } else if (value == Point.getEnumValue()) {
            return Point;
        } else if (value == Inch.getEnumValue()) {
            return Inch;
        } else if (value == Document.getEnumValue()) {
            return Document;
        } else if (value == Millimeter.getEnumValue()) {
            return Millimeter;
        }

        GraphicsUnitSupport ut = new GraphicsUnitSupport(value);
        return ut;
    }

    /**
     * Null gives an empty string; any other value gets the same name as its instance toString.
     */
    static String toString(GraphicsUnitSupport value) {
        if (value == null) {
            return "";
        }

        if (value.getEnumValue() == World.getEnumValue()) {
            return "World";
        } else if (value.getEnumValue() == Display.getEnumValue()) {
            return "Display";
        } else if (value.getEnumValue() == Pixel.getEnumValue()) {
            return "Pixel";
        } else if (value.getEnumValue() == Point.getEnumValue()) {
            return "Point";
        } else if (value.getEnumValue() == Inch.getEnumValue()) {
            return "Inch";
        } else if (value.getEnumValue() == Document.getEnumValue()) {
            return "Document";
        } else if (value.getEnumValue() == Millimeter.getEnumValue()) {
            return "Millimeter";
        }

        return value.getEnumValue() + "";
    }

    public static int[] getValues() {
        int[] values = new int[7];
        values[0] = World.getEnumValue();
        values[1] = Display.getEnumValue();
        values[2] = Pixel.getEnumValue();
        values[3] = Point.getEnumValue();
        values[4] = Inch.getEnumValue();
        values[5] = Document.getEnumValue();
        values[6] = Millimeter.getEnumValue();
        return values;
    }

    /**
     * Names are matched exactly and case-sensitively, so "pixel" throws IllegalArgumentException;
     * a null name throws NullPointerException.
     */
    public static GraphicsUnitSupport valueOf(String value) {
        if (value.equals("World")) {
            return World;
        } else if (value.equals("Display")) {
            return Display;
        } else if (value.equals("Pixel")) {
            return Pixel;
        } else if (value.equals("Point")) {
            return Point;
        } else if (value.equals("Inch")) {
            return Inch;
        } else if (value.equals("Document")) {
            return Document;
        } else if (value.equals("Millimeter")) {
            return Millimeter;
        }
        throw new IllegalArgumentException("Unknown GraphicsUnitSupport name.");
    }

    public String toString() {
        if (getEnumValue() == World.getEnumValue()) {
            return "World";
        } else if (getEnumValue() == Display.getEnumValue()) {
            return "Display";
        } else if (getEnumValue() == Pixel.getEnumValue()) {
            return "Pixel";
        } else if (getEnumValue() == Point.getEnumValue()) {
            return "Point";
        } else if (getEnumValue() == Inch.getEnumValue()) {
            return "Inch";
        } else if (getEnumValue() == Document.getEnumValue()) {
            return "Document";
        } else if (getEnumValue() == Millimeter.getEnumValue()) {
            return "Millimeter";
        }

        return getEnumValue() + "";
    }

    /**
     * A GraphicsUnitSupport is returned unchanged. Integer, Byte, Short and Long go through
     * intValue, so a Long keeps its low 32 bits and 4294967298L maps to Pixel.
     */
    public static GraphicsUnitSupport valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == GraphicsUnitSupport.class) {
                return (GraphicsUnitSupport) value;
            } else if (value.getClass() == Integer.class || value.getClass() == Byte.class || value.getClass() == Short.class || value.getClass() == java.lang.Long.class) {
                return GraphicsUnitSupport.valueOf(((Number) value).intValue());
            } else {
                // Any other type, such as Double or Character, is tried through a getEnumValue
                // method declared on its own class, so a FontStyle maps by code, with Bold (1)
                // becoming Display. A missing method, a non-Integer result or a failed call all
                // end in null.
                try {
                    java.lang.reflect.Method m = value.getClass().getDeclaredMethod("getEnumValue");
                    return GraphicsUnitSupport.valueOf(((Integer) m.invoke(value)).intValue());
                } catch (Exception t) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Orders units by code, so World (0) sorts before Millimeter (6).
     */
    public int compareTo(Object obj) {
        if (obj instanceof GraphicsUnitSupport) {
            if ((this.getEnumValue() == ((GraphicsUnitSupport) obj).getEnumValue())) {
                return 0;
            } else if ((this.getEnumValue() < ((GraphicsUnitSupport) obj).getEnumValue())) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) { e.printStackTrace(); }

        }
        return 0;
    }
}
