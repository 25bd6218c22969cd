/*
 * Room list events: selection passes the whole RVRoomItem, while edit, delete and options opening
 * or closing identify the room by name.
 */
package com.dorvovex.internetbox.interfaces;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;

public interface RoomItemModelListener {
    void handleItemSelected(RVRoomItem selectedRoomItem);
    void handleEditOptionClicked(String roomName);
    void handleDeleteOptionClicked(final String roomName);
    void handleItemOptionsHasOpened(String roomName);
    void handleItemOptionsHasClosed(String roomName);
}
