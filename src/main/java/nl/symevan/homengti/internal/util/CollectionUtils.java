/*
 * Filters a collection into a new list, in iteration order, of the elements the predicate accepts.
 */
package nl.symevan.homengti.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

  public static <T> List<T> filter(Collection<T> source, Function<T, Boolean> criteria) {
    // A null source returns an immutable empty list.
    if (source == null)
      return Collections.emptyList();

    List<T> result = new ArrayList<>();
    for (T element : source) {
      if (criteria.apply(element))
        result.add(element);
    }
    return result;
  }
}
