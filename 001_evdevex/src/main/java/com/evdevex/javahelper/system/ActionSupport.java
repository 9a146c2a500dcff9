/*
 * Lets a lambda or method reference act as a callback that may throw any checked exception.
 */
package com.evdevex.javahelper.system;

/**
 * An action that takes no argument and returns nothing.
 */
@FunctionalInterface
public interface ActionSupport {
    void invoke() throws Exception;
}
