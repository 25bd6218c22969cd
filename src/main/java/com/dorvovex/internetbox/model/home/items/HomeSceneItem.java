/*
 * Wraps a Scene for the scenes grid, together with its list position and flags for offline
 * devices, preview-only mode and disabled actions. All of these except the disabled-actions flag
 * are fixed at construction. The tile width is worked out again on each call from the global
 * tile-size setting, so the width follows the setting without rebuilding the items.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

/**
 * A scene tile at a position of the scenes list; a preview-only tile shows the scene without
 * running it.
 */
public class HomeSceneItem extends AbstractHomeItem {

    private final Scene scene;
    private final boolean isAnyDeviceOffline;
    private final int position;
    private final boolean previewModeOnly;
    /**
     * The only mutable field; it is false until setHasDisabledActions is called.
     */
    private boolean hasDisabledActions;

    public HomeSceneItem(Scene scene, boolean isAnyDeviceOffline, int position) {
        // previewModeOnly defaults to false, so a tile built this way can run its scene.
        this(scene, isAnyDeviceOffline, position, false);
    }

    public HomeSceneItem(Scene scene, boolean isAnyDeviceOffline, int position, boolean previewModeOnly) {
        super(HomeViewType.Scene);
        this.scene = scene;
        this.isAnyDeviceOffline = isAnyDeviceOffline;
        this.position = position;
        this.previewModeOnly = previewModeOnly;
    }

    public Scene getScene() {
        return scene;
    }

    public boolean getIsAnyDeviceOffline() {
        return isAnyDeviceOffline;
    }

    /**
     * Returns the position passed to the constructor; the item does not update it if the list is
     * reordered.
     */
    public int getPosition() {
        return position;
    }

    public boolean isPreviewModeOnly() {
        return previewModeOnly;
    }

    public boolean getHasDisabledActions() {
        return hasDisabledActions;
    }

    public void setHasDisabledActions(boolean hasDisabledActions) {
        this.hasDisabledActions = hasDisabledActions;
    }

    @Override
    public int getSizeInColumns() {
        // The static state is read on each call. For example, with small tiles on a scene takes 3
        // columns, otherwise 2.
        return DeviceTileSizeState.isSmallSmartHomeTilesModeOn() ? 3 : 2;
    }
}
