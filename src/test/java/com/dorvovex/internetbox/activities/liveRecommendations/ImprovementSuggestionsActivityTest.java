package com.dorvovex.internetbox.activities.liveRecommendations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.appdata.AppDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Improvement suggestions, which the app server stand-in (stubs/appserver) computes from the box
 * stand-in's devices: a device with a weak Wi-Fi signal gets a card on the Live tab, the card its
 * list of suggestions, and a suggestion its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImprovementSuggestionsActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void aDeviceWithAWeakSignalGetsACardWhoseSuggestionsOpenOneByOne() throws Exception {
        String mac = String.format("02:00:00:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        Screens.stand("http://internetbox.home/stub/device", "{\"PhysAddress\":\"" + mac + "\",\"Name\":\"Garden camera\","
                + "\"Tags\":\"lan edev mac physical wifi\",\"SignalStrength\":-82}");
        // the box's NAS as an earlier start stored it (no NAS tunnel here makes it active)
        AppDataManager.getInstance().setLanDeviceId(1);
        Activity screen = screens.pairWithTheBox();
        screen.findViewById(R.id.action_favorite).performClick();
        // the card names the device
        screen = screens.follow(s -> s.findViewById(R.id.tab_pager) != null && Screens.find(s.findViewById(R.id.tab_pager), "Garden camera") != null);

        assertNotNull(Screens.find(screen.findViewById(R.id.tab_pager), "Garden camera"));
        Screens.find(screen.findViewById(R.id.tab_pager), screen.getString(R.string.RecommendationSolveProblem)).performClick();
        screen = screens.follow(s -> s instanceof ImprovementSuggestionsActivity);
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), screen.getString(R.string.RecommendationDescriptionLong, "Garden camera")));
        Screens.tap(Screens.find(screen.getWindow().getDecorView(), screen.getString(R.string.RecommendationSolutionCellInstallWlanBox)));
        screen = screens.follow(s -> s instanceof SingleSuggestionActivity);

        assertEquals(SingleSuggestionActivity.class, screen.getClass());
        assertNotNull(Screens.find(screen.getWindow().getDecorView(), screen.getString(R.string.RecommendationSolutionButtonDiscoverWlanBox)));
    }
}
