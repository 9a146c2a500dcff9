/*
 * Masks any long to its low 8 bits, so -1 is stored as 255 and 256 as 0. The inherited byteValue
 * narrows intValue, so 200 comes out as -56.
 */
package com.evdevex.javahelper.system;

/**
 * Represents a 8-bit unsigned integer; the value is kept in a long, masked to 8 bits.
 */
public final class UByteSupport extends UNumber {
    private final long value;

    public UByteSupport(long value) {
        this.value = value & 0xFFL;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
