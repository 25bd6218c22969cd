package com.dorvovex.internetbox.views.lists.recycler;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Phone tab's VoIP settings after pairing with the box stand-in (stubs/box/up.sh): the ringtone
 * chosen, heard on choosing it, is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecyclerListVoipSettingsTest {

    private final Screens screens = new Screens();

    @Test
    public void theRingtoneChosenIsKept() throws Exception {
        Activity main = Taps.pair(screens);
        Taps.phonePage(screens, main, 3);
        // Drring Drring is tapped only once it shows; that tap opens the choice in which French
        // Touch is awaited next.
        screens.follow(s -> shows(s, s.getString(R.string.DrringDrringRingtone)));
        tap(main, main.getString(R.string.DrringDrringRingtone));
        screens.follow(s -> shows(s, s.getString(R.string.FrenchTouchRingtone)));
        tap(main, main.getString(R.string.FrenchTouchRingtone));
        tap(main, main.getString(R.string.save));
        // Waits until IBAppHolder's selected index reads 5, the index expected for French Touch,
        // before asserting it.
        screens.follow(s -> IBAppHolder.getApp().getSelectedRingtoneIndex() == 5);

        assertEquals(5, IBAppHolder.getApp().getSelectedRingtoneIndex());
    }
}
