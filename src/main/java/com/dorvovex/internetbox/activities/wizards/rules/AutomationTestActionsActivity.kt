/*
 * Shows the list of action devices or scenes for an automation rule and hands every lifecycle
 * event and user action to whatever `MainCoordinator.currentCoordinator()` returns at that moment.
 * Each call tolerates a null coordinator by doing nothing or by returning a default. `onCreate`
 * registers the screen as `TEST_ACTIONS` and then finds the list view inside the inflated layout.
 * `screenUpdate` then refills the list, wires the item clicks, refreshes the buttons and sets the
 * title. Subclasses can change the list mode, the test button type, the widget switch visibility
 * and the screen type reported to the coordinator.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.view.View

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.home.items.HomeViewType
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout

open class AutomationTestActionsActivity : HAEngineSingleChildActivity(), AutomationScreen {

    /**
     * Read only once, in `init`, from the coordinator's rule switch state, and false when there is
     * no coordinator; nothing in this class assigns it again.
     */
    var isActive: Boolean = false
        private set
    /**
     * Null until `onCreate`, and stays null if the view is not a `BaseRequiredView` wrapping this
     * list type; every list call below then does nothing.
     */
    private var actionDevicesOrScenesListView: ActionDevicesOrScenesListView? = null

    /**
     * Read by `inflateYourself` to build the list, so an override takes effect before `onCreate`
     * finishes.
     */
    protected open val actionsListMode: ActionDevicesOrScenesListView.ActionDevicesMode
        get() = ActionDevicesOrScenesListView.ActionDevicesMode.TEST_BUTTON

    /*
     * Callbacks related to the user actions on the gridView
     */
    private val addRemoveTriggerTargetsListener = View.OnClickListener {
        // The coordinator is looked up on each click rather than cached, so the click reaches
        // whichever coordinator is current at that time.
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.handleAddRemoveTriggerTargetsButton()
    }

    /*
     * Callbacks related to the settings action
     */
    private val gotToSettingsListener = View.OnClickListener {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.handleSettingsButton()
    }

    /**
     * Runs at construction, before `onCreate`, so `isActive` reflects the coordinator present when
     * the activity object is created.
     */
    init {
        val coordinator = MainCoordinator.currentCoordinator()
        isActive = coordinator?.getRuleActiveSwitchState() ?: false
    }

    open fun getTestButtonType(): HomeViewType {
        return HomeViewType.ButtonGrey
    }

    open fun isWidgetOnOffVisible(): Boolean {
        return false
    }

    override fun inflateYourself(): AbstractViewSingleChildLayout {
        return ActionDevicesOrScenesListView.buildWithMode(actionsListMode, addRemoveTriggerTargetsListener, gotToSettingsListener)
    }

    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        setCustomEnterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coordinator is told about the screen before the list view reference is fetched, so
        // any list update attempted during this call finds a null view.
        setOnCreateToCoordinator()

        actionDevicesOrScenesListView = ((view as? BaseRequiredView)?.childLayout as? ActionDevicesOrScenesListView)
        // Switch items in this list do not send analytics automatically.
        actionDevicesOrScenesListView?.setSwitchItemAutoAnalyticsEnabled(false)
    }

    /**
     * Subclasses override this and `setOnResumeToCoordinator` to report a different screen type.
     */
    protected open fun setOnCreateToCoordinator() {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.screenCreate(AutomationScreenType.TEST_ACTIONS)
    }

    fun getListTitle(): String? {
        val coordinator = MainCoordinator.currentCoordinator()
        return coordinator?.gridTitle
    }

    override fun onResume() {
        super.onResume()
        setOnResumeToCoordinator()
    }

    /**
     * Does not call `super`, so the coordinator alone decides navigation; with no coordinator,
     * back does nothing.
     */
    override fun onBackPressed() {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.handleBackAction()
    }

    protected open fun setOnResumeToCoordinator() {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.screenResume(AutomationScreenType.TEST_ACTIONS)
    }

    override fun screenUpdate() {
        // The list is prepared before the click listener is attached, and the buttons and title
        // are refreshed afterwards.
        actionDevicesOrScenesListView?.prepareActionDevicesOrScenes()
        actionDevicesOrScenesListView?.setOnDeviceWithActionsClicked(actionClickListener)

        updateButtonsDoneAndTestActionActiveState()
        val coordinator = MainCoordinator.currentCoordinator()
        title = coordinator?.getScreenTitle()
    }

    override fun setToggleSwitchHidden(isHidden: Boolean) {
        actionDevicesOrScenesListView?.setToggleSwitchHidden(isHidden)
    }

    override fun setMainScreenButtonConfiguration(mode: ActionDevicesOrScenesListView.ActionDevicesMode) {
        actionDevicesOrScenesListView?.setActionsDevicesMode(mode)
    }

    override fun setTestButtonText(buttonText: String) {
        actionDevicesOrScenesListView?.setTestButtonText(buttonText)
    }

    override fun onRightActionBarButtonClick() {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.proceedToNextStepAndSendAnalyticsIfNeeded()
    }

    override fun hasRightActionBarButton(): Boolean {
        // Shares its condition with `isRightActionBarButtonVisible`; a null coordinator gives
        // false.
        return MainCoordinator.currentCoordinator() != null && MainCoordinator.currentCoordinator()!!.isNextActionVisible
    }

    override fun isRightActionBarButtonVisible(): Boolean {
        return MainCoordinator.currentCoordinator() != null && MainCoordinator.currentCoordinator()!!.isNextActionVisible
    }

    fun onRuleActivateSwitchClick(isOn: Boolean) {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.onRuleActivateSwitchClick(isOn)
    }

    protected fun testAllCommands() {
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.testAllCommands()
    }

    protected fun updateButtonsDoneAndTestActionActiveState() {
        updateRightActionBarButton()

        val currentCoordinator = MainCoordinator.currentCoordinator()
        actionDevicesOrScenesListView?.setButtonTestInactive(
                if (currentCoordinator != null) !currentCoordinator.isTestButtonActive() else false)
        // Holiday mode is on only when the coordinator type is `HOLIDAY`.
        actionDevicesOrScenesListView?.setHolidayMode(
                MainCoordinator.coordinatorType() == BaseAutomationCoordinator.CoordinatorType.HOLIDAY)
        actionDevicesOrScenesListView?.refreshList()
        actionDevicesOrScenesListView?.refreshListTitle()
    }

    override fun isRightActionBarButtonGreyedOut(): Boolean {
        val coordinator = MainCoordinator.currentCoordinator()
        // Greyed out when there is no coordinator, or when the coordinator refuses the next step
        // for the argument false.
        return coordinator == null || !coordinator.isNextActionPermitted(false)
    }

    fun onTestButtonClick() {
        testAllCommands()
    }

    override fun getRightActionBarButtonTitle(): String? {
        // No title without a coordinator; otherwise the coordinator's string resource is resolved
        // through this activity.
        return if (MainCoordinator.currentCoordinator() == null) null else getString(MainCoordinator.currentCoordinator()!!.rightButtonTitleResID)
    }

    /**
     * Attached to the list in `screenUpdate`; it forwards the clicked device id to the current
     * coordinator.
     */
    private val actionClickListener = ActionDevicesOrScenesListView.OnDeviceWithActionsClick { deviceId ->
        val coordinator = MainCoordinator.currentCoordinator()
        coordinator?.handleActionItemClick(deviceId)
    }
}
