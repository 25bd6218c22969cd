/*
 * Asks for a line of text and passes it on only when the trimmed text fully matches an optional
 * regex pattern. The texts, pattern and error message come either from a Bundle through create or
 * from EditTextDialogData through setEditTextContentsData. Both paths end in fillContents, which
 * writes the values into the views and adds a text watcher. Each edit clears the error and
 * recolours the positive button by validity. Accept checks again, then either hands the trimmed
 * text to editTextListener and dismisses, or shows errorMessage.
 */
package com.dorvovex.internetbox.dialog

import android.text.Editable
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.manager.data.EditTextDialogData
import com.dorvovex.internetbox.dialog.utils.EditTextDialogListener
import com.dorvovex.internetbox.ngti.internal.util.KeyboardUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ActivityUtils
import com.weldenor.commonutilityandroid.view.CommonEditText

/**
 * Dialog with an edit text whose content is validated against a pattern
 */
class ValidatingEditTextDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {

    /**
     * Set by setShouldShowKeyboardAtStart and read in show.
     */
    private var shouldOpenKeyboard: Boolean = false
    private var shouldHideKeyboard: Boolean = false
    private var editTextListener: EditTextDialogListener? = null
    private var editTextContent: String? = null
    private var shortDescription: String? = null
    private var longDescription: String? = null
    /**
     * A null pattern makes every input valid.
     */
    private var pattern: String? = null
    private var errorMessage: String? = null

    companion object {
        /**
         * The validation dialogs of DialogUtils: the same builder as EditTextDialog, the texts, the
         * pattern and the error message in a bundle.
         */
        @JvmStatic
        fun fillBuilder(args: Bundle): MaterialDialog.Builder? = EditTextDialog.fillBuilder(args)

        @JvmStatic
        fun create(builder: MaterialDialog.Builder, args: Bundle): ValidatingEditTextDialog? {
            // The callback casts the dialog it receives, so this builder is meant to back a
            // ValidatingEditTextDialog.
            builder.onPositive { dialog, _ -> (dialog as ValidatingEditTextDialog).handleAcceptButtonClicked() }
            builder.onNegative { dialog, _ -> dialog.dismiss() }
            // Missing bundle keys leave the matching fields null. A null description hides its
            // view, and a null pattern accepts any text.
            return ValidatingEditTextDialog(builder, null).apply {
                shortDescription = args.getString("SHORT_DESCR")
                longDescription = args.getString("LONG_DESCR")
                editTextContent = args.getString("EDIT_TEXT")
                pattern = args.getString("VALIDATION_PATTERN")
                errorMessage = args.getString("VALIDATION_ERROR_MESSAGE")
                fillContents()
            }
        }
    }

    /**
     * The older listener of DialogUtils gets the validated text.
     */
    fun setListener(listener: EditTextDialog.EditTextDialogListener) {
        // Adapts the older listener type to the EditTextDialogListener that
        // handleAcceptButtonClicked calls.
        editTextListener = EditTextDialogListener { dialog, text -> listener.onPositiveEditTextDialogClick(dialog, text) }
    }

    override fun setEditTextContentsData(data: EditTextDialogData) {
        // Only non-null values overwrite the fields, so values set earlier survive.
        // editTextListener is the exception and is replaced even with null. Each call to
        // fillContents adds another TextWatcher.
        if (data.shortDescriptionResId != null) {
            this.shortDescription = AppHolder.getString(data.shortDescriptionResId)
        }
        if (data.descriptionResId != null) {
            this.longDescription = AppHolder.getString(data.descriptionResId)
        }
        if (data.validationErrorResId != null) {
            this.errorMessage = AppHolder.getString(data.validationErrorResId)
        }
        if (data.editTextContent != null) {
            this.editTextContent = data.editTextContent
        }
        if (data.validationPattern != null) {
            this.pattern = data.validationPattern
        }
        this.editTextListener = data.editTextListener
        fillContents()
    }

    private fun fillContents() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Clearing the error on every edit removes a message left by a failed accept as
                // soon as the user types.
                findViewById<CommonEditText>(R.id.dialog_edit_text).error = null
                refreshSaveButtonColor()
            }
        }
        findViewById<CommonEditText>(R.id.dialog_edit_text).addTextChangedListener(textWatcher)

        val shortDescriptionView = findViewById<TextView>(R.id.dialog_edit_text_description)
        val longDescriptionView = findViewById<TextView>(R.id.dialog_long_description)
        shortDescriptionView.text = shortDescription
        longDescriptionView.text = longDescription
        // Only null hides a description; an empty string still leaves the view visible.
        shortDescriptionView.visibility = if (shortDescription == null) View.GONE else View.VISIBLE
        longDescriptionView.visibility = if (longDescription == null) View.GONE else View.VISIBLE

        val editTextContent = this.editTextContent
        if (editTextContent != null) {
            findViewById<CommonEditText>(R.id.dialog_edit_text).setText(editTextContent)
            // Places the cursor after the prefilled text.
            findViewById<CommonEditText>(R.id.dialog_edit_text).setSelection(editTextContent.length)
        }
    }

    /**
     * just set the save button to the right color if the edit text is valid (blue text) or not (grey text)
     */
    private fun refreshSaveButtonColor() {
        // For example, with pattern [0-9]+ the input " 42 " is trimmed to "42", matches, and turns
        // the button blue, while "4a" turns it grey.
        val savedInActiveColor = if (validateEditText()) R.color.water_blue else R.color.silver_btn_disabled
        getActionButton(DialogAction.POSITIVE).setTextColor(ContextCompat.getColor(findViewById<CommonEditText>(R.id.dialog_edit_text).context, savedInActiveColor))
    }

    /**
     * used on form submit
     */
    override fun handleAcceptButtonClicked() {
        if (validateEditText()) {
            val listener = editTextListener
            // The trim drops leading and trailing characters up to and including the space, the
            // same as in validateEditText, so the text that was checked is the text delivered. The
            // dialog is dismissed only after the listener has run.
            listener?.onPositiveEditTextDialogClick(this, findViewById<CommonEditText>(R.id.dialog_edit_text).text.toString().trim { it <= ' ' })
            callDismissedFromUserAction()
        } else {
            findViewById<CommonEditText>(R.id.dialog_edit_text).requestFocus()
            // Focus is moved to the field so the error and its warning drawable appear where the
            // input is.
            findViewById<CommonEditText>(R.id.dialog_edit_text).setError(errorMessage, AppHolder.getDrawable(R.drawable.warn_dot))
        }
    }

    /**
     * @return boolean if edit text is valid with given parameters
     */
    private fun validateEditText(): Boolean {
        // matches needs the whole trimmed text to fit the pattern, not just a part of it. Without
        // a pattern the result is true.
        return pattern?.toRegex()?.matches(findViewById<CommonEditText>(R.id.dialog_edit_text).text.toString().trim { it <= ' ' }) ?: true
    }

    // prepare if keyboard should come automatically up
    override fun setShouldShowKeyboardAtStart(showKeyboardAtStart: Boolean) {
        this.shouldOpenKeyboard = showKeyboardAtStart
        // Sticky keyboard is turned off for this dialog's view whatever value is passed.
        IBAppHolder.getDialogAPI().dialogManager.dialogTools.setIsStickyKeyboardEnabled(view, false)
    }

    override fun setShouldHideKeyboardAtDismiss(hideKeyboardAtDismiss: Boolean) {
        this.shouldHideKeyboard = hideKeyboardAtDismiss
    }

    // calls when showing Dialog
    override fun show() {
        super.show()
        if (shouldOpenKeyboard) {
            // Focus and keyboard are requested after OPEN_KEYBOARD_DELAY, posted on the edit text,
            // rather than straight after show.
            findViewById<CommonEditText>(R.id.dialog_edit_text).postDelayed({
                findViewById<CommonEditText>(R.id.dialog_edit_text).requestFocus()
                ActivityUtils.setKeyboardVisible(shouldOpenKeyboard, findViewById<CommonEditText>(R.id.dialog_edit_text))
            }, OPEN_KEYBOARD_DELAY)
        }
        // Sets the button colour for the text present when the dialog appears, before any further
        // edit triggers the watcher.
        refreshSaveButtonColor()
    }

    // calls when hide Dialog
    override fun dismiss() {
        if (shouldHideKeyboard) {
            // The keyboard is hidden before super.dismiss(), while the dialog's view is still
            // used.
            KeyboardUtils.hideKeyboard(view)
        }
        super.dismiss()
    }
}
