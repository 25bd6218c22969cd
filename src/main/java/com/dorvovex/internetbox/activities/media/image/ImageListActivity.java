/*
 * Picture browser built on the tabbed media list. It selects the PICTURES media type, opens on the
 * ALL_PICTURES tab and uses the Pictures title.
 */
package com.dorvovex.internetbox.activities.media.image;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListWithTabsActivity;
import com.dorvovex.internetbox.dlna.DLNA;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ImageListActivity extends SimpleMediaListWithTabsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    protected DLNA.MediaType getMediaType() {
        return DLNA.MediaType.PICTURES;
    }

    @Override
    protected DLNA.ViewType getInitialViewType() {
        return DLNA.ViewType.ALL_PICTURES;
    }
    
    @Override
    protected int getTitleResId() {
        return R.string.Pictures;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, so the level-1 analytics section is set to
        // Photos before the current state is tracked.
        AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_Photos));
        TrackingHelper.trackState();
    }
}
