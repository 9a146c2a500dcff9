/*
 * Converts loosely typed values. instanceOf is a cast that returns null instead of failing.
 * ObjectToPrimitive first turns enum-like objects into their numeric codes, then converts by the
 * target type's name to text, boolean, char or a number.
 */
package com.evdevex.javahelper.system;

import java.util.Objects;

/**
 * Helpers for values held as Object.
 */
public class ObjectSupport {

    /**
     * The object as the given type, or null when it is null or not of that type.
     */
    public static <T> T instanceOf(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /**
     * True when both are null, or the first equals the second.
     */
    public static boolean equals(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    /**
     * Converts a boxed value to the boxed form of the named type ("boolean", "byte", "char",
     * "short", "int", "long", "float", "double" or "String"). Numbers convert to any number type,
     * a Boolean to 1 or 0, and a String is parsed. A null value, or a null or other type name,
     * gives the value unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <T> T ObjectToPrimitive(Object value, String type) {
        // The cast to T is unchecked, so asking for "int" while assigning to a Long fails with
        // ClassCastException in the caller.
        return (T) toPrimitive(value, type);
    }

    private static Object toPrimitive(Object value, String type) {
        // A class-based enum stands for its value where a number is asked for.
        if (value != null && !(value instanceof Number || value instanceof String || value instanceof Boolean
                || value instanceof Character) && !"String".equals(type) && !"boolean".equals(type) && !"char".equals(type)) {
            // If the object has no public getEnumValue, getMethod throws and the value goes on
            // unchanged. setAccessible lets the getter be called when its class is not public, as
            // WordSprmType is not.
            try {
                java.lang.reflect.Method getEnumValue = value.getClass().getMethod("getEnumValue");
                getEnumValue.setAccessible(true);
                value = getEnumValue.invoke(value);
            } catch (ReflectiveOperationException e) {
            }
        }
        // Unwrapping has already run, so with a null or unknown type an enum-like value comes back
        // as its code, for example WordSprmType.Table as 5.
        if (value == null || type == null)
            return value;
        switch (type) {
            case "String":
                return value.toString();
            case "boolean":
                if (value instanceof Boolean)
                    return value;
                if (value instanceof Number)
                    return ((Number) value).doubleValue() != 0;
                return Boolean.parseBoolean(value.toString().trim());
            case "char":
                if (value instanceof Character)
                    return value;
                if (value instanceof Number)
                    return (char) ((Number) value).intValue();
                return value.toString().charAt(0);
            default:
                break;
        }
        // Text is parsed as a double whatever the target, so "3.9" to int gives 3. Unparseable
        // text throws NumberFormatException even when the type name is unknown.
        Number number;
        if (value instanceof Number)
            number = (Number) value;
        else if (value instanceof Boolean)
            number = ((Boolean) value) ? 1 : 0;
        else if (value instanceof Character)
            number = (int) (Character) value;
        else
            number = Double.parseDouble(value.toString().trim());
        switch (type) {
            case "byte":
                // Narrowing keeps only the low bits, so 300 to byte gives 44.
                return number.byteValue();
            case "short":
                return number.shortValue();
            case "int":
                return number.intValue();
            case "long":
                return number.longValue();
            case "float":
                return number.floatValue();
            case "double":
                return number.doubleValue();
            default:
                return value;
        }
    }
}
