/*
 * Sets a PIN, opens the PIN settings screen and sends the app to the background by hand, so that
 * resuming it brings up the PIN screen. Wrong PINs are then entered until the app blocks. Each PIN
 * is entered with setText alone, so the screen is expected to check a PIN as soon as its text
 * changes.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.settings.PinProtectionActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The PIN asked for when the app comes back: a wrong one is told, and ten wrong ones block the
 * app, even for the right PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPinProtectionActivityTest {

    private final Screens screens = new Screens();
    private final InternetBoxApplication app = (InternetBoxApplication) RuntimeEnvironment.getApplication();

    @Test
    public void tenWrongPinsBlockTheAppEvenForTheRightPin() throws Exception {
        app.setPin("1234");
        screens.start(PinProtectionActivity.class);
        screens.current.pause().stop();
        // TRIM_MEMORY_UI_HIDDEN is the platform's signal that the app's UI is hidden; here it is
        // sent by hand together with the stop.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The background time is set eleven minutes back, long enough for the app to ask for the
        // PIN when it resumes.
        app.setMovedToBackgroundTime(new Date(System.currentTimeMillis() - 11 * 60_000));
        screens.current.restart().start().resume();
        Activity pinScreen = screens.follow(s -> s instanceof LoginPinProtectionActivity);

        type(pinScreen, "0000");
        assertEquals(pinScreen.getString(R.string.PinIncorrect), ((TextView) pinScreen.findViewById(R.id.pins_not_identical)).getText().toString());
        // Starting at 2 means nine more entries here, ten wrong entries in all.
        for (int i = 2; i <= 10; i++) {
            type(pinScreen, "0000");
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(pinScreen, "1234");

        // The right PIN neither finishes the screen nor changes the count, so the block holds at
        // 10.
        assertFalse(pinScreen.isFinishing());
        assertEquals(10, app.getIncorrectPinAttemps());
    }

    private static void type(Activity pinScreen, String pin) {
        ((EditText) pinScreen.findViewById(R.id.pin)).setText(pin);
    }
}
