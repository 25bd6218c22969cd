/*
 * Builds its presenter, attaches itself as the presenter's view and, only when a device key is
 * given, triggers the first load right away. Screen actions are pushed into subjects that the
 * presenter reads through the observe methods. Each set call from the presenter copies the held
 * state, changes one part and publishes the whole copy, while show and open calls become one-off
 * events. The two warning dialogs return a pending answer that stays open until the screen reports
 * the user's choice through onTabChanged, onTabChangeCancelled or onResetWarningAgreed; onCleared
 * detaches the presenter.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.SurfTimeEntry
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

/**
 * Joins the schedule screen to ParentalControlSchedulePresenter: the presenter sees this view model
 * as its view, the screen's clicks feed the presenter's streams, and what the presenter sets comes
 * back to the screen as state and events.
 */
class ParentalControlScheduleViewModel(deviceKey: String?, deviceName: String?) : ViewModel(), ParentalControlScheduleView {

    val stateObservable = MutableLiveData<ParentalControlScheduleState>()
    val eventsObservable = MutableLiveData<ParentalControlScheduleEvent>()

    private val presenter = ParentalControlSchedulePresenter()
    /**
     * The last state built here. onTabChanged and onScheduleChange change it without publishing,
     * so the screen's own input is kept in the next state the presenter causes instead of being
     * sent back at once.
     */
    private var state = ParentalControlScheduleState()

    // The presenter skips the first value of these streams, the state the view starts with.
    private val switchChanges = BehaviorSubject.createDefault(false)
    /**
     * The presenter's view uses its own tab type; onTabChanged and setTabType convert between the
     * two, mapping WEEKDAY to WEEKDAY and any other value to GLOBAL.
     */
    private val tabChanges = BehaviorSubject.createDefault(ParentalControlScheduleView.TabType.GLOBAL)
    private val dayChanges = BehaviorSubject.createDefault(ScheduleDay.MONDAY)
    private val scheduleChanges = BehaviorSubject.createDefault(BooleanArray(0))
    /**
     * Clicks have no start value: a click is lost if the presenter has not subscribed yet.
     */
    private val timeLimitResetClicks = PublishSubject.create<Any>()
    private val dailySurfingTimeLimitClicks = PublishSubject.create<Any>()
    /**
     * The tab of the latest click without agreement, sent with the tab-change warning.
     */
    private var requestedTab = ParentalControlScheduleState.TabType.GLOBAL
    /**
     * Each warning replaces the held answer, so the screen's reply goes to the most recent dialog.
     */
    private var tabChangeAnswer: SingleSubject<Boolean>? = null
    private var resetAnswer: SingleSubject<Boolean>? = null

    init {
        presenter.attachView(this)
        presenter.setup(deviceName, deviceKey)
        // Without a device key the presenter is set up but nothing is loaded.
        if (deviceKey != null) presenter.onResume()
    }

    fun onSwitchChecked(isChecked: Boolean) = switchChanges.onNext(isChecked)

    /**
     * A tab click asks the presenter; agreed is the answer to the warning the presenter raised.
     */
    fun onTabChanged(tabType: ParentalControlScheduleState.TabType, agreed: Boolean = false) {
        // With agreed the pending warning answer completes with true and tabType is not used; a
        // click without agreement records the request and passes it to the presenter.
        if (agreed) {
            tabChangeAnswer?.onSuccess(true)
        } else {
            requestedTab = tabType
            // the tab shown is the one chosen (the presenter sets the other back if it is refused)
            state = state.copy(tabType = tabType)
            tabChanges.onNext(if (tabType == ParentalControlScheduleState.TabType.WEEKDAY)
                ParentalControlScheduleView.TabType.WEEKDAY else ParentalControlScheduleView.TabType.GLOBAL)
        }
    }

    fun onTabChangeCancelled(tabType: ParentalControlScheduleState.TabType) {
        // Answers the pending tab warning with false; without a pending warning nothing happens.
        tabChangeAnswer?.onSuccess(false)
    }

    fun onDayChanged(day: ScheduleDay) = dayChanges.onNext(day)

    fun onScheduleChange(schedule: BooleanArray) {
        // the ring shows the schedule drawn (each later state redraws it)
        state = state.copy(scheduleForDay = schedule)
        scheduleChanges.onNext(schedule)
    }

    fun onTimeLimitResetClicked() = timeLimitResetClicks.onNext(Unit)

    fun onResetWarningAgreed() {
        resetAnswer?.onSuccess(true)
    }

    fun onDailySurfingTimeLimitClicked() = dailySurfingTimeLimitClicks.onNext(Unit)

    /**
     * Back from the time limit screen: the data is loaded again.
     */
    fun onActivityResult() = presenter.onResume()

    fun onBackClicked() = presenter.onBackClicked()

    override fun onCleared() {
        presenter.detachView()
        super.onCleared()
    }

    override fun setTitle(title: String) = setState(state.copy(title = title))

    override fun setVisibleState(isVisible: Boolean) = setState(state.copy(visibleState = isVisible))

    override fun setTabType(tabType: ParentalControlScheduleView.TabType) = setState(state.copy(
        tabType = if (tabType == ParentalControlScheduleView.TabType.WEEKDAY)
            ParentalControlScheduleState.TabType.WEEKDAY else ParentalControlScheduleState.TabType.GLOBAL))

    override fun setScheduleState(scheduleForDay: BooleanArray) = setState(state.copy(scheduleForDay = scheduleForDay))

    override fun setSurfTimeLimit(hasSurfTime: Boolean, timeInMinutes: Int) =
        setState(state.copy(surfingTimeLimitEnabled = hasSurfTime, surfingTimeLimitInMinutes = timeInMinutes))

    override fun setRemainingTimeLeft(hasSurfTime: Boolean, leftInMinutes: Int) =
        setState(state.copy(showRemainingTimeLeft = hasSurfTime, remainingTimeLeft = leftInMinutes))

    override fun showSaveDataError() = sendEvent(ParentalControlScheduleEvent.SaveDataError)

    override fun showInternetBoxNotFoundError() = sendEvent(ParentalControlScheduleEvent.InternetBoxNotFound)

    override fun showLoadingDialog(show: Boolean) = sendEvent(ParentalControlScheduleEvent.LoadingDialog(show))

    override fun finish() = sendEvent(ParentalControlScheduleEvent.Finish)

    override fun observeDailySurfingTimeLimitClicks(): Observable<Any> = dailySurfingTimeLimitClicks

    override fun observeTabChange(): Observable<ParentalControlScheduleView.TabType> = tabChanges

    override fun observeTimeLimitResetClicks(): Observable<Any> = timeLimitResetClicks

    override fun observeSwitch(): Observable<Boolean> = switchChanges

    override fun observeScheduleChanges(): Observable<BooleanArray> = scheduleChanges

    override fun observeDayChanges(): Observable<ScheduleDay> = dayChanges

    override fun showTabChangeWarningDialogAndWait(): Single<Boolean> {
        val answer = SingleSubject.create<Boolean>()
        tabChangeAnswer = answer
        // The answer is stored before the event is sent, so a reply that comes back on the same
        // thread still finds it.
        sendEvent(ParentalControlScheduleEvent.ShowTabChangeWarningDialog(requestedTab))
        return answer
    }

    override fun showResetWarningDialogAndWait(timeForm: SurfTimeEntry.TimeForm): Single<Boolean> {
        val answer = SingleSubject.create<Boolean>()
        resetAnswer = answer
        sendEvent(ParentalControlScheduleEvent.ShowResetWarningDialog(timeForm))
        return answer
    }

    override fun openDailySurfingTimeLimitScreen(surfTimeEntry: SurfTimeEntry, isGlobal: Boolean, lastDayChosen: ScheduleDay) =
        sendEvent(ParentalControlScheduleEvent.OpenDailySurfingTimeLimitScreen(surfTimeEntry, isGlobal, lastDayChosen))

    private fun setState(newState: ParentalControlScheduleState) {
        state = newState
        // LiveData's value may only be set on the main thread, so calls from other threads go
        // through postValue, which hands the value to the main thread later.
        if (Looper.myLooper() == Looper.getMainLooper()) stateObservable.value = newState else stateObservable.postValue(newState)
    }

    private fun sendEvent(event: ParentalControlScheduleEvent) {
        // When several events are posted from another thread before the main thread runs,
        // postValue delivers only the last of them.
        if (Looper.myLooper() == Looper.getMainLooper()) eventsObservable.value = event else eventsObservable.postValue(event)
    }
}
