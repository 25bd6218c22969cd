/*
 * Callbacks for results coming back from Redis: a field value or read error, a script's list of
 * LUAResponse entries or its error, and disconnection.
 */
package com.weldenor.redisconnectionlibrary.redis.interfaces;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.List;

public interface RedisListener {

    void gotValue(String field, String data);

    void gotValueError(Exception e, String field);

    void scriptExecuted(List<LUAResponse> result, String scriptName);

    void scriptError(Exception e, String scriptName);

    void handleAndNotifyRedisDisconnected();
}
