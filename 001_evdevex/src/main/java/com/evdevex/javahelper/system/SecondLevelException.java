/*
 * A checked wrapper whose getCause returns the exception given to the constructor.
 */
package com.evdevex.javahelper.system;

/**
 * Wraps the exception thrown one level down.
 */
public class SecondLevelException extends Exception {

    public SecondLevelException(Exception inner) {
        super(inner);
    }
}
