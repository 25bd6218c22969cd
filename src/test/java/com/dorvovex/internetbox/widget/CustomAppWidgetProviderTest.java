/*
 * Drives the devices widget through Robolectric's widget host. A widget is placed with
 * CustomAppWidgetProvider, the app's network-change broadcast and a fired alarm change its message
 * text, and a show-more click broadcast is traced to the activity it starts. The nested shadow
 * replaces AppWidgetManager's partial update so that RemoteViews changes reach the hosted view
 * that assertMessage reads. The class's Config installs that shadow for both tests.
 */
package com.dorvovex.internetbox.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The devices widget on the home screen: placed by the launcher, told of network changes by the
 * app, and clicked by the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CustomAppWidgetProviderTest.ShadowHomeScreen.class)
public class CustomAppWidgetProviderTest {

    /**
     * The Robolectric application, shared by both tests for system services, broadcasts and
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWidgetTellsWhyItShowsNoDevicesAndFollowsTheNetwork() {
        // createWidget places a widget of the given layout, has the provider update it, and
        // returns the id that the later calls use.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CustomAppWidgetProvider.class, R.layout.view_widget_devices);
        assertMessage(widget, R.string.ConnectToInternetBoxToUseWidget);
        // In this unpaired state the settings button is given no click handler.
        assertFalse(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.settings_button).hasOnClickListeners());

        // InternetConnectionController's announcement of a network change
        IBAppHolder.getApp().sendAppBroadcast("com.dorvovex.internetbox.debug.internetDisconnected");
        // The broadcast is only delivered once the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertMessage(widget, R.string.PleaseWait);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Firing the next scheduled alarm and draining the looper brings the widget back to the
        // connect message.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertMessage(widget, R.string.ConnectToInternetBoxToUseWidget);
    }

    @Test
    public void theShowMoreTileOpensTheDevicesOfTheApp() {
        // An item-click broadcast with SHOW_MORE set plays the part of a tap on the show-more
        // tile.
        app.sendBroadcast(new Intent(app, CustomAppWidgetProvider.class).setAction(AbstractWidgetProvider.ITEM_CLICKED)
                .putExtra(AbstractWidgetProvider.SHOW_MORE, true));
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric hands the click to the scenes widget too; the devices widget's screen is the one sought
        Intent opened;
        // Started activities are taken one by one until one carries NAVIGATION_LEVEL HOME_DEVICES,
        // so intents from the other widget provider are skipped.
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !"HOME_DEVICES".equals(opened.getStringExtra("NAVIGATION_LEVEL")));
        assertEquals(MainNavigationActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Reads the message TextView from the widget's hosted view, which shows partial updates only
     * because ShadowHomeScreen applies them.
     */
    private void assertMessage(int widget, int message) {
        TextView shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.message);
        assertEquals(app.getString(message), shown.getText().toString());
    }

    /** The launcher's side of partial updates, which Robolectric's widget host leaves out: applies them to the placed widget. */
    @Implements(AppWidgetManager.class)
    public static class ShadowHomeScreen extends ShadowAppWidgetManager {
        /**
         * Takes the place of the framework call for every partial update while this shadow is
         * installed.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                // reapply writes the RemoteViews' actions onto the existing hosted view instead of
                // inflating a new one, so earlier updates stay in place.
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }
}
