package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Logitech sign-in under an engine before its Logitech OAuth2 (drv:version 267): the engine gives the app
 * the Circle client's id and API key (those stubs/logitech/up.sh registered), and the app sends the browser to the
 * cloud's sign-in itself, with a state that the browser's way back must bring.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LogitechOlderEngineSignInTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void eachSignInSendsAStateOfItsOwn() throws Exception {
        home.pairAndOpenHome("Entrance camera");
        SmartHome.redis("SET", "gateway:logitech:circle_clientid", System.getenv("LOGITECH_CLIENT_ID"));
        SmartHome.redis("SET", "gateway:logitech:circle_apikey", System.getenv("LOGITECH_API_KEY"));
        SmartHome.redis("SET", "drv:version", "266");
        LogitechController logitech = IBAppHolder.getLogitechController();
        home.follow(s -> !logitech.isLogitechOauth2Supported() && logitech.getApiKey() != null);
        assertFalse(logitech.isLogitechOauth2Supported());

        // a sign-in left in the browser and started again: each sends a state of its own
        String first = signIn(logitech).getQueryParameter("state");
        assertNotEquals(first, signIn(logitech).getQueryParameter("state"));
    }

    /** Starts the sign-in, as the wizard's search does, and gives the address the browser opens. */
    private static Uri signIn(LogitechController logitech) {
        logitech.startAuthorization();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
    }
}
