/*
 * Callback interface that receives one value and returns nothing.
 */
package com.dorvovex.internetbox.animations.LottieChain;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T arg);
}
