/*
 * Shows the currently selected room and routes taps to the content's container.
 * setSelectedRoomName stores the name, substituting the R.string.None text for null or empty
 * input, then calls refreshItemOnListWithPayload. updateHolder copies the name to a VHRoomState
 * and installs a click listener that forwards the content id and view to the container, if there
 * is one.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomState;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RVListItemRoomState extends BaseRecyclerViewItem {
    private String selectedRoomName;

    public RVListItemRoomState(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_ROOM_SELECTION;
    }

    public void setSelectedRoomName(String selectedRoomName) {
        // Example: setSelectedRoomName("") and setSelectedRoomName(null) both store the None
        // string, so once this setter has run the field is not null.
        this.selectedRoomName = TextUtils.isEmpty(selectedRoomName) ? AppHolder.getString(R.string.None) : selectedRoomName;
        refreshItemOnListWithPayload();
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHRoomState viewHolder = (VHRoomState) baseViewHolder;
        if (viewHolder != null) {
            // Null only until setSelectedRoomName is first called.
            if (selectedRoomName != null) {
                viewHolder.setSelectedRoomName(selectedRoomName);
            }
            viewHolder.setOnClickListener(v -> {
                ListItemContent.ListContainerInterface container = content.getContainer();
                if (container != null) {
                    container.handleClick(content.getId(), v);
                }
            });
        }
    }
}
