/*
 * Shows a date picker and a time picker for choosing a reminder moment, starting at five minutes
 * from now, and passes the chosen Calendar to a ReminderDialogListener. setupDialog fills both
 * pickers and stores that default in mSelectedDate. Every change in either picker runs checkDate,
 * which keeps the new choice if it is at least five minutes ahead of now and otherwise moves the
 * pickers back to the stored selection. The accept button runs checkDate again before reporting
 * mSelectedDate. The cancel button only forwards to the listener.
 */
package com.dorvovex.internetbox.dialog

import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.DialogDataFactory
import com.dorvovex.internetbox.dialog.manager.data.ReminderDialogData
import com.dorvovex.internetbox.utils.DialogUtils
import com.dorvovex.internetbox.dialog.utils.DialogClickListener
import com.dorvovex.internetbox.dialog.utils.ReminderDialogListener
import com.weldenor.commonutilityandroid.view.extended.ExButton
import java.util.Calendar

class ReminderDialog(builder: MaterialDialog.Builder, dialogData: ReminderDialogData?) : BaseMaterialDialog(builder, dialogData) {

    companion object {
        /**
         * Minimum lead time in minutes, used for both the default choice and the lower bound in
         * checkDate. For example, at 14:58 the earliest accepted moment is 15:03.
         */
        private const val MIN_TIME_DIFFERENCE_IN_MINUTES = 5

        @JvmStatic
        fun create(listener: ReminderDialogListener) =
            ReminderDialog(DialogUtils.getMaterialDialogBuilder(), DialogDataFactory().getSelectReminderDateData(listener))
    }

    override fun setupDialog() {

        val calendar = Calendar.getInstance() ?: return

        val headerImage = findViewById<ImageView>(R.id.header_image)

        // If the layout has no header image, setup stops here. The pickers are then left
        // uninitialised and mSelectedDate stays null, so checkDate has no earlier selection to
        // fall back to.
        if (headerImage == null) {
            return
        }

        // Add five minute by default
        calendar.add(Calendar.MINUTE, MIN_TIME_DIFFERENCE_IN_MINUTES)

        findViewById<DatePicker>(R.id.date_picker).calendarViewShown = false
        // Month is zero-based, as in Calendar. The listener ignores the values it receives,
        // because checkDate reads both pickers again itself.
        findViewById<DatePicker>(R.id.date_picker).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ -> checkDate() }
        findViewById<DatePicker>(R.id.date_picker).descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        findViewById<TimePicker>(R.id.time_picker).setIs24HourView(true)
        // The hour comes from HOUR_OF_DAY, matching the 24-hour view set just above, so 17:xx is
        // shown as 17 rather than 5.
        findViewById<TimePicker>(R.id.time_picker).currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        findViewById<TimePicker>(R.id.time_picker).currentMinute = calendar.get(Calendar.MINUTE)

        findViewById<TimePicker>(R.id.time_picker).setOnTimeChangedListener { _, hourOfDay, minute -> checkDate() }
        findViewById<TimePicker>(R.id.time_picker).descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS

        setOnShowListener {
            headerImage.setColorFilter(ContextCompat.getColor(context, R.color.jade_green))
        }

        // This default becomes the earlier selection that checkDate restores the pickers to when a
        // later choice is too early.
        mSelectedDate = calendar
    }

    override fun setCustomTitle(title: CharSequence) {
        findViewById<TextView>(R.id.header).text = title
    }

    override fun setCustomButtonAcceptListener(buttonLabel: CharSequence, onFirstButton: DialogClickListener) {
        onFirstButton.registerCustomClicks(findViewById<ExButton>(R.id.button_first_accept), View.OnClickListener { handleAcceptClicked() })
        findViewById<ExButton>(R.id.button_first_accept).text = buttonLabel
        findViewById<ExButton>(R.id.button_first_accept).visibility = View.VISIBLE
    }

    override fun setCustomButtonCancelListener(buttonLabel: CharSequence, onCancelButton: DialogClickListener) {
        onCancelButton.registerCustomClicks(findViewById<ExButton>(R.id.button_cancel), View.OnClickListener { handleCancelClicked() })
        findViewById<ExButton>(R.id.button_cancel).text = buttonLabel
        findViewById<ExButton>(R.id.button_cancel).visibility = View.VISIBLE
    }

    // region handling the time
    private var mSelectedDate: Calendar? = null

    private fun checkDate() {
        // Starting from now keeps the current seconds and milliseconds; only the date, hour and
        // minute come from the pickers. For example, at 10:00:30 the threshold is 10:05:30.
        // Picking 10:06 gives 10:06:30, which is kept. Picking 10:05 gives about 10:05:30, read
        // slightly before the threshold, so it can count as too early.
        val chosen = Calendar.getInstance() // selected date
        val datePicker = findViewById<DatePicker>(R.id.date_picker)
        chosen.set(Calendar.YEAR, datePicker.year)
        chosen.set(Calendar.MONTH, datePicker.month)
        chosen.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
        val timePicker = findViewById<TimePicker>(R.id.time_picker)
        chosen.set(Calendar.HOUR_OF_DAY, timePicker.currentHour)
        chosen.set(Calendar.MINUTE, timePicker.currentMinute)

        // Check if remind me date is at least 5 minutes later
        val toAdvance = Calendar.getInstance()
        toAdvance.add(Calendar.MINUTE, MIN_TIME_DIFFERENCE_IN_MINUTES)

        // The comparison is inclusive, so a choice exactly at the threshold is accepted.
        if (chosen.timeInMillis >= toAdvance.timeInMillis) {
            mSelectedDate = chosen
        } else {
            // For a too-early choice, the earlier selection is captured first. mSelectedDate then
            // becomes now plus five minutes, and the pickers are set to the captured fields. If no
            // selection was stored, nothing changes.
            val calendar = mSelectedDate
            if (calendar != null) {
                mSelectedDate = toAdvance
                timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                timePicker.currentMinute = calendar.get(Calendar.MINUTE)
                findViewById<DatePicker>(R.id.date_picker).updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            }
        }
    }
    // endregion

    //region additional listeners
    var reminderDialogListener: ReminderDialogListener? = dialogData?.remainderDialogListener

    // handle click events
    private fun handleAcceptClicked() {
        // Runs the check again at accept time. A choice that was valid when picked but is now
        // within five minutes of now is replaced by now plus five minutes.
        checkDate() // align time
        if (reminderDialogListener != null) {
            // mSelectedDate can be null here if setupDialog stopped before storing a default.
            reminderDialogListener?.onAcceptClick(mSelectedDate)
        }
    }

    private fun handleCancelClicked() {
        if (reminderDialogListener != null) {
            reminderDialogListener?.onCancelClick()
        }
    }
    // endregion

}
