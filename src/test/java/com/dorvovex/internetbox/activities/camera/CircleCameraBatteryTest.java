package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Logitech Circle camera the home found (stubs/engine's newdevice entry LC0A0C07), added: the battery it
 * reports shows on its control screen, and once that screen is left nothing of it listens to the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CircleCameraBatteryTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theBatteryRowStopsListeningToTheCameraOnceItsScreenIsLeft() throws Exception {
        Activity main = home.pairAndOpenHome("Entrance camera");
        HAEngineController engine = IBAppHolder.getHAEngineController();
        engine.addDevice(engine.getNewDevices().get("LC0A0C07"), "Circle camera");
        // its tile in the grid, no longer the found device's
        home.follow(s -> SmartHome.tile(s, "Circle camera") != null && SmartHome.tile(s, "Circle camera").findViewById(R.id.view_home_grid_device_options) != null);
        Device camera = engine.findDeviceByAddress("LC0A0C07");
        int listening = camera.countObservers();

        home.openDevice(main, "Circle camera");
        SmartHome.redis("PUBLISH", "device:" + camera.getId() + ":state:battery", "80");
        String battery = main.getString(R.string.BatteryDeviceSettingsLabel);
        home.await("the battery row", s -> SmartHome.find(s.getWindow().getDecorView(), battery) != null);
        home.back();
        assertEquals(listening, camera.countObservers());
    }
}
