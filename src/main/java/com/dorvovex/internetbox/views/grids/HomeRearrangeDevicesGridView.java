/*
 * Shows the home grid in an editable form. items is a flat list of room blocks, each a room header
 * or the no-room spacer, followed by device tiles. Dragging tiles (DragCallback), moving rooms up
 * and down (onUp, onDown through moveRoomBlock) and renaming only change that list in memory.
 * saveReorder later walks it once in order and sends the names, the room order and each device's
 * room and place to the engine controller. The small-tile switch and the demo hidden-room set are
 * saved as soon as they change. animateOnFinish counts the tile animations on screen and runs its
 * callback when the last one ends.
 */
package com.dorvovex.internetbox.views.grids;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeDeviceItem;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeHeaderItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.grids.adapters.HomeRearrangeGridAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * The home grid in rearrange mode: devices are dragged to another place or room, rooms are moved
 * up and down and renamed (and in demo mode hidden), and the tile size is switched. Nothing is
 * stored until saveReorder.
 */
public class HomeRearrangeDevicesGridView extends BaseDevicesGridView
        implements HomeRearrangeHeaderItem.RoomRearrangeListener, HomeRearrangeHeaderItem.OnRoomVisibilityChangeListener {

    protected LinearLayout parent;
    protected SimpleRowItemView smallTilesSwitch;

    /**
     * Created in initView. The adapter's drag-start lambda reads it only when a drag begins, by
     * which time it is set.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Non-null only while a finish animation is pending. It also tells animateOnFinish that a run
     * is already in progress.
     */
    private Runnable onFinishAnimationsDone;
    /**
     * The number of on-screen tiles still shrinking; it is counted down as each tile reports that
     * it has finished.
     */
    private int runningFinishAnimations;

    public static BaseRequiredView build() {
        return new BaseRequiredView(new HomeRearrangeDevicesGridView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_rearrange_devices_grid;
    }

    @Override
    protected void initView() {
        // The stored tile size is applied before super.initView, so whatever that builds from
        // deviceTileSizeState sees the saved setting.
        deviceTileSizeState.setSmallTile(AppDataManager.getInstance().isSmallSmartHomeTilesModeToggleChecked());
        super.initView();
        // Long-press drag is off in DragCallback, so a drag starts only through the adapter's
        // drag-start listener.
        itemTouchHelper = new ItemTouchHelper(new DragCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);

        smallTilesSwitch.setLabelText(R.string.SmallTiles);
        smallTilesSwitch.setChecked(deviceTileSizeState.isSmallTile(), false);
        // A toggle is saved at once, updates the shared tile state, recomputes the column count
        // from getSpanCount and redraws every item.
        smallTilesSwitch.setOnCheckedChangedListener((compoundButton, isOn) -> {
            AppDataManager.getInstance().setSmallSmartHomeTilesModeToggleChecked(isOn);
            deviceTileSizeState.setSmallTile(isOn);
            gridLayoutManager.setSpanCount(getSpanCount());
            notifyDataSetChanged();
        });
        reloadItems();
    }

    @Override
    protected AbstractRecyclerAdapter getAdapter() {
        // The adapter is built once and shares the items list and the tile-size state with this
        // view, so changes to items reach it by notify calls alone.
        if (adapter == null) {
            HomeRearrangeGridAdapter rearrangeAdapter = new HomeRearrangeGridAdapter(items, deviceTileSizeState);
            rearrangeAdapter.setDragStartListener(viewHolder -> itemTouchHelper.startDrag(viewHolder));
            adapter = rearrangeAdapter;
        }
        return adapter;
    }

    /**
     * Rooms in their stored order, each with its header and its devices; devices without a room
     * come first, under a spacer.
     */
    @Override
    protected void addItemsToList(int previousItemsSize) {
        Map<String, List<Device>> devicesInRoomsMap = DeviceRoomUtils.getDevicesInRoomsMap(true);
        Set<String> hiddenRooms = AppDataManager.getInstance().getDemoModeHiddenRoomsSet();
        for (Map.Entry<String, List<Device>> room : devicesInRoomsMap.entrySet()) {
            String roomId = room.getKey();
            // An empty key is the group of devices without a room. It gets a spacer instead of a
            // header and is skipped entirely when it has no devices.
            if (TextUtils.isEmpty(roomId)) {
                if (room.getValue().isEmpty()) {
                    continue;
                }
                items.add(new HomeEmptySpaceItem());
            } else {
                String roomName = DeviceRoomUtils.getTranslatedName(roomId);
                // The label falls back to the room id when there is no translated name. A room
                // counts as hidden only if the demo set exists and contains its id.
                HomeRearrangeHeaderItem headerItem = new HomeRearrangeHeaderItem(roomId,
                        TextUtils.isEmpty(roomName) ? roomId : roomName,
                        hiddenRooms != null && hiddenRooms.contains(roomId));
                headerItem.setRoomRearrangeListener(this);
                headerItem.setOnRoomVisibilityChangeListener(this);
                items.add(headerItem);
            }
            for (Device device : room.getValue()) {
                HomeRearrangeDeviceItem deviceItem = new HomeRearrangeDeviceItem(device);
                // Each tile reports the end of its scale animation back to this view.
                deviceItem.setTileAnimationListener(() -> onTileAnimationFinished(deviceItem));
                items.add(deviceItem);
            }
        }
        // Header positions are set before the base class receives the list, so the first render
        // already shows the right up and down state.
        updateHeaderPositions();
        super.addItemsToList(previousItemsSize);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The grid keeps the user's unsaved arrangement; engine updates do not rebuild it.
    }

    private void onTileAnimationFinished(HomeRearrangeDeviceItem deviceItem) {
        // Every tile marks its animation done, but it is counted only while a finish run is
        // pending and the tile is not animating down.
        deviceItem.setScaleAnimationDone(true);
        if (onFinishAnimationsDone != null && !deviceItem.isShouldAnimateDown()) {
            runningFinishAnimations--;
            if (runningFinishAnimations <= 0) {
                Runnable done = onFinishAnimationsDone;
                // The field is cleared before the callback runs, so the callback can start a new
                // animateOnFinish. For example, with three tiles counted, the third completion
                // runs it.
                onFinishAnimationsDone = null;
                done.run();
            }
        }
    }

    /**
     * Shrinks the tiles back, then runs onFinished; at once when no tile is shown.
     */
    public void animateOnFinish(Runnable onFinished) {
        // A call made while a run is pending is ignored, and its callback is never run.
        if (onFinishAnimationsDone != null) {
            return;
        }
        runningFinishAnimations = 0;
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeDeviceItem) {
                HomeRearrangeDeviceItem deviceItem = (HomeRearrangeDeviceItem) item;
                deviceItem.setShouldAnimateDown(false);
                deviceItem.setScaleAnimationDone(false);
            }
        }
        // This first count includes headers and the spacer; it only decides whether anything is
        // shown at all.
        runningFinishAnimations = recyclerView.getChildCount();
        if (runningFinishAnimations == 0) {
            onFinished.run();
            return;
        }
        // Only the tiles on screen animate; every other child finishes right away.
        int deviceTilesOnScreen = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            // Children that have no adapter position are skipped. For example, two headers and
            // five tiles on screen leave a count of 5.
            if (position != RecyclerView.NO_POSITION && items.get(position) instanceof HomeRearrangeDeviceItem) {
                deviceTilesOnScreen++;
            }
        }
        runningFinishAnimations = deviceTilesOnScreen;
        if (deviceTilesOnScreen == 0) {
            onFinished.run();
            return;
        }
        // The callback is stored before the full redraw, so tiles rebound by notifyDataSetChanged
        // find it set when their animations end.
        onFinishAnimationsDone = onFinished;
        notifyDataSetChanged();
    }

    /**
     * Stores room names, the order of the rooms and each device's room and place in it, counted
     * from 1 (a place below 1 is none: DeviceRoomUtils sorts such devices last).
     */
    public void saveReorder() {
        // Walks items in order. Each header or the spacer starts a new room and resets the
        // counter, which is incremented before use. For example, header A, d1, d2, header B, d3
        // stores A:1, A:2, B:1 and the room order [A, B]. Spacer devices get the room "".
        ArrayList<String> roomsOrder = new ArrayList<>();
        String currentRoomId = "";
        int indexInRoom = 0;
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeHeaderItem) {
                HomeRearrangeHeaderItem headerItem = (HomeRearrangeHeaderItem) item;
                currentRoomId = headerItem.getRoomId();
                indexInRoom = 0;
                roomsOrder.add(currentRoomId);
                String translatedName = DeviceRoomUtils.getTranslatedName(currentRoomId);
                // A rename is sent only when the header's name differs from the label
                // addItemsToList would show, so unchanged rooms are not rewritten.
                if (!headerItem.getRoomName().equals(TextUtils.isEmpty(translatedName) ? currentRoomId : translatedName)) {
                    IBAppHolder.getHAEngineController().updateRoom(currentRoomId, headerItem.getRoomName());
                }
            } else if (item instanceof HomeEmptySpaceItem) {
                currentRoomId = "";
                indexInRoom = 0;
            } else if (item instanceof HomeRearrangeDeviceItem) {
                Device device = ((HomeRearrangeDeviceItem) item).getDevice();
                IBAppHolder.getHAEngineController().updateDeviceRoomOrder(device.getId(), currentRoomId, ++indexInRoom);
            }
        }
        // The room order is sent once, after all per-device updates.
        IBAppHolder.getHAEngineController().updateRoomOrder(roomsOrder);
    }

    @Override
    public void onUp(HomeRearrangeHeaderItem headerItem) {
        // An example for moving up: with [H1, a, H2, b, c], onUp(H2) moves the block H2, b, c to
        // the index of H1, giving [H2, b, c, H1, a].
        int start = items.indexOf(headerItem);
        int previousStart = findPreviousHeader(start);
        // The first room has no header before it, so nothing moves; a no-room spacer above it
        // stays on top.
        if (previousStart < 0) {
            return;
        }
        moveRoomBlock(start, previousStart);
    }

    @Override
    public void onDown(HomeRearrangeHeaderItem headerItem) {
        int start = items.indexOf(headerItem);
        int nextStart = findNextHeader(start);
        // The last room has no header after it, so nothing moves.
        if (nextStart < 0) {
            return;
        }
        // Moving the next room up is moving this one down.
        moveRoomBlock(nextStart, start);
    }

    @Override
    public void onRoomVisibilityChanged(String roomId, boolean isVisible) {
        // The stored set is copied, edited and saved back, and the matching headers' hidden flags
        // are then set to agree.
        Set<String> hiddenRooms = new HashSet<>(AppDataManager.getInstance().getDemoModeHiddenRoomsSet());
        if (isVisible) {
            hiddenRooms.remove(roomId);
        } else {
            hiddenRooms.add(roomId);
        }
        AppDataManager.getInstance().setDemoModeHiddenRoomsSet(hiddenRooms);
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeHeaderItem && roomId.equals(((HomeRearrangeHeaderItem) item).getRoomId())) {
                ((HomeRearrangeHeaderItem) item).setRoomHidden(!isVisible);
            }
        }
    }

    /**
     * Moves the room starting at blockStart (header and devices) so that it starts at target.
     */
    private void moveRoomBlock(int blockStart, int target) {
        // A block runs up to the next header or to the end of the list.
        int blockEnd = findNextHeader(blockStart);
        if (blockEnd < 0) {
            blockEnd = items.size();
        }
        // The block is copied first because subList is a view of items, which the following clear
        // empties.
        List<AbstractRecyclerItem> block = new ArrayList<>(items.subList(blockStart, blockEnd));
        items.subList(blockStart, blockEnd).clear();
        // Both callers pass a target below blockStart. Removing later items leaves the target
        // index unchanged, so the block lands where the earlier room started.
        items.addAll(target, block);
        // Moving rooms can change which header is first or last, so all positions are recomputed.
        updateHeaderPositions();
        notifyDataSetChanged();
    }

    private int findPreviousHeader(int from) {
        for (int i = from - 1; i >= 0; i--) {
            if (items.get(i) instanceof HomeRearrangeHeaderItem) {
                return i;
            }
        }
        return -1;
    }

    private int findNextHeader(int from) {
        for (int i = from + 1; i < items.size(); i++) {
            if (items.get(i) instanceof HomeRearrangeHeaderItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each header's position depends only on its rank among headers; tiles and the spacer are
     * ignored. For example, three headers become FIRST, MIDDLE and LAST, and a single header
     * becomes ONLY.
     */
    private void updateHeaderPositions() {
        List<HomeRearrangeHeaderItem> headers = new ArrayList<>();
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeHeaderItem) {
                headers.add((HomeRearrangeHeaderItem) item);
            }
        }
        for (int i = 0; i < headers.size(); i++) {
            HomeRearrangeHeaderItem.HeaderPosition position;
            if (headers.size() == 1) {
                position = HomeRearrangeHeaderItem.HeaderPosition.ONLY;
            } else if (i == 0) {
                position = HomeRearrangeHeaderItem.HeaderPosition.FIRST;
            } else if (i == headers.size() - 1) {
                position = HomeRearrangeHeaderItem.HeaderPosition.LAST;
            } else {
                position = HomeRearrangeHeaderItem.HeaderPosition.MIDDLE;
            }
            headers.get(i).setHeaderPosition(position);
        }
    }

    /**
     * Device tiles move by drag, over other tiles and over room headers (into the room above or
     * below); the first item, a header or the no-room spacer, stays first.
     */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only device tiles can be dragged, in all four directions. Headers and the spacer get
            // no drag flags, and swiping is disabled for everything.
            int position = viewHolder.getAdapterPosition();
            boolean isDevice = position != RecyclerView.NO_POSITION && items.get(position) instanceof HomeRearrangeDeviceItem;
            int dragFlags = isDevice ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END : 0;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // A move onto position 0 is refused, so the first item stays first. A tile dragged
            // past a header joins that room's block, and saveReorder later reads the block as the
            // tile's room.
            if (from == RecyclerView.NO_POSITION || to <= 0) {
                return false;
            }
            // Removing and then inserting at the target index shifts the items between them by
            // one, which is what notifyItemMoved describes.
            items.add(to, items.remove(from));
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start from the adapter's touch listener.
            return false;
        }

        /**
         * No swipe flags are given, so this is never called.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
