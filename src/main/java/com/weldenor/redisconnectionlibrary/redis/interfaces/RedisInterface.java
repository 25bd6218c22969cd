/*
 * Declares what a Redis-backed device client offers: registering and testing devices, connecting
 * and disconnecting, sending commands and scripts, reading fields, activating scenes, handling
 * incoming JSON messages and building request URLs.
 */
package com.weldenor.redisconnectionlibrary.redis.interfaces;

import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import org.json.JSONObject;

public interface RedisInterface {
    void addDevice(String type, String id, String field, String path);

    void testDevice(NewDevice newDevice, boolean turnOn);

    void connect();

    void disconnect();

    void sendCommand(String type, String id);
    void sendCommand(final String type, final String id, String command);
    void sendCommand(final String type, final String id, JSONObject options);
    void executeScript(String script);
    void refreshIRobot(String id);

    void getField(String field);
    /**
     * Overload that also takes a RedisListener, the callback interface that carries field values
     * and read errors.
     */
    void getField(String field, RedisListener listener);

    void activateScene(String name);

    void handleRedisMessage(JSONObject returnedJSONObject);

    String getUrl(String path);
    String getUrl(String path, String... args);

    String getSubscibeUrl();
}
