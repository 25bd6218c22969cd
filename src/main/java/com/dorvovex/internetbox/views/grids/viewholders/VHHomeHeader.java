/*
 * Binds a home-grid section header from a HomeHeaderItem: a title, an optional subtitle, an
 * optional divider, and optional overrides for the title's top margin and for the height of the
 * spacer below it. The factory methods inflate either the default header layout or a
 * caller-supplied one, without attaching it to the parent. bindView changes only what the item
 * provides, apart from the subtitle and divider, which are shown or hidden on every bind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeHeader extends AbstractRecyclerItemView {

    @BindView(com.dorvovex.internetbox.R.id.view_home_grid_header_title)
    protected TextView headerTitle;
    @BindView(com.dorvovex.internetbox.R.id.view_home_grid_header_subtitle)
    protected TextView headerSubtitle;
    @BindView(com.dorvovex.internetbox.R.id.space)
    protected View space;
    @BindView(R.id.divider)
    protected View divider;

    protected VHHomeHeader(View itemView) {
        super(itemView);
    }

    public static VHHomeHeader createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater()
                .inflate(com.dorvovex.internetbox.R.layout.view_home_grid_header, parent, false);
        return new VHHomeHeader(view);
    }

    public static VHHomeHeader createView(ViewGroup parent, int layoutId) {
        View view = AppHolder.getLayoutInflater().inflate(layoutId, parent, false);
        return new VHHomeHeader(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeHeaderItem homeHeaderItem = (HomeHeaderItem) item;
        headerTitle.setText(homeHeaderItem.getTitle());

        if (homeHeaderItem.getCustomTopMargin() != null) {
            // A null top margin on the item leaves the title's current margin unchanged.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) headerTitle.getLayoutParams();
            layoutParams.topMargin = homeHeaderItem.getCustomTopMargin();

            headerTitle.setLayoutParams(layoutParams);
        }

        if (homeHeaderItem.getCustomBottomSpaceHeight() != null) {
            // The override replaces the spacer's height in pixels, as layout params hold it.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) space.getLayoutParams();
            layoutParams.height = homeHeaderItem.getCustomBottomSpaceHeight();

            space.setLayoutParams(layoutParams);
        }

        // A null subtitle hides the view with GONE so it takes no room, while an empty string
        // still leaves the view visible.
        if (homeHeaderItem.getSubtitle() != null) {
            headerSubtitle.setText(homeHeaderItem.getSubtitle());
            headerSubtitle.setVisibility(View.VISIBLE);
        } else {
            headerSubtitle.setVisibility(View.GONE);
        }
        // The divider is shown only when the item asks for it and is otherwise removed from the
        // layout with GONE.
        divider.setVisibility(homeHeaderItem.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
