/*
 * Option row of the home grid with an icon, a title, a count badge and a separator line.
 * createView inflates the option layout. bindView copies everything from a HomeOptionItem: the
 * title, the icon resource, the click listener and content description on the parent view, the
 * found-devices count in the badge, and the separator's start margin.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeOptionItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeOptionView extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_grid_option_icon)
    protected ImageView icon;
    @BindView(R.id.view_home_grid_option_title)
    protected TextView title;
    @BindView(R.id.badge)
    protected View badge;
    @BindView(R.id.tvBadgeValue)
    protected TextView tvBadge;
    @BindView(R.id.view_home_grid_option_parent)
    protected View parent;
    @BindView(R.id.horizontal_line)
    protected View horizontalLine;

    private HomeOptionView(View itemView) {
        super(itemView);
    }

    public static HomeOptionView createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_option, parent, false);
        return new HomeOptionView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        final HomeOptionItem optionItem = (HomeOptionItem) item;

        title.setText(optionItem.getTitle());

        icon.setImageResource(((HomeOptionItem) item).getIconId());

        parent.setOnClickListener(optionItem.getOnClickListener());

        parent.setContentDescription(optionItem.getAnalytics());


        // A count of 0 hides the badge with GONE; any other value, e.g. 3, shows it with the text
        // "3".
        badge.setVisibility(optionItem.getFoundDevicesCount() == 0 ? View.GONE : View.VISIBLE);
        // The badge text is set even when the badge is hidden, so a recycled row never shows a
        // stale count once it becomes visible.
        tvBadge.setText(String.format(String.valueOf(optionItem.getFoundDevicesCount())));

        ((ViewGroup.MarginLayoutParams) horizontalLine.getLayoutParams()).setMarginStart(optionItem.getSeparatorMarginLeft());
    }

}
