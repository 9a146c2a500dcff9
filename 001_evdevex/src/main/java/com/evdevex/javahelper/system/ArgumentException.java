/*
 * Builds an invalid-argument message and adds the parameter name after it when one is given.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when an argument is not valid; the message comes first, then the parameter's name.
 */
public class ArgumentException extends IllegalArgumentException {

    public ArgumentException() {
        this(null, null);
    }

    public ArgumentException(String message) {
        this(message, null);
    }

    public ArgumentException(String message, String paramName) {
        // For example, "Bad value" with "x" gives "Bad value (Parameter 'x')". The no-argument
        // form leaves the message null.
        super(paramName == null ? message : message + " (Parameter '" + paramName + "')");
    }
}
