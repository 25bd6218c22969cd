/*
 * Wizard item for a dual number picker, holding attribute labels, optional values and a callback
 * that receives which picker changed plus an Int; it spans 2 columns.
 */
package com.dorvovex.internetbox.model.home.items

import com.dorvovex.internetbox.views.DualNumberPicker

class HomeWizardDualNumberPickerItem(val attributes: Array<String>,
                                     val values: Array<String>?,
                                     val onPickerChange: (DualNumberPicker.ChangedItem, Int) -> Unit) : AbstractHomeWizardItem(HomeWizardViewType.DualNumberPicker) {

    /**
     * Null until the caller sets a starting position.
     */
    var initialAttributeIndex: Int? = null
    var initialValueIndex: Int? = null
    private val COLUMNS_SIZE = 2

    override fun getSizeInColumns(): Int = COLUMNS_SIZE
}
