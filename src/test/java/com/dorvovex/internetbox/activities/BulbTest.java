package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsBig;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A bulb of the seeded home (stubs/engine/home.redis): switched on its tile, dimmed and given a colour on
 * its control screen; each change is the state the bulb reports back through the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
// the home's case first: it needs the app as it starts
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    @Test
    public void aSlotChangedOnOneBulbLeavesTheDefaultColoursOfTheOthers() {
        WidgetBulbSavedColorsBig colours = new WidgetBulbSavedColorsBig(RuntimeEnvironment.getApplication());
        colours.fillSavedColorsIfChangedAndSetCapability(null, null);
        colours.fillSavedColorsIfChangedAndSetCapability(null, DeviceBulb.Capability.TEMP_BRI);
        colours.selectCircleByBulbColor(KelvinColor.createFromInts(5375, 100));
        colours.setColorForCurrentSelectedSlot(KelvinColor.createFromInts(2000, 100));
        assertEquals(5375, (int) ((KelvinColor) ColorUtils.DEFAULT_COLOR_LIST.get(DeviceBulb.Capability.TEMP_BRI).get(1)).getTemp());
    }

    @Test
    public void aCopiedBulbKeepsItsColoursAndWhiteMode() {
        DeviceHueBulb lamp = new DeviceHueBulb("9");
        lamp.setCapabilities("color,mono,bri");
        lamp.setIsMonoColor(true);
        assertTrue(((DeviceBulb) lamp.clone()).parseKelvinJSON("3000"));
    }
}
