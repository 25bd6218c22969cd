package com.weldenor.commonutilityandroid.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message sent over UDP: the sender's tag and the text, written out as a JSON object.
 */
public class Message {
    private final String tag;
    private final String message;

    public Message(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("message", message);
        } catch (JSONException e) {
            return message;
        }
        return json.toString();
    }
}
