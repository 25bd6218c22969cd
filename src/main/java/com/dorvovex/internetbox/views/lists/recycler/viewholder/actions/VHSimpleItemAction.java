/*
 * Row holder for a simple selectable action: it shows a title, a right icon, an optional left icon
 * and a check mark, and tints them by the item's selected state. bindView first lets
 * VHBaseActionItem set the separator, then caches the RVActionSimpleItem and fills the views
 * through setupView and toggleCheck. A tap on the row reports the item to its select listener and
 * logs its analytics text when present.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHSimpleItemAction extends VHBaseActionItem {

    private RVActionSimpleItem simpleItem;

    @BindView(R.id.action_simple_check)
    protected ImageView check;

    @BindView(R.id.action_simple_title)
    protected TextView title;

    @BindView(R.id.action_simple_icon_right)
    protected ImageView iconRight;

    @BindView(R.id.action_simple_icon_left)
    protected ImageView iconLeft;

    private VHSimpleItemAction(View itemView) {
        super(itemView);
    }

    public static VHSimpleItemAction CreateView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(R.layout.view_action_simple, parent, false);
        // Unlike the switchable holders, the inflated view is passed straight to the constructor.
        return new VHSimpleItemAction(itemView);
    }

    @Override
    public void bindView(int holderPosition, AbstractRecyclerItem item) {
        // Runs first so the separator is set from the same item before the row contents.
        super.bindView(holderPosition, item);

        this.simpleItem = (RVActionSimpleItem) item;

        // setupView reads simpleItem, so it must run after the assignment above.
        setupView();
    }

    protected void setupView() {
        title.setText(simpleItem.getTitle());
        iconRight.setImageResource(simpleItem.getIconRight());

        // A null left icon hides the view with GONE; visibility is set before toggleCheck, which
        // tints iconLeft only when it is visible.
        iconLeft.setVisibility(simpleItem.getIconLeft() == null ? View.GONE : View.VISIBLE);
        // The null check guards the unboxing of getIconLeft when it is passed to setImageResource.
        if (simpleItem.getIconLeft() != null) {
            iconLeft.setImageResource(simpleItem.getIconLeft());
        }

        toggleCheck(simpleItem.getSelected());
    }

    private void toggleCheck(boolean selected) {
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when selection changes.
        check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        // Selected rows use jade_green for every tinted part; unselected rows use main_gray_color
        // for the title, main_lightgray_color for the right icon and black for the left icon.
        title.setTextColor(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.main_gray_color));
        iconRight.setColorFilter(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.main_lightgray_color));
        if (iconLeft.getVisibility() == View.VISIBLE) {
            iconLeft.setColorFilter(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.black));
        }
    }

    @OnClick(R.id.action_simple_parent)
    protected void onSelectListener() {
        // The listener is optional; analytics are still tracked when it is absent.
        if (simpleItem.getActionSelectListener() != null){
            simpleItem.getActionSelectListener().selectItemAction(simpleItem);
        }

        // Tracking is skipped when the analytics text is null or empty.
        if (!TextUtils.isEmpty(simpleItem.getAnalyticsInfo())) {
            TrackingHelper.trackAction(simpleItem.getAnalyticsInfo());
        }
    }
}
