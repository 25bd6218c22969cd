/*
 * Checks two bulb colour rules without pairing or the engine, using objects built directly on the
 * Robolectric application. First, changing a saved-colour slot on a colours widget must leave the
 * app-wide TEMP_BRI default list unchanged. Second, a cloned Hue bulb must still accept a Kelvin
 * value.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsBig;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A bulb's saved colours and its copy, in a class of their own: after BulbTest's walk through the home, the home's
 * work still running posts to the next test's app while it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BulbColoursTest {

    @Test
    public void aSlotChangedOnOneBulbLeavesTheDefaultColoursOfTheOthers() {
        WidgetBulbSavedColorsBig colours = new WidgetBulbSavedColorsBig(RuntimeEnvironment.getApplication());
        colours.fillSavedColorsIfChangedAndSetCapability(null, null);
        // The second fill passes TEMP_BRI, the same capability key the assertion below reads from
        // DEFAULT_COLOR_LIST.
        colours.fillSavedColorsIfChangedAndSetCapability(null, DeviceBulb.Capability.TEMP_BRI);
        // Selecting by 5375 K, the value expected at index 1 of the TEMP_BRI defaults, makes that
        // default's circle the slot the next line recolours to 2000 K.
        colours.selectCircleByBulbColor(KelvinColor.createFromInts(5375, 100));
        colours.setColorForCurrentSelectedSlot(KelvinColor.createFromInts(2000, 100));
        assertEquals(5375, (int) ((KelvinColor) ColorUtils.DEFAULT_COLOR_LIST.get(DeviceBulb.Capability.TEMP_BRI).get(1)).getTemp());
    }

    @Test
    public void aCopiedBulbKeepsItsColoursAndWhiteMode() {
        DeviceHueBulb lamp = new DeviceHueBulb("9");
        lamp.setCapabilities("color,mono,bri");
        lamp.setIsMonoColor(true);
        // Only the clone is asked to parse 3000 K; the original's capabilities and mono flag are
        // set beforehand, so the copy starts from a white-capable bulb.
        assertTrue(((DeviceBulb) lamp.clone()).parseKelvinJSON("3000"));
    }
}
