/*
 * Defines the view side of the automation rule screens as one interface whose methods all have
 * do-nothing defaults. Setters ignore their input, most getters return null, the boolean getters
 * return false, and areDeviceActionsValid returns true. An implementing screen overrides only the
 * members it shows, and every other call is quietly ignored.
 */
package com.dorvovex.internetbox.controller.automation;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.actions.HomeAppUserData;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AutomationScreen {
    default void setHomeAppUsersItem(String value) {
    }

    default void setPushMessageItem(String value) {
    }

    default void setChosenDays(ChosenDays selectedDays) {
    }

    default void setTimeRange(TimeRange timeRange) {
    }

    /**
     * Boxed types let the defaults return null, so unboxing one of these results into a primitive
     * throws NullPointerException.
     */
    default Long getWhenTime() {
        return null;
    }

    default void setWhenTime(Long whenTime) {
    }

    default SchedulerTrigger getSchedulerTrigger() {
        return null;
    }

    default void setSchedulerTrigger(SchedulerTrigger trigger) {

    }

    default void setSunriseSunsetAvailable(boolean sunriseSunsetOptionAvailable) {

    }

    default void preUpdateView() {

    }

    default void screenUpdate() {

    }

    /**
     * headerName is passed with the rule name, so one call sets both the rule name and the header.
     */
    default void setRuleNameItem(
            String ruleName, String headerName) {

    }

    default void setRuleIconItem(Integer iconResID, String text) {

    }

    default void setSensorItem(
            final String text, final String defaultValue,
            final boolean showExclamationMark) {

    }

    default void setDurationItem(final String title, final String text) {

    }

    default void setRuleTypeItem(final String note) {
    }

    default void setDeleteButton(final String note) {

    }

    /**
     * The default never calls onDeleteConfirmed, so nothing is deleted on a screen that does not
     * override this method.
     */
    default void showDeleteConfirmationPopup(
            Function0<Unit> onDeleteConfirmed) {

    }

    /**
     * Returns null by default, so a caller reading the chosen sensor type gets no value from a
     * screen that does not override it.
     */
    default String getChosenSensorType() {
        return null;
    }

    default void setCondition(Condition condition) {
    }

    default void setTriggeringDeviceId(String deviceId) {

    }

    default void setPickerValue(Integer pickerValue) {
    }

    default String getComparisonType() {
        return null;
    }

    default Integer getSpinnerValue() {
        return null;
    }

    default TimeRange getTimeRange() {
        return null;
    }

    default void showDialogNameCantBeEmpty(

    ) {
    }

    default void showChosenDaysErrorDialog() {
    }

    default void setToggleSwitchHidden(final boolean isHidden) {
    }

    default void setEmptyScreenInfo(EmptyScreenInfo emptyScreenInfo) {
    }

    default void setMainScreenButtonConfiguration(ActionDevicesOrScenesListView.ActionDevicesMode mode) {
    }

    default void setTestButtonText(final String text) {
    }

    /**
     * hour and isVisible come together, so the delay value and its visibility are set in one call.
     */
    default void setDelay(
            final Integer hour, final boolean isVisible) {
    }

    default void setDurationPermitted(final boolean isPermitted) {
    }

    default void setComparisonType(final String comparisonType) {
    }

    default void setExcludedDeviceTypeList(final List<DeviceType> deviceTypeList) {
    }

    default void setFooterMessage(String message) {
    }

    default void setHeaderTitle(String title) {
    }

    default Integer getDelay() {
        return null;
    }

    default void setChartSingleValueData(List<ChartEntry> chartEntries) {
    }

    default void setAppUsersData(Map<String, HomeAppUserData> mUserData) {

    }

    default void setPushActionActive(boolean isActive) {

    }

    /**
     * False by default, so a screen without a push action always reports it as inactive.
     */
    default boolean isPushActionActive() {
        return false;
    }

    /**
     * Like getDelay and getSpinnerValue, this returns a null Integer by default and must be
     * null-checked before unboxing.
     */
    default Integer getSelectedActionIndex() {
        return null;
    }

    default void setSelectedActionIndex(Integer index) {

    }

    /**
     * False by default, so "always" is never reported as selected unless a screen overrides this.
     */
    default boolean isAlwaysSelected() {
        return false;
    }

    default String getDeviceIdOfTriggeredActions() {
        return null;
    }

    default void refreshActionBar() {
    }

    /**
     * Returns null rather than an empty list, so a caller that iterates the result without a check
     * throws NullPointerException.
     */
    default List<ICommand> grabSelectedActionsList() {
        return null;
    }

    /**
     * Defaults to true, so validation passes on any screen that does not check its device actions.
     */
    default boolean areDeviceActionsValid() {
        return true;
    }

    default void updateActionsList() {
    }

    default void showPreloader() {
    }

    default void hidePreloader() {
    }

    default void updateHomeAppUserItemSelection(HomeAppUserData item) {

    }


}
