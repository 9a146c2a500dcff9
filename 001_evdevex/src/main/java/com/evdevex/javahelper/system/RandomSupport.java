package com.evdevex.javahelper.system;

import java.util.Random;

/**
 * The RandomSupport class is used to obtain random numbers.
 * It represents a pseudo-random number generator, which is an algorithm that produces a sequence of numbers that meet certain statistical requirements for randomness.
 */
public class RandomSupport {

    private Random random = null;

    public RandomSupport() {
        random = new Random();
    }
    
    public RandomSupport(int seed) {
        // The same seed always gives the same sequence.
        random = new Random(seed);
    }
    
    public int next() throws Exception {
        return random.nextInt();
    }
    
    public int next(int maxValue) throws Exception {
        // The result lies in [0, maxValue); maxValue of 0 or less throws IllegalArgumentException.
        return random.nextInt(maxValue);
    }
    
    public int next(int minValue, int maxValue) throws Exception {
        // The result lies in [minValue, maxValue), e.g. next(5, 10) gives 5 to 9; the int
        // subtraction overflows when the range exceeds Integer.MAX_VALUE.
        return (int) (random.nextDouble() * (maxValue - minValue)) + minValue;
    }
    
    public double nextDouble() throws Exception {
        return random.nextDouble();
    }
    
    public void nextBytes(byte[] bytebuffer) throws Exception {
        random.nextBytes(bytebuffer);
    }
    
    @Override
    public String toString(){
        return random.toString();
    }
    
    public Class getType(){
        return random.getClass();
    }
    
    public int getHashCode(){
        return random.hashCode();
    }
    
}
