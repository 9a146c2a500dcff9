/*
 * Masks any long to its low 32 bits, so -1 is stored as 4294967295. intValue casts back, so values
 * above Integer.MAX_VALUE come out negative; 4294967295 gives -1.
 */
package com.evdevex.javahelper.system;

/**
 * Represents a 32-bit unsigned integer; the value is kept in a long, masked to 32 bits.
 */
public final class UIntegerSupport extends UNumber {
    private final long value;

    public UIntegerSupport(long value) {
        this.value = value & 0xFFFFFFFFL;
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
