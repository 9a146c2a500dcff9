/*
 * Signals a call made in the wrong object state, and extending IllegalStateException lets handlers
 * for that standard type catch it.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown when a call is not valid for the object's current state.
 */
public class InvalidOperationException extends IllegalStateException {

    public InvalidOperationException() {
        super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException(String message) {
        super(message);
    }
}
