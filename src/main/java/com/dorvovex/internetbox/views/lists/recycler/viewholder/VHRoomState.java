/*
 * State row that uses the room-state layout. setSelectedRoomName writes the state text directly,
 * and a later updateContent replaces it with the content's own state.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

public class VHRoomState extends VHListItemState {

    public VHRoomState(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.list_item_room_state);
    }

    public void setSelectedRoomName(final String roomName) {
        stateView.setText(roomName);
    }
}
