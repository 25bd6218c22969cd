/*
 * A text view with a fixed small style: grey color, a tiny font size and one typeface. All three
 * are set in init after the superclass constructor has applied any XML attributes, so they replace
 * a color, size or typeface given in the layout.
 */
package com.dorvovex.internetbox.views.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class SmallText extends AppCompatTextView {

    public SmallText(@NonNull Context context) {
        this(context, null);
    }

    public SmallText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Resources resources = getResources();
        setTextColor(resources.getColor(R.color.warm_grey));
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tiny_font_size));
        setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b5_plain));
    }
}
