/*
 * Checks that Optimise WLAN joins the box's split bands into one WLAN under the 2.4 GHz name. The
 * test splits the bands by calling the box's sysbus directly, goes from the WLAN settings to the
 * optimise screen and taps the 2.4 GHz choice. It then polls the box until configuration mode is
 * on and wl0 and wl1 carry that same SSID. Each onTheBox call logs in again and uses the new
 * context and cookie for a single call.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Optimise WLAN, opened from the WLAN settings' optimise row while the box's bands are split (set on the box
 * stand-in): the 2.4 GHz band picked there becomes one combined WLAN, which the box holds on both bands.
 */
@RunWith(RobolectricTestRunner.class)
public class OptimiseWLANActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void thePickedBandBecomesTheOneWlanOfBothBands() throws Exception {
        screens.pairWithTheBox();
        // Turning ConfigurationMode off and giving wl1 its own SSID are what make the WLAN
        // settings show the optimise row.
        onTheBox("NMC.Wifi:set", "{\"ConfigurationMode\":false}");
        onTheBox("NeMo.Intf.wl1:setWLANConfig", "{\"mibs\":{\"wlanvap\":{\"wl1\":{\"SSID\":\"Split-5\"}}}}");

        NavigationController.getInstance().handleClick(ListItemID.WLAN_SETTINGS.name());
        Activity wlan = screens.await("the WLAN settings, split", s -> s instanceof WLANDetailsActivity && Screens.find(s.getWindow().getDecorView(), s.getString(R.string.OptimiseWLAN)) != null);
        assertTrue(Screens.tap(Screens.find(wlan.getWindow().getDecorView(), wlan.getString(R.string.OptimiseWLAN))));
        Activity optimise = screens.await("the optimise screen with both bands", s -> s instanceof OptimiseWLANActivity
                && ((TextView) s.findViewById(R.id.optimise_5ghz)).getText().toString().contains("Split-5"));
        // The regex takes the first word after the last newline that is followed by a word and "
        // (". For "2.4 GHz\nHome (on)" this gives Home. If nothing matches, the text is returned
        // unchanged.
        String ssid = ((TextView) optimise.findViewById(R.id.optimise_2ghz)).getText().toString().replaceAll("(?s).*\n(\\S+) \\(.*", "$1");

        optimise.findViewById(R.id.optimise_2ghz).performClick();

        // Every check logs in twice. The pattern also requires wl0 to appear before wl1 in the
        // answer.
        screens.await("the box holding " + ssid + " as one WLAN on both bands", s -> onTheBox("NMC.Wifi:get", "{}").contains("\"ConfigurationMode\":true")
                && onTheBox("NeMo.Intf.lan:getMIBs", "{\"mibs\":\"wlanvap\"}").matches(".*\"wl0\":\\{\"SSID\":\"" + ssid + "\".*\"wl1\":\\{\"SSID\":\"" + ssid + "\".*"));
    }

    /** A call on the box itself (its web pages), as the admin: its answer. */
    static String onTheBox(String call, String parameters) {
        try {
            // The login call goes without a context or cookie, which is why post sets neither
            // header when context is null.
            HttpURLConnection login = post("sah.Device.Information:createContext",
                    "{\"username\":\"admin\",\"password\":\"" + System.getenv("BOX_ADMIN_PASSWORD") + "\"}", null, null);
            // Only the first part of Set-Cookie, the name=value pair, is sent back. A missing
            // header fails here and is turned into the AssertionError below.
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            // The contextID is cut out of the login answer and is later sent as X-Context.
            String context = new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"contextID\":\"([^\"]+)\".*", "$1");
            return new String(post(call, parameters, context, cookie).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, whether network, login or parsing, fails the test and names the call.
            throw new AssertionError(call, e);
        }
    }

    private static HttpURLConnection post(String call, String parameters, String context, String cookie) throws Exception {
        // Every call goes as a POST to /sysbus/ plus the call name on internetbox.home.
        HttpURLConnection c = (HttpURLConnection) new URL("http://internetbox.home/sysbus/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (context != null) {
            c.setRequestProperty("X-Context", context);
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            // The parameters are wrapped as {"parameters": ...}. Closing the stream ends the body,
            // and the response is read later by the caller.
            out.write(("{\"parameters\":" + parameters + "}").getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }
}
