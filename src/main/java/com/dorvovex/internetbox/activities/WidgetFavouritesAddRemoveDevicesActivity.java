/*
 * Lets the user edit which device ids the devices widget keeps as favourites, using the add/remove
 * devices screen of its parent. The stored ids become selectedDevicesIds when the screen is
 * created. Whatever that list holds when Done is pressed is written back under the same prefs key,
 * and the widget provider is then asked to redraw. Leaving with back writes nothing, so the stored
 * favourites change only through Done.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

/**
 * Opened by the devices widget's settings button: the devices picked here are the widget's
 * favourites, saved when the right action bar button is pressed.
 */
public class WidgetFavouritesAddRemoveDevicesActivity extends AddRemoveDevicesActivity {

    @Override
    protected void baseOnCreate() {
        // The stored favourites are the selection the screen opens with.
        selectedDevicesIds = AppDataManager.getInstance().getWidgetFavourites(PrefsKey.DEVICES_WIDGET_FAVOURITES);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        TrackingHelper.trackAction(getString(R.string.analytics_Done));
        // The favourites are saved before the widget update is triggered on the next line, so that
        // update can already read the new list.
        AppDataManager.getInstance().setWidgetFavourites(PrefsKey.DEVICES_WIDGET_FAVOURITES, selectedDevicesIds);
        AndroidUtils.triggerAppWidgetUpdate(CustomAppWidgetProvider.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back only tracks the cancel action and writes nothing to the prefs, so the stored
        // favourites stay as they were.
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        super.onBackPressed();
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Done);
    }

    @Override
    protected String getAnalyticsViewInfo() {
        return getString(R.string.analytics_DevicesWidget);
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        return 1;
    }

    @Override
    public String getGridTitle() {
        return "";
    }

    @Override
    public String getEmptyViewText() {
        return getString(R.string.AddDevicesToShowThemInWidget);
    }

    @Override
    public int getEmptyViewIconResId() {
        return 0;
    }

    @Override
    public String getEmptyButtonText() {
        return null;
    }

    @Override
    public String getEmptyButton2Text() {
        return null;
    }
}
