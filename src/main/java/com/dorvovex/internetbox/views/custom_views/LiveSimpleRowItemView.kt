/*
 * Turns SimpleRowItemView into a LiveItemView. At construction it enlarges the description font
 * and reconnects the label and description so they end 30dp before the state view. It also gives
 * the label a 10dp start margin. Setting a click listener shows or clears a chevron state icon.
 * The bottom line comes from the layout, and the item id comes from the constructor.
 */
package com.dorvovex.internetbox.views.custom_views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.liveview.LiveViewItemId
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.EllipsizedTextView

class LiveSimpleRowItemView(context: Context, private val liveItemId: LiveViewItemId) : SimpleRowItemView(context), LiveItemView {


    init {
        setDescriptionFontSizeAndColor(R.dimen.bigger_font_size, R.color.black)
        val constraintSet = ConstraintSet()
        // Cloning copies main_layout's current constraints, so applyTo below changes only the two
        // END connections and keeps the rest.
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.main_layout))
        val constrainGap = DpUtils.convertDpToPixel(30f).toInt()


        constraintSet.connect(
            findViewById<TextView>(R.id.list_item_description).id, ConstraintSet.END, findViewById<TextView>(R.id.list_item_state).id, ConstraintSet.START, constrainGap)

        constraintSet.connect(
            findViewById<EllipsizedTextView>(R.id.list_item_label).id, ConstraintSet.END, findViewById<TextView>(R.id.list_item_state).id, ConstraintSet.START, constrainGap)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.main_layout))

        // Reassigning layoutParams after the edit makes the view lay out again with the new start
        // margin.
        val layoutParams: ViewGroup.MarginLayoutParams = findViewById<EllipsizedTextView>(R.id.list_item_label).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = DpUtils.convertDpToPixel(10f).toInt()
        findViewById<EllipsizedTextView>(R.id.list_item_label).layoutParams = layoutParams
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Passing null removes the listener and also the chevron, so the icon tracks whether the
        // row is clickable.
        setShowChevronIconToTheRight(shouldShowIcon = l != null)
    }

    private fun setShowChevronIconToTheRight(shouldShowIcon: Boolean) {
        val iconId = if (shouldShowIcon) R.drawable.icon_home_next else null

        setStateIcon(iconId)
        setStateIconTint(R.color.cool_grey)
    }

    override fun setDescriptionText(text: String?){
        // The description is shown only when the text is neither null nor empty.
        super.setDescriptionText(text, !text.isNullOrEmpty())
    }

    override val bottomLineView: View?
        get() = findViewById<View>( R.id.list_item_bottom_line)

    override val itemId: LiveViewItemId
        get() = liveItemId
}
