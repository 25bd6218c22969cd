/*
 * Removes, in place, every command of the rule whose action type equals the given one, changing
 * the rule's own list.
 */
package com.dorvovex.internetbox.utils

import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType

object ActionUtils {
    @JvmStatic
    fun removeAllActionsFromRuleUsingActionType(ruleToSearch: Rule, actionTypeToRemove: ActionType) {
        val commands = ruleToSearch.commands
        commands.removeAll { c -> c.actionType == actionTypeToRemove }
    }
}
