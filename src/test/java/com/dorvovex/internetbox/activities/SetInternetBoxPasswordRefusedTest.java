package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.PASSWORD;
import static com.dorvovex.internetbox.activities.Taps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new password that the box stand-in (stubs/box/up.sh) refuses, its recovery having ended after
 * the button was pressed: "Please wait" closes and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SetInternetBoxPasswordRefusedTest {

    private final Screens screens = new Screens();

    @Test
    public void aNewPasswordTheBoxRefusesClosesPleaseWaitAndSaysSo() throws Exception {
        Activity password = SetInternetBoxPasswordActivityTest.passwordScreen(screens);
        long recoveryStarted = System.currentTimeMillis() + 2000;
        screens.follow(s -> System.currentTimeMillis() > recoveryStarted && Taps.recovering());
        Screens.stand("http://internetbox.home/stub/button", "{\"allowed\":true}");
        screens.follow(s -> password.findViewById(R.id.set_new_password).isShown());
        // the box's recovery ends before the new password comes, so the box refuses it
        Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"stop\",\"parameters\":{}}");
        for (int field : new int[]{R.id.password_input, R.id.confirm_password_input}) {
            ((EditText) password.findViewById(field).findViewById(R.id.edit_text_with_error_input)).setText("Refused-2" + PASSWORD);
        }

        password.findViewById(R.id.set_new_password).performClick();
        Activity refused = screens.follow(s -> shows(s, s.getString(R.string.CommunicationError)));
        assertTrue(shows(refused, refused.getString(R.string.CommunicationError)));
        assertFalse(shows(refused, refused.getString(R.string.PleaseWait)));
    }
}
