package com.evdevex.javahelper.system;

/***
 * DefaultSupport is a helper class to create the default value for primitive and common types
 */
public class DefaultSupport {

    /**
     * This method will get the default value of the class.
     * 
     * @param classType - type of the object which needs to be created.
     */
    public static Object getDefaultValue(Class classType) {

        // A primitive class and its wrapper both map to the same zero value. Any type not listed,
        // including String, gets null, as a reference type would.
        if (classType.equals(boolean.class) || classType.equals(Boolean.class)) {
            return false;
        } else if (classType.equals(byte.class) || classType.equals(Byte.class)) {
            return (byte) 0;
        } else if (classType.equals(short.class) || classType.equals(Short.class)) {
            return (short) 0;
        } else if (classType.equals(int.class) || classType.equals(Integer.class)) {
            return 0;
        } else if (classType.equals(long.class) || classType.equals(Long.class)) {
            return 0L;
        } else if (classType.equals(float.class) || classType.equals(Float.class)) {
            return 0F;
        } else if (classType.equals(double.class) || classType.equals(Double.class)) {
            return 0D;
        } else if (classType.equals(Character.class) || classType.equals(char.class)) {
            return (char) 0;
        } else if (classType == DecimalSupport.class) {
            // A new zero instance is built on every call, so callers can't change a shared
            // default.
            return DecimalSupport.valueOf(0D);
        } else if (classType == ULongSupport.class) {
            return ULongSupport.valueOf(0L);
        }

        return null;
    }
}
