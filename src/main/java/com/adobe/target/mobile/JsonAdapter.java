/*
 * Declares the JSON layer the editor code works through: parsing strings into objects and arrays,
 * and converting between Java maps or lists and JSON. JsonObject2 splits strict get calls, which
 * throw JsonException, from opt calls, which take or return a fallback when a key is missing.
 * DomChange.fromJson relies on the opt form so absent keys never abort parsing. VisualEditor
 * builds outgoing metadata with the put methods and parseArray.
 */
package com.adobe.target.mobile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A json converter interface
 */
interface JsonAdapter {

    JsonObject2 parseObject(String data);

    JsonObject2 fromMap(Map data);

    List toList(JsonArray2 array);

    Map<String, String> toMap(JsonObject2 object);

    JsonArray2 parseArray(String data);

    JsonObject2 fromMapObject(Map<?, ?> data);

    /**
     * The put methods and the strict getters declare JsonException, while the opt methods declare
     * none and are the ones used for tolerant reads.
     */
    public interface JsonObject2 {

        JsonObject2 putDouble(String key, double value) throws JsonException;

        JsonObject2 putInt(String key, int value) throws JsonException;

        JsonObject2 putLong(String key, long value) throws JsonException;

        JsonObject2 putArray(String key, JsonArray2 array) throws JsonException;

        JsonObject2 putObject(String key, JsonObject2 obj) throws JsonException;

        JsonObject2 putBoolean(String key, boolean value) throws JsonException;

        JsonObject2 putString(String key, String value) throws JsonException;

        Object getValue(String key) throws JsonException;

        Iterator<String> keys();

        double optDouble(String key, double fallback);

        int size();

        int optInt(String key, int fallback);

        long optLong(String key, long fallback);

        JsonObject2 getObject(String key) throws JsonException;

        String optString(String key, String fallback);

        JsonArray2 getArray(String key) throws JsonException;

        int getInt(String key)  throws JsonException;

        long getLong(String key)  throws JsonException;

        double getDouble(String key)  throws JsonException;

        String getString(String key) throws JsonException;

        boolean getBoolean(String key)  throws JsonException;

        Object opt(String key);

        JsonObject2 optObject(String key);

        JsonArray2 optArray(String key);

        void remove(String key);
    }


    /**
     * Index-based array view; get and getObject declare JsonException, which applyDomUpdate
     * catches while reading a sync message.
     */
    public interface JsonArray2 {

        int length();

        JsonArray2 add(JsonObject2 data) throws JsonException;

        JsonArray2 addString(String data) throws JsonException;

        Object get(int index) throws JsonException;

        JsonObject2 getObject(int index) throws JsonException;
    }
}
