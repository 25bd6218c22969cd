/*
 * Abstract base for screens where the user picks a set of device ids from a grid. It keeps two
 * lists: the ids selected now and a snapshot of the ids selected when data was first loaded. The
 * right action bar button compares these lists to choose its title. On each resume, unless
 * redirecting, the selection is read from intent extras and the level and path that subclasses
 * supply are sent to analytics. Intent extras are copied into the saved state and put back on
 * restore, so the selection survives recreation.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AddRemoveDevicesActivity extends HAEngineSingleChildActivity {
    /**
     * Replaced rather than mutated when the extras carry a selection, so a reference held to the
     * old list goes stale.
     */
    protected List<String> selectedDevicesIds = new ArrayList<>();
    /**
     * Filled only while empty, so it keeps its first non-empty value.
     */
    protected List<String> initiallySelectedDevicesIds = new ArrayList<>();
    protected boolean rightActionBarVisible = true;
    /**
     * When true the button reads Next and stays greyed out until at least one device is selected.
     */
    protected boolean isNew;

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return AddRemoveDevicesGridView.buildWithGigasetOption(shouldShowGigasetBaseStation());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseOnCreate();
    }

    protected void baseOnCreate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseOnResume();
    }

    protected void baseOnResume() {
        redirectAndRetrieveData();
    }

    protected void redirectAndRetrieveData() {
        // When the inherited redirect flag is set, no data is loaded and no analytics are sent.
        if (!redirect) {
            retrieveData();
            String analyticsViewPath = getAnalyticsViewInfo();
            // A subclass returns null to skip tracking for its screen.
            if (analyticsViewPath != null) {
                AppImmersionTrackingHelper.setAtLevel(getAnalyticsNavigationLevel(), analyticsViewPath);
                TrackingHelper.trackState();
            }
        }
    }

    protected abstract int getAnalyticsNavigationLevel();

    protected abstract String getAnalyticsViewInfo();

    protected void retrieveData() {
        // Reads the extras of the activity that AppHolder reports as current, not necessarily this
        // activity's own intent.
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SELECTED_DEVICE_RESULT_KEY")) {
            selectedDevicesIds = bundle.getStringArrayList("SELECTED_DEVICE_RESULT_KEY");
        }

        // Snapshot rule: a first load with [a, b] stores a copy [a, b], and a later load with [a]
        // keeps [a, b]. If the first selection is empty, the snapshot stays empty and is taken
        // again on the next call.
        initiallySelectedDevicesIds = initiallySelectedDevicesIds.isEmpty() ? new ArrayList<>(selectedDevicesIds) : initiallySelectedDevicesIds;
    }

    public void handleItemsSelectionHasBeenUpdated() {

    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return rightActionBarVisible;
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        return isNew && selectedDevicesIds.isEmpty();
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        // New flows always show Next. In holiday mode an empty selection shows Delete, otherwise
        // Done. In all other cases the title is Next when CommandUtils reports actions still to be
        // defined between the initial and current selection, and Done when it does not.
        if (isNew) {
            return getString(R.string.Next);
        } else {
            if (isHolidayMode()) {
                return getString(selectedDevicesIds.isEmpty() ? R.string.Delete : R.string.Done);
            }
        }

        return CommandUtils.thereAreUndefinedYetActions(initiallySelectedDevicesIds, selectedDevicesIds) ? getString(R.string.Next) : getString(R.string.Done);
    }

    public String getEmptyViewIconText() {
        return "";
    }

    public abstract String getEmptyViewText();

    public abstract int getEmptyViewIconResId();

    public abstract String getEmptyButtonText();

    public abstract String getEmptyButton2Text();

    public void setEmptyViewTitle() {
    }

    protected boolean shouldShowGigasetBaseStation() {
        return IBAppHolder.getHAEngineController().isGigasetSupported();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Merges every extra, including SELECTED_DEVICE_RESULT_KEY, into the saved state so that
        // onRestoreInstanceState can put them back.
        Bundle oldBundle = getIntent().getExtras();
        if (oldBundle != null) {
            outState.putAll(oldBundle);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts the saved extras back onto this activity's intent, then reloads the selection.
        getIntent().putExtras(savedInstanceState);
        retrieveData();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit slide is chosen by isNew and is set after super.finish().
        setupCustomExitSlideTransition(isNew);
    }

    public void setRightActionBarVisible(boolean rightActionBarVisible) {
        this.rightActionBarVisible = rightActionBarVisible;
        // Refreshes the button at once so the new visibility shows without waiting for another
        // state change.
        updateRightActionBarButton();
    }

    public boolean isHolidayMode() {
        return false;
    }

    public boolean updateSelectedDevices() {
        // Returns false and leaves the list untouched when nothing is selected or devices are not
        // loaded yet. Otherwise it drops ids of devices that no longer exist and returns true.
        if (selectedDevicesIds.isEmpty() || !IBAppHolder.getHAEngineController().isDevicesLoaded()) {
            return false;
        }

        selectedDevicesIds = DeviceUtils.removeNotExistingDevicesIds(selectedDevicesIds);
        return true;
    }

    public abstract String getGridTitle();

    public List<String> getSelectedDevicesIds() {
        return selectedDevicesIds;
    }
}
