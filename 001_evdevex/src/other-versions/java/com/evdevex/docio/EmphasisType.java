/*
 * Defines five emphasis mark styles, from none to an under-dot, as constant instances with the
 * codes 0 through 4, following an enum pattern. The valueOf overloads resolve an int code, an
 * exact name, or a boxed number or enum-like object. toString gives the name back, and compareTo
 * sorts by code. An unrecognized code is not rejected but wrapped in a new instance that prints as
 * the number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class EmphasisType implements Comparable
{
    /**
     * Indicates no emphasis is applied
     */
    public static final EmphasisType NoEmphasis = new EmphasisType(0);

    /**
     * Application specified emphasis
     */
    public static final EmphasisType Dot = new EmphasisType(1);

    /**
     * Application specified emphasis
     */
    public static final EmphasisType Comma = new EmphasisType(2);

    /**
     * Application specified emphasis
     */
    public static final EmphasisType Circle = new EmphasisType(3);

    /**
     * Application specified emphasis
     */
    public static final EmphasisType UnderDot = new EmphasisType(4);

    /**
     * Only this class creates instances: the five constants, plus one for each call to
     * valueOf(int) with an unknown code.
     */
    private EmphasisType(int value) {
	enumValue = value;
    }

    private EmphasisType() {
    }

    public int getEnumValue() {
	return enumValue;
    }

    /**
     * Returns a fresh array on each call, indexed so that each position equals the code.
     */
    public static EmphasisType[] values() {
        EmphasisType[] enumValues = new EmphasisType[5];
        enumValues[0] = NoEmphasis;
        enumValues[1] = Dot;
        enumValues[2] = Comma;
        enumValues[3] = Circle;
        enumValues[4] = UnderDot;
        return enumValues;
    }

    /**
     * For 0 to 4 the shared constant is returned. For 5 a new EmphasisType is built on each call,
     * so two such calls give objects that differ by == but compare as 0.
     */
    public static EmphasisType valueOf(int value) {
        if (value == 0) {
            return NoEmphasis;
        } else if (value == 1) {
            return Dot;
        } else if (value == 2) {
            return Comma;
        } else if (value == 3) {
            return Circle;
        } else if (value == 4) {
            return UnderDot;
        } else {
            EmphasisType invalidType = new EmphasisType(value);
            return invalidType;
        }
    }

    /**
     * Tests codes instead of identity, so any instance with code 3 prints "Circle" and code 5
     * prints "5".
     */
    public String toString() {
        if (getEnumValue() == NoEmphasis.getEnumValue()) {
            return "NoEmphasis";
        } else if (getEnumValue() == Dot.getEnumValue()) {
            return "Dot";
        } else if (getEnumValue() == Comma.getEnumValue()) {
            return "Comma";
        } else if (getEnumValue() == Circle.getEnumValue()) {
            return "Circle";
        } else if (getEnumValue() == UnderDot.getEnumValue()) {
            return "UnderDot";
        } else {
            return String.valueOf(getEnumValue());
        }
    }

    /**
     * Lists the codes in the same order as values(), so index i here matches values()[i].
     */
    public static int[] getValues() {
        int[] values = new int[5];
        values[0] = NoEmphasis.getEnumValue();
        values[1] = Dot.getEnumValue();
        values[2] = Comma.getEnumValue();
        values[3] = Circle.getEnumValue();
        values[4] = UnderDot.getEnumValue();
        return values;
    }

    /**
     * Unlike the int overload, this throws IllegalArgumentException on an unknown name such as
     * "dot", since matching is case-sensitive.
     */
    public static EmphasisType valueOf(String value) {
        if (value.equals("NoEmphasis")) {
            return NoEmphasis;
        } else if (value.equals("Dot")) {
            return Dot;
        } else if (value.equals("Comma")) {
            return Comma;
        } else if (value.equals("Circle")) {
            return Circle;
        } else if (value.equals("UnderDot")) {
            return UnderDot;
        } else {
            throw new IllegalArgumentException("Unknown EmphasisType name.");
        }
    }

    /**
     * The chain checks exact classes in order: this type, then Integer, Short, Long cut down by
     * intValue, and Byte read unsigned, so (byte)-128 gives code 128. Anything else must declare
     * getEnumValue returning an Integer. A missing method, a wrong return type or a failed call
     * returns null, as does null input.
     */
    public static EmphasisType valueOf(Object value) {
        EmphasisType enumObject;
        if (value != null) {
            if (value.getClass() == EmphasisType.class) {
                enumObject = (EmphasisType)value;
                return enumObject;
            }

            if (value.getClass() == Integer.class) {
                return valueOf(((Integer)value).intValue());
            }

            if (value.getClass() == Short.class) {
                return valueOf(((Short)value).intValue());
            }

            if (value.getClass() == Long.class) {
                return valueOf(((Long)value).intValue());
            }

            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }

            try {
                Method method = value.getClass().getDeclaredMethod("getEnumValue");
                return valueOf(((Integer)method.invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Orders purely by code and returns -1, 0 or 1, so instances from valueOf(int) sort alongside
     * the constants.
     */
    public int compareTo(Object obj) {
        if (obj instanceof EmphasisType) {
            if (getEnumValue() == ((EmphasisType)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((EmphasisType)obj).getEnumValue())
                return -1;
            else {
                return 1;
            }
        }
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Package-visible and not final; within this class only the constructor writes it.
     */
    int enumValue;
}
