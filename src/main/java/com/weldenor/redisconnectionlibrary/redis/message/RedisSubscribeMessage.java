/*
 * Subscription message carrying a new value for a key, routed on the event bus under
 * MESSAGE_SUBSCRIBE.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

/**
 * A new value published for a key.
 */
public class RedisSubscribeMessage extends RedisMessage {

    private final String value;

    public RedisSubscribeMessage(String type, String id, String key, String value) {
        // The key becomes the path, so getFullKey prefixes type and id unless the key already
        // starts with the type.
        super(type, id, key);
        this.value = value;
    }

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_SUBSCRIBE;
    }

    public String getValue() {
        return value;
    }
}
