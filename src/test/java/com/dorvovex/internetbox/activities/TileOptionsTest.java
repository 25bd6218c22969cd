package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Home tile's options corner after coming back from the device's control screen, which the list's
 * tiles are rebuilt behind: it opens the control screen again, and the device stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TileOptionsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aTilesOptionsOpenItsControlScreenAgainAfterComingBackFromIt() throws Exception {
        Activity screen = home.pairAndOpenHome("Sofa lamp");
        Device lamp = IBAppHolder.getHAEngineController().getAddedDevices().get("202-1");
        boolean wasOn = lamp.isOn();
        View before = SmartHome.tile(screen, "Sofa lamp");
        home.openDevice(screen, "Sofa lamp");
        home.back();
        // the list rebuilds its tiles on coming back (the engine's events); the finger lands on the new tile at rest
        screen = home.await("the Home tab's tiles rebuilt", s -> {
            View tile = s instanceof MainNavigationActivity ? SmartHome.tile(s, "Sofa lamp") : null;
            return tile != null && tile != before && !tile.isLayoutRequested()
                    && tile.findViewById(R.id.view_home_grid_device_options).getHeight() > 0
                    && ((RecyclerView) tile.getParent()).getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        SmartHome.tap(SmartHome.tile(screen, "Sofa lamp").findViewById(R.id.view_home_grid_device_options));
        home.await("the control screen from the tile's options", s -> s instanceof DeviceControlActivity);
        assertEquals(wasOn, lamp.isOn());
    }
}
