/*
 * Represents one checkable tile-size option. Its checked flag and click listener are applied to a
 * VHListItemCheckable each time the holder is updated, and that holder is kept in a field.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemCheckable;

public class RVListItemSizeOfTiles extends BaseRecyclerViewItem {

    private boolean isChecked;
    private View.OnClickListener onClickListener;
    private VHListItemCheckable viewHolder;

    public RVListItemSizeOfTiles(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_CHECKABLE_SIZE_OF_TILES;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {

        // Overwrites any holder stored earlier through setViewHolder, so after an update the field
        // holds the holder last bound here.
        viewHolder = (VHListItemCheckable) baseViewHolder;

        viewHolder.setupViewBasedOnCheck(isChecked);
        viewHolder.setOnClickListener(onClickListener);
    }

    public void setViewHolder(VHListItemCheckable viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Only stores the flag; the holder shows it on its next updateHolder call.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
