/*
 * Wraps a parsed JSON response as a raw HashMap and offers typed readers that follow a path of
 * keys through nested maps and lists. The readers do not throw on missing or mistyped data; they
 * fall back to null, false, 0, an empty list or an empty string. Subclasses read their fields
 * through these helpers, and putValueNestedKeys writes values along a key path.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HashMapResponse extends HashMap {

    protected HashMapResponse() {
        super();
    }

    /**
     * Copies the entries of the given map, so that a single element of a response list can be read
     * with the same helpers.
     */
    protected HashMapResponse(final Map node) {
        super(node);
    }

    /**
     * Returns the value at the key path only when it is a String; numbers, booleans, maps or a
     * missing value give null.
     */
    protected static String getValueString(Map map, String ... keys) {
        String value = null;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof String) value = (String)mapOrValue;
        return value;
    }

    /**
     * The first key is looked up in the map. Each later key descends into a map value, or into a
     * list by taking the first map element with a non-null value for that key. Any other value
     * type is passed along unchanged, so a leaf reached early is returned even if keys remain.
     * Example: status=[{x:1},{Brightness:3}] with keys status, Brightness gives 3. At least one
     * key is required.
     */
    private static Object getNestedValue(final Map map, final String[] keys) {
        if (map == null) return null;
        Object value = map.get(keys[0]);
        for (int i = 1; i < keys.length; i++) {
            if (value instanceof Map) {
                value = ((Map)value).get(keys[i]);
            } else if (value instanceof List) {
                for (Object item : (List)value) {
                    if (item instanceof Map) {
                        value = ((Map)item).get(keys[i]);
                        if (value != null) break;
                    }
                }
            }
        }
        return value;
    }

    protected String getValueString(String ... keys) {
        return getValueString(this, keys);
    }

    boolean getValueBoolean(String ... keys) {
        return getValueBoolean(this, keys);
    }

    /**
     * Accepts a Boolean, or a String parsed by Boolean.valueOf, which is true only for "true" in
     * any letter case. Anything else gives false.
     */
    boolean getValueBoolean(Map map,String ... keys) {
        boolean value = false;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Boolean) {
            value = (Boolean)mapOrValue;
        } else if (mapOrValue instanceof String) {
            value = Boolean.valueOf(mapOrValue.toString());
        }
        return value;
    }

    protected int getValueInt(final String... keys) {
        return getValueInt(this, 0, keys);
    }

    /**
     * Numbers are truncated by intValue, so 2.7 gives 2. Strings must be whole decimal integers:
     * "42" works, but "2.0" is logged as an error and defaultValue is returned.
     */
    int getValueInt(final Map map, final int defaultValue, final String... keys) {
        Integer value = defaultValue;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Number) {
            value = ((Number)mapOrValue).intValue();
        } else if (mapOrValue instanceof String) {
            try {
                value = Integer.valueOf(mapOrValue.toString());
            } catch (NumberFormatException e) {
                Timber.e("Can't return int for value: %s", mapOrValue);
            }
        }
        return value;
    }

    protected long getValueLong(final String... keys) {
        return getValueLong(this, keys);
    }

    long getValueLong(final Map map, final String... keys) {
        Long value = 0L;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Number) {
            value = ((Number)mapOrValue).longValue();
        } else if (mapOrValue instanceof String) {
            try {
                value = Long.valueOf(mapOrValue.toString());
            } catch (NumberFormatException e) {
                Timber.e("Can't return int for value: %s", mapOrValue);
            }
        }
        return value;
    }

    /**
     * Puts the value under the nested path of keys, creating intermediate maps where missing.
     * Existing intermediate values are expected to be HashMaps.
     */
    void putValueNestedKeys(final Object value, String... keys) {
        Map lastMap = this;
        for (int i=0; i< keys.length - 1; i++) {
            HashMap map;
            if (lastMap.containsKey(keys[i])) {
                // If the key is present but holds null, map becomes null and the next put throws a
                // NullPointerException.
                map = (HashMap)lastMap.get(keys[i]);
            } else {
                map = new HashMap<>();
            }
            // Putting an existing map back changes nothing; a new map is linked into its parent
            // before the loop descends into it. Example: keys a, b with value 5 give {a:{b:5}}.
            lastMap.put(keys[i], map);
            lastMap = map;
        }
        // With a single key, no intermediate maps are made and the value is stored directly on
        // this map.
        lastMap.put(keys[keys.length - 1], value);
    }

    /**
     * Reads only a top-level key. When the value is missing or not a list, it returns the shared
     * immutable empty list.
     */
    public List getList(String key) {
        Object value = get(key);
        if (value instanceof List) return (List)value;
        return Collections.EMPTY_LIST;
    }

    @SuppressWarnings("unchecked")
    public List getList(final String ... keys) {
        List value = Collections.EMPTY_LIST;
        Object mapOrValue = getNestedValue(this, keys);
        if (mapOrValue instanceof List) value = (List)mapOrValue;
        return value;
    }

    /**
     * Turns any non-null value into its toString text, so a Double 5.0 reads as "5.0". A missing
     * or null value gives an empty string.
     */
    public String getSafeString(String key) {
        Object value = get(key);
        if (value != null) {
            return value.toString();
        } else {
            return "";
        }
    }

}
