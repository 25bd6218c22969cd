package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seeded speaker's control screen (stubs/engine/home.redis), as SonosControlTest reaches it: a tap on
 * its volume slider sets the speaker's volume, as the engine reports it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SonosVolumeTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aTapOnTheVolumeSliderSetsTheSpeakersVolume() throws Exception {
        Activity main = home.pairAndOpenHome("Living room speaker");
        Activity control = home.openDevice(main, "Living room speaker");
        // the finger lands on the bar once it is laid out
        home.follow(s -> s.findViewById(R.id.sonosVolumeSlider) != null && s.findViewById(R.id.sonosVolumeSlider).getWidth() > 0);
        SeekBar volume = control.findViewById(R.id.sonosVolumeSlider);
        SmartHome.tap(volume, 0.6f);
        String setTo = String.valueOf(volume.getProgress());
        home.follow(s -> setTo.equals(home.reports.get("device:204-1:state:group_volume")));
        assertEquals(setTo, home.reports.get("device:204-1:state:group_volume"));
    }
}
