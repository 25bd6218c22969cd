/*
 * Guides the user through creating or editing a location-triggered rule and, on save, writes the
 * result as a pair of linked rules. The first is a visible master rule and the second a hidden
 * rule that shares its groupId. The flow goes from picking users to picking a trigger type, then
 * device targets or an hours range, then days, an optional duration and a settings screen. Screen
 * callbacks share selectedHomeAppUserIds, hasPushNotificationRule and geofencingTriggerType, and
 * handleSave reads all three to rebuild both rules' commands. The companion factories prepare the
 * config and this state before the coordinator is shown.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.automation.AutomationScreenType.*
import com.dorvovex.internetbox.controller.automation.analytics.BaseCoordinatorAnalytics
import com.dorvovex.internetbox.controller.automation.analytics.HomeAddressRuleCoordinatorAnalytics
import com.dorvovex.internetbox.controller.geofencing.HomeAddressData
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.actions.HomeAppUserData
import com.dorvovex.internetbox.utils.ActionUtils
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.DateUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.data.FriendlyName
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.Condition
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.createFirstRuleAction
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.createFirstRuleSetCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.createSecondRuleCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.createSecondRuleSetCommand
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.getGeofencingCommandUserIds
import com.weldenor.redisconnectionlibrary.models.rules.command.GeofencingCommandWrapper.toJSONGeofencingPushNotification
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper
import org.json.JSONObject

/**
 * Drives the screen sequence for one geofencing rule pair; config.automationInterface holds the
 * master rule and config.secondAutomationInterface the hidden companion whose commands are rebuilt
 * on save.
 */
class HomeAddressRuleCoordinator : BaseAutomationCoordinator {

    constructor(config: AutomationConfig, secondLayerDeviceId: String? = null, initialAnalyticsLevel: Int? = null) : super(config, secondLayerDeviceId, initialAnalyticsLevel)

    /**
     * Users whose location triggers the rule. It is filled from the existing GEOFENCING_ACTION
     * command when editing, changed by clicks on the users screen, and written into both rules'
     * actions by handleSave.
     */
    var selectedHomeAppUserIds: MutableList<String> = mutableListOf()
    /**
     * True when the rule sends a push notification. It is set from an existing GEOFENCING_PUSH
     * command or from the push message screen, and it is read by handleSave, the delete check and
     * nextStepForEmptySelectedTargets.
     */
    var hasPushNotificationRule = false
    /**
     * Null until the ACTION_TYPE screen is left, so before then neither isDeviceActionsAllowed nor
     * isPushNotificationTriggerType returns true.
     */
    private var geofencingTriggerType: GeofencingTriggerType? = null
    override var analytics: BaseCoordinatorAnalytics? = HomeAddressRuleCoordinatorAnalytics(this)

    /**
     * New configs start at the users screen; for a new config without a home address, only an
     * error is logged and no screen opens. Existing configs open the home address screen when no
     * address is set, and the main screen otherwise.
     */
    override fun beginPath() {
        val ha = IBAppHolder.getHomeAddressController()

        if(config.isNew) {
            if (!ha.isHomeAddressSet()) {
                Log.e(this, "It should not happen, HomeAddress is not set so we should go to HomeAddress map")
            } else {
                openScreen(HOMEAPP_USERS)
            }
        } else {
            if (!ha.isHomeAddressSet()) {
                ha.tryOpenHomeAddressScreen()
            } else {
                openScreen(MAIN_SCREEN)
            }
        }

    }

    /**
     * Returns false only when the step is blocked; the base call runs first and its result is
     * combined with isNextActionPermitted. Example path with a PUSH trigger: HOMEAPP_USERS,
     * ACTION_TYPE, HOURS_RANGE, then DAYS, then SETTINGS, because TIME_DURATION needs device
     * actions.
     */
    override fun proceedToNextStepAndSendAnalyticsIfNeeded(): Boolean {
        // DAYS is not rejected here; an error dialog is shown for it below
        val managedToProceedToNextStep = super.proceedToNextStepAndSendAnalyticsIfNeeded()
        if(currentType != DAYS && !managedToProceedToNextStep && !isNextActionPermitted(true)) return false

        when (currentType) {
            HOMEAPP_USERS -> openScreen(ACTION_TYPE)
            ACTION_TYPE -> {
                // Indexes 0, 1 and 2 give DEVICE, DEVICE_AND_PUSH and PUSH. A null or other index
                // gives UNDEFINED, which allows neither device actions nor push, so the next
                // screen is HOURS_RANGE.
                geofencingTriggerType = GeofencingTriggerType.createFromIndex(currentScreen?.selectedActionIndex)
                // When push is part of the trigger but notifications are off, only the dialog is
                // shown and the screen stays; the method still returns true and the analytics call
                // below still runs.
                if (isPushNotificationTriggerType() && !IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
                    IBAppHolder.getDialogAPI().showPleaseAllowNotificationsDialog()
                } else {
                    openScreen(if (isDeviceActionsAllowed()) SELECT_TARGETS else HOURS_RANGE)
                }
            }
            SELECT_TARGETS -> {
                nextStepForSelectedTargets()
            }
            TEST_ACTIONS -> {
                nextStepForTestActions()
            }
            HOURS_RANGE -> {
                nextStepForHoursRange()
            }
            DAYS -> {
                if(isNextActionPermitted(true)) {
                    // Duration is offered only when it is permitted and the trigger includes
                    // device actions; a push-only rule goes straight to SETTINGS.
                    openScreen(if (isDurationPermitted() && isDeviceActionsAllowed()) TIME_DURATION else SETTINGS)
                } else {
                    currentScreen?.showChosenDaysErrorDialog()
                }
            }
            TIME_DURATION -> {
                // The chosen delay is kept in config until handleSave applies it to the saved
                // commands.
                config.delay = currentScreen?.delay
                openScreen(SETTINGS)
            }
            SETTINGS -> {
                nextStepForSettings()
            }
            else -> {
            }
        }

        // Runs for every screen that did not return early, including the notification-blocked and
        // invalid-days cases.
        analytics?.handleRightActionBarButtonAction()
        return true
    }

    override fun nextStepForNewConfigTargetsPrepared() {
        openScreen(HOURS_RANGE)
    }

    /**
     * Rebuilds the master's commands in a fixed order. The final list is schedule, first action,
     * set command, optional push, and then the device commands. It then rebuilds the hidden rule,
     * saves both rules and resets the baseline command map.
     */
    override fun handleSave() {

        val firstRule = config.automationInterface as Rule
        val masterRuleId = firstRule.uid
        // Both names refer to the same rule object, so every change below modifies firstRule
        // itself.
        val firstGeofencingRule = firstRule

        // The device commands replace the whole list; the removals that follow strip any schedule,
        // condition or push entries from it before the geofencing commands are inserted again.
        firstGeofencingRule.commands = getDeviceControllingCommandsReadyForSave()

        CommandUtils.removeTimeScheduleCommandFromRule(firstGeofencingRule)
        CommandUtils.removeAllConditionCommandsFromRule(firstGeofencingRule)
        ActionUtils.removeAllActionsFromRuleUsingActionType(firstGeofencingRule, ActionType.GEOFENCING_PUSH)

        val firstAction: ICommand = createFirstRuleAction(masterRuleId, firstRule.ruleType, selectedHomeAppUserIds)
        firstGeofencingRule.commands.add(0, firstAction)
        val firstSetCommand: ICommand = createFirstRuleSetCommand(firstRule, firstRule.uid)
        // Inserting at fixed indexes puts the action at 0 and the set command at 1, ahead of the
        // device commands.
        firstGeofencingRule.commands.add(1, firstSetCommand)

        if (isPushNotificationTriggerType() || hasPushNotificationRule)
            // Example: with push, the list becomes [action, set, push, devices...]; without it,
            // [action, set, devices...].
            toJSONGeofencingPushNotification(firstRule, selectedHomeAppUserIds.toMutableList())?.let {
                firstGeofencingRule.commands.add(2, it)
            }

        // The !! throws when either value is null; createNewConfig sets both whenever the first
        // rule was created.
        val timeRange = config.timeRange!!
        val chosenDays = config.chosenDays!!
        val timeScheduleJSON = ScheduleTimeCommandWrapper.toJSON(timeRange, chosenDays)
        // Inserted at 0 last, so the schedule ends up first and shifts the other commands by one.
        // If the JSON fails to parse, the error is logged and the rule is saved without a schedule
        // command.
        try {
            firstGeofencingRule.commands.add(0, Command(JSONObject(timeScheduleJSON)))
        } catch (e: Exception) {
            Log.e(this, e)
        }
        // Runs after every insert so that it sees the complete command list.
        CommandUtils.setDelayToCommandsOrRemoveItIfConflictingActions(config.delay, firstGeofencingRule.commands)

        // When editing, this is null if no hidden rule with the same groupId was found on the
        // device; then only the master rule is rebuilt.
        val secondGeofencingRule = config.secondAutomationInterface as? Rule

        if (secondGeofencingRule != null) {
            secondGeofencingRule.name = firstRule.name
            // The hidden rule's list is always rebuilt from empty, with its action at 0 and its
            // set command at 1, both carrying masterRuleId and the same user IDs as the master.
            secondGeofencingRule.commands = mutableListOf()
            secondGeofencingRule.hidden = true
            CommandUtils.removeAllConditionCommandsFromRule(secondGeofencingRule)
            val secondAction: ICommand = createSecondRuleCommand(masterRuleId, firstRule.ruleType, ArrayList(selectedHomeAppUserIds))
            secondGeofencingRule.commands.add(0, secondAction)
            val secondSetCommand: ICommand = createSecondRuleSetCommand(secondGeofencingRule, masterRuleId)
            secondGeofencingRule.commands.add(1, secondSetCommand)
        }


        config.saveIftttGeofencingRules()
        // A fresh HashMap copy, so later edits to commandsMapByIds leave this saved baseline
        // unchanged.
        initialCommandsMapByIds = HashMap(commandsMapByIds)
    }

    override fun handleRemoveAutomation() {
        // Removes the geofencing automation and then ends the path.
        config.removeGeofencingIftttAutomation()
        finishPath()
    }

    override fun handleHomeAppUsersItemClick() {
        analytics?.handleEditUsersAction()
        openScreen(HOMEAPP_USERS)
    }

    override fun handlePushMessageItemClick() {
        analytics?.handleEditPushNotificationAction()
        openScreen(PUSH_MESSAGE)
    }

    override fun handleTimePickerButton() {
        analytics?.handleSelectTimeButtonAction()
        openScreen(HOURS_RANGE)
    }

    /**
     * The footer names the home address street and city, with wording that depends on whether this
     * is a coming-home rule; without an address the footer is cleared.
     */
    override fun screenResumeForHomeAppUsers() {
        val homeAddress: HomeAddressData? = IBAppHolder.getHomeAddressController().getGatewayHomeAddressData()
        val descFormat = if (isComingHomeRule()) R.string.SelectHomeAddressUserEnterDescription2 else R.string.SelectHomeAddressUserLeaveDescription2
        if(homeAddress != null) {
            val string = String.format(AppHolder.getString(descFormat), homeAddress.streetAndNumberInput, homeAddress.codeAndCityInput)
            currentScreen?.setFooterMessage(string)
        } else {
            currentScreen?.setFooterMessage(null)
        }

        // The title comes from the rule of MainCoordinator's current coordinator, not from this
        // config; it is null when there is no current coordinator.
        val title = MainCoordinator.currentCoordinator()?.config?.automationInterface?.let {
            AppHolder.getString(if(it.ruleType == RuleType.GEOFENCING_IN) R.string.SelectHomeAddressUserEnterDescription1 else R.string.SelectHomeAddressUserLeaveDescription1)
        }
        currentScreen?.setHeaderTitle(title)

        // Reloads the user list on each resume so selection and location state are shown fresh.
        loadHomeAppUsers()
    }

    override fun screenResumeForActionType() {
        super.screenResumeForActionType()
        // Restores the earlier choice; with no choice made, or with UNDEFINED, index 0 is
        // selected.
        currentScreen?.selectedActionIndex = geofencingTriggerType?.getActionIndex() ?: 0
    }

    override fun screenResumeForSettings() {
        // The defaults fill only empty values, so a name or icon the user set is kept across
        // resumes.
        val ruleType = config.automationInterface.ruleType
        val name = config.automationInterface.name
        if (name.isNullOrEmpty()) {
            setDefaultRuleName(ruleType)
        }
        val icon = config.automationInterface.icon
        if (icon.isNullOrEmpty()) {
            setDefaultIcon(ruleType)
        }

        initNameAndIconForRuleSettingsScreen()

        // Summary items are shown only when editing an existing rule.
        if(!config.isNew) {
            // The singular text is used only for exactly one user; any other count, including 0,
            // is formatted into the plural text.
            if(selectedHomeAppUserIds.count() == 1) {
                currentScreen?.setHomeAppUsersItem(AppHolder.getString(R.string.UsersCountSingular))
            } else {
                currentScreen?.setHomeAppUsersItem(String.format(AppHolder.getString(R.string.UsersCountPlural), selectedHomeAppUserIds.count()))
            }

            currentScreen?.timeRange = config.timeRange
            currentScreen?.setChosenDays(config.chosenDays)
            // The duration item needs both permission and at least one target.
            if(isDurationPermitted() && automationTargets.isNotEmpty()) {
                currentScreen?.setDurationItem(AppHolder.getString(R.string.Duration), DateUtils.getDescriptionFromDuration(config.delay))
            }
            // Shows "on" only when the rule has push and system notifications are enabled.
            currentScreen?.setPushMessageItem(AppHolder.getString(if (isPushActionEnabledForThisDevice()) R.string.on else R.string.off))
            currentScreen?.setRuleTypeItem(LabelUtils.getComingOrLeavingHomeDescription(config.automationInterface.ruleType))

            currentScreen?.setDeleteButton(AppHolder.getString(R.string.RemoveRule))
        }
    }

    private fun setDefaultIcon(ruleType: RuleType?) {
        // Any rule type other than GEOFENCING_OUT, including null, gets the coming-home icon.
        val defaultIcon = when(ruleType) {
            RuleType.GEOFENCING_OUT -> "leaving_home"
            else -> "coming_home"
        }
        setIconName(defaultIcon)
    }

    private fun setDefaultRuleName(ruleType: RuleType?) {
        // Any rule type other than GEOFENCING_OUT, including null, gets the coming-home name.
        val ruleNameId = when(ruleType) {
            RuleType.GEOFENCING_OUT -> R.string.LeavingHomeLabel
            else -> R.string.ComingHomeLabel
        }
        setRuleName(AppHolder.getString(ruleNameId))
    }

    override fun screenResumeForPushMessage() {
        currentScreen?.isPushActionActive = isPushActionEnabledForThisDevice()
    }

    private fun isPushActionEnabledForThisDevice(): Boolean {
        return hasPushNotificationRule && AppHolder.areNotificationsEnabled()
    }

    override fun goBackForHomeAppUsers() {
        // For a new rule, leaving the users screen abandons the coordinator and reopens the
        // new-rule screen, opened from the device's second layer when secondLayerDeviceId is set.
        if (isNewConfiguration) {
            MainCoordinator.finishCurrentCoordinator()
            if (secondLayerDeviceId != null) {
                NewRuleActivity.openAsFromDeviceSecondLayer(secondLayerDeviceId, true)
            } else {
                NavigationUtils.changeActivityClearTop(NewRuleActivity::class.java)
            }
        } else if (selectedHomeAppUserIds.isEmpty()) {
            analytics?.onShowSelectUsersPopup()
            IBAppHolder.getDialogAPI().showSelectHomeAppUserDialog()
        } else if(isNewConfiguration) {
        } else {
            super.goBackForHomeAppUsers()
        }
    }

    override fun nextStepForEmptySelectedTargets() {
        // With push on and no device targets, the rule is saved as push-only and the flow goes
        // back instead of taking the base behaviour.
        if (hasPushNotificationRule) {
            save()
            handleBackAction()
        } else {
            super.nextStepForEmptySelectedTargets()
        }
    }

    override fun goBackForPushMessage() {
        // The toggle is read only while notifications are enabled; otherwise the earlier
        // hasPushNotificationRule value is kept.
        if (AppHolder.areNotificationsEnabled())
            hasPushNotificationRule = currentScreen?.isPushActionActive ?: false

        // A rule with neither push nor device commands would do nothing, so the user is offered
        // deletion instead of leaving it.
        if (shouldDeleteRuleIfNoPushOrDevices()) {
            currentScreen?.showDeleteConfirmationPopup({ removeAutomation() })
        } else {
            super.goBackForPushMessage()
        }
    }

    override fun isNextActionPermittedForHomeAppUsers(): Boolean {
        return  selectedHomeAppUserIds.isNotEmpty()
    }

    override fun isNextActionPermittedForSelectActionType(): Boolean {
        return currentScreen?.selectedActionIndex != null
    }

    private fun isDeviceActionsAllowed(): Boolean {
        return geofencingTriggerType == GeofencingTriggerType.DEVICE_AND_PUSH || geofencingTriggerType == GeofencingTriggerType.DEVICE
    }

    private fun isPushNotificationTriggerType(): Boolean {
        return geofencingTriggerType == GeofencingTriggerType.DEVICE_AND_PUSH || geofencingTriggerType == GeofencingTriggerType.PUSH
    }

    fun loadHomeAppUsers() {
        // Nothing is loaded when no friendly names are available, so the screen keeps what it
        // shows.
        IBAppHolder.getFriendlyNameController().getFriendlyNames()?.let { friendlyNames ->
            val homeAppUsers = convertFriendlyNamesToHomeAppUserData(friendlyNames)
            fillListWithHomeAppUsers(homeAppUsers)
        }
    }

    /**
     * A user is marked as this device when its smartVoiceId equals the app's stored voipUser, and
     * as logged out when loggedOutTime is non-null.
     */
    private fun convertFriendlyNamesToHomeAppUserData(friendlyNames: Map<String, FriendlyName>): List<HomeAppUserData> {
        val selectedVoipId = AppDataManager.getInstance().voipUser
        val homeUsersFriendlyNames: MutableList<FriendlyName> = ArrayList(friendlyNames.values)
        return homeUsersFriendlyNames.map { friendlyName ->
            HomeAppUserData(
                friendlyName = friendlyName.getLabelWithLoggedOutUserOption(),
                id = friendlyName.smartVoiceId,
                isThisDevice = friendlyName.smartVoiceId == selectedVoipId,
                isLoggedOut = friendlyName.loggedOutTime != null,
            )
        }
    }

    /**
     * Marks each user's selection and location state before handing the list to the screen.
     * LinkedHashMap keeps the input order; a repeated id replaces the earlier value but keeps its
     * first position.
     */
    private fun fillListWithHomeAppUsers(homeAppUsers: List<HomeAppUserData>) {
        val appUsersDataMap = LinkedHashMap<String, HomeAppUserData>()
        for (userData in homeAppUsers) {
            userData.belongsToRule = selectedHomeAppUserIds.contains(userData.id)
            userData.hasLocalisationEnabled = IBAppHolder.getHomeAddressController().isUserGeofencingEnabled(userData.id)
            appUsersDataMap[userData.id] = userData
        }
        currentScreen?.setAppUsersData(appUsersDataMap)
    }

    private fun shouldDeleteRuleIfNoPushOrDevices(): Boolean {
        // Entries under key "0" are not counted; for example, a map holding only key "0", with
        // push off, counts as empty.
        val commandCount = commandsMapByIds.filterNot { it.key == "0" }
        return commandCount.isEmpty() && !hasPushNotificationRule
    }

    /**
     * Makes selectedHomeAppUserIds follow belongsToRule, which the caller sets first. No id is
     * added twice, and the action bar button is refreshed so Next follows the new selection.
     */
    private fun handleClickedHomeAppUser(homeAppUser: HomeAppUserData, sendAnalytics: Boolean = false) {
        if (homeAppUser.belongsToRule) {
            if (!selectedHomeAppUserIds.contains(homeAppUser.id))
                selectedHomeAppUserIds.add(homeAppUser.id)

        } else {
            selectedHomeAppUserIds.remove(homeAppUser.id)
        }
        if (sendAnalytics)
            analytics?.onSelectSingleEntityAction()
        updateRightActionBarButton()
    }

    /**
     * Decides what a click on a user row does. Example: with one user selected, clicking that user
     * shows the dialog and changes nothing. Users with location on who are logged in toggle.
     * Selected users without location, or logged out, can only be removed. Unselected logged-in
     * users without location get the location dialog. Unselected logged-out users are ignored.
     */
    fun handleClickOnHomeAppUser(userData: HomeAppUserData) {
        val isDeselectingLastUser = selectedHomeAppUserIds.count() == 1

        if (userData.belongsToRule && isDeselectingLastUser) {
            TrackingHelper.trackState(R.string.analytics_CantDeselectLastUserPopup)
            IBAppHolder.getDialogAPI().showNoUsersSelectedForLBRDialog(
                DialogListener {
                    analytics?.onDeselectLastRuleUserOkClick()
                }
            )

            analytics?.onSelectSingleEntityAction()
            return
        }

        if (userData.hasLocalisationEnabled && !userData.isLoggedOut) {
            changeUserBelongsToRuleAndUpdate(userData, !userData.belongsToRule)

        } else if (userData.belongsToRule) {
            changeUserBelongsToRuleAndUpdate(userData, false)

        } else if (!userData.hasLocalisationEnabled && !userData.isLoggedOut) {
            handleClickedNotPermittedHomeAppUser(userData.isThisDevice)
        }
    }

    private fun changeUserBelongsToRuleAndUpdate(userData: HomeAppUserData, shouldBelongToRule: Boolean) {
        // The flag is set before handleClickedHomeAppUser, because that method reads it to add or
        // remove the id.
        userData.belongsToRule = shouldBelongToRule
        handleClickedHomeAppUser(userData, true)
        currentScreen?.updateHomeAppUserItemSelection(userData)
    }

    private fun handleClickedNotPermittedHomeAppUser(isThisDevice: Boolean) {
        analytics?.onShowNotPermittedUserPopup()
        IBAppHolder.getDialogAPI().showLocationAccessRequiredDialog(DialogListener{
            analytics?.onConfirmationNotPermittedUserPopup()
            // The background location request follows only when the user is this device, since
            // only this device's permission can be requested here.
            if(isThisDevice){
                IBAppHolder.getLocationController().checkAndRequestBackgroundLocationPermissionIfNeeded()
            }
        })
    }

    override fun onRuleActivateSwitchClick(isOn: Boolean) {
        // When any rule user has location disabled or is logged out, the click shows a popup and
        // the activation state is not changed.
        if(isRuleActivationNotPossible()) {
            analytics?.onRuleActivateAction(isOn)
            TrackingHelper.trackState(R.string.analytics_RuleCannotBeActivatedPopup)
            IBAppHolder.getDialogAPI().showBrokenLocationBasedRulePopup(DialogListener{
                analytics?.onRuleCannotBeActivatedOkClick()
            })
        } else {
            super.onRuleActivateSwitchClick(isOn)
        }
    }

    override fun isRuleActivationNotPossible(): Boolean {
        return IBAppHolder.getHomeAddressController().hasAnyRuleUserDisabledLocationOrIsLoggedOut(config.automationInterface)
    }

    fun isComingHomeRule(): Boolean {
        return config.automationInterface.ruleType == RuleType.GEOFENCING_IN
    }

    fun onGeofencingTriggerClicked(trigger: GeofencingTriggerType) {
        analytics?.handleSelectActionTriggerTypeAction(trigger)
    }

    override fun getRuleActiveSwitchState(): Boolean {
        // The switch shows off, even for an active rule, while any rule user has location disabled
        // or is logged out.
        return config.automationInterface.isActive && !IBAppHolder.getHomeAddressController().hasAnyRuleUserDisabledLocationOrIsLoggedOut(config.automationInterface)
    }

    /**
     * Trigger choices on the action type screen; analyticsId is the string resource used for
     * analytics. getActionIndex and createFromIndex are inverses for indexes 0 to 2, and UNDEFINED
     * has no index.
     */
    enum class GeofencingTriggerType(val analyticsId: Int) {
        DEVICE(R.string.analytics_DeviceActions),
        DEVICE_AND_PUSH(R.string.analytics_DeviceActionsAndPush),
        PUSH(R.string.analytics_Push),
        UNDEFINED(R.string.analytics_undefined);

        fun getActionIndex(): Int? {
            return when (this) {
                DEVICE -> 0
                DEVICE_AND_PUSH -> 1
                PUSH -> 2
                else -> null
            }
        }

        companion object {
            fun createFromIndex(index: Int?): GeofencingTriggerType {
                return when (index) {
                    0 -> DEVICE
                    1 -> DEVICE_AND_PUSH
                    2 -> PUSH
                    else -> UNDEFINED
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createNewConfig(ruleType: RuleType, secondLayerDeviceId: String? = null, initialAnalyticsLevel: Int? = null): HomeAddressRuleCoordinator? {
            val config = AutomationConfig(isNew = true)

            if (ruleType != RuleType.GEOFENCING_IN && ruleType != RuleType.GEOFENCING_OUT)
                return null

            val firstRule: Rule? = Rule.createNewRule(Condition.createWithName("geofenced"), ruleType, getNewUid())
            val author = AppDataManager.getInstance().voipUser
            if (firstRule != null) {
                config.timeRange = TimeRange.createWholeDaySensorRuleTime()
                config.chosenDays = ChosenDays.createFullWeek(RuleType.SENSOR_RULE)
                config.automationInterface = firstRule
                config.deviceId = DeviceGateway.ID
                firstRule.author = author
                firstRule.setActive(true)
                // The master's groupId is its own uid. The hidden rule copies it, and
                // createExistingConfig uses that value to find the hidden rule again.
                firstRule.groupId = firstRule.uid
            }

            val secondRule: Rule? = Rule.createNewRule(Condition.createWithName("geofenced"), config.automationInterface.ruleType, getNewUid())
            if (secondRule != null) {
                config.secondAutomationInterface = secondRule
                secondRule.author = author
                secondRule.setActive(true)
                secondRule.groupId = firstRule!!.groupId
            }

            if (config.automationInterface is Rule) {
                if (((config.automationInterface as Rule).uid == null))
                    return null
            }

            if (config.secondAutomationInterface is Rule) {
                if (((config.secondAutomationInterface as Rule).uid == null))
                    return null
            }

            return HomeAddressRuleCoordinator(config, secondLayerDeviceId, initialAnalyticsLevel)
        }

        @JvmStatic
        fun createExistingConfig(automation: AutomationInterface, deviceId: String): HomeAddressRuleCoordinator {
            val config = AutomationConfig(isNew =  false)

            val masterDevice: Device? = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
            if (automation is Rule) {
                config.automationInterface = automation.copy()
                masterDevice?.rules?.firstOrNull { it.hidden == true && it.groupId == automation.groupId }?.let { config.secondAutomationInterface = it }
                config.deviceId = DeviceGateway.ID
                val (timeRange, chosenDays) = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(CommandUtils.getTimeScheduleCommandFromRule(automation))
                config.timeRange = timeRange
                config.chosenDays = chosenDays
                config.delay = CommandUtils.getDelayFromDelayCommandInCommandsList(automation.commands)
            }

            val coordinator = HomeAddressRuleCoordinator(config)
            // Commands with an empty id are left out of the map; the copy made right after becomes
            // the saved baseline.
            val commandsMapByIds = CommandUtils.convertCommandsListToMap(config.automationInterface.commands).filterKeys { it.isNotEmpty() }
            coordinator.commandsMapByIds = commandsMapByIds.toMutableMap()
            if (automation.commands?.firstOrNull { it.actionType == ActionType.GEOFENCING_PUSH } != null)
                coordinator.hasPushNotificationRule = true
            coordinator.initialCommandsMapByIds = HashMap(coordinator.commandsMapByIds)

            // The users come from the GEOFENCING_ACTION command; without one, or when no ids are
            // found, the selection stays empty.
            val geofencingCommand = automation.commands.find { it.actionType == ActionType.GEOFENCING_ACTION }
            if(geofencingCommand != null) {
                val selectedHomeAppUserIds = getGeofencingCommandUserIds(geofencingCommand)
                if (selectedHomeAppUserIds != null) {
                    coordinator.selectedHomeAppUserIds = selectedHomeAppUserIds.toMutableList()
                }
            }

            return coordinator
        }
    }

    /**
     * Built when the coordinator is created and returned for the select-targets screen when it has
     * no devices, with a button text prompting to add devices.
     */
    private val emptyScreenInfoForSelectDevices: EmptyScreenInfo = EmptyScreenInfo(
        title = AppHolder.getString(R.string.NewRuleTitle),
        description = null,
        iconText = null,
        iconResId = R.drawable.zeplin_icon_dorvovex_rules_empty_state,
        buttonText = AppHolder.getString(R.string.AddDevices)
    )

    override fun emptyScreenInfoForSelectTargets(): EmptyScreenInfo = emptyScreenInfoForSelectDevices
}
