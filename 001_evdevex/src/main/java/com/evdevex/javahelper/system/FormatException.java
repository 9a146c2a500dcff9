/*
 * Signals malformed text, and as an IllegalArgumentException it is caught by any handler for that
 * type.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when a string does not have the format that its parse expects.
 */
public class FormatException extends IllegalArgumentException {

    public FormatException() {
        super("Input string was not in a correct format.");
    }

    public FormatException(String message) {
        super(message);
    }
}
