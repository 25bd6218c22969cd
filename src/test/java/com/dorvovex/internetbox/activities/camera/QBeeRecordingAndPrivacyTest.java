package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.model.retrofit.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home's QBee camera switched from the Live tab: the tile's record button goes through the engine to
 * the camera, whose server then reports it recording (the app polls it every 10 s); privacy, switched as
 * the tile's privacy command does, goes through the engine to the camera, whose own config (read every
 * 10 s through its tunnel) keeps it, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeRecordingAndPrivacyTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theRecordButtonAndPrivacySwitchTheCamera() throws Exception {
        Activity live = Cameras.live(home, Cameras.signedIn(home));
        Camera camera = Cameras.entrance();
        boolean recording = camera.isRecording();
        View record = Cameras.tile(live).findViewById(R.id.rec_image);
        home.follow(s -> record.isEnabled());
        record.performClick();
        home.follow(s -> camera.isRecording() != recording);
        assertNotEquals(recording, camera.isRecording());

        boolean privacy = camera.isPrivacyOn();
        camera.togglePrivacy();
        home.follow(s -> camera.isPrivacyOn() != privacy);
        assertNotEquals(privacy, camera.isPrivacyOn());
        camera.togglePrivacy();
        home.follow(s -> camera.isPrivacyOn() == privacy);
        assertEquals(privacy, camera.isPrivacyOn());
    }
}
