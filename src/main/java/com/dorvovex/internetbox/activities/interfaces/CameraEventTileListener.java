/*
 * Single callback reporting which tile position was clicked.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventTileListener {
    void onEventTileClicked(int position);
}
