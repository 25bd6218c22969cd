/*
 * Binds a row of colour dots to a VHListItemColorList holder. On each bind it attaches the
 * colour-chosen listener again and builds the dots from the content parameter. When a colour has
 * been chosen, it marks that colour by its colour set index.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemColorList;
import com.dorvovex.internetbox.views.tiles.TileColor;

import java.util.List;

public class RVListItemColorList extends BaseRecyclerViewItem {

    private OnTileColorHasBeenChosenListener onTileColorHasBeenChosenListener;
    private TileColor currentlySelectedTileColor;

    public RVListItemColorList(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.TYPE_COLOR_LIST;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemColorList viewHolder = (VHListItemColorList) baseViewHolder;

        if (viewHolder != null) {
            reatachListenerToViewHolder(viewHolder);
            // The content parameter must be a List of TileColor; the cast is unchecked.
            viewHolder.initDots((List<TileColor>) getContent().getParameter());
            // With no current colour, no index is set on the holder.
            if (currentlySelectedTileColor != null) {
                viewHolder.setTileColorIndex(currentlySelectedTileColor.getColorSetIndex());
            }
        }
    }

    /**
     * Repeats the caller's null check; the listener is set even when it is null.
     */
    private void reatachListenerToViewHolder(VHListItemColorList viewHolder) {
        if (viewHolder != null) {
            viewHolder.setOnColorClickedListener(onTileColorHasBeenChosenListener);
        }
    }

    public void setOnTileColorHasBeenChosenListener(OnTileColorHasBeenChosenListener onTileColorHasBeenChosenListener) {
        this.onTileColorHasBeenChosenListener = onTileColorHasBeenChosenListener;
    }

    /**
     * Does not refresh the row; the selection shows at the next bind.
     */
    public void setCurrentlySelectedTileColor(TileColor currentlySelectedTileColor) {
        this.currentlySelectedTileColor = currentlySelectedTileColor;
    }
}
