/*
 * Same edit, delete and options events as RoomItemModelListener, but without a room argument.
 */
package com.dorvovex.internetbox.interfaces;

public interface RoomItemViewholderListener {

    void handleEditOptionClicked();
    void handleDeleteOptionClicked();
    void handleItemOptionsHasOpened();
    void handleItemOptionsHasClosed();
}
