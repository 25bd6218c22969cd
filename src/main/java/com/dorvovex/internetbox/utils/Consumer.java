package com.dorvovex.internetbox.utils;

/**
 * Used as replacement for java.util.function.Consumer
 */
@FunctionalInterface
public interface Consumer<T> {
    /**
     * Receives one value and returns nothing, used to pass a callback.
     */
    void accept(T t);
}
