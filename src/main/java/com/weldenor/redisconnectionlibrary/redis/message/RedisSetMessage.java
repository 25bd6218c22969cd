/*
 * Message for a key that was set, carrying device type, id and key under the MESSAGE_SET_MESSAGE
 * event id.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisSetMessage extends RedisMessage {

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_SET_MESSAGE;
    }

    public RedisSetMessage(String type, String id, String key) {
        super(type, id, key);
    }

}
