package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The box's password recovery switched off there while the new password screen waits for its
 * button: the screen says recovery must be switched on, a message with no link in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetInternetBoxPasswordRecoveryOffTest {

    private final Screens screens = new Screens();

    @Test
    public void recoverySwitchedOffAtTheBoxIsSaidWithNoneOfItsWordsLinked() throws Exception {
        Activity password = SetInternetBoxPasswordActivityTest.passwordScreen(screens);
        String off = password.getString(R.string.PleaseActivatePasswordRecovery);
        long recoveryStarted = System.currentTimeMillis() + 2000;
        screens.follow(s -> System.currentTimeMillis() > recoveryStarted && Taps.recovering());
        // the box's admin switches recovery off there, which ends the one running
        OptimiseWLANActivityTest.onTheBox("PasswordRecovery:setEnable", "{\"Enable\":false}");
        try {
            Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"stop\",\"parameters\":{}}");

            Activity screen = screens.follow(s -> shows(s, off));
            CharSequence message = ((TextView) Taps.find(screen, off)).getText();
            assertFalse(message instanceof Spanned && ((Spanned) message).getSpans(0, message.length(), ClickableSpan.class).length > 0);
        } finally {
            OptimiseWLANActivityTest.onTheBox("PasswordRecovery:setEnable", "{\"Enable\":true}");
        }
    }
}
