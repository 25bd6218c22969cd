/*
 * Contract between the schedule screen and its presenter: setter methods push loaded or edited
 * state into the UI, the observe streams deliver user input, and the dialog methods return the
 * user's choice as a Single. The presenter subscribes to the streams in setup and drives
 * everything else from them.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Implemented by the screen; the presenter holds it only between attachView and detachView.
 */
public interface ParentalControlScheduleView {
    void setTitle(String title);

    void setVisibleState(boolean isVisible);

    void setTabType(TabType tabType);

    /**
     * One flag per time slot of the day being shown.
     */
    void setScheduleState(boolean[] scheduleForDay);

    /**
     * Minutes of allowed surfing for the shown day, with whether the limit is active.
     */
    void setSurfTimeLimit(boolean hasSurfTime, int timeInMinutes);

    /**
     * Minutes left today; the flag says whether a limit applies today.
     */
    void setRemainingTimeLeft(boolean hasSurfTime, int leftInMinutes);

    void showSaveDataError();

    void showInternetBoxNotFoundError();

    void showLoadingDialog(boolean show);

    /**
     * Called both for a missing device key and after all pending saves end.
     */
    void finish();

    Observable<Object> observeDailySurfingTimeLimitClicks();

    Observable<TabType> observeTabChange();

    Observable<Object> observeTimeLimitResetClicks();

    Observable<Boolean> observeSwitch();

    /**
     * Emits the whole slot array for the shown day after each edit.
     */
    Observable<boolean[]> observeScheduleChanges();

    Observable<ScheduleDay> observeDayChanges();

    /**
     * Emits true if the user accepts that switching to GLOBAL overwrites the other days' data.
     */
    Single<Boolean> showTabChangeWarningDialogAndWait();

    /**
     * Receives the current day's allowed time so the dialog can show it.
     */
    Single<Boolean> showResetWarningDialogAndWait(SurfTimeEntry.TimeForm timeForm);

    void openDailySurfingTimeLimitScreen(SurfTimeEntry surfTimeEntry, boolean isGlobal, ScheduleDay lastDayChosen);

    /**
     * GLOBAL edits all days together; WEEKDAY edits each day separately.
     */
    enum TabType {
        GLOBAL,
        WEEKDAY
    }
}
