/*
 * Signals a member with no implementation, and extending UnsupportedOperationException makes it
 * unchecked and catchable as that type.
 */
package com.evdevex.javahelper.system;

/**
 * Thrown by a member that has no implementation.
 */
public class NotImplementedException extends UnsupportedOperationException {

    public NotImplementedException() {
        super("The method or operation is not implemented.");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
