/*
 * Adds animation state on top of a regular device tile for the rearrange grid. The drawing code
 * can read the direction flag and the done flag, update them, and call the listener when a tile
 * animation finishes. The device itself is handled by HomeDeviceItem.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Device tile of the rearrange grid; it animates its padding in when the grid opens
 * (shouldAnimateDown) and out when it closes.
 */
public class HomeRearrangeDeviceItem extends HomeDeviceItem {

    public interface TileAnimationListener {
        void onAnimationFinished();
    }

    /**
     * Starts true, so a newly made tile animates in until a caller sets it to false.
     */
    private boolean shouldAnimateDown = true;
    /**
     * Starts false; a caller sets it to true once the scale animation has run.
     */
    private boolean scaleAnimationDone;
    /**
     * Null until set, so any caller must check for null before notifying it.
     */
    private TileAnimationListener tileAnimationListener;

    public HomeRearrangeDeviceItem(Device device) {
        super(device);
    }

    public boolean isShouldAnimateDown() {
        return shouldAnimateDown;
    }

    public void setShouldAnimateDown(boolean shouldAnimateDown) {
        this.shouldAnimateDown = shouldAnimateDown;
    }

    public boolean isScaleAnimationDone() {
        return scaleAnimationDone;
    }

    public void setScaleAnimationDone(boolean scaleAnimationDone) {
        this.scaleAnimationDone = scaleAnimationDone;
    }

    public TileAnimationListener getTileAnimationListener() {
        return tileAnimationListener;
    }

    public void setTileAnimationListener(TileAnimationListener tileAnimationListener) {
        this.tileAnimationListener = tileAnimationListener;
    }
}
