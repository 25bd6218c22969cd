/*
 * Converts between plain Java maps, lists and arrays and the JsonObject2 and JsonArray2 wrappers,
 * and parses JSON text into wrappers. wrapValue is the central recursive step: it turns nested
 * collections, arrays and maps into org.json values, and mapToJsonObject and arrayToJson call back
 * into it for each element. In the other direction, toList and toMap walk a wrapper through get
 * and getValue. toList unwraps nested wrappers into lists and maps, while toMap flattens every
 * value to a string. The parse methods return null on bad input instead of throwing. A failure on
 * one element in toList or toMap is logged and that element is skipped.
 */
package com.adobe.target.mobile;

import android.os.Build;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class JsonConverter implements JsonAdapter {

    /**
     * A nested object becomes a Map<String, String> through toMap, and a nested array becomes a
     * List through toList, recursing for deeper arrays. Any other value is returned as is.
     */
    private Object unwrapValue(final Object o) {
        if (o == null) {
            return null;
        } else if (o instanceof JsonAdapter.JsonObject2) {
            return toMap((JsonAdapter.JsonObject2)o);
        } else if (o instanceof JsonAdapter.JsonArray2) {
            return toList((JsonAdapter.JsonArray2)o);
        }

        return o;
    }

    /**
     * Reflection lets this accept primitive arrays too, since Array.get boxes each element. For
     * example, int[]{1, 2} gives [1, 2], and an Object[] holding a Map gives an array holding an
     * object. A non-array argument gives null.
     */
    private JSONArray arrayToJson(Object o) {
        if (o == null) {
            return null;
        }

        Class<?> argClass = o.getClass();
        if (!argClass.isArray()) {
            return null;
        }

        JSONArray result = new JSONArray();
        int size = Array.getLength(o);
        for (int i = 0; i < size; i++) {
            Object item = Array.get(o, i);
            result.put(wrapValue(item));
        }
        return result;
    }

    /**
     * Boxed primitives and strings pass through. Wrappers, collections, arrays and maps become
     * org.json values. Any other object type becomes null, which drops it silently.
     */
    private Object wrapValue(final Object v) {
        final Object wrapped;

        if (v instanceof JsonAdapter.JsonObject2 || v instanceof JsonAdapter.JsonArray2) {
            try {
                return new JSONTokener(v.toString()).nextValue();
            } catch (final JSONException e) {
                return null;
            }
        }

        if (v != null &&
            !(v instanceof Boolean) &&
            !(v instanceof Byte) &&
            !(v instanceof Character) &&
            !(v instanceof Double) &&
            !(v instanceof Float) &&
            !(v instanceof Integer) &&
            !(v instanceof Long) &&
            !(v instanceof Short) &&
            !(v instanceof String)) {
            if (v instanceof Collection) {
                // A Collection is handed straight to the JSONArray constructor rather than having
                // each element passed through wrapValue here.
                return new JSONArray((Collection)v);
            } else if (v.getClass().isArray()) {
                wrapped = arrayToJson(v);
            } else if (v instanceof Map) {
                wrapped = mapToJsonObject((Map)v);
            } else {
                wrapped = null;
            }
        } else {
            wrapped = v;
        }

        return wrapped;
    }

    /**
     * Keys are converted with toString, so a key of 1 becomes "1", and entries with a null key are
     * dropped. Values go through wrapValue, so an unsupported value type is stored as null.
     */
    private JSONObject mapToJsonObject(final Map<?, ?> map) {
        if (map == null) {
            return null;
        }

        Map<String, Object> newMap = new HashMap<String, Object>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object v = entry.getValue();
            v = wrapValue(v);

            if (entry.getKey() != null) {
                newMap.put(entry.getKey().toString(), v);
            }
        }
        return new JSONObject(newMap);
    }

    @Override
    public JsonAdapter.JsonObject2 parseObject(final String string) {
        if (string == null) {
            return null;
        }

        try {
            JSONObject jsonObj = new JSONObject(string);
            return new JsonObjectWrapper(jsonObj);
        } catch (final JSONException e) {
            return null;
        }
    }

    @Override
    public JsonAdapter.JsonObject2 fromMap(final Map map) {
        if (map == null) {
            return null;
        }

        // On API 18 and below the map is converted by hand through mapToJsonObject. On newer
        // versions it is passed straight to the JSONObject(Map) constructor.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new JsonObjectWrapper(mapToJsonObject(map));
        } else {
            return new JsonObjectWrapper(new JSONObject(map));
        }
    }

    @Override
    public List toList(final JsonAdapter.JsonArray2 json) {
        if (json == null) {
            // A null array gives an empty list, whereas toMap returns null for a null object.
            return new ArrayList();
        }

        List list = new ArrayList();
        for (int i = 0; i < json.length(); i += 1) {
            try {
                // An element whose get fails is logged and left out, so the list can be shorter
                // than json.length().
                list.add(unwrapValue(json.get(i)));
            } catch (final JsonException e) {
                Logger.logWarning(LogTag.TAG, "Unable to convert jsonArray into list: " + e);
            }
        }

        return list;
    }

    @Override
    public Map<String, String> toMap(final JsonObject2 json) {
        if (json == null) {
            return null;
        }

        // Example: {"a":1,"b":{"c":true},"d":null} gives "a" -> "1" and "b" -> "{\"c\":true}". For
        // "d", getValue returns JSONObject.NULL, which wrapValue does not recognise, so the map
        // holds a null value.
        Iterator<String> iterator = json.keys();
        Map<String, String> map = new HashMap<String, String>();

        while (iterator.hasNext()) {
            String key = iterator.next();

            try {
                // Numbers and booleans are stored as their string form, nested objects and arrays
                // as their JSON text.
                Object value = wrapValue(json.getValue(key));
                map.put(key, value == null ? null : value.toString());
            } catch (final JsonException e) {
                Logger.logWarning(LogTag.TAG, "Unable to convert jsonObject key %s into map, %s" + key + e);
            }
        }

        return map;
    }

    @Override
    public JsonArray2 parseArray(final String string) {
        if (string == null) {
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(string);
            return new JsonArrayWrapper(jsonArray);
        } catch (final JSONException e) {
            return null;
        }
    }

    @Override
    public JsonObject2 fromMapObject(final Map<?, ?> map) {

        try {
            // Builds the result from an empty object, filling it entry by entry.
            JSONObject result = new JSONObject("{}");
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // The map must be non-null and have String keys. A non-String key raises
                // ClassCastException and a null key raises NullPointerException. Neither is caught
                // here, so both reach the caller.
                String key = (String)entry.getKey();
                if (key == null) {
                    throw new NullPointerException("key == null");
                }
                // If put raises JSONException, the message is logged and null is returned rather
                // than a partly filled object.
                result.put(key, wrapValue(entry.getValue()));
            }

            return new JsonObjectWrapper(result);
        } catch (final JSONException e) {
            Logger.logDebug(LogTag.TAG, "JsonException while converting map to json object " + e);
        }

        return null;
    }
}
