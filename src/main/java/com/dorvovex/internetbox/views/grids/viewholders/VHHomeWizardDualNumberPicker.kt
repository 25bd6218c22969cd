/*
 * Recycler row that binds a HomeWizardDualNumberPickerItem to a DualNumberPicker. It fills the
 * picker with the item's attributes and values, applies whichever initial indexes the item has,
 * and hands the picker the item's change callback. The factory inflates the row and returns null
 * when no inflater is available.
 */
package com.dorvovex.internetbox.views.grids.viewholders

import android.view.View
import android.view.ViewGroup
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.home.items.HomeWizardDualNumberPickerItem
import com.dorvovex.internetbox.views.DualNumberPicker
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView

class VHHomeWizardDualNumberPicker private constructor(itemView: View) : AbstractRecyclerItemView(itemView) {
    override fun bindView(position: Int, item: AbstractRecyclerItem) {
        val viewTypeItem = (item as HomeWizardDualNumberPickerItem)
        // GONE, so the line takes no space in this row.
        itemView.findViewById<View>(R.id.top_line).visibility = View.GONE
        itemView.findViewById<DualNumberPicker>(R.id.view_home_wizard_dual_number_picker).setup(viewTypeItem.attributes, viewTypeItem.values)
        // The picker is set up before the initial indexes are applied, and a null index leaves the
        // selection as setup left it.
        viewTypeItem.initialAttributeIndex?.let {
            itemView.findViewById<DualNumberPicker>(R.id.view_home_wizard_dual_number_picker).selectedAttributeIndex = it
        }
        viewTypeItem.initialValueIndex?.let {
            itemView.findViewById<DualNumberPicker>(R.id.view_home_wizard_dual_number_picker).selectedValue = it
        }
        // Reassigned on each bind, so a recycled row reports to the current item's callback.
        itemView.findViewById<DualNumberPicker>(R.id.view_home_wizard_dual_number_picker).onPickerChange = viewTypeItem.onPickerChange
    }

    companion object {
        @JvmStatic
        fun createView(parent: ViewGroup): VHHomeWizardDualNumberPicker? {
            return AppHolder.getLayoutInflater()?.inflate(R.layout.view_home_wizard_dual_number_picker, parent, false)?.let {
                VHHomeWizardDualNumberPicker(it)
            }
        }
    }
}
