/*
 * Supplies the standard null-argument message through ArgumentException's formatting.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when an argument is null; the single argument is the parameter's name.
 */
public class ArgumentNullException extends ArgumentException {

    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    /**
     * Takes the name before the message, the reverse of ArgumentException's order, and swaps them
     * when passing them on.
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
