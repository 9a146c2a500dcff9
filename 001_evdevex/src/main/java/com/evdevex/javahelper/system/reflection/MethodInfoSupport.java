package com.evdevex.javahelper.system.reflection;

import java.lang.reflect.Method;

/**
 * Discovers the attributes of a method and provides access to method metadata.
 */
public class MethodInfoSupport {
    /**
     * Returns the method name with its first letter in upper case.
     *
     * @return String
     */
    public static String getName(Method methodinfo) {
        // Upper-cases only the first character, e.g. "getValue" becomes "GetValue".
        return methodinfo.getName().substring(0, 1).toUpperCase() + methodinfo.getName().substring(1);
    }
}
