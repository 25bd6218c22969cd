/*
 * Holds the surf time entry being edited and syncs it with the box through
 * NPClientRetrofitAPIHelper. setup must run after attachView with the entry from the intent, and
 * onResume replaces that entry with a fresh copy from the box and pushes it to the view. Each
 * informStateChanged edits the entry in place and starts a save whose subscription raises
 * savingCounter, and onBackPressed waits for that counter to reach zero before finishing. All
 * subscriptions share one CompositeDisposable, which detachView disposes.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import com.dorvovex.internetbox.http.responses.ParentalControlSurfTimeResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ObservableCounter;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ParentalControlTimeLimitPresenter {

    private ParentalControlTimeLimitView view;
    private SurfTimeEntry surfTimeEntry;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Saves in flight: raised on subscribe and lowered in doFinally, so success, error and
     * disposal each release it.
     */
    private final ObservableCounter savingCounter = new ObservableCounter();
    /**
     * The wait started by onBackPressed, kept so that repeated back presses do not stack waits.
     */
    private Disposable counterOnFinish;
    private ScheduleDay scheduleDay;
    private boolean isWeekly;

    public void attachView(ParentalControlTimeLimitView view) {
        this.view = view;
    }

    public void setup(SurfTimeEntry surfTimeEntry, boolean hasWeeklyType, ScheduleDay day) {
        // A missing entry closes the screen at once and leaves the fields unset.
        if (surfTimeEntry == null) {
            view.finish();
            return;
        }
        this.surfTimeEntry = surfTimeEntry;
        // The same MONDAY fallback the view's help-text switch uses, so both agree on the day.
        scheduleDay = day != null?day:ScheduleDay.MONDAY;
        isWeekly = hasWeeklyType;

        view.setHelpText(hasWeeklyType, scheduleDay);

        setViewState(surfTimeEntry);
    }

    public void informStateChanged(boolean enableTimeLimit, SurfTimeEntry.TimeForm timeForm) {
        view.setTimePickerVisible(enableTimeLimit);

        // When off, the picker's time is dropped and TimeForm.wholeDay() is stored instead, for
        // all days in weekly mode or only scheduleDay otherwise.
        if (enableTimeLimit) {
            if(isWeekly)
                surfTimeEntry.setAllowedTimeForAllDays(timeForm);
            else
                surfTimeEntry.setAllowedTimeForDay(scheduleDay, timeForm);
        } else {
            if(isWeekly)
                surfTimeEntry.setAllowedTimeForAllDays(SurfTimeEntry.TimeForm.wholeDay());
            else
                surfTimeEntry.setAllowedTimeForDay(scheduleDay, SurfTimeEntry.TimeForm.wholeDay());
        }

        // The whole entry is sent, not only the changed day.
        saveSurfTimeEntry(surfTimeEntry);
    }

    public void onResume() {
        String macAddress = surfTimeEntry.getMacAddress();
        String deviceName = surfTimeEntry.getDeviceName();
        // Two chained requests: the first response maps the MAC address to an entry id, then the
        // entry is fetched by that id.
        Disposable disposable = NPClientRetrofitAPIHelper.getParentalControlSurfTimeId(macAddress)
                .flatMap(surfTimeIdResponse ->
                        NPClientRetrofitAPIHelper.getParentalControlSurfTime(surfTimeIdResponse.getId(macAddress))
                                .map(ParentalControlSurfTimeResponse::toSurfTimeEntry)
                                .map(surfTime -> {
                                    // A missing entry or allowed time becomes an empty entry, so
                                    // setViewState always has something to read; the id, name and
                                    // key are then set from the request context.
                                    if (surfTime == null || surfTime.getAllowedTime() == null) {
                                        surfTime = SurfTimeEntry.createEmptySurfTimeEntry();
                                    }
                                    surfTime.setId(surfTimeIdResponse.getId(macAddress));
                                    surfTime.setDeviceName(deviceName);
                                    surfTime.setKey(macAddress);
                                    return surfTime;
                                })
                )
                .doOnSubscribe(subscription -> view.showLoadingDialog(true))
                .doFinally(() -> view.showLoadingDialog(false))
                .subscribe(surfTimeEntry1 -> {
                    // Replaces the field so later edits apply to the fresh copy.
                    this.surfTimeEntry = surfTimeEntry1;
                    setViewState(surfTimeEntry1);
                }, t -> {
                    Log.e(this, "error on surfing time request", t);
                    // A failure in either request is shown as the box not being found.
                    view.showInternetBoxNotFoundError();
                });
        disposables.add(disposable);
    }

    private void saveSurfTimeEntry(SurfTimeEntry surfTimeEntry) {

        // defer runs the isNPv7_5 check at each subscribe; on other versions it completes at once
        // with no request, though the counter still goes up and down.
        Disposable disposable = Completable.defer(() -> IBAppHolder.getApp().isNPv7_5() ? NPClientRetrofitAPIHelper.setParentalControlAllowedSurfTime( surfTimeEntry, true ) : Completable.complete())
                .doOnSubscribe(s -> savingCounter.increment())
                .doFinally(savingCounter::decrement)
                .subscribe(() -> {
                    Log.d(this, "saved surf time change");
                }, t -> {
                    Log.w(this, "error on saving wlan state!", t);
                    // Each failing save shows its own error dialog.
                    view.showSaveDataError();
                });

        disposables.add(disposable);
    }

    public void onBackPressed() {
        if (DisposableUtils.notEmitting(counterOnFinish)) {
            // Completes on the first count of 0: with two saves running, the counts 2, 1, 0 finish
            // the screen at 0; ignoreElements turns this into a Completable.
            Disposable disposable = savingCounter.observe()
                    .filter(it -> it == 0)
                    .take(1)
                    .ignoreElements()
                    .doOnSubscribe(s -> view.showLoadingDialog(true))
                    .doFinally(() -> view.showLoadingDialog(false))
                    .subscribe(() -> {
                        view.finish();
                    }, throwable -> {
                        // Only logged, so the screen stays open and loading is hidden by
                        // doFinally.
                        Log.e(this, "error on waiting for save finishes", throwable);
                    });

            counterOnFinish = disposable;
            disposables.add(disposable);
        }
    }

    private void setViewState(SurfTimeEntry surfTimeEntry1) {
        // Both the enabled state and the time are read for scheduleDay, also in weekly mode.
        boolean enabled = surfTimeEntry1.hasSurfTimeEnabledPerDay(scheduleDay);

        view.setSwitchChecked(enabled);
        view.setTimePickerVisible(enabled);

        SurfTimeEntry.TimeForm allowedTime = surfTimeEntry1.getAllowedTimeForDay(scheduleDay);

        // without a limit the picker starts at 1:00
        if(allowedTime.isFullDay()) {
            // Only the shown value changes; the entry keeps its full-day time until the user edits
            // the picker.
            allowedTime = new SurfTimeEntry.TimeForm(1, 0);
        }
        view.setState(allowedTime);
    }

    public void detachView() {
        // Disposing also unsubscribes any save or wait still running, and their doFinally steps
        // run on disposal.
        DisposableUtils.dispose(disposables);
        view = null;
    }
}
