/*
 * Base class for responses deserialized as plain maps; the class is itself a raw HashMap. Its
 * helpers walk nested keys through maps and lists and coerce the value found to String, boolean,
 * int, long or List. When the value is missing or unusable they fall back to null, false, zero or
 * an empty list. Subclasses call these helpers from their typed getters. putValueNestedKeys builds
 * nested maps for tests.
 */
package nl.symevan.homengti.internal.network;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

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
     * Copies the entries of an existing map, as used to wrap one element of a list.
     */
    protected HashMapResponse(Map node) {
        super(node);
    }

    /**
     * Returns null unless the nested value is exactly a String; numbers and booleans are not
     * converted.
     */
    protected static String getValueString(Map map, String... keys) {
        String value = null;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof String) {
            value = (String) mapOrValue;
        }
        return value;
    }

    /**
     * Follows the keys level by level. At a map step it looks up the next key. At a list step it
     * takes the next key's value from the first map element where that value is non-null; if no
     * element has it, the result is null. Example: keys status and name over
     * {status:[{},{name:x}]} give x. At least one key is required, because keys[0] is read
     * unconditionally.
     */
    private static Object getNestedValue(Map map, String[] keys) {
        if (map == null) {
            return null;
        }
        Object value = map.get(keys[0]);
        for (int i = 1; i < keys.length; i++) {
            if (value instanceof Map) {
                value = ((Map) value).get(keys[i]);
            } else if (value instanceof List) {
                for (Object item : (List) value) {
                    if (item instanceof Map) {
                        value = ((Map) item).get(keys[i]);
                        if (value != null) {
                            break;
                        }
                    }
                }
            }
        }

        return value;
    }

    protected String getValueString(String... keys) {
        return getValueString(this, keys);
    }

    boolean getValueBoolean(String... keys) {
        return getValueBoolean(this, keys);
    }

    /**
     * Accepts a Boolean, or a String parsed case-insensitively as true. Anything else gives false,
     * including a missing key and the number 1.
     */
    boolean getValueBoolean(Map map, String... keys) {
        boolean value = false;
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Boolean) {
            value = ((Boolean) mapOrValue).booleanValue();
        } else if (mapOrValue instanceof String) {
            value = Boolean.valueOf(mapOrValue.toString());
        }
        return value;
    }

    protected int getValueInt(String... keys) {
        return getValueInt(this, 0, keys);
    }

    /**
     * intValue truncates numbers, so a Gson double such as 2.0 becomes 2. A string that doesn't
     * parse as an integer, for example "2.0", is logged and the default is returned.
     */
    int getValueInt(Map map, int defaultValue, String... keys) {
        Integer value = Integer.valueOf(defaultValue);
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Number) {
            value = ((Number) mapOrValue).intValue();
        } else if (mapOrValue instanceof String) {
            try {
                value = Integer.valueOf(mapOrValue.toString());
            } catch (NumberFormatException e) {
                Timber.e("Can't return int for value: %s", mapOrValue);
            }
        }
        return value;
    }

    protected long getValueLong(String... keys) {
        return getValueLong(this, keys);
    }

    /**
     * Uses the same coercion as getValueInt, with a fixed default of zero.
     */
    long getValueLong(Map map, String... keys) {
        Long value = Long.valueOf(0L);
        Object mapOrValue = getNestedValue(map, keys);
        if (mapOrValue instanceof Number) {
            value = ((Number) mapOrValue).longValue();
        } else if (mapOrValue instanceof String) {
            try {
                value = Long.valueOf(mapOrValue.toString());
            } catch (NumberFormatException e) {
                Timber.e("Can't return int for value: %s", mapOrValue);
            }
        }
        return value;
    }

    @VisibleForTesting
    void putValueNestedKeys(Object value, String... keys) {
        Map lastMap = this;
        for (int i = 0; i < keys.length -1 ; i++) {
            HashMap<Object, Object> map;
            if (lastMap.containsKey(keys[i])) {
                map = (HashMap) lastMap.get(keys[i]);
            } else {
                map = new HashMap<>();
            }
            lastMap.put(keys[i], map);
            lastMap = map;
        }
        lastMap.put(keys[keys.length - 1], value);
    }

    /**
     * Reads only a top-level key; when the value isn't a list it returns an empty immutable list.
     */
    public List getList(String key) {
        Object value = get(key);
        if (value instanceof List) {
            return (List) value;
        }
        return Collections.emptyList();
    }

    /**
     * Reached only with zero or at least two keys, because a single String argument resolves to
     * getList(String).
     */
    public List getList(String... keys) {
        List value = Collections.emptyList();
        Object mapOrValue = getNestedValue(this, keys);
        if (mapOrValue instanceof List) {
            value = (List) mapOrValue;
        }
        return value;
    }

    @NonNull
    public String getSafeString(String key) {
        Object value = get(key);
        if (value != null) {
            return value.toString();
        }
        return "";
    }
}
