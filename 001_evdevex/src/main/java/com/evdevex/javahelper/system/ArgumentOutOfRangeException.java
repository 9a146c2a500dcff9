/*
 * Supplies the standard out-of-range message through ArgumentException's formatting.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when an argument lies outside its range; the parameter's name comes first, then the
 * message.
 */
public class ArgumentOutOfRangeException extends ArgumentException {

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
    }

    /**
     * IEnumerableSupport.elementAt passes "index" here, so its message ends in "(Parameter
     * 'index')".
     */
    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }
}
