/*
 * Wraps a toggle row. Every holder gets the same inner listener. When an outside listener has been
 * set, that inner listener first records the new state with the inherited setOn and then forwards
 * the event.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;

public class RVListItemToggle extends BaseRecyclerViewItem {

    /**
     * Protected, so subclasses can read or replace the outside listener.
     */
    protected CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private CompoundButton.OnCheckedChangeListener
            innerOnCheckChangeListener = (buttonView, isChecked) -> {
        // With no outside listener set, a check change is neither recorded with setOn nor
        // forwarded.
        if (onCheckedChangeListener != null) {
            setOn(isChecked);
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    };

    public RVListItemToggle(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_TOGGLE;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemToggle vhListItemToggle = (VHListItemToggle) baseViewHolder;
        if (vhListItemToggle != null) {
            // The same inner listener is reused, so setOnCheckedChangeListener called after
            // binding still takes effect without rebinding.
            vhListItemToggle.setOnCheckedChangeListener(innerOnCheckChangeListener);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
