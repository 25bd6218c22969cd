/*
 * Option row holder that reuses the rule row layout: it shows the item's title, subtitle and icon,
 * tints the icon only when a tint is given, and makes the row clickable at full opacity only when
 * the item supplies a listener. Without a listener the row is faded to 0.2 and has no click
 * handler.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeRuleOptionItem;
import com.dorvovex.internetbox.utils.ImageUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeRuleOption extends AbstractRecyclerItemView {

    /**
     * Row alpha for options with a click listener; INACTIVE_RULE_ALPHA marks options without one.
     */
    private static final float ACTIVE_RULE_ALPHA = 1f;
    private static final float INACTIVE_RULE_ALPHA = 0.2f;

    @BindView(R.id.view_home_rule_icon)
    ImageView icon;
    @BindView(R.id.view_home_rule_title)
    TextView title;
    @BindView(R.id.view_home_rule_subtitle)
    TextView subtitle;
    @BindView(R.id.view_home_rule_parent)
    View parent;


    private VHHomeRuleOption(View itemView) {
        super(itemView);
    }

    public static VHHomeRuleOption createView(ViewGroup parent) {
        View nv = AppHolder.getLayoutInflater().inflate(R.layout.view_home_rule, parent, false);
        return new VHHomeRuleOption(nv);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeRuleOptionItem model = (HomeRuleOptionItem) item;
        title.setText(model.getTitle());
        subtitle.setText(model.getSubtitle());
        // getIcon must return a valid drawable resource id, since it is passed straight to
        // setImageResource.
        icon.setImageResource(model.getIcon());

        // Without a tint the previous color filter is cleared from the recycled icon.
        if (model.getIconTint() != null) {
            ImageUtils.setColorFilter(icon, model.getIconTint());
        } else {
            icon.clearColorFilter();
        }

        if (model.getOnClickListener() != null) {
            // A listener set on an earlier bind is cleared when a later item has none.
            parent.setOnClickListener(model.getOnClickListener());
            // Alpha is set in both branches, so a recycled row never keeps the fade of a previous
            // option.
            parent.setAlpha(ACTIVE_RULE_ALPHA);
        } else {
            parent.setOnClickListener(null);
            parent.setAlpha(INACTIVE_RULE_ALPHA);
        }
    }
}
