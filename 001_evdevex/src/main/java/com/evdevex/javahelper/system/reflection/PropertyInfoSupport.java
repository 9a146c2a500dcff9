package com.evdevex.javahelper.system.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Discovers the attributes of a property and provides access to property
 * metadata.
 */
public class PropertyInfoSupport {
    private String test;
    private Object[] index;
    private int myProperty;

    /**
     * default constructor
     */
    public PropertyInfoSupport() {
        test = null;
        index = null;
    }

    /**
     * Constructor setting the index.
     *
     * @param value
     */
    public PropertyInfoSupport(Object[] value) {
        index = value;
    }

    /**
     * Constructor setting the test string.
     *
     * @param value
     */
    public PropertyInfoSupport(String value) {
        test = value;
    }

    public Object[] getindex() {
        return index;
    }

    public void setindex(Object[] value) {
        index = value;
    }

    /**
     * @return String
     */
    public String getTest() {
        return test;
    }

    /**
     * @param value
     */
    public void setTest(String value) {
        test = value;
    }

    /**
     * @return Integer
     */
    public int getMyProperty() {
        return myProperty;
    }

    /**
     * Set MyProperty value.
     *
     * @param value
     */
    public void setMyProperty(int value) {
        myProperty = value;
    }

    /**
     * Method overload to return a value indicating original method info.
     *
     * @return Object
     */
    public static Method getGetMethod(Method methodinfo) {
        // Returns the given method unchanged.
        return methodinfo;
    }

    /**
     * Not implemented; always throws.
     *
     * @return Object
     * @throws Exception
     */
    public static Method getSetMethod(Method methodinfo) throws Exception {
        throw new Exception("Not implemented");
    }

    /**
     * Property canread value bool
     *
     * @return value
     */
    public static boolean canRead(Method methodinfo) {
        // Returns true for every method, including null.
        return true;
    }

    /**
     * Property canwrite value bool
     *
     * @return value
     * @throws Exception
     */
    public static boolean canWrite(Method methodinfo) throws Exception {
        throw new Exception("Not implemented");
    }

    /**
     * Returns the character of the object's "test" field at the last given index,
     * or the null character if there is none.
     *
     * @return Object
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws NoSuchFieldException
     */
    public static Object getValue(Object obj, Object[] index) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // The field must be declared on the runtime class of obj itself, not inherited. Private
        // access succeeds here only for PropertyInfoSupport instances; other classes with a
        // private "test" field throw IllegalAccessException.
        Object ob = obj.getClass().getDeclaredField("test").get(obj);
        char ch = 0x0000;
        if (ob != null) {
            String str = ob.toString();
            if (index != null) {
                // Each index must be an Integer within the string's length, or the call throws.
                // Only the last index sets the result: for "abc" with {0, 2} the result is 'c'.
                for (Object ind : index) {
                    ch = str.charAt((Integer) ind);
                }
            }
        }
        return ch;
    }

    /**
     * Invokes the setter matching the given getter on the object.
     *
     * @return Object
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws SecurityException
     * @throws NoSuchMethodException
     */
    public static Object setValue(Method methodinfo, Object obj, Object value) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Always removes the first three characters, so the getter name needs a three-letter
        // prefix. For example, "getTest" becomes "setTest"; a name shorter than three characters
        // throws.
        String methodName = "set" + methodinfo.getName().substring(3, methodinfo.getName().length());
        // The setter must be declared on obj's own class and take exactly the getter's return
        // type. For example, getTest returning String needs setTest(String).
        Method setmethod = obj.getClass().getDeclaredMethod(methodName, methodinfo.getReturnType());
        setmethod.setAccessible(true);
        // Returns what the setter returns, which is null for a void setter. Exceptions thrown
        // inside the setter come back wrapped in InvocationTargetException.
        return setmethod.invoke(obj, value);
    }

    /**
     * Returns the method name without a leading "get".
     *
     * @return String
     */
    public static String getName(Method methodinfo) {
        // Only a lower-case "get" prefix is removed, e.g. "getTest" gives "Test" while "toString"
        // stays as it is.
        if (methodinfo.getName().startsWith("get"))
            return methodinfo.getName().substring(3, methodinfo.getName().length());
        else
            return methodinfo.getName();
    }
}
