/*
 * A seekbar row: it inflates its layout and gives the main container the same 23dp as both bottom
 * margin and bottom padding. It passes a change listener and a progress value straight to the
 * inner SeekBarHint.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener
import com.weldenor.seekbarhint.SeekBarHint

class SimpleSeekbarItem(context: Context) : ConstraintLayout(context) {
    private val ADDITIONAL_OFFSET_VALUE = 23.0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_seekbar, this, true)

        val layoutParams = findViewById<ConstraintLayout>(R.id.main).layoutParams as MarginLayoutParams
        // One pixel value serves both margin and padding; toInt truncates, so 52.9 becomes 52.
        val offset = DpUtils.convertDpToPixel(ADDITIONAL_OFFSET_VALUE).toInt()
        layoutParams.bottomMargin = offset
        findViewById<ConstraintLayout>(R.id.main).layoutParams = layoutParams

        // Only the bottom padding changes; the other three sides keep their inflated values.
        findViewById<ConstraintLayout>(R.id.main).setPadding(
            findViewById<ConstraintLayout>(R.id.main).paddingStart,
            findViewById<ConstraintLayout>(R.id.main).paddingTop,
            findViewById<ConstraintLayout>(R.id.main).paddingRight,
            offset
        )
    }

    fun setValueChangeListener(listener: OnSeekBarHintChangeListener) {
        findViewById<SeekBarHint>(R.id.action_seekbar_value).setOnSeekBarChangeListener(listener)
    }

    fun setProgress(progress: Int) {
        findViewById<SeekBarHint>(R.id.action_seekbar_value).progress = progress
    }

}
