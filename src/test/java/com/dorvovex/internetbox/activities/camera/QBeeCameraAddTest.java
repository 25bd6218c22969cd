package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a QBee camera without the camera account signed in: the wizard sends the user to the account's
 * welcome and login screens; the camera server (stubs/qbee) refuses a wrong password, and the screen says
 * so; the right one signs in, and the wizard comes back, finds the camera the home found (stubs/engine's
 * seeded newdevice entry, 0012FB0A0C06) and adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeCameraAddTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLeadsToTheFoundCameraWhichIsAdded() throws Exception {
        home.pairAndOpenHome("Entrance camera");
        NavigationUtils.changeActivity(QbeeCameraAddActivity.class);
        Activity intro = home.follow(s -> s instanceof QbeeCameraAddActivity && s.findViewById(R.id.next_button) != null);
        intro.findViewById(R.id.next_button).performClick();
        Activity welcome = home.follow(s -> s instanceof QBeeWelcomeActivity);
        welcome.findViewById(R.id.qbee_welcome_login_button).performClick();
        Activity login = home.follow(s -> s instanceof QBeeLoginActivity);

        logIn(login, "not the password");
        // the refusal's notice (not the login's "please wait" before it)
        Activity refused = home.follow(s -> shown(s.getString(R.string.QBeeWrongCredentialsLoginProposalTitle)) != null);
        assertEquals(QBeeLoginActivity.class, refused.getClass());
        assertFalse(IBAppHolder.getQBeeController().isLogged());
        Dialog said = ShadowDialog.getLatestDialog();
        assertNotNull(SmartHome.find(said.getWindow().getDecorView(), login.getString(R.string.QBeeWrongCredentialsLoginProposalTitle)));
        said.dismiss();

        logIn(login, System.getenv("QBEE_PASSWORD"));
        // signed in, the wizard asks for the camera service's terms, then its search finds the camera and
        // opens its settings, whose Done adds it
        home.follow(s -> shown(s.getString(R.string.Agree)) != null);
        shown(login.getString(R.string.Agree)).performClick();
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.Done)) != null);
        assertTrue(IBAppHolder.getQBeeController().isLogged());
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();
        home.follow(s -> IBAppHolder.getHAEngineController().findDeviceByAddress("0012FB0A0C06") != null);
        assertNotNull(IBAppHolder.getHAEngineController().findDeviceByAddress("0012FB0A0C06"));
    }

    /** The open dialog's view that shows this text. */
    private static View shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), text) : null;
    }

    private static void logIn(Activity login, String password) {
        ((EditText) login.findViewById(R.id.qbee_login_username)).setText(System.getenv("QBEE_USERNAME"));
        ((EditText) login.findViewById(R.id.qbee_login_password)).setText(password);
        login.findViewById(R.id.qbee_login_button).performClick();
    }
}
