/*
 * Shows a RecyclerListTimeFrame as the whole screen and keeps a TimeRange in step with it for the
 * current MainCoordinator. The coordinator pushes a range in through setTimeRange. Once the list
 * reports ready, setDefaultValues preselects either the Always option or the custom range. Each
 * later option change writes the chosen start and end into the stored range, or nulls for Always,
 * and sends it back through the coordinator's setTimeRange. Lifecycle, the action bar button and
 * back are delegated to the coordinator; with no current coordinator the button is hidden and
 * greyed out.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListTimeFrame
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange

class AutomationHoursRangeActivity : BaseActivity(), AutomationScreen {

	/**
	 * The list calls back here: once when it is ready to be preselected, and on every option
	 * change.
	 */
	private val recyclerListener = object : RecyclerListTimeFrame.RecyclerListener {
			override fun recyclerIsReady() {
				setDefaultValues()
			}

			override fun handleOptionsUpdated() {
				// Always is stored as a range with both ends null rather than as explicit start
				// and end times.
				if (recyclerListTimeFrame?.isAlwaysSelected() == true) {
					mTimeRange?.timeFromAsLong = null
					mTimeRange?.timeToAsLong = null
				} else {
					val timeFrom = recyclerListTimeFrame?.startTime
					val timeTo = recyclerListTimeFrame?.endTime
					mTimeRange?.timeFromAsLong = timeFrom
					mTimeRange?.timeToAsLong = timeTo
				}
				// Nothing reaches the coordinator while mTimeRange is null, that is, before
				// setTimeRange has been given a non-null range.
				mTimeRange?.let { MainCoordinator.currentCoordinator()?.setTimeRange( it ) }
			}
		}

	private var recyclerListTimeFrame: RecyclerListTimeFrame? = null

	override fun onCreate (savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
        // Registers this screen with the coordinator before the content is built; the title is
        // read from the coordinator afterwards.
        MainCoordinator.currentCoordinator()?.screenCreate(AutomationScreenType.HOURS_RANGE)
		recyclerListTimeFrame = RecyclerListTimeFrame(recyclerListener)
		setContentView(recyclerListTimeFrame)
		title = MainCoordinator.currentCoordinator()?.getScreenTitle()
    }

	override fun onResume() {
		super.onResume()
		MainCoordinator.currentCoordinator()?.screenResume(AutomationScreenType.HOURS_RANGE)
	}

	override fun isRightActionBarButtonVisible() = MainCoordinator.currentCoordinator()?.isNextActionVisible ?: false

	override fun hasRightActionBarButton() = MainCoordinator.currentCoordinator()?.isNextActionVisible ?: false

	/**
	 * Greyed out unless the coordinator permits the next action; with no coordinator,
	 * isNextActionPermitted is never reached and this yields true.
	 */
	override fun isRightActionBarButtonGreyedOut() = MainCoordinator.currentCoordinator()?.isNextActionPermitted(false)?.not() ?: true

	override fun getRightActionBarButtonTitle() = MainCoordinator.currentCoordinator()?.let{ AppHolder.getString(it.rightButtonTitleResID) }

	override fun onRightActionBarButtonClick() {
		MainCoordinator.currentCoordinator()?.proceedToNextStepAndSendAnalyticsIfNeeded()
	}

	override fun onBackPressed() {
		// back navigation is handled entirely by the coordinator
		MainCoordinator.currentCoordinator()?.handleBackAction()
	}

	private var mTimeRange: TimeRange? = null
	/**
	 * With no stored range neither option is preselected, and the list keeps its own initial
	 * state.
	 */
	private fun setDefaultValues() {
		if (null != mTimeRange && mTimeRange!!.isWholeDay()) {
			// if 24h input we need to pre-select the "Always" option
			recyclerListTimeFrame?.setAlwaysOptionSelected()
		}
		else if (null != mTimeRange) {
			// if custom input values we need to pre-select the "Custom" option
			recyclerListTimeFrame?.setTimeRangeOptionSelected(mTimeRange!!)
		}
	}

	override fun setTimeRange(timeRange: TimeRange?) {
		// Stores the result of copy() rather than the caller's object; handleOptionsUpdated edits
		// this stored object and hands it back to the coordinator.
		mTimeRange = timeRange?.copy()
	}

	override fun getTimeRange() = mTimeRange

}
