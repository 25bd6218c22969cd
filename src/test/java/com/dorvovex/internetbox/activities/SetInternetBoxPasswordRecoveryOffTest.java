package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.PASSWORD;
import static com.dorvovex.internetbox.activities.Taps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        recoveryAtTheBox(false);
        try {
            Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"stop\",\"parameters\":{}}");

            Activity screen = screens.follow(s -> shows(s, off));
            CharSequence message = ((TextView) Taps.find(screen, off)).getText();
            assertFalse(message instanceof Spanned && ((Spanned) message).getSpans(0, message.length(), ClickableSpan.class).length > 0);
        } finally {
            recoveryAtTheBox(true);
        }
    }

    /** The box's admin, signed in on the box itself, switches its password recovery on or off. */
    private static void recoveryAtTheBox(boolean enable) throws Exception {
        HttpURLConnection login = post("{\"service\":\"sah.Device.Information\",\"method\":\"createContext\",\"parameters\":"
                + "{\"applicationName\":\"webui\",\"username\":\"admin\",\"password\":\"" + PASSWORD + "\"}}", null, null);
        String reply;
        try (InputStream in = login.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher context = Pattern.compile("\"contextID\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, context.find());
        HttpURLConnection set = post("{\"service\":\"PasswordRecovery\",\"method\":\"setEnable\",\"parameters\":{\"Enable\":" + enable + "}}",
                context.group(1), login.getHeaderField("Set-Cookie").split(";")[0]);
        assertEquals(200, set.getResponseCode());
    }

    private static HttpURLConnection post(String json, String context, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://internetbox.home/ws").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (context != null) {
            c.setRequestProperty("X-Context", context);
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }
}
