package com.weldenor.redisconnectionlibrary.redis.message;

public class RedisDeleteMessage extends RedisMessage {

    @Override
    public int getEventId() {
        // Event id 13 marks a deleted key.
        return 13;
    }

    public RedisDeleteMessage(String type, String id, String key) {
        super(type, id, key);
    }

}
