/*
 * Adapts an org.json JSONObject to JsonObject2. The typed put methods write into the wrapped
 * object and return this for chaining, and every JSONException becomes a JsonException. The get
 * methods are strict and throw when a key is missing or has the wrong type, while the opt methods
 * return a default or null instead. A nested object or array passed in is copied by re-parsing its
 * text, whereas one read out is wrapped around the same nested instance, so writes through the
 * returned wrapper land in this object. toString gives the JSON text, which JsonConverter and
 * JsonArrayWrapper use to copy wrappers.
 */
package com.adobe.target.mobile;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonObjectWrapper implements JsonAdapter.JsonObject2 {

    /**
     * The wrapped object is stored without copying, so the caller's JSONObject and this wrapper
     * share all data.
     */
    private JSONObject json;

    JsonObjectWrapper(final JSONObject json) {
        this.json = json;
    }

    @Override
    public JsonAdapter.JsonObject2 putDouble(final String key,
            final double value) throws JsonException {
        try {
            // JSONObject rejects NaN and infinite doubles with JSONException, which reaches the
            // caller as JsonException.
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonObject2 putInt(final String key, final int value) throws JsonException {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonObject2 putLong(final String key,
            final long value) throws JsonException {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonObject2 putArray(final String key,
            final JsonAdapter.JsonArray2 value) throws JsonException {
        if (value == null) {
            // Putting null makes JSONObject remove the key, so putArray(key, null) deletes any
            // existing entry.
            return putValue(key, null);
        }

        try {
            // The copy is a plain JSONArray, so putValue stores it without converting it again.
            return putValue(key, new JSONArray(value.toString()));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public JsonAdapter.JsonObject2 putObject(final String key,
            final JsonAdapter.JsonObject2 value) throws JsonException {
        if (value == null) {
            return putValue(key, null);
        }

        try {
            return putValue(key, new JSONObject(value.toString()));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Wrapper values are copied through their JSON text. Anything else is stored as given, and a
     * null value removes the key.
     */
    public JsonAdapter.JsonObject2 putValue(final String key,
            final Object value) throws JsonException {
        try {
            if (value instanceof JsonAdapter.JsonObject2) {
                json.put(key, new JSONObject(value.toString()));
            } else if (value instanceof JsonAdapter.JsonArray2) {
                json.put(key, new JSONArray(value.toString()));
            } else {
                json.put(key, value);
            }
        } catch (final JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonObject2 putString(final String key,
            final String value) throws JsonException {
        try {
            // As with putValue, a null string removes the key instead of storing a JSON null.
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonObject2 putBoolean(final String key,
            final boolean value) throws JsonException {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public Object getValue(final String key) throws JsonException {
        try {
            // Raises JsonException when the key is absent.
            Object object = json.get(key);

            if (object instanceof JSONObject) {
                return new JsonObjectWrapper((JSONObject)object);
            } else if (object instanceof JSONArray) {
                return new JsonArrayWrapper((JSONArray)object);
            } else {
                // Non-container values are returned as stored, and a JSON null comes back as
                // JSONObject.NULL rather than null.
                return json.get(key);
            }
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public Iterator<String> keys() {
        // Iterates the wrapped object's own keys.
        return json.keys();
    }

    @Override
    public double optDouble(final String key, final double defaultValue) {
        // Returns defaultValue when the key is missing or its value cannot be read as a number.
        // Numeric strings such as "2.5" are converted.
        return json.optDouble(key, defaultValue);
    }

    @Override
    public int size() {
        // Counts the top-level keys.
        return json.length();
    }

    @Override
    public int optInt(final String key, final int defaultValue) {
        // A stored 2.9 yields 2, because the number's intValue is used. Non-numeric values give
        // defaultValue.
        return json.optInt(key, defaultValue);
    }

    @Override
    public long optLong(final String key, final long defaultValue) {
        return json.optLong(key, defaultValue);
    }

    @Override
    public JsonAdapter.JsonObject2 getObject(final String key) throws JsonException {
        try {
            // Raises JsonException when the key is missing or its value is not an object.
            return new JsonObjectWrapper(json.getJSONObject(key));
        } catch (final JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String optString(final String key, final String defaultValue) {
        return json.optString(key, defaultValue);
    }

    @Override
    public JsonAdapter.JsonArray2 getArray(final String key) throws JsonException {
        try {
            return new JsonArrayWrapper(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public int getInt(final String key) throws JsonException {
        try {
            // Numeric strings are accepted, so "5" gives 5. Other non-numbers raise JsonException.
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public long getLong(final String key) throws JsonException {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public double getDouble(final String key) throws JsonException {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String getString(final String key) throws JsonException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public boolean getBoolean(final String key) throws JsonException {
        try {
            // Besides booleans, this accepts the strings "true" and "false" in any letter case.
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public Object opt(final String key) {
        // Returns the raw org.json value, so nested containers come back as JSONObject or
        // JSONArray, unlike getValue.
        return json.opt(key);
    }

    @Override
    public JsonAdapter.JsonObject2 optObject(final String key) {
        // Null when the key is missing or its value is not an object. The wrapper shares the
        // nested instance.
        JSONObject obj = json.optJSONObject(key);
        if (obj != null) {
            return new JsonObjectWrapper(obj);
        }
        return null;
    }

    @Override
    public JsonAdapter.JsonArray2 optArray(final String key) {
        // Null when the key is missing or its value is not an array.
        JSONArray array = json.optJSONArray(key);

        if (array != null) {
            return new JsonArrayWrapper(array);
        }
        return null;
    }

    @Override
    public void remove(final String name) {
        // Has no effect when the name is absent.
        json.remove(name);
    }

    @Override
    public String toString() {
        return json.toString();
    }

}
