/*
 * Coordinates dialogs on three layers: a single top global dialog, a queued global dialog and a
 * queued dialog for the current activity. It keeps at most one visible instance per layer in its
 * fields. Requests arrive through addAndTryToShow, which posts a step to the main looper; that
 * step stores the data in DialogDataCollection and then calls showNext. showNext picks pending
 * data in layer priority order and, after activity and layer checks, replaces the visible instance
 * on that layer. Dismiss paths close the visible instance and, when asked, remove its data so it
 * is not picked again. Activity lifecycle hooks hide dialogs on pause, offer them again on resume
 * and drop an activity's data on destroy.
 */
package com.dorvovex.internetbox.dialog.manager

import android.os.Handler

import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.manager.data.DialogDataCollection
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogLayer
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

class DialogManager {
    /**
     * Visible instance on the single top global layer; set by showNext and reset to null by
     * dismissCurrentSingleGlobalDialog.
     */
    var singleGlobalDialog: DialogInterface? = null
    var queuedGlobalDialog: DialogInterface? = null
    /**
     * Visible instance for the activity layer; currentVisibleActivityQueuedDialog exposes it.
     */
    var queuedActivityDialog: DialogInterface? = null

    internal val dialogTools = DialogTools(this)

    internal var dataCollection = DialogDataCollection(dialogTools)

    /**
     * Handler and runnable of the latest posted show, kept so clearPostingOfDialogShow can cancel
     * it before it runs.
     */
    var mainHandler: Handler? = null
    var runnable: Runnable? = null

    internal val currentVisibleActivityQueuedDialog: DialogInterface?
        get() = this.queuedActivityDialog
    internal val currentVisibleSingleGlobalDialog: DialogInterface?
        get() = this.singleGlobalDialog

    @Synchronized
    internal fun addAndTryToShow(
        dialogData: DialogData?,
        interactionDialogPriority: DialogDataCollection.InteractionDialogPriority
    ) {
        // A still-pending earlier post is cancelled first. When several calls arrive before the
        // looper runs, only the last one's data is added; the earlier data is dropped, not queued.
        this.clearPostingOfDialogShow()
        // Posting to the main looper makes the add and show run on the main thread whatever thread
        // calls this; @Synchronized covers only the posting itself.
        this.mainHandler = Handler(AppHolder.getContext().mainLooper)
        this.runnable = Runnable {
            addToList(dialogData, interactionDialogPriority)
            showNext()
        }
        this.mainHandler?.post(runnable!!)
    }

    private fun addToList(
        dataToAdd: DialogData?,
        interactionDialogPriority: DialogDataCollection.InteractionDialogPriority
    ) {
        // Null data is ignored, so the posted step still calls showNext for data already stored.
        if (dataToAdd == null) return
        // Activity-layer data is tagged with an activity before it is stored, which the
        // activity-scoped lookups later rely on.
        if (dataToAdd.layerPriority == DialogLayer.QUEUED_ACTIVITY_LAYER) {
            dialogTools.setActivityItBelongsTo(dataToAdd)
        }
        dataCollection.addDialogDataOrUpdateIfDuplicateIsPresent(dataToAdd, interactionDialogPriority)
    }

    private fun showNext() {
        // No pending data on any layer means nothing is shown.
        val nextDataToShow = getNextDataFromStack() ?: return
        val di = dialogTools.getDialogWithId(nextDataToShow.dialogId)
        // If an instance with the same id is already showing, this pass ends without showing
        // anything else.
        if (di != null && di.isShowing()) {
            Log.d(
                this,
                "✋ Can't show dialog (" + nextDataToShow.dialogId + ") because it's already shown"
            )
            return
        }
        if (!dialogTools.canDialogBeShownOnCurrentActivity(nextDataToShow)) return
        // layerPriority is asserted non-null here, so data without a layer throws at this point.
        if (isForbiddenToShowDialogOnThisLayer(nextDataToShow.layerPriority!!)) return
        // Each branch dismisses the layer's current instance before creating the new one. The
        // single global branch also removes the old data (true); the queued branches use the
        // default false, which keeps the old data so it can return later.
        when (nextDataToShow.layerPriority) {
            DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> {
                dismissCurrentSingleGlobalDialog(true)
                this.singleGlobalDialog = dialogTools.createDialogFromData(nextDataToShow)
                val success = dialogTools.safelyShowDialog(this.singleGlobalDialog?.dialog)
                if (success) {
                    dialogTools.logShowDialog(nextDataToShow)
                    // The auto-close is scheduled only when the show succeeded; a value of 5
                    // seconds becomes 5L.
                    nextDataToShow.progressDialogAutoCloseDelaySeconds?.toLong()
                        ?.let { dialogTools.setAutoCloseProgressDialogDelay(it) }
                }
            }
            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                dismissCurrentQueuedGlobalDialog()
                this.queuedGlobalDialog = dialogTools.createDialogFromData(nextDataToShow)
                dialogTools.safelyShowDialog(this.queuedGlobalDialog?.dialog)
                dialogTools.logShowDialog(nextDataToShow)
            }
            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                dismissCurrentQueuedActivityDialog()
                this.queuedActivityDialog = dialogTools.createDialogFromData(nextDataToShow)
                dialogTools.safelyShowDialog(this.queuedActivityDialog?.dialog)
                dialogTools.logShowDialog(nextDataToShow)
            }
            else -> {
            }
        }
    }

    internal fun removeDialogData(dialogIdToRemove: DialogId?) {
        // Removal is scoped to the current activity's name.
        dataCollection.removeDialogData(dialogIdToRemove, dialogTools.getCurrentActivityName())
    }

    /**
     * Should be called when a user performs the default action like clicking back or swiping swiping it away
     *
     * @param dialogInterface the dialog dismissed
     */
    internal fun handleDialogDismissedFromUserAction(dialogInterface: DialogInterface) {
        // The lookup uses the instance's id and activityName; an instance without activityName
        // yields null.
        val data = getDataFromVisibleDialogInstance(dialogInterface)
        if (data != null) {
            // A user close removes that layer's data, so the dialog is not offered again.
            when (data.layerPriority) {
                DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> dismissCurrentSingleGlobalDialog(true)
                DialogLayer.QUEUED_GLOBAL_LAYER -> dismissCurrentQueuedGlobalDialog(true)
                DialogLayer.QUEUED_ACTIVITY_LAYER -> dismissCurrentQueuedActivityDialog(true)
                else -> {
                }
            }
            if (data == null) {
                dismissAndRemoveAllCurrentDialogs()
            }
        } else {
            // If no stored data matches the instance, all three layers are dismissed and their
            // data is removed.
            dismissAndRemoveAllCurrentDialogs()
        }
        showNext()
    }

    internal fun dismiss(dialogId: DialogId?) {
        dismissDialogIdAndOptionallyRemoveItsData(dialogId, false)
    }

    internal fun dismissAndRemove(dialogId: DialogId?) {
        dismissDialogIdAndOptionallyRemoveItsData(dialogId, true)
    }

    /**
     * The order sets priority: single top global first, then global interaction data, then
     * activity data for the current activity. The first non-null result wins.
     */
    private fun getNextDataFromStack(): DialogData? {
        val singleGlobal = dataCollection.getNextSingleGlobalLayerDialogData()
        if (singleGlobal != null) return singleGlobal
        val globalInteraction = dataCollection.getNextGlobalInteractionDialogData()
        if (globalInteraction != null) return globalInteraction
        val activityInteraction =
            dataCollection.getNextActivityInteractionDialogData(dialogTools.getCurrentActivityName())
        if (activityInteraction != null) return activityInteraction
        return null
    }

    /**
     * @param removeFromStack set to true if you want to prevent that dialog to show again. Set to false if you just want to momentary to hide it
     */
    private fun dismissCurrentQueuedActivityDialog(
        removeFromStack: Boolean = false,
        fromActivityName: String? = null
    ) {
        // Nothing visible on this layer means nothing to dismiss or remove.
        val dialogId = this.queuedActivityDialog?.dialogId() ?: return
        // With an activity name given, the instance is closed only when its id is found under that
        // name; otherwise the field stays set.
        if (fromActivityName != null) {
            // Dismiss only if dialog data is part of that activity
            val activityName =
                fromActivityName
            val dialogData = dataCollection.getDialogDataSearchingAllLayers(
                this.queuedActivityDialog?.dialogId(),
                activityName
            )
            if (dialogData != null) {
                dialogTools.safelyDismissDialog(this.queuedActivityDialog?.dialog, dialogId)
                this.queuedActivityDialog = null
            }
        } else {
            dialogTools.safelyDismissDialog(this.queuedActivityDialog?.dialog, dialogId)
            this.queuedActivityDialog = null
        }
        // This uses the id captured before the field was cleared, and it runs even when the close
        // was skipped.
        if (removeFromStack) {
            removeDialogData(dialogId)
        }
    }

    private fun dismissCurrentQueuedGlobalDialog(removeFromStack: Boolean = false) {
        val dialogId = this.queuedGlobalDialog?.dialogId() ?: return
        // Don't dismiss if the dialog data is not anymore part of dataCollection.
        // That dialog wasn't chosen to show, so don't make it disappear when it shouldn't
        if (dataCollection.getDialogDataSearchingAllLayers(dialogId) != null) {
            dialogTools.safelyDismissDialog(this.queuedGlobalDialog?.dialog, dialogId)
        }
        // Removal happens even when the data was no longer found and the close was skipped.
        if (removeFromStack) {
            removeDialogData(dialogId)
        }
    }

    /**
     * @param removeFromStack set to true if you want to prevent that dialog to show again. Set to false if you just want to momentary to hide it
     * @param showNextDialog set to true to show the next pending dialog right after dismissing
     */
    internal fun dismissCurrentSingleGlobalDialog(
        removeFromStack: Boolean = true,
        showNextDialog: Boolean = false
    ) {
        // Cancels any pending auto-close delay before closing the dialog.
        dialogTools.clearAutoCloseProgressDialogDelay()
        dialogTools.safelyDismissDialog(
            this.singleGlobalDialog?.dialog,
            this.singleGlobalDialog?.dialogId()
        )
        // The id is read before the field is nulled, because removal needs it.
        val globalId = this.singleGlobalDialog?.dialogId()
        if (globalId != null && removeFromStack) {
            removeDialogData(globalId)
        }
        this.singleGlobalDialog = null
        if (showNextDialog) showNext()
    }

    /**
     * Data is removed too, so none of the three instances come back through showNext.
     */
    internal fun dismissAndRemoveAllCurrentDialogs() {
        dismissCurrentQueuedActivityDialog(true)
        dismissCurrentQueuedGlobalDialog(true)
        dismissCurrentSingleGlobalDialog(true)
    }

    internal fun dismissAndRemove(dialog: MaterialDialog?) {
        // A MaterialDialog that is also a DialogInterface goes through the id path and loses its
        // data; any other dialog is only closed, with a null id.
        if (dialog is DialogInterface) dismissAndRemove((dialog as DialogInterface).dialogId()) else dialogTools.safelyDismissDialog(
            dialog,
            null
        )
    }

    /**
     * @param removeFromStack set to true if you want to prevent that dialog to show again. Set to false if you just want to momentary to hide it
     */
    private fun dismissDialogIdAndOptionallyRemoveItsData(
        dialogId: DialogId?,
        removeFromStack: Boolean = false
    ) {
        dialogId ?: return
        // The lookup is scoped to the current activity; if the id is not found there, nothing
        // changes.
        val currentActivityName = dialogTools.getCurrentActivityName()
        // Dismiss only if dialog data is part of that activity
        val dataToDismiss = dataCollection.getDialogDataSearchingAllLayers(
            dialogId,
            currentActivityName
        ) ?: return
        // Finds which id is currently visible on the data's layer.
        val visibleIdOnLayer = when (dataToDismiss.layerPriority) {
            DialogLayer.QUEUED_ACTIVITY_LAYER -> this.queuedActivityDialog?.dialogId()
            DialogLayer.QUEUED_GLOBAL_LAYER -> this.queuedGlobalDialog?.dialogId()
            DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> this.singleGlobalDialog?.dialogId()
            else -> null
        }
        // If a different dialog, or none, is visible on that layer, nothing is closed; the data is
        // only removed when requested. For example, with A's data on the queued global layer and B
        // visible there, A's data is removed and B stays.
        if (dataToDismiss.layerPriority != null && visibleIdOnLayer != dialogId) {
            if (removeFromStack) removeDialogData(dialogId)
            return
        }
        // Data with a null layer returns here without calling showNext.
        dataToDismiss.layerPriority?.let {
            when (it) {
                DialogLayer.QUEUED_ACTIVITY_LAYER -> dismissCurrentQueuedActivityDialog(
                    removeFromStack
                )
                DialogLayer.QUEUED_GLOBAL_LAYER -> dismissCurrentQueuedGlobalDialog(
                    removeFromStack
                )
                DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> dismissCurrentSingleGlobalDialog(removeFromStack)
                else -> {
                }
            }
        } ?: return
        // Only a removal is followed by showNext; a plain dismiss leaves the layer empty until the
        // next resume or add.
        if (removeFromStack) showNext()
    }

    internal fun handleOnActivityResume() {
        showNext()
    }

    internal fun handleOnActivityPause() {
        // Pause hides all layers but keeps their data, so showNext on resume can bring them back.
        dismissAllCurrentDialogs()
    }

    internal fun handleOnActivityDestroy(baseActivity: BaseActivity) {
        // Closes the activity's queued instance only if its data belongs to this activity and
        // keeps that data; then all data stored under the activity name is dropped.
        dismissCurrentQueuedActivityDialog(
            false,
            dialogTools.getActivityNameFrom(baseActivity)
        )
        dataCollection.removeAllDialogsDataFromKey(dialogTools.getActivityNameFrom(baseActivity))
    }

    internal fun showOldDialog(dialog: MaterialDialog?) {
        // Shows the given dialog directly, without the collection, the activity check or the layer
        // checks.
        dialogTools.safelyShowDialog(dialog)
    }

    internal fun dismissAllCurrentDialogs() {
        dismissCurrentQueuedActivityDialog()
        dismissCurrentQueuedGlobalDialog()
        // Every layer keeps its data here, including the single global (false), so each can be
        // shown again.
        dismissCurrentSingleGlobalDialog(false)
        dialogTools.clearAutoCloseProgressDialogDelay()
    }

    private fun getDataFromVisibleDialogInstance(visibleInstance: DialogInterface?): DialogData? {
        val dialogId = visibleInstance?.dialogId()
        val activityName = visibleInstance?.activityName ?: return null
        return dataCollection.getDialogDataSearchingAllLayers(
            dialogId,
            activityName
        )
    }

    private fun isForbiddenToShowDialogOnThisLayer(layerToShowOn: DialogLayer): Boolean {
        // The activity layer is blocked only when both global instances are showing, the queued
        // global layer is blocked by a showing single global, and the single top layer is never
        // blocked.
        return when (layerToShowOn) {
            DialogLayer.QUEUED_ACTIVITY_LAYER -> {
                queuedGlobalDialog?.isShowing() == true && singleGlobalDialog?.isShowing() == true
            }
            DialogLayer.QUEUED_GLOBAL_LAYER -> {
                singleGlobalDialog?.isShowing() == true
            }
            DialogLayer.SINGLE_TOP_GLOBAL_LAYER -> false
        }
    }

    internal fun clearPostingOfDialogShow() {
        // Only the last stored runnable is cancelled; a post that has already run is unaffected.
        if (runnable != null && mainHandler != null) this.mainHandler!!.removeCallbacks(runnable!!)
    }
}
