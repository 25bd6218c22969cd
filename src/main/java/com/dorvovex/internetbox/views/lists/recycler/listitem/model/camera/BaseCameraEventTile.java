/*
 * Wraps one camera event as a recycler item that takes one column and uses the Event view type. On
 * top of the event it keeps list state: selection, edit mode, a day label, fullscreen mode and two
 * click listeners. The date and video flag are read straight from the wrapped event, so eventModel
 * must be set before they are called. Subclasses set it in their factories and choose which image
 * loader the tile uses.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.activities.interfaces.CameraEventDetailClickListener;
import com.dorvovex.internetbox.activities.interfaces.CameraEventTileListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.Date;

/**
 * Base ViewModel for camera event tiles. It holds the event model and its display state.
 */
public abstract class BaseCameraEventTile extends AbstractRecyclerItem {

    /**
     * Width of a tile in grid columns, returned by getSizeInColumns; a day label spans 3 by
     * comparison.
     */
    private static final int COLUMNS_SIZE = 1;
    /**
     * Set by the subclass factories right after construction and null until then.
     */
    protected BaseCameraEvent eventModel;

    /**
     * These fields are marked transient, so serializers that honour the keyword skip them and they
     * come back as defaults; isFullscreenMode and eventModel are not transient.
     */
    private transient boolean isSelected;
    private transient boolean isEditMode;
    private transient CameraEventTileListener onEventClickListener;
    private transient CameraEventDetailClickListener onEventDetailClickListener;
    public transient String dayLabel;
    private boolean isFullscreenMode;


    /**
     * Each subclass returns the image loader for its own kind of event.
     */
    public abstract PicassoManager getPicassoManager();

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public Date getDate() {
        // Delegates to the wrapped event, so it throws NullPointerException if eventModel was
        // never set.
        return eventModel.getDate();
    }

    public boolean isDeletionPermited() {
        // Every event tile may be deleted unless a subclass overrides this; the day brief tile
        // returns false.
        return true;
    }

    public boolean isVideo() { return eventModel.isVideo();}

    @Override
    public int getViewType() {
        // The enum ordinal ties this item to the adapter's Event view type, so reordering that
        // enum changes the value returned here.
        return CameraEventsAdapter.ViewType.Event.ordinal();
    }

    public BaseCameraEvent getEventModel() {
        return eventModel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public void setDayLabel(String dayLabel) {
        this.dayLabel = dayLabel;
    }

    public CameraEventTileListener getOnEventClickListener() {
        return onEventClickListener;
    }

    public void setOnEventClickListener(CameraEventTileListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public CameraEventDetailClickListener getOnEventDetailClickListener() {
        return onEventDetailClickListener;
    }

    public void setOnEventDetailClickListener(CameraEventDetailClickListener onEventDetailClickListener) {
        this.onEventDetailClickListener = onEventDetailClickListener;
    }

    public boolean isFullscreenMode() {
        return isFullscreenMode;
    }

    public void setFullscreenMode(boolean fullscreenMode) {
        isFullscreenMode = fullscreenMode;
    }
}
