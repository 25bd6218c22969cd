/*
 * Tracks selection across a flat recycler list in which a CameraEventDayLabel header is followed
 * by the camera event tiles of its day. Toggling a header pushes its new state onto that day's
 * tiles, and toggling a tile recomputes the header from its day's tiles. Day-brief tiles are
 * skipped by every shown selection change except setEditMode, which clears them along with
 * everything else. The selection queries collect selected tiles in list order and ignore headers.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayBriefTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayLabel;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class CameraEventTileUtils {
    /**
     * The item at adapterPosition must be a CameraEventDayLabel, or the cast throws. The header
     * flips first, and each following non-brief tile then copies the header's new state.
     */
    public static void selectAllItemsFromDayGroupOnPositionExcludingDayBrief(ArrayList<AbstractRecyclerItem> tileItems, int adapterPosition) {
        CameraEventDayLabel header = (CameraEventDayLabel)tileItems.get(adapterPosition);
        header.toggleSelected();
        for (int i = adapterPosition + 1; i < tileItems.size(); i++) {
            AbstractRecyclerItem item = tileItems.get(i);
            // The first item that is not a tile, normally the next day's header, ends the group.
            if (!(item instanceof BaseCameraEventTile)) break;
            if (!(item instanceof CameraEventDayBriefTile)) {
                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) item;
                cameraEventTile.setSelected(header.isSelected());
            }
        }

    }

    /**
     * Returns false without changing anything for a day-brief tile. Otherwise it flips the tile
     * and re-syncs its header through the tile's day label. The item must be a tile, or the cast
     * throws.
     */
    public static boolean toggleItemSelectionIfNotDaybrief(ArrayList<AbstractRecyclerItem> tileItems, int adapterPosition) {
        BaseCameraEventTile cameraEventTile = (BaseCameraEventTile)tileItems.get(adapterPosition);
        if (cameraEventTile instanceof  CameraEventDayBriefTile) {
            return false;
        }
        boolean isThisItemSelected = cameraEventTile.isSelected();
        cameraEventTile.setSelected(!isThisItemSelected);
        changeGroupDayLabelDependingOnItsTilesSelectionState(tileItems, cameraEventTile.getDayLabel());
        return true;
    }

    /**
     * Scans the whole list for the first header whose title equals dayLabel, then ANDs the
     * selected state of the non-brief tiles after it up to the next header. If no header matches,
     * nothing changes. A group with no selectable tiles leaves isAllSelected true, so its header
     * becomes selected.
     */
    public static void changeGroupDayLabelDependingOnItsTilesSelectionState(ArrayList<AbstractRecyclerItem> tileItems, String dayLabel) {
        CameraEventDayLabel label = null;
        boolean isAllSelected = true;
        for (AbstractRecyclerItem abstractRecyclerItem : tileItems) {
            if (!(abstractRecyclerItem instanceof CameraEventDayLabel)) {
                // Tiles before the matching header belong to other days and are skipped.
                if (label == null) {
                    continue;
                }
                // Assumes every item that is not a header is a BaseCameraEventTile.
                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) abstractRecyclerItem;
                // Day-brief tiles are never selectable, so they are left out of the check.
                if (cameraEventTile instanceof CameraEventDayBriefTile) {
                    continue;
                }
                isAllSelected = isAllSelected && cameraEventTile.isSelected();
            } else {
                // A header seen while a match is held starts the next day, so the matched group is
                // complete.
                if (label != null) {
                    break;
                }
                label = (CameraEventDayLabel)abstractRecyclerItem;
                // A header with a different title is dropped, so scanning continues past its
                // tiles.
                if (!label.getTitle().equals(dayLabel)) {
                    label = null;
                }
            }
        }
        if (label != null) {
            label.setSelected(isAllSelected);
        }
    }

    /**
     * Every item must be a tile or a header, or the cast throws. Switching the mode in either
     * direction clears all selections.
     */
    public static void setEditMode(ArrayList<AbstractRecyclerItem> tileItems, boolean editMode) {
        for (AbstractRecyclerItem item : tileItems) {
            if (item instanceof BaseCameraEventTile) {
                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) item;
                cameraEventTile.setEditMode(editMode);
                cameraEventTile.setSelected(false);
            } else {
                CameraEventDayLabel qbeeEventDayLabel = (CameraEventDayLabel)item;
                qbeeEventDayLabel.setEditMode(editMode);
                qbeeEventDayLabel.setSelected(false);
            }
        }
    }

    public static boolean isAnyItemSelected(ArrayList<AbstractRecyclerItem> tileItems) {
        return getSelectedItems(tileItems).size()>0;
    }

    public static List<BaseCameraEventTile> getSelectedItems(ArrayList<AbstractRecyclerItem> tileItems) {
        List<BaseCameraEventTile> selectedItems = new ArrayList<>();
        for (AbstractRecyclerItem item : tileItems) {
            if (item instanceof BaseCameraEventTile) {
                BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) item;
                if (cameraEventTile.isSelected()) {
                    selectedItems.add(cameraEventTile);
                }
            }
        }
        return selectedItems;
    }

}
