/*
 * Finds property getters by reflection, compares Class objects by identity and prints a class's
 * name.
 */
package com.evdevex.javahelper.system;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a class as a type: its properties are its public, non-static getters without parameters.
 */
public class TypeSupport {

    public static Method[] getProperties(Class<?> type) {
        List<Method> properties = new ArrayList<Method>();
        // getMethods includes inherited public methods, in no fixed order. The length test rejects
        // a bare "get", and boolean "is" getters are not picked up.
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")
                    && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers()))
                properties.add(method);
        }
        return properties.toArray(new Method[0]);
    }

    public static Iterable<Method> getRuntimeProperties(Class<?> type) {
        // Arrays.asList returns a fixed-size list, so removing from the result throws
        // UnsupportedOperationException.
        return Arrays.asList(getProperties(type));
    }

    public static boolean equals(Class<?> type1, Class<?> type2) {
        return type1 == type2;
    }

    /**
     * The full name of the type, as the class's name.
     */
    public static String toString(Class<?> type) {
        // For example, getName gives "java.lang.String", "Outer$Inner" for a nested class and "[I"
        // for int[].
        return type.getName();
    }
}
