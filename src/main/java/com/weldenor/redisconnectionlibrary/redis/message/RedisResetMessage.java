/*
 * Reset-kind Redis message that passes id and key to RedisMessage and reports
 * EventConstants.MESSAGE_RESET as its event id.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisResetMessage extends RedisMessage {
    public RedisResetMessage(String id, String key) {
        super(id, key);
    }

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_RESET;
    }
}
