package com.dorvovex.internetbox.activities;

import android.content.Intent;

import com.dorvovex.internetbox.utils.BundleKeys;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListRooms;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

/**
 * Picks a room; the list starts at the room of the ROOM_ID extra and returns the chosen one as the result.
 */
public class SelectRoomsActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListRooms();
    }

    /** Leaving returns the room chosen (ROOM_ID) to the screen that asked for it. */
    @Override
    public void finish() {
        RVRoomItem selected = view != null ? ((RecyclerListRooms) view).getSelectedRoom() : null;
        if (selected != null) {
            setResult(RESULT_OK, new Intent().putExtra(BundleKeys.ARG_ROOM_ID, selected.getId()));
        }
        super.finish();
    }
}
