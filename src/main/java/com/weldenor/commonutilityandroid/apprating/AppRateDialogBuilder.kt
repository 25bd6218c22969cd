package com.weldenor.commonutilityandroid.apprating

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import com.weldenor.commonutilityandroid.R

/**
 * Stars dialog builder. We can customize stars content and title.
 */
class AppRateDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    /**
     * Stays null until setRatingMessage is called, in which case create shows an empty text view.
     */
    private var message: CharSequence? = null
    private var onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener? = null

    /**
     * Sets content message.
     * @param messageId message resource for content message
     * @return builder
     */
    fun setRatingMessage(messageId: Int): AppRateDialogBuilder {
        // Resolved at once against the builder's context, so a bad resource id throws here rather
        // than in create.
        message = context.getText(messageId)
        return this
    }

    /**
     * Sets rating bar change listener.
     * @param onRatingBarChangeListener onRatingBarChange listener for rating bar click
     * @return builder
     */
    fun setOnRatingBarChangeListener(onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener): AppRateDialogBuilder {
        this.onRatingBarChangeListener = onRatingBarChangeListener
        return this
    }

    override fun create(): AlertDialog {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the view is handed to setView, which attaches it to the
        // dialog.
        val dialogView = inflater.inflate(R.layout.stars, null)

        //text content
        (dialogView.findViewById<View>(R.id.text_content) as TextView).text = message

        //stars rating
        val ratingBar = dialogView.findViewById<View>(R.id.ratingBar) as RatingBar
        // A null listener is allowed and leaves the rating bar with no change handling.
        ratingBar.onRatingBarChangeListener = onRatingBarChangeListener
        setView(dialogView)
        // Each call inflates a fresh layout, so repeated create calls never share one view between
        // dialogs.
        return super.create()
    }

}
