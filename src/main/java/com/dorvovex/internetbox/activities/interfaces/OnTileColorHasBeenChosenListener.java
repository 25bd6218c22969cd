/*
 * Callback receiving the TileColor that was clicked.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.views.tiles.TileColor;

public interface OnTileColorHasBeenChosenListener {

	void onColorClicked(TileColor tileColor);

}
