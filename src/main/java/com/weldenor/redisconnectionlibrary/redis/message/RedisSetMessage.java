package com.weldenor.redisconnectionlibrary.redis.message;

public class RedisSetMessage extends RedisMessage {

    @Override
    public int getEventId() {
        // Event id 14 marks a set key.
        return 14;
    }

    public RedisSetMessage(String type, String id, String key) {
        super(type, id, key);
    }

}
