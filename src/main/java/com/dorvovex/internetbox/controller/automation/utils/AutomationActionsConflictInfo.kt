/*
 * Collects how each action device's conflict should be handled, as flags and a list of conflicting
 * device ids that callers read. Any conflict type not listed in the when is ignored.
 */
package com.dorvovex.internetbox.controller.automation.utils

import com.dorvovex.internetbox.controller.automation.utils.AutomationConflictsController.ConflictType

class AutomationActionsConflictInfo {
    var shouldRemoveDelayAction = false
    var shouldDisableActions = false
    var conflictingActionDeviceIds: MutableList<String>? = null

    /**
     * True once either marked conflict type has been recorded, because the list is created lazily
     * on the first one.
     */
    val hasDisabledActions: Boolean
        get() = conflictingActionDeviceIds != null

    fun resolveActionDeviceConflictType(actionDeviceId: String, conflictType : ConflictType) {
        when (conflictType) {
            ConflictType.DURATION_NEEDS_TO_BE_REMOVED -> shouldRemoveDelayAction = true
            ConflictType.TO_BE_MARKED_AS_CONFLICT, ConflictType.ALREADY_MARKED_AS_CONFLICT -> {
                if (conflictingActionDeviceIds == null) {
                    conflictingActionDeviceIds = mutableListOf()
                }
                // Only a new conflict requests disabling, while an already-marked one just adds
                // its id; repeated ids are kept.
                if (conflictType == ConflictType.TO_BE_MARKED_AS_CONFLICT) {
                    shouldDisableActions = true
                }

                conflictingActionDeviceIds?.add(actionDeviceId)
            }
            else -> {
            }
        }
    }
}
