/*
 * A schedule editor with a global/weekday radio toggle, a day picker shown only on the weekday
 * tab, a schedule grid, and two optional legend texts from XML attributes. User changes on the
 * toggle, the day picker and the grid are forwarded to the three public lambda listeners. Tab and
 * day changes also send an analytics action named after the current tab and day. setTabType and
 * state restore detach the toggle listener while checking a tab, so only user input triggers
 * callbacks and tracking. The checked tab id is saved in a Bundle together with the superclass
 * state.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.ScheduleDay
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper

import kotlinx.android.synthetic.main.view_paged_scheduler.view.*

class PagedSchedulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    companion object {
        private const val KEY_LAST_TAB_ID = "lastTabId"
        private const val KEY_SUPERSTATE = "superstate"
    }

    // The defaults are no-op lambdas, so callers can set only the listeners they need.
    var onTabClickedListener: (TabType) -> Unit = {}
    var onDayClickedListener: (ScheduleDay) -> Unit = {}
    var onScheduleChangedListener: (BooleanArray) -> Unit = {}

    // Each tab pairs its title string with the radio button id that check events are mapped back
    // from.
    enum class TabType(internal val titleResource: Int, internal val id: Int) {
        GLOBAL(R.string.ParentalControlGlobal, R.id.radio_global),
        WEEKDAY(R.string.ParentalControlWeekday, R.id.radio_weekday)
    }

    private fun toTabType(checkedId: Int): TabType {
        // An id matching no tab, such as -1 when nothing is checked, falls back to GLOBAL.
        return TabType.values().firstOrNull { checkedId == it.id } ?: TabType.GLOBAL
    }

    private val toggleSwitchListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        val newTabType = toTabType(checkedId)
        onTabClickedListener(newTabType)
        // The day picker is shown only for WEEKDAY; here and in the other two places it is kept in
        // step with the checked tab.
        schedule_days.visibility = if (newTabType == TabType.WEEKDAY) View.VISIBLE else View.GONE
        trackTabOrDayChange(newTabType)
    }

    private fun setLegendTopText(legendText: String?) {
        setLegendText(legend_top_text, legendText)
    }

    private fun setLegendBottomText(legendText: String?) {
        setLegendText(legend_bottom_text, legendText)
    }

    private fun setLegendText(view: TextView, legendText: String?) {
        // A null legend leaves the view's layout-defined visibility unchanged; only a supplied
        // text makes it visible.
        if (legendText != null) {
            view.visibility = View.VISIBLE
            view.text = legendText
        }
    }

    fun setTabType(tabType: TabType) {
        with(toggle_switch) {
            // The listener is removed so that this programmatic check fires neither
            // onTabClickedListener nor tracking.
            setOnCheckedChangeListener(null)
            check(tabType.id)
            setOnCheckedChangeListener(toggleSwitchListener)
        }
        schedule_days.visibility = if (tabType == TabType.WEEKDAY) View.VISIBLE else View.GONE
    }

    fun setScheduleState(scheduleState: BooleanArray) {
        schedule_scheduler.setSchedule(scheduleState)
    }

    private val selectDayListener = object : WidgetSelectDay.SelectDayListener {
        override fun onDaySelected(oldDay: Int, newDay: Int) {
            // newDay indexes ScheduleDay.values(), so the picker's day numbers must follow the
            // enum's order; an index outside it throws.
            onDayClickedListener(ScheduleDay.values()[newDay])
            trackTabOrDayChange(TabType.WEEKDAY)
        }
    }

    private val scheduleViewListener = object : BaseScheduleView.OnScheduleChangedListener {
        override fun onScheduleStartChanging() {}

        override fun onScheduleChanged(v: View) {
            onScheduleChangedListener(schedule_scheduler.selectedSchedule)
        }

        override fun setSwipeable(swipeable: Boolean) {}
    }

    init {
        inflate(context, R.layout.view_paged_scheduler, this)
        if (attrs != null) {
            val atrs = context.obtainStyledAttributes(attrs, R.styleable.PagedSchedulerView)
            // Index 1 of the styleable feeds the top legend and index 0 the bottom one.
            setLegendTopText(atrs.getString(1))
            setLegendBottomText(atrs.getString(0))
            // The typed array must be recycled only after both reads.
            atrs.recycle()
        }

        toggle_switch.setOnCheckedChangeListener(toggleSwitchListener)
        schedule_days.setSelectDayListener(selectDayListener)
        schedule_scheduler.setOnScheduleChangedListener(scheduleViewListener)
    }

    private fun trackTabOrDayChange(tabType: TabType) {
        // The current base path stays locked only for the duration of the trackAction call.
        AppImmersionTrackingHelper.lockBasePath(AppImmersionTrackingHelper.path)
        TrackingHelper.trackAction(getActionNameForTabType(tabType))
        AppImmersionTrackingHelper.unlockBasePath()
    }

    // By default the action name uses the checked tab. For example, WEEKDAY with selected day 2
    // yields the analytics_Day text, then "/", then the analytics_Wed text, while GLOBAL yields
    // only the analytics_Week text.
    fun getActionNameForTabType(tabType: TabType = toTabType(toggle_switch.checkedRadioButtonId)): String {
        val str = StringBuilder()
        if (tabType == TabType.GLOBAL) {
            str.append(context.getString(R.string.analytics_Week))
        } else {
            str.append(context.getString(R.string.analytics_Day))
            str.append('/')
            str.append(context.getString(dayToAnalyticsDay(schedule_days.selectedDay)))
        }

        return str.toString()
    }

    // Days 0 to 6 map Monday through Sunday; any other value falls back to Monday.
    private fun dayToAnalyticsDay(day: Int): Int {
        when (day) {
            0 -> return R.string.analytics_Mon
            1 -> return R.string.analytics_Tue
            2 -> return R.string.analytics_Wed
            3 -> return R.string.analytics_Thu
            4 -> return R.string.analytics_Fri
            5 -> return R.string.analytics_Sat
            6 -> return R.string.analytics_Sun
        }

        // Default value
        return R.string.analytics_Mon
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Only the checked tab id is stored; the schedule grid and the selected day are not saved
        // here.
        bundle.putInt(KEY_LAST_TAB_ID, toggle_switch.checkedRadioButtonId)
        // The superclass state is nested under its own key, so restore can unwrap it before
        // handing it back to FrameLayout.
        bundle.putParcelable(KEY_SUPERSTATE, super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The listener is off during restore so re-checking the saved tab fires no callback or
        // tracking; the day panel visibility is updated here to match the restored tab.
        toggle_switch.setOnCheckedChangeListener(null)
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable<Parcelable>(KEY_SUPERSTATE))
            toggle_switch.check(state.getInt(KEY_LAST_TAB_ID))
            schedule_days.visibility = if (toTabType(toggle_switch.checkedRadioButtonId) == TabType.WEEKDAY) View.VISIBLE else View.GONE
        }
        toggle_switch.setOnCheckedChangeListener(toggleSwitchListener)
    }
}
