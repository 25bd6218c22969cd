/*
 * Final wizard step that lets the user name a rule and pick its icon, then saves it according to
 * automationConfig's mode. The selected device ids and the per-device command map arrive as intent
 * extras in retrieveData. For a scheduler whose isSchedulerNew() is false, rows for time and
 * repeat days are also shown. Those rows round-trip through a time picker and
 * RuleTriggerTimeActivity. In holiday mode with no visible devices, an empty view replaces the
 * list and the Done button is hidden. Saving a scheduler, a holiday-mode app or an IFTTT rule each
 * ends by clearing back to MainNavigationActivity.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RuleCustomizeNameAndIconActivity extends SceneRuleSettingsActivity {

    /**
     * Request code for RuleTriggerTimeActivity, matched again in onActivityResult.
     */
    private static final int REPEAT_REQUEST_CODE = 123;
    @BindView(R.id.emptyView) protected View emptyView;

    private RVHomeWizardSelect repeatItem;
    /**
     * Set in setupVariables to the current hour with minutes zeroed; replaced by the picker or the
     * repeat screen.
     */
    protected Calendar selectedTime;
    protected List<WeekDay> selectedDays = new ArrayList<>();
    private RVHomeWizardSelect timeItem;
    /**
     * Both fields are overwritten from the intent extras. Bundle getters return null for a missing
     * key, so either field can become null.
     */
    protected List<String> selectedDevicesIds = new ArrayList<>();
    protected Map<String, List<ICommand>> allCommands = new HashMap<>();
    private RVHomeWizardLabelValue ruleTypeItem;

    @Override
    protected int getActivityTitleId() {
        return R.string.NewRuleTitle;
    }

    @Override
    protected int getAnalyticsId() {
        // Holiday mode reports differently depending on whether any device is visible.
        if (automationConfig.isHolidayMode()) {
            return IBAppHolder.getHAEngineController().countVisibleDevices(false) > 0 ? R.string.analytics_HolidayMode : R.string.analytics_NoDevicesHolidayMode;
        }

        return R.string.analytics_TimeBasedRule;
    }

    @Override
    protected AutomationInterface getObjectFromHAEngine(int deviceId) {
        return automationConfig.getAutomationInterface();
    }

    @Override
    protected String getIconName() {
        return automationConfig.getAutomationInterface().getIcon();
    }

    @Override
    protected void retrieveData() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            selectedDevicesIds  = args.getStringArrayList("SELECTED_DEVICE_RESULT_KEY");
            allCommands =  (Map<String, List<ICommand>>) args.getSerializable("DEVICE_ACTION_COMMANDS_LIST_SERIALIZABLE");
        }

        // The extras for this class are read first, and then the base class does its own
        // retrieval.
        super.retrieveData();
    }

    @Override
    protected void setupVariables() {
        super.setupVariables();
        selectedTime = Calendar.getInstance();
        // For example, opened at 14:37 the default time becomes 14:00; seconds keep the current
        // value.
        selectedTime.set(Calendar.MINUTE, 0);
        // Holiday mode preselects the palmtree icon, and other modes start with no icon.
        selectedIcon = automationConfig.isHolidayMode() ? RulesUtils.getIconResId("palmtree") : null;
    }

    /**
     * Left empty because nothing is saved until Done is pressed.
     */
    @Override
    protected void updateSerializedObject() {
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        // The button is hidden only in holiday mode when no device is visible, which matches the
        // empty view shown in prepareItems.
        return !automationConfig.isHolidayMode() || IBAppHolder.getHAEngineController().countVisibleDevices(false) != 0;
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        return !isValid(false);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // Taps are ignored while the base validation fails, the same check that greys the button.
        if (isValid(false)) {
            switch (automationConfig.getMode()) {
                case SCHEDULER:
                    TrackingHelper.trackAction(getString(R.string.analytics_SaveRule));
                    // isSchedulerNew() is always true here, so this class adds a new schedule;
                    // updateAutomation is reached only where a subclass overrides it.
                    if (isSchedulerNew()) {
                        saveAutomationSchedule();
                    } else {
                        updateAutomation();
                    }

                    NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
                    break;
                case HOLIDAY_MODE:
                    automationConfig.setAutomationInterface(getNewAutomationInterface());
                    TrackingHelper.trackAction(getString(R.string.analytics_SaveHolidayMode));
                    // The devices are assigned to the new holiday-mode app before the app itself
                    // is updated.
                    IBAppHolder.getHAEngineController().updateDevicesForRedisApp((RedisApp)automationConfig.getAutomationInterface(), selectedDevicesIds);
                    IBAppHolder.getHAEngineController().updateRedisApp((RedisApp)automationConfig.getAutomationInterface());

                    NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
                    break;
                case IFTTT:
                    saveIfttt();

                    NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
                    break;
            }
        }
    }

    /**
     * Changes the Rule held in automationConfig in place rather than a copy. The per-device
     * command map is flattened into the single list a rule holds, the rule is marked active, and
     * it is added and saved on its device.
     */
    private void saveIfttt() {
        Device deviceWithRules = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());

        List<ICommand> commandsToPutIntoRule = CommandUtils.convertCommandsMapToList(allCommands);

        Rule ruleToSave = (Rule)automationConfig.getAutomationInterface();
        ruleToSave.setName(nameItem.getValue());
        ruleToSave.setActive(true);
        ruleToSave.setIcon(RulesUtils.getIconName(selectedIcon));
        ruleToSave.setCommands(commandsToPutIntoRule);

        AutomationUtils.addAndSaveIfttt(deviceWithRules, ruleToSave);
    }

    private void saveAutomationSchedule() {
        // Changes the config's Scheduler in place; time and days are not touched here and keep
        // whatever the object already holds.
        automationConfig.getAutomationInterface().setCommandsMap(allCommands);
        automationConfig.getAutomationInterface().setName(nameItem.getValue());
        automationConfig.getAutomationInterface().setActive(true);
        automationConfig.getAutomationInterface().setIcon(RulesUtils.getIconName(selectedIcon));

        IBAppHolder.getHAEngineController().addSchedule((Scheduler) automationConfig.getAutomationInterface());
    }

    /**
     * Applies the command map, name, icon, time and days to a copy and replaces the saved one.
     */
    private void updateAutomation() {
        // Works on a copy; automationConfig takes the copy only after replaceScheduler has been
        // given it.
        AutomationInterface serializableObject = automationConfig.getAutomationInterface().copy();

        serializableObject.setCommandsMap(allCommands);
        serializableObject.setName(nameItem.getValue());
        serializableObject.setIcon(RulesUtils.getIconName(selectedIcon));
        ((Scheduler) serializableObject).setWhen(DateUtils.time24HFormat(selectedTime.getTime()));
        ((Scheduler) serializableObject).setChosenDays(RulesUtils.getRepeatDays(selectedDays));

        IBAppHolder.getHAEngineController().replaceScheduler((Scheduler) serializableObject, automationConfig.getSchedulerPosition());
        automationConfig.setAutomationInterface(serializableObject);
    }

    @Nullable
    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Done);
    }

    @Override
    protected void prepareItems() {
        items.clear();

        // In holiday mode with no visible devices the list is hidden and nothing is built, so
        // nameItem and the other rows stay unset.
        if (automationConfig.isHolidayMode() && IBAppHolder.getHAEngineController().countVisibleDevices(false) == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        //region [Name and icon]
        nameItem = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.Name), getRuleName(), AppHolder.getString(R.string.EnterName));
        nameItem.setOnTextChangeListener(new OnNameChangeListener());
        addItem(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleNameTitle)));
        addItem(nameItem);

        addItem(new RVRulesWizzardHeader(getString(R.string.AnyRuleIconTitle)));
        iconItem = new RVHomeWizardSlider(AppHolder.getString(R.string.IconName), icons, selectedIcon, new OnIconSelectListener());
        addItem(iconItem);
        //endregion

        //region [Occurence]
        if (automationConfig.getMode() == AutomationInterface.Mode.SCHEDULER && !isSchedulerNew()) {
            // The time and repeat rows exist only for a scheduler that is not new, so timeItem and
            // repeatItem are null otherwise.
            timeItem = new RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleTimeTitle), RulesUtils.prepareTime(selectedTime), new OnTimeSelectListener());
            repeatItem = new RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleDaysTitle), RulesUtils.prepareRepeatDaysSubtitle(selectedDays), new OnRepeatSelectListener());

            addItem(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleScheduleTitle)));
            addItem(timeItem);
            addItem(repeatItem);
        }
        //endregion

        if (!automationConfig.isNew()) {
            // A rule-type row is added only for an existing config whose type title is not empty.
            String ruleDescription = AutomationUtils.getRuleTypeTitle(automationConfig);
            if (!TextUtils.isEmpty(ruleDescription)) {
                ruleTypeItem = new RVHomeWizardLabelValue(AppHolder.getString(R.string.RuleType), ruleDescription);

                addItem(HomeEmptySpaceItem.createWithDivider());
                addItem(ruleTypeItem);
            }
        }
    }

    protected String getRuleName() {
        // Holiday mode starts with a fixed name, and other rules start blank.
        return automationConfig.isHolidayMode() ? getString(R.string.HolidayMode) : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REPEAT_REQUEST_CODE) {
                // The days come back as calendar day numbers and are converted to WeekDay. The
                // time is applied only when its key is present and the value is not null.
                selectedDays = WeekDay.fromCalendar(data.getIntegerArrayListExtra("selectedDaysKey"));
                updateRepeatRow();
                if (data.getExtras().containsKey("selectedTimeKey")) {
                    Calendar time = (Calendar) data.getSerializableExtra("selectedTimeKey");
                    if (time != null) {
                        setNewTime(time);
                    }
                }
            }
        }
    }

    /**
     * Requires repeatItem, which prepareItems creates only for an existing scheduler.
     */
    private void updateRepeatRow() {
        String repeatSubtitle = RulesUtils.prepareRepeatDaysSubtitle(selectedDays);
        repeatItem.setSubtitle(repeatSubtitle);
        adapter.notifyDataSetChanged();//update the list with the new Repeat value
        updateRightActionBarButton();
    }

    private class OnRepeatSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TrackingHelper.trackAction(getString(R.string.analytics_RepeatSelection));
            Bundle bundle = new Bundle();
            // Passes the current days and time, and turns off the time picker on the repeat
            // screen.
            bundle.putIntegerArrayList("selectedDaysKey",       WeekDay.toCalendar(selectedDays));
            bundle.putSerializable("selectedTimeKey",           selectedTime);
            bundle.putSerializable("AutomationConfig", automationConfig);
            bundle.putBoolean("canShowTimePicker", false);

            NavigationUtils.changeActivityForResults(RuleTriggerTimeActivity.class, bundle, REPEAT_REQUEST_CODE);
            updateRightActionBarButton();
        }
    }

    private void setNewTime(Calendar time) {
        // Requires timeItem to exist, as it does for updateRepeatRow.
        selectedTime = time;
        TrackingHelper.trackAction(getString(R.string.analytics_FireTimeChanged));
        timeItem.setSubtitle(RulesUtils.prepareTime(selectedTime));
        adapter.notifyDataSetChanged();//update the list with the new time value
        updateRightActionBarButton();
    }

    private class OnTimeSelectListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
        @Override
        public void onClick(View view) {
            // The picker opens on the current selection, and its 12- or 24-hour layout follows the
            // device setting.
            int hour = selectedTime.get(Calendar.HOUR_OF_DAY);
            int minute = selectedTime.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(AppHolder.getCurrentActivity(), this, hour, minute, DateFormat.is24HourFormat(AppHolder.getContext()));
            timePickerDialog.setTitle("");
            timePickerDialog.show();
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Starts from the current moment, so the result is today's date with the chosen hour
            // and minute; for example, picking 7:30 gives 07:30 today.
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, hourOfDay);
            time.set(Calendar.MINUTE, minute);

            setNewTime(time);
        }
    }

    private AutomationInterface getNewAutomationInterface() {
        if (automationConfig.isHolidayMode()) {
            // A fresh holiday-mode app built from the entered name and icon, active and limited to
            // switch and bulb device classes.
            RedisApp redisApp = new RedisApp(RedisApp.HOLIDAY_MODE_ID);
            redisApp.setName(nameItem.getValue());
            redisApp.setIcon(RulesUtils.getIconName(selectedIcon));
            redisApp.setActive(true);
            redisApp.setDeviceClasses(new HashSet<>(Arrays.asList("switch", "bulb")));

            return redisApp;
        } else {
            Scheduler scheduler = new Scheduler();
            scheduler.setName(nameItem.getValue());
            // The schedule's time is stored as text in 24-hour format, built from selectedTime.
            scheduler.setWhen(DateUtils.time24HFormat(selectedTime.getTime()));
            scheduler.setChosenDays(RulesUtils.getRepeatDays(selectedDays));
            scheduler.setActive(true);
            scheduler.setIcon(RulesUtils.getIconName(selectedIcon));

            return scheduler;
        }
    }

    /**
     * Always true here, which keeps every save on the add path and the time and repeat rows
     * hidden.
     */
    public boolean isSchedulerNew() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the Done button state each time the screen comes back to the front.
        updateRightActionBarButton();
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation is applied after finishing.
        setCustomExitTransition();
    }
}
