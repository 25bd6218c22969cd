/*
 * Wraps two NumberPickers inflated from a layout, one for an attribute and one for a value. setup
 * gives each picker its labels and the one shared change listener. The listener reports which
 * picker moved and its new index through onPickerChange. The selected* properties read and write
 * the picker positions and map them back to their labels.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import kotlinx.android.synthetic.main.view_dual_number_picker.view.*

class DualNumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ChangedItem {
        ATTRIBUTE, VALUE
    }

    // One listener serves both pickers and tells them apart by reference. Any picker other than
    // attributesNumberPicker is reported as VALUE.
    private val onChangeListener = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
        onPickerChange?.invoke(if(picker == attributesNumberPicker) ChangedItem.ATTRIBUTE else ChangedItem.VALUE, newVal)
    }

    var onPickerChange: ((ChangedItem, Int) -> Unit)? = null

    var selectedValue: Int
        get() { return valuesNumberPicker.value }
        set(value) { valuesNumberPicker.value = value }

    // Indexes displayedValues by the picker value, which works because setup fixes minValue at 0
    // so value equals index. It needs setup to have supplied a non-null array.
    val selectedDisplayedValue: String
        get() { return valuesNumberPicker.displayedValues[selectedValue] }

    val selectedAttribute: String
        get() { return attributesNumberPicker.displayedValues[selectedAttributeIndex] }

    var selectedAttributeIndex: Int
        get() { return attributesNumberPicker.value }
        set(value) { attributesNumberPicker.value = value }

    init {
        View.inflate(context, R.layout.view_dual_number_picker, this)
    }

    // With 3 attributes, maxValue becomes 2 and the picker spans indexes 0..2. maxValue is set
    // before displayedValues because NumberPicker rejects a label array shorter than its range. A
    // null array leaves maxValue at its previous value.
    fun setup(attributes: Array<String>?, values: Array<String>?) {
        attributesNumberPicker.minValue = 0
        if (attributes != null) attributesNumberPicker.maxValue = attributes.size - 1
        attributesNumberPicker.displayedValues = attributes
        attributesNumberPicker.setOnValueChangedListener(onChangeListener)

        valuesNumberPicker.minValue = 0
        if (values != null) valuesNumberPicker.maxValue = values.size - 1
        valuesNumberPicker.displayedValues = values
        valuesNumberPicker.setOnValueChangedListener(onChangeListener)
    }

}
