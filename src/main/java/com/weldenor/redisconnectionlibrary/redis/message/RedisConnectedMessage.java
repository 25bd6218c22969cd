/*
 * Message for a confirmed pattern subscription; it carries only the subscribed path as its key,
 * with type and id left null.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class RedisConnectedMessage extends RedisMessage {

    public RedisConnectedMessage(String key) {
        super(null, null, key);
    }

    @Override
    public int getEventId() {
        return EventConstants.MESSAGE_CONNECTED;
    }

}
