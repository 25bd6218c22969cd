/*
 * Supplies a new RecyclerListTilesSizeSettings as this activity's single child layout, tracked for
 * analytics as a level-one screen under the smart-home tile size path.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListTilesSizeSettings;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_SizeOfSmartHomeTiles)
public class TileSizeSettingsActivity extends SingleChildActivity {
    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListTilesSizeSettings();
    }
}
