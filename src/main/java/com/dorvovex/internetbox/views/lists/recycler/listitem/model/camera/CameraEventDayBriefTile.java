/*
 * A summary tile for one day in the camera events list. It is built around a camera event but
 * reports no date, no video and no deletion, and has its own DayBrief view type and the circle
 * image loader.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.interfaces.CameraEventHeaderLabelListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import java.util.Date;

/**
 * ViewModel for a day brief tile in the camera events list. It has no date, is never a video
 * and cannot be deleted.
 */
public class CameraEventDayBriefTile extends BaseCameraEventTile {

    private static final int COLUMNS_SIZE = 1;
    private CameraEventHeaderLabelListener qBeeEventDayLabelClickListener;

    /**
     * Factory that stores the given event; build tiles through it so eventModel is not null.
     */
    public static CameraEventDayBriefTile create(BaseCameraEvent baseEvent) {
        CameraEventDayBriefTile cameraEventTile = new CameraEventDayBriefTile();
        cameraEventTile.eventModel = baseEvent;
        return cameraEventTile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getCirclePicassoManager();
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    @Override
    public Date getDate() {
        // Returns null instead of reading the event, so code that sorts or groups by date must
        // handle a null date.
        return null;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.ViewType.DayBrief.ordinal();
    }

    @Override
    public boolean isDeletionPermited() {
        return false;
    }
}
