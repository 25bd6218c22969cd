package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.MystromSwitchAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding a myStrom switch from the Home tab: the engine has discovered one (stubs/engine's seeded
 * newdevice entry); its wizard searches once the myStrom terms are agreed to and finds it, and its
 * settings' Done adds it, whose tile shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddMyStromTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aDiscoveredSwitchIsAddedOnceTheTermsAreAgreedTo() throws Exception {
        Activity wizard = AddHueBridgeTest.openWizard(home, home.pairAndOpenHome("Coffee machine"), "Coffee machine", R.string.MyStromSwitch, MystromSwitchAddActivity.class);
        wizard.findViewById(R.id.next_button).performClick();
        AddHueBridgeTest.agree(home);
        AddHueBridgeTest.addFromSettings(home, "myStrom Switch");
        home.follow(s -> IBAppHolder.getHAEngineController().findDeviceByAddress("5CCF7F0A0C01") != null);
        assertEquals("myStrom Switch", IBAppHolder.getHAEngineController().findDeviceByAddress("5CCF7F0A0C01").getName());
    }
}
