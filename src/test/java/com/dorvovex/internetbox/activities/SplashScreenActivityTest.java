package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The way in, against the box stand-in that .ci/run starts (stubs/box/up.sh: internetbox.home is
 * this machine, the admin password in BOX_ADMIN_PASSWORD): from the launcher through onboarding and
 * licence to the welcome screen, and pairing there with the box's admin password.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private final Screens screens = new Screens();
    private Activity screen;

    @Test
    public void aFirstStartLeadsThroughOnboardingLicenceAndPairingToTheMainScreenAndItsTabs() throws Exception {
        // frames come as a display's vsync does, as the clock goes on (the onboarding's animations loop)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Screens.joinTheBoxWifi();
        // a call the box has recorded, for the Phone tab's history below
        Screens.stand("http://internetbox.home/stub/call", "{\"remoteNumber\":\"0311112233\",\"callType\":\"succeeded\"}");
        screen = screens.start(SplashScreenActivity.class);
        follow(s -> s instanceof OnboardingActivity);
        Activity onboarding = screen;
        follow(s -> s != onboarding || !onboarding.findViewById(R.id.onboarding_next).performClick());
        assertEquals(LicenseActivity.class, screen.getClass());
        screen.findViewById(R.id.button_license_continue).performClick();
        follow(s -> s instanceof WelcomeActivity);
        assertEquals(WelcomeActivity.class, screen.getClass());

        login(System.getenv("BOX_ADMIN_PASSWORD"));
        follow(s -> s instanceof MainNavigationActivity);

        assertEquals(MainNavigationActivity.class, screen.getClass());
        // its tabs open: Live, Phone (its call history), then Support
        follow(s -> s.findViewById(R.id.action_favorite) != null && s.findViewById(R.id.action_favorite).hasOnClickListeners());
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        screen.findViewById(R.id.action_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        follow(s -> tabs.getCurrentItem() == 0);
        assertEquals(0, tabs.getCurrentItem());
        screen.findViewById(R.id.action_phone).performClick();
        follow(s -> s.findViewById(R.id.voip_listview_checkbox) != null);
        assertNotNull(screen.findViewById(R.id.voip_listview_checkbox));
        screen.findViewById(R.id.action_support).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        follow(s -> tabs.getCurrentItem() == 4);
        assertEquals(4, tabs.getCurrentItem());
    }

    private void login(String password) throws Exception {
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        EditText input = screen.findViewById(R.id.edit_text_with_error_input);
        input.setText(password);
        screen.findViewById(R.id.login_button).performClick();
    }

    /** Follows the screens the app opens (Screens) until the condition holds for the one in sight. */
    private void follow(Predicate<Activity> done) throws Exception {
        screen = screens.follow(done);
    }
}
