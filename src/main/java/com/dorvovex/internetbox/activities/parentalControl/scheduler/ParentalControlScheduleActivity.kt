/*
 * Shows and edits one device's parental control schedule and surf time limit. The device id and
 * name come from the launch intent and are passed to a view model supplied by Koin. User actions
 * go from the switch, scheduler, reset button and time limit row to that view model. It answers
 * through two streams: a full state, redrawn by stateObserver, and one-off events such as dialogs,
 * navigation and finish, handled by eventObserver. The time limit screen is opened for a result,
 * and its return only tells the view model to react.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseSettingsActivity
import com.dorvovex.internetbox.activities.parentalControl.timelimit.ParentalControlTimeLimitActivity
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.AuthorizationType
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.SurfTimeEntry
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.TextUtils
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.custom_views.SmallTextView
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ParentalControlScheduleActivity: BaseSettingsActivity() {

    init {
        // Set during construction, so the required authorization is in place before any lifecycle
        // callback of the base class runs.
        this.requiredAuthorization = AuthorizationType.ADMIN
    }

    /**
     * Created lazily on first access with two parameters in this order: device id, then device
     * name. Either is null when the intent has no extras or lacks the key.
     */
    internal val viewModel: ParentalControlScheduleViewModel by viewModel {
        parametersOf(
            intent?.extras?.getString("DEVICE_ID", null),
            intent?.extras?.getString("DEVICE_NAME", null))
    }

    private val onConfirmResetRemainingTimeClickListener = object : DialogListener {
        override fun onClick(dialog: DialogInterface) {
            viewModel.onResetWarningAgreed()
        }
    }

    /**
     * Every state redraws the whole screen. visibleState drives the switch, and it shows either
     * the schedule group or the help text, never both.
     */
    private val stateObserver = Observer<ParentalControlScheduleState> { state ->
        title = state.title

        with(findViewById<SimpleRowItemView>(R.id.parental_control_switch)) {
            setChecked(state.visibleState, false)
        }

        findViewById<LinearLayout>(R.id.visibility_group).run {
            visibility = if (state.visibleState) View.VISIBLE else View.GONE
        }

        findViewById<SmallTextView>(R.id.help_text).run {
            visibility = if (!state.visibleState) View.VISIBLE else View.GONE
        }

        with(findViewById<PagedSchedulerView>(R.id.paged_scheduler)){

            setTabType(state.tabType.mapTo())
            setScheduleState(state.scheduleForDay)
        }

        findViewById<LinearLayout>(R.id.time_left_holder).run {
            visibility = if (state.showRemainingTimeLeft) View.VISIBLE else View.GONE
        }
        // A positive remaining time is shown as hours, for example 90 formatted by getTimeToHours.
        // Zero or a negative value shows the "none" text instead.
        val remainingTime = state.remainingTimeLeft
        findViewById<SimpleRowItemView>(R.id.remaining_time_limit).setStateText(
            if(remainingTime > 0) TextUtils.getTimeToHours(remainingTime.toLong()) else getString(R.string.SurfTimeRemainingNone))

        // The limit in minutes is shown only when the limit is enabled; otherwise the row reads
        // "off", whatever minutes value the state holds.
        val timeLimitState = if(state.surfingTimeLimitEnabled)
            TextUtils.getTimeToHours(state.surfingTimeLimitInMinutes.toLong())
        else
            getString(R.string.off)

        findViewById<SimpleRowItemView>(R.id.daily_surf_time_limit).run {
            setStateText(timeLimitState)
        }
    }

    /**
     * Handles one-off events, which map to dialogs, navigation or closing the screen.
     */
    private val eventObserver = Observer<ParentalControlScheduleEvent> { event ->
        when(event) {
            is ParentalControlScheduleEvent.LoadingDialog -> {
                if (event.show) {
                    IBAppHolder.getDialogAPI().showPleaseWaitProgress()
                } else {
                    IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                }
            }
            is ParentalControlScheduleEvent.ShowResetWarningDialog -> {
                showResetWarningDialog(event.timeForm)
            }
            is ParentalControlScheduleEvent.ShowTabChangeWarningDialog -> {
                showTabChangeWarningDialog(event.tabType)
            }
            is ParentalControlScheduleEvent.SaveDataError -> {
                // After a failed save, confirming the notice closes the screen, so unsaved edits
                // are left behind.
                IBAppHolder.getDialogAPI().showWlanScheduleOperatingHoursErrorNotice(object : DialogListener {
                    override fun onClick(dialog: DialogInterface) {
                        finish()
                    }
                })
            }
            is ParentalControlScheduleEvent.InternetBoxNotFound -> internetBoxNotFound()
            is ParentalControlScheduleEvent.OpenDailySurfingTimeLimitScreen ->
                openDailySurfingTimeLimitScreen(event.surfTimeEntry, event.isWeekly, event.scheduleDay)
            is ParentalControlScheduleEvent.Finish -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class sets the layout here, so this call must come before any findViewById
        // lookup below.
        super.onCreate(savedInstanceState, R.layout.activity_parental_control_schedule)

        findViewById<SimpleRowItemView>(R.id.parental_control_switch).setOnCheckedChangedListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The on or off choice is tracked first and then forwarded, so tracking also fires
                // for changes the view model may later reverse.
                TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_DeviceControl),if (isChecked) AppHolder.getString(R.string.analytics_On) else AppHolder.getString(R.string.analytics_Off))
                viewModel.onSwitchChecked(isChecked)
            }
        })

        with(findViewById<PagedSchedulerView>(R.id.paged_scheduler)) {

            // The scheduler's tab enum is converted with from() before it reaches the view model.
            onTabClickedListener = { tabType ->
                viewModel.onTabChanged(tabType.from())
            }
            onDayClickedListener = { day ->
                viewModel.onDayChanged(day)
            }
            // The tracked name is built from getActionNameForTabType() and a "/" separator, for
            // example "<tab action>/<select time range>".
            onScheduleChangedListener = { schedule ->
                viewModel.onScheduleChange(schedule)
                TrackingHelper.trackAction(getActionNameForTabType()+"/"+AppHolder.getString(R.string.analytics_SelectTimeRange))
            }
        }

        with(findViewById<ExButton>(R.id.reset_time_limit_btn)) {
            setOnClickListener( object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewModel.onTimeLimitResetClicked()
                }
            })
        }

        with(findViewById<SimpleRowItemView>(R.id.daily_surf_time_limit)) {
            setOnClickListener( object:View.OnClickListener {
                override fun onClick(v: View?) {
                    viewModel.onDailySurfingTimeLimitClicked()
                }
            })
        }

        // The observers are attached only after all listeners are wired, so the first state is
        // rendered onto a fully set-up view.
        viewModel.stateObservable.observe(this, stateObserver)
        viewModel.eventsObservable.observe(this, eventObserver)
    }

    override fun onResume() {
        super.onResume()

        AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_DeviceControl))
        TrackingHelper.trackState()
    }

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        setCustomEnterTransition()
    }

    /**
     * Overridden so that every path that closes the screen gets the exit transition, including the
     * Finish and SaveDataError events.
     */
    override fun finish() {
        super.finish()
        setCustomExitTransition()
    }

    /**
     * The allowed minutes are formatted as hours into the localized question. Confirming calls
     * onResetWarningAgreed through the shared listener.
     */
    internal fun showResetWarningDialog(allowedTime: SurfTimeEntry.TimeForm){
        val resetStr =  String.format(getString(R.string.SurfTimeResetQuestion),  TextUtils.getTimeToHours(allowedTime.timeInMinutes.toLong()))
        IBAppHolder.getDialogAPI().showResetRemainingTimeDialog(resetStr,onConfirmResetRemainingTimeClickListener)
    }

    /**
     * Confirming calls onTabChanged again for the same tab with the second argument true.
     * Cancelling calls onTabChangeCancelled, so the view model can restore the previous tab.
     */
    internal fun showTabChangeWarningDialog(tabType: ParentalControlScheduleState.TabType){
        IBAppHolder.getDialogAPI().showParentalScheduleIdenticalWarningDialog(object: DialogListener {
            override fun onClick(dialog: DialogInterface?) {
                viewModel.onTabChanged(tabType, true)
            }
        }, object: DialogListener{
            override fun onClick(dialog: DialogInterface?) {
                viewModel.onTabChangeCancelled(tabType)
            }
        })
    }

    /**
     * The three extras are stored as Serializable under fixed keys, and the time limit screen must
     * read those same keys.
     */
    internal fun openDailySurfingTimeLimitScreen(surfTimeEntry: SurfTimeEntry, isWeekly: Boolean, scheduleDay: ScheduleDay) {

        TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_DeviceControl), AppHolder.getString(R.string.analytics_SurfTimeLimit))
        val intent = Intent(this, ParentalControlTimeLimitActivity::class.java)
        val bundleIntent = Bundle().apply {
            putSerializable("SURF_TIME", surfTimeEntry)
            putSerializable("IS_WEEKLY", isWeekly)
            putSerializable("DAY", scheduleDay)
        }
        intent.putExtras(bundleIntent)
        startActivityForResult(intent, OPEN_TIME_LIMIT_REQUEST)
    }

    /**
     * The result code and data are ignored: any return from the time limit screen makes the view
     * model update itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == OPEN_TIME_LIMIT_REQUEST) {
            viewModel.onActivityResult()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun isSmartphoneRotationSupported() = true

    /**
     * Puts the switch's current state in the result under "parentalControlState" with RESULT_OK.
     * It does not call super, so whether the screen closes depends on the view model, for instance
     * by sending Finish.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("parentalControlState",findViewById<SimpleRowItemView>(R.id.parental_control_switch).isChecked()) // true to enable
        setResult(Activity.RESULT_OK,returnIntent)
        viewModel.onBackClicked()
    }

    /**
     * Only WEEKDAY keeps its meaning; every other view tab type becomes GLOBAL.
     */
    private fun PagedSchedulerView.TabType.from(): ParentalControlScheduleState.TabType {
        return if (this == PagedSchedulerView.TabType.WEEKDAY) {
            ParentalControlScheduleState.TabType.WEEKDAY
        } else {
            ParentalControlScheduleState.TabType.GLOBAL
        }
    }

    /**
     * The inverse of from(): WEEKDAY maps to WEEKDAY, and anything else becomes GLOBAL.
     */
    private fun ParentalControlScheduleState.TabType.mapTo(): PagedSchedulerView.TabType {
        return if (this == ParentalControlScheduleState.TabType.WEEKDAY) {
            PagedSchedulerView.TabType.WEEKDAY
        } else {
            PagedSchedulerView.TabType.GLOBAL
        }
    }

    companion object {
        /**
         * The request code used when opening the time limit screen and checked in
         * onActivityResult.
         */
        var OPEN_TIME_LIMIT_REQUEST = 2
    }
}
