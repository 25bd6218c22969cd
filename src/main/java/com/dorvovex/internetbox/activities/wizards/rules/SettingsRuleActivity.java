/*
 * Shows the settings screen for an existing automation, reusing the name-and-icon screen it
 * extends and appending a red remove button. setupVariables preloads the scheduler's time and days
 * when the config is in SCHEDULER mode. finish() writes the edited name, icon and mode-specific
 * data back through updateSerializedObject before returning the AutomationConfig as the result.
 * After confirmation, the remove button deletes the automation according to its mode, marks
 * isDeleted and goes to MainNavigationActivity.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

public class SettingsRuleActivity extends RuleCustomizeNameAndIconActivity {

    @Override
    public void finish() {
        // If validation fails or the automation was removed, nothing is saved and super.finish is
        // not called, so a deleted automation is never written back.
        if(isValid(true) && !isDeleted) {
            updateSerializedObject();

            Intent returnIntent = new Intent();
            // Returns the whole config, whose automation object updateSerializedObject has just
            // edited in place.
            returnIntent.putExtra("AutomationConfig", automationConfig);

            setResult(RESULT_OK, returnIntent);

            super.finish();

            setCustomExitTransition();
        }
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.Settings;
    }

    @Override
    protected int getAnalyticsId() {
        return R.string.analytics_Settings;
    }

    @Override
    protected String getRuleName() {
        return automationConfig.getAutomationInterface().getName();
    }

    @Override
    protected void setupVariables() {
        super.setupVariables();

        // Only SCHEDULER mode has a time and days to preload; other modes keep the values the
        // parent set up.
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                selectedTime = RulesUtils.getSelectedTime((Scheduler) automationConfig.getAutomationInterface());
                selectedDays = RulesUtils.getSelectedDays((Scheduler) automationConfig.getAutomationInterface());
                break;
        }
        // The icon resource is derived from the stored icon name, the inverse of
        // RulesUtils.getIconName used when saving.
        selectedIcon = RulesUtils.getIconResId(getIconName());
    }

    @Override
    protected boolean hasRightActionBarButton() {
        // No Next/Done button; changes are saved when the screen is left through finish().
        return false;
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
    }

    @Override
    protected void prepareItems() {
        super.prepareItems();

        // Added after all of the parent's rows, so the remove button is the last item in the list.
        addItem(new RVHomeButton(getString(R.string.RemoveRule), new OnRemoveButtonListener(), false, HomeViewType.ButtonRed));
    }

    @Override
    protected void updateSerializedObject() {
        AutomationInterface automation = automationConfig.getAutomationInterface();
        // Name and icon are applied for every mode before the mode-specific save.
        automation.setName(nameItem.getValue());
        automation.setIcon(RulesUtils.getIconName(selectedIcon));

        HAEngineController haEngineController = IBAppHolder.getHAEngineController();

        switch (automationConfig.getMode()) {
            case SCHEDULER:
                Scheduler scheduler = (Scheduler) automation;

                // selectedTime is written as 24-hour time, and the scheduler then replaces the one
                // at the config's stored position.
                scheduler.setWhen(DateUtils.time24HFormat(selectedTime.getTime()));
                scheduler.setChosenDays(RulesUtils.getRepeatDays(selectedDays));

                haEngineController.replaceScheduler(scheduler, automationConfig.getSchedulerPosition());
                break;
            case HOLIDAY_MODE:
                RedisApp app = (RedisApp) automation;

                haEngineController.updateRedisApp(app);
                break;
            case IFTTT:
                // IFTTT rules belong to a device, so the device is looked up by the config's id
                // and the rule is saved through it.
                Device device = haEngineController.getDeviceByID(automationConfig.getDeviceId());

                Rule rule = (Rule) automation;
                AutomationUtils.updateAndSaveIfttt(device, rule);
                break;
        }
    }

    @Override
    public boolean isSchedulerNew() {
        return false;
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterSlideTransition(false);
    }

    @Override
    protected void setCustomExitTransition() {
        setupCustomExitSlideTransition(false);
    }

    @Override
    protected boolean serializableDataIsNecessary() {
        return true;
    }

    private class OnRemoveButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            DialogUtils.showDialog(DialogUtils.createConfirmationDialog(null, R.string.Are_you_sure,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            TrackingHelper.trackAction(getString(R.string.analytics_RemoveRuleAfterConfirmation));

                            // Set before deleting so a later finish() neither saves nor returns
                            // the removed automation.
                            isDeleted = true;
                            HAEngineController haEngineController = IBAppHolder.getHAEngineController();

                            switch (automationConfig.getMode()) {
                                case SCHEDULER:
                                    AutomationUtils.removeScheduleUsingConfig(automationConfig);
                                    break;
                                case HOLIDAY_MODE:
                                    haEngineController.removeRedisApp((RedisApp) automationConfig.getAutomationInterface());
                                    break;
                                case IFTTT:
                                    Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                                    // Removing the rule from the device is followed by an explicit
                                    // save of that device's rules.
                                    AutomationUtils.removeIftttFromDevice(device, (Rule) automationConfig.getAutomationInterface());
                                    AutomationUtils.saveDeviceRules(device);
                                    break;
                            }

                            // Goes to the main screen with clear-top navigation instead of
                            // returning to the edit screens of the removed automation.
                            NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);

                            dialog.dismiss();
                        }
                    }, R.string.Delete, R.string.Cancel));
        }
    }
}
