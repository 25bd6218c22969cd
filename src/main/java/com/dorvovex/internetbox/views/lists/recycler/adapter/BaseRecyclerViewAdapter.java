/*
 * Drives a swipe-capable RecyclerView from a list of BaseRecyclerViewItem objects, each of which
 * names its own view type and binds its own holder. getItemViewType turns an item's view type into
 * an enum ordinal, onCreateViewHolder turns that ordinal back into a concrete holder, and binding
 * hands the holder to the item. Items that carry a string id can be found, updated, inserted next
 * to or removed by that id or by a ListItemID name. Each mutating method edits the list and then
 * sends the matching RecyclerView notification. The list is held by reference, so changes made to
 * it from outside need their own notification.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ListItemDeviceIconBinding;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemCheckable;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemGroup;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemImageHolder;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemLiveDevicesNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemMyCloud;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigationWithDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemOnOffNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemTextWithDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomState;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorEmpty;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorFooter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorLine;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseRecyclerViewAdapter extends RecyclerSwipeAdapter<VHBase> {

    /**
     * Set by reference from the constructor or from setList and may be null; in that case
     * getItemCount reports 0 and getData returns null.
     */
    private List<BaseRecyclerViewItem> list;
    private LayoutInflater layoutInflater;

    public BaseRecyclerViewAdapter(LayoutInflater layoutInflater, List<BaseRecyclerViewItem> list) {
        this.layoutInflater = layoutInflater;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder maps this number back through RecyclerViewListItemType.values(), so
        // the ordinal must come from that enum. Example: an item of type LIST_ITEM_WEBLINK yields
        // its ordinal, which maps back to LIST_ITEM_WEBLINK and creates a VHListItemNavigation.
        return getData(position).getViewType().ordinal();
    }

    @Override
    public VHBase onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewListItemType itemType = RecyclerViewListItemType.values()[viewType];

        switch (itemType) {
            case SEPARATOR_EMPTY:
                return new VHSeparatorEmpty(layoutInflater, parent);
            case SEPARATOR_HEADER:
                return new VHSeparatorHeader(layoutInflater, parent);
            case SEPARATOR_FOOTER:
                return new VHSeparatorFooter(layoutInflater, parent);
            case SEPARATOR_DESCRIPTION:
                return new VHSeparatorDescription(layoutInflater, parent);
            case SEPARATOR_ITEM:
                return new VHSeparatorItem(layoutInflater, parent);
            case SEPARATOR_DEVICE:
                return new VHSeparatorDevice(layoutInflater, parent);
            case SEPARATOR_LINE:
                return new VHSeparatorLine(layoutInflater, parent);
            case TYPE_HOME_WIZARD_CHECK:
                return new VHHomeWizardCheck(layoutInflater, parent);
            case TYPE_HOME_WIZARD_TIME_PICKER_CHECK:
                return new VHHomeWizardTimePickerCheck(layoutInflater, parent);
            case LIST_ITEM_STATE:
                return new VHListItemState(layoutInflater, parent);
            case LIST_ITEM_ENTER_TEXT:
                return new VHListItemEnterText(layoutInflater, parent);
            // These four types share one holder class, so their rows are created alike and differ
            // only in what each item binds.
            case LIST_ITEM_NAVIGATION:
            case TYPE_LIVE_MISSED_CALLS:
            case LIST_ITEM_WEBLINK:
            case LIST_ITEM_EXTERNAL_APP_LINK:
                return new VHListItemNavigation(layoutInflater, parent);
            case LIST_ITEM_NAVIGATION_DESCRIPTION:
                return new VHListItemNavigationWithDescription(layoutInflater, parent);
            case LIST_ITEM_BUTTON:
                return new VHListItemButton(layoutInflater, parent);
            case LIST_ITEM_TOGGLE:
                return new VHListItemToggle(layoutInflater, parent);
            case LIST_ITEM_TEXT_WITH_DESCRIPTION:
                return new VHListItemTextWithDescription(layoutInflater, parent);
            case LIST_ITEM_DEVICE_TILE_ICON:
                // The tile holder is the one case built from a view binding, inflated with
                // attachToParent false because RecyclerView attaches item views itself.
                return new VHDeviceTileIcon(ListItemDeviceIconBinding.inflate(layoutInflater, parent, false), layoutInflater);
            case LIST_ITEM_ROOM_SELECTION:
                return new VHRoomState(layoutInflater, parent);
            case TYPE_EDITABLE_ROOM:
                return new VHRoomItem(layoutInflater, parent);
            case LIST_ITEM_ICON_LIST:
                return new VHListItemIconList(layoutInflater, parent);
            case TYPE_COLOR_LIST:
                return new VHListItemColorList(layoutInflater, parent);
            case LIST_ITEM_CAMERA_SETTINGS:
                return new VHCameraSettings(layoutInflater, parent);
            case TYPE_CAMERA_LIVE_FEED:
                return new VHCameraLiveFeed(layoutInflater, parent);
            case TYPE_GROUP:
                return new VHListItemGroup(layoutInflater, parent);
            case TYPE_ON_OFF_NAVIGATION:
                return new VHListItemOnOffNavigation(layoutInflater, parent);
            case TYPE_LIVE_DEVICES_NAVIGATION:
                return new VHListItemLiveDevicesNavigation(layoutInflater, parent);
            case TYPE_ADOBE_TARGET:
                return new VHListItemImageHolder(layoutInflater, parent);
            case TYPE_ADDITIONAL_OPTIONS:
                return new VHAdditionalOptions(layoutInflater, parent);
            case TYPE_BATTERY_LEVEL:
                return new VHBatteryLevel(layoutInflater, parent);
            case TYPE_QRCODE:
                return new VHQrCode(layoutInflater, parent);
            case TYPE_SIMPLE_TEXT:
                return new VHSimpleText(layoutInflater, parent);
            case TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND:
                return new VHSimpleTextWithoutBackground(layoutInflater, parent);
            case TYPE_MY_CLOUD_BANNER:
                return new VHListItemMyCloud(layoutInflater, parent);
            case TYPE_CHECKABLE_SIZE_OF_TILES:
                return new VHListItemCheckable(layoutInflater, parent);
            // Any type without its own case returns null here.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(VHBase holder, int position) {

        BaseRecyclerViewItem item = getData(position);
        manageOpenState(item, holder.itemView, position);

        item.onBindViewHolder(holder);
        // Tagging after every bind keeps the R.id.position_tag value equal to the position the row
        // was last bound to.
        setViewPositionTag(holder, position);
    }

    private void setViewPositionTag(VHBase holder, int position) {
        holder.itemView.setTag(R.id.position_tag, position);
    }

    /**
     * The payloads list is ignored and the same three steps run as in a full bind, so a payload
     * update redraws the whole row.
     */
    @Override
    public void onBindViewHolder(VHBase holder, int position, List<Object> payloads) {

        BaseRecyclerViewItem item = getData(position);
        manageOpenState(item, holder.itemView, position);

        item.onBindViewHolder(holder);
        setViewPositionTag(holder, position);
    }

    /**
     * Only RVRoomItem rows get swipe handling. The call is posted to the view's message queue so
     * that it runs after the current bind finishes, and the swipe library's item manager then
     * applies the open or closed state it tracks for that position.
     */
    private void manageOpenState(BaseRecyclerViewItem item, View itemView, int position) {
        if (item instanceof RVRoomItem) {
            itemView.post(() -> {
                mItemManger.bindView(itemView, position);
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(VHBase holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be -1 while updates are pending, and getData then returns null,
        // so the call is skipped.
        BaseRecyclerViewItem item = getData(holder.getAdapterPosition());
        if (item != null) {
            item.onViewHolderAttachedToWindow();
        }
    }

    @Override
    public int getItemCount() {

        if (list == null)
            return 0;
        else
            return list.size();
    }

    /**
     * Returns null instead of throwing for positions outside the list; with 3 items, positions 0
     * to 2 return items while -1 or 3 return null.
     */
    public BaseRecyclerViewItem getData(int position) {
        if (list != null && position >= 0 && position <= (list.size() - 1))
            return list.get(position);
        else
            return null;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it need a manual notify.
     */
    public List<BaseRecyclerViewItem> getDataList() {
        return list;
    }

    public void updateItemByIdWithPayload(String id) {
        doUpdateItemWithPayload(id, true);
    }

    public void updateItemById(String id) {
        doUpdateItemWithPayload(id, false);
    }

    public void updateItemByListItemId(ListItemID listItemID) {
        doUpdateItemWithPayload(listItemID.name(), null);
    }

    /**
     * Looks the item up by id and notifies a change at its index; an unknown id or a null list
     * does nothing. Any non-null payload goes with the notification: updateItemByIdWithPayload
     * passes true and updateItemById passes false, both non-null, so only updateItemByListItemId,
     * which passes null, sends a change without a payload.
     */
    private void doUpdateItemWithPayload(String id, Object possiblePayload) {
        if (list == null) {
            return;
        }

        int index = getAdapterPositionById(id);
        if (index == -1) {
            return;
        }
        if (possiblePayload == null) {
            notifyItemChanged(index);
        } else {
            notifyItemChanged(index, possiblePayload);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position returns the same id, so each swipeable row layout must contain a view
        // with id swipe_layout.
        return R.id.swipe_layout;
    }


    /**
     * Linear scan that returns the first index whose non-null id equals the given string, or -1;
     * items with a null id never match.
     */
    private int getAdapterPositionById(String itemEnum) {
        BaseRecyclerViewItem listItem;
        String listItemId;
        for (int i = 0; i < list.size(); i++) {
            listItem = list.get(i);
            listItemId = listItem.getId();
            if (listItemId != null) {
                if (itemEnum.equals(listItemId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Inserts the whole batch right after the first item whose id equals the ListItemID name.
     * Example: with the anchor at index 2 and 3 new items, they take positions 3 to 5 and
     * notifyItemRangeInserted(3, 3) is sent. If no item matches, nothing is inserted.
     */
    public void insertItemsBelowListItemID(List<BaseRecyclerViewItem> newListItemsToAdd, ListItemID listItemIdBeforNewItems) {
        if (list == null || CollectionUtils.isEmpty(newListItemsToAdd)) {
            return;
        }
        String idToSearch = listItemIdBeforNewItems.name();
        int i = 0;
        for (BaseRecyclerViewItem listItem : list) {
            String currentItemKey = listItem.getId();
            if (idToSearch.equals(currentItemKey)) {
                list.addAll(i + 1, newListItemsToAdd);
                notifyItemRangeInserted(i + 1, newListItemsToAdd.size());
                // The method has to return right after changing the list, because the for-each
                // iterator would throw ConcurrentModificationException on its next step.
                return;
            }
            i++;
        }
    }

    public void insertItemAboveItemIndex(BaseRecyclerViewItem newListItemToAdd, ListItemID listItemIdBeforNewItems) {
        insertItemNearListItemID(newListItemToAdd, listItemIdBeforNewItems, true);
    }

    public void insertItemBelowListItemID(BaseRecyclerViewItem newListItemToAdd, ListItemID listItemIdBeforNewItems) {
        insertItemNearListItemID(newListItemToAdd, listItemIdBeforNewItems, false);
    }

    /**
     * insertAbove picks either the anchor's own index, which pushes the anchor down one, or the
     * index after it; with the anchor at index 4 the new item lands at 4 or at 5. A null anchor or
     * no matching item inserts nothing.
     */
    public void insertItemNearListItemID(BaseRecyclerViewItem newListItemToAdd, ListItemID listItemIdBeforNewItems, boolean insertAbove) {
        if (list == null || listItemIdBeforNewItems == null) {
            return;
        }
        String idToSearch = listItemIdBeforNewItems.name();
        int i = 0;
        for (BaseRecyclerViewItem listItem : list) {
            String currentItemKey = listItem.getId();
            if (idToSearch.equals(currentItemKey)) {
                int itemIndexToInsert = i + (insertAbove ? 0 : 1);
                list.add(itemIndexToInsert, newListItemToAdd);
                notifyItemInserted(itemIndexToInsert);
                return;
            }
            i++;
        }
    }

    public void insertItemAtTheEndOfList(BaseRecyclerViewItem newItem){
        if (list == null || newItem == null){
            return;
        }
        list.add(newItem);
        // Reports the new last position: a list that grows to 5 items notifies an insertion at
        // index 4.
        notifyItemInserted(list.size() - 1);
    }


    /**
     * Returns the index of the first item whose id equals the ListItemID name, or -1 when none
     * matches. A null list returns 0, the same value as a match at the top of the list.
     */
    public int getItemPosition(ListItemID searchedItem) {
        if (list == null) {
            return 0;
        }
        String key;
        int index = 0;
        for (BaseRecyclerViewItem item : list) {
            key = item.getId();
            if (searchedItem.name().equals(key)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Once the anchor is found, every element equal to one in itemsToDelete is removed wherever it
     * sits in the list. The removal is reported as a range of itemsToDelete.size() rows starting
     * just below the anchor; for example, an anchor at index 1 and two items to delete notify
     * positions 2 and 3. If no anchor is found, nothing is removed.
     */
    public void removeItemsBelowListItemID(List<BaseRecyclerViewItem> itemsToDelete, ListItemID listItemIdBeforNewItems) {
        if (list == null || CollectionUtils.isEmpty(itemsToDelete)) {
            return;
        }
        String idToSearch = listItemIdBeforNewItems.name();
        int i = 0;
        for (BaseRecyclerViewItem listItem : list) {
            String currentItemKey = listItem.getId();
            if (idToSearch.equals(currentItemKey)) {
                list.removeAll(itemsToDelete);
                notifyItemRangeRemoved(i + 1, itemsToDelete.size());
                return;
            }
            i++;
        }
    }

    /**
     * Returns the first item whose non-null id equals the ListItemID name, or null if there is
     * none.
     */
    public BaseRecyclerViewItem getListitem(ListItemID listItemID) {
        List<BaseRecyclerViewItem> listTiles = getDataList();
        String findingItemKey = listItemID.name();
        for (BaseRecyclerViewItem itemTile : listTiles) {
            String itemKey = itemTile.getId();
            if (itemKey != null && findingItemKey.equals(itemKey)) {
                return itemTile;
            }
        }
        return null;
    }

    /**
     * Performs the same search with a raw id string; itemId must not be null because equals is
     * called on it.
     */
    public BaseRecyclerViewItem getListitem(String itemId) {
        List<BaseRecyclerViewItem> listTiles = getDataList();
        for (BaseRecyclerViewItem itemTile : listTiles) {
            String itemKey = itemTile.getId();
            if (itemKey != null && itemId.equals(itemKey)) {
                return itemTile;
            }
        }
        return null;
    }


    /**
     * Removes only the first item with this id through the iterator, so the list can change during
     * the loop, and reports its index. A null id does nothing.
     */
    public void removeItemWithId(String id) {
        if (list == null || id == null) {
            return;
        }
        int index = 0;
        for (Iterator<BaseRecyclerViewItem> it = list.iterator(); it.hasNext(); ) {
            BaseRecyclerViewItem item = it.next();
            if (id.equals(item.getId())) {
                it.remove();
                notifyItemRemoved(index);
                return;
            }
            index++;
        }
    }

    public void deleteItems() {
        if (list != null) {
            // Removal of all current rows is notified first and an empty list is swapped in
            // afterwards, so getItemCount returns 0 from then on, while the old list object stays
            // as it was for any other holder.
            notifyItemRangeRemoved(0, list.size());
        }
        list = new ArrayList<>();
    }

    /**
     * Calls clear on every item but leaves all of them in the list and sends no notification.
     */
    public void clearList() {
        if (list == null) {
            return;
        }
        for (BaseRecyclerViewItem baseListItem : list) {
            baseListItem.clear();
        }
    }

    /**
     * Replaces the list without notifying, so the caller has to send a notification such as
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<BaseRecyclerViewItem> list) {
        this.list = list;
    }

}
