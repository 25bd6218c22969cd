/*
 * Progress dialog whose bar fills by elapsed time. setupDialog starts a ProgressHandler that, once
 * per second, compares the time since the handler's creation with maxTimeout and sets the bar
 * between 0 and 100. The timeout comes from setPreloaderMaxTimeout, and dismiss stops the pending
 * ticks.
 */
package com.dorvovex.internetbox.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import java.lang.ref.WeakReference
import java.util.Date

class APProgressDialog(builder: MaterialDialog.Builder, dialogData: DialogData?)
    : BaseMaterialDialog(builder, dialogData) {

    companion object {
        private const val DELAY = 1000L
        private const val MAX = 100

        /**
         * The access-point progress dialog of DialogUtils, built without dialog data.
         */
        @JvmStatic
        fun create(builder: MaterialDialog.Builder) =
            APProgressDialog(builder.customView(R.layout.ap_progress_dialog, false), null).apply { setupDialog() }
    }

    /**
     * Stays 0 until setPreloaderMaxTimeout is called; at 0, the first tick sets the bar straight
     * to full.
     */
    private var maxTimeout = 0L
    @SuppressLint("HandlerLeak")
    private var handler: Handler? = null

    override fun setupDialog() {
        (findViewById(R.id.progress_dialog_progress_bar) as ProgressBar).max = MAX
        handler = ProgressHandler(this)
        handler!!.sendEmptyMessage(0)
    }

    override fun dismiss() {
        super.dismiss()
        // Drops the queued tick, so the handler stops updating the closed dialog.
        handler?.removeMessages(0)
    }

    override fun setPreloaderMaxTimeout(timeout: Long) {
        maxTimeout = timeout
    }


    @SuppressLint("HandlerLeak")
    private class ProgressHandler(reference: APProgressDialog) : Handler() {

        private val startTime = Date()

        /**
         * Weak, so queued messages do not keep the dialog alive; ticks stop once the dialog is
         * collected.
         */
        private val reference: WeakReference<APProgressDialog?>

        init {
            this.reference = WeakReference(reference)
        }

        override fun handleMessage(msg: Message) {
            val dialog = reference.get() ?: return
            val currentTime = Date()
            val timeout = currentTime.time - startTime.time
            if (timeout < dialog.maxTimeout) {
                // For example, 2500 ms elapsed of a 10000 ms timeout gives 2500 * 100 / 10000 =
                // 25.
                val progress = ((timeout * MAX).toDouble() / dialog.maxTimeout).toInt()
                (dialog.findViewById(R.id.progress_dialog_progress_bar) as ProgressBar).progress = progress
                sendEmptyMessageDelayed(0, DELAY)
            } else {
                (dialog.findViewById(R.id.progress_dialog_progress_bar) as ProgressBar).progress = MAX
            }
        }
    }
}
