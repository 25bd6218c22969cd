/*
 * Keeps pending dialog data in a map from a layer key to a list: one list per activity name for
 * activity-queued dialogs, one shared list for queued global dialogs, and one list for the
 * single-top global dialog. Additions first try to replace an entry with the same dialog id in
 * place, and otherwise go to a list chosen by the data's layerPriority. The getNext methods read
 * the end of a queued list and the front of the single list, so where data is inserted decides the
 * order dialogs are shown in. Removal searches every layer, rebuilds or clears the matching list,
 * and drops keys whose lists become empty.
 */
package com.dorvovex.internetbox.dialog.manager.data

import com.dorvovex.internetbox.dialog.manager.DialogTools
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogLayer
import com.dorvovex.internetbox.dialog.utils.DialogLayer.QUEUED_ACTIVITY_LAYER
import com.dorvovex.internetbox.dialog.utils.DialogLayer.QUEUED_GLOBAL_LAYER
import com.dorvovex.internetbox.dialog.utils.DialogLayer.SINGLE_TOP_GLOBAL_LAYER

class DialogDataCollection(private val dialogTools: DialogTools): HashMap<String, MutableList<DialogData>>() {
    companion object {
        const val QUEUED_GLOBAL_INTERACTION_LAYER = "QUEUED_GLOBAL_INTERACTION_LAYER"
        const val SINGLE_GLOBAL_LAYER = "SINGLE_GLOBAL_LAYER"
    }
    /**
     * The top of a queue is the list's last element, where AT_TOP appends; a null or unknown key
     * gives null.
     */
    fun getNextActivityInteractionDialogData(fromKey: String?): DialogData? {
        return get(fromKey)?.lastOrNull()
    }

    fun getNextGlobalInteractionDialogData(): DialogData? {
        return get(QUEUED_GLOBAL_INTERACTION_LAYER)?.lastOrNull()
    }

    fun getNextSingleGlobalLayerDialogData(): DialogData? {
        // Unlike the queued getters, this reads index 0; each add leaves one element in this list,
        // and removal deletes the key instead of leaving the list empty.
        return get(SINGLE_GLOBAL_LAYER)?.get(0)
    }

    /**
     * Assumes that the dialog id is unique across all layers: the first match is returned.
     */
    fun getDialogDataSearchingAllLayers(dialogId: DialogId?, activityName: String? = null): DialogData? {
        if (dialogId == null) {
            return null
        }

        // The search order is the single layer, then the queued global list, then the named
        // activity's list; activity lists are skipped when activityName is null.
        with (get(SINGLE_GLOBAL_LAYER)?.find { it.dialogId == dialogId }) {
            if (this != null) {
                return this
            }
        }

        with (get(QUEUED_GLOBAL_INTERACTION_LAYER)?.find { it.dialogId == dialogId }) {

            if (this != null) {
                return this
            }
        }

        with (activityName?.let {
            get(it)?.find { dialogData ->
                dialogData.dialogId == dialogId
            }
        }) {

            if (this != null) {
                return this
            }
        }

        return null
    }

    fun removeAllDialogsDataFromKey(keyToRemove: String?) {
        remove(keyToRemove)
    }

    fun removeDialogData(dialogIdToRemove: DialogId?, activityName: String?) {

        // The branch below follows the found data's layerPriority. For activity data, its own
        // activityItBelongsTo picks the list, which may differ from activityName.
        val dataToRemove = getDialogDataSearchingAllLayers(dialogIdToRemove, activityName)

        if (dataToRemove == null) {
            return
        }

        when (dataToRemove.layerPriority) {
            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                dataToRemove.activityItBelongsTo?.let {
                    activityItBelongsTo ->

                    get(activityItBelongsTo)?.let { dialogsList ->
                        val wasPresent = dialogsList.any { it.dialogId == dataToRemove.dialogId }
                        if (wasPresent) {
                            // A filtered copy replaces the list and drops every entry with that
                            // id, and an emptied list loses its key. For example, removing A from
                            // [A, B, A] stores [B], and removing B from [B] deletes the key.
                            put(activityItBelongsTo, dialogsList.filterNot { it.dialogId == dataToRemove.dialogId }.toMutableList())
                            get(activityItBelongsTo)?.let { if (it.isEmpty()) remove(activityItBelongsTo) }
                            dialogTools.logRemoveFromStack(activityItBelongsTo, dataToRemove)
                        }
                    }

                }

            }

            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                // Inside this with, this is the key string; get, put and remove still reach the
                // map because String has no matching members. Unlike the other branches, this
                // removal is not logged.
                with (DialogDataCollection.QUEUED_GLOBAL_INTERACTION_LAYER) {
                    get(this)?.let { dialogsList -> 
                        val wasPresent = dialogsList.any { it.dialogId == dataToRemove.dialogId }
                        if (wasPresent) {
                            put(this, dialogsList.filterNot { it.dialogId == dataToRemove.dialogId }.toMutableList())
                            get(this)?.let { if (it.isEmpty()) remove(this) }
                        }
                    }
                }
            }

            DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> {
                with(get(SINGLE_GLOBAL_LAYER)){
                    if (this?.any { it.dialogId == dataToRemove.dialogId } == true) {
                        clear()
                        // The explicit receiver is needed because a bare remove inside with would
                        // resolve to the list's own remove.
                        this@DialogDataCollection.remove(SINGLE_GLOBAL_LAYER)
                        dialogTools.logRemoveFromStack(null, dataToRemove)
                    }
                }
            }
        }
    }


    enum class InteractionDialogPriority {
        AT_BOTTOM, AT_TOP
    }

    /**
     * A known dialog id is replaced in place before any layer rule, so an update keeps its queue
     * position, and a progress dialog can overwrite a single-top entry that has the same id.
     */
    fun addDialogDataOrUpdateIfDuplicateIsPresent(dataToAdd: DialogData?, interactionDialogPriority: InteractionDialogPriority) {
        dataToAdd ?: return

        //can happen that an identical dialogData is sent, when doing this we want to replace the previous one in the stack, keeping the priority between all the stack
        val dataHasBeenUpdated = tryToUpdateDataWithResult(dataToAdd)
        if (dataHasBeenUpdated) {
            return
        }

        when (dataToAdd.layerPriority) {
            SINGLE_TOP_GLOBAL_LAYER -> {
                with(get(SINGLE_GLOBAL_LAYER)) {
                    //ignore progress dialogs if a single top dialog is already present, otherwise it erases it
                    val currentDialogType = this?.firstOrNull()?.layerPriority
                    val isGonnaAddProgressDialog = dataToAdd.progressDialogAutoCloseDelaySeconds != null

                    // Only a new progress dialog (non-null auto-close delay) is dropped, and only
                    // when the current single entry is itself single-top; any other single-top
                    // data replaces it.
                    val cancelDialogAddition =
                        (currentDialogType == SINGLE_TOP_GLOBAL_LAYER && isGonnaAddProgressDialog)
                    if (cancelDialogAddition) {
                        return
                    }

                    // The existing list object is reused, emptied and given only the new data.
                    put(SINGLE_GLOBAL_LAYER, (this ?: mutableListOf()).apply { clear()
                    add(dataToAdd)
                    })
                    dialogTools.logAddDialog(dataToAdd)
                }
            }

            QUEUED_ACTIVITY_LAYER, QUEUED_GLOBAL_LAYER -> addInteractionDialog(dataToAdd, interactionDialogPriority)
        }
    }

    private fun addInteractionDialog(dataToAdd: DialogData, verticalPriorityInsideLayer: InteractionDialogPriority) {

        val key: String
        val dialogsList: MutableList<DialogData>

        when (dataToAdd.layerPriority) {

            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                // Activity data without activityItBelongsTo is dropped without logging.
                key = dataToAdd.activityItBelongsTo ?: return
                dialogsList = (get(key) ?: mutableListOf()).apply { put(key, this) }
            }

            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                key = QUEUED_GLOBAL_INTERACTION_LAYER
                dialogsList = (get(key) ?: mutableListOf()).apply { put(key, this) }
            }

            else -> return
        }

        // Example: with [A, B], B is next. AT_TOP adds C as [A, B, C], so C is next; AT_BOTTOM
        // then adds D as [D, A, B, C], so D is shown last.
        when (verticalPriorityInsideLayer) {
            InteractionDialogPriority.AT_TOP -> {
                dialogsList.add(dataToAdd)
            }
            InteractionDialogPriority.AT_BOTTOM -> {
                dialogsList.add(0, dataToAdd)
            }
        }
        dialogTools.logAddDialog(dataToAdd)
    }

    /**
     * @param dataToUpdate the data that will try to update the the current data in the stack
     *
     * @return true if the data has been replaced, false if the data hasn't been placed.
     */
    private fun tryToUpdateDataWithResult(dataToUpdate: DialogData?): Boolean {

        if (dataToUpdate == null) {
            return false
        }
        // Without a current activity name no update happens, and the caller adds the data as new,
        // which can leave two entries with the same id.
        val currentActivityName = dialogTools.getCurrentActivityName() ?: return false


        val layerList = when(dataToUpdate.layerPriority) {
            // Activity duplicates are looked up under the activity the data belongs to.
            QUEUED_ACTIVITY_LAYER -> {get(dataToUpdate.activityItBelongsTo ?: return false) ?: return false}
            QUEUED_GLOBAL_LAYER -> {get(QUEUED_GLOBAL_INTERACTION_LAYER) ?: return false}
            SINGLE_TOP_GLOBAL_LAYER -> {get(SINGLE_GLOBAL_LAYER) ?: return false}
        }

        // Only the new data's own layer list is searched. For example, [A, B, C] updated with B'
        // becomes [A, B', C], and C stays next.
        val index = layerList.indexOfFirst { it.dialogId == dataToUpdate.dialogId }
        if (index != -1) {
            layerList[index] = dataToUpdate
            dialogTools.writeMsg("✍ update STACK with type: " +
                    "(${dataToUpdate.dialogId}), replacing any other data")
            return true
        }

        return false
    }
}
