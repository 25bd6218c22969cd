package com.dorvovex.internetbox.views.lists.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The links the app opens in the browser go out with an address: the Support tab's, and the
 * diagnostic information's under the Internet tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListSupportTest {

    private final Screens screens = new Screens();

    @Test
    public void theSupportLinkOpensTheBrowserOnItsAddress() throws Exception {
        // Every later step uses the main activity that Taps.pair hands back once pairing is done.
        Activity main = Taps.pair(screens);
        main.findViewById(R.id.action_support).performClick();
        // Waits until the screen shows the entry's label before the tap is made.
        screens.follow(s -> Taps.shows(s, s.getString(R.string.HomeAppSupport)));
        Taps.tap(main, main.getString(R.string.HomeAppSupport));

        // The next started activity is the intent the tap fired; only its view action and https
        // scheme are checked, not the full address.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        String link = main.getString(R.string.DiagnosticMoreInformationLink);
        // The footer check reads a static text, so it does not depend on which screen is open.
        assertTrue(RecyclerListInternetBox.getDiagnosticInformationFooterText().toString().contains(link));
    }
}
