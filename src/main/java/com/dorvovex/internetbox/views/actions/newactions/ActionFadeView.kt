/*
 * Inflates a number picker for a fade transition time in whole minutes from 1 to 60, starting at
 * 15, with each entry shown as the number followed by a localized unit. Every change of the picker
 * value is converted to milliseconds and forwarded to the listener set through setChangeListener.
 * With no listener set, changes are dropped.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.views.CustomNumberPicker

class ActionFadeView(context: Context) : LinearLayout(context){
    private val PICKER_FORMAT = "%d %s"
    private val MIN_TRANSITION_TIME = 1
    private val MAX_TRANSITION_TIME = 60
    private val MILIS_PER_MINUTE = 60000

    private var externalValueListener: FadeTransitionTimeChangeListener? = null

    /**
     * newVal is a minute count within the picker's 1 to 60 range; e.g. 15 becomes 900000 ms.
     */
    private val pickerChangeListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { _, _, newVal ->
        externalValueListener?.onFadeTransitionTimeChanged(newVal * MILIS_PER_MINUTE)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_fade_effect, this, true)

        val picker: CustomNumberPicker = findViewById(R.id.numberPicker)
        picker.minValue = MIN_TRANSITION_TIME
        picker.maxValue = MAX_TRANSITION_TIME
        picker.value = 15
        // displayedValues needs one label per value from minValue to maxValue, so 60 labels, where
        // index i shows minute i + 1.
        val values = arrayOfNulls<String>(MAX_TRANSITION_TIME)
        for (i in values.indices) {
            values[i] =
                String.format(
                    PICKER_FORMAT, i + 1, findViewById<TextView>(R.id.description).context.getString(R.string.FadeMinutes)
                )
        }
        picker.displayedValues = values
        picker.wrapSelectorWheel = true
        picker.setOnValueChangedListener(pickerChangeListener)
    }

    fun setChangeListener(listener: FadeTransitionTimeChangeListener){
        this.externalValueListener = listener
    }

    fun setOnScrollListener(listener: NumberPicker.OnScrollListener){
        findViewById<CustomNumberPicker>(R.id.numberPicker).setOnScrollListener(listener)
    }

    /**
     * Takes a minute count within 1 to 60, not milliseconds.
     */
    fun setPickerValue(pickerValue: Int){
        findViewById<CustomNumberPicker>(R.id.numberPicker).value = pickerValue
    }

    fun setDescription(text: String) {
        findViewById<TextView>(R.id.description).text = text
    }

}
