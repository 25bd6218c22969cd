package com.dorvovex.internetbox.activities.speedtest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.InternetTestsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Internet tab's speed test, after pairing with the box stand-in (stubs/box/up.sh), runs its
 * Internet half against the box's speed-test service and its WLAN half (the native library) against
 * the transfer server, both of the speed-test stand-in (stubs/speedtest/up.sh), to its results; one
 * left midway is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    private final Screens screens = new Screens();

    @Test
    @Config(qualifiers = "h1200dp")
    public void aSpeedTestLeftMidwayStopsAndTheNextShowsTheMeasuredInternetAndWlanSpeeds() throws Exception {
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screens.start(SplashScreenActivity.class);
        Activity welcome = screens.follow(s -> s instanceof WelcomeActivity);
        ((EditText) welcome.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        welcome.findViewById(R.id.login_button).performClick();
        screens.follow(s -> s instanceof MainNavigationActivity);
        NavigationController.getInstance().handleClick(ListItemID.INTERNET_TESTS.name());
        Activity tests = screens.follow(s -> s instanceof InternetTestsActivity);
        tests.findViewById(R.id.btn_internet_test).performClick();
        // left midway, while the Internet half runs: that test stops, so the next one can start
        screens.follow(s -> s instanceof SpeedTestActivity && texts(s, "\\d+ " + s.getString(R.string.speed_check_ms)).size() == 1)
                .finish();
        screens.leave();
        // a user's moment before starting again, and until the stand-in has the test stopped (the stop goes out with the
        // app's next status poll, later on a loaded machine): a start before it is refused as another test in progress
        long moment = System.currentTimeMillis() + 1000, end = moment + 60_000;
        while (System.currentTimeMillis() < moment || !idle() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        tests.findViewById(R.id.btn_internet_test).performClick();

        // the Internet half first, then the WLAN half, each a few seconds of transfer
        screens.follow(s -> s instanceof SpeedTestActivity && texts(s, "\\d+ " + s.getString(R.string.speed_check_mbps)).size() >= 2);
        Activity test = screens.follow(s -> texts(s, s.getString(R.string.SpeedTestRepeatTest)).size() == 1
                && texts(s, "\\d+ " + s.getString(R.string.speed_check_ms)).size() == 1 && texts(s, "\\d+ " + s.getString(R.string.speed_check_mbps)).size() == 4);

        assertEquals(1, texts(test, test.getString(R.string.SpeedTestRepeatTest)).size());
        assertEquals(1, texts(test, "\\d+ " + test.getString(R.string.speed_check_ms)).size());
        assertEquals(4, texts(test, "\\d+ " + test.getString(R.string.speed_check_mbps)).size());
    }

    /** Whether the speed-test stand-in runs no test (its status, at the address the app asks, once stopped or done). */
    private static boolean idle() throws Exception {
        try (InputStream in = new URL("http://internetbox-nas.home:57337/test/status").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IDLE");
        }
    }

    /** The texts on screen that match the pattern. */
    private static List<String> texts(Activity screen, String pattern) {
        List<String> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), pattern, found);
        return found;
    }

    private static void collect(View view, String pattern, List<String> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches(pattern)) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), pattern, found);
        }
    }
}
