/*
 * Holds the preview state of a device tile (its colour, icon, label and lock flag) and writes it
 * to a VHDeviceTileIcon holder on bind. Only setDeviceTitle triggers a redraw; the other setters
 * take effect at the next bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.views.tiles.TileColor;

public class RVListItemDeviceTileIcon extends BaseRecyclerViewItem {

    private TileColor currentTileColor;
    private Icon currentSelectedIcon;
    private String newTileDeviceLabel;
    /**
     * Defaults to false, so the tile shows as unlocked until setLocked(true).
     */
    private boolean locked;

    public RVListItemDeviceTileIcon(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_DEVICE_TILE_ICON;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHDeviceTileIcon viewHolder = (VHDeviceTileIcon) baseViewHolder;

        if (viewHolder != null) {
            // The icon is applied only when one is set, while the colour and the label are passed
            // even when they are null.
            if (currentSelectedIcon != null) {
                // Called on every bind with a non-null icon, including the redraw that
                // setDeviceTitle triggers.
                viewHolder.setIconAndPlayAnimation(currentSelectedIcon);
            }
            viewHolder.setTileColor(currentTileColor);
            viewHolder.setDeviceLabel(newTileDeviceLabel);
            viewHolder.setLock(locked);
        }
    }


    public void setDeviceTitle(String newTileDeviceLabel) {
        this.newTileDeviceLabel = newTileDeviceLabel;
        refreshItemOnList();
    }

    public void setCurrentTileColor(TileColor currentTileColor) {
        this.currentTileColor = currentTileColor;
    }

    public void setCurrentSelectedIcon(Icon currentSelectedIcon) {
        this.currentSelectedIcon = currentSelectedIcon;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
