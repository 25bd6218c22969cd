/*
 * Reaches the Live tab with the QBee camera streaming, clicks the first thumbnail of the last
 * recordings row, and waits for the events list to hold an event tile. That event must have a
 * picture and no video. It is then opened through the list's own tile listener, and the detail
 * screen must hold the same event. The event's thumbnail address, with the QBee session id added
 * as JSESSIONID, must answer HTTP 200.
 */
package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventDetailActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraEventsActivity;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.widgets.LastRecordingsView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home's QBee camera's events: the Live tab's last recordings open the camera's events (the camera
 * server's pages: it has seen motion, QBEE_MOTION_SEEN), and one event opens its detail with its picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeCameraEventsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theLastRecordingsOpenTheEventsAndOneEventsPicture() throws Exception {
        Activity live = Cameras.live(home, Cameras.signedIn(home));
        ((ViewGroup) recordings(live.getWindow().getDecorView())).getChildAt(0).performClick();
        // The wait needs an event tile as well as the activity, because eventTile gives -1 until
        // one is in tileItems, and get(-1) would throw.
        QBeeCameraEventsActivity list = (QBeeCameraEventsActivity) home.follow(s -> s instanceof QBeeCameraEventsActivity && eventTile((QBeeCameraEventsActivity) s) >= 0);
        // the camera has seen motion: a picture, no video
        QBeeEvent event = (QBeeEvent) ((BaseCameraEventTile) list.tileItems.get(eventTile(list))).getEventModel();
        assertTrue(event.isImageFileAvailable());
        assertFalse(event.isVideo());

        // Calls the list's listener directly with the event tile's index instead of clicking its
        // view.
        list.cameraEventTileListener.onEventTileClicked(eventTile(list));
        QBeeCameraEventDetailActivity detail = (QBeeCameraEventDetailActivity) home.follow(s -> s instanceof QBeeCameraEventDetailActivity);
        assertEquals(event, detail.currentCameraEvent);
        HttpURLConnection picture = (HttpURLConnection) new URL(event.getEventThumbUrl() + "&JSESSIONID=" + IBAppHolder.getQBeeController().getQBeeSession().getSessionId()).openConnection();
        assertEquals(200, picture.getResponseCode());
    }

    private static View recordings(View view) {
        // Depth-first search that descends only into ViewGroups that are not themselves a
        // LastRecordingsView, and returns the first match in child order.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof LastRecordingsView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = recordings(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // A leaf, or a group with no match below it, gives null.
        return view instanceof LastRecordingsView ? view : null;
    }

    private static int eventTile(BaseCameraEventsActivity list) {
        for (int i = 0; i < list.tileItems.size(); i++) {
            if (list.tileItems.get(i) instanceof BaseCameraEventTile) return i;
        }
        // No item in tileItems is a BaseCameraEventTile yet.
        return -1;
    }
}
