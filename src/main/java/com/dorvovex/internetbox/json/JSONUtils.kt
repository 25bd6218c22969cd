/*
 * Checks whether text parses as a JSON object or array, and splits text holding several
 * concatenated JSON values into a list of parsed elements.
 */
package com.dorvovex.internetbox.json

import com.google.gson.JsonElement
import com.google.gson.JsonStreamParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JSONUtils {

    private const val TAG = "JSONUtils"

    @JvmStatic
    fun isJSONValid(test: String): Boolean {
        try {
            // The object parse is tried first, and the array parse only runs if that throws, so
            // either form returns true.
            JSONObject(test)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }

        }

        return true
    }

    @JvmStatic
    fun divideInvalidResponseIntoValidPortions(response: String): List<JsonElement> {
        // Each next() reads one complete top-level value, so "{}[1]" yields two elements, an empty
        // string yields an empty list, and a malformed value makes the parser throw.
        val json = JsonStreamParser(response)
        val result = arrayListOf<JsonElement>()
        while (json.hasNext()) {
            result.add(json.next())
        }
        return result
    }
}
