/*
 * Feeds push payloads straight into the messaging service's onMessageReceived and reads back the
 * single notification it posts. The text is found by inflating the notification's custom content
 * view, and the tap target comes from the pending intent's saved intent. receive demands exactly
 * one posted notification, so a second push in the same test needs cancelAll first.
 */
package com.dorvovex.internetbox.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages as Firebase hands them to the app while it is in the background: each becomes a
 * notification whose tap opens the app where the message points.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCameraPushWithALinkOpensTheLinkThroughTheSplashScreen() {
        // With cameraName and url set, the text is the MotionDetectedBy string plus the camera
        // name. The tap goes to the splash screen as an ACTION_VIEW intent, with the url as its
        // data and the camera name as an extra.
        Notification shown = receive(new RemoteMessage.Builder("box").addData("cameraName", "Garden")
                .addData("url", "internetbox://cameras/garden").build());

        assertEquals(app.getString(R.string.MotionDetectedBy) + " Garden", text(shown));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("internetbox://cameras/garden", tap.getDataString());
        assertEquals("Garden", tap.getStringExtra("cameraName"));

        // A station push without an event type falls back to the generic text.
        app.getSystemService(NotificationManager.class).cancelAll();
        shown = receive(new RemoteMessage.Builder("box").addData("stationName", "Living").build());
        // The fallback text embeds the whole data map, here a single entry, so the expected string
        // can be matched exactly.
        assertEquals("Unknown push notification: {stationName=Living}", text(shown));
    }

    @Test
    public void aNewDevicesPushCountsThemAndOpensTheHomeScreen() {
        // badgeCount "3" sets both the leading count of the text, followed by the lowercased
        // NewDevicesFound string, and Notification.number.
        Notification shown = receive(new RemoteMessage.Builder("box").addData("badgeCount", "3").build());

        assertEquals("3 " + app.getString(R.string.NewDevicesFound).toLowerCase(), text(shown));
        assertEquals(3, shown.number);
        assertEquals(MainNavigationActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Builds a fresh service through Robolectric each time and calls it directly. It asserts that
     * exactly one notification is posted and returns it, so a notification left over from an
     * earlier receive fails the count.
     */
    private Notification receive(RemoteMessage message) {
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(message);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    private String text(Notification shown) {
        // The content view is a RemoteViews. Applying it into a throwaway FrameLayout inflates
        // real views, so the textContent TextView can be read.
        return ((TextView) shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.textContent)).getText().toString();
    }
}
