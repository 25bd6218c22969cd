/*
 * Lists one Logitech Circle camera's events in the base events screen's tile list. onCreate sets
 * up the camera, title and views, shows the loading dialog and requests page 0. Later pages are
 * asked for by the last activity id in tileItems, not by page number. When the service plan allows
 * it, addDayLabel adds a day brief tile after each day label, and isRemoveTileAvailable lets the
 * base class remove that tile together with its label. Deletion runs the base class's handling
 * first, then the cloud call, and handleDeleteEventsComplete runs only when the cloud call
 * succeeds.
 */
package com.dorvovex.internetbox.activities.camera.logitech;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayBriefTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CircleEventTile;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.data.ServicePlanFeatures;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Recordings (activities) of one Logitech Circle camera, opened with the camera's device id in the
 * String extra "DEVICE_ID". The cloud pages by activity: each next page starts after the last
 * activity loaded. With a plan that has day briefs, each day starts with a day brief tile.
 */
public class LogitechCameraEventsActivity extends BaseCameraEventsActivity {

    /**
     * This is null when the device id is unknown or the device is not a CircleCamera. Every use
     * then falls back: the title resource, a null accessory id, no expiration text and no day
     * brief tiles.
     */
    private CircleCamera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, getLayoutId());
        setupVariables();
        setupViews();
        showLoadingDialog();
        getEventsForPage(0);
    }

    @Override
    protected void setupVariables() {
        Device device = IBAppHolder.getHAEngineController().getDeviceByID(getIntent().getStringExtra("DEVICE_ID"));
        camera = device instanceof CircleCamera ? (CircleCamera) device : null;
        // Without a camera, the screen's default title resource is used.
        cameraTitle = camera != null ? camera.getName() : getString(getTitleId());
    }

    /**
     * The accessory id the Logitech cloud knows the camera by.
     */
    private String getAccessoryId() {
        // This is null without a camera, and the null is passed unchanged to the cloud calls.
        return camera != null ? camera.getAddress() : null;
    }

    @Override
    protected void handleGoToDetails(int position, Bundle bundle) {
        // Nothing to add: the events carry their camera's accessory id.
    }

    @Override
    protected Class getEventDetailsClass() {
        return LogitechCameraEventDetailActivity.class;
    }

    @Override
    protected @StringRes
    int getDescriptionResIdAboutRecordingsExpirationTime() {
        ServicePlanFeatures features = camera != null ? camera.getServicePlanFeatures() : null;
        // 0 is returned when there is no camera, no plan features or no day brief type.
        if (features == null || features.getDayBriefType() == null) {
            return 0;
        }
        switch (features.getDayBriefType()) {
            case PREMIUM:
                return R.string.LogitechRecordingsExpirationPremium;
            case BASIC:
                return R.string.LogitechRecordingsExpirationBasic;
            // Every type other than PREMIUM and BASIC gets the free-plan text.
            default:
                return R.string.LogitechRecordingsExpirationFree;
        }
    }

    @Override
    protected void getEventsForPage(int currentPage) {
        // Page 0 sends no start id. For any later page only the last loaded activity id matters,
        // so page 1 and page 5 make the same request.
        String startEventId = currentPage > 0 ? getLastLoadedActivityId() : null;
        disposables.add(LogitechAPIRetrofitAPIHelper.getInstance().getEventsForPage(getAccessoryId(), startEventId)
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

    private String getLastLoadedActivityId() {
        // The walk goes backwards from the end and skips day brief tiles and tiles that are not
        // event tiles, so the cursor is the last real activity. It returns null when there is
        // none.
        for (int i = tileItems.size() - 1; i >= 0; i--) {
            AbstractRecyclerItem item = tileItems.get(i);
            if (item instanceof BaseCameraEventTile && !(item instanceof CameraEventDayBriefTile)) {
                return ((CircleEvent) ((BaseCameraEventTile) item).getEventModel()).getActivityId();
            }
        }
        return null;
    }

    @Override
    protected BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent event) {
        return CircleEventTile.Create(event);
    }

    @Override
    protected void addDayLabel(String nextDateString, BaseCameraEvent baseCameraEvent) {
        // The base class handles the label first, and the day brief tile is added only after it.
        super.addDayLabel(nextDateString, baseCameraEvent);
        ServicePlanFeatures features = camera != null ? camera.getServicePlanFeatures() : null;
        if (features != null && features.isCustomDayBrief()) {
            // The day brief follows its label and is not counted in the day's group; it goes with the
            // label once the day's last event is deleted (isRemoveTileAvailable).
            CameraEventDayBriefTile dayBriefTile = CameraEventDayBriefTile.create(DayBriefEvent.create((CircleEvent) baseCameraEvent));
            // The edit mode is copied from the screen, so a tile added while editing matches the
            // tiles already there.
            dayBriefTile.setEditMode(isEdit());
            dayBriefTile.setDayLabel(nextDateString);
            dayBriefTile.setOnEventClickListener(cameraEventTileListener);
            tileItems.add(dayBriefTile);
        }
    }

    @Override
    protected boolean isRemoveTileAvailable(AbstractRecyclerItem nextView) {
        return nextView instanceof CameraEventDayBriefTile;
    }

    @Override
    protected void deleteEvents(List<BaseCameraEvent> eventsToDelete) {
        super.deleteEvents(eventsToDelete);
        // The cloud delete runs after the base class's own handling. On failure a generic error
        // message is shown with no title or text, and handleDeleteEventsComplete is not called.
        disposables.add(LogitechAPIRetrofitAPIHelper.getInstance().deleteActivities(getAccessoryId(), eventsToDelete)
                .subscribe(() -> handleDeleteEventsComplete(eventsToDelete),
                        error -> showErrorMessage(null, null)));
    }
}
