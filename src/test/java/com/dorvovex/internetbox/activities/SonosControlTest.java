/*
 * Drives the seeded speaker through SmartHome: pair, open its control screen, hand the engine a
 * queue only once the screen is up, then click play and wait until the engine reports the player
 * state.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seeded speaker's control screen (stubs/engine/home.redis): a queue that comes after the screen
 * opened, as the speaker's answer to the app's get_queue does, makes its play button play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SonosControlTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aQueueThatComesLaterLetsTheControlScreenPlay() throws Exception {
        Activity main = home.pairAndOpenHome("Living room speaker");
        home.openDevice(main, "Living room speaker");
        String queue = "[{\"title\":\"One\",\"creator\":\"A\",\"uri\":\"x-file-cifs://one.mp3\"}]";
        // SET stores the queue for later reads, and PUBLISH on the same key name pushes the same
        // one-track JSON to live subscribers.
        SmartHome.redis("SET", "device:204-1:state:queue", queue);
        SmartHome.redis("PUBLISH", "device:204-1:state:queue", queue);
        // The no-music hint turning GONE is the sign that the screen took the queue; the null
        // check comes first because the hint may not be inflated yet.
        Activity control = home.follow(s -> s.findViewById(R.id.sonos_no_music_info) != null
                && s.findViewById(R.id.sonos_no_music_info).getVisibility() == View.GONE);
        control.findViewById(R.id.sonosPlayButton).performClick();
        home.follow(s -> "PLAYING".equals(home.reports.get("device:204-1:state:player")));
        assertEquals("PLAYING", home.reports.get("device:204-1:state:player"));
    }

    @Test
    public void anAlbumArtThatIsNoPictureIsLeftOut() {
        // Passes as long as the controller returns without throwing on a value that is no image.
        IBAppHolder.getApp().getSonosController().onNowPlayingAlbumArtResponse("204-1", "no picture");
    }
}
