package com.evdevex.javahelper.system;

/**
 * Base of the unsigned number types.
 */
public abstract class UNumber extends Number {
}
