/*
 * Builds the condition, setter and push commands for geofencing rules. All key strings come from
 * globalStateFormat and userIdFormat. The first and second rule variants mirror each other. The
 * first expects the global state to be opposite to the rule's direction while users are in that
 * direction, and its setter writes the rule's direction. The second flips both.
 * getGeofencingCommandUserIds reads user ids back out of a built entry or exit action.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.RuleType
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceBaseAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceEntryAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceExitAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofencePushAction
import com.weldenor.redisconnectionlibrary.models.rules.actions.GeofenceSetterAction

object GeofencingCommandWrapper {

    const val TAG = "GeofencingCommandWrapper"

    /* Parametrs used over all */
    val globalStateFormat = "rule:%s:global_state"
    val userIdFormat = "mobile:%s:geofencing"

    /**
     * Configured to write null fields into JSON instead of dropping them.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    @JvmStatic
    fun createFirstRuleAction(globalKeyId: String, type: RuleType, smartUserIds: List<String>): ICommand {
        // Example: GEOFENCING_IN gives users IN and global OUT, so an entry action is built; any
        // other rule type gives users OUT and global IN, so an exit action is built.
        val geofencingState = GeofencingState.fromRuleType(type)
        val globalState = geofencingState.oposite
        val usersState = geofencingState

        return getConditionCommand(globalKeyId, globalState, usersState, smartUserIds)
    }

    @JvmStatic
    fun createSecondRuleCommand(globalKeyId: String, type: RuleType, smartUserIds: List<String>): ICommand {
        // Example: GEOFENCING_IN gives global IN and users OUT, so this builds an exit action,
        // which is the reverse of createFirstRuleAction.
        val geofencingState = GeofencingState.fromRuleType(type)
        val globalState = geofencingState
        val usersState = geofencingState.oposite

        return getConditionCommand(globalKeyId, globalState, usersState, smartUserIds)
    }

    private fun getConditionCommand(uid: String, globalState: GeofencingState, usersState: GeofencingState, userIds: List<String>): ICommand {
        var geofencingCommand: GeofenceBaseAction? = null

        // Example: uid "abc" gives "rule:abc:global_state", and user "u1" gives
        // "mobile:u1:geofencing"; ids are substituted as-is, so an empty list yields an action
        // with no user keys.
        val globalStateKey = String.format(globalStateFormat, uid)
        val transformedUserIdList = userIds.map { String.format(userIdFormat, it) }

        /* We need to check first, if the 'users' should be IN or OUT cause of this will
         * decide which type of rule we will be executing.
         */
        when(usersState) {
            // Only usersState picks the action class; globalState is passed along just as its
            // "IN"/"OUT" string.
            GeofencingState.IN -> {
                geofencingCommand = GeofenceEntryAction.createWithGlobalStateAndUsers(globalStateKey, globalState.toString(), transformedUserIdList, usersState.toString())
            }
            GeofencingState.OUT -> {
                geofencingCommand = GeofenceExitAction.createWithGlobalStateAndUsers(globalStateKey, globalState.toString(), transformedUserIdList, usersState.toString())
            }
        }

        // Both branches of the exhaustive when assign a value; the cast throws only if the action
        // factory returns null.
        return geofencingCommand as ICommand
    }

    @JvmStatic
    fun createFirstRuleSetCommand(rule: Rule, globalKeyId: String): ICommand {

        // Writes the rule's own direction to the global key, e.g. GEOFENCING_IN stores "IN" under
        // "rule:<id>:global_state".
        val geofencingState = GeofencingState.fromRuleType(rule.ruleType).toString()
        val globalStateKey = String.format(globalStateFormat, globalKeyId)

        val setterCommand = GeofenceSetterAction.createSetCommand(globalStateKey, geofencingState)

        return setterCommand as ICommand
    }

    @JvmStatic
    fun createSecondRuleSetCommand(rule: Rule, globalKeyId: String): ICommand {

        // Writes the opposite of the rule's direction, so for GEOFENCING_IN it stores "OUT".
        val geofencingState = GeofencingState.fromRuleType(rule.ruleType).oposite.toString()
        val globalStateKey = String.format(globalStateFormat, globalKeyId)

        val setterCommand = GeofenceSetterAction.createSetCommand(globalStateKey, geofencingState)

        return setterCommand as ICommand
    }


    @JvmStatic
    fun getGeofencingCommandUserIds(command: ICommand): List<String>? {
        // States from which getUserIdFromState yields null are mapped to "" and then filtered out,
        // so the result can be shorter than userConditionStates.
        if (command is GeofenceEntryAction) {
            val userIds = command.userConditionStates
                    .map { GeofenceBaseAction.getUserIdFromState(it.state) ?: "" }
                    .filter { it.isNotEmpty() }
            return userIds.toMutableList()
        }
        else if (command is GeofenceExitAction) {
            val userIds = command.userConditionStates
                    .map { GeofenceBaseAction.getUserIdFromState(it.state) ?: "" }
                    .filter { it.isNotEmpty() }
            return userIds.toMutableList()
        }
        else {
            // Any command that is neither an entry nor an exit action has no user ids to report.
            return null
        }
    }

    @JvmStatic
    fun toJSONGeofencingPushNotification(firstRule: Rule, userIds: MutableList<String>): ICommand? {
        val author = firstRule.author
        // Mutates the caller's list: the author is appended when absent, so the push action always
        // includes them, while duplicates among other ids are kept.
        if (!userIds.contains(author)) {
            userIds.add(author)
        }

        val ruleType = firstRule.ruleType
        val name = firstRule.name

        val pushAction = GeofencePushAction.createPushAction(userIds, ruleType, name)
        return pushAction
    }

}
