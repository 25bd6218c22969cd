package com.dorvovex.internetbox.activities.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Sonos speaker added from the Home tab's wizard: the speaker found on the LAN (stubs/engine's seeded
 * newdevice entry) waits for the Sonos account, whose sign-in the wizard opens in the browser; the
 * sign-in's redirect hands the code to the engine, the wizard searches again and finds the speaker, and
 * its settings' Done adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SonosTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSpeakerIsAddedOnceTheSonosAccountIsSignedIn() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        Activity wizard = VendorAccounts.openSignIn(home, R.string.Sonos, R.string.AddSonosBlueButton, R.string.Next);
        VendorAccounts.handBack(home, wizard, VendorAccounts.signedIn(IBAppHolder.getSonosController().getAuthorizationUrl(), "sonos-test-code"));
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && VendorAccounts.text(s, R.string.Done) != null);
        VendorAccounts.text(settings, R.string.Done).performClick();
        Activity main = home.follow(s -> s instanceof MainNavigationActivity && IBAppHolder.getHAEngineController().findDeviceByAddress("RINCON000E58A0C08") != null
                && SmartHome.inSight(SmartHome.tile(s, "Sonos Play:1")));
        Device speaker = IBAppHolder.getHAEngineController().findDeviceByAddress("RINCON000E58A0C08");
        assertEquals("Sonos Play:1", speaker.getName());
        assertTrue(SmartHome.inSight(SmartHome.tile(main, "Sonos Play:1")));
    }
}
