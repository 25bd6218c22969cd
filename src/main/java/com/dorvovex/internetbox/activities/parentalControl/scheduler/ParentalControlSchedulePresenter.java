/*
 * Presenter for one device's parental-control schedule: attachView must come first, then setup
 * wires the view's input streams, onResume loads state from the server, and detachView ends
 * everything. All handlers share scheduleState, surfTimeEntry, isGlobal and lastDayChosen; every
 * edit is saved immediately through saveWlanScheduleState. savingCounter counts saves and resets
 * in flight, and onBackClicked waits for it to reach zero before closing the screen.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlSurfTimeResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.RemainingTimeEntry;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ObservableCounter;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Triple;

public class ParentalControlSchedulePresenter {

    /**
     * Collects every subscription; disposed in detachView, after which anything added is disposed
     * immediately, so a detached presenter cannot be reused.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Incremented on subscribe and decremented in doFinally; one save counts twice while its
     * surf-time step runs (outer chain plus saveSurfTimeEntry), e.g. 2, then back to 0.
     */
    private final ObservableCounter savingCounter = new ObservableCounter();
    private ParentalControlScheduleView view;
    private String deviceName;
    private String deviceKey;
    /**
     * When true, schedule and surf-time edits apply to all seven days at once.
     */
    private boolean isGlobal = true;
    /**
     * Empty default schedule until onResume replaces it with server data.
     */
    private WLANScheduleState scheduleState = new WLANScheduleState(new ScheduleWeekEntry());
    /**
     * Day currently shown; its data is what GLOBAL mode copies to every day.
     */
    private ScheduleDay lastDayChosen = ScheduleDay.MONDAY;
    private SurfTimeEntry surfTimeEntry = SurfTimeEntry.createEmptySurfTimeEntry();
    /**
     * Pending wait for saves to finish; guards against starting a second wait on repeated back
     * presses.
     */
    private Disposable counterOnFinish;

    public void attachView(ParentalControlScheduleView view) {
        this.view = view;
    }

    /**
     * A null key closes the screen and skips all wiring, so no streams are observed.
     */
    void setup(String deviceName, String deviceKey) {
        this.deviceName = deviceName;
        this.deviceKey = deviceKey;

        if (this.deviceKey == null) {
            view.finish();
            return;
        }

        view.setTitle(deviceName);

        // skip(1) drops the first emitted value, so only later toggles change and save the state.
        disposables.add(view.observeSwitch()
            .skip(1)
            .subscribe(enabled -> {
                scheduleState.setSchedulerEnabled(enabled);
                view.setVisibleState(enabled);
                saveWlanScheduleState();
            }, error -> Log.e(this, "error on observing switch")));

        disposables.add(
            view.observeTabChange()
                .skip(1)
                .flatMapSingle(tabType -> {
                    // True when either the schedule or the surf time differs between days, so
                    // moving to GLOBAL would lose data.
                    boolean dataIsNotSame =
                        !scheduleState.hasSameScheduleForEachDay() || !surfTimeEntry.hasSameScheduleForEachDay();

                    if (tabType == ParentalControlScheduleView.TabType.GLOBAL && dataIsNotSame) {
                        // Only switching to GLOBAL with differing days asks the user; every other
                        // change counts as agreed.
                        return view.showTabChangeWarningDialogAndWait()
                            .map(agreed -> new TabTypeChangeIntent(tabType, agreed));
                    } else {
                        return Single.just(new TabTypeChangeIntent(tabType, true));
                    }
                })
                .doOnNext(intent -> {
                    if (!intent.agreed) {
                        // On refusal the tab is reverted to the other type, and the filter below
                        // drops the intent.
                        ParentalControlScheduleView.TabType tabTypeRevert = intent.newTabType == ParentalControlScheduleView.TabType.GLOBAL ?
                            ParentalControlScheduleView.TabType.WEEKDAY : ParentalControlScheduleView.TabType.GLOBAL;
                        view.setTabType(tabTypeRevert);
                    }
                })
                .filter(intent -> intent.agreed)
                .map(intent -> intent.newTabType)
                .subscribe(tabType -> {
                    // Read before any overwrite: switching to GLOBAL while Wednesday is shown
                    // copies Wednesday's schedule and allowed time to all days.
                    boolean[] schedule = scheduleState.getScheduleForDay(lastDayChosen);
                    SurfTimeEntry.TimeForm timeForm = surfTimeEntry.getAllowedTimeForDay(lastDayChosen);

                    if (tabType == ParentalControlScheduleView.TabType.GLOBAL) {
                        isGlobal = true;
                        scheduleState.setWLANSchedulesForAllDays(schedule);
                        surfTimeEntry.setAllowedTimeForAllDays(timeForm);
                    } else {
                        // WEEKDAY keeps per-day data unchanged; only the editing mode switches.
                        isGlobal = false;
                    }

                    // Shown as enabled only when surf time is on overall and for this particular
                    // day.
                    boolean isEnabled = surfTimeEntry.isEnabled() && surfTimeEntry.hasSurfTimeEnabledPerDay(lastDayChosen);
                    view.setSurfTimeLimit(isEnabled, timeForm.getTimeInMinutes());

                    saveWlanScheduleState();
                    makeOnlyRemainingTimeLimitRequest();
                }, error -> Log.e(this, "error on change of global", error)));

        disposables.add(view.observeDayChanges()
            .skip(1)
            .subscribe(newDay -> {
                // Remembered so later edits, tab switches and the daily-limit screen use this day.
                lastDayChosen = newDay;

                boolean isEnabled = surfTimeEntry.isEnabled() && surfTimeEntry.hasSurfTimeEnabledPerDay(newDay);
                SurfTimeEntry.TimeForm timeForm = surfTimeEntry.getAllowedTimeForDay(newDay);
                // Only display is updated here; changing the day saves nothing.
                view.setScheduleState(scheduleState.getScheduleForDay(newDay));
                view.setSurfTimeLimit(isEnabled, timeForm.getTimeInMinutes());
            }, error -> Log.e(this, "error on observing days", error)));

        disposables.add(view.observeScheduleChanges()
            .skip(1)
            .subscribe(newSchedule -> {
                // In GLOBAL mode an edit on any day overwrites all days.
                if (isGlobal) {
                    scheduleState.setWLANSchedulesForAllDays(newSchedule);
                } else {
                    scheduleState.setScheduleForDay(lastDayChosen, newSchedule);
                }
                saveWlanScheduleState();
            }, error -> Log.e(this, "error on schedule change", error)));

        disposables.add(view.observeTimeLimitResetClicks()
            .map(resetClick -> surfTimeEntry.getAllowedTimeForDay(lastDayChosen))
            .flatMapSingle(timeForm -> view.showResetWarningDialogAndWait(timeForm))
            .concatMapCompletable(event ->
                resetRemainingTime(surfTimeEntry.getId())
                    .doOnComplete(this::makeOnlyRemainingTimeLimitRequest)
            ).subscribe(() -> Log.e(this, "completed observing time limit reset clicks"),
                error -> Log.e(this, "error on reset time limit click", error)
            ));

        disposables.add(view.observeDailySurfingTimeLimitClicks()
            .subscribe(
                event -> view.openDailySurfingTimeLimitScreen(surfTimeEntry, isGlobal, lastDayChosen),
                error -> Log.e(this, "error on observing daily surfing time limit", error)
            )
        );
    }

    private void saveWlanScheduleState() {
        // Saves the schedule first and the surf-time entry only after that succeeds; a failure
        // anywhere is logged and shown to the user.
        disposables.add(NPClientRetrofitAPIHelper.setParentalControlSchedule(deviceKey, scheduleState)
            .andThen(saveSurfTimeEntry(surfTimeEntry, scheduleState.isSchedulerEnabled()))
            .doOnSubscribe(disposable -> savingCounter.increment())
            .doFinally(savingCounter::decrement)
            .subscribe(() -> {
                // Remaining time is refreshed only while the scheduler is enabled.
                if (scheduleState.isSchedulerEnabled()) {
                    makeOnlyRemainingTimeLimitRequest();
                }
            }, error -> {
                Log.w(this, "error on saving wlan state!", error);
                view.showSaveDataError();
            }));
    }

    private Completable saveSurfTimeEntry(SurfTimeEntry surfTimeEntry, boolean isSchedulerEnabled) {
        // Deferred so the firmware check runs at subscription time; on other firmware the
        // surf-time step completes without a request.
        return Completable.defer(() -> {
            if (IBAppHolder.getApp().isNPv7_5()) {
                return NPClientRetrofitAPIHelper.setParentalControlAllowedSurfTime(surfTimeEntry, isSchedulerEnabled);
            } else {
                return Completable.complete();
            }
        })
            .doOnSubscribe(disposable -> savingCounter.increment())
            .doFinally(savingCounter::decrement)
            .doOnError(error -> {
                Log.w(this, "error on saving wlan state!", error);
                view.showSaveDataError();
            });
    }

    private Completable resetRemainingTime(String id) {
        // Errors are logged, reported as a missing box, and turned into completion so callers
        // never see them.
        return NPClientRetrofitAPIHelper.resetTimeLimit(id)
            .doOnSubscribe(disposable -> savingCounter.increment())
            .doFinally(savingCounter::decrement)
            .doOnError(error -> {
                Log.e(this, "error on reseting remaining time!", error);
                view.showInternetBoxNotFoundError();
            })
            .onErrorComplete();
    }

    void onResume() {
        disposables.add(
            Single.zip(
                getParentalControlFromServer(),
                getSurfTimeLimitFromServer(),
                getRemainingTimeLimit(),
                Triple::new
            ).subscribe(triple -> {
                WLANScheduleState scheduleState = triple.getFirst();
                SurfTimeEntry surfTimeEntry = triple.getSecond();
                RemainingTimeEntry remainingTimeEntry = triple.getThird();

                // Server data replaces local state wholesale, discarding unsaved local values.
                this.scheduleState = scheduleState;
                this.surfTimeEntry = surfTimeEntry;

                // GLOBAL mode is chosen only when both the schedule and the surf time are
                // identical across all days.
                boolean isGlobal = scheduleState.hasSameScheduleForEachDay() && surfTimeEntry.hasSameScheduleForEachDay();
                this.isGlobal = isGlobal;

                view.setVisibleState(scheduleState.isSchedulerEnabled());
                view.setTabType(isGlobal ? ParentalControlScheduleView.TabType.GLOBAL : ParentalControlScheduleView.TabType.WEEKDAY);
                view.setScheduleState(scheduleState.getScheduleForDay(lastDayChosen));
                view.setSurfTimeLimit(surfTimeEntry.hasSurfTimeEnabledPerDay(lastDayChosen), surfTimeEntry.getAllowedTimeForDay(lastDayChosen).getTimeInMinutes());
                view.setRemainingTimeLeft(surfTimeEntry.isEnabledForToday(), remainingTimeEntry.getLeft());
            }, error -> Log.e(this, "error on resume get info requests", error))
        );
    }

    private void makeOnlyRemainingTimeLimitRequest() {
        // Refreshes just the remaining-time row, using the current surfTimeEntry for today's
        // enabled flag.
        disposables.add(
            getRemainingTimeLimit().subscribe(
                remainingTimeEntry -> view.setRemainingTimeLeft(surfTimeEntry.isEnabledForToday(), remainingTimeEntry.getLeft()),
                error -> Log.e(this, "error on receiving remaining time!")
            )
        );
    }

    private Single<WLANScheduleState> getParentalControlFromServer() {
        return NPClientRetrofitAPIHelper.getParentalControlSchedule()
            .map(ControlSchedulesResponse::toWLANScheduleStates)
            .map(wlanScheduleStates -> {
                // A device without a server entry gets an empty schedule instead of failing the
                // zip in onResume.
                WLANScheduleState scheduler = wlanScheduleStates.get(deviceKey);
                if (scheduler == null) {
                    scheduler = new WLANScheduleState(new ScheduleWeekEntry());
                }
                return scheduler;
            });
    }

    private Single<SurfTimeEntry> getSurfTimeLimitFromServer() {
        // Two requests: first resolves the surf-time id for the key, then fetches the entry by
        // that id and stamps it with id, device name and key.
        return NPClientRetrofitAPIHelper.getParentalControlSurfTimeId(deviceKey)
            .flatMap(response -> NPClientRetrofitAPIHelper.getParentalControlSurfTime(response.getId(deviceKey))
                .map(ParentalControlSurfTimeResponse::toSurfTimeEntry)
                .map(it -> {
                    it.setId(response.getId(deviceKey));
                    it.setDeviceName(deviceName);
                    it.setKey(deviceKey);
                    return it;
                }));
    }

    private Single<RemainingTimeEntry> getRemainingTimeLimit() {
        // A RetrofitException becomes an empty response and other errors propagate wrapped; a null
        // entry is replaced by an empty one, so success always yields a non-null value.
        return NPClientRetrofitAPIHelper.getParentalControlSurfTimeId(deviceKey)
            .flatMap(response -> NPClientRetrofitAPIHelper.getParentalControlRemainingTime(response.getId(deviceKey)))
            .onErrorReturn(error -> {
                if (error instanceof RetrofitException) {
                    return new ParentalControlRemainingTimeResponse();
                }

                throw new RuntimeException(error);
            })
            .map(response -> {
                RemainingTimeEntry remainingTimeEntry = response.getRemainingTimeEntry();
                if (remainingTimeEntry == null) {
                    remainingTimeEntry = new RemainingTimeEntry();
                }
                return remainingTimeEntry;
            });
    }

    public void onBackClicked() {
        // Starts a wait only if none is still running, so repeated presses do not stack loading
        // dialogs.
        if (DisposableUtils.notEmitting(counterOnFinish)) {
            // close the screen only after all pending saves have finished
            counterOnFinish = savingCounter.observe()
                .filter(it -> it == 0)
                .take(1)
                .ignoreElements()
                .doOnSubscribe(disposable -> view.showLoadingDialog(true))
                .doFinally(() -> view.showLoadingDialog(false))
                .subscribe(() -> {
                    // Reached once the counter reports zero, i.e. no save or reset is still in
                    // flight.
                    view.finish();
                }, error -> Log.e(this, "error on waiting for save finishes", error));
        }
    }

    public boolean isChanged() {
        // Always reports no changes, since edits are saved as they happen.
        return false;
    }

    public void detachView() {
        // Cancels a pending close wait before the rest so it cannot call finish on a detached
        // view.
        DisposableUtils.dispose(counterOnFinish);
        disposables.dispose();
        view = null;
    }

    /**
     * Pairs a requested tab with the user's answer so a refusal can revert the tab and be filtered
     * out.
     */
    private class TabTypeChangeIntent {

        final ParentalControlScheduleView.TabType newTabType;
        final boolean agreed;

        public TabTypeChangeIntent(ParentalControlScheduleView.TabType newTabType, boolean agreed) {
            this.newTabType = newTabType;
            this.agreed = agreed;
        }
    }
}
