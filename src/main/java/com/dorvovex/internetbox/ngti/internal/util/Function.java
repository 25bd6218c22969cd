/*
 * One-argument function that maps a source value to a result.
 */
package com.dorvovex.internetbox.ngti.internal.util;

public interface Function<T, R> {

    R apply(T source);
}
