/*
 * Base for single-child activities, exposing the app-wide small smart-home tiles setting from
 * AppDataManager.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.appdata.AppDataManager;

public abstract class HAEngineSingleChildActivity extends SingleChildActivity {
    /**
     * Reads the setting again on each call instead of caching it, so any change shows up on the
     * next call.
     */
    public boolean isSmallSmartHomeTilesModeOn() {
        return AppDataManager.getInstance().isSmallSmartHomeTilesModeOn();
    }
}
