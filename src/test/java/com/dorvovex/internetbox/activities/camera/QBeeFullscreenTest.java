package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The QBee camera over the whole screen, opened from the Live tab's camera tile: the camera's stream
 * runs in it (its progress gone, its live label shown).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeFullscreenTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theFullScreenShowsTheCamerasStreamRunning() throws Exception {
        Activity live = Cameras.live(home, Cameras.signedIn(home));
        Cameras.tile(live).findViewById(R.id.change_size_icon).performClick();
        Activity full = home.follow(s -> s instanceof QBeeCameraFullscreenActivity && Cameras.entrance().isStreaming()
                && s.findViewById(R.id.progress).getVisibility() == View.GONE && s.findViewById(R.id.live_label).getVisibility() == View.VISIBLE);
        assertTrue(Cameras.entrance().isStreaming());
        assertEquals(View.VISIBLE, full.findViewById(R.id.live_label).getVisibility());
    }
}
