package com.weldenor.redisconnectionlibrary.redis.message;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A message read from the redis subscription, for a key "type:id:path". It travels on the event
 * bus under its event id.
 */
public abstract class RedisMessage implements Serializable {
    private static final String SEPARATOR = ":";

    private final String type;
    private final String id;
    private final String path;

    public RedisMessage(String type, String id, String path) {
        this.type = type;
        this.id = id;
        this.path = path;
    }

    public RedisMessage(String id, String path) {
        this(null, id, path);
    }

    public abstract int getEventId();

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * The key less its type and id, e.g. "meta:room" of "device:12:meta:room".
     */
    public String getPath() {
        return path;
    }

    /**
     * The whole key, e.g. "device:12:meta:room".
     */
    public String getFullKey() {
        if (type == null || id == null || (path != null && path.startsWith(type + SEPARATOR))) {
            return path;
        }
        String fullKey = type + SEPARATOR + id;
        return TextUtils.isEmpty(path) ? fullKey : fullKey + SEPARATOR + path;
    }

    /**
     * The key less its first two parts (type and id), e.g. "meta:room" of "device:12:meta:room".
     */
    public static String getPathFromFullKey(String fullKey) {
        String[] parts = fullKey.split(SEPARATOR, 3);
        return parts.length > 2 ? parts[2] : "";
    }
}
