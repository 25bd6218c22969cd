/*
 * Builds a titled option row by inflating a layout into itself during construction and binding its
 * views. Subclasses swap the layout through layoutId and extend init. Every constructor funnels
 * into init, which reads an optional title from XML attributes and otherwise sets an empty title.
 * The setters then write straight to the inflated title, option, right-hand text, icons and
 * divider lines.
 */
package com.dorvovex.internetbox.views.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import kotlinx.android.synthetic.main.view_cell_option.view.*

open class CellOptionViewHolder : ConstraintLayout {
    @JvmField
    var analyticsResId: Int = 0

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    // Read by init while the superclass constructor runs, so an override must not depend on
    // subclass fields initialised later; a getter returning a constant works.
    protected open val layoutId: Int
        get() = R.layout.view_cell_option

    protected open fun init(attrs: AttributeSet?) {
        AppHolder.getLayoutInflater()?.inflate(layoutId, this, true)
        ButterKnife.bind(this)


        // With no attributes, as from the single-argument constructor, the title is still set
        // explicitly to an empty string.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.CellOptionViewHolder, 0, 0)
            // Index 0 holds the title attribute
            if (a.hasValue(0)) {
                setTitle(a.getText(0).toString())
            } else {
                setTitle("")
            }
            a.recycle()
        } else {
            setTitle("")
        }
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setOption(option: String?) {
        selectedOption.text = option
    }

    fun setRightContentDescription(description: String?) {
        contentRight.text = description
    }

    fun setIconVisible(visible: Boolean) {
        icon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setWarningIconVisible(visible: Boolean) {
        warning_icon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setTopLineVisible(isVisible: Boolean) {
        topLine.setVisibility(if (isVisible) VISIBLE else GONE)
    }

    // Converts a dimension resource id to pixels, sets the left margin to it and zeroes the other
    // three margins.
    fun setBottomLineLeftMarigin(leftMariginSizeId: Int) {
        val leftMargin = AppHolder.getDimensionPixelSize(leftMariginSizeId)
        val lp = bottomLine.getLayoutParams() as ConstraintLayout.LayoutParams
        lp.setMargins(leftMargin, 0, 0, 0)
    }

}
