/*
 * Builds .NET-style enum helpers by reflection over classes that expose a static getValues array,
 * a static valueOf taking either their underlying primitive or a String, an instance getEnumValue,
 * and a field named enumValue whose declared type is the underlying type. getNames and getValues
 * read and sort the underlying values. getName, toObject and isDefined pick valueOf's parameter
 * type from the enumValue field and pass it either the boxed integer they were given or the result
 * of calling getEnumValue on an enum object. parse matches a name against getNames before calling
 * valueOf(String), and tryParse wraps parse to report failure as false. isInteger and
 * isIntegerType decide which branch runs and whether a valueOf result counts as a named constant.
 */
package com.evdevex.javahelper.system;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/***
 * EnumSupport is a helper class to provide the functionality of the .NET Enum class
 */
public class EnumSupport {

    /**
     * Returns the constant names ordered by underlying value. The names are found by sending each
     * value from getValues back through valueOf(primitive) and taking toString of the result. The
     * array has one entry per value, so a repeated value gives a repeated name.
     */
    public static String[] getNames(Class<?> enumType) {

        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        String[] names = null;

        try {
            Method method = enumType.getDeclaredMethod("getValues");
            method.setAccessible(true);

            // The array type returned by getValues chooses the branch and the valueOf overload. An
            // int[] uses valueOf(int), a short[] uses valueOf(short), and a long[] uses
            // valueOf(long).
            if (method.getReturnType() == int[].class) {

                // getValues is static, so the receiver passed to invoke is ignored. Passing
                // enumType here works the same as passing null in the other branches.
                int[] intarr = (int[]) method.invoke(enumType);

                Arrays.sort(intarr); //order names by underlying value

                Method method1 = enumType.getDeclaredMethod("valueOf", int.class);
                method1.setAccessible(true);

                names = new String[intarr.length];

                for (int j = 0; j < intarr.length; j++) {
                    names[j] = method1.invoke(enumType, intarr[j]).toString();
                }
            } else if (method.getReturnType() == short[].class) {

                short[] shortarr = (short[]) method.invoke(null);

                Arrays.sort(shortarr); //order names by underlying value

                Method method1 = enumType.getDeclaredMethod("valueOf", short.class);
                method1.setAccessible(true);
                names = new String[shortarr.length];

                for (int j = 0; j < shortarr.length; j++) {
                    names[j] = method1.invoke(enumType, shortarr[j]).toString();
                }
            } else if (method.getReturnType() == long[].class) {

                long[] longarr = (long[]) method.invoke(null);

                Arrays.sort(longarr); //order names by underlying value

                Method method1 = enumType.getDeclaredMethod("valueOf", long.class);
                method1.setAccessible(true);

                names = new String[longarr.length];
                for (int j = 0; j < longarr.length; j++) {
                    names[j] = method1.invoke(enumType, longarr[j]).toString();
                }
            }

            // Any other array type leaves names null, so callers such as parse must handle a null
            // result.
            return names;
        } catch (Exception ex) {
            // Any reflective failure here, such as a missing getValues or valueOf, or an exception
            // thrown inside them, ends as this exception.
            throw new ArgumentNullException("Type provided must be an Enum.");
        }
    }

    /**
     * Method used to Gets name of the constant in the enum specified by value.
     *
     * @param enumType - enum type
     * @param value - integer, underlying type or Enum object.
     */
    public static String getName(Class<?> enumType, Object value) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        String result = null;


        try {
            Field field = enumType.getDeclaredField("enumValue"); // getting underlying type of enum

            // valueOf is looked up with the declared type of enumValue. An int field therefore
            // selects valueOf(int), and the argument must unbox to that type for invoke to accept
            // it.
            Method method = enumType.getDeclaredMethod("valueOf", field.getType());
            method.setAccessible(true);

            // Boxed integral values, including Character and Boolean, go straight to valueOf, and
            // Method.invoke unboxes them. Any other object is treated as an enum instance.
            if (isIntegerType(value.getClass())) {
                result = method.invoke(null, value).toString();

                // A result that reads as an integer, such as "7", or contains a comma, such as "A,
                // B", is not taken as one named constant, so null is returned.
                if (!(isInteger(result)) && !result.contains(",")) {
                    return result;
                } else {
                    return null;
                }
            } else {
                try {
                    // The enum object must declare getEnumValue. Its result is the underlying
                    // value handed to valueOf.
                    Method getEnumMethod = value.getClass().getDeclaredMethod("getEnumValue");
                    getEnumMethod.setAccessible(true);

                    Object returnValue = getEnumMethod.invoke(value);

                    result = method.invoke(null, returnValue).toString();

                    if (!(isInteger(result)) && !result.contains(",")) {
                        return result;
                    } else {
                        return null;
                    }

                } catch (Exception e) {
                    throw new ArgumentNullException("The value passed in must be an enum base or an underlying type for an enum, such as an Int32.\r\nParameter name: value");
                }
            }

        } catch (Exception e) {
            throw new ArgumentNullException("Type provided must be an Enum.");
        }
    }

    /**
     * Method used to Gets values of the constants in the enum.
     *
     * @param enumType - enum type
     */
    public static Object[] getValues(Class<?> enumType) throws Exception {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }

        Object[] enumData = null;
        try {
            Method method = enumType.getDeclaredMethod("getValues");
            method.setAccessible(true);

            int[] intArray = (int[]) method.invoke(null);

            Arrays.sort(intArray); //order by underlying value

            enumData = ArraySupport.ConvertToNonPrimitiveArray(intArray);

            return enumData;
        } catch (Exception ex) {
            throw new ArgumentNullException("Type provided must be an Enum.");
        }
    }

    /**
     * Method used to check whether given string is integer.
     *
     * @param str - string
     */
    static boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        int length = str.length();
        if (length == 0) {
            return false;
        }
        int i = 0;
        if (str.charAt(0) == '-') {
            if (length == 1) {
                return false;
            }
            i = 1;
        }
        for (; i < length; i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Method used to check whether the given value is integer type.
     *
     * @param t - Class
     */
    static boolean isIntegerType(Class t) {
        // char and boolean, with their wrappers, count as integral here. Float, Double and other
        // Number types do not, so they are sent down the getEnumValue path instead.
        return (t == int.class
                || t == short.class
                || t == byte.class
                || t == long.class
                || t == char.class
                || t == boolean.class
                || t == Integer.class
                || t == Short.class
                || t == Byte.class
                || t == Long.class
                || t == Character.class
                || t == Boolean.class);
    }

    /**
     * Method used to return underlying type of specified enum.
     *
     * @param enumType Enum type
     */
    public static Class getUnderlyingType(Class<?> enumType) {
        // A null enumType raises NullPointerException inside the try. That exception is reported
        // as the same ArgumentNullException as a missing enumValue field.
        try {
            Field field = enumType.getDeclaredField("enumValue"); // getting underlying type of enum
            return field.getType();
        } catch (Exception e) {
            throw new ArgumentNullException("Type provided must be an Enum.");
        }

    }

    /**
     * Method used to Returns an instance of the specified enumeration type and
     * value.
     *
     * @param enumType Enum type
     * @param value integer, underlying type, String or Enum object
     */
    public static Object toObject(Class<?> enumType, Object value) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        Object result = null;

        try {



            // Unlike getName, none of the calls in this method use setAccessible. valueOf and
            // getEnumValue must therefore be reachable from this class, or the
            // IllegalAccessException ends in the outer catch.
            if (isIntegerType(value.getClass())) {
                Field field = enumType.getDeclaredField("enumValue");

                Method method = enumType.getDeclaredMethod("valueOf", field.getType());

                result = method.invoke(null, value);

                return result;
            } else if (value instanceof String) {
                // For a String, a missing valueOf(String) or any exception it throws yields null
                // rather than an exception.
                try {
                    Method method = enumType.getDeclaredMethod("valueOf", String.class);

                    result = method.invoke(null, value);

                    return result;
                } catch (Exception ex) {
                    return result;
                }
            } else {
                try {
                    Field field = enumType.getDeclaredField("enumValue"); // getting underlying type of enum

                    Method method = enumType.getDeclaredMethod("valueOf", field.getType());

                    Method getEnumMethod = value.getClass().getDeclaredMethod("getEnumValue");

                    Object returnValue = getEnumMethod.invoke(value);

                    result = method.invoke(null, returnValue);

                    return result;

                } catch (Exception e) {
                    throw new ArgumentNullException("The value passed in must be an enum base or an underlying type for an enum, such as an Int32.\r\nParameter name: value");
                }

            }

        } catch (Exception e) {
            throw new ArgumentNullException("Type provided must be an Enum.");
        }
    }

    /**
     * Checks whether a constant with the given value or name exists in the
     * specified enumeration
     *
     * @param enumType Enum type
     * @param value integer, underlying type, String or Enum object
     */
    public static boolean isDefined(Class enumType, Object value) throws Exception {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // The value must be an instance of the enum itself, an integral box or a String. Anything
        // else, such as a Double, throws a plain Exception before any reflection runs.
        if (value.getClass() != enumType) {
            if (!(isIntegerType(value.getClass()))) {
                if (!(value instanceof String)) {
                    throw new Exception("Object must be the same type as the enum. The type passed in was '" + value.getClass().getCanonicalName() + "'; the enum type was '" + enumType.getCanonicalName() + "'.");
                }
            }
        }

        String result = null;


        try {

            if (isIntegerType(value.getClass())) {
                Field field = enumType.getDeclaredField("enumValue"); // getting underlying type of enum

                Method method = enumType.getDeclaredMethod("valueOf", field.getType());
                method.setAccessible(true);

                result = method.invoke(null, value).toString();

                // Only an integer-looking result counts as undefined here. A comma-joined result
                // such as "A, B" returns true, whereas getName returns null for it.
                if (isInteger(result)) {
                    return false;
                } else {
                    return true;
                }
            } else if (value instanceof String) {
                // The String case is defined exactly when valueOf(String) returns without
                // throwing, so case and spelling rules are those of valueOf.
                try {
                    Method method = enumType.getDeclaredMethod("valueOf", String.class);
                    method.setAccessible(true);

                    result = method.invoke(null, value).toString();

                    return true;
                } catch (Exception ex) {
                    return false;
                }
            } else {
                try {
                    Field field = enumType.getDeclaredField("enumValue"); // getting underlying type of enum

                    Method method = enumType.getDeclaredMethod("valueOf", field.getType());
                    method.setAccessible(true);

                    Method getEnumMethod = value.getClass().getDeclaredMethod("getEnumValue");
                    getEnumMethod.setAccessible(true);

                    Object returnValue = getEnumMethod.invoke(value);

                    result = method.invoke(null, returnValue).toString();

                    if (!(isInteger(result))) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    throw new ArgumentNullException("The value passed in must be an enum base or an underlying type for an enum, such as an Int32.\r\nParameter name: value");
                }
            }

        } catch (Exception e) {
            throw new ArgumentNullException("Type provided must be an Enum.");
        }
    }

    /**
     * Finds the name in getNames, either exactly or after lower-casing both sides, and converts it
     * with valueOf(String). getNames can throw ArgumentNullException before any matching starts.
     */
    public static Object parse(Class<?> enumType, String name, boolean ignoreCase) throws Exception {

        String[] names = getNames(enumType);
        Object result = null;
        if (names != null && names.length > 0) {
            if (!ignoreCase) {
                for (String n : names) {
                    if (n.equals(name)) {
                        try {
                            Method method = enumType.getDeclaredMethod("valueOf", String.class);
                            // The matched entry n is passed, not the caller's text. With
                            // ignoreCase, "red" therefore reaches valueOf as the declared
                            // spelling, for example "Red".
                            result = method.invoke(null, n);
                            return result;
                        } catch (Exception ex) {
                            // Once a name has matched, a reflective failure returns null instead
                            // of falling through to the not-found exception.
                            return result;
                        }
                    }
                }
            } else {
                for (String n : names) {
                    if (n.toLowerCase().equals(name.toLowerCase())) {
                        try {
                            Method method = enumType.getDeclaredMethod("valueOf", String.class);
                            method.setAccessible(true);
                            result = method.invoke(null, n);
                            return result;
                        } catch (Exception ex) {
                            return result;
                        }
                    }
                }
            }
        }

        // Reached when getNames gives null or an empty array, or when no entry matches. A null
        // name with ignoreCase false also ends here.
        throw new Exception("Requested value '" + name + "' was not found.");
    }

    public static Object parse(Class<?> enumType, String name) throws Exception {

        return parse(enumType, name, false);
    }

    /**
     * Matching is case-sensitive.
     */
    public static <T> boolean tryParse(String value, OutSupport<T> result) {
        return tryParse(value, false, result);
    }

    public static <T> boolean tryParse(String value, boolean ignoreCase, OutSupport<T> result) {
        // The enum class comes from result.getType(). Any exception from parse, including
        // ArgumentNullException, returns false without setting result.
        Class enumType = result.getType();

        try {
            T output = (T) parse(enumType, value, ignoreCase);
            result.setValue(output);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
