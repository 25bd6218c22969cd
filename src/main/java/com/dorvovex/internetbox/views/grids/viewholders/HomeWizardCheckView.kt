/*
 * Recycler row that shows a titled check item and flips it on tap. bindView stores the item, and
 * bindViewProperties copies its title, indent and checked state onto the layout.
 * setupViewBasedOnCheck styles the row and routes taps to the open onClick, which writes the new
 * state back to the item and reports it to the item's listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.extended.ExRelativeLayout

open class HomeWizardCheckView protected constructor(itemView: View) : AbstractRecyclerItemView(itemView) {

    private var checkItem: HomeWizardCheckItem? = null

    // The row's views as HomeWizardCheckView_ViewBinding binds them; this class reads them by id.
    @JvmField var parent: View? = null
    @JvmField var title: TextView? = null
    @JvmField var check: ImageView? = null
    @JvmField var divider: View? = null

    /**
     * Casts without a check, so any other item type throws ClassCastException.
     */
    override fun bindView(position: Int, item: AbstractRecyclerItem) {
        checkItem = item as HomeWizardCheckItem
        bindViewProperties()
    }

    protected fun bindViewProperties() {
        itemView.findViewById<TextView>(R.id.view_home_wizard_check_title).text = checkItem?.title
        // Indents the row by the item's marginLeft in dp, or by 0 when no item is bound.
        setMargins(itemView.findViewById(R.id.view2), checkItem?.marginLeft ?: 0, 0, 0, 0)
        setupViewBasedOnCheck(checkItem?.isChecked ?: false)
    }

    private fun setupViewBasedOnCheck(isChecked: Boolean) {
        val color = if (isChecked) {
            AppHolder.getColor(R.color.jade_green)
        } else {
            AppHolder.getColor(R.color.main_gray_color)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when the
        // row is toggled.
        val visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.view_home_wizard_check_title).setTextColor(color)
        itemView.findViewById<ImageView>(R.id.view_home_wizard_check_icon).visibility = visibility
        // Set again on each bind and toggle, replacing the previous listener.
        itemView.findViewById<ExRelativeLayout>(R.id.view_home_wizard_check_parent).setOnClickListener {
            onClick()
        }
    }

    open fun onClick() {
        checkItem?.let { checkItem ->
            checkItem.isChecked = !checkItem.isChecked
            setupViewBasedOnCheck(checkItem.isChecked)
            checkItem.onCheckItemClickListener?.onCheckClick(checkItem.position, checkItem.isChecked)
        }
    }

    companion object {
        @JvmStatic
        fun createView(parent: ViewGroup): HomeWizardCheckView? {
            return AppHolder.getLayoutInflater()?.inflate(R.layout.view_home_wizard_check, parent, false)?.let {
                HomeWizardCheckView(it)
            }
        }
    }

    fun setMargins(v: View?, l: Int, t: Int, r: Int, b: Int) {
        if (v?.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v?.layoutParams as ViewGroup.MarginLayoutParams
            // Only l is converted from dp, while t, r and b are taken as pixels. Does nothing
            // unless the view's params are margin params.
            p.setMargins(DpUtils.convertDpToPixel(l.toFloat()).toInt(), t, r, b)
            v?.requestLayout()
        }
    }
}
