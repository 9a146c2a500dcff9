/*
 * A checked wrapper whose getCause returns the exception given to the constructor.
 */
package com.evdevex.javahelper.system;

/**
 * Wraps the exception thrown two levels down.
 */
public class ThirdLevelException extends Exception {

    public ThirdLevelException(Exception inner) {
        super(inner);
    }
}
