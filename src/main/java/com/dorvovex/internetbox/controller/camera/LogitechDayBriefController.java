/*
 * Walks one camera event through obtaining a generated day summary. It first asks the API to
 * create a summary and keeps the returned id. It then fetches the accessory's summaries until one
 * with that id is processed and error-free, and finally tells the listener the summary is ready.
 * An empty answer at either step re-runs load after one second through a killable task. Because
 * the id and the found summary persist between calls, load resumes at the first missing step.
 * Before each step, a cancellation flag held by the listener is consumed. Activity deletion is a
 * separate single request.
 */
package com.dorvovex.internetbox.controller.camera;

import android.text.TextUtils;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.CircleSummaryState;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LogitechDayBriefController {

    /**
     * Id returned by the creation request. It stays null until that request returns a non-empty
     * string.
     */
    private String summaryId;

    /**
     * Once set by findSummary, load skips both requests and notifies the listener straight away.
     */
    private CircleDayBriefSummary generatedDayBriefSummary;
    private DayBriefControllerListener dayBriefControllerListener;
    /**
     * Retry body that checks for cancellation and then calls load, which picks up at whichever
     * step is still missing.
     */
    private KillableRunnable loadDataTask = new KillableRunnable() {
        @Override
        protected void doWork() {
            if (checkIfContinue()) {
                load();
            }
        }
    };
    /**
     * Each disposable is disposed before its replacement is subscribed, so at most one request of
     * each kind is live.
     */
    private Disposable requestNewDayDisposable;
    private Disposable checkNewDayDisposable;
    private Disposable deleteActivitiesDisposable;

    public static final int RELOAD_DATA_DELAY_MILLIS = 1000;

    /**
     * Example: if the id is known but no summary was found yet, only the summaries list is polled
     * again.
     */
    public void load() {
        if (summaryId == null) {
            prepareSummaryId();
        } else if (generatedDayBriefSummary == null) {
            loadSummaries();
        } else {
            dayBriefControllerListener.summaryURLIsReady();
        }
    }

    private void prepareSummaryId() {
        if (checkIfContinue()) {
            CircleEvent cameraEvent = dayBriefControllerListener.getCameraEvent();
            DisposableUtils.dispose(requestNewDayDisposable);
            requestNewDayDisposable = LogitechAPIRetrofitAPIHelper.getInstance()
                    .requestForNewDayBrief(cameraEvent.getAccessoryId(), cameraEvent.getDate())
                    .subscribe(new RetrofitResponseListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // An empty id leaves summaryId null, so the delayed load requests a
                            // new summary again.
                            if (!TextUtils.isEmpty(s)) {
                                summaryId = s;
                                loadSummaries();
                            } else {
                                reloadAfterDelay();
                            }
                        }
                    });
        }
    }

    private void loadSummaries() {
        if (checkIfContinue()) {
            CircleEvent cameraEvent = dayBriefControllerListener.getCameraEvent();
            DisposableUtils.dispose(checkNewDayDisposable);
            checkNewDayDisposable = LogitechAPIRetrofitAPIHelper.getInstance()
                    .checkForDayBriefs(cameraEvent.getAccessoryId())
                    .subscribe(new RetrofitResponseListener<List<CircleDayBriefSummary>>() {
                        @Override
                        public void onSuccess(List<CircleDayBriefSummary> stringCircleDayBriefSummaryMap) {
                            findSummary(stringCircleDayBriefSummaryMap);
                            if (generatedDayBriefSummary != null) {
                                dayBriefControllerListener.summaryURLIsReady();
                            } else {
                                reloadAfterDelay();
                            }
                        }
                    });
        }
    }

    private void findSummary(List<CircleDayBriefSummary> stringCircleDayBriefSummaryMap) {
        if (stringCircleDayBriefSummaryMap != null) {
            // takes the first processed, error-free summary with the requested id
            for (CircleDayBriefSummary dayBriefSummary : stringCircleDayBriefSummaryMap) {
                if (summaryId.equals(dayBriefSummary.summaryId)
                        && dayBriefSummary.summaryError.isEmpty()
                        && CircleSummaryState.PROCESSED.equals(dayBriefSummary.getState())) {
                    generatedDayBriefSummary = dayBriefSummary;
                    break;
                }
            }
        }
    }

    /**
     * Returns the id only once a processed summary was found; before that it returns null even if
     * summaryId is already set.
     */
    public String getSummaryId() {
        return generatedDayBriefSummary != null ? generatedDayBriefSummary.summaryId : null;
    }

    private void reloadAfterDelay() {
        if (checkIfContinue()) {
            loadDataTask.resetAndRun(RELOAD_DATA_DELAY_MILLIS);
        }
    }

    private boolean checkIfContinue() {
        // Cancellation is consumed once: a true flag is reset to false and stops only this step,
        // so a later load runs normally.
        if (dayBriefControllerListener.isTaskCancelled()) {
            dayBriefControllerListener.setTaskCancelled(false);
            return false;
        } else {
            return true;
        }
    }

    public void deleteActivities(String accessoryId, List<BaseCameraEvent> currentCameraEvents, RetrofitResponseListener<BaseResponse> responseListener) {
        DisposableUtils.dispose(deleteActivitiesDisposable);
        // Completion is reported as onSuccess with null, and errors are passed to onError.
        deleteActivitiesDisposable = LogitechAPIRetrofitAPIHelper.getInstance()
                .deleteActivities(accessoryId, currentCameraEvents)
                .subscribe(() -> responseListener.onSuccess(null), responseListener::onError);
    }

    public LogitechDayBriefController(DayBriefControllerListener dayBriefControllerListener) {
        this.dayBriefControllerListener = dayBriefControllerListener;
    }

    /**
     * Supplies the event to summarize, receives the ready notification, and owns the cancellation
     * flag that checkIfContinue reads and resets.
     */
    public interface DayBriefControllerListener {
        void summaryURLIsReady();

        CircleEvent getCameraEvent();

        void setTaskCancelled(boolean bool);

        boolean isTaskCancelled();
    }
}
