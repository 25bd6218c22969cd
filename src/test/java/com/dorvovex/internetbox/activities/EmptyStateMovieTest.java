package com.dorvovex.internetbox.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.VideoFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Home tab's rules page with no rule: its empty state shows the movie's poster, and its play button opens
 * the movie the app server names (stubs/appserver: videos/rules.json) over the whole screen; it plays, and its
 * screen closes at its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EmptyStateMovieTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theRulesPagesMoviePlaysAndItsScreenClosesAtItsEnd() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        // the rules page's empty state (the scenes page beside it has one too)
        View emptyState = (View) SmartHome.find(main.getWindow().getDecorView(), main.getString(R.string.CreateFirstRule)).getParent();
        View play = emptyState.findViewById(R.id.play_button);
        home.await("the movie's poster and play button", s -> play.getVisibility() == View.VISIBLE);
        home.await("the poster's picture", s -> ((ImageView) emptyState.findViewById(R.id.movieFrameView)).getDrawable() != null);
        play.performClick();
        home.await("the movie playing", s -> s instanceof VideoFullscreenActivity && ((VideoView) s.findViewById(R.id.video_fullscreen)).isPlaying());
        home.await("the movie's end, its screen closed", s -> s == main);
    }
}
