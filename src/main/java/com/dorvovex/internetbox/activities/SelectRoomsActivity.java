package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.views.lists.recycler.RecyclerListRooms;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

/**
 * Picks a room; the list starts at the room of the ROOM_ID extra and returns the chosen one as the result.
 */
public class SelectRoomsActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListRooms();
    }
}
