package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding the Logitech camera the home found (stubs/engine's newdevice entry LC0A0C07): the wizard sends the
 * user to the Logitech sign-in in the browser; the cloud's sign-in page (stubs/logitech) sends the browser
 * back to the app with a code (internetbox://logitech?code=), and the wizard goes on with the account: it
 * finds the camera and adds it; its events are the cloud's activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LogitechCameraAddTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theSignInThroughTheBrowserAddsTheCameraAndItsEventsShow() throws Exception {
        home.pairAndOpenHome("Entrance camera");
        NavigationUtils.changeActivity(LogitechCameraAddActivity.class);
        // the home's engine hands the app the cloud's sign-in address once its Logitech driver is up
        Activity wizard = home.follow(s -> s instanceof LogitechCameraAddActivity && s.findViewById(R.id.next_button) != null
                && !TextUtils.isEmpty(IBAppHolder.getLogitechController().getAuthorizationUrl()));
        Intent browser = null;
        for (int step = 0; step < 4 && browser == null; step++) {
            // the intro, the terms (agreed to) and the Logitech app's notice lead to the sign-in in the browser
            View agree = shown(wizard, R.string.Agree);
            (agree != null ? agree : wizard.findViewById(R.id.next_button)).performClick();
            browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            home.follow(s -> shown(s, R.string.Agree) != null || s.findViewById(R.id.next_button) != null && s.findViewById(R.id.next_button).isShown());
        }
        assertNotNull(browser);

        // the browser signs in on the cloud's page and is sent back to the app
        HttpURLConnection signIn = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")))
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), LogitechCameraAddActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(redirect);
        // signed in, the wizard asks for the camera service's terms, then its search finds the camera and
        // opens its settings, whose Done adds it
        Activity agreeing = home.follow(s -> shown(s, R.string.Agree) != null);
        shown(agreeing, R.string.Agree).performClick();
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.Done)) != null);
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();
        home.follow(s -> IBAppHolder.getHAEngineController().findDeviceByAddress("LC0A0C07") != null);
        Device camera = IBAppHolder.getHAEngineController().findDeviceByAddress("LC0A0C07");
        assertNotNull(camera);

        // its events, as the Live tab's last recordings open them: the cloud's activities (it has seen motion twice)
        Bundle events = new Bundle();
        events.putString("DEVICE_ID", camera.getId());
        NavigationUtils.changeActivity(LogitechCameraEventsActivity.class, events);
        Activity list = home.follow(s -> s instanceof LogitechCameraEventsActivity && events((LogitechCameraEventsActivity) s) >= 2);
        assertEquals(2, events((LogitechCameraEventsActivity) list));
    }

    private static int events(BaseCameraEventsActivity list) {
        int events = 0;
        for (Object tile : list.tileItems) {
            if (tile instanceof BaseCameraEventTile) events++;
        }
        return events;
    }

    /** The open dialog's view that shows this text. */
    private static View shown(Activity screen, int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), screen.getString(text)) : null;
    }
}
