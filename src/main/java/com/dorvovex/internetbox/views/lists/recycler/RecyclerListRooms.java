/*
 * Shows a selectable list of rooms taken from the HA engine controller, with a fixed "None" entry
 * and an add-room row, and lets the user pick, create, rename and delete rooms. populateRooms
 * builds a room item for each room plus None, sorts them and inserts them above the add row. The
 * rooms list mirrors these items, and selectedRoom tracks the one marked selected. Every room item
 * reports option toggling, edit, delete and selection through one shared RoomItemModelListener.
 * That listener keeps only the latest item's options open and routes edits and deletes to dialogs.
 * Each change goes to the controller first and is then reflected in rooms and the adapter;
 * getSelectedRoom exposes the current choice.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.interfaces.RoomItemModelListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.RoomItemState.OpenState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import static com.dorvovex.internetbox.views.lists.ListItemID.ED_ROOM_ADD;
import static com.dorvovex.internetbox.views.lists.ListItemID.ED_ROOM_NONE;

public class RecyclerListRooms extends BaseDynamicRecyclerListView {

  /**
   * Fetched when the instance is created; every room read and write goes through it.
   */
  private HAEngineController haEngineController = IBAppHolder.getHAEngineController();
  /**
   * Room items inserted into the adapter, including None but not the add row. It is null until
   * populateRooms runs, and several methods return early in that case.
   */
  private List<BaseRecyclerViewItem> rooms;
  /**
   * Set only by markRoomAsSelectedById; null before that runs.
   */
  private RVRoomItem selectedRoom;
  private RoomItemModelListener innerRoomListItemListener;


  public RecyclerListRooms() {
    // A header section whose only static row is the add row. Room items are inserted above it at
    // runtime.
    viewTypesList = new RVBaseListSection[]{
            new RVListSectionHeader(R.string.DeviceSettingsRoomsListHeader, new ListItemID[]{ED_ROOM_ADD}, true),
    };


    innerRoomListItemListener = new RoomItemModelListener() {
      @Override
      public void handleItemOptionsHasOpened(String roomId) {
        // Opening one item's options closes the options of every other room item.
        hideAllItemsOptionButRoomId(roomId);
      }

      @Override
      public void handleDeleteOptionClicked(String roomId) {
        showDeleteRoomWarningPrompt(roomId);
      }

      @Override
      public void handleEditOptionClicked(String roomId) {
        // Renaming uses the same dialog path as creating; a non-empty id marks the call as a
        // rename.
        editOrCreateRoom(roomId);
      }

      @Override
      public void handleItemOptionsHasClosed(String roomId) {
      }

      @Override
      public void handleItemSelected(RVRoomItem vri) {
        // A tap while the options are closed selects the room. A tap while they are open only
        // closes them and leaves the selection unchanged.
        if (vri.getOpenState().equals(OpenState.IS_OPTIONS_CLOSED)) {
          markRoomAsSelectedById(vri.getId());
          TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectRoom));
        } else {
          vri.setOpenState(OpenState.IS_OPTIONS_CLOSED);
          getAdapter().closeAllItems();
        }
      }
    };

  }

  @Override
  protected void initView() {
    super.initView();

    BaseActivity ctx = IBAppHolder.getCurrentActivity();
    Bundle extras = ctx.getIntent().getExtras();

    // The static rows go into the adapter first, so ED_ROOM_ADD exists as the insertion anchor
    // that populateRooms relies on.
    adapter.setList(getListItemContent());
    populateRooms();

    String roomId = null;
    if (extras != null) {
      // A missing extras bundle or ROOM_ID key leaves roomId null, which markRoomAsSelectedById
      // treats as None.
      roomId = extras.getString("ROOM_ID");
    }
    markRoomAsSelectedById(roomId);


    refreshList();
  }

  @Override
  protected void updateView(String viewID) {
  }


  private void populateRooms() {
    Map<String, Room> mRooms = haEngineController.getRooms();
    rooms = new ArrayList<>();

    for (Room room : mRooms.values()) {
      String roomName = DeviceRoomUtils.getTranslatedName(room);
      rooms.add(RVModelAndContent.getRoomItem(room.getId(), roomName, this));
    }

    // Indexes follow the map's iteration order. They are assigned before None is added and before
    // sorting, so None gets no index here and the on-screen order may differ from them.
    int i = 0;
    //setup the order list and listener
    for (BaseRecyclerViewItem v : rooms) {
      RVRoomItem iv = (RVRoomItem) v;
      iv.setRoomIndex(i++);
      iv.setRoomListItemListener(innerRoomListItemListener);
    }

    RVListItemNavigation addItem = (RVListItemNavigation) getListItem(ED_ROOM_ADD);
    if (addItem != null) {
      // The empty id tells handleEditNameComplete to create a new room instead of renaming one.
      addItem.setOnClickListener(view -> editOrCreateRoom(""));
    }

    //Populate "None" View
    RVRoomItem noneView = RVModelAndContent.getRoomItem(ED_ROOM_NONE.name(), StringUtils.capitalize(AppHolder.getString(R.string.None)), this);
    noneView.setRoomListItemListener(innerRoomListItemListener);
    rooms.add(0, noneView);

    DeviceRoomUtils.sortRoomViewItemsAlphabetically(rooms);

    // Each item is inserted directly above the add row. The add row therefore stays last, and the
    // items keep this list's sorted order.
    for (BaseRecyclerViewItem vri : rooms) {
      adapter.insertItemAboveItemIndex(vri, ED_ROOM_ADD);
    }
  }

  private void editOrCreateRoom(String roomId) {
    String currentName = "";
    // Finds the current label to prefill the dialog. An empty or unknown id leaves the field
    // empty.
    for (BaseRecyclerViewItem v : rooms)
      if (v.getId().equals(roomId)) {
        currentName = v.getContent().getLabel();
        break;
      }

    IBAppHolder.getDialogAPI().showEditAutomationNameDialog(currentName, (dialog, text) -> handleEditNameComplete(roomId, text));
  }

  private void handleEditNameComplete(String roomId, String roomName) {
    // Only the add row passes an empty id, so this flag means create.
    boolean newRoom = "".equals(roomId);

    boolean acceptable = isRoomNameValid(roomName, newRoom);

    if (acceptable) {
      if (newRoom) {
        //Create actual room

        String newRoomId = haEngineController.addRoom(roomName);
        RVRoomItem iv = RVModelAndContent.getRoomItem(newRoomId, roomName, this);

        //newly added item is inserted one to last place before add item
        int index = rooms.size() - 1;
        iv.setRoomIndex(index);
        iv.setRoomListItemListener(innerRoomListItemListener);
        rooms.add(index, iv);

        adapter.insertItemAboveItemIndex(iv, ED_ROOM_ADD);
        iv.updateVisualState();
        // A newly created room becomes the selection.
        markRoomAsSelectedById(newRoomId);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddRoom));
      } else {
        // A rename updates the existing adapter item's label in place; no new item is created.
        BaseRecyclerViewItem i = getAdapter().getListitem(roomId);
        RVRoomItem iv = (RVRoomItem) i;

        haEngineController.updateRoom(roomId, roomName);
        iv.getContent().setLabel(roomName);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_EditRoom));

      }
    } else {
      // Reached for both an empty name and a duplicate new name, because isRoomNameValid returns
      // false for either.
      IBAppHolder.getDialogAPI().showRoomNameExistsNotice();
    }

    // Passing "" closes the options of every item whose id is not empty. This cleanup runs after
    // both accepted and rejected names.
    hideAllItemsOptionButRoomId("");
    adapter.closeAllItems();
    sortRoomsInAlphabeticallyOrderExcludingNoneAndAddRoomOptions();
  }

  private boolean isRoomNameValid(String roomName, boolean isNewRoom) {
    // A null or empty name is rejected before any other check.
    if (TextUtils.isEmpty(roomName)) {
      return false;
    }

    // Only new names are checked for duplicates, so a rename may reuse an existing name. The
    // comparison is exact and case-sensitive, and it includes the None item's label.
    if (isNewRoom) {
      //check if name is equal to any existing room name
      for (BaseRecyclerViewItem vri : rooms) {
        if (vri instanceof RVRoomItem) {
          RVRoomItem vvi = (RVRoomItem) vri;
          String existingRoomName = vvi.getContent().getLabel();
          if (existingRoomName.equals(roomName)) {
            return false;
          }
        }
      }
    }

    return true;
  }

  private void sortRoomsInAlphabeticallyOrderExcludingNoneAndAddRoomOptions() {
    if (rooms == null) {
      return;
    }

    // Sorts the list returned by adapter.getDataList(), not rooms, so rooms keeps its earlier
    // order.
    List<BaseRecyclerViewItem> dataList = adapter.getDataList();
    DeviceRoomUtils.sortRoomViewItemsAlphabetically(dataList);
    refreshList();
  }

  private void showDeleteRoomWarningPrompt(String roomId) {


    // The room is deleted only from the confirmation callback; dismissing the dialog leaves
    // everything as it was.
    IBAppHolder.getDialogAPI().showDeleteRoomConfirmationDialog(dialog -> {
      deleteRoomWithId(roomId);
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RemoveRoom));
    });

  }

  private void deleteRoomWithId(String roomId) {
    if (rooms == null || roomId == null) {
      return;
    }

    // The controller call comes before the search, so the id is sent to the controller even if no
    // item in rooms matches.
    haEngineController.deleteRoom(roomId);

    for (Iterator<BaseRecyclerViewItem> iterator = rooms.iterator(); iterator.hasNext(); ) {
      BaseRecyclerViewItem v = iterator.next();
      String id = v.getId();
      if (id.equals(ListItemID.ED_ROOM_NONE.name())) {
        //We do not remove the ED_ROOM_NONE item
        continue;
      }

      if (id.equals(roomId)) {
        // Computed before removal so the selection can fall back to None afterwards.
        boolean isSelectedItemBeingRemoved = selectedRoom != null && roomId.equals(selectedRoom.getId());
        iterator.remove();
        hideAllItemsOptionButRoomId("");
        adapter.closeAllItems();

        adapter.removeItemWithId(roomId);

        //if the room being removed was selected, mark None as selected
        if (isSelectedItemBeingRemoved) {
          markRoomAsSelectedById(ListItemID.ED_ROOM_NONE.name());
        }
        refreshList();
        // Stops at the first matching item.
        return;
      }
    }
  }

  private void markRoomAsSelectedById(String roomId) {
    String noneRoomId = ListItemID.ED_ROOM_NONE.name();
    if (roomId == null) {
      roomId = noneRoomId;
    }
    for (BaseRecyclerViewItem vri : rooms) {
      if (vri instanceof RVRoomItem) {
        RVRoomItem vvi = (RVRoomItem) vri;
        String currentRoomId = vvi.getId();
        // None is chosen when the requested id is None's own id or empty. For example, "" or null
        // selects None and unselects every other item. An id matching no item unselects all of
        // them and leaves selectedRoom at its previous value.
        boolean isNoSpecificRoomSelected = currentRoomId.equals(noneRoomId) && (roomId.equals(noneRoomId) || TextUtils.isEmpty(roomId));
        if (isNoSpecificRoomSelected || currentRoomId.equals(roomId)) {
          selectedRoom = vvi;
          vvi.makeSelected(true);
        } else {
          vvi.makeUnselected();
        }
      }
    }
  }

  private void hideAllItemsOptionButRoomId(String pRoomId) {
    if (rooms == null || pRoomId == null) {
      return;
    }
    for (BaseRecyclerViewItem vri : rooms) {
      if (vri instanceof RVRoomItem) {
        RVRoomItem item = (RVRoomItem) vri;
        String currentRoomId = item.getId();
        if (currentRoomId != null) {
          if (!item.getId().equals(pRoomId)) {
            item.setOpenState(OpenState.IS_OPTIONS_CLOSED);
          } else {
            item.setOpenState(OpenState.IS_OPTIONS_OPENED);
          }
        }
      }
    }
  }

  /**
   * May be null if no selection has been made yet.
   */
  public RVRoomItem getSelectedRoom() {
    return selectedRoom;
  }

}
