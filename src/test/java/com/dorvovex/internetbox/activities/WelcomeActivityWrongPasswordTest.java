/*
 * Starts the app at the splash screen with onboarding and the license already marked done, follows
 * it to the welcome screen, and types a password the box refuses. After login is clicked, it
 * checks that the welcome screen is still in front and shows the password-failed text under the
 * field.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A wrong admin password on the welcome screen, against the box stand-in, in a process of its own (a
 * pairing before it in the same process leaves the app's per-process singletons paired).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityWrongPasswordTest {

    private final Screens screens = new Screens();

    @Test
    public void aWrongPasswordStaysOnTheWelcomeScreenWithItsMessage() throws Exception {
        // With the Choreographer paused, frame callbacks run only as the main looper's clock moves
        // on, one every 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screens.start(SplashScreenActivity.class);
        Activity screen = screens.follow(s -> s instanceof WelcomeActivity);

        ((EditText) screen.findViewById(R.id.edit_text_with_error_input)).setText("not the admin password");
        screen.findViewById(R.id.login_button).performClick();
        TextView message = screen.findViewById(R.id.edit_text_with_error_message);
        // The wait also ends if the screen stops being a WelcomeActivity, so a wrong navigation
        // fails the class assertion below instead of waiting forever for a message.
        screen = screens.follow(s -> message.length() > 0 || !(s instanceof WelcomeActivity));

        assertEquals(WelcomeActivity.class, screen.getClass());
        assertEquals(View.VISIBLE, message.getVisibility());
        // Waiting only needed a non-empty message; here it must be exactly the password-failed
        // string.
        assertEquals(screen.getString(R.string.InternetBoxPasswordFailed), message.getText().toString());
    }
}
