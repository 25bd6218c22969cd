/*
 * Shows a plain text row whose text, optional semibold face, text colour and top and bottom
 * margins come from ListItemContent. setText is a separate entry point that also makes link spans
 * in the text respond to taps.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class VHSimpleTextWithoutBackground extends VHBase {

    @BindView(R.id.list_item_label)
    protected TextView textView;

    public VHSimpleTextWithoutBackground(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_simple_text_without_background, inflater, parent);
    }

    /**
     * Called directly rather than through updateContent; it also installs the movement method,
     * which updateContent never sets.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void updateContent(ListItemContent content) {
        super.updateContent(content);

        // Semibold is applied when requested; otherwise the current typeface is left as it is.
        if (content.isBoldFont()) {
            textView.setTypeface(TypefaceUtils.getTypeface(com.dorvovex.internetbox.R.font.the_sans_b6_semibold));
        }

        textView.setText(content.getLabel());

        int labelColorId = content.getLabelColorId();
        // 0 means no colour was given, so the text colour is left as it is.
        if (labelColorId != 0) {
            textView.setTextColor(labelColorId);
        }

        int topMargin = content.getCustomTopMargin();
        // Only a positive value is written into the existing layout params, e.g. 12 sets topMargin
        // to 12 while 0 or -1 leaves it unchanged; the cast needs params that support margins.
        if (topMargin > 0) {
            ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = topMargin;
        }

        int bottomMargin = content.getCustomBottomMargin();
        // Same rule as the top margin: a positive value replaces bottomMargin, anything else
        // leaves it unchanged.
        if (bottomMargin > 0) {
            ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).bottomMargin = bottomMargin;
        }
    }


}
