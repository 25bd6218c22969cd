/*
 * Shows a camera's unseen-recordings badge and up to three recording thumbnails, refreshed by
 * polling. updateRecordingsInfo picks the camera type and fetches its event list: QBee events come
 * through the QBee controller and Circle events through the Logitech API helper. The list then
 * goes to prepareViewAcordingToNumberOfRecordings for the badge and empty text, and to
 * loadRecordings for the thumbnails. currentCamera, the poll subscription and
 * recentNumberOfUnseenEvents persist across calls; the last keeps the previous fetch's unseen
 * count so newly arrived events are inserted as fresh thumbnails in front. stopUpdateRecordings
 * ends polling and also runs when the view is detached from the window.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.databinding.CameraRecordingsBinding;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LastRecordingsView extends ConstraintLayout {
    /**
     * Badge text once the unseen count reaches MAX_AVAILABLE_UNSEEN_RECORDINGS, so 30 or more
     * unseen shows as "30+".
     */
    private static final String FORMAT_RECORDINGS_UNSEEN_PLUS = "%d+";

    private static final long GET_EVENTS_UPDATE_INTERVAL_MILLIS = 15000;
    private static final long GET_EVENTS_UPDATE_INITIAL_DELAY = 500;

    private static final int MAX_AVAILABLE_UNSEEN_RECORDINGS = 30;
    /**
     * Passed to RecordingThumbView.loadImage, which retries a failed thumbnail load this many
     * extra times, one second apart.
     */
    public static final int LOAD_IMAGE_ALLOWED_RETRIES = 3;

    private CameraRecordingsBinding binding;

    private CommonCamera currentCamera;
    private Disposable recordingsUpdateDisposable;
    private Disposable getEventsForPageDisposable;
    private PicassoManager recordingThumbViewPicassoManager;
    /**
     * Unseen count from the previous fetch, or null after a camera change or a stop;
     * loadRecordings uses the rise from it to decide how many thumbnails to insert as new views.
     */
    private Integer recentNumberOfUnseenEvents;

    /**
     * Number of thumbnail slots; loadRecordings reuses, inserts and resets children of
     * lastThreeRecordings up to this count.
     */
    private int MAX_RECORDINS_THUMBS = 3;

    public LastRecordingsView(Context context, CameraFeedViewHolder viewHolder) {
        super(context);
        init(context, viewHolder);
    }

    private void init(Context context, CameraFeedViewHolder viewHolder) {
        binding = CameraRecordingsBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewHolder(viewHolder);
    }

    /**
     * With autoRepeat the loading text is shown and currentCamera becomes the polled camera,
     * starting the poll if none is running; without it a single fetch runs for the given camera
     * and neither currentCamera nor the poll changes.
     */
    public void updateRecordingsInfo(CommonCamera commonCamera, boolean autoRepeat) {
        if (autoRepeat) {
            showRecordingsLoadingInfo();
            if (commonCamera != currentCamera) {
                // A different camera drops the previous unseen baseline, so its first fetch
                // inserts no thumbnails as new.
                recentNumberOfUnseenEvents = null;
            }
            currentCamera = commonCamera;
            if (recordingsUpdateDisposable == null || recordingsUpdateDisposable.isDisposed()) {
                // Polls every 15 s after a 0.5 s delay and delivers on the main thread, because
                // the handlers touch views. A running poll is kept; a later call changes which
                // camera it queries and fetches at once.
                recordingsUpdateDisposable = Observable.interval(GET_EVENTS_UPDATE_INITIAL_DELAY, GET_EVENTS_UPDATE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                o -> updateRecordingsInfo(),
                                throwable -> Log.e(this, throwable));
            } else {
                updateRecordingsInfo();
            }
        } else {
            updateRecordingsInfo(commonCamera);
        }
    }

    /**
     * Fetches for currentCamera and does nothing until an autoRepeat call has set one; each poll
     * tick calls this.
     */
    public void updateRecordingsInfo() {
        if (currentCamera != null) {
            updateRecordingsInfo(currentCamera);
        }
    }

    /**
     * Chooses the image loader and event source by camera type; a camera that is neither QBee nor
     * Logitech is ignored and the view stays as it was. The Picasso manager is kept in a field
     * because loadRecording reads it later for every thumbnail.
     */
    private void updateRecordingsInfo(CommonCamera commonCamera) {
        if (DeviceUtils.isQBeeCameraDevice(commonCamera)) {
            recordingThumbViewPicassoManager = InternetBoxApplication.getQBeePicassoManager();
            getQBeeCameraEvents(commonCamera);
        } else if (DeviceUtils.isLogitechCameraDevice(commonCamera)) {
            recordingThumbViewPicassoManager = InternetBoxApplication.getCirclePicassoManager();
            getCircleCameraEvents((CircleCamera) commonCamera);
        }
    }

    private void getQBeeCameraEvents(CommonCamera commonCamera) {
        String deviceID = String.valueOf(commonCamera.getCameraId());
        // Read before the request, so the unseen count is measured against the time stored when
        // this fetch began.
        Date lastSeenTime = getLastSeenTime(deviceID);

        QBeeController qBeeController = IBAppHolder.getQBeeController();
        qBeeController.getCameraEvents(deviceID, null, null, new RetrofitResponseListener<QBeeEventListsPageResponse>() {
            @Override
            public void onSuccess(QBeeEventListsPageResponse response) {
                if (response != null) {
                    // Events without an image file are dropped first, so the total used for the
                    // empty-state check and the unseen count cover only events that can show a
                    // thumbnail.
                    List<QBeeEvent> events = getFullyLoadedQBeeCameraEvents(response.getContent());
                    Log.d(this, "getEvents", events);
                    int numberOfUnseen = qBeeController.getEventsSinceDateNum(events, lastSeenTime);
                    prepareViewAcordingToNumberOfRecordings(events.size(), numberOfUnseen);
                    loadRecordings(events, numberOfUnseen);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the no-recordings text shows and the badge hides before the
                // listener's default error handling runs.
                prepareViewAcordingToNumberOfRecordings(0, 0);
                super.onError(throwable);
            }
        });
    }

    /**
     * Removes every event whose image file is unavailable in place through the iterator and
     * returns that same list, so the response's content list is changed.
     */
    private List<QBeeEvent> getFullyLoadedQBeeCameraEvents(List<QBeeEvent> events) {
        for (Iterator<QBeeEvent> iter = events.iterator(); iter.hasNext(); ) {
            QBeeEvent qBeeEvent = iter.next();
            if (!qBeeEvent.isImageFileAvailable()) {
                iter.remove();
            }
        }
        return events;
    }

    /**
     * A stored 0 means no time was saved for this camera; the current time is then saved and
     * returned, so on first use unseen events are counted from now rather than from the start of
     * the history.
     */
    private Date getLastSeenTime(String cameraID) {
        long lastSeenTimeMillisec = AppDataManager.getInstance().getCameraEventsViewSeenTime(cameraID);
        Date lastSeenTime;
        if (lastSeenTimeMillisec == 0) {
            lastSeenTime = new Date();
            AppDataManager.getInstance().setCameraEventsViewSeenTime(cameraID, lastSeenTime.getTime());
        } else {
            lastSeenTime = new Date(lastSeenTimeMillisec);
        }
        return lastSeenTime;
    }

    private void getCircleCameraEvents(CircleCamera commonCamera) {
        QBeeController qBeeController = IBAppHolder.getQBeeController();
        Date lastSeenTime = getLastSeenTime(commonCamera.getId());
        // A Logitech request is only started when DisposableUtils.notEmitting accepts the previous
        // subscription, so poll ticks do not stack requests.
        if (DisposableUtils.notEmitting(getEventsForPageDisposable)) {
            getEventsForPageDisposable = LogitechAPIRetrofitAPIHelper.getInstance().getEventsForPage(commonCamera.getAddress(), null).subscribe(new RetrofitResponseListener<LogitechEventListsPageResponse>() {
                @Override
                public void onSuccess(LogitechEventListsPageResponse response) {
                    if (response != null && response.getActivities() != null) {
                        List<CircleEvent> events = response.getActivities();
                        // Circle events are counted with the same QBee controller helper, against
                        // the time read above.
                        int numberOfUnseen = qBeeController.getEventsSinceDateNum(events, lastSeenTime);
                        prepareViewAcordingToNumberOfRecordings(events.size(), numberOfUnseen);
                        loadRecordings(events, numberOfUnseen);
                    }
                }
            });
        }
    }

    /**
     * Hides the thumbnails behind the loading text on each autoRepeat update; a later successful
     * fetch swaps them back through prepareViewAcordingToNumberOfRecordings.
     */
    private void showRecordingsLoadingInfo() {
        binding.lastThreeRecordings.setVisibility(INVISIBLE);
        binding.recordingsInfo.setVisibility(VISIBLE);
        binding.recordingsInfo.setText(R.string.CameraEventsLoading);
    }

    /**
     * The first numberOfUnseen events in the list count as unseen, and list index i ends up in
     * slot i. Example: 10 events, previous unseen 2, now 4 gives total 3 and new min(4-2,3)=2. The
     * first loop reloads event 2 into old slot 0, then views for event 1 and then event 0 are
     * inserted at the front, pushing that slot to index 2 and dropping two old tail views.
     */
    private void loadRecordings(List<? extends BaseCameraEvent> events, int numberOfUnseen) {
        int totalNumberOfRecordingsToDisplay = Math.min(MAX_RECORDINS_THUMBS, events.size());
        // No baseline yet, or a drop in the unseen count such as after the events were viewed,
        // resets the baseline to the current count so the difference below is 0 and nothing is
        // inserted.
        if (recentNumberOfUnseenEvents == null || recentNumberOfUnseenEvents > numberOfUnseen) {
            recentNumberOfUnseenEvents = numberOfUnseen;
        }
        int numberOfNewUnseenEvents = Math.min(numberOfUnseen - recentNumberOfUnseenEvents, totalNumberOfRecordingsToDisplay);

        if (totalNumberOfRecordingsToDisplay > 0) {
            // Counts down to the first kept slot; event i is loaded into existing slot i minus
            // new, because the inserts below shift that slot right by the number of new views.
            for (int i = totalNumberOfRecordingsToDisplay - 1; i >= numberOfNewUnseenEvents; i--) {
                BaseCameraEvent event = events.get(i);
                loadRecording(event, i - numberOfNewUnseenEvents, i < numberOfUnseen, false);
            }
        }

        if (numberOfNewUnseenEvents > 0) {
            // Counts down so that, after each insert at index 0, event 0 ends up in front.
            for (int i = numberOfNewUnseenEvents - 1; i >= 0; i--) {
                BaseCameraEvent event = events.get(i);
                loadRecording(event, i, i < numberOfUnseen, true);
            }
        }

        // Slots past the available events get the placeholder again; with one event, slots 1 and 2
        // are reset.
        for (int i = totalNumberOfRecordingsToDisplay; i < MAX_RECORDINS_THUMBS; i++) {
            RecordingThumbView qBeeRecordingView = (RecordingThumbView) binding.lastThreeRecordings.getChildAt(i);
            qBeeRecordingView.resetImage();
        }

        // Becomes the baseline for the next poll.
        recentNumberOfUnseenEvents = numberOfUnseen;
    }

    /**
     * For a new event a hidden thumbnail is created and put in front while the last child is
     * removed, keeping the child count unchanged. Otherwise the existing child at viewIndex is
     * shown and reused, and nothing loads if there is no such child. Unseen recordings load
     * without the overlay.
     */
    private void loadRecording(BaseCameraEvent event, int viewIndex, boolean recordingUnseen, boolean isNewEventView) {
        RecordingThumbView qBeeRecordingView = null;
        if (isNewEventView) {
            qBeeRecordingView = new RecordingThumbView(getContext());

            int lastRecordingsMarginPx = AppHolder.getDimensionPixelSize(R.dimen.last_recordings_margin);
            // One third of the width left after padding and margins on both sides, e.g. (1080 -
            // 2*16 - 2*8) / 3 = 344 px.
            int recordingThumbWidth = (MobileUtils.getScreenWidth()
                    - 2 * AppHolder.getDimensionPixelSize(R.dimen.list_item_padding)
                    - 2 * lastRecordingsMarginPx)
                    / 3;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(recordingThumbWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMarginEnd(lastRecordingsMarginPx);

            // new thumbs go in front, the last one is dropped
            qBeeRecordingView.setVisibility(INVISIBLE);
            binding.lastThreeRecordings.addView(qBeeRecordingView, 0, lp);
            binding.lastThreeRecordings.removeViewAt(binding.lastThreeRecordings.getChildCount() - 1);

        } else if (binding.lastThreeRecordings.getChildCount() > viewIndex) {
            qBeeRecordingView = (RecordingThumbView) binding.lastThreeRecordings.getChildAt(viewIndex);
            qBeeRecordingView.setVisibility(VISIBLE);
        }
        if (qBeeRecordingView != null) {
            // The manager chosen by camera type is set before each load; a thumb otherwise keeps
            // the QBee manager it starts with.
            qBeeRecordingView.setPicassoManager(recordingThumbViewPicassoManager);
            qBeeRecordingView.loadImage(event.getEventThumbUrl(), !recordingUnseen, LOAD_IMAGE_ALLOWED_RETRIES);
        }
    }

    /**
     * The badge fades in only when it goes from hidden to visible, so repeated polls do not replay
     * the animation; it hides at zero, and a total of 0 swaps the thumbnails for the no-recordings
     * text.
     */
    private void prepareViewAcordingToNumberOfRecordings(int numberOfRecordings, int numberOfRecordingsUnseen) {
        String numberOfRecordingsInfo;
        if (numberOfRecordingsUnseen >= MAX_AVAILABLE_UNSEEN_RECORDINGS) {
            numberOfRecordingsInfo = String.format(FORMAT_RECORDINGS_UNSEEN_PLUS, MAX_AVAILABLE_UNSEEN_RECORDINGS);
        } else {
            numberOfRecordingsInfo = String.valueOf(numberOfRecordingsUnseen);
        }
        binding.tvRecordingsBadge.setText(numberOfRecordingsInfo);

        boolean hasUnseenRecordings = numberOfRecordingsUnseen > 0;
        if (hasUnseenRecordings && binding.tvRecordingsBadge.getVisibility() != VISIBLE) {
            binding.tvRecordingsBadge.setVisibility(VISIBLE);
            ViewUtils.fadeInEffect(binding.tvRecordingsBadge);
        } else if (!hasUnseenRecordings) {
            binding.tvRecordingsBadge.setVisibility(INVISIBLE);
        }

        boolean noRecordings = numberOfRecordings == 0;
        binding.recordingsInfo.setVisibility(noRecordings ? VISIBLE : INVISIBLE);
        if (noRecordings) {
            binding.recordingsInfo.setText(R.string.NoRecordingsYet);
        }
        binding.lastThreeRecordings.setVisibility(noRecordings ? INVISIBLE : VISIBLE);
    }

    /**
     * Clears the baseline and nulls the poll disposable, so the next autoRepeat call starts a
     * fresh poll.
     */
    public void stopUpdateRecordings() {
        DisposableUtils.dispose(recordingsUpdateDisposable);
        recordingsUpdateDisposable = null;
        DisposableUtils.dispose(getEventsForPageDisposable);
        recentNumberOfUnseenEvents = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdateRecordings();
    }

}
