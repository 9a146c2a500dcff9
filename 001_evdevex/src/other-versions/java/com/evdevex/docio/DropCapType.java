/*
 * Represents three drop cap placements as shared instances holding the codes 0, 1 and 2, mimicking
 * an enum. valueOf converts ints, names, and boxed or enum-like objects into instances. toString
 * turns an instance back into its name, and compareTo orders instances by code. Unknown codes are
 * kept rather than rejected: they yield a new instance that prints as its number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class DropCapType implements Comparable
{
    /**
     * No special formatting is applied to the character (i.e. no drop cap or margin).
     */
    public static final DropCapType None = new DropCapType(0);

    /**
     * The character is displayed as a drop cap.
     */
    public static final DropCapType DropCap = new DropCapType(1);

    /**
     * The character is displayed in the margin.
     */
    public static final DropCapType Margin = new DropCapType(2);

    private DropCapType(int value) {
	enumValue = value;
    }

    private DropCapType() {
    }

    public int getEnumValue() {
	return enumValue;
    }

    /**
     * Builds a new three-element array on each call, ordered by code.
     */
    public static DropCapType[] values() {
        DropCapType[] enumValues = new DropCapType[3];
        enumValues[0] = None;
        enumValues[1] = DropCap;
        enumValues[2] = Margin;
        return enumValues;
    }

    /**
     * Codes 0 to 2 map to the shared constants. A code such as -1 produces a separate instance
     * that is not == to any other but still compares and prints by its number.
     */
    public static DropCapType valueOf(int value) {
        if (value == 0) {
            return None;
        } else if (value == 1) {
            return DropCap;
        } else if (value == 2) {
            return Margin;
        } else {
            DropCapType invalidType = new DropCapType(value);
            return invalidType;
        }
    }

    /**
     * The test is by code, so an instance built by valueOf(1) prints "DropCap" even though it is
     * not the DropCap object.
     */
    public String toString() {
        if (getEnumValue() == None.getEnumValue()) {
            return "None";
        } else if (getEnumValue() == DropCap.getEnumValue()) {
            return "DropCap";
        } else if (getEnumValue() == Margin.getEnumValue()) {
            return "Margin";
        } else {
            return String.valueOf(getEnumValue());
        }
    }

    /**
     * Lists the codes in the same order as values(), so index i here matches values()[i].
     */
    public static int[] getValues() {
        int[] values = new int[3];
        values[0] = None.getEnumValue();
        values[1] = DropCap.getEnumValue();
        values[2] = Margin.getEnumValue();
        return values;
    }

    /**
     * Accepts only exact, case-sensitive names; "dropcap" throws IllegalArgumentException.
     */
    public static DropCapType valueOf(String value) {
        if (value.equals("None")) {
            return None;
        } else if (value.equals("DropCap")) {
            return DropCap;
        } else if (value.equals("Margin")) {
            return Margin;
        } else {
            throw new IllegalArgumentException("Unknown DropCapType name.");
        }
    }

    /**
     * The type checks use exact classes. A Long such as 4294967298L is cut by intValue to 2 and
     * yields Margin, and a Byte is read unsigned. Other objects go through a declared getEnumValue
     * method whose result must be an Integer. Any failure returns null, as the null case does.
     */
    public static DropCapType valueOf(Object value) {
        DropCapType enumObject;
        if (value != null) {
            if (value.getClass() == DropCapType.class) {
                enumObject = (DropCapType)value;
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
     * The result depends only on the two codes and is -1, 0 or 1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof DropCapType) {
            if (getEnumValue() == ((DropCapType)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((DropCapType)obj).getEnumValue())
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

    int enumValue;
}
