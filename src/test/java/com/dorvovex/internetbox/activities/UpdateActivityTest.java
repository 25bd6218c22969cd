package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;

import java.io.InputStream;
import java.net.URI;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check at the start, against the app server stand-in that .ci/run starts
 * (stubs/appserver/up.sh): a newer release there opens the update screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void aNewerReleaseOpensTheUpdateScreenAndContinuingWithThisVersionGoesOnToTheWelcomeScreen() throws Exception {
        URI server = URI.create(ConnectedServerChooser.getSelectedNASServer());
        String offered;
        try (InputStream in = server.resolve("files/RemoteNASVersion.json").toURL().openStream()) {
            offered = new JSONObject(new String(in.readAllBytes())).getString("version");
        }
        // A version far past any real one makes the check see the release as newer.
        Screens.stand(server.resolve("/stub/release").toString(), "{\"version\":\"2099.01.01.0000\"}");
        try {
            // frames come as a display's vsync does (a start without the update goes to the looping onboarding)
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            Screens.joinTheBoxWifi();
            screens.start(SplashScreenActivity.class);
            Activity screen = screens.follow(s -> s instanceof UpdateActivity);
            assertEquals(UpdateActivity.class, screen.getClass());

            // The choice sits in a dialog over the update screen, so it is searched in the
            // dialog's window rather than the activity's.
            Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ContinueWithCurrentVersion)).performClick();
            screen = screens.follow(s -> s instanceof WelcomeActivity);
            assertEquals(WelcomeActivity.class, screen.getClass());
        } finally {
            Screens.stand(server.resolve("/stub/release").toString(), "{\"version\":\"" + offered + "\"}");
        }
    }
}
