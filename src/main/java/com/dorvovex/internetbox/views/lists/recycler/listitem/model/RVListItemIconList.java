/*
 * Holds an icon list item's data (the icons, a selected position, a new selected position and a
 * scroll flag) and pushes it into a VHListItemIconList when the holder is updated. Callers set the
 * icons with setItemIcons and change the selection through update, which stores the three values
 * and then calls the inherited refreshItemOnList.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;

import java.util.ArrayList;

public class RVListItemIconList extends BaseRecyclerViewItem {
    private ArrayList<ListItemIcon> itemIcons;
    private int selectedIconPosition;
    private int newSelectedPosition;
    private boolean scrollToPosition;

    public RVListItemIconList(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_ICON_LIST;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // The cast expects a holder created for LIST_ITEM_ICON_LIST; the null check only skips a
        // missing holder.
        VHListItemIconList viewHolder = (VHListItemIconList) baseViewHolder;
        if (viewHolder != null) {
            // Items are handed over before the positions, so the holder applies those positions to
            // this call's icon list.
            viewHolder.setItems(itemIcons);
            viewHolder.update(selectedIconPosition,
                    newSelectedPosition,
                    scrollToPosition);
        }
    }

    public void update(int selectedIconPosition,
                       int newSelectedPosition,
                       boolean scrollToPosition) {
        // All three fields are assigned before refreshItemOnList runs, so anything that reads them
        // through updateHolder afterwards sees the new values.
        this.selectedIconPosition = selectedIconPosition;
        this.newSelectedPosition = newSelectedPosition;
        this.scrollToPosition = scrollToPosition;
        refreshItemOnList();
    }

    public void setItemIcons(ArrayList<ListItemIcon> itemIcons) {
        this.itemIcons = itemIcons;
    }

    public boolean isScrollToPosition() {
        return scrollToPosition;
    }

    public void setScrollToPosition(boolean scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }
}
