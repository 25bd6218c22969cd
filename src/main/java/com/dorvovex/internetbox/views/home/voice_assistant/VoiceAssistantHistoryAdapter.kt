/*
 * Every history item reports its row type as a ViewType ordinal, and onCreateViewHolder maps that
 * ordinal back to a holder that builds its views in code. Header and date label rows share one
 * centred TextView holder: the header text is set when the holder is created and the date text
 * when it is bound. Turn rows show the transcription and a time line, and carry a delete button
 * that only edit mode reveals. That button reports the turn together with its current adapter
 * position.
 */
package com.dorvovex.internetbox.views.home.voice_assistant

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.http.responses.VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn
import com.dorvovex.internetbox.views.VoiceAssistantMessageView
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Voice assistant history rows: a header, a date label before each day's turns, one row a turn
 * (what was asked, with the time and the answer) and a loading row while a page loads. The rows
 * are built in code, like the assistant's other lists.
 */
class VoiceAssistantHistoryAdapter(items: ArrayList<AbstractRecyclerItem>) : AbstractRecyclerAdapter(items) {

    /**
     * Items report these ordinals and onCreateViewHolder decodes them with values(), so both sides
     * agree as long as every item uses one of these constants.
     */
    enum class ViewType { HEADER, DATE_LABEL, TURN, LOADING }

    class HeaderItem : AbstractRecyclerItem() {
        override fun getViewType() = ViewType.HEADER.ordinal
        /**
         * Every row type spans exactly one column.
         */
        override fun getSizeInColumns() = 1
    }

    class LoadingItem : AbstractRecyclerItem() {
        override fun getViewType() = ViewType.LOADING.ordinal
        override fun getSizeInColumns() = 1
    }

    /**
     * [turnsSize] counts the turns listed under this day.
     */
    class DateLabelItem(val date: String) : AbstractRecyclerItem() {
        /**
         * Starts at 0, and nothing in this adapter reads or changes it after creation.
         */
        var turnsSize = 0
        override fun getViewType() = ViewType.DATE_LABEL.ordinal
        override fun getSizeInColumns() = 1
    }

    class TurnItem(val turn: VoiceAssistantHistoryTurn,
                   val onDeleteClickListener: (VoiceAssistantHistoryTurn, Int) -> Unit) : AbstractRecyclerItem() {
        /**
         * Changed only through setEditMode and read at bind time, so a change shows once the row
         * is bound again.
         */
        var isEditMode = false
            private set

        fun setEditMode(editMode: Boolean) {
            isEditMode = editMode
        }

        override fun getViewType() = ViewType.TURN.ordinal
        override fun getSizeInColumns() = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractRecyclerItemView =
        when (ViewType.values()[viewType]) {
            ViewType.HEADER -> TextViewHolder(TextView(parent.context).apply { setText(R.string.VoiceAssistantHistory) })
            // The date text is left empty here and set in bindView, since one holder is reused for
            // many dates.
            ViewType.DATE_LABEL -> TextViewHolder(TextView(parent.context))
            ViewType.LOADING -> LoadingViewHolder(ProgressBar(parent.context))
            ViewType.TURN -> TurnViewHolder(parent)
        }

    private class TextViewHolder(private val textView: TextView) : AbstractRecyclerItemView(textView) {
        init {
            // Full width with wrap-content height, so the centred text sits in the middle of the
            // row.
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.gravity = Gravity.CENTER
        }

        override fun bindView(itemPosition: Int, item: AbstractRecyclerItem) {
            // Header items skip this branch and keep the text set when the holder was created.
            if (item is DateLabelItem) {
                textView.text = item.date
            }
        }
    }

    private class LoadingViewHolder(progressBar: ProgressBar) : AbstractRecyclerItemView(progressBar) {
        override fun bindView(itemPosition: Int, item: AbstractRecyclerItem) {}
    }

    private class TurnViewHolder(parent: ViewGroup) : AbstractRecyclerItemView(LinearLayout(parent.context)) {
        private val messageView = VoiceAssistantMessageView(parent.context)
        private val deleteButton = Button(parent.context).apply { setText(R.string.Delete) }

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Zero width with weight 1 gives the message all the width the delete button does
                // not take.
                addView(messageView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(deleteButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        override fun bindView(itemPosition: Int, item: AbstractRecyclerItem) {
            // onCreateViewHolder gives this holder only to TURN rows; any other item here would
            // throw ClassCastException.
            val turnItem = item as TurnItem
            val turn = turnItem.turn
            messageView.setText(turn.transcription)
            // A turn without a date gets an empty time.
            val time = turn.date?.let { timeFormatter.format(it) } ?: ""
            // Example: at 09:05, a successful turn answered "Lights on" shows "09:05 Lights on",
            // and a failed one shows just "09:05". trim removes the leftover space when the time
            // or the response is empty.
            messageView.setInfo(if (turn.isSuccessful()) "$time ${turn.resultResponse}".trim() else time)
            // GONE rather than INVISIBLE, so outside edit mode the message takes the whole row.
            deleteButton.visibility = if (turnItem.isEditMode) View.VISIBLE else View.GONE
            // The position is read at click time, since earlier deletions move the rows up.
            deleteButton.setOnClickListener { turnItem.onDeleteClickListener(turn, adapterPosition) }
        }

        companion object {
            /**
             * One formatter is shared by every turn row; it is built with the default locale in
             * effect when the class is first used.
             */
            private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        }
    }
}
