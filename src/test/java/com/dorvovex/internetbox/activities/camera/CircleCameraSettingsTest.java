package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Logitech Circle camera the home found (stubs/engine's newdevice entry LC0A0C07), added: the activity and
 * frequency of its notifications chosen in its settings are saved to the engine and show when the settings
 * open again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CircleCameraSettingsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theActivityAndFrequencySavedShowWhenTheSettingsOpenAgain() throws Exception {
        home.pairAndOpenHome("Entrance camera");
        HAEngineController engine = IBAppHolder.getHAEngineController();
        engine.addDevice(engine.getNewDevices().get("LC0A0C07"), "Circle camera");
        home.follow(s -> engine.findDeviceByAddress("LC0A0C07") != null);
        CircleCamera camera = (CircleCamera) engine.findDeviceByAddress("LC0A0C07");

        // notifications on, the second activity (high) and the third frequency (30 minutes)
        Activity settings = openSettings(camera);
        SmartHome.row(settings, R.string.DeviceSettingsSurveillanceNotificationsHeader).findViewById(R.id.toggle_switch).performClick();
        home.follow(s -> s.findViewById(R.id.motion_setting_2_option_3).isShown());
        settings.findViewById(R.id.motion_setting_1_option_2).performClick();
        settings.findViewById(R.id.motion_setting_2_option_3).performClick();
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();
        home.follow(s -> !(s instanceof DeviceSettingsActivity));
        assertEquals("0", SmartHome.redis("GET", "device:" + camera.getId() + ":state:activity"));
        assertEquals("1800", SmartHome.redis("GET", "device:" + camera.getId() + ":state:frequency"));

        // the app has read them back, and its settings opened again show them
        home.follow(s -> camera.getMotionDetectionFrequency() == 1800);
        settings = openSettings(camera);
        assertTrue(((CompoundButton) settings.findViewById(R.id.motion_setting_1_option_2)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.motion_setting_2_option_3)).isChecked());
    }

    private Activity openSettings(CircleCamera camera) throws Exception {
        NavigationController.getInstance().openDeviceDetails(camera);
        return home.follow(s -> s instanceof DeviceSettingsActivity && s.findViewById(R.id.motion_setting_2_option_3) != null);
    }
}
