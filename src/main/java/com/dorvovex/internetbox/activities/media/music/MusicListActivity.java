/*
 * Music browser built on the tabbed media list. It selects the MUSIC media type, opens on the
 * ARTISTS tab and uses the Music title.
 */
package com.dorvovex.internetbox.activities.media.music;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListWithTabsActivity;
import com.dorvovex.internetbox.dlna.DLNA;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class MusicListActivity extends SimpleMediaListWithTabsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected DLNA.MediaType getMediaType() {
        return DLNA.MediaType.MUSIC;
    }

    @Override
    protected DLNA.ViewType getInitialViewType() {
        return DLNA.ViewType.ARTISTS;
    }
    
    @Override
    protected int getTitleResId() {
        return R.string.Music;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume on every resume, so the level-1 analytics section reads Music
        // before the state is tracked.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_Music));
        TrackingHelper.trackState();
    }
}
