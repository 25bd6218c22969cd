/*
 * Single-method interface that maps one argument to a result value.
 */
package com.dorvovex.internetbox.animations.LottieChain;

@FunctionalInterface
public interface Function<T,R> {
    R apply(T arg);
}
