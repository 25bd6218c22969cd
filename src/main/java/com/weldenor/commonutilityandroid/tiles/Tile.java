/*
 * Base for a tile with a root view, an id, a size and a drag flag; as its own long-click listener
 * it starts dragging the pressed view only when draggable.
 */
package com.weldenor.commonutilityandroid.tiles;

import android.view.View;

public abstract class Tile implements View.OnLongClickListener {

    protected String id;
    protected TileSize size;
    protected boolean isDraggable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract View getRootView();

    public TileSize getSize() {
        return this.size;
    }

    public boolean isDefaultTileSize() {
        // The comparison is called on the default, so an unset size is not dereferenced here.
        return TileSize.getDefault().equals(size);
    }

    public void setSize(TileSize size) {
        this.size = size;
    }

    public boolean isDraggable() {
        return isDraggable;
    }

    public void setDraggable(boolean isDraggable) {
        this.isDraggable = isDraggable;
    }

    @Override
    public boolean onLongClick(View v) {
        if (isDraggable()) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Passes the view as local state for drop handlers; returning true consumes the long
            // click.
            v.startDrag(null, shadowBuilder, v, 0);
            return true;
        }
        return false;
    }

    public void setPadding(int padding) {
        getRootView().setPadding(padding, padding, padding, padding);
    }
}
