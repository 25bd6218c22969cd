/*
 * Base for automation wizard screens that inflate a fixed layout and take their screen type from
 * the launching intent. `onCreate` reads the type and registers it with the current coordinator,
 * then calls the `afterOnCreate` hook. `onResume` reports the resume and sets the title, or closes
 * the screen when no coordinator exists. The right action bar button's visibility, title and
 * greyed state, along with back handling, all come from the coordinator at call time.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle

import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityjava.utils.EnumUtils

open class BaseAutomationActivity : BaseActivity(), AutomationScreen {

    /**
     * Passed to the base `onCreate`, so a subclass must assign it before this class's `onCreate`
     * runs; otherwise 0 is used.
     */
    protected var layoutId: Int = 0
    /**
     * Null unless the intent carries an `automationScreenType` extra; it is passed unchanged to
     * `screenCreate` and `screenResume`.
     */
    protected var mAutomationScreenType: AutomationScreenType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, layoutId)

        // Read before `screenCreate` so that the coordinator receives the type taken from the
        // intent.
        tryToGetAutomationScreenTypeFromBundle()

        MainCoordinator.currentCoordinator()?.screenCreate(mAutomationScreenType)

        // Subclass hook that runs after the layout is set and the coordinator has been notified.
        afterOnCreate()
    }

    protected open fun afterOnCreate() {}

    override fun onResume() {
        super.onResume()
        val coordinator = MainCoordinator.currentCoordinator()
        // Without a coordinator the screen cannot work, so it is closed
        if (coordinator != null) {
            coordinator.screenResume(mAutomationScreenType)
            title = coordinator.getScreenTitle()
        } else {
            Log.d(this, "currentCoordinator is null")
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with `screenResume`, letting the coordinator know this screen left the foreground.
        MainCoordinator.currentCoordinator()?.screenPause()
    }

    override fun onRightActionBarButtonClick() {
        MainCoordinator.currentCoordinator()?.proceedToNextStepAndSendAnalyticsIfNeeded()
    }

    override fun isRightActionBarButtonVisible(): Boolean {
        val coordinator = MainCoordinator.currentCoordinator()
        return if (coordinator != null) {
            coordinator.isNextActionVisible
        } else {
            false
        }
    }

    override fun hasRightActionBarButton(): Boolean {
        val coordinator = MainCoordinator.currentCoordinator()
        return if (coordinator != null) {
            coordinator.isNextActionVisible
        } else {
            false
        }
    }

    override fun getRightActionBarButtonTitle(): String? {
        val coordinator = MainCoordinator.currentCoordinator()
        // The string is resolved through `AppHolder` rather than the activity.
        return if (coordinator == null) null else AppHolder.getString(coordinator.rightButtonTitleResID)
    }

    override fun isRightActionBarButtonGreyedOut(): Boolean {
        val coordinator = MainCoordinator.currentCoordinator()
        return coordinator == null || !coordinator.isNextActionPermitted(false)
    }

    /**
     * `super` is not called, so with no coordinator the back press is ignored.
     */
    override fun onBackPressed() {
        MainCoordinator.currentCoordinator()?.handleBackAction()
    }

    private fun tryToGetAutomationScreenTypeFromBundle() {
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("automationScreenType")) {
                mAutomationScreenType = EnumUtils.getEnumFromString(AutomationScreenType::class.java,
                        extras.getString("automationScreenType"))
            }
        }
    }

    override fun hidePreloader() {
        // Dismisses all current dialogs, not only the loading dialog opened by `showPreloader`.
        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
    }

    override fun showPreloader() {
        super.showLoadingDialog()
    }
}
