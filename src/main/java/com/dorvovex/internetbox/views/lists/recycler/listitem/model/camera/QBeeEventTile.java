/*
 * Event tile for QBee events; it differs from the base tile only in loading images through the
 * application's QBee image loader.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

/**
 * ViewModel for CameraEvent in case of Qbee.
 */
public class QBeeEventTile extends BaseCameraEventTile {

    /**
     * Static factory; build tiles through it so the wrapped event is set.
     */
    public static QBeeEventTile Create(BaseCameraEvent baseEvent) {
        QBeeEventTile qbeeEventTile = new QBeeEventTile();
        qbeeEventTile.eventModel = baseEvent;
        return qbeeEventTile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getQBeePicassoManager();
    }
}
