/*
 * A functional interface, so a lambda such as s -> s.length() can be passed as a converter.
 */
package com.evdevex.javahelper.system.collections.generic;

/**
 * Converts a TInput to a TOutput.
 */
@FunctionalInterface
public interface Converter<TInput, TOutput> {
    TOutput convert(TInput input);
}
