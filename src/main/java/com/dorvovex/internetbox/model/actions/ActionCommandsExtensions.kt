package com.dorvovex.internetbox.model.actions

import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * The ActionCommands args helpers in the extension form that the Kotlin action adapters call.
 */
fun ICommand.getValueByKeyFromJsonCommand(actionKey: String): Any? =
    ActionCommands.getValueByKeyFromJsonCommand(this, actionKey)

fun ICommand.setValueToArgsCommandUsingKey(actionKey: String, actionValue: Any?) =
    ActionCommands.setValueToArgsCommandUsingKey(this, actionKey, actionValue)
