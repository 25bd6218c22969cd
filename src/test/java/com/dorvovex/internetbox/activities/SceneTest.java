package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seeded home's scene (stubs/engine/home.redis: Evening, the sofa lamp on at 60% and the coffee
 * machine off) activated from its tile on the Home tab's scenes page: the engine runs its device
 * commands and the devices report their new states back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SceneTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSceneTappedOnItsTileRunsItsDeviceCommands() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        ((View) SmartHome.find(screen.getWindow().getDecorView(), "Home scenes").getParent()).performClick();
        screen = home.follow(s -> SmartHome.inSight(SmartHome.find(s.getWindow().getDecorView(), "Evening")));
        // a tap away from the options corner (top right), which opens the scene instead
        SmartHome.tap(SmartHome.tile(screen, "Evening"), 0.2f);
        home.follow(s -> home.reports.containsKey("device:201-1:state:relay") && home.reports.containsKey("device:202-1:state:bri"));
        assertEquals("off", home.reports.get("device:201-1:state:relay"));
        assertEquals("60", home.reports.get("device:202-1:state:bri"));
    }
}
