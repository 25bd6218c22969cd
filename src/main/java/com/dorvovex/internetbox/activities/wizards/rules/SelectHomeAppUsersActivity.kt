/*
 * Lists the Home App users for a home address rule, sorted by friendly name. Each row is painted
 * from the user's localisation, login state and rule membership. Taps are forwarded by user id to
 * the current coordinator when it is a HomeAddressRuleCoordinator, and a single row is repainted
 * only through the updateHomeAppUserItemSelection override, not in the tap handler. While resumed,
 * the screen listens to the geofence controller and, once geofencing starts, reloads the users
 * behind a progress dialog.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.geofencing.GeofenceController
import com.dorvovex.internetbox.model.actions.HomeAppUserData
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import java.util.Observer

class SelectHomeAppUsersActivity :
    BaseAutomationActivity() {

    init {
        layoutId = R.layout.activity_home_app_users
        mAutomationScreenType = AutomationScreenType.HOMEAPP_USERS
    }

    /**
     * Keyed by user id in friendly-name order, this map is the lookup used when a row is tapped.
     */
    private var appUsersData: MutableMap<String, HomeAppUserData> = mutableMapOf()

    internal val onUserItemClickListener = View.OnClickListener { toggleItemSelection(it.tag as? String) }

    /**
     * Reacts only to GEOFENCING_START_SUCCESS from the GeofenceController, and only while a
     * HomeAddressRuleCoordinator is active. The progress dialog shown here is dismissed in the
     * same block that reloads the users.
     */
    private val geofenceControllerObserver = Observer { o, arg ->
        if (o is GeofenceController && arg == GeofenceController.GeofenceEvent.GEOFENCING_START_SUCCESS) {
            Log.d(this, (arg as GeofenceController.GeofenceEvent).name)
            MainCoordinator.currentCoordinator()?.let {
                if (it is HomeAddressRuleCoordinator) {
                    IBAppHolder.getDialogAPI().showPleaseWaitProgress()
                    // The reload and the dismissal are handed to runOnUiThread together with
                    // TIME_TO_RELOAD_USERS (2000) instead of running at once.
                    AppHolder.runOnUiThread({
                        it.loadHomeAppUsers()
                        IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                    }, TIME_TO_RELOAD_USERS)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding the observer here and removing it in onPause keeps it attached only while the
        // screen is in the foreground, so a geofencing start while paused triggers no reload.
        IBAppHolder.getGeofenceController().addObserver(geofenceControllerObserver)
    }

    override fun onPause() {
        super.onPause()
        IBAppHolder.getGeofenceController().deleteObserver(geofenceControllerObserver)
    }

    override fun setFooterMessage(message: String?) {
        findViewById<TextView>(R.id.footer1).text = message
    }

    override fun setHeaderTitle(title: String?) {
        findViewById<TextView>(R.id.header).text = title
    }

    override fun setAppUsersData(appUsersData: Map<String, HomeAppUserData>?) {
        appUsersData?.let {
            // Rebuilding the map from the sorted list keeps insertion order, so iteration yields
            // users by friendly name. A null argument leaves both the rows and the stored map
            // unchanged.
            this.appUsersData = it.toList().sortedBy { it.second.friendlyName }.toMap().toMutableMap()
            // Each row callback takes the next entry, so rows follow the sorted order as long as
            // the callback runs once per index in ascending order.
            val usersToDisplay = this.appUsersData.iterator()
            val usersContainer = findViewById<LinearLayout>(R.id.home_app_users_container)
            SimpleRowItemView.Companion.populateItemRows(this, usersContainer, this.appUsersData.size) { row, index ->
                val currentUser = usersToDisplay.next()
                // The user id is the tag that toggleItemSelection and the single-row update search
                // for.
                row.setTag(currentUser.value.id)

                with (row) {
                    isCustomEllipsizedLabel = true
                    setLabelText(getFriendlyName(currentUser.value))
                    setEllipsizedAtEnd(getFriendlyNameEllipsis(currentUser.value))
                    setIcon(R.drawable.ic_smartphone_type)
                    setOnClickListener(onUserItemClickListener)
                    updateHomeAppUserItemSelection(row, currentUser.value)
                }
            }
        }
    }

    /**
     * Only forwards the tap: it finds the row tagged with itemId, looks the user up in
     * appUsersData and passes the result to a HomeAddressRuleCoordinator. A null id, an id missing
     * from the map, or another coordinator type does nothing, and no row is repainted here.
     */
    private fun toggleItemSelection(itemId: String?) {
        val usersContainer = findViewById<LinearLayout>(R.id.home_app_users_container)
        val numItems = usersContainer.childCount
        for (index in 0 until numItems) {
            val v = findViewById<LinearLayout>(R.id.home_app_users_container).getChildAt(index)
            (v as? SimpleRowItemView)?.let { user ->
                if (user.tag == itemId) {
                    itemId?.let { this.appUsersData.get(itemId) }?.let { userData ->
                        val coordinator = MainCoordinator.currentCoordinator()?.let {
                            if (it is HomeAddressRuleCoordinator) {
                                it
                            } else {
                                null
                            }
                        }
                        coordinator?.handleClickOnHomeAppUser(userData)
                    }
                }
            }
        }
    }

    override fun updateHomeAppUserItemSelection(userData: HomeAppUserData) {
        val usersContainer = findViewById<LinearLayout>(R.id.home_app_users_container)
        // Takes the first row tagged with the user's id; if there is none, nothing is painted.
        val filteredViews = usersContainer.children.filter { it.tag == userData.id}

        (filteredViews.firstOrNull() as? SimpleRowItemView)?.let {
            updateHomeAppUserItemSelection(it, userData)
        }
    }

    internal fun updateHomeAppUserItemSelection(userItem: SimpleRowItemView, userData: HomeAppUserData) {
        // Green requires all three conditions: localisation enabled, not logged out, and in the
        // rule. For example, a user in the rule with localisation off gets a black label at 0.8
        // alpha, a black icon at 0.4 alpha and a brownish grey check. An active user outside the
        // rule is black at full alpha with no check icon.
        val colorResource = if (userData.hasLocalisationEnabled && !userData.isLoggedOut && userData.belongsToRule) R.color.jade_green else R.color.black
        val alpha = if (userData.hasLocalisationEnabled && !userData.isLoggedOut) 1.0F else 0.4f
        val labelAlpha = if (userData.hasLocalisationEnabled && !userData.isLoggedOut) 1.0F else 0.8f
        val checkTint = if (userData.hasLocalisationEnabled && !userData.isLoggedOut && userData.belongsToRule) R.color.jade_green else R.color.brownish_grey

        userItem.setIconTint(colorResource)
        userItem.setIconAlpha(alpha)
        userItem.setLabelTextColor(AppHolder.getColor(colorResource))
        userItem.setLabelTextAlpha(labelAlpha)
        userItem.setStateIcon(if (userData.belongsToRule) R.drawable.icon_home_check else null)
        userItem.setStateIconTint(checkTint)
    }

    internal fun getFriendlyName(userData: HomeAppUserData): String {
        return userData.friendlyName + getFriendlyNameSuffix(userData)
    }

    internal fun getFriendlyNameEllipsis(userData: HomeAppUserData): String {
        // The ellipsis text carries the same suffix, so a truncated name can keep the this-device
        // marker.
        return "\u2026" + getFriendlyNameSuffix(userData)
    }

    private fun getFriendlyNameSuffix(userData: HomeAppUserData): String {
        // The suffix is empty for every user except the one flagged as this device.
        return if (userData.isThisDevice) " (" + getString(R.string.ThisDevice) + ")" else ""
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Base handling runs first, then the result is passed to the location controller.
        IBAppHolder.getLocationController().onRequestPermissionResult(requestCode, permissions, grantResults)
    }
}
