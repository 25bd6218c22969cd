/*
 * Checks that keyspace notifications become the right message type. Each one arrives as a JSON
 * object under PSUBSCRIBE, holding pmessage, the pattern, the channel and the payload. A plain
 * value payload gives a subscribe message whose key is taken after the keyspace prefix and split
 * into type, id and the remaining path. A del or expired payload gives a delete message for the
 * key.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedisMessageParserTest {

    @Test
    public void parsesKeyspaceValueIntoSubscribeMessage() throws Exception {
        JSONObject json = new JSONObject(
                "{\"PSUBSCRIBE\":[\"pmessage\",\"__keyspace@0__:device:*\",\"__keyspace@0__:device:12:state:on\",\"true\"]}");

        RedisMessage message = RedisMessageParser.parseMessageFromJSON(json);

        assertTrue(message instanceof RedisSubscribeMessage);
        assertEquals(11, message.getEventId());
        assertEquals("device", message.getType());
        assertEquals("12", message.getId());
        // Everything after the id stays together as the path, colons included.
        assertEquals("state:on", message.getPath());
        assertEquals("device:12:state:on", message.getFullKey());
        assertEquals("true", ((RedisSubscribeMessage) message).getValue());
    }

    @Test
    public void parsesDeletedKeyIntoDeleteMessage() throws Exception {
        JSONObject json = new JSONObject(
                "{\"PSUBSCRIBE\":[\"pmessage\",\"__keyspace@0__:rooms:*\",\"__keyspace@0__:rooms:order\",\"del\"]}");

        RedisMessage message = RedisMessageParser.parseMessageFromJSON(json);

        // The payload del marks the key as removed rather than carrying a value.
        assertTrue(message instanceof RedisDeleteMessage);
        assertEquals("rooms:order", message.getFullKey());
    }

    @Test
    public void parsesExpiredKeyIntoDeleteMessage() throws Exception {
        JSONObject json = new JSONObject(
                "{\"PSUBSCRIBE\":[\"pmessage\",\"__keyspace@0__:device:*\",\"__keyspace@0__:device:12:state:online\",\"expired\"]}");

        RedisMessage message = RedisMessageParser.parseMessageFromJSON(json);

        // An expiry is handled the same way as a deletion.
        assertTrue(message instanceof RedisDeleteMessage);
        assertEquals("device:12:state:online", message.getFullKey());
    }
}
