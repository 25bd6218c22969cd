package com.dorvovex.internetbox.activities.vendors;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Netatmo station added with its Notifications on (the app writes this phone's push token to the
 * station's token list in the engine): its settings, opened again from its control screen, show them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NetatmoNotificationsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aStationAddedWithNotificationsOnShowsThemOnWhenItsSettingsOpenAgain() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        Activity wizard = VendorAccounts.signIn(home, R.string.NetatmoWeatherStation, R.string.AddNetatmoWeatherStation, IBAppHolder.getNetatmoController());
        for (String module : new String[]{"Living room", "Garden"}) {
            Activity found = home.follow(s -> s == wizard && SmartHome.find(s.getWindow().getDecorView(), module) != null);
            VendorAccounts.clickable(SmartHome.find(found.getWindow().getDecorView(), module)).performClick();
            Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && VendorAccounts.text(s, R.string.Done) != null
                    && notifications(s) != null);
            if (module.equals("Living room")) {
                // the station's notifications turned on as it is added
                notifications(settings).performClick();
            }
            VendorAccounts.text(settings, R.string.Done).performClick();
        }
        Activity screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.inSight(SmartHome.tile(s, "Garden")));
        // the engine holds this phone's token for the station, and the app has read it back
        home.follow(s -> IBAppHolder.getHAEngineController().findDeviceByAddress("70EE500A0C09").isPushNotificationEnabled());

        // its settings opened again from its control screen
        Activity control = home.openDevice(screen, "Living room");
        home.follow(s -> s.findViewById(R.id.secondLayerSettingsButton) != null);
        control.findViewById(R.id.secondLayerSettingsButton).performClick();
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && notifications(s) != null && notifications(s).isChecked());
        assertTrue(notifications(settings).isChecked());
    }

    /** The Notifications row's switch on a device's settings. */
    private static CompoundButton notifications(Activity screen) {
        View row = SmartHome.row(screen, R.string.NotificationsTitle);
        return row != null ? row.findViewById(R.id.toggle_switch) : null;
    }
}
