/*
 * Shared device-selection step for the scene and rule wizards. retrieveData loads an
 * AutomationConfig from the intent extras, sets isNew from it and sets the title. The right action
 * bar button then chooses one of four outcomes: ignore the tap, delete the item, open the next
 * step, or save and finish with the config as the result. Subclasses supply deletion, saving, the
 * next screen and titles through abstract methods.
 */
package com.dorvovex.internetbox.activities.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

import java.util.ArrayList;

public abstract class ScenesRulesAddRemoveDevicesActivity extends AddRemoveDevicesActivity {

    /**
     * Loaded in retrieveData and read by every subclass hook. Subclasses may replace its
     * automation interface after saving.
     */
    protected AutomationConfig automationConfig;
    /**
     * Index handed to the controller when a subclass replaces a stored scheduler.
     */
    protected int position;

    @Override
    protected void retrieveData() {
        // The base data is loaded first. setupTitle runs last so subclass titles can read the
        // config.
        super.retrieveData();
        Bundle extras = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(extras);
        isNew = automationConfig.isNew();
        setupTitle();
    }

    protected void setupTitle() {
        setTitle(R.string.NewRuleTitle);
    }

    protected abstract AutomationInterface getObjectFromHAEngine(int position);

    @Override
    protected void onRightActionBarButtonClick() {
        // A new item with no devices selected cannot move on, so the tap is ignored.
        if (isNew && selectedDevicesIds.isEmpty()) {
            return;
        }
        // An existing item left with no devices is deleted, and the app returns to the main
        // navigation screen.
        if (selectedDevicesIds.isEmpty()) {
            TrackingHelper.trackAction(getString(R.string.analytics_Done));
            removeData();
            NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
        } else {
            if (isNew) {
                onRightActionBarButtonClickForNewSceneRule();
            } else {
                onRightActionBarButtonClickForCurrentSceneRule();
            }
        }
    }

    protected abstract void removeData();

    protected void onRightActionBarButtonClickForCurrentSceneRule() {
        Bundle bundle = new Bundle();
        // The cast only succeeds when selectedDevicesIds is an ArrayList at runtime.
        bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) selectedDevicesIds);
        // Example, not in holiday mode: with 2 initial devices and 1 still selected, and the
        // helper reporting no undefined actions, 2 >= 1 makes this true. The commands are then
        // saved directly instead of opening the actions screen.
        boolean isTimeRuleAndNothingChangedOrDevicesWereDeselected = !isHolidayMode()
                && (!CommandUtils.thereAreUndefinedYetActions(initiallySelectedDevicesIds, selectedDevicesIds))
                && initiallySelectedDevicesIds.size() >= selectedDevicesIds.size();
        // In holiday mode this is always false, so holiday rules are always saved here without a
        // further step.
        boolean canGoToNextScreen = !isHolidayMode() && !isTimeRuleAndNothingChangedOrDevicesWereDeselected;
        if (canGoToNextScreen) {
            bundle.putSerializable("AutomationConfig", automationConfig);
            TrackingHelper.trackAction(getString(R.string.analytics_Next));
            openNextActivity(bundle);
        } else {
            TrackingHelper.trackAction(getString(R.string.analytics_Done));
            updateCommands();
            Intent returnIntent = new Intent();
            // The updated config goes back to the calling screen as the activity result.
            returnIntent.putExtra("AutomationConfig", automationConfig);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * New items are never saved here; the selection and config move on to the next step.
     */
    protected void onRightActionBarButtonClickForNewSceneRule() {
        TrackingHelper.trackAction(getString(R.string.analytics_Next));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) selectedDevicesIds);
        bundle.putSerializable("AutomationConfig", automationConfig);
        openNextActivity(bundle);
    }

    protected abstract void openNextActivity(Bundle bundle);

    protected abstract void updateCommands();

    @Override
    protected String getAnalyticsViewInfo() {
        return getString(R.string.analytics_SelectDevices);
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        // Level 3 inside the creation wizard and 2 when editing.
        return isNew ? 3 : 2;
    }

    @Override
    public String getEmptyViewText() {
        return "";
    }

    @Override
    public String getEmptyButtonText() {
        return getString(R.string.AddDevices);
    }

    @Override
    public String getEmptyButton2Text() {
        return null;
    }


    protected abstract String getSerializableObjectName();

    @StringRes
    protected abstract int getGridTitleResId();

    @Override
    public String getGridTitle() {
        return getString(getGridTitleResId());
    }

}
