/*
 * List row holder that shows a label, an optional icon and a state text, filled from a
 * ListItemContent after the base class has applied its own update. The two-argument constructor
 * uses the default state layout. The three-argument one lets a subclass such as VHRoomState supply
 * its own layout with the same view ids.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class VHListItemState extends VHBase {

    @BindView(R.id.list_item_label)
    protected TextView labelView;

    @BindView(R.id.list_item_icon)
    protected ImageView iconView;

    @BindView(R.id.list_item_state)
    protected TextView stateView;

    @BindView(R.id.list_item_space_left)
    protected View spaceLeft;

    public VHListItemState(final LayoutInflater inflater, final ViewGroup parent) {
        this(inflater, parent, com.dorvovex.internetbox.R.layout.list_item_state);
    }

    public VHListItemState(final LayoutInflater inflater, final ViewGroup parent, final int layout) {
        super(layout, inflater, parent);
    }

    @Override
    public void updateContent(final ListItemContent content) {
        super.updateContent(content);

        labelView.setText(content.getLabel());
        iconView.setVisibility(content.hasIcon() ? View.VISIBLE : View.GONE);
        iconView.setImageResource(content.getIconId());

        stateView.setText(content.getState());

        // spaceLeft can be null because its binding uses a plain lookup, so layouts without the
        // spacer still work here.
        if (spaceLeft != null) {
            ViewUtils.setLeftMargin(spaceLeft, content.getCustomLeftMargin());
        }
    }
}
