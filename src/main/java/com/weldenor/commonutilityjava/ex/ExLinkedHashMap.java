/*
 * Adds a put overload that takes a key-value pair and returns the value previously mapped to that
 * key, or null.
 */
package com.weldenor.commonutilityjava.ex;

import com.weldenor.commonutilityjava.models.KeyValuePair;

import java.util.LinkedHashMap;

public class ExLinkedHashMap<T1, T2> extends LinkedHashMap<T1, T2> {
    public T2 put(KeyValuePair<T1, T2> pair) {
        return super.put(pair.getKey(), pair.getValue());
    }
}
