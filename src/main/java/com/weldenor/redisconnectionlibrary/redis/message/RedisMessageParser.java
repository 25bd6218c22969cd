/*
 * Converts one JSON push from a Redis pattern subscription into a RedisMessage. The payload array
 * sits under "PSUBSCRIBE", with the event kind first and the subscribed pattern second. A
 * "pmessage" keyspace notification is split into device type, id and key and typed by its
 * operation, while a "psubscribe" confirmation becomes a connected message; anything else yields
 * null.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedisMessageParser {

    public static RedisMessage parseMessageFromJSON(JSONObject json) {
        JSONArray messageArray = json.optJSONArray("PSUBSCRIBE");
        if (messageArray == null) {
            return null;
        }

        // optString yields an empty string for missing elements, so a short array falls through
        // the switch and returns null instead of throwing.
        String event = messageArray.optString(0);
        String originSubscribePath = messageArray.optString(1);
        RedisMessage redisMessage = null;

        switch (event) {
            case "pmessage":
                String channel = messageArray.optString(2).replace("__keyspace@0__:", "");
                String value = messageArray.optString(3);

                String[] dataChunk = channel.split(":");

                String deviceType = dataChunk[0];
                String deviceId = null;
                // A "newdevice" key takes its id from the third segment and keeps the whole path
                // as its key, e.g. "newdevice:a:7" gives id "7"; a one-segment key leaves the id
                // null and the key unchanged.
                if ("newdevice".equals(deviceType) && dataChunk.length > 2) {
                    deviceId = dataChunk[2];
                } else if (dataChunk.length > 1) {
                    deviceId = dataChunk[1];
                    // the key is the rest of the path after type and id
                    channel = StringUtils.join(Arrays.asList(dataChunk), ":", 2, dataChunk.length);
                }

                if (value.equals("set")) {
                    redisMessage = new RedisSetMessage(deviceType, deviceId, channel);
                } else if (value.equals("del") || value.equals("expired")) {
                    redisMessage = new RedisDeleteMessage(deviceType, deviceId, channel);
                } else {
                    // Any keyspace operation other than set, del or expired is passed on with its
                    // raw value.
                    redisMessage = new RedisSubscribeMessage(deviceType, deviceId, channel, value);
                }
                break;
            case "psubscribe":
                redisMessage = new RedisConnectedMessage(originSubscribePath);
                break;
        }
        return redisMessage;
    }
}
