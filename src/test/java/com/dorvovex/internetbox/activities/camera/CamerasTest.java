package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventDetailActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.wizards.LogitechCameraAddActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cameras, against the stand-ins .ci/run starts: the home behind the NAS (stubs/engine: a QBee camera,
 * 205-1, and a Circle camera found), the QBee camera server (stubs/qbee, its account in QBEE_USERNAME and
 * QBEE_PASSWORD) and the Logitech cloud with the engine's Logitech driver (stubs/logitech). Each test pairs
 * with the box first, which brings the home up.
 */
@RunWith(RobolectricTestRunner.class)
public class CamerasTest {

    private static final int ENTRANCE_CAMERA = 205;
    private final Screens screens = new Screens();
    private Activity screen;

    @Test
    public void aQBeeLoginRefusesAWrongPasswordThenTheHomesCameraShowsItsEventsAndOneEventsPicture() throws Exception {
        pairWithTheBox();
        screen = screens.start(QbeeCameraAddActivity.class);
        follow(s -> s instanceof QBeeWelcomeActivity);
        screen.findViewById(R.id.qbee_welcome_login_button).performClick();
        follow(s -> s instanceof QBeeLoginActivity);

        logIn("not the password");
        idle(3);
        assertEquals(QBeeLoginActivity.class, screen.getClass());
        assertFalse(IBAppHolder.getQBeeController().isLogged());

        logIn(System.getenv("QBEE_PASSWORD"));
        follow(s -> s instanceof QbeeCameraAddActivity);
        assertTrue(IBAppHolder.getQBeeController().isLogged());
        // the camera server lists the home's camera, and the viewer opens its tunnel
        until(() -> camera() != null && camera().getDevicePort() > 0);

        Intent events = new Intent(RuntimeEnvironment.getApplication(), QBeeCameraEventsActivity.class).putExtra("DEVICE_ID", ENTRANCE_CAMERA);
        QBeeCameraEventsActivity list = Robolectric.buildActivity(QBeeCameraEventsActivity.class, events).setup().get();
        until(() -> eventTile(list) >= 0);
        // the camera has seen motion: a picture, no video
        QBeeEvent event = (QBeeEvent) ((BaseCameraEventTile) list.tileItems.get(eventTile(list))).getEventModel();
        assertTrue(event.isImageFileAvailable());
        assertFalse(event.isVideo());

        list.cameraEventTileListener.onEventTileClicked(eventTile(list));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QBeeCameraEventDetailActivity shown = Robolectric.buildActivity(QBeeCameraEventDetailActivity.class, detail).setup().get();
        assertEquals(event, shown.currentCameraEvent);
        assertEquals(200, status(event.getEventThumbUrl() + "&JSESSIONID=" + IBAppHolder.getQBeeController().getQBeeSession().getSessionId()));
    }

    @Test
    public void theCamerasRecordingSwitchesAndItsPrivacyShows() throws Exception {
        pairWithTheBox();
        IBAppHolder.getQBeeController().login(System.getenv("QBEE_USERNAME"), System.getenv("QBEE_PASSWORD"), new RetrofitResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }
        });
        until(() -> camera() != null && camera().isReady());
        Camera camera = camera();

        // the record button: through the engine to the camera, whose server reports it recording (polled every 10 s)
        boolean recording = camera.isRecording();
        camera.toggleRecord();
        until(() -> camera.isRecording() != recording);

        // privacy: the engine switches the camera, whose own config, which the app reads every 10 s, keeps it
        boolean privacy = camera.isPrivacyOn();
        camera.togglePrivacy();
        until(() -> camera.isPrivacyOn() != privacy);
        camera.togglePrivacy();
        until(() -> camera.isPrivacyOn() == privacy);
    }

    @Test
    public void aLogitechSignInThroughTheBrowsersRedirectGivesTheCloudsActivities() throws Exception {
        pairWithTheBox();
        until(() -> IBAppHolder.getLogitechController().getAuthorizationUrl() != null);
        IBAppHolder.getLogitechController().startAuthorization();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // the browser signs in on the cloud's page and is sent back to the app
        HttpURLConnection signIn = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")));
        Robolectric.buildActivity(LogitechCameraAddActivity.class, redirect).setup();
        until(() -> IBAppHolder.getLogitechController().isAvailable());

        List<CircleEvent> activities = new java.util.concurrent.CopyOnWriteArrayList<>();
        LogitechAPIRetrofitAPIHelper.getInstance().getEventsForPage("LC0A0C07", null).subscribe(page -> activities.addAll(page.getActivities()), error -> { });
        until(() -> activities.size() >= 2);
        assertEquals("LC0A0C07", activities.get(0).getAccessoryId());
    }

    private void pairWithTheBox() throws Exception {
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", System.getenv("BOX_ADMIN_PASSWORD"));
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screens.start(SplashScreenActivity.class);
        follow(s -> s instanceof WelcomeActivity);
        ((EditText) screen.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        screen.findViewById(R.id.login_button).performClick();
        follow(s -> s instanceof MainNavigationActivity);
        until(() -> IBAppHolder.getHAEngineController().getDeviceByID(ENTRANCE_CAMERA + "-1") != null);
    }

    private void logIn(String password) {
        ((EditText) screen.findViewById(R.id.qbee_login_username)).setText(System.getenv("QBEE_USERNAME"));
        ((EditText) screen.findViewById(R.id.qbee_login_password)).setText(password);
        screen.findViewById(R.id.qbee_login_button).performClick();
    }

    private static Camera camera() {
        return IBAppHolder.getQBeeController().findCamera(ENTRANCE_CAMERA);
    }

    private static int eventTile(BaseCameraEventsActivity list) {
        for (int i = 0; i < list.tileItems.size(); i++) {
            if (list.tileItems.get(i) instanceof BaseCameraEventTile) return i;
        }
        return -1;
    }

    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    private void follow(Predicate<Activity> done) throws Exception {
        screen = screens.follow(done);
    }

    /** Runs the main thread until the condition holds, or 60 s pass. */
    private static void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("in time", System.currentTimeMillis() < end);
            idle(0);
            Thread.sleep(100);
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(50, seconds * 1000L)));
    }
}
