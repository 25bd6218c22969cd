/*
 * Binds a home-grid footer text from a HomeFooterItem, setting margins, typeface and colour for
 * each item. The first bind records the title's layout margins and typeface so that later binds on
 * a reused holder can restore them. After that, empty text collapses the margins, the bold flag
 * picks the typeface, and the item's optional colour and top or bottom margin overrides are
 * applied last, on top of the restored values.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

public class VHHomeFooter extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_grid_footer_title)
    TextView title;

    /**
     * Captured once from the layout, in the order left, top, right, bottom.
     */
    private int[] defaultMargins;
    private Typeface defaultTypeface;

    private VHHomeFooter(View itemView) {
        super(itemView);
    }

    public static VHHomeFooter createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_footer, parent, false);
        return new VHHomeFooter(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeFooterItem homeFooterItem = (HomeFooterItem) item;
        String titleText = homeFooterItem.getTitle();
        // Taken before this method changes anything, so they hold the layout's own values.
        if (defaultMargins == null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
            defaultTypeface = title.getTypeface();
        }
        title.setText(titleText);
        // An empty title zeroes all margins so the footer takes no extra space; the layout's
        // margins are restored when the holder is rebound with text.
        if (TextUtils.isEmpty(titleText)) {
            ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).setMargins(0, 0,0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).setMargins(defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
        }
        // Non-bold items switch to the semilight font; bold items use the layout's typeface.
        if (!homeFooterItem.isBold()) {
            title.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        } else {
            title.setTypeface(defaultTypeface);
        }
        // An item with no colour leaves the title's current colour in place.
        if (homeFooterItem.getTextColor() != null) {
            title.setTextColor(homeFooterItem.getTextColor());
        }

        // Only margins set on the item are changed; unset ones keep their current values.
        if (homeFooterItem.getCustomBottomMargin() != null || homeFooterItem.getCustomTopMargin() != null) {
            // These overrides run after the empty-title zeroing, so an empty footer can still get
            // a top or bottom margin. For example, a custom bottom margin of 24 on an item with
            // text replaces only the restored bottom margin, and the top margin keeps its layout
            // value.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            if (homeFooterItem.getCustomBottomMargin() != null) {
                layoutParams.bottomMargin = homeFooterItem.getCustomBottomMargin();
            }
            if (homeFooterItem.getCustomTopMargin() != null) {
                layoutParams.topMargin = homeFooterItem.getCustomTopMargin();
            }
            // Setting the params again requests a layout so the changed margins take effect.
            title.setLayoutParams(layoutParams);
        }
    }
}
