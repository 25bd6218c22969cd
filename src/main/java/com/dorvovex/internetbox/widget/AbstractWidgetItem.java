/*
 * Base for one widget grid tile: each subclass builds the tile's RemoteViews, and the protected
 * string constants are keys shared by tile subclasses.
 */
package com.dorvovex.internetbox.widget;

import android.widget.RemoteViews;

public abstract class AbstractWidgetItem {

    protected static final String ICON_HOME_LOCK_KEY = "icon_home_lock";
    protected static final String TILE_BACKGROUND_KEY = "tile_background_";
    protected static final String ICON_HOME_WARNING_KEY = "icon_home_warning";
    protected static final String WARNING_BACKGROUND_ROUNDED_KEY = "warning_background_rounded";

    public abstract RemoteViews createRemoteViews();
}
