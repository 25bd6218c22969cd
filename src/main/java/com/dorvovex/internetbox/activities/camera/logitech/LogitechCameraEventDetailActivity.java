/*
 * Shows Logitech Circle events one tile at a time, using the base detail activity's tileItems,
 * recycler and player. setupVariables reads the list passed in. loadEnoughDataToShowEvent then
 * fills the tiles in one of two ways. It may load just the current event, or it may load the whole
 * list, scroll to the current event and enable endless scrolling; further pages then come from
 * getEventsForPage. Normal events play their activity URL as HLS. For a day brief, provideVideoURL
 * asks the controller to load, and the controller's summaryURLIsReady callback builds the URL from
 * its summary id. The taskCancelled flag is shared with the controller through the listener
 * methods.
 */
package com.dorvovex.internetbox.activities.camera.logitech;

import android.os.Bundle;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;
import com.dorvovex.internetbox.controller.camera.LogitechDayBriefController;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.dorvovex.internetbox.movieplayer.ExoPlayerManager2;
import com.dorvovex.internetbox.utils.DateUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CircleEventTile;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One Logitech Circle recording at a time, paged sideways through the recordings the events
 * screen had loaded ("eventsList") and the activities after them. A day brief is shown alone: its
 * summary video is made on request by LogitechDayBriefController.
 */
public class LogitechCameraEventDetailActivity extends BaseCameraEventDetailActivity implements LogitechDayBriefController.DayBriefControllerListener {

    /**
     * This is null when the "eventsList" extra is absent. The screen then shows only the current
     * event, with no paging.
     */
    private List<BaseCameraEvent> eventsList;
    /**
     * This is built with this activity as its listener. It reads and sets taskCancelled through
     * the listener methods and calls summaryURLIsReady back.
     */
    private LogitechDayBriefController dayBriefController = new LogitechDayBriefController(this);
    /**
     * This is written by the controller through setTaskCancelled and set to true in onDestroy. The
     * controller reads it through isTaskCancelled.
     */
    private boolean taskCancelled;

    @Override
    protected void setupVariables(Bundle variables) {
        super.setupVariables(variables);
        eventsList = variables.getParcelableArrayList("eventsList");
    }

    @Override
    protected void loadEnoughDataToShowEvent(BaseCameraEvent currentEvent) {
        if (isDayBrief() || eventsList == null) {
            // This branch loads a single tile at position 0, so no scrolling is needed and endless
            // scrolling is not switched on. The one-element list is copied into an ArrayList
            // because singletonList cannot be changed.
            loadEntries(new ArrayList<>(Collections.singletonList(currentEvent)));
        } else {
            loadEntries(eventsList);
            // The scroll must come after loadEntries, or the current event's tile is not yet in
            // tileItems to be found.
            scrollToCurrentEvent();
            setEnableEndlessScrollListener(true);
        }
    }

    @Override
    protected boolean isDayBrief() {
        return currentCameraEvent instanceof DayBriefEvent;
    }

    @Override
    protected String getActionBarTitle(BaseCameraEvent event) {
        return event instanceof DayBriefEvent ? DateUtils.getDayBriefDetailsTime(event.getDate()) : super.getActionBarTitle(event);
    }

    @Override
    protected void provideVideoURL() {
        if (isDayBrief()) {
            dayBriefController.load();
        } else {
            playerManager.setVideoUrlAndInitialize(getCameraEvent().getEventActivityUrl());
        }
    }

    @Override
    protected ExoPlayerManager2.VideoType getVideoType() {
        return ExoPlayerManager2.VideoType.HLS;
    }

    /**
     * The cloud pages by activity: the next page starts after the last activity loaded.
     */
    @Override
    protected void getEventsForPage(int page) {
        // The page number is not used, because the cursor is the activity id of the last tile.
        // tileItems must not be empty, and its last tile must hold a CircleEvent.
        String lastActivityId = ((CircleEvent) ((BaseCameraEventTile) tileItems.get(tileItems.size() - 1)).getEventModel()).getActivityId();
        disposables.add(LogitechAPIRetrofitAPIHelper.getInstance().getEventsForPage(getCameraEvent().getAccessoryId(), lastActivityId)
                .subscribe(new RetrofitResponseListener<LogitechEventListsPageResponse>(this) {
                    @Override
                    public void onSuccess(LogitechEventListsPageResponse response) {
                        List<CircleEvent> events = response.getActivities();
                        // A response with no activities is turned into an empty list, so
                        // loadEntries always receives a list.
                        loadEntries(events != null ? events : new ArrayList<>());
                    }
                }));
    }

    @Override
    protected void scrollToCurrentEvent() {
        for (int i = 0; i < tileItems.size(); i++) {
            // Event models are compared with equals. The first match is scrolled to, and if
            // nothing matches the scroll position stays where it was.
            if (((BaseCameraEventTile) tileItems.get(i)).getEventModel().equals(currentCameraEvent)) {
                eventsDetailsRecycler.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    protected void deleteEventFromCamera() {
        // Only the event on screen is deleted, sent as a one-element list. The base class's
        // handleDeleteEventCompleted runs only on success.
        dayBriefController.deleteActivities(getCameraEvent().getAccessoryId(), Collections.singletonList(currentCameraEvent), new RetrofitResponseListener<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                handleDeleteEventCompleted();
            }
        });
    }

    @Override
    protected void downloadEvent(BaseCameraEvent item) {
        super.downloadEvent(item);
        CircleEvent event = (CircleEvent) item;
        // A day brief downloads the summary that the controller's current summary id points to.
        // Any other event downloads its own mp4. Both give a Single URL, so the rest of the method
        // does not depend on the type.
        Single<String> downloadUrl = item instanceof DayBriefEvent
                ? LogitechAPIRetrofitAPIHelper.getCircleEventsSummaryMp4DownloadURL(dayBriefController.getSummaryId())
                : LogitechAPIRetrofitAPIHelper.getCircleEventMp4DownloadURL(event);
        disposables.add(downloadUrl.subscribe(
                url -> startDownloadAsyncTask(url, EVENT_PREFIX + event.getActivityId() + MP4_EXTENSION, null, null),
                error -> {
                    // If the URL cannot be obtained, the progress dialog is hidden and the base
                    // failure handling runs, and no download starts.
                    hideTaskProgressDialog();
                    onDownloadFailed();
                }));
    }

    @Override
    protected PicassoManager getPicassoManager() {
        return InternetBoxApplication.getCirclePicassoManager();
    }

    @Override
    protected BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent baseCameraEvent) {
        return CircleEventTile.Create(baseCameraEvent);
    }

    @Override
    protected void onDestroy() {
        // Stops the day brief polling at its next step.
        taskCancelled = true;
        super.onDestroy();
    }

    @Override
    public void summaryURLIsReady() {
        // The controller calls this once its summary exists. The URL combines the current event
        // with the controller's summary id.
        playerManager.setVideoUrlAndInitialize(getCameraEvent().getEventSummaryUrl(dayBriefController.getSummaryId()));
    }

    @Override
    public CircleEvent getCameraEvent() {
        return (CircleEvent) currentCameraEvent;
    }

    @Override
    public void setTaskCancelled(boolean bool) {
        taskCancelled = bool;
    }

    @Override
    public boolean isTaskCancelled() {
        return taskCancelled;
    }
}
