/*
 * Event tile for Circle events; it differs from the base tile only in loading images through the
 * application's circle image loader, which day brief tiles also use.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

/**
 * ViewModel for CameraEvent in case of Circle.
 */
public class CircleEventTile extends BaseCameraEventTile {

    /**
     * Static factory that stores the event on a new tile so eventModel is set.
     */
    public static CircleEventTile Create(BaseCameraEvent baseEvent) {
        CircleEventTile qbeeEventTile = new CircleEventTile();
        qbeeEventTile.eventModel = baseEvent;
        return qbeeEventTile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getCirclePicassoManager();
    }
}
