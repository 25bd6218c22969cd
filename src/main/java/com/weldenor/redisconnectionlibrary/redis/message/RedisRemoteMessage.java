/*
 * Remote-kind Redis message that passes id and key to RedisMessage and reports
 * EventConstants.MESSAGE_REMOTE as its event id.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisRemoteMessage extends RedisMessage {
    public RedisRemoteMessage(String id, String key) {
        super(id, key);
    }

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_REMOTE;
    }
}
