/*
 * Shows a warning dialog built from a custom layout, sized at construction to a fixed share of the
 * screen width. Content arrives by one of two routes: the base class passes dialog data through
 * the overridden custom setters, or older callers pass a WarningDialogContent to setContents,
 * which maps it onto those same setters. Each button setter writes the label, registers the click
 * wrapper and makes that button visible. All setters find their views by id in the custom view, so
 * they only work once the builder has inflated it.
 */
package com.dorvovex.internetbox.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.MobileUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.AndroidUtils
import com.weldenor.commonutilityandroid.view.extended.ExButton

open class WarningDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {

    companion object {
        /**
         * Screen width is multiplied by one of these proportions and truncated, e.g. 1080 px in
         * portrait gives 982 (982.8), and 2340 px in landscape gives 1684 (1684.8).
         */
        private const val WARNING_WIDTH_PROPORTION = 0.91
        private const val WARNING_WIDTH_PROPORTION_LANDSCAPE = 0.72

        /**
         * Builds a dialog of the older kind, outside the dialog manager, from its content.
         */
        @JvmStatic
        fun create(content: WarningDialogContent): WarningDialog? = WarningDialog().apply { setContents(content) }
    }

    /**
     * The older dialogs build themselves without dialog data and fill in their content through
     * setContents.
     */
    constructor() : this(MaterialDialog.Builder(IBAppHolder.getCurrentActivity()).customView(R.layout.view_warning_dialog, false)
        .canceledOnTouchOutside(false), null)

    /**
     * Runs for both constructors after the base class is built, so every instance gets the width
     * adjustment before any content is applied.
     */
    init {
        adjustDialogWidth()
    }

    /**
     * Applies the content of an older dialog through the same custom setters the dialog data goes
     * through. A button's listener runs first, then the dialog closes when its dismiss flag is set.
     */
    fun setContents(content: WarningDialogContent) {
        // Any other icon type leaves the header image as the layout defines it.
        when (content.headerIcon) {
            WarningDialogContent.IconType.GREEN_INFO -> setHeaderIcon(R.drawable.icon_home_info, R.color.jade_green)
            WarningDialogContent.IconType.ORANGE_INFO -> setHeaderIcon(R.drawable.icon_home_info, R.color.interaction_orange)
            WarningDialogContent.IconType.WARNING -> setHeaderIcon(R.drawable.icon_home_warning_small, R.color.interaction_orange)
            else -> {}
        }
        (content.headerTitle ?: content.headerResId.takeIf { it != 0 }?.let { AppHolder.getString(it) })?.also { setCustomTitle(it) }
        content.description?.also { setCustomDescription(it) }
        content.descriptionOnClickListener?.also { l ->
            setCustomDescriptionClickListener(contentClick(R.id.description, l, content.isDismissOnDescription))
        }
        // Both accept buttons share the isDismissOnAccept flag, so they cannot differ in whether
        // they close the dialog.
        content.firstAcceptButton?.also {
            setCustomButtonAcceptListener(it, contentClick(R.id.button_first_accept, content.firstAcceptButtonOnClickListener, content.isDismissOnAccept))
        }
        content.secondAcceptButton?.also {
            setCustomSecondButtonListener(it, contentClick(R.id.button_second_accept, content.secondAcceptButtonOnClickListener, content.isDismissOnAccept))
        }
        // A zero id means no cancel button is set up; a null listener still closes the dialog when
        // isDismissOnCancel is set.
        content.cancelButtonId.takeIf { it != 0 }?.also {
            setCustomButtonCancelListener(AppHolder.getString(it), contentClick(R.id.button_cancel, content.cancelButtonOnClickListener, content.isDismissOnCancel))
        }
        // With analyticsPath "home" and a label "Accept", the content description becomes
        // "home/Accept"; a null path gives the bare label.
        val prefix = content.analyticsPath?.let { "$it/" } ?: ""
        // Pairs with a zero label id are dropped; the others get analytics enabled whether or not
        // that button was made visible above.
        mapOf(R.id.button_first_accept to content.analyticsFirstAcceptBtnId, R.id.button_second_accept to content.analyticsSecondAcceptBtnId,
            R.id.button_cancel to content.analyticsCancelBtnId).filterValues { it != 0 }.forEach { (viewId, labelId) ->
            findViewById<ExButton>(viewId).contentDescription = prefix + AppHolder.getString(labelId)
            findViewById<ExButton>(viewId).setAnalyticsEnabled(true)
        }
    }

    /**
     * The listener receives the view looked up by id, not the view that fired the click, and runs
     * before any dismissal.
     */
    private fun contentClick(viewId: Int, listener: View.OnClickListener?, dismiss: Boolean) = DialogClickListener {
        listener?.onClick(findViewById<View>(viewId))
        if (dismiss) dismiss()
    }

    override fun setCustomHeaderIcon(imageResId: Int?, colorResId: Int?) {
        // Both ids must be non-null here, since they are unwrapped before use.
        setHeaderIcon(imageResId!!, colorResId!!)
    }

    private fun setHeaderIcon(imageResId: Int, colorResId: Int) {
        findViewById<ImageView>(R.id.header_image).setImageResource(imageResId)
        // A zero color id leaves the image without a new tint.
        if (colorResId != 0) {
            val color = AppHolder.getColor(colorResId)
            findViewById<ImageView>(R.id.header_image).setColorFilter(color)
        }
    }

    override fun setCustomTitle(title: CharSequence) {
        findViewById<TextView>(R.id.header).text = title
    }

    override fun setCustomDescription(description: CharSequence) {
        findViewById<TextView>(R.id.description).text = description
    }

    override fun setCustomDescriptionClickListener(descriptionClickListener: DialogClickListener) {
        descriptionClickListener.registerCustomClicks(findViewById<TextView>(R.id.description))
    }

    override fun setCustomButtonAcceptListener(buttonLabel: CharSequence, onFirstButton: DialogClickListener) {
        findViewById<ExButton>(R.id.button_first_accept).text = buttonLabel
        onFirstButton.registerCustomClicks(findViewById<ExButton>(R.id.button_first_accept))
        findViewById<ExButton>(R.id.button_first_accept).visibility = View.VISIBLE
    }

    override fun setCustomButtonDeleteListener(buttonLabel: CharSequence, onDeleteButton: DialogClickListener) {
        findViewById<ExButton>(R.id.button_delete).text = buttonLabel
        onDeleteButton.registerCustomClicks(findViewById<ExButton>(R.id.button_delete))
        findViewById<ExButton>(R.id.button_delete).visibility = View.VISIBLE
    }

    override fun setCustomSecondButtonListener(buttonLabel: CharSequence, onSecondButton: DialogClickListener) {
        findViewById<ExButton>(R.id.button_second_accept).text = buttonLabel
        onSecondButton.registerCustomClicks(findViewById<ExButton>(R.id.button_second_accept))
        findViewById<ExButton>(R.id.button_second_accept).visibility = View.VISIBLE
    }

    override fun setCustomButtonCancelListener(buttonLabel: CharSequence, onCancelButton: DialogClickListener) {
        findViewById<ExButton>(R.id.button_cancel).text = buttonLabel
        onCancelButton.registerCustomClicks(findViewById<ExButton>(R.id.button_cancel))
        findViewById<ExButton>(R.id.button_cancel).visibility = View.VISIBLE
    }

    /**
     * Guarding on isShowing lets click wrappers call dismiss even after the dialog has already
     * closed.
     */
    override fun dismiss() {
        if (isShowing) super.dismiss()
    }

    private fun adjustDialogWidth() {
        // The width comes from the current activity, so it reflects that activity's screen and
        // orientation at construction only.
        val context = IBAppHolder.getCurrentActivity() as Context
        val width = (MobileUtils.getScreenWidthAccordingToOrientation(context) * if (AndroidUtils.isLandscape(context)) WARNING_WIDTH_PROPORTION_LANDSCAPE else WARNING_WIDTH_PROPORTION).toInt()
        setDialogWidth(this, width)
    }

    fun enableLinkBehaviourForDescription() {
        // Without this movement method, clickable spans in the description text do not react to
        // taps.
        findViewById<TextView>(R.id.description).movementMethod = LinkMovementMethod.getInstance()
    }
}
