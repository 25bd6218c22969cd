/*
 * Pairs by hand: onboarding and licence are marked as seen, and the password is entered on the
 * welcome screen. It then opens the WLAN settings straight through the NavigationController with
 * the list item's ID. The test passes once any text on that screen starts with the network-name
 * prefix.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.views.lists.ListItemID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The WLAN settings, opened from the Internet tab's list after pairing with the box stand-in
 * (stubs/box/up.sh), show the box's network.
 */
@RunWith(RobolectricTestRunner.class)
public class WLANDetailsActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void theWlanSettingsOfThePairedBoxShowItsNetwork() throws Exception {
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screens.start(SplashScreenActivity.class);
        Activity welcome = screens.follow(s -> s instanceof WelcomeActivity);
        ((EditText) welcome.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        welcome.findViewById(R.id.login_button).performClick();
        screens.follow(s -> s instanceof MainNavigationActivity);

        // Handing the ID to the controller opens the screen without tapping its row in the list.
        NavigationController.getInstance().handleClick(ListItemID.WLAN_SETTINGS.name());
        // The screen can show before the box's data arrives, so follow waits for the name as well
        // as the class.
        Activity wlan = screens.follow(s -> s instanceof WLANDetailsActivity && shows(s.getWindow().getDecorView(), "Box-"));

        assertTrue(shows(wlan.getWindow().getDecorView(), "Box-"));
    }

    /**
     * Walks the whole tree depth-first, hidden views included, and matches by prefix so that the
     * rest of the network name can vary.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
