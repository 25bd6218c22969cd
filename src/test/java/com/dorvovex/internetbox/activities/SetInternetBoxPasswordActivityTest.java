package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.PASSWORD;
import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When the admin password the app holds no longer works, a new one is set on the box stand-in
 * (stubs/box/up.sh) once its button is pressed: the stand-in's own (BOX_ADMIN_PASSWORD), so the box
 * stays as the other tests find it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetInternetBoxPasswordActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void whenTheStoredAdminPasswordFailsTheBoxButtonLetsANewOneBeSet() throws Exception {
        Activity password = passwordScreen(screens);

        Activity main = Taps.setNewPasswordOnceTheButtonIsPressed(screens, password);
        assertEquals(PASSWORD, IBAppHolder.getApp().getAdminPassword());
        assertFalse("Please wait over the main screen", shows(main, main.getString(R.string.PleaseWait)));
    }

    /** Paired, with an admin password that no longer works: the way to the new password screen. */
    static Activity passwordScreen(Screens screens) throws Exception {
        Activity main = Taps.pair(screens);
        IBAppHolder.getApp().setAdminPassword("no longer the password");

        NavigationController.getInstance().handleClick(NavigationID.PARENTAL_CONTROL);
        screens.follow(s -> shows(s, s.getString(R.string.TryAgain)));
        tap(main, main.getString(R.string.TryAgain));
        screens.follow(s -> shows(s, s.getString(R.string.login_dialog_change_password_button)));
        tap(main, main.getString(R.string.login_dialog_change_password_button));
        return screens.follow(s -> s instanceof SetInternetBoxPasswordActivity);
    }
}
