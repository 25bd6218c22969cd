/*
 * Parses a router WAN status JSON with Gson, with LinkState filled in through String.format, and
 * checks the mapped fields. With "up" the MAC comes through. With "down" getMacAddress returns
 * null even though the JSON still carries the address.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class WANInfoResponseTest {

    /**
     * The single %s placeholder is LinkState, the only field the two cases vary. All other values
     * are fixed so the mapping can be compared exactly.
     */
    private static final String WAN_STATUS =
            "{\"status\":true,\"data\":{\"LinkType\":\"dsl\",\"LinkState\":\"%s\",\"MACAddress\":\"00:11:22:33:44:55\","
                    + "\"Protocol\":\"ppp\",\"ConnectionState\":\"Connected\",\"IPAddress\":\"10.0.0.2\"}}";

    @Test
    public void routerAnswerIsMappedAndMacIsHiddenWhileTheLinkIsDown() {
        WANInfoResponse up = new Gson().fromJson(String.format(WAN_STATUS, "up"), WANInfoResponse.class);
        assertEquals("Connected", up.getConnectionState());
        assertEquals("10.0.0.2", up.getIPAddress());
        assertEquals("00:11:22:33:44:55", up.getMacAddress());

        WANInfoResponse down = new Gson().fromJson(String.format(WAN_STATUS, "down"), WANInfoResponse.class);
        assertNull(down.getMacAddress());
    }
}
