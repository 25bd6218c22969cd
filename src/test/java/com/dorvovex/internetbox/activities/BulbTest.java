package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bulb of the seeded home (stubs/engine/home.redis): switched on its tile, dimmed and given a colour on
 * its control screen; each change is the state the bulb reports back through the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BulbTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aBulbSwitchesDimsAndTakesAColourAsItReportsBack() throws Exception {
        Activity screen = home.pairAndOpenHome("Sofa lamp");
        Device lamp = IBAppHolder.getHAEngineController().getAddedDevices().get("202-1");
        String switchedTo = lamp.isOn() ? "off" : "on";
        home.tapTile("Sofa lamp", s -> switchedTo.equals(home.reports.get("device:202-1:state:on")));
        assertEquals(switchedTo, home.reports.get("device:202-1:state:on"));

        Activity control = home.openDevice(screen, "Sofa lamp");
        // the finger lands on the bar once it is laid out
        home.follow(s -> s.findViewById(R.id.brightness_seekbar) != null && s.findViewById(R.id.brightness_seekbar).getWidth() > 0);
        SeekBar brightness = control.findViewById(R.id.brightness_seekbar);
        SmartHome.tap(brightness, 0.3f);
        String dimmedTo = String.valueOf(brightness.getProgress());
        home.follow(s -> dimmedTo.equals(home.reports.get("device:202-1:state:bri")));
        assertEquals(dimmedTo, home.reports.get("device:202-1:state:bri"));

        // a saved colour, tapped twice, goes to the bulb
        View savedColour = ((ViewGroup) ((ViewGroup) control.findViewById(R.id.saved_colors_container)).getChildAt(0)).getChildAt(1);
        savedColour.performClick();
        savedColour.performClick();
        home.follow(s -> home.reports.containsKey("device:202-1:state:color") || home.reports.containsKey("device:202-1:state:mono"));
        assertNotNull(home.reports.getOrDefault("device:202-1:state:color", home.reports.get("device:202-1:state:mono")));

        home.back();
        String shown = home.reports.get("device:202-1:state:bri") + "%";
        screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.tile(s, "Sofa lamp") != null && SmartHome.find(SmartHome.tile(s, "Sofa lamp"), shown) != null);
        assertNotNull(SmartHome.find(SmartHome.tile(screen, "Sofa lamp"), shown));
    }
}
