/*
 * Checks PIN protection from the settings screen. It turns the master switch on and types the same
 * PIN twice on the PIN screen. It then checks that the hashed PIN is stored and that coming
 * straight back asks for nothing. Last, it sends the app to the background, back-dates the
 * background time by eleven minutes and resumes, expecting the PIN screen to be started.
 */
package com.dorvovex.internetbox.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.utils.Utils;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * PIN protection: the PIN set on the settings screen (entered twice on the PIN screen) is asked for
 * when the app comes back after more than ten minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class PinProtectionActivityTest {

    private final Screens screens = new Screens();
    /**
     * The application is needed for its shadow's record of started activities and for setting the
     * background time.
     */
    private final InternetBoxApplication app = (InternetBoxApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aPinSetOnTheSettingsScreenIsAskedForWhenTheAppComesBackLater() throws Exception {
        PinProtectionActivity settings = screens.start(PinProtectionActivity.class);
        // Kept before the switch tap, because screens.current moves on to the PIN screen.
        ActivityController<?> settingsScreen = screens.current;
        masterSwitch(settings).performClick();
        Activity pinScreen = screens.follow(s -> s instanceof LoginPinProtectionActivity);

        // setText alone is enough; the PIN screen reacts to the text without a confirm tap,
        // switching its prompt to enter the PIN again.
        type(pinScreen, "1234");
        assertEquals(pinScreen.getString(R.string.EnterPinAgain), text(pinScreen, R.id.enter_pin_msg));
        type(pinScreen, "1234");

        assertTrue(pinScreen.isFinishing());
        // The stored value is the hash of the PIN, not the digits themselves.
        assertEquals(Utils.hashPin("1234"), AppDataManager.getInstance().getPin());
        screens.leave();
        settingsScreen.resume();
        // Robolectric's getNextStartedActivity removes what it returns, so this null both shows an
        // immediate return asks for no PIN and leaves nothing queued before the later check.
        assertNull(shadowOf(app).getNextStartedActivity());

        comeBackLater(settingsScreen);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPinProtectionActivity.class.getName(), asked.getComponent().getClassName());
    }

    /** The app goes to the background and is opened again eleven minutes later. */
    private void comeBackLater(ActivityController<?> screen) {
        screen.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Eleven minutes back (11 * 60_000 = 660000 ms) is past the ten-minute limit, so the next
        // resume should ask for the PIN.
        app.setMovedToBackgroundTime(new Date(System.currentTimeMillis() - 11 * 60_000));
        // restart, start, resume is the order a stopped activity takes when the user returns to
        // it.
        screen.restart().start().resume();
    }

    private static SwitchCompat masterSwitch(Activity settings) {
        // The switch is found by its tag inside the toolbar.
        return settings.findViewById(R.id.master_switch_toolbar).findViewWithTag("master_switch");
    }

    private static void type(Activity pinScreen, String pin) {
        ((EditText) pinScreen.findViewById(R.id.pin)).setText(pin);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
