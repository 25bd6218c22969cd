package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.DorvovexSwitchAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a device from the Home tab: the engine has discovered a Dorvovex switch (stubs/engine's
 * seeded newdevice entry); its wizard finds it, its settings' Done adds it, and its tile shows. A
 * firmware the app server then publishes for it (stubs/appserver's maker-side call) is installed: 1.10.0 over
 * the 1.9.0 it was found with, newer number by number though not as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddDeviceTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aDiscoveredSwitchIsAddedFromTheHomeTabAndItsFirmwareUpdated() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        // the switch the engine has found runs firmware 1.9.0
        SmartHome.redis("SET", "newdevice:MYSTROM:5CCF7F0A0C03:info", "{\"address\":\"5CCF7F0A0C03\",\"class\":\"switch\",\"vendor\":\"dorvovex\","
                + "\"model\":\"lcs\",\"domain\":\"MYSTROM\",\"name\":\"Dorvovex Switch\",\"capabilities\":\"[\\\"firmware_update\\\"]\",\"fw_version\":\"1.9.0\"}");
        // the add tile comes last, below the devices' tiles: the grid is scrolled to it as a finger does
        SmartHome.scrollHomeGridToEnd(screen, "Coffee machine");
        screen = home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.AddNewDevice)) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.AddNewDevice)).performClick();
        Activity add = home.follow(s -> s instanceof AddNewDeviceActivity && text(s, R.string.DorvovexWifiSwitch) != null);
        ((View) text(add, R.string.DorvovexWifiSwitch).getParent()).performClick();
        Activity wizard = home.follow(s -> s instanceof DorvovexSwitchAddActivity && s.findViewById(R.id.next_button) != null);
        wizard.findViewById(R.id.next_button).performClick();
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && text(s, R.string.Done) != null);
        text(settings, R.string.Done).performClick();

        // added, the app goes back to the dashboard, where the Home tab shows its tile
        Activity main = home.follow(s -> s instanceof MainNavigationActivity && s.findViewById(R.id.action_home) != null
                && s.findViewById(R.id.action_home).hasOnClickListeners());
        main.findViewById(R.id.action_home).performClick();
        screen = home.follow(s -> SmartHome.inSight(SmartHome.tile(s, "Dorvovex Switch")));
        assertNotNull(IBAppHolder.getHAEngineController().findDeviceByAddress("5CCF7F0A0C03"));
        assertTrue(SmartHome.inSight(SmartHome.tile(screen, "Dorvovex Switch")));
        updateFirmware(screen);
    }

    /** ...and a firmware the app server publishes for it is installed from its control screen. */
    private void updateFirmware(Activity screen) throws Exception {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:8610/stub/firmware")).POST(HttpRequest.BodyPublishers.ofString(
                "{\"class\":\"switch\",\"vendor\":\"dorvovex\",\"model\":\"lcs\",\"domain\":\"MYSTROM\",\"version\":\"1.10.0\",\"content\":\"image 1.10.0\"}")).build(),
                HttpResponse.BodyHandlers.discarding());
        home.openDevice(screen, "Dorvovex Switch");
        // the firmware notice comes once the add's "please wait" has closed itself (after a minute); the
        // QBee account's login proposal, if still open before it, is put off as a user does
        Activity control = home.follow(s -> true);
        for (int i = 0; i < 4 && button(control, R.string.UpdateNow) == null; i++) {
            if (button(control, R.string.QBeeWrongCredentialsLoginProposalLoginLater) != null) {
                button(control, R.string.QBeeWrongCredentialsLoginProposalLoginLater).performClick();
            }
            control = home.follow(s -> button(s, R.string.UpdateNow) != null || button(s, R.string.QBeeWrongCredentialsLoginProposalLoginLater) != null);
        }
        assertNotNull("no firmware update offered", button(control, R.string.UpdateNow));
        button(control, R.string.UpdateNow).performClick();
        Device device = IBAppHolder.getHAEngineController().findDeviceByAddress("5CCF7F0A0C03");
        home.follow(s -> "1.10.0".equals(device.getFirmwareVersion()));
        assertEquals("1.10.0", device.getFirmwareVersion());
    }

    /** The open dialog's button that shows this text. */
    private static View button(Activity screen, int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), screen.getString(text)) : null;
    }

    private static View text(Activity screen, int text) {
        return SmartHome.find(screen.getWindow().getDecorView(), screen.getString(text));
    }
}
