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
 * A Gigaset elements base added from the Home tab's wizard: the wizard's "Go to login" opens the Gigaset
 * sign-in address the engine gave (stubs/engine); the sign-in's redirect hands the code to the engine,
 * the wizard searches and finds the base on the LAN (the seeded newdevice entry), and its settings' Done
 * adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GigasetTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theBaseIsAddedOnceTheGigasetAccountIsSignedIn() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        Activity wizard = VendorAccounts.openSignIn(home, R.string.GigasetElementsBrandName, R.string.AddGigaset, R.string.GoToLogin);
        VendorAccounts.handBack(home, wizard, VendorAccounts.signedIn(IBAppHolder.getGigasetController().getAuthorizationUrl(), "gigaset-test-code"));
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && VendorAccounts.text(s, R.string.Done) != null);
        VendorAccounts.text(settings, R.string.Done).performClick();
        Activity main = home.follow(s -> s instanceof MainNavigationActivity && IBAppHolder.getHAEngineController().findDeviceByAddress("GS0A0C10") != null
                && SmartHome.inSight(SmartHome.tile(s, "Gigaset elements")));
        Device base = IBAppHolder.getHAEngineController().findDeviceByAddress("GS0A0C10");
        assertEquals("Gigaset elements", base.getName());
        assertTrue(SmartHome.inSight(SmartHome.tile(main, "Gigaset elements")));
    }
}
