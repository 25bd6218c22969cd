/*
 * Model for an editable room row in a recycler list. It tracks whether the user has selected the
 * row and whether its swipe options are open, and relays view-holder events to an optional model
 * listener tagged with the item's id. updateHolder binds this state to a VHRoomItem. Selection
 * changes and edit clicks trigger a payload refresh so the row is rebound. The room whose id is
 * ED_ROOM_NONE is locked.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.interfaces.RoomItemModelListener;
import com.dorvovex.internetbox.interfaces.RoomItemViewholderListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.RoomItemState;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;

public class RVRoomItem extends BaseRecyclerViewItem {

    /**
     * Created once in the constructor and handed to every holder this item is bound to, so
     * callbacks always reach this instance.
     */
    private RoomItemViewholderListener  viewHolderRoomItemListener;
    /**
     * Optional; every forwarding call checks it for null first.
     */
    private RoomItemModelListener       roomModelListener;

    private boolean                     isSelectedByUser;
    /**
     * Starts closed; changed by the holder callbacks or setOpenState.
     */
    private RoomItemState.OpenState openState;
    private int                         roomIndex;

    public RVRoomItem(ListItemContent listItemContent) {
        super(listItemContent);
        viewType = RecyclerViewListItemType.TYPE_EDITABLE_ROOM;
        openState = RoomItemState.OpenState.IS_OPTIONS_CLOSED;

        // openState is updated before the listener is notified, so the listener already sees the
        // new state.
        viewHolderRoomItemListener = new RoomItemViewholderListener() {
            @Override
            public void handleItemOptionsHasClosed() {
                openState = RoomItemState.OpenState.IS_OPTIONS_CLOSED;

                if (roomModelListener != null) {
                    roomModelListener.handleItemOptionsHasClosed(getId());
                }
            }

            @Override
            public void handleItemOptionsHasOpened() {
                openState = RoomItemState.OpenState.IS_OPTIONS_OPENED;

                if (roomModelListener != null) {
                    roomModelListener.handleItemOptionsHasOpened(getId());
                }
            }

            @Override
            public void handleDeleteOptionClicked() {
                if (roomModelListener != null) {
                    roomModelListener.handleDeleteOptionClicked(getId());
                }
            }

            @Override
            public void handleEditOptionClicked() {
                if (roomModelListener != null) {
                    roomModelListener.handleEditOptionClicked(getId());
                }

                // Runs even with no listener, so the row is rebound after an edit click.
                updateVisualState();
            }
        };
    }

    public void setRoomListItemListener(RoomItemModelListener listener) {
        roomModelListener = listener;
    }

    public void makeSelected(boolean isSelectedByUser) {
        this.isSelectedByUser = isSelectedByUser;
        updateVisualState();
    }

    public void makeUnselected() {
        isSelectedByUser = false;
        updateVisualState();
    }

    public void updateVisualState() {
        refreshItemOnListWithPayload();
    }

    @Override
    protected void updateHolder(VHBase holder) {
        // The cast throws ClassCastException for any other holder type; the null check only covers
        // a null holder.
        VHRoomItem roomHolder = (VHRoomItem)holder;

        if (roomHolder != null) {

            //room_none has no options to delete and to edit
            roomHolder.lockItPermanently(this.getId().equals(ListItemID.ED_ROOM_NONE.name()));

            roomHolder.setLabel(content.getLabel());
            roomHolder.setRoomViewHolderListener(viewHolderRoomItemListener);

            if (isSelectedByUser) {
                roomHolder.showSelectedState();
            } else {
                roomHolder.showDeselectedState();
            }

            // Swipe is unlocked on every bind, after the lock state above is applied.
            roomHolder.unlockSwipeMode(true);

            // Passes the item itself rather than its id, unlike the option callbacks.
            roomHolder.setOnClickListener(v -> {
                if (roomModelListener != null) {
                    roomModelListener.handleItemSelected(this);
                }
            });
        }
    }

    public void setRoomIndex(int roomIndex) {
        this.roomIndex = roomIndex;
    }

    public RoomItemState.OpenState getOpenState() {
        return openState;
    }

    public void setOpenState(RoomItemState.OpenState openState) {
        this.openState = openState;
    }
}
