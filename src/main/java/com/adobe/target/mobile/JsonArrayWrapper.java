/*
 * Adapts an org.json JSONArray to the JsonArray2 interface, turning each JSONException into a
 * JsonException. When a value is put, any JsonObject2 or JsonArray2 argument is copied by
 * re-parsing its JSON text into a fresh org.json value. When a value is read, a nested JSONObject
 * or JSONArray is wrapped in a new wrapper around the same nested instance. The add methods append
 * by putting at the current length.
 */
package com.adobe.target.mobile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonArrayWrapper implements JsonAdapter.JsonArray2 {

    /**
     * The wrapped array is stored without copying, so the caller's JSONArray and this wrapper see
     * the same data.
     */
    private JSONArray array;

    JsonArrayWrapper(final JSONArray array) {
        this.array = array;
    }

    public JsonAdapter.JsonArray2 putObject(final int index,
            final JsonAdapter.JsonObject2 value) throws JsonException {
        // A null object is stored as a null entry through putValue.
        if (value == null) {
            return putValue(index, null);
        }

        try {
            // Re-parsing value's text stores a copy, so later changes to value do not reach this
            // array.
            return putValue(index, new JSONObject(value.toString()));
        } catch (final JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonAdapter.JsonArray2 putValue(final int index,
                                        final Object value) throws JsonException {
        try {
            // Wrapper arguments are copied through their JSON text, as in putObject.
            if (value instanceof JsonAdapter.JsonObject2) {
                array.put(index, new JSONObject(value.toString()));
            } else if (value instanceof JsonAdapter.JsonArray2) {
                array.put(index, new JSONArray(value.toString()));
            } else {
                // Other values go to JSONArray.put unchanged. An index past the end pads the gap
                // with nulls, and a negative index raises JSONException.
                array.put(index, value);
            }
        } catch (final Exception e) {
            throw new JsonException(e);
        }

        return this;
    }

    public JsonAdapter.JsonArray2 putString(final int index, final String value) throws JsonException {
        try {
            array.put(index, value);
        } catch (final Exception e) {
            throw new JsonException(e);
        }

        return this;
    }

    @Override
    public JsonAdapter.JsonArray2 add(final JsonAdapter.JsonObject2 value) throws JsonException {
        // Putting at index length() appends. For example, on a 3-element array the value goes to
        // index 3.
        return putObject(array.length(), value);
    }

    @Override
    public JsonAdapter.JsonArray2 addString(final String value) throws JsonException {
        return putString(array.length(), value);
    }

    /**
     * Raises JsonException when the index is out of range or holds no value.
     */
    @Override
    public Object get(final int index) throws JsonException {
        try {
            Object object = array.get(index);

            // Nested containers come back as wrappers around the same instance, so writes through
            // them change this array.
            if (object instanceof JSONObject) {
                return new JsonObjectWrapper((JSONObject)object);
            } else if (object instanceof JSONArray) {
                return new JsonArrayWrapper((JSONArray)object);
            } else {
                return array.get(index);
            }
        } catch (final JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public JsonAdapter.JsonObject2 getObject(final int index) throws JsonException {
        try {
            // Raises JsonException when the element is missing or is not an object.
            return new JsonObjectWrapper(array.getJSONObject(index));
        } catch (final JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public int length() {
        return array.length();
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
