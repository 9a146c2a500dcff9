/*
 * A functional interface, so a lambda (sender, e) -> { ... } can act as a handler.
 */
package com.evdevex.javahelper.system.data;

/**
 * Handles the event; the sender is the handler itself.
 */
@FunctionalInterface
public interface DataColumnChangeEventHandlerSupport {
    void invoke(Object sender, DataColumnChangeEventArgsSupport e) throws Exception;
}
