/*
 * Builds the rows of the rules tab from three sources held by the HA engine controller: the
 * holiday mode app, the time-based schedules, and the rules grouped by device id. Broken and
 * hidden entries are skipped. Each row records whether any device it uses is offline and gets a
 * subtitle, and sortItems orders the rows by name. Taps go through one of two listeners that start
 * the matching coordinator, and the shared ruleClicked flag blocks further taps until the next
 * updateView clears it. A friendly-name observer, added and removed along with the base class
 * observers, rebuilds the rows when friendly names change.
 */
package com.dorvovex.internetbox.views.lists;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.controller.automation.GigasetRuleCoordinator;
import com.dorvovex.internetbox.controller.automation.HolidayModeCoordinator;
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.automation.SensorRulesCoordinator;
import com.dorvovex.internetbox.controller.automation.TimeBasedRuleCoordinator;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.settings.FriendlyNameController;
import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.LabelUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeRulesAdapter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.text.Collator;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeRulesListView extends HomeScenesRulesListView {

    /**
     * Asset paths of the empty-state Lottie animation; getLottieAnimationPath picks the German one
     * when German is set and the English one otherwise.
     */
    private final String LOTTIE_ANIMATION_PATH_EN = "animations/empty_state_rules_en.json",
            LOTTIE_ANIMATION_PATH_DE = "animations/empty_state_rules_de.json";
    /**
     * Kept in a field so that unregisterObservers deletes the very instance that registerObservers
     * added.
     */
    private Observer friendlyNameObserver;
    /**
     * Shared by both click listeners. It is set on the first tap and cleared only in updateView,
     * so a double tap starts at most one coordinator per refresh.
     */
    private boolean ruleClicked;

    public HomeRulesListView(Context context) {
        super(context);
        initializeObservers();
    }

    @Override
    protected void updateView(String updatedField) {
        // The flag is reset after the base refresh, so rows become tappable again once the list
        // has been rebuilt.
        super.updateView(updatedField);
        ruleClicked = false;
        IBAppHolder.getHappyMomentsController().handleHomeRulesScreenRefreshed();
    }

    @Override
    protected void setupItems() {
        // Appends rows to items in source order: holiday mode first, then schedules, then the
        // rules of each device.
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        RedisApp holidayMode = haEngineController.getHolidayMode();

        // The holiday row appears only if holiday mode exists and has at least one device. Its id
        // is -1 because it is not a schedule index; its listener tells it apart by the isHoliday
        // flag.
        if (holidayMode != null && haEngineController.countDevicesAddedToHolidayMode() > 0) {
            boolean isAnyDeviceOffline = AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(holidayMode, haEngineController);
            RVHomeRuleItem ruleItem = new RVHomeRuleItem(holidayMode, isAnyDeviceOffline, -1, new OnRuleClickListener());
            ruleItem.setSubtitle(LabelUtils.getRulesListSubtitleFromAutomation(holidayMode, null));
            items.add(ruleItem);
        }

        List<Scheduler> schedules = haEngineController.getSchedules();
        // The id handed to each row is the index in the full schedule list, broken entries
        // included. For example, a valid schedule at index 2 keeps id 2 even when index 1 is
        // broken and skipped, and that id later reaches
        // TimeBasedRuleCoordinator.createExistingConfig.
        for (int i = 0; i < schedules.size(); i++) {
            Scheduler scheduler = schedules.get(i);
            // Broken schedules are logged with their raw JSON and get no row.
            if (scheduler.isBroken()) {
                Log.w(this, "Broken Rule : TBR", scheduler.getRawJSON());
                continue;
            }

            boolean isAnyDeviceOffline = AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(scheduler, haEngineController);
            RVHomeRuleItem ruleItem = new RVHomeRuleItem(scheduler, isAnyDeviceOffline, i, new OnRuleClickListener());
            ruleItem.setSubtitle(LabelUtils.getRulesListSubtitleFromAutomation(scheduler, null));
            items.add(ruleItem);
        }

        // The map key is the device id that owns the rules. It is stored in the row, passed to the
        // subtitle builder, and given back to the listener to open the rule for that device.
        Map<String, List<Rule>> rulesListsMappedToDeviceIds = DeviceUtils.getRulesListsMappedToDeviceIds();
        Iterator<Map.Entry<String, List<Rule>>> deviceWithRulesIterator = rulesListsMappedToDeviceIds.entrySet()
                .iterator();

        while (deviceWithRulesIterator.hasNext()) {
            Map.Entry<String, List<Rule>> deviceIdToRulesListIterator = deviceWithRulesIterator.next();
            Iterator<Rule> rulesIterator = deviceIdToRulesListIterator.getValue()
                    .iterator();

            while (rulesIterator.hasNext()) {
                Rule rule = rulesIterator.next();
                // Hidden rules are skipped without a log entry; only broken ones are logged, at
                // debug level.
                if (rule.isBroken() || rule.isHidden()) {
                    if (rule.isBroken()) {
                        Log.d(this, "Broken Rule : IFTTT", rule.getRawJSON());
                    }
                    continue;
                }

                boolean isAnyDeviceOffline = AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(rule, haEngineController);
                RVHomeRuleItem ruleItem = new RVHomeRuleItem(rule, isAnyDeviceOffline,
                        deviceIdToRulesListIterator.getKey(), new OnDeviceIftttRuleClickedListener());
                ruleItem.setSubtitle(LabelUtils.getRulesListSubtitleFromAutomation(
                        rule, deviceIdToRulesListIterator.getKey()));

                // Geofencing rules are marked inactive when the home address controller reports
                // that location is disabled for the rule or the user is logged out.
                if (AutomationValidationManager.isIftttGeofencingRule(rule)) {
                    ruleItem.setIsInactiveLocationBasedRule(IBAppHolder.getHomeAddressController()
                            .hasAnyRuleUserDisabledLocationOrIsLoggedOut(rule));
                }

                items.add(ruleItem);
            }
        }
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return new HomeRulesAdapter(items);
    }

    @Override
    protected int getCreateNewSceneRuleAnalyticsString() {
        return R.string.analytics_CreateNewRule;
    }

    @Override
    protected int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.analytics_CreateFirstRule;
    }

    @Override
    protected int getAddButtonItemTitle() {
        return R.string.NewTimeBasedRuleButtonLabel;
    }

    @Override
    protected int getCreateFirstSceneRuleButtonTitle() {
        return R.string.CreateFirstRule;
    }

    @Override
    protected Class<?> getNewSceneRuleActivityClass() {
        return NewRuleActivity.class;
    }

    @Override
    protected HAEngineController.EventType getUpdateEvent() {
        return HAEngineController.EventType.SCHEDULER_LOADED;
    }

    @Override
    protected void openNewSceneRuleActivity(int analyticsId) {
        // Sends the analytics event for the given id first, then switches to NewRuleActivity.
        AnalyticsAction.build(analyticsId).send();
        NavigationUtils.changeActivity(NewRuleActivity.class);
    }

    @Override
    protected int getEmptyViewTitleResId() {
        return R.string.NoRulesTitle;
    }

    @Override
    protected int getEmptyViewDescriptionResId() {
        return R.string.NoRulesDescription;
    }

    @Override
    protected String getLottieAnimationPath() {
        return Utils.isGermanLanguageSet() ? LOTTIE_ANIMATION_PATH_DE : LOTTIE_ANIMATION_PATH_EN;
    }

    @Override
    protected void sortItems() {
        AtomicInteger i = new AtomicInteger();
        // Two rule rows are compared by automation name with the default-locale Collator. Any pair
        // that includes a non-rule item compares equal, and because Collections.sort is stable
        // such items keep their relative order.
        Collections.sort(items, (o1, o2) -> {
            i.getAndIncrement();
            if (o1 instanceof RVHomeRuleItem && o2 instanceof RVHomeRuleItem) {
                RVHomeRuleItem first = (RVHomeRuleItem) o1;
                RVHomeRuleItem second = (RVHomeRuleItem) o2;
                String firstName = first.getAutomationInterface().getName();
                String secondName = second.getAutomationInterface().getName();
                return Collator.getInstance().compare(firstName, secondName);
            } else {
                return 0;
            }
        });
    }

    private void initializeObservers() {
        // Reacts only to FRIENDLY_NAMES_UPDATE from FriendlyNameController and ignores every other
        // notification.
        friendlyNameObserver = (observable, arg) -> {
            if (observable instanceof FriendlyNameController && arg == FriendlyNameController.Status.FRIENDLY_NAMES_UPDATE) {
                reloadItems();
            }
        };
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        IBAppHolder.getFriendlyNameController().addObserver(friendlyNameObserver);
    }

    @Override
    protected void unregisterObservers() {
        super.unregisterObservers();
        IBAppHolder.getFriendlyNameController().deleteObserver(friendlyNameObserver);
    }

    @Override
    protected boolean isTabSelected() {
        // True only when the current activity is MainNavigationActivity and its rules tab is
        // selected.
        return AppHolder.getCurrentActivity() instanceof MainNavigationActivity && ((MainNavigationActivity) AppHolder.getCurrentActivity()).isRulesTabSelected();
    }

    @Override
    public void onPageSelected() {
        // The happy-moments controller is told about the page tap before the base class handles
        // the selection.
        IBAppHolder.getHappyMomentsController().handlePageClicked();
        super.onPageSelected();
    }

    /**
     * Handles rows built from device rules. It casts the automation to Rule and picks a
     * coordinator by checking Gigaset intrusion mode, then sensor rules, then geofencing. Any
     * other kind is only logged and opens nothing, and ruleClicked stays set until the next
     * updateView.
     */
    private class OnDeviceIftttRuleClickedListener implements RVHomeRuleItem.OnRuleItemClickListener {

        @Override
        public void onRuleClick(AutomationInterface clickedAutomation, String deviceId) {
            if (ruleClicked) {
                return;
            }

            ruleClicked = true;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

            Rule rule = (Rule) clickedAutomation;
            if (AutomationValidationManager.isIftttGigasetIntrusionMode(rule)) {
                MainCoordinator.startCoordinator(GigasetRuleCoordinator.createExistingConfig(clickedAutomation, deviceId));
            } else if (AutomationValidationManager.isIftttSensorRule(rule)) {
                MainCoordinator.startCoordinator(SensorRulesCoordinator.createExistingConfig(clickedAutomation, deviceId));
            } else if (AutomationValidationManager.isIftttGeofencingRule(rule)) {
                MainCoordinator.startCoordinator(HomeAddressRuleCoordinator.createExistingConfig(clickedAutomation, deviceId));
            } else {
                Log.e(this, "Rule is not recognized", rule);
            }
        }
    }

    /**
     * Handles the holiday and schedule rows. isHoliday opens the holiday mode coordinator;
     * otherwise id is the schedule index set in setupItems.
     */
    private class OnRuleClickListener implements RVHomeRuleItem.OnRuleItemClickListener {

        @Override
        public void onRuleClick(int id, boolean isHoliday) {
            if (ruleClicked) {
                return;
            }

            ruleClicked = true;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

            if (isHoliday) {
                MainCoordinator.startCoordinator(HolidayModeCoordinator.createExistingConfig());
            } else {
                MainCoordinator.startCoordinator(TimeBasedRuleCoordinator.createExistingConfig(id));
            }
        }
    }
}
