/*
 * Progress dialog whose bar advances on timers rather than on real progress. animateToFirstPart
 * eases the bar to 30 over 20 seconds, and animateToLastPart runs it to 100 in 2 seconds and then
 * calls the FakePreloaderListener. Both animations start from mProgress, the value last shown, and
 * cancel any running animation first. Every frame goes through setProgressValue, which updates the
 * bar and the percent label together.
 */
package com.dorvovex.internetbox.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.utils.DialogUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton

class FakeProgressDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : BaseMaterialDialog(builder, dialogData) {


    private var animation: ValueAnimator? = null

    var mFakePreloaderListener: FakePreloaderListener? = null

    /**
     * Last value shown; the next animation starts from here, and show resets it to 0.
     */
    private var mProgress = 0

    override fun setupDialog() {
        (findViewById(R.id.progress_bar) as ProgressBar).max = LAST_PART_VALUE
    }

    override fun setCustomDescription(description: CharSequence) {
        (findViewById(R.id.tv_message) as TextView).text = description
    }

    override fun setCustomButtonCancelListener(buttonText: CharSequence, listener: DialogClickListener) {
        listener.registerCustomClicks((findViewById(R.id.button_cancel) as ExButton))
        (findViewById(R.id.button_cancel) as ExButton).text = buttonText
    }

    /**
     * For example, from 0 the bar reaches 30 after 20 s; if this is called again at 15, the new
     * run covers 15 to 30 but still takes the full 20 s.
     */
    fun animateToFirstPart() {
        clearAnimation()
        animation = ValueAnimator.ofInt(mProgress, FIRST_PART_VALUE)
        animation!!.duration = FIRST_PART_DURATION.toLong()
        animation!!.addUpdateListener(animatorUpdateListener)
        animation!!.start()
    }

    fun animateToLastPart() {
        clearAnimation()
        animation = ValueAnimator.ofInt(mProgress, LAST_PART_VALUE)
        animation!!.duration = LAST_PART_DURATION.toLong()
        animation!!.addUpdateListener(animatorUpdateListener)
        // A cancelled run also reaches onAnimationEnd on Android, so dismissing or starting a new
        // animation still notifies the listener.
        animation!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mFakePreloaderListener?.animationEnd()
            }
        })
        animation!!.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops frames that would otherwise update views of a closed dialog.
        clearAnimation()
    }

    override fun show() {
        super.show()
        // Resets the bar and the label to 0% each time the dialog is shown.
        setProgressValue(0)
    }

    private fun clearAnimation() {
        animation?.cancel()
    }

    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        val animatedValue = valueAnimator.animatedValue as Int
        setProgressValue(animatedValue)
    }

    fun setProgressValue(progress: Int) {
        // Skips updates when the layout has no progress bar, leaving mProgress unchanged.
        if (findViewById<View>(R.id.progress_bar) != null) {
            mProgress = progress
            (findViewById(R.id.progress_bar) as ProgressBar).progress = mProgress
            (findViewById(R.id.tv_percent) as TextView).text = String.format(PERCENT_FORMAT, mProgress)
        }
    }

    fun setFakePreloaderListener(listener: FakePreloaderListener?) {
        mFakePreloaderListener = listener
    }

    interface FakePreloaderListener {

        fun animationEnd()
    }

    companion object {

        /**
         * The fake progress dialog of DialogUtils, built without dialog data; cancel goes to the
         * given listener.
         */
        @JvmStatic
        fun create(message: String, cancelListener: View.OnClickListener): FakeProgressDialog {
            val builder = DialogUtils.getMaterialDialogBuilder().customView(R.layout.fake_progress_dialog_custom_layout, false)
            return FakeProgressDialog(builder, null).apply {
                // Calls setupDialog directly so the bar maximum becomes 100 even if the base
                // constructor did not run setup.
                setupDialog()
                setCustomDescription(message)
                setCustomButtonCancelListener(AppHolder.getString(R.string.Cancel), DialogClickListener {
                    cancelListener.onClick(findViewById<View>(R.id.button_cancel))
                })
            }
        }

        const val FIRST_PART_VALUE = 30
        const val FIRST_PART_DURATION = 20000

        const val LAST_PART_VALUE = 100
        const val LAST_PART_DURATION = 2000
        /**
         * Formats 25, for example, as "25%"; the doubled % is a literal percent sign.
         */
        private const val PERCENT_FORMAT = "%d%%"
    }
}
