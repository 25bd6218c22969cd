package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The way in, against the box stand-in that .ci/run starts (stubs/box/up.sh: internetbox.home is
 * this machine, the admin password in BOX_ADMIN_PASSWORD): from the launcher through onboarding and
 * licence to the welcome screen, and pairing there with the box's admin password.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Activity screen;

    @Test
    public void aFirstStartLeadsThroughOnboardingLicenceAndPairingToTheMainScreenAndItsTabs() throws Exception {
        // frames come as a display's vsync does, as the clock goes on (the onboarding's animations loop)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Screens.joinTheBoxWifi();
        screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        follow(() -> screen instanceof OnboardingActivity);
        Activity onboarding = screen;
        follow(() -> screen != onboarding || !onboarding.findViewById(R.id.onboarding_next).performClick());
        assertEquals(LicenseActivity.class, screen.getClass());
        screen.findViewById(R.id.button_license_continue).performClick();
        follow(() -> screen instanceof WelcomeActivity);
        assertEquals(WelcomeActivity.class, screen.getClass());

        login(System.getenv("BOX_ADMIN_PASSWORD"));
        follow(() -> screen instanceof MainNavigationActivity);

        assertEquals(MainNavigationActivity.class, screen.getClass());
        // its tabs open: Live, Phone (its call history), then Support
        follow(() -> screen.findViewById(R.id.action_favorite) != null && screen.findViewById(R.id.action_favorite).hasOnClickListeners());
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        screen.findViewById(R.id.action_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(0, tabs.getCurrentItem());
        screen.findViewById(R.id.action_phone).performClick();
        follow(() -> screen.findViewById(R.id.voip_listview_checkbox) != null);
        assertNotNull(screen.findViewById(R.id.voip_listview_checkbox));
        screen.findViewById(R.id.action_support).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, tabs.getCurrentItem());
    }

    @Test
    public void aWrongPasswordStaysOnTheWelcomeScreenWithItsMessage() throws Exception {
        launchPastOnboardingAndLicence();

        login("not the admin password");
        TextView message = screen.findViewById(R.id.edit_text_with_error_message);
        follow(() -> message.length() > 0);

        assertEquals(WelcomeActivity.class, screen.getClass());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(screen.getString(R.string.InternetBoxPasswordFailed), message.getText().toString());
    }

    private void launchPastOnboardingAndLicence() throws Exception {
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        follow(() -> screen instanceof WelcomeActivity);
    }

    private void login(String password) throws Exception {
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        EditText input = screen.findViewById(R.id.edit_text_with_error_input);
        input.setText(password);
        screen.findViewById(R.id.login_button).performClick();
    }

    /**
     * Runs the main thread, opening each screen the app starts, until the condition holds or 30 s
     * have passed (the app's launch, box and NAS work runs on other threads).
     */
    private void follow(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            Thread.sleep(50);
        }
    }
}
