package com.dorvovex.internetbox.views.grids.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener that starts dragging of items
 */

public interface OnStartDragListener {
    /**
     * Called with the holder whose drag should begin, typically handed on to an ItemTouchHelper.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
