/*
 * Single-choice variant of the check row. It uses the same layout and base binding, but lets a tap
 * through only while the item is unchecked, so tapping a checked row does nothing.
 */
package com.dorvovex.internetbox.views.grids.viewholders

import android.view.View
import android.view.ViewGroup
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.home.items.HomeWizardSingleCheckItem
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

class VHHomeWizardSingleCheckView private constructor(itemView: View) : HomeWizardCheckView(itemView) {

    /**
     * Holds the bound item separately from the base class's private checkItem.
     */
    private var checkItem: HomeWizardSingleCheckItem? = null

    override fun bindView(position: Int, item: AbstractRecyclerItem) {
        checkItem = (item as HomeWizardSingleCheckItem)
        bindViewProperties()
    }

    override fun onClick() {
        // On a nullable, isChecked.let gives null when no item is bound, and null is not false, so
        // nothing happens then either.
        checkItem?.isChecked.let {
            if (it == false) {
                super.onClick()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createView(parent: ViewGroup): VHHomeWizardSingleCheckView? {
            return AppHolder.getLayoutInflater()?.inflate(R.layout.view_home_wizard_check, parent, false)?.let {
                VHHomeWizardSingleCheckView(it)
            }
        }
    }
}
