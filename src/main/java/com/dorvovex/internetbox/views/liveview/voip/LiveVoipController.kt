/*
 * Keeps the live tab's missed-calls item in step with the call history. A VoipController
 * missed-calls event starts a history load through VoipDataLoader. The loader's client callback
 * counts the missed calls since the stored seen time, shows or hides the item and sets its label.
 * Clicking the item stores the current time as the seen time before navigating, so later counts
 * start from that moment. registerObservers and unregisterObservers should be paired, because the
 * observer stays attached to the VoipController until it is removed.
 */
package com.dorvovex.internetbox.views.liveview.voip

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.controller.tab.LiveTabController
import com.dorvovex.internetbox.controller.voip.VoipController
import com.dorvovex.internetbox.http.ContactsManager
import com.dorvovex.internetbox.model.Call
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.dorvovex.internetbox.views.voip.VoipDataLoader
import com.weldenor.commonutilityandroid.app.AppHolder
import java.util.Date
import java.util.Observable
import java.util.Observer

class LiveVoipController(private val liveTabController: LiveTabController) {

    /**
     * Only notifications from VoipController are acted on; updates from any other observable fall
     * through the when and are ignored.
     */
    val observer: Observer = object : Observer {
        override fun update(observable: Observable, arg: Any?) {
            when (observable) {
                is VoipController -> voipUpdate(arg)
            }
        }
    }

    private val mVoipDataLoaderClient: VoipDataLoader.VoipDataLoaderClient = object : VoipDataLoader.VoipDataLoaderClient {

        override fun getContactsManager(): ContactsManager = IBAppHolder.getContactsManager()

        override fun handleSuccess() {

        }

        // Counts missed calls newer than the stored seen time. For example, a count of 3 picks the
        // plural string and shows the item, while a count of 0 picks the singular string and hides
        // the item.
        override fun handleGetCallsList(callsList: List<Call>) {

            VoipDataLoader.getInstance().prepareContactsNames(this, callsList)
            val appDataManager = AppDataManager.getInstance()
            // The seen time is stored as epoch milliseconds by saveMissedCallSeenTime.
            val seenDate = Date(appDataManager.missedCallViewSeenTime)
            val missedCallsCount = VoipDataLoader.getInstance().getMissedCallsNumSinceDate(seenDate)
            val missedCallsString = String.format(
                    AppHolder.getString(
                            if (missedCallsCount > 1) R.string.Live_MissedCalls else R.string.Live_MissedCall
                    ),
                    missedCallsCount
            )

            liveTabController.setItemPresent(LiveViewItemId.MISSED_CALLS, missedCallsCount > 0)
            // If the view model is null the label is skipped, but the item's presence has already
            // been set above.
            liveTabController.liveView.getViewModel()?.missedCallsLabelData?.value = missedCallsString
        }
    }

    private fun voipUpdate(arg: Any?) {
        // Only missed-calls events trigger a reload; every other event type is a no-op.
        when (arg) {
            VoipController.EventType.MISSED_CALLS_UPDATE -> reloadMissedCalls()
            else -> Unit
        }
    }

    private fun reloadLastCallList() {
        val app = IBAppHolder.getApp()
        if (app.isAuthorized && app.canSendNPRequests()) {
            VoipDataLoader.getInstance().loadList(mVoipDataLoaderClient)
        }
    }

    private fun reloadMissedCalls() {
        val app = IBAppHolder.getApp()
        // When the app is not authorized or cannot send requests, nothing loads and the item keeps
        // its last state.
        if (app.isAuthorized && app.canSendNPRequests()) {
            VoipDataLoader.getInstance().loadCallsHistory(mVoipDataLoaderClient)
        }
    }

    private fun saveMissedCallSeenTime() {
        val appDataManager = AppDataManager.getInstance()
        appDataManager.missedCallViewSeenTime = Date().time
    }

    fun registerObservers() {

        IBAppHolder.getVoipController().addObserver(observer)
    }

    fun unregisterObservers() {
        IBAppHolder.getVoipController().deleteObserver(observer)
    }

    fun reloadAllCalls() {
        reloadLastCallList()
        reloadMissedCalls()
    }

    fun handleMissedCallsClick() {
        // The seen time is saved before navigating, so the next count excludes every call up to
        // this moment.
        saveMissedCallSeenTime()
        MainActivityTabController.navigateTo(NavigationLevel.PHONE_RECENTS_MISSED)
    }
}
