/*
 * Fade-effect action item that holds a fade transition time listener and an optional description,
 * and writes only its command arguments to JSON.
 */
package com.dorvovex.internetbox.model.actions

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import org.json.JSONObject

class ActionFadeEffect(actionViewType: ActionViewType,
                       availableActions: List<CommandAction>,
                       selected: Boolean,
                       separatorType: AbstractActionItem.SeparatorType,
                       val fadeTransitionTimeChangeListener: FadeTransitionTimeChangeListener)
    : AbstractActionItem(actionViewType, availableActions, selected, separatorType) {

    var description: String? = null

    override fun toJSON(): JSONObject {
        // The !! throws if actionCommandArguments is still null, so set arguments before calling
        // toJSON.
        return ActionCommands.getJsonArgsFromActionArgs(actionCommandArguments!!)
    }
}
