/*
 * Wraps a java.util.Random, seeded or unseeded, and passes each call through to it.
 */
package com.evdevex.javahelper.system;

import java.util.Random;

public class RandomSupport {

    private Random random = null;

    public RandomSupport() {
        random = new Random();
    }

    public RandomSupport(int seed) {
        random = new Random(seed);
    }

    public int next() throws Exception {
        return random.nextInt();
    }

    public int next(int maxValue) throws Exception {
        // Gives a value from 0 up to maxValue minus one; Random rejects a maxValue that is zero or
        // negative.
        return random.nextInt(maxValue);
    }

    public int next(int minValue, int maxValue) throws Exception {
        // nextDouble lies in [0, 1), so for min 5 and max 10 the product is below 5 and truncates
        // to 0..4, which gives 5..9.
        return (int) (random.nextDouble() * (maxValue - minValue)) + minValue;
    }

    public double nextDouble() throws Exception {
        return random.nextDouble();
    }

    public void nextBytes(byte[] bytebuffer) throws Exception {
        random.nextBytes(bytebuffer);
    }

    public String toString() {
        return random.toString();
    }

    public Class<?> getType() {
        return random.getClass();
    }

    public int getHashCode() {
        return random.hashCode();
    }
}
