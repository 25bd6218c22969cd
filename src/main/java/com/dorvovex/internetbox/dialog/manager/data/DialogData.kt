/*
 * Holds the options a dialog is shown with: its content, three buttons with their labels and
 * listeners, dismiss rules, analytics ids, a header, callbacks and a tag. Only dialogClass and
 * dialogId are required, so subclasses pass just what they change. Texts can be given as a
 * resource id or as a string, and many fields are var so they can be edited after construction.
 */
package com.dorvovex.internetbox.dialog.manager.data

import android.view.View
import com.dorvovex.internetbox.dialog.utils.DialogClass
import com.dorvovex.internetbox.dialog.utils.DialogId
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogLayer
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.dialog.utils.IconType

/**
 * CustomDialogData passes these parameters by position, so their order is part of the contract
 * with subclasses.
 */
open class DialogData(
    // View parameters
    val customLayoutResId: Int? = null,
    val customView: View? = null,
    val descriptionResId: Int? = null,
    val description: CharSequence? = null,

    // Buttons parameters
    var firstButtonLabelResId: Int? = null,
    var firstButtonLabel: String? = null,
    var firstButtonClickListener: DialogListener? = null,
    var secondButtonClickListener: DialogListener? = null,
    var cancelButtonClickListener: DialogListener? = null,
    val dismissOnAccept: Boolean = true,
    val dismissOnSecondButton: Boolean = true,
    val dismissOnNegativeButton: Boolean = true,
    /**
     * The dismissOnBackButton parameter refers to the dismiss contract of the dialogue when the
     * back button is pressed. Defaults to false.
     */
    val dismissOnBackButton: Boolean = false,
    var secondButtonLabelResId: Int? = null,
    var secondButtonLabel: String? = null,
    val cancelButtonLabelResId: Int? = null,

    // Analytics
    val analyticsPathResId: Int? = null,
    val analyticsPath: String? = null,

    // Optionals
    var headerIcon: IconType? = null,
    val header: CharSequence? = null,
    val headerResId: Int? = null,

    var analyticsFirstAcceptBtnId: Int? = null,
    var analyticsSecondAcceptBtnId: Int? = null,
    var isAnalyticsPathRelative: Boolean = true,
    var analyticsCancelBtnId: Int? = null,
    var showDeleteButton: Boolean = false,
    var onShowCallback: ((dialog: DialogInterface) -> Unit)? = null,
    val onBackButtonCallback: ((dialog: DialogInterface) -> Unit)? = null,
    var dialogTag: String? = null,
    // Progress bar shown or hidden
    val isBuiltInProgressVisible: Boolean = false,

    // Provided upon construction
    val dialogClass: DialogClass,
    val dialogId: DialogId
) {
    /**
     * These three fields are not constructor parameters and are assigned after construction; the
     * first two start as null.
     */
    var activityItBelongsTo: String? = null
    var progressDialogAutoCloseDelaySeconds: Long? = null
    /**
     * Every dialog starts in QUEUED_ACTIVITY_LAYER unless this is reassigned.
     */
    var layerPriority: DialogLayer = DialogLayer.QUEUED_ACTIVITY_LAYER
}
