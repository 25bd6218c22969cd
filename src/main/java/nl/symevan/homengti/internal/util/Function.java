/*
 * One-argument callback returning a result; filtering uses it as a predicate.
 */
package nl.symevan.homengti.internal.util;

public interface Function<T, R> {

  R apply(T t);
}
