package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Live tab's camera tile's Siren button goes to the camera's own config (through its tunnel), which
 * turns the camera's siren on and leaves its privacy mode as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeSirenTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theSirenButtonSwitchesTheSiren() throws Exception {
        Activity live = Cameras.live(home, Cameras.signedIn(home));
        View siren = Cameras.tile(live).findViewById(R.id.siren_image);
        home.follow(s -> siren.isEnabled());
        siren.performClick();
        home.follow(s -> !"off".equals(SmartHome.redis("GET", "device:205-1:state:siren")) || !"off".equals(SmartHome.redis("GET", "device:205-1:state:privacy")));
        assertEquals("on", SmartHome.redis("GET", "device:205-1:state:siren"));
        assertEquals("off", SmartHome.redis("GET", "device:205-1:state:privacy"));
    }
}
