/*
 * A small section header that inflates view_summary_header_small into itself. The title and
 * divider can be set in code through the secondary constructor. The title and top margin can also
 * come from XML attributes.
 */
package com.dorvovex.internetbox.views.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvovex.internetbox.R

class SimpleRowHeaderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This runs after init, so the inflated title and divider already exist when they are updated
     * here.
     */
    constructor(context: Context, text: String, showDivider: Boolean) : this(context) {
        setText(text)
        findViewById<View>(R.id.divider).visibility  = if (showDivider) View.VISIBLE else View.GONE

    }

    init {
        View.inflate(context, R.layout.view_summary_header_small, this)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SimpleRowHeaderItemView)
            // A missing title attribute yields empty text.
            setText(typedArray.getString(R.styleable.SimpleRowHeaderItemView_cfs_simple_row_header_title) ?: "")
            // -1 marks the attribute as unset; in that case the layout's own top margin is kept.
            val marginTop = typedArray.getDimensionPixelSize(R.styleable.SimpleRowHeaderItemView_cfs_simple_row_header_marginTop, -1 )
            if(marginTop != -1){
                (findViewById<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams).topMargin = marginTop
            }
            typedArray.recycle()

        }
    }


    fun setText(text: String) {
        findViewById<TextView>(R.id.title).text = text
    }

}
