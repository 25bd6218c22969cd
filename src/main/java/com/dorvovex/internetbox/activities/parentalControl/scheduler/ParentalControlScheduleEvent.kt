/*
 * Lists the one-off signals the schedule screen can receive as a sealed hierarchy: dialog toggles,
 * error and finish notices, and a navigation request carrying its own data.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.model.SurfTimeEntry

sealed class ParentalControlScheduleEvent {
    /**
     * One event both shows and hides the loading dialog, chosen by show.
     */
    class LoadingDialog(val show: Boolean) : ParentalControlScheduleEvent()
    class ShowResetWarningDialog(val timeForm: SurfTimeEntry.TimeForm) : ParentalControlScheduleEvent()
    class ShowTabChangeWarningDialog(val tabType: ParentalControlScheduleState.TabType) : ParentalControlScheduleEvent()
    object SaveDataError : ParentalControlScheduleEvent()
    object InternetBoxNotFound : ParentalControlScheduleEvent()
    object Finish : ParentalControlScheduleEvent()
    /**
     * Only this event is a data class, so instances with equal fields compare equal.
     */
    data class OpenDailySurfingTimeLimitScreen(val surfTimeEntry: SurfTimeEntry, val isWeekly: Boolean, val scheduleDay: ScheduleDay) : ParentalControlScheduleEvent()
}
