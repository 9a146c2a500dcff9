/*
 * Maps a class to a zero-like default value, so primitive and wrapper types give the same result
 * and every other type gives null.
 */
package com.evdevex.javahelper.system;

public class DefaultSupport {

    /**
     * Protected, so the class is used through its static method.
     */
    protected DefaultSupport() {
        /**
         * Do nothing
         */
    }

    /**
     * For example int.class and Integer.class both give a boxed 0, and boolean gives false; null
     * or an unlisted class such as String gives null.
     */
    public static Object getDefaultValue(Class<?> classType) {
        if (classType == null) {
            return null;
        }
        if (classType.equals(boolean.class) || classType.equals(Boolean.class)) {
            return false;
        }
        if (classType.equals(byte.class) || classType.equals(Byte.class)) {
            return (byte) 0;
        }
        if (classType.equals(short.class) || classType.equals(Short.class)) {
            return (short) 0;
        }
        if (classType.equals(int.class) || classType.equals(Integer.class)) {
            return 0;
        }
        if (classType.equals(long.class) || classType.equals(Long.class)) {
            return 0L;
        }
        if (classType.equals(float.class) || classType.equals(Float.class)) {
            return 0.0f;
        }
        if (classType.equals(double.class) || classType.equals(Double.class)) {
            return (double) 0;
        }
        if (classType.equals(Character.class) || classType.equals(char.class)) {
            return '\0';
        }
        // Compared by identity, so a subclass of DecimalSupport or ULongSupport falls through to
        // null.
        if (classType == DecimalSupport.class) {
            return DecimalSupport.valueOf(0.0);
        }
        if (classType == ULongSupport.class) {
            return ULongSupport.valueOf(0L);
        }
        return null;
    }
}
