/*
 * Immutable pair of a key and a value of independent types, both set once in the constructor.
 */
package com.weldenor.commonutilityjava.models;

public class KeyValuePair<T1, T2> {
    private final T1 key;
    private final T2 value;

    public KeyValuePair(T1 key, T2 value) {
        this.key = key;
        this.value = value;
    }

    public T1 getKey() {
        return key;
    }

    public T2 getValue() {
        return value;
    }
}
