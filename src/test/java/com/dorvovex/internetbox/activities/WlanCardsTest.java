package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Live tab's WLAN cards follow the box (stubs/box/up.sh): its WLAN on, then its guest WLAN switched on at the box. */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the Live tab's cards below its camera's
@Config(qualifiers = "h1600dp")
public class WlanCardsTest {

    private final Screens screens = new Screens();

    @Test
    public void theLiveTabShowsTheWlanCardAndTheGuestCardOnceTheBoxSwitchesItsGuestWlanOn() throws Exception {
        Activity main = Taps.pair(screens);
        main.findViewById(R.id.action_favorite).performClick();
        screens.follow(s -> Taps.shows(s, s.getString(R.string.WLANOn)));
        assertTrue(Taps.shows(main, main.getString(R.string.WLANOn)));

        guestWlanOnAtTheBox();
        screens.follow(s -> Taps.shows(s, s.getString(R.string.GuestWifiOn)));
        assertTrue(Taps.shows(main, main.getString(R.string.GuestWifiOn)));
    }

    /** The box's admin, signed in on the box itself, switches its guest WLAN on. */
    private static void guestWlanOnAtTheBox() throws Exception {
        HttpURLConnection login = post("{\"service\":\"sah.Device.Information\",\"method\":\"createContext\",\"parameters\":"
                + "{\"applicationName\":\"webui\",\"username\":\"admin\",\"password\":\"" + Taps.PASSWORD + "\"}}", null, null);
        String reply;
        try (InputStream in = login.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher context = Pattern.compile("\"contextID\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, context.find());
        HttpURLConnection set = post("{\"service\":\"NMC.Guest\",\"method\":\"set\",\"parameters\":{\"Enable\":true}}",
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
