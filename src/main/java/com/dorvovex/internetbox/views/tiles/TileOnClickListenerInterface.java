/*
 * Callbacks a tile host implements to receive clicks, long clicks, settings clicks and touch-downs
 * on a CustomTile.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.View;

public interface TileOnClickListenerInterface {
    void onClick(CustomTile customTile, View tileView);

    void onLongClick(CustomTile customTile, View tileView);

    void onSettingsClick(CustomTile customTile, String cardId);
    /**
     * Returns a boolean, leaving the result's meaning to the implementation.
     */
    boolean onTouchDown(CustomTile customTile, View tileView);
}
