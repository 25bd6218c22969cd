/*
 * A progress dialog whose custom layout holds a message, an animated preloader and an optional
 * confirm button. The factory builds it from a title and a message. show starts the preloader
 * animation after the dialog appears, and dismiss stops it, so the animation runs only while the
 * dialog is up. The description and accept-button overrides point the base dialog's hooks at this
 * layout's own views instead of the default ones.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.utils.DialogUtils
import com.dorvovex.internetbox.utils.AnimationUtils
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.view.extended.ExButton
import pl.droidsonroids.gif.GifImageView

class IntermediateProgressDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) :
        BaseMaterialDialog(builder, dialogData) {

    companion object {
        /**
         * The progress dialog of DialogUtils, built without dialog data.
         */
        @JvmStatic
        fun create(title: String?, message: String): IntermediateProgressDialog {
            // The custom view has to be set before the dialog is built, because every other method
            // here finds its views by id in that layout. A null title leaves the builder without
            // one.
            val builder = DialogUtils.getMaterialDialogBuilder().customView(R.layout.big_progress_dialog_custom_layout, false)
            title?.also { builder.title(it) }
            return IntermediateProgressDialog(builder, null).apply { setMessage(message) }
        }
    }

    fun setMessage(message: String) = setCustomDescription(message)

    fun showProgress(show: Boolean) {
        findViewById<GifImageView>(R.id.preloader).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setCustomDescription(description: CharSequence) {
        findViewById<TextView>(R.id.tv_message).text = description
    }

    override fun setCustomButtonAcceptListener(buttonLabel: CharSequence, onFirstButton: DialogClickListener) {
        onFirstButton.registerCustomClicks(findViewById<ExButton>(R.id.button_confirm))
        findViewById<ExButton>(R.id.button_confirm).text = buttonLabel
        findViewById<ExButton>(R.id.button_confirm).visibility = View.VISIBLE
    }

    override fun dismiss() {
        // Any throwable from dismissing is logged as a warning and not rethrown. If super.dismiss
        // throws, the animation is never stopped.
        try {
            super.dismiss()
            destroyAnimation()
        }
        catch (e:Throwable){
            Log.w(this, e)
        }
    }

    private fun destroyAnimation() {
        AnimationUtils.setAnimation(findViewById<GifImageView>(R.id.preloader), false)
    }

    override fun show() {
        super.show()
        AnimationUtils.setAnimation(findViewById<GifImageView>(R.id.preloader), true)
    }

}
