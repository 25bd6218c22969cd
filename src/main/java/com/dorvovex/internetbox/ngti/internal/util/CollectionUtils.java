/*
 * Filters a collection into a new list using a caller-supplied predicate.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    public static <T> List<T> filter(Collection<T> collection, Function<T, Boolean> criteria) {
        // A null collection yields an immutable empty list, and any other input yields a new
        // ArrayList in iteration order.
        if (collection == null) {
            return Collections.emptyList();
        }

        List<T> matches = new ArrayList<>();
        for (T item : collection) {
            // The Boolean result is unboxed here, so criteria must never return null.
            if (criteria.apply(item)) {
                matches.add(item);
            }
        }

        return matches;
    }
}
