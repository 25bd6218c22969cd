/*
 * A text view with a fixed semibold font and tiny font size. Its color defaults to warm_grey
 * unless the textColorSmall XML attribute overrides it.
 */
package com.dorvovex.internetbox.views.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorvovex.internetbox.R

class SmallTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        var textColor = ContextCompat.getColor(context, R.color.warm_grey)

        attrs?.let {
            val atrs = context.obtainStyledAttributes(attrs, R.styleable.SmallTextView)
            // try/finally recycles the typed array even if reading the color throws.
            textColor = try {
                atrs.getColor(R.styleable.SmallTextView_textColorSmall, textColor)
            } finally {
                atrs.recycle()
            }
        }

        typeface = ResourcesCompat.getFont(context, R.font.the_sans_b6_semibold)
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tiny_font_size))
        setTextColor(textColor)
    }
}
