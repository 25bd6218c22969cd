package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live view of the home's QBee camera: the Live tab's camera tile starts the camera's stream (the
 * viewer stand-in connects through the camera's tunnel) and shows it running: its progress goes, its
 * live label shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeLiveViewTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theLiveTabShowsTheCamerasStreamRunning() throws Exception {
        Cameras.live(home, Cameras.signedIn(home));
        // its live label shows as the stream's first frames come
        Activity live = home.follow(s -> Cameras.entrance().isStreaming() && Cameras.tile(s) != null
                && Cameras.tile(s).findViewById(R.id.progress).getVisibility() == View.GONE
                && Cameras.tile(s).findViewById(R.id.live_label).getVisibility() == View.VISIBLE);
        assertTrue(Cameras.entrance().isStreaming());
        assertEquals(View.GONE, Cameras.tile(live).findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, Cameras.tile(live).findViewById(R.id.live_label).getVisibility());
    }
}
