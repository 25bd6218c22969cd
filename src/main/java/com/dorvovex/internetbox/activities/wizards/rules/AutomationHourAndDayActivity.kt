/*
 * Builds one recycler list for a rule wizard step where the user picks when a rule fires and on
 * which weekdays, and converts that list's state to and from the rule values. setWhenTime and
 * setSchedulerTrigger each clear the list and rebuild the time section. setChosenDays then appends
 * the day section after it, so the time section has to be built first. Taps on the time items, the
 * adjust switch, the offset picker and the day items update fields such as adjustTimePlusOn and
 * adjustTimeValue, and then either rebuild the list or edit it in place. getWhenTime,
 * getSchedulerTrigger and the chosenDays getter read the picker and check states back out.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem
import com.dorvovex.internetbox.model.home.items.HomeFooterItem
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem
import com.dorvovex.internetbox.model.home.items.HomeWizardDualNumberPickerItem
import com.dorvovex.internetbox.model.home.items.HomeWizardSwitchItem
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem
import com.dorvovex.internetbox.model.home.items.RVRulesWizardHeader
import com.dorvovex.internetbox.utils.DateUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.views.DualNumberPicker
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay
import kotlinx.android.synthetic.main.activity_repeat.*
import java.util.Calendar
import kotlin.math.abs

/**
 * Wizard screen for choosing the time (specific time, sunrise or sunset) and the days of a rule.
 */
class AutomationHourAndDayActivity : BaseAutomationActivity(), AutomationScreen {

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Null until afterOnCreate, so any notify call made before then is skipped.
     */
    private var adapter: AbstractRecyclerAdapter? = null

    /**
     * Sign of the sunrise/sunset offset: true adds the offset and false subtracts it. It pairs
     * with adjustTimeValue.
     */
    private var adjustTimePlusOn = false

    /**
     * Decides whether the specific-time, sunrise and sunset check items are shown. When it is
     * false, the time section holds only the header and the time picker.
     */
    var sunriseSunsetOptionAvailable = false

    /**
     * Size of the offset in minutes. A value of 0 means no offset, and the advanced settings then
     * show the switch off with no picker.
     */
    private var adjustTimeValue = adjustTimePickerMinValue

    /**
     * Seeds the hour and minute of the time picker. setWhenTime overwrites it before the list is
     * rebuilt.
     */
    private val selectedTimeOnStart = Calendar.getInstance()

    /**
     * Index 0 is Plus and index 1 is Minus. Those indexes are used as the picker's
     * initialAttributeIndex.
     */
    private val adjustTimePickerAttributes =
        arrayOf(
            AppHolder.getString(R.string.Plus),
            AppHolder.getString(R.string.Minus)
        )

    /**
     * Indexed by time item position minus one, because the time items use positions 1 to 3.
     */
    private val timeItemsAnalyticsActions =
        arrayOf(
            AppHolder.getString(R.string.analytics_SpecificTime),
            AppHolder.getString(R.string.Sunrise),
            AppHolder.getString(R.string.analytics_Sunset)
        )

    /**
     * Rows shown by the recycler. prepareTimeChooser clears the list and refills the time section,
     * and prepareDayList appends the day section after it.
     */
    private val items = ArrayList<AbstractRecyclerItem>()
    /**
     * Day check items in DAY_ORDER order, so index i stands for DAY_ORDER[i].
     */
    private var dayItems = arrayListOf<HomeWizardCheckItem>()

    private val selectedTime: Calendar?
        get() {
            return timePickerItem.getTime()
        }

    private val chosenDays: ChosenDays
        get() {
            // Built fresh on each read from the current checks, with the rule type left as
            // UNDEFINED.
            val chosenDays = ChosenDays.createEmpty(RuleType.UNDEFINED)
            for (i in dayItems.indices) {
                val item = dayItems[i]
                if (item.isChecked) {
                    chosenDays.selectedWeekDays.add(DAY_ORDER[i])
                }
            }
            return chosenDays
        }


    /**
     * Logs the new switch state, then inserts or removes the offset picker in place instead of
     * rebuilding the list.
     */
    private val onAdjustTimeItemClick = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        AnalyticsAction.build(
            AppHolder.getString(R.string.analytics_Adjust)
        ).addLevel(if (isChecked) R.string.analytics_On else R.string.analytics_Off)
            .send()

        addOrRemoveAdjustTimePicker(isChecked)
    }

    /**
     * For VALUE, newValue is a picker index that is turned into minutes. For ATTRIBUTE, it indexes
     * adjustTimePickerAttributes, so 0 selects plus and 1 selects minus.
     */
    private val onAdjustTimePickerChange =
        { changedItem: DualNumberPicker.ChangedItem, newValue: Int ->
            when (changedItem) {
                DualNumberPicker.ChangedItem.ATTRIBUTE -> {
                    adjustTimePlusOn = adjustTimePickerAttributes[newValue] == AppHolder.getString(R.string.Plus)
                }
                DualNumberPicker.ChangedItem.VALUE -> {
                    adjustTimeValue = getAdjustTimeValue(newValue)
                }
                else -> {
                }
            }
        }

    /**
     * Resets the offset to none before rebuilding, so choosing a time option starts with the
     * adjust switch off.
     */
    private val onTimeItemClick = object : HomeWizardCheckItem.OnCheckItemClickListener {
        override fun onCheckClick(itemPosition: Int, isOn: Boolean) {
            AnalyticsAction.build(timeItemsAnalyticsActions[itemPosition - 1]).send()
            adjustTimePlusOn = false
            adjustTimeValue = 0
            loadTimeChooser(itemPosition)
        }
    }

    /**
     * Maps a picker index to minutes. With a minimum of 1 and a step of 1, index 4 gives 4 * 1 + 1
     * = 5.
     */
    private fun getAdjustTimeValue(pos: Int) = pos * adjustTimePickerStep + adjustTimePickerMinValue

    /**
     * itemPosition is the day's index into DAY_ORDER. The new selection is passed to the
     * coordinator at once, before the action bar button is updated.
     */
    private val onCheckDayItemClick = object : HomeWizardCheckItem.OnCheckItemClickListener {
        override fun onCheckClick(itemPosition: Int, isOn: Boolean) {
            AnalyticsAction.build(DAY_ORDER[itemPosition].analyticsName).addLevel(if (isOn) R.string.analytics_On else R.string.analytics_Off).send()

            MainCoordinator.currentCoordinator()?.setChosenDays(chosenDays)
            updateRightActionBarButton()
        }
    }

    private lateinit var specificTimeItem: HomeWizardCheckItem
    private lateinit var sunriseItem: HomeWizardCheckItem
    private lateinit var sunsetItem: HomeWizardCheckItem

    private lateinit var adjustTimeSwitchItem: HomeWizardSwitchItem
    private lateinit var adjustTimePickerItem: HomeWizardDualNumberPickerItem
    private lateinit var adjustTimeFooterItem: HomeFooterItem
    private lateinit var timePickerItem: HomeWizardTimePickerItem

    init {
        // Positions 1, 2 and 3 are what prepareTimeChooser compares to check one time item and
        // clear the others. The last item of the group gets a left margin of 0, and the others get
        // innerItemLeftMargin.
        specificTimeItem = HomeWizardCheckItem(
            1,
            AppHolder.getString(R.string.SpecificTime),
            false,
            onTimeItemClick,
            innerItemLeftMargin
        )
        sunriseItem = HomeWizardCheckItem(2, AppHolder.getString(R.string.Sunrise), false, onTimeItemClick, innerItemLeftMargin)
        sunsetItem = HomeWizardCheckItem(3, AppHolder.getString(R.string.Sunset), false, onTimeItemClick, 0)

        adjustTimeSwitchItem = HomeWizardSwitchItem(AppHolder.getString(R.string.AdjustAverageTime), false, onAdjustTimeItemClick)
        // Value labels run from the minimum to the maximum in steps, so picker index k stands for
        // getAdjustTimeValue(k) minutes.
        adjustTimePickerItem = HomeWizardDualNumberPickerItem(
            adjustTimePickerAttributes,
            LabelUtils.createDualPickerDisplayedValues(adjustTimePickerMinValue, adjustTimePickerMaxValue, AppHolder.getString(R.string.DurationMinutesShort), adjustTimePickerStep)?.toTypedArray(),
            onAdjustTimePickerChange
        )
        adjustTimeFooterItem = HomeFooterItem("")

        timePickerItem = HomeWizardTimePickerItem(selectedTimeOnStart)

        mAutomationScreenType = AutomationScreenType.DAYS
        layoutId = R.layout.activity_repeat
    }

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        setCustomEnterTransition()
    }

    override fun afterOnCreate() {
        ButterKnife.bind(this)
        linearLayoutManager = LinearLayoutManager(this)

        // The adapter is built over the items list, and later edits to that list are followed by
        // notify calls.
        adapter = HomeWizardAdapter(items)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        adjustTimeFooterItem.isBold = false
        adjustTimeFooterItem.textColor = AppHolder.getColor(R.color.black)
        // footerTopMargin is given in dp and converted to pixels here.
        adjustTimeFooterItem.customTopMargin = DpUtils.convertDpToPixel(footerTopMargin).toInt()
    }

    // ---------------------------------------------------------------------------------------------
    override fun getWhenTime(): Long? {
        // Reads the time picker rather than selectedTimeOnStart, so it returns what the user set.
        return selectedTime?.timeInMillis
    }

    override fun setWhenTime(time: Long?) {
        // A null time falls back to the current time. The calendar is set before
        // prepareTimeChooser runs because addTimePicker reads its hour and minute during the
        // rebuild.
        selectedTimeOnStart.timeInMillis = Calendar.getInstance().also {
            it.timeInMillis = time ?: System.currentTimeMillis()
        }.timeInMillis

        specificTimeItem.isChecked = true
        // The specific-time item's position keeps it checked and clears the other time items.
        prepareTimeChooser(specificTimeItem.position)
    }

    override fun getSchedulerTrigger(): SchedulerTrigger? {
        // A checked specific-time item, or no checked sun item, yields null. The offset is stored
        // in seconds: with minus chosen and 15 minutes it is -15 * 60 = -900. With the switch off,
        // no offset is set.
        val trigger: SchedulerTrigger?
        trigger = when {
            sunriseItem.isChecked -> {
                SchedulerTrigger(SchedulerTrigger.TriggerType.SUNRISE)
            }
            sunsetItem.isChecked -> {
                SchedulerTrigger(SchedulerTrigger.TriggerType.SUNSET)
            }
            else -> {
                null
            }
        }
        if (trigger != null) {
            if (adjustTimeSwitchItem.isOn) {
                trigger.offset = ((if (adjustTimePlusOn) adjustTimeValue else -adjustTimeValue) * 60L).toInt()
            }
        }
        return trigger
    }

    override fun setSchedulerTrigger(trigger: SchedulerTrigger?) {
        trigger?.let {
            // Converts seconds to whole minutes, truncating toward zero. For example, -900 gives
            // -15, so the sign becomes minus and the value becomes 15. A zero offset leaves the
            // sign unchanged and sets the value to 0, which shows the switch off.
            val offset = (trigger.offset / 60L).toInt()
            if (offset != 0) {
                adjustTimePlusOn = offset > 0
            }
            adjustTimeValue = abs(offset)

            val itemToCheck = when (trigger.type) {
                SchedulerTrigger.TriggerType.SUNRISE -> {
                    sunriseItem
                }
                SchedulerTrigger.TriggerType.SUNSET -> {
                    sunsetItem
                }
            }
            itemToCheck.isChecked = true
            // The rebuild runs addSunriseSunsetAdvancedSettings with the offset just restored, so
            // the switch and picker start in that state.
            prepareTimeChooser(itemToCheck.position)
        }
    }

    // ---------------------------------------------------------------------------------------------
    override fun preUpdateView() {
        // Empties the whole list, day section included, so the days have to be appended again
        // afterwards.
        items.clear()
    }

    override fun screenUpdate() {
        val coordinator = MainCoordinator.currentCoordinator()
        setTitle(coordinator?.getScreenTitle())
        updateRightActionBarButton()
    }

    override fun setSunriseSunsetAvailable(available: Boolean) {
        sunriseSunsetOptionAvailable = available
    }

    override fun setChosenDays(days: ChosenDays?) {
        days?.let {
            // Appends the day section without clearing the list. When days is null nothing is
            // appended, but the adapter still refreshes.
            prepareDayList(it.selectedWeekDays)
        }
        adapter?.notifyDataSetChanged()
    }

    // ------------------------------ perform helper methods ---------------------------------------
    private fun loadTimeChooser(itemPosition: Int) {
        // The chosenDays argument below is read from the old day items before prepareDayList
        // replaces them, which keeps the user's day checks across the rebuild. The day section is
        // re-added only if it existed, because prepareTimeChooser cleared it.
        prepareTimeChooser(itemPosition)
        if (dayItems.isNotEmpty()) {
            prepareDayList(chosenDays.selectedWeekDays)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun prepareTimeChooser(checkedItemPosition: Int) {
        // With the options shown, rows run: header, specific time, time picker when specific time
        // is checked, sunrise, sunset, then advanced settings when either sun item is checked.
        if (sunriseSunsetOptionAvailable) {
            for (item in arrayOf(specificTimeItem, sunriseItem, sunsetItem)) {
                item.isChecked = item.position == checkedItemPosition
            }
        }

        preUpdateView()
        items.add(RVRulesWizardHeader(getString(R.string.TimeBasedRuleTimeQuestion)))

        if (sunriseSunsetOptionAvailable) {
            items.add(specificTimeItem)
        }

        if (specificTimeItem.isChecked || !sunriseSunsetOptionAvailable) {
            addTimePicker()
        }

        if (sunriseSunsetOptionAvailable) {
            items.add(sunriseItem)
            items.add(sunsetItem)

            if (sunriseItem.isChecked || sunsetItem.isChecked) {
                addSunriseSunsetAdvancedSettings()
            }
        }
    }

    private fun addSunriseSunsetAdvancedSettings() {
        items.add(RVRulesWizardHeader(getString(R.string.AdvancedSettings)))

        // The switch is on exactly when a nonzero offset exists. Only then is the picker row
        // added, with the switch indented above it.
        adjustTimeSwitchItem.isOn = adjustTimeValue != 0
        adjustTimeSwitchItem.marginLeft = 0
        items.add(adjustTimeSwitchItem)

        if (adjustTimeValue != 0) {
            adjustTimeSwitchItem.marginLeft = innerItemLeftMargin

            adjustTimePickerItem.initialAttributeIndex = if (adjustTimePlusOn) 0 else 1
            // Inverse of getAdjustTimeValue: 15 minutes gives (15 - 1) / 1 = 14.
            adjustTimePickerItem.initialValueIndex = (adjustTimeValue - adjustTimePickerMinValue) / adjustTimePickerStep

            items.add(adjustTimePickerItem)
        }

        // The footer text depends on whether sunrise rather than sunset is checked.
        adjustTimeFooterItem.title = LabelUtils.getSunriseSunsetDescription(sunriseItem.isChecked)
        items.add(adjustTimeFooterItem)
    }

    private fun addTimePicker() {
        timePickerItem.setTime(selectedTimeOnStart.get(Calendar.HOUR_OF_DAY), selectedTimeOnStart.get(Calendar.MINUTE))
        // At this point the index equals the list size: the header alone, or the header plus the
        // specific-time item.
        items.add(if (sunriseSunsetOptionAvailable) 2 else 1, timePickerItem)
    }

    private fun addOrRemoveAdjustTimePicker(add: Boolean) {
        // Turning the switch on starts at plus and 1 minute, which matches picker index 0 in both
        // columns.
        if (add) {
            adjustTimeSwitchItem.marginLeft = innerItemLeftMargin
            adjustTimePickerItem.initialValueIndex = 0
            adjustTimePickerItem.initialAttributeIndex = 0
            adjustTimePlusOn = true
            adjustTimeValue = adjustTimePickerMinValue

            // the picker goes in right before the footer item
            items.add(items.indexOf(adjustTimeFooterItem), adjustTimePickerItem)

            // After inserting before the footer, the picker now sits one place before the footer.
            adapter?.notifyItemInserted(items.indexOf(adjustTimePickerItem))
        } else {
            adjustTimeSwitchItem.marginLeft = 0

            items.remove(adjustTimePickerItem)

            adjustTimePlusOn = true
            // A value of 0 makes any later rebuild show the switch off and no picker.
            adjustTimeValue = 0

            adapter?.notifyItemRemoved(items.size - 1)
        }
        // The switch row is refreshed in both cases so that its new left margin shows.
        adapter?.notifyItemByReference(adjustTimeSwitchItem)
    }

    private fun prepareDayList(selectedWeekDays: List<WeekDay>) {
        // Each item's position is its index into DAY_ORDER, which onCheckDayItemClick and the
        // chosenDays getter rely on. The last day gets a left margin of 0, and an empty space row
        // closes the list.
        items.add(RVRulesWizardHeader(getString(R.string.TimeBasedRuleDaysQuestion)))

        dayItems = arrayListOf()
        DAY_ORDER.indices.forEach {
            val shouldCheck = selectedWeekDays.contains(DAY_ORDER[it])

            val item = if (it == DAY_ORDER.size - 1) {
                HomeWizardCheckItem(it, DAY_ORDER[it].fullName, shouldCheck, onCheckDayItemClick, 0)
            } else {
                HomeWizardCheckItem(it, DAY_ORDER[it].fullName, shouldCheck, onCheckDayItemClick, innerItemLeftMargin)
            }
            dayItems.add(item)
            items.add(item)
        }
        items.add(HomeEmptySpaceItem())
    }

    override fun showChosenDaysErrorDialog() {
        IBAppHolder.getDialogAPI().showChosenDaysErrorNotice()
    }

    companion object {
        /**
         * Used both to build the day rows and to map checked rows back to WeekDay values.
         */
        private val DAY_ORDER = DateUtils.MONDAY_DAY_ORDER

        /**
         * Range and step of the offset picker in minutes: 1 to 30 in steps of 1.
         */
        private const val adjustTimePickerMinValue = 1
        private const val adjustTimePickerMaxValue = 30
        private const val adjustTimePickerStep = 1
        private const val footerTopMargin = 5f
        private const val innerItemLeftMargin = 20
    }
}
