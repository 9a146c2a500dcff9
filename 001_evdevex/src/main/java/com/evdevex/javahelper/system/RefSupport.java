/*
 * The caller wraps a value, the called method replaces it with setValue, and the caller reads the
 * result with getValue.
 */
package com.evdevex.javahelper.system;

/**
 * The RefSupport class holds a value that a called method may read and replace, as a by-reference
 * parameter.
 * @param <T> Type of the value held
 */
public class RefSupport<T> {
    private T value;

    public RefSupport(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /**
     * Returns the value just stored, so the call can sit inside an expression the way an
     * assignment can.
     */
    public T setValue(T value) {
        this.value = value;
        return value;
    }

    /**
     * PRE returns the new value, like ++x; POST returns the old one, like x++.
     */
    public T setValue(T value, ReturnPreOrPostValue preOrPost) {
        T preValue = this.value;
        this.value = value;
        // If the holder contains 5, setValue(6, POST) returns 5 and setValue(6, PRE) returns 6.
        // Any argument other than the PRE instance, null included, returns the old value.
        return (preOrPost == ReturnPreOrPostValue.PRE) ? value : preValue;
    }
}
