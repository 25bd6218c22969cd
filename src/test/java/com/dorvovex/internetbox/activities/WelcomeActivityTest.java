/*
 * Both tests start from the welcome screen that Taps.welcome reaches. The first walks the wizard
 * by label: for each string in steps it waits until that text shows, then taps it, so the array's
 * order is the wizard's order, with Next repeated once per page. It then sets the box password
 * through Taps and reopens the wizard from navigation to check that back closes it. The second
 * sends a full press, then a cancelled one, to the clickable title, and checks that the listener
 * ran but no activity was started.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The installation wizard of a new Internet-Box, from the welcome screen through setting the box's
 * password (once its button is pressed; the box stand-in's own, stubs/box/up.sh) to the main screen;
 * opened again from the Internet tab, back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void theInstallationWizardLeadsToSettingTheNewBoxPasswordAndPairs() throws Exception {
        Activity welcome = Taps.welcome(screens);
        welcome.findViewById(R.id.setup_new_internet_box_button).performClick();
        int[] steps = {R.string.Next, R.string.SetUpAsNewInternetBox, R.string.InternetBox3, R.string.FiberCellOption,
                R.string.IHaveFixedNetworkSubscriptionOption, R.string.Next, R.string.Next, R.string.Next, R.string.Next,
                R.string.Next, R.string.Next, R.string.Next, R.string.Next, R.string.Done};
        for (int step : steps) {
            // The lambda captures step fresh on each pass, since it needs an effectively final
            // value.
            screens.follow(s -> shows(s, s.getString(step)));
            tap(welcome, welcome.getString(step));
        }

        Activity password = screens.follow(s -> s instanceof SetInternetBoxPasswordActivity);
        Taps.setNewPasswordOnceTheButtonIsPressed(screens, password);

        // Opens the wizard again through its navigation ID, not by a tap on the Internet tab.
        NavigationController.getInstance().handleClick(NavigationID.IB_INSTALLATION);
        Activity wizard = screens.follow(s -> s instanceof WelcomeActivity && shows(s, s.getString(R.string.IBInstallationStartTitle)));
        wizard.onBackPressed();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void theWelcomeTitleTakesATapAndOpensNothingOnAPressCancelled() throws Exception {
        View title = SmartHome.first(Taps.welcome(screens).getWindow().getDecorView(), ClickableTextView.class);
        boolean[] tapped = {false};
        title.setOnClickListener(v -> tapped[0] = true);
        // DOWN then UP makes one click; the second DOWN, ended by CANCEL, must make none.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            title.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Six seconds of main-looper time let any delayed start run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(tapped[0]);
    }
}
