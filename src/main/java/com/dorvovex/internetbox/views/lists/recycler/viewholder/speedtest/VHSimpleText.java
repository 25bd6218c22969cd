/*
 * Holder for a single label row, with setters that the caller uses to change the label's text,
 * font, size in sp and uniform margin after the view is created.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.weldenor.commonutilityandroid.utils.DpUtils;

public class VHSimpleText extends VHBase {

    @BindView(R.id.list_item_label)
    protected TextView textView;

    public VHSimpleText(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_simple_text, inflater, parent);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * fontFamily is a font resource id that is resolved through the label's context.
     */
    public void setFontFamily(int fontFamily) {
        Typeface typeface = ResourcesCompat.getFont(textView.getContext(), fontFamily);
        textView.setTypeface(typeface);
    }

    /**
     * The size is read as scaled pixels, so it follows the user's font scale setting.
     */
    public void setFontSize(int fontSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * Applies the same margin in dp to all four sides; the label's layout params must be
     * ConstraintLayout params, or the cast throws.
     */
    public void setMargin(int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();

        // Converts dp to pixels and drops the fraction; for example, 8 dp at density 2.0 gives 16
        // px.
        int pixels = (int) DpUtils.convertDpToPixel(margin);
        layoutParams.setMargins(pixels, pixels, pixels, pixels);

        textView.setLayoutParams(layoutParams);
    }
}
