/*
 * Message for a key that was deleted or expired, carrying device type, id and key under the
 * MESSAGE_DEL_MESSAGE event id.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisDeleteMessage extends RedisMessage {

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_DEL_MESSAGE;
    }

    public RedisDeleteMessage(String type, String id, String key) {
        super(type, id, key);
    }

}
