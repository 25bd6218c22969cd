/*
 * Holds one room's header in the rearrange grid. The room id is fixed, while the name and hidden
 * flag change as the user renames or hides the room. headerPosition records where the room sits in
 * the list. Two optional listeners are stored here so the drawing code can send move requests and
 * visibility changes back to the screen that owns the rooms.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * Room header of the rearrange grid: the room can be renamed, moved up or down, and in demo mode
 * hidden or shown.
 */
public class HomeRearrangeHeaderItem extends AbstractHomeItem {

    /**
     * Position of the room among all rooms, set by the caller; the item does not compute it.
     */
    public enum HeaderPosition {
        ONLY, FIRST, MIDDLE, LAST
    }

    public interface RoomRearrangeListener {
        /**
         * The header item itself is passed back, so the receiver can tell which room to move.
         */
        void onUp(HomeRearrangeHeaderItem headerItem);

        void onDown(HomeRearrangeHeaderItem headerItem);
    }

    public interface OnRoomVisibilityChangeListener {
        /**
         * Reports the room by its id, not by the header object.
         */
        void onRoomVisibilityChanged(String roomId, boolean isVisible);
    }

    /**
     * Final, so the room keeps its identity across renames and visibility changes.
     */
    private final String roomId;
    private String roomName;
    private boolean roomHidden;
    /**
     * Defaults to ONLY until setHeaderPosition is called; callers building a list of several rooms
     * must set it for each header.
     */
    private HeaderPosition headerPosition = HeaderPosition.ONLY;
    /**
     * Both listeners stay null until set, so callers must check for null before using them.
     */
    private RoomRearrangeListener roomRearrangeListener;
    private OnRoomVisibilityChangeListener onRoomVisibilityChangeListener;

    public HomeRearrangeHeaderItem(String roomId, String roomName, boolean roomHidden) {
        // Uses the shared Header view type, so the adapter's view type index for this item is the
        // same as for HomeHeaderItem.
        super(HomeViewType.Header);
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomHidden = roomHidden;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isRoomHidden() {
        return roomHidden;
    }

    public void setRoomHidden(boolean roomHidden) {
        this.roomHidden = roomHidden;
    }

    public HeaderPosition getHeaderPosition() {
        return headerPosition;
    }

    public void setHeaderPosition(HeaderPosition headerPosition) {
        this.headerPosition = headerPosition;
    }

    public RoomRearrangeListener getRoomRearrangeListener() {
        return roomRearrangeListener;
    }

    public void setRoomRearrangeListener(RoomRearrangeListener roomRearrangeListener) {
        this.roomRearrangeListener = roomRearrangeListener;
    }

    public OnRoomVisibilityChangeListener getOnRoomVisibilityChangeListener() {
        return onRoomVisibilityChangeListener;
    }

    public void setOnRoomVisibilityChangeListener(OnRoomVisibilityChangeListener onRoomVisibilityChangeListener) {
        this.onRoomVisibilityChangeListener = onRoomVisibilityChangeListener;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
