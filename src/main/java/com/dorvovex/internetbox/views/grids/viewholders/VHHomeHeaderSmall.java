/*
 * Recycler row holder for a small section header: it inflates a header layout, and each bind puts
 * the item's title in a text view and shows or collapses a divider. The two view fields are filled
 * by the matching binding class.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItemSmall;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeHeaderSmall extends AbstractRecyclerItemView {

    @BindView(butterknife.R.id.title)
    protected TextView headerTitle;
    @BindView(R.id.divider)
    protected View divider;

    protected VHHomeHeaderSmall(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false, so the recycler rather than the inflater adds the row to
     * parent.
     */
    public static VHHomeHeaderSmall createView(ViewGroup parent) {
        View nv = AppHolder.getLayoutInflater()
                .inflate(com.dorvovex.internetbox.R.layout.view_summary_header_small, parent, false);
        return new VHHomeHeaderSmall(nv);
    }

    /**
     * The caller-chosen layout must contain the ids the binding class requires, or the
     * required-view lookup throws.
     */
    public static VHHomeHeaderSmall createView(ViewGroup parent, int resId) {
        View nv = AppHolder.getLayoutInflater().inflate(resId, parent, false);
        return new VHHomeHeaderSmall(nv);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Throws ClassCastException if the adapter pairs this holder with any item other than a
        // HomeHeaderItemSmall.
        HomeHeaderItemSmall headerItemSmall = (HomeHeaderItemSmall) item;
        headerTitle.setText(headerItemSmall.getTitle());
        // GONE rather than INVISIBLE, so a hidden divider takes no vertical space.
        divider.setVisibility(headerItemSmall.isShowDivider() ? View.VISIBLE : View.GONE);
    }

}
