/*
 * A functional interface, so a lambda (sender, e) -> { ... } can act as a handler.
 */
package com.evdevex.javahelper.system.data;

/**
 * Handles the event; the sender is the handler itself.
 */
@FunctionalInterface
public interface DataRowChangeEventHandlerSupport {
    void invoke(Object sender, DataRowChangeEventArgsSupport e) throws Exception;
}
