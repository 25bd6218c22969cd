/*
 * Runs the wizard step where a rule's repeat days, and optionally its time, are picked from a
 * list. onCreate reads the incoming extras and builds the rows. The rows are a time-picker
 * section, added only when canShowTimePicker is true, followed by one check item per weekday, all
 * shown through a HomeWizardAdapter. For a new rule, the Next button writes the chosen days and
 * time into the extras and the Scheduler, then opens RuleCustomizeNameAndIconActivity. When
 * editing, finish() hands them back as the activity result instead, and both paths require at
 * least one checked day.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RuleTriggerTimeActivity extends BaseActivity implements HomeWizardCheckItem.OnCheckItemClickListener {

    /**
     * Sets both the row order of the day list and the mapping from a row index back to a WeekDay,
     * used by getSelectedDays and onCheckClick.
     */
    private static final WeekDay[] DAY_ORDER = DateUtils.MONDAY_DAY_ORDER;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private AbstractRecyclerAdapter adapter;
    /**
     * Holds every row shown; the adapter is built on this same instance, so prepareItems refills
     * it in place rather than replacing it.
     */
    private List<AbstractRecyclerItem> items = new ArrayList<>();
    /**
     * Only the day rows, kept in DAY_ORDER order, so index i here always corresponds to
     * DAY_ORDER[i].
     */
    private List<HomeWizardCheckItem> dayItems = new ArrayList<>();
    private List<WeekDay> selectedDaysOnStart = new ArrayList<>();
    /**
     * Defaults to the current time and is replaced only when the extras contain selectedTimeKey.
     */
    private Calendar selectedTimeOnStart = Calendar.getInstance();
    /**
     * Stays false unless retrieveData finds extras; when extras exist but lack the key, it
     * defaults to true.
     */
    private boolean canShowTimePicker;

    protected AutomationConfig automationConfig;

    @Override
    protected void setOnCreate(android.os.Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        setCustomEnterTransition();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_repeat);
        ButterKnife.bind(this);

        // The adapter must exist before prepareItems calls notifyDataSetChanged on it, and
        // retrieveData must run before prepareItems because the rows depend on the config, the
        // start days, the start time and canShowTimePicker.
        setupGridLayoutManager();
        setupRecyclerView();

        retrieveData();
        prepareItems();

        // A new rule is tracked one navigation level deeper (3) than an edited one (2).
        int levelOfNavigation = 2;
        if(automationConfig.isNew()) levelOfNavigation = 3;
        AppImmersionTrackingHelper.setAtLevel(levelOfNavigation, R.string.analytics_RepeatSelection);
        TrackingHelper.trackNavigation();

        // Refreshes the button once the day rows exist, since its greyed-out state comes from
        // isValid.
        updateRightActionBarButton();
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        // The Next button is only offered while creating a rule; editing saves through finish()
        // instead.
        return automationConfig.isNew();
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return automationConfig.isNew();
    }

    @Override
    protected @Nullable String getRightActionBarButtonTitle() {
        return AppHolder.getString(automationConfig.isNew() ? R.string.Next : R.string.Done);
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        // Greys the button out while no day is checked; no alert is shown for this check.
        return !isValid(false);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // Validity is checked again without an alert, so a click while no day is checked does
        // nothing.
        if(isValid(false)) {
            Bundle bundle = getIntent().getExtras();
            if(bundle == null){
                Log.d(this, "Can't go to next step because bundle is null");
                return;
            }
            TrackingHelper.trackAction(getString(R.string.analytics_Next));
            // Days are stored as the Calendar integers from WeekDay.toCalendar, the same form
            // retrieveData reads back with WeekDay.fromCalendar.
            bundle.putIntegerArrayList("selectedDaysKey", WeekDay.toCalendar(getSelectedDays()));
            // This is null when the time picker was hidden (canShowTimePicker false); the
            // scheduler then keeps its time.
            bundle.putSerializable("selectedTimeKey", getSelectedTime());

            // The Scheduler is also updated in place: its time only when a picker row exists, its
            // days always, formatted by DateUtils.time24HFormat and RulesUtils.getRepeatDays.
            Scheduler scheduler = (Scheduler) automationConfig.getAutomationInterface();
            if(scheduler != null) {
                if(getSelectedTime() != null) scheduler.setWhen(DateUtils.time24HFormat(getSelectedTime().getTime()));
                scheduler.setChosenDays(RulesUtils.getRepeatDays(getSelectedDays()));
            }
            NavigationUtils.changeActivity(RuleCustomizeNameAndIconActivity.class, bundle);
            setCustomEnterTransition();
        }
    }

    @Override
    public void finish() {
        boolean isEditingCurrentRule = !automationConfig.isNew();

        if (isEditingCurrentRule) {
            // With no day checked, the alert is shown and super.finish is skipped, so the edit
            // screen stays open until a day is chosen.
            if(!isValid(true)) return;

            // Uses the same keys and Calendar day form as the forward bundle; selectedTimeKey
            // holds null when no picker row exists.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selectedDaysKey", WeekDay.toCalendar(getSelectedDays()));
            returnIntent.putExtra("selectedTimeKey", getSelectedTime());

            setResult(RESULT_OK, returnIntent);

            super.finish();

            setCustomExitTransition();
        } else {
            // A new rule returns no result; its data only moves forward through the Next button.
            super.finish();
        }
    }

    /**
     * Valid means at least one day row is checked; withAlert decides whether the user is told why
     * it is not.
     */
    private boolean isValid(boolean withAlert) {
        if(getSelectedDays().isEmpty()){
            if(withAlert){
                DialogUtils.showAlertDialog(AppHolder.getString(R.string.SelectDaysWhenRuleShouldBeRepeated));
            }
            return false;
        }
        return true;
    }

    private void retrieveData() {
        Bundle bundle = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);
        if (bundle != null) {
            List<Integer> selectedDaysCalendar = bundle.getIntegerArrayList("selectedDaysKey");
            if(selectedDaysCalendar != null){
                selectedDaysOnStart = WeekDay.fromCalendar(selectedDaysCalendar);
            }
            if (bundle.containsKey("selectedTimeKey")) {
                selectedTimeOnStart = (Calendar) bundle.getSerializable("selectedTimeKey");
            }
            setTitle(AppHolder.getString(automationConfig.isNew() ? R.string.NewRuleTitle : R.string.TimeBasedRuleDaysTitle));
            canShowTimePicker = bundle.getBoolean("canShowTimePicker", true);
        }
    }

    /**
     * Pairs each checked day row's index with DAY_ORDER, keeping that order; for example, rows 0
     * and 4 checked give DAY_ORDER[0] and DAY_ORDER[4].
     */
    private ArrayList<WeekDay> getSelectedDays() {
        ArrayList<WeekDay> selectedDays = new ArrayList<>();

        for(int i = 0; i < dayItems.size(); i++){
            HomeWizardCheckItem item = dayItems.get(i);
            if(item.isChecked()){
                selectedDays.add(DAY_ORDER[i]);
            }
        }

        return selectedDays;
    }

    @Nullable
    private Calendar getSelectedTime() {
        AbstractRecyclerItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (item instanceof HomeWizardTimePickerItem) {
                HomeWizardTimePickerItem timePickerItem = (HomeWizardTimePickerItem) item;
                return timePickerItem.getTime();
            }
        }

        return null;
    }

    private void setupGridLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(this);
    }

    private void setupRecyclerView(){
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void prepareItems(){
        // Clearing first keeps a rebuild from duplicating rows.
        items.clear();

        if(canShowTimePicker){
            prepareTimePicker();
        }
        prepareDayList();

        adapter.notifyDataSetChanged();
    }

    private void prepareTimePicker(){
        items.add(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleTimeQuestion)));
        items.add(new HomeWizardTimePickerItem(selectedTimeOnStart));
    }

    private void prepareDayList(){
        items.add(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleDaysQuestion)));

        dayItems = new ArrayList<>();
        for(int i = 0; i < DAY_ORDER.length; i++){
            // A new rule with no incoming days starts with every day checked; otherwise only
            // incoming days are checked, so an edited rule with just Monday shows only Monday
            // checked.
            boolean shouldCheck = (automationConfig.isNew() && selectedDaysOnStart.size() == 0) || selectedDaysOnStart.contains(DAY_ORDER[i]);
            // The row index i is the itemPosition later passed to onCheckClick.
            HomeWizardCheckItem item = new HomeWizardCheckItem(i, DAY_ORDER[i].getFullName(), shouldCheck, this);
            dayItems.add(item);
            items.add(item);
        }

        items.add(new HomeEmptySpaceItem());
    }

    @Override
    public void onCheckClick(int itemPosition, boolean isOn) {
        AnalyticsAction.build(new String[]{DAY_ORDER[itemPosition].getAnalyticsName()}).addLevel(isOn ? R.string.analytics_On : R.string.analytics_Off).send();
        updateRightActionBarButton();
    }
}
