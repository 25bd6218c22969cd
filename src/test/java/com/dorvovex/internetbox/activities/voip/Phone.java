package com.dorvovex.internetbox.activities.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone as one of the box's SIP handsets, against the box stand-in that .ci/run starts (stubs/box/up.sh)
 * and the SIP phone library's stand-in (ShadowSualibApp). One pairing a process (the app's singletons).
 */
public class Phone {

    /** Pairs with the box (the microphone allowed); the app sets itself up as a SIP handset there and registers. */
    public static Activity pairAndRegister(Screens screens) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity main = screens.pairWithTheBox();
        VoipController voip = IBAppHolder.getVoipController();
        screens.follow(s -> voip.isRegistered());
        assertTrue(voip.isPaired());
        assertTrue(voip.isRegistered());
        return main;
    }

    /** The box's physical side (BoxStub's POST /stub/call): a call recorded in its list; one to the home rings. */
    public static void boxCall(String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://internetbox.home/stub/call").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
