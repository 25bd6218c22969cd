/*
 * Nests a two-value enum marking whether options are opened or closed.
 */
package com.dorvovex.internetbox.views.lists;

public interface RoomItemState {
    enum OpenState {
        IS_OPTIONS_OPENED,
        IS_OPTIONS_CLOSED,
    }

}
