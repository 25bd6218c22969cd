/*
 * Shows QBee events one tile at a time in the base detail activity. The tiles start from the list
 * passed in, or from only the current event. In both cases the screen scrolls to the current event
 * and endless scrolling is switched on. Each further page number is offset by latestLoadedPage, so
 * requests continue where the events screen stopped. Video events play as MP4 from a stream URI
 * built from the event id. Delete goes through the QBee controller, and download uses the same
 * stream URI.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.os.Bundle;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.QBeeRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2;
import com.dorvovex.internetbox.utils.Broadcasts;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.QBeeEventTile;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One QBee recording at a time, paged sideways through the recordings the events screen had
 * loaded ("eventsList") and the pages after them; the camera comes in the int extra "DEVICE_ID".
 */
public class QBeeCameraEventDetailActivity extends BaseCameraEventDetailActivity {

    /**
     * This is 0 when the "DEVICE_ID" int extra is absent, because Bundle.getInt defaults to 0.
     */
    private int cameraId;
    private List<BaseCameraEvent> eventsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Closed with the other QBee screens when the QBee account is closed.
        killReceiverActions = new String[]{Broadcasts.KILL_QBEE_ACTION};
        // killReceiverActions is set before super.onCreate, so the value is already in place when
        // the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupVariables(Bundle variables) {
        super.setupVariables(variables);
        cameraId = variables.getInt("DEVICE_ID");
        eventsList = variables.getParcelableArrayList("eventsList");
    }

    @Override
    protected void loadEnoughDataToShowEvent(BaseCameraEvent currentEvent) {
        // Unlike the Logitech screen, paging is switched on even when only the current event was
        // loaded.
        loadEntries(eventsList != null ? eventsList : new ArrayList<>(Collections.singletonList(currentEvent)));
        scrollToCurrentEvent();
        setEnableEndlessScrollListener(true);
    }

    @Override
    protected void provideVideoURL() {
        // Only video events give the player a URL. For other events nothing is set here.
        if (currentCameraEvent.isVideo()) {
            playerManager.setVideoUrlAndInitialize(QBeeRetrofitAPIHelper.getEventStreamUri(((QBeeEvent) currentCameraEvent).getEventId()));
        }
    }

    @Override
    protected ExoPlayerManager2.VideoType getVideoType() {
        return ExoPlayerManager2.VideoType.MP4;
    }

    /**
     * Pages are counted on from the last page the events screen had loaded.
     */
    @Override
    protected void getEventsForPage(int page) {
        // Page numbers are added to latestLoadedPage. For example, with latestLoadedPage 3 the
        // first endless-scroll request for page 1 asks the server for page 4.
        IBAppHolder.getQBeeController().getEventsForPage(String.valueOf(cameraId), latestLoadedPage + page, new RetrofitResponseListener<QBeeEventListsPageResponse>(this) {
            @Override
            public void onSuccess(QBeeEventListsPageResponse response) {
                loadEntries(response.getContent());
            }
        });
    }

    @Override
    protected void scrollToCurrentEvent() {
        for (int i = 0; i < tileItems.size(); i++) {
            // Event models are compared with equals. The first match is scrolled to, and with no
            // match the position is left unchanged.
            if (((BaseCameraEventTile) tileItems.get(i)).getEventModel().equals(currentCameraEvent)) {
                eventsDetailsRecycler.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    protected void deleteEventFromCamera() {
        // Only the shown event is removed, sent as a one-element list. handleDeleteEventCompleted
        // runs only from onSuccess.
        IBAppHolder.getQBeeController().removeCameraEvents(Collections.singletonList(currentCameraEvent), new RetrofitResponseListener<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                handleDeleteEventCompleted();
            }
        });
    }

    @Override
    protected void downloadEvent(BaseCameraEvent item) {
        super.downloadEvent(item);
        QBeeEvent event = (QBeeEvent) item;
        // The stream URI used for playback is also the download source. The event's file size is
        // passed along with it.
        startDownloadAsyncTask(QBeeRetrofitAPIHelper.getEventStreamUri(event.getEventId()),
                EVENT_PREFIX + event.getEventId() + MP4_EXTENSION, event.getVideoFileSize(), null);
    }

    @Override
    protected PicassoManager getPicassoManager() {
        return InternetBoxApplication.getQBeePicassoManager();
    }

    @Override
    protected BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent baseCameraEvent) {
        return QBeeEventTile.Create(baseCameraEvent);
    }
}
