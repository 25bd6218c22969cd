package com.weldenor.commonutilityandroid.tiles;

/**
 * Listener of {@link TileParent}, changing the order of tiles.
 */
public interface TileDropListener {
    /**
     * Action after changing the order of tiles
     */
    void onTileDropDone();
}
