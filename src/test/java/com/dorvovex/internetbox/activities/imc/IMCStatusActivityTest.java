/*
 * Pairs with the box, opens Internet Mobile Connect from navigation, switches it on and accepts
 * its terms. Then it runs the phone setup wizard through Next and Done and checks that it ends on
 * the setup error with step 3 listed. Each tap comes only after a wait for the label it taps, so
 * the taps follow the order in which the screens show them.
 */
package com.dorvovex.internetbox.activities.imc;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Internet Mobile Connect on the box stand-in (stubs/box/up.sh): switched on, the box shares its
 * mobile backup, and the phone's setup, checked while the phone is on Wi-Fi, lists what is left to do.
 */
@RunWith(RobolectricTestRunner.class)
public class IMCStatusActivityTest {

    /**
     * Screens starts and follows the activities; follow returns the screen meeting its condition.
     */
    private final Screens screens = new Screens();

    @Test
    public void switchedOnThePhoneSetupIsOfferedAndSaysWhatIsLeftToDo() throws Exception {
        // Pairs with the box before any navigation.
        Taps.pair(screens);
        NavigationController.getInstance().handleClick(NavigationID.IMC_STATUS_NAVIGATION_ITEM);
        Activity imc = screens.follow(s -> s instanceof IMCStatusActivity && s.findViewById(R.id.toggle_switch).isShown());
        imc.findViewById(R.id.toggle_switch).performClick();
        // The switch first brings up an accept step; its button is awaited before it is tapped.
        screens.follow(s -> shows(s, s.getString(R.string.AcceptAndActivate)));
        tap(imc, imc.getString(R.string.AcceptAndActivate));
        // SetupPhone is tapped only once the button is enabled, which happens after the terms are
        // accepted.
        screens.follow(s -> s.findViewById(R.id.button).isEnabled());
        tap(imc, imc.getString(R.string.SetupPhone));

        Activity wizard = screens.follow(s -> s instanceof IMCSetupPhoneWizardActivity && shows(s, s.getString(R.string.Next)));
        tap(wizard, wizard.getString(R.string.Next));
        screens.follow(s -> shows(s, s.getString(R.string.Done)));
        tap(wizard, wizard.getString(R.string.Done));
        // Both the step 3 text and the error heading are awaited together, so the assert cannot
        // run when only one of them is drawn.
        screens.follow(s -> shows(s, s.getString(R.string.InternetMobileConnectSetupErrorStep3)) && shows(s, s.getString(R.string.InternetMobileConnectSetupError)));

        assertTrue(shows(wizard, wizard.getString(R.string.InternetMobileConnectSetupError)));
    }
}
