/*
 * Control-kind Redis message that passes its id and key to RedisMessage and reports
 * EventConstants.MESSAGE_CONTROL as its event id.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisControlMessage extends RedisMessage {
    public RedisControlMessage(String id, String key) {
        super(id, key);
    }

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_CONTROL;
    }
}
