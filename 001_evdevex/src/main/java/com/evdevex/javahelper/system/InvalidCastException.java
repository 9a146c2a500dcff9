/*
 * Signals a failed conversion, and extending ClassCastException lets handlers for that standard
 * type catch it too.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when a value cannot be converted to the type asked for.
 */
public class InvalidCastException extends ClassCastException {

    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String message) {
        super(message);
    }
}
