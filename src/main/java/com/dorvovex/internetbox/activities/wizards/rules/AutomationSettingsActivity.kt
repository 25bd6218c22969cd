/*
 * Shows the settings screen of an automation, either a rule or a scene, as one list of rows. The
 * coordinator returned by MainCoordinator.currentCoordinator() fills the screen through the
 * AutomationScreen setters; each setter builds one row and keeps it in a field. prepareItems then
 * adds whichever rows exist, in a fixed order, to the list that backs the adapter. preUpdateView
 * empties that list and screenUpdate rebuilds it, so the coordinator calls the setters between
 * those two calls. Row clicks, name edits and icon picks all go back to the current coordinator,
 * and its isNewConfiguration flag chooses the transitions and whether a sticky footer is used.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TimePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.GigasetRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem
import com.dorvovex.internetbox.model.home.items.HomeViewType
import com.dorvovex.internetbox.model.home.items.RVHomeButton
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider
import com.dorvovex.internetbox.model.home.items.RVRulesWizardHeader
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration
import com.weldenor.commonutilityandroid.utils.ActivityUtils
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import java.util.Calendar

class AutomationSettingsActivity : BaseAutomationActivity(), AutomationScreen {

    companion object {
        const val SENSOR_REQUEST_CODE = 456
    }

    /**
     * Set to true only inside the confirmed-delete callback of the delete button.
     */
    private var isDeleted = false

    private var linearLayoutManager: LinearLayoutManager? = null
    private var adapter: AbstractRecyclerAdapter? = null
    /**
     * The adapter is built on this same list, so rows added here appear once notifyDataSetChanged
     * is called.
     */
    private val items = ArrayList<AbstractRecyclerItem>()

    private var nameHeaderItem: RVRulesWizardHeader? = null
    private var nameItem: RVHomeWizardLabelWithFloatingEdit? = null
    private var iconHeaderItem: RVRulesWizardHeader? = null
    private var iconItem: RVHomeWizardSlider? = null
    /**
     * Holds one value taken from icons. That value is turned into a name with
     * RulesUtils.getIconName before it is sent to the coordinator.
     */
    private var selectedIcon: Int? = null
    /**
     * A snapshot of the map values in the map's iteration order. The index read in
     * onActivityResult points into this list, so both sides must use the same order.
     */
    private val icons = ArrayList(RulesUtils.getIcons().values)
    private var timeItem: RVHomeWizardSelect? = null
    private var homeAppUsersItem: RVHomeWizardSelect? = null
    private var repeatItem: RVHomeWizardSelect? = null
    private var sensorItem: RVHomeWizardSelect? = null
    private var durationItem: RVHomeWizardSelect? = null
    private var pushMessageItem: RVHomeWizardSelect? = null
    private var ruleTypeItem: RVHomeWizardLabelValue? = null
    /**
     * Kept by reference so the time-set callback can change its timeWhenAsLong in place.
     */
    private var ruleTime: TimeRange? = null
    private var buttonDelete: RVHomeButton? = null
    private var selectedSchedulerTrigger: SchedulerTrigger? = null

    /**
     * While this stays 0, onResume sends no tracking state.
     */
    private var analyticsPathId: Int = 0

    private var analyticsNavigationLevel: Int = 2

    /**
     * Sets the screen type and layout fields inherited from BaseAutomationActivity at
     * construction, before any lifecycle callback runs.
     */
    init {
        mAutomationScreenType = AutomationScreenType.SETTINGS
        layoutId = R.layout.activity_settings_scene_rule
    }

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        // The enter transition is chosen after the base setup, based on the current coordinator.
        setCustomEnterTransition()
    }

    override fun finish() {
        super.finish()
        // The exit transition is applied after finish() has been requested.
        setCustomExitTransition()
    }

    override fun afterOnCreate() {
        // Bind UI elements
        ButterKnife.bind(this)

        // Support vars
        linearLayoutManager = LinearLayoutManager(this)
        // The adapter wraps the items list itself, not a copy, so later changes to items show up
        // in it.
        adapter = HomeWizardAdapter(items)


        // RecyclerView preparations
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        val rowSpacingPx = resources.getDimension(R.dimen.item_row_vertical_space).toInt()
        val coordinator = MainCoordinator.currentCoordinator()
        // The sticky footer decoration is added only when there is no coordinator or when it is
        // editing an existing configuration; new configurations get a plain list.
        if (coordinator == null || !coordinator.isNewConfiguration) {
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(StickyFooterRecyclerItemDecoration(rowSpacingPx))
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Builds rows only from what the setters have already created; fields that are still null
        // add nothing.
        prepareItems()
    }

    override fun onResume() {
        super.onResume()
        /* Tracking */
        if (this.analyticsPathId != 0) {
            AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, analyticsPathId)
            TrackingHelper.trackState()
        }
    }

    override fun setRuleNameItem(ruleName: String?, headerName: String) {
        nameHeaderItem = RVRulesWizardHeader(headerName)
        nameItem = RVHomeWizardLabelWithFloatingEdit(
            AppHolder.getString(R.string.Name),
            ruleName,
            AppHolder.getString(R.string.EnterName)
        )
        // Lets edits to the name reach the coordinator and refresh the action bar button.
        nameItem?.onTextChangeListener = onNameChangeListener
    }

    override fun setRuleIconItem(selectedIcon: Int?, headerName: String) {
        this.selectedIcon = selectedIcon
        this.iconHeaderItem = RVRulesWizardHeader(headerName)
        // The slider receives the whole icon list with selectedIcon preselected; picks come back
        // through onIconSelectListener.
        this.iconItem = RVHomeWizardSlider(
            AppHolder.getString(R.string.IconName),
            icons,
            selectedIcon,
            onIconSelectListener
        )
    }

    override fun setSchedulerTrigger(schedulerTrigger: SchedulerTrigger?) {
        // Only stored here. setChosenDays reads it, so it must be set before setChosenDays to
        // change the time row.
        selectedSchedulerTrigger = schedulerTrigger
    }

    override fun setTimeRange(timeRange:TimeRange?) {
        this.ruleTime = timeRange
        // A null range clears ruleTime but leaves any earlier timeItem in place.
        timeRange?.let {
            timeItem = RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleTimeTitle),
                CommandUtils.getSubtitleFromTimeRange(it),
                onTimeButtonClickListener)
        }
    }

    override fun setChosenDays(chosenDays: ChosenDays) {
        repeatItem = RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleDaysTitle),
            chosenDays.prepareRepeatDaysSubtitle(),
            onDaysButtonClickListener)

        // Replaces any time row made by setTimeRange with one that describes the trigger, so
        // whichever of the two setters runs last decides the subtitle.
        selectedSchedulerTrigger?.let {
            timeItem = RVHomeWizardSelect(AppHolder.getString(R.string.TimeBasedRuleTimeTitle),
                LabelUtils.getSimpleSchedulerTriggerDescription(it),
                onTimeButtonClickListener)
        }
    }

    override fun setSensorItem(title: String, subtitle: String, isDisabled: Boolean) {
        sensorItem = RVHomeWizardSelect(title, subtitle, onSensorSelectListener)
        // The row is still built and shown, but it ignores clicks when isDisabled is true.
        sensorItem?.setClicksAreDisabled(isDisabled)
    }

    override fun setDurationItem(title: String, subtitle: String) {
        durationItem = RVHomeWizardSelect(title, subtitle, onDurationClickListener)
    }

    override fun setRuleTypeItem(title: String) {
        // An empty or null title keeps the previous ruleTypeItem, which may be null.
        if (!TextUtils.isEmpty(title)) {
            ruleTypeItem = RVHomeWizardLabelValue(AppHolder.getString(R.string.RuleType), title)
        }
    }

    override fun setHomeAppUsersItem(label: String?) {
        homeAppUsersItem = RVHomeWizardSelect(
                getString(R.string.HomeAppUsers),
                label,
                onHomeAppUsersClickListener
        )
    }

    override fun setPushMessageItem(label: String) {
        pushMessageItem = RVHomeWizardSelect(
                getString(R.string.PushMessage),
                label,
                onPushMessageClickListener
        )
    }

    override fun setDeleteButton(buttonTitle: String) {
        buttonDelete = RVHomeButton(
            buttonTitle,
            onRemoveAutomationButtonListener,
            HomeViewType.ButtonRed
        )
    }

    override fun preUpdateView() {
        // Only the list is cleared. The row fields keep their objects, so rows the coordinator
        // does not set again reappear on the next prepareItems.
        items.clear()
    }

    override fun screenUpdate(){
        val coordinator = MainCoordinator.currentCoordinator()
        // The title becomes null when there is no current coordinator.
        title = coordinator?.getScreenTitle()
        prepareItems()
    }

    /**
     * The order is: name, icon, schedule header, home app users, time, repeat, duration, push
     * message, sensor, rule type, delete. For example, with only durationItem and buttonDelete set
     * under a GigasetRuleCoordinator, the list becomes divider, duration, delete.
     */
    private fun prepareItems() {
        // Set basic options only if there or needed
        if (nameItem != null && nameHeaderItem != null) {
            nameHeaderItem?.let {
                addItem(it)
            }
            nameItem?.let {
                addItem(it)
            }
        }
        if (iconItem != null && iconHeaderItem != null) {
            iconHeaderItem?.let {
                addItem(it)
            }
            iconItem?.let {
                addItem(it)
            }
        }

        // Add "schedule" label only if time or repeat items are needed
        if (timeItem != null || repeatItem != null) {
            // The header is a new object on each call, placed ahead of the home app users row even
            // though that row is not a schedule row.
            addItem(RVRulesWizardHeader(getString(R.string.TimeBasedRuleScheduleTitle)))
        }

        // Home App User item
        homeAppUsersItem?.let { addItem(it) }

        // Time & Repeat item
        timeItem?.let { addItem(it) }
        repeatItem?.let { addItem(it) }

        // Duration item & Gigaset Rule divider if needed
        if (durationItem != null) {
            // The divider before duration is added only when the current coordinator is a
            // GigasetRuleCoordinator.
            if (MainCoordinator.currentCoordinator() is GigasetRuleCoordinator) {
                addItem(HomeEmptySpaceItem.createWithDivider())
            }
            durationItem?.let { addItem(it) }
        }

        // Push Message item
        pushMessageItem?.let { addItem(it) }

        // Sensors item
        sensorItem?.let { addItem(it) }

        if (ruleTypeItem != null) {
            // Rule type always sits below its own divider when present.
            addItem(HomeEmptySpaceItem.createWithDivider())
            ruleTypeItem?.let {
                addItem(it)
            }
        }

        // A local copy allows the non-null check to smart-cast the mutable field.
        val button = buttonDelete
        if (button != null) {
            addItem(button)
        }

        // Notify for items changes
        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Clears focus and the keyboard first, so it does not stay open over the previous screen.
        ActivityUtils.hideKeyboardAndClearCurrentFocus()
        super.onBackPressed()
    }

    private fun addItem(item: AbstractRecyclerItem) {
        // Uses the equality of the row objects, so a row already in the list, such as one kept
        // from a call without preUpdateView, is not added twice.
        if (!items.contains(item)) {
            items.add(item)
        }
    }

    override fun setCustomEnterTransition() {
        val coordinator = MainCoordinator.currentCoordinator()
        // True gives the slide transition used for new configurations; false is used for existing
        // ones and when there is no coordinator.
        if (coordinator != null && coordinator.isNewConfiguration) {
            setCustomEnterSlideTransition(true)
        } else {
            setCustomEnterSlideTransition(false)
        }
    }

    override fun setCustomExitTransition() {
        val coordinator = MainCoordinator.currentCoordinator()
        if (coordinator != null && coordinator.isNewConfiguration) {
            setupCustomExitSlideTransition(true)
        } else {
            setupCustomExitSlideTransition(false)
        }
    }

    /* EVENT HANDLERS */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The chosen icon comes back as a decimal index string in the "ICON" extra; for example
        // "3" selects icons[3].
        if (requestCode == 714) {
            val iconIndexString = data?.getStringExtra("ICON")
            // Missing data or a missing extra yields null and changes nothing; text that is not a
            // number makes parseInt throw.
            val iconIndex = if (iconIndexString != null) Integer.parseInt(iconIndexString) else null

            if (iconIndex != null) {
                // An index outside 0 until icons.size throws. The slider row is not rebuilt here;
                // only the coordinator is told.
                selectedIcon = icons[iconIndex]
                selectedIcon?.let {
                    val coordinator = MainCoordinator.currentCoordinator()
                    if (coordinator != null) {
                        coordinator.setIconName(RulesUtils.getIconName(it))
                    }
                }
            }
        }
    }

    private val onTimeButtonClickListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.handleTimePickerButton()
    }

    private val onDaysButtonClickListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.handleDaysButton()
    }

    private val onIconSelectListener = object : VHListItemIcon.OnIconClickListener {
        override fun onIconClick(iconResId: Int) {
            // Stores the clicked value, sends its name to the coordinator and logs it for
            // analytics, then refreshes the action bar button.
            selectedIcon = iconResId

            selectedIcon?.let {
                val iconName = RulesUtils.getIconName(it)
                MainCoordinator.currentCoordinator()?.setIconName(iconName)
                AnalyticsAction.build(R.string.analytics_IconChanged).addLevel(iconName).send()
            }

            updateRightActionBarButton()
        }
    }

    private val onNameChangeListener = object : RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener {
        // The coordinator receives the name only when editing finishes; each keystroke only
        // refreshes the right action bar button through textChange.
        override fun textChangeFinish() {
            TrackingHelper.trackAction(getString(R.string.analytics_NameChanged))
            nameItem?.let {
                MainCoordinator.currentCoordinator()?.setRuleName(it.value)
            }
            updateRightActionBarButton()
        }

        override fun textChange() {
            updateRightActionBarButton()
        }
    }

    private val onTimeSetListener = object : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
            // Get a cal instance from time when to use its date settings (year, month, etc)
            val calendar = Calendar.getInstance()
            // Starts from the rule's stored instant, or from epoch 0 when there is no rule time,
            // so year, month, day, seconds and milliseconds are kept. Picking 7:30 changes only
            // the hour to 7 and the minute to 30.
            calendar.timeInMillis = ruleTime?.timeWhenAsLong ?: 0L

            // Set new time there
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)

            // Set new calendar date
            ruleTime?.timeWhenAsLong = calendar.timeInMillis

            // Update item
            timeItem?.subtitle = CommandUtils.getSubtitleFromTimeRange(ruleTime)
            // A full refresh is used because the subtitle was changed on the existing row object
            // in place.
            adapter?.notifyDataSetChanged()
        }

    }

    private val onRemoveAutomationButtonListener = View.OnClickListener {
        // The coordinator removes the automation only after the dialog's first button confirms it.
        showDeleteConfirmationPopup {
            isDeleted = true
            MainCoordinator.currentCoordinator()?.removeAutomation()
        }
    }

    private val onSensorSelectListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.onSensorSettingsButtonClick()
    }

    private val onDurationClickListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.handleDurationItemClick()
    }

    private val onHomeAppUsersClickListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.handleHomeAppUsersItemClick()
    }

    private val onPushMessageClickListener = View.OnClickListener {
        MainCoordinator.currentCoordinator()?.handlePushMessageItemClick()
    }

    override fun showDialogNameCantBeEmpty() {
        IBAppHolder.getDialogAPI().showAutomationEmptyNameNotice()
    }

    override fun showDeleteConfirmationPopup(onDelete: () -> Unit) {
        // Only a ScenesCoordinator gets the scene wording; every other coordinator, or none, gets
        // the rule texts.
        val isScenes = MainCoordinator.currentCoordinator() is ScenesCoordinator
        IBAppHolder.getDialogAPI().showDeleteAutomationConfirmationDialog(
            if (isScenes) R.string.DeleteScenePopupTitle else R.string.DeleteRulePopupTitle,
            descriptionId = if (isScenes) R.string.AreYouSureYouWantToDeleteThisScene else R.string.AreYouSureYouWantToDeleteThisItem,
            okButtonId = if (isScenes) R.string.RemoveScene else R.string.RemoveRule,
            cancelButtonId = R.string.Cancel,
            onFirstButton = DialogListener { onDelete() }
        )
    }

}
