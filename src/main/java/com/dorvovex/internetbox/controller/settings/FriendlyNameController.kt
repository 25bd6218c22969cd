/*
 * Keeps the gateway's per-user friendly names in step with the logged-in user and tells its own
 * observers when they change. Once connect() runs, an inner observer watches the HA engine
 * controller for gateway events and passes them on as FRIENDLY_NAMES_UPDATE. A gateway being added
 * also refreshes the user's timestamps and default alias. On resume, a FriendlyNameScreen activity
 * gets the user's alias at once, or, when the names map is missing or empty, after a timed
 * preloader waits for a later notification that finds the map filled. Saving from the edit screen
 * sets a flag, so the next name-change event closes the progress dialog and that activity.
 */
package com.dorvovex.internetbox.controller.settings

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorvovex.internetbox.activities.BaseActivity.OnLoadingFixedTimeListener
import com.dorvovex.internetbox.activities.FriendlyNameEditActivity
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.haengine.HAEngineController.EventType
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.MobileUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityjava.utils.CustomObservable
import com.weldenor.redisconnectionlibrary.models.data.FriendlyName
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway
import java.util.Observable
import java.util.Observer

class FriendlyNameController : CustomObservable(), LifecycleObserver {

    enum class Status {
        FRIENDLY_NAMES_UPDATE
    }

    interface FriendlyNameScreen {
        fun setFriendlyName(friendlyName: String)
    }

    private val haeObserver = object : Observer {
        override fun update(observable: Observable?, o: Any?) {
            if (observable is HAEngineController && o is DeviceUpdateEvent) {
                // Events about any device other than the gateway are dropped here.
                if (o.deviceId != DeviceGateway.ID) return
                when (o.eventType) {
                    EventType.FRIENDLY_NAME_CHANGED -> {
                        notifyAllObservers()

                        // The flag is consumed by the first FRIENDLY_NAME_CHANGED event, whatever
                        // caused it, so the dialog and edit activity are closed only once per save
                        // request.
                        if (userRequestedSaveThroughUI) {
                            userRequestedSaveThroughUI = false
                            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                            (IBAppHolder.getCurrentActivity() as? FriendlyNameEditActivity)?.finish()
                        }
                    }
                    // The user's keys are written first, then observers are notified, which may
                    // also run a pending rebuild listener.
                    EventType.DEVICE_ADDED -> {
                        maintainSmartVoiceUserKeysWhenGatewayIsReady()
                        notifyAllObservers()
                    }
                    EventType.FRIENDLY_NAME_DELETED -> notifyAllObservers()
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        private const val LOAD_ALIASES_MAX_WAITING_TIME_SEC = 20L
    }

    /**
     * Events only reach this controller after this call, and unpairAndWriteLoggedOutTime removes
     * the same observer.
     */
    fun connect() {
        IBAppHolder.getHAEngineController().addObserver(haeObserver)
    }

    fun getThisUserFriendlyName(): String {
        // Yields an empty string when there is no user id, no gateway, no map entry or a null
        // alias.
        val loggedUserId = getThisUserSmartVoiceId() ?: return ""
        val friendlyNamesMap = getFriendlyNames()

        return friendlyNamesMap?.get(loggedUserId)?.alias ?: ""
    }

    /**
     * @param usersIdList used to return only users that are invited to this call
     * @return a Map<UserSmartVoiceID, FriendlyName>
     */
    fun getFriendlyNamesForSmartVoiceIds(usersIdList: List<String>?): Map<String, FriendlyName>? {
        val map = getFriendlyNames() ?: return null
        if (map.isEmpty()) return null
        // With the map {a, b, c} and the list [a, d] the result is {a}. A null list gives an empty
        // map, while a missing or empty names map gives null.
        return map.filter { (key, _) -> key in (usersIdList ?: emptyList()) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume() {
        // Clears any preloader still showing before deciding whether a new one is needed.
        hidePreloader()
        (IBAppHolder.getCurrentActivity() as? FriendlyNameScreen)?.let { friendlyNameScreen ->
            getFriendlyNames()?.takeIf { it.isNotEmpty() }?.let {
                friendlyNameScreen.setFriendlyName(getThisUserFriendlyName())
            } ?: run {
                // the map of names is missing or empty, so refresh the smartVoice users with the preloader

                refreshSmartVoiceUsersAndRebuildWithPreloader(DialogListener {
                    // This runs only from the timeout error notice and sends the user back to the
                    // main navigation screen.
                    NavigationUtils.changeActivityClearTop(MainNavigationActivity::class.java)
                }) {
                    friendlyNameScreen.setFriendlyName(getThisUserFriendlyName())
                }
            }
        }
    }

    /**
     * region : refresh smartVoice userIds with preloader
     */
    private var operationFailedAfterDelayCallback: OnLoadingFixedTimeListener? = null
    private var loadOperationFailedButtonCallback: DialogListener? = null
    /**
     * Both callbacks are kept in fields, so a later call replaces a refresh that is still pending.
     */
    private fun refreshSmartVoiceUsersAndRebuildWithPreloader(loadFailedButtonCallback: DialogListener,
                                                              onComplete: () -> Unit) {

        loadOperationFailedButtonCallback = loadFailedButtonCallback
        onAliasMapRebuildCompleteListener = {
            hidePreloader()
            onComplete()
        }

        // The complete listener is stored before the preloader starts, so a notification arriving
        // meanwhile can finish the wait.
        showPreloaderForPredefinedTime()
    }

    private var onAliasMapRebuildCompleteListener: (() -> Unit)? = null
    private fun showPreloaderForPredefinedTime() {
        operationFailedAfterDelayCallback = object : OnLoadingFixedTimeListener {
            // Runs when the 20-second wait ends without being cleared. It hides the preloader and
            // shows the error notice with the stored button callback.
            override fun afterFixedTimeCompleted() {
                hidePreloader()
                IBAppHolder.getDialogAPI().showUnexpectedErrorNotice(loadOperationFailedButtonCallback)
            }
        }
        IBAppHolder.getCurrentActivity()?.showLoadingDialogForFixedTime(LOAD_ALIASES_MAX_WAITING_TIME_SEC, operationFailedAfterDelayCallback)
    }

    private fun hidePreloader() {
        IBAppHolder.getCurrentActivity()?.clearLoadingDialogDelayAndDismissIt()
    }
    /**
     * end region : refresh smartVoice userIds with preloader
     */

    private var userRequestedSaveThroughUI = false

    /**
     * The flag is set before the save, so the change event that follows finds it.
     */
    fun handleUserRequestUpdateFriendlyName(newFriendlyNameAlias: String) {
        userRequestedSaveThroughUI = true
        updateFriendlyNameAliasAndChangeTime(newFriendlyNameAlias)
    }

    private fun getLoggedUserFriendlyNameObject(): FriendlyName? {
        val smartVoiceId = getThisUserSmartVoiceId() ?: return null
        // Returns null when there is no user id or no gateway device.
        return IBAppHolder.getHAEngineController().getGatewayDevice()?.getOrCreateFriendlyName(smartVoiceId)
    }

    private fun notifyAllObservers() {
        notifyObservers(Status.FRIENDLY_NAMES_UPDATE)
        // The rebuild listener runs only once the map is non-empty. Otherwise it stays pending for
        // a later event.
        if (getFriendlyNames()?.isNotEmpty() == true) {
            // The field is cleared before the call, so a listener runs at most once.
            onAliasMapRebuildCompleteListener?.also { onAliasMapRebuildCompleteListener = null }?.invoke()
        }
    }

    private fun getThisUserSmartVoiceId(): String? {
        return AppDataManager.getInstance().voipUser
    }

    fun getFriendlyNames(): Map<String, FriendlyName>? {
        return IBAppHolder.getHAEngineController().getGatewayDevice()?.friendlyNames
    }

    fun unpairAndWriteLoggedOutTime() {
        IBAppHolder.getHAEngineController().getGatewayDevice()?.let { gateway ->
            val smartVoiceId = getThisUserSmartVoiceId() ?: return@let
            gateway.getOrCreateFriendlyName(smartVoiceId).saveLoggedOutTime(System.currentTimeMillis())
        }

        // disconnect from observers
        IBAppHolder.getHAEngineController().deleteObserver(haeObserver)
    }

    private fun maintainSmartVoiceUserKeysWhenGatewayIsReady() {
        removeLoggedOutKey()
        saveLastActivityTime()

        getLoggedUserFriendlyNameObject()?.let { loggedInFriendlyName ->
            if (loggedInFriendlyName.alias == null || loggedInFriendlyName.alias?.compareTo(Build.MODEL) == 0) {
                loggedInFriendlyName.saveAlias(MobileUtils.getMobileName())
            }
        }

    }

    private fun updateFriendlyNameAliasAndChangeTime(newFriendlyNameAlias: String) {
        val friendlyName = getLoggedUserFriendlyNameObject()
        friendlyName?.apply {
            // The alias and its change time are saved by two separate calls on the same object.
            saveAlias(newFriendlyNameAlias)
            saveAliasChangeTime(System.currentTimeMillis())
        }
    }

    private fun removeLoggedOutKey() {
        // Saving null here clears the logged-out time that unpairAndWriteLoggedOutTime writes.
        getLoggedUserFriendlyNameObject()?.saveLoggedOutTime(null)
    }

    private fun saveLastActivityTime() {
        getLoggedUserFriendlyNameObject()?.saveLastActivityTime(System.currentTimeMillis())
    }
}
