/*
 * Models four drawing representations as shared instances that carry the int codes 0 to 3, in the
 * style of a Java enum. The valueOf overloads look an instance up from an int, a name, or a boxed
 * or enum-like object. toString gives the name back, and compareTo orders instances by code. Codes
 * outside 0 to 3 still produce an instance, so an unrecognized code can be carried through and
 * printed as a number.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class DrawAspect implements Comparable
{
    /**
     * Specifies Content representation.
     */
    public static final DrawAspect Content = new DrawAspect(0);

    /**
     * Specifies Thumbnail representation.
     */
    public static final DrawAspect Thumbnail = new DrawAspect(1);

    /**
     * Specifies Icon representation.
     */
    public static final DrawAspect Icon = new DrawAspect(2);

    /**
     * Specifies Print Preview representation.
     */
    public static final DrawAspect Printview = new DrawAspect(3);

    /**
     * The private constructors keep instance creation inside this class. Apart from the four
     * constants, the only instances made are those built by valueOf(int) for unknown codes.
     */
    private DrawAspect(int value) {
	enumValue = value;
    }

    private DrawAspect() {
    }

    public int getEnumValue() {
	return enumValue;
    }

    /**
     * Builds a new array on each call, in code order, so a caller can change it without affecting
     * the constants.
     */
    public static DrawAspect[] values() {
        DrawAspect[] enumValues = new DrawAspect[4];
        enumValues[0] = Content;
        enumValues[1] = Thumbnail;
        enumValues[2] = Icon;
        enumValues[3] = Printview;
        return enumValues;
    }

    /**
     * Known codes return the shared constants, so == works for them. Any other code, such as 7,
     * returns a fresh object whose toString gives "7" and which is not == to any other instance.
     */
    public static DrawAspect valueOf(int value) {
        if (value == 0) {
            return Content;
        } else if (value == 1) {
            return Thumbnail;
        } else if (value == 2) {
            return Icon;
        } else if (value == 3) {
            return Printview;
        } else {
            DrawAspect invalidType = new DrawAspect(value);
            return invalidType;
        }
    }

    /**
     * Compares codes rather than references, so an instance with code 2 built by valueOf(int)
     * still prints "Icon".
     */
    public String toString() {
        if (getEnumValue() == Content.getEnumValue()) {
            return "Content";
        } else if (getEnumValue() == Thumbnail.getEnumValue()) {
            return "Thumbnail";
        } else if (getEnumValue() == Icon.getEnumValue()) {
            return "Icon";
        } else if (getEnumValue() == Printview.getEnumValue()) {
            return "Printview";
        } else {
            return String.valueOf(getEnumValue());
        }
    }

    public static int[] getValues() {
        int[] values = new int[4];
        values[0] = Content.getEnumValue();
        values[1] = Thumbnail.getEnumValue();
        values[2] = Icon.getEnumValue();
        values[3] = Printview.getEnumValue();
        return values;
    }

    /**
     * Names must match exactly, including case. Unlike the int overload, this one rejects unknown
     * input with IllegalArgumentException, and a null argument throws NullPointerException.
     */
    public static DrawAspect valueOf(String value) {
        if (value.equals("Content")) {
            return Content;
        } else if (value.equals("Thumbnail")) {
            return Thumbnail;
        } else if (value.equals("Icon")) {
            return Icon;
        } else if (value.equals("Printview")) {
            return Printview;
        } else {
            throw new IllegalArgumentException("Unknown DrawAspect name.");
        }
    }

    /**
     * The type checks use exact classes, so a subclass falls through to the reflective path. A
     * Long is cut down by intValue, and a Byte is read unsigned, so (byte)-1 becomes code 255. Any
     * other object must declare getEnumValue returning an Integer. A missing method or a failed
     * call yields null, as does null input.
     */
    public static DrawAspect valueOf(Object value) {
        DrawAspect enumObject;
        if (value != null) {
            if (value.getClass() == DrawAspect.class) {
                enumObject = (DrawAspect)value;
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
     * Orders by code alone, so a fresh valueOf(1) instance compares as 0 against Thumbnail.
     */
    public int compareTo(Object obj) {
        if (obj instanceof DrawAspect) {
            if (getEnumValue() == ((DrawAspect)obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((DrawAspect)obj).getEnumValue())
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
