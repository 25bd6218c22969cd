package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.views.widgets.LastRecordingsView;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Live tab's last recordings of the home's QBee camera, which has seen motion twice (QBEE_MOTION_SEEN): the
 * row's first two thumbnails show the events' pictures (the camera server's), the third its placeholder; one
 * motion more, and all three show a picture, the new one's in a thumbnail the row adds in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LastRecordingsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theEventsShowTheirPictures() throws Exception {
        Cameras.live(home, Cameras.signedIn(home));
        assertEquals(2, pictures(home.follow(s -> pictures(s) == 2)));

        // the events' times are whole seconds: the motion a second after the row was first shown is a new one
        Thread.sleep(1_000);
        Screens.stand(URI.create(ConnectedServerChooser.getSelectedQbeeServer()).resolve("/stub/motion?mac=" + SmartHome.redis("GET", "device:205-1:meta:address")).toString(), "");
        assertEquals(3, pictures(home.follow(s -> pictures(s) == 3)));
    }

    /** The row's thumbnails that show a picture: a bitmap, where the placeholder is a shape. */
    private static int pictures(Activity screen) {
        ViewGroup row = SmartHome.first(screen.getWindow().getDecorView(), LastRecordingsView.class).findViewById(R.id.last_three_recordings);
        int pictures = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((ImageView) row.getChildAt(i).findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable) pictures++;
        }
        return pictures;
    }
}
