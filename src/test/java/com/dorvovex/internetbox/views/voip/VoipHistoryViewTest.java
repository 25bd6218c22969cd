package com.dorvovex.internetbox.views.voip;

import static com.dorvovex.internetbox.activities.Taps.find;
import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A missed call on the box stand-in (stubs/box/up.sh): the Live tab's card counts it, and the
 * Phone tab's history lists it alone under Missed. The calls come before pairing, so the phone does not ring for them.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipHistoryViewTest {

    private final Screens screens = new Screens();

    @Test
    public void aMissedCallShowsOnTheLiveTabAndAloneUnderMissed() throws Exception {
        String missed = String.format("079%07d", Math.abs(UUID.randomUUID().hashCode()) % 10000000);
        Screens.stand("http://internetbox.home/stub/call", "{\"remoteNumber\":\"" + missed + "\"}");
        Screens.stand("http://internetbox.home/stub/call", "{\"remoteNumber\":\"0311112233\",\"callType\":\"succeeded\"}");
        Activity main = Taps.pair(screens);

        main.findViewById(R.id.action_favorite).performClick();
        screens.follow(s -> find(s, text -> text.toString().matches("\\d+ missed calls?")) != null);
        assertNotNull(find(main, text -> text.toString().matches("\\d+ missed calls?")));
        Taps.phonePage(screens, main, 0);
        screens.follow(s -> shows(s, "0311112233"));
        tap(main, main.getString(R.string.Missed));
        screens.follow(s -> !shows(s, "0311112233") && shows(s, missed));

        assertFalse(shows(main, "0311112233"));
        assertNotNull(find(main, missed));
    }
}
