/*
 * Checks that pairing again after Support's Disconnect brings back the Home tab's devices. The
 * test declines the camera account prompt, scrolls the Support list to its Disconnect row and
 * confirms it. It then types the box password on the welcome screen, waits for the main screen to
 * be usable, and opens Home until the coffee machine's tile is in sight.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Support's Disconnect, then pairing again with the box's password on the welcome screen: the Home
 * tab lists the seeded home's devices again, as after the first pairing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PairAgainTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void afterDisconnectPairingAgainTheHomeTabListsTheDevices() throws Exception {
        // The returned main activity is the screen used for the tabs and taps that follow.
        Activity main = home.pairAndOpenHome("Coffee machine");
        // the QBee camera's account is not logged in: later
        home.follow(s -> shows(s, s.getString(R.string.QBeeWrongCredentialsLoginProposalLoginLater)));
        tap(main, main.getString(R.string.QBeeWrongCredentialsLoginProposalLoginLater));
        // The later prompt has to be dismissed first, and only then is the Support tab opened.
        main.findViewById(R.id.action_support).performClick();
        // the Support tab's list scrolled down to its last row, Disconnect
        home.follow(s -> SmartHome.first(s.getWindow().getDecorView(), RecyclerListSupport.class) != null);
        // The RecyclerView inside the Support list is found. RecyclerView builds views only for
        // rows in sight, so scrolling to the last position is what brings Disconnect into the
        // tree.
        RecyclerView list = SmartHome.first(SmartHome.first(main.getWindow().getDecorView(), RecyclerListSupport.class), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        home.follow(s -> shows(s, s.getString(R.string.Disconnect)));
        // The first tap on Disconnect only opens a confirmation. Its own Disconnect button is
        // tapped once ConfirmDisconnect shows.
        Screens.tap(Taps.find(main, main.getString(R.string.Disconnect)));
        home.follow(s -> shows(s, s.getString(R.string.ConfirmDisconnect)));
        tap(main, main.getString(R.string.Disconnect));

        Activity welcome = home.await("the welcome screen", s -> s instanceof WelcomeActivity);
        ((EditText) welcome.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        welcome.findViewById(R.id.login_button).performClick();
        // The wait requires action_home to have a click listener, because before that performClick
        // on it would do nothing.
        main = home.await("the main screen, paired again", s -> s.findViewById(R.id.action_home) != null && s.findViewById(R.id.action_home).hasOnClickListeners());
        main.findViewById(R.id.action_home).performClick();
        // The pass condition is that the coffee machine's tile is in sight, not merely that it
        // exists in the tree.
        home.await("the Home tab's devices", s -> SmartHome.inSight(SmartHome.find(s.getWindow().getDecorView(), "Coffee machine")));
    }
}
