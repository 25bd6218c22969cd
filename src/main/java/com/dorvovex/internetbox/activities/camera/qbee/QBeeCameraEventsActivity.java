/*
 * Lists one QBee camera's recordings in the base events screen. onCreate runs in a fixed order: it
 * sets the kill action, calls the base onCreate with the layout, then reads the camera id and
 * title, sets up views, shows the loading dialog and requests page 0. Page numbers go unchanged to
 * the QBee controller. Opening an event adds the camera id to the details bundle. Deletion runs
 * the base class's handling before the server call.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.Broadcasts;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.QBeeEventTile;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.List;

/**
 * Recordings of one QBee camera, opened with its numeric camera id in the int extra "DEVICE_ID".
 * Pages of QBeeController.EVENTS_FOR_PAGE events come from the QBee server.
 */
public class QBeeCameraEventsActivity extends BaseCameraEventsActivity {

    /**
     * This is 0 when the "DEVICE_ID" extra is missing, and that 0 is still used for lookups and
     * requests.
     */
    private int cameraId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Closed with the other QBee screens when the QBee account is closed.
        killReceiverActions = new String[]{Broadcasts.KILL_QBEE_ACTION};
        super.onCreate(savedInstanceState, getLayoutId());
        setupVariables();
        setupViews();
        showLoadingDialog();
        getEventsForPage(0);
    }

    @Override
    protected void setupVariables() {
        cameraId = getIntent().getIntExtra("DEVICE_ID", 0);
        Camera camera = IBAppHolder.getQBeeController().findCamera(cameraId);
        // If the controller has no camera with this id, the screen's default title resource is
        // used.
        cameraTitle = camera != null ? camera.getName() : getString(getTitleId());
    }

    @Override
    protected void handleGoToDetails(int position, Bundle bundle) {
        // The detail screen reads this same key with getInt to page that camera's events.
        bundle.putInt("DEVICE_ID", cameraId);
    }

    @Override
    protected Class getEventDetailsClass() {
        return QBeeCameraEventDetailActivity.class;
    }

    @Override
    protected @StringRes
    int getDescriptionResIdAboutRecordingsExpirationTime() {
        // The same expiration text is shown for every QBee camera.
        return R.string.QBeeRecordingsExpirationInfo;
    }

    @Override
    protected void getEventsForPage(int currentPage) {
        IBAppHolder.getQBeeController().getEventsForPage(String.valueOf(cameraId), currentPage, new RetrofitResponseListener<QBeeEventListsPageResponse>(this) {
            @Override
            public void onSuccess(QBeeEventListsPageResponse response) {
                loadEntries(response.getContent());
            }
        });
    }

    @Override
    protected BaseCameraEventTile createEventTileFromBaseEvent(BaseCameraEvent event) {
        return QBeeEventTile.Create(event);
    }

    @Override
    protected void deleteEvents(List<BaseCameraEvent> eventsToDelete) {
        super.deleteEvents(eventsToDelete);
        // handleDeleteEventsComplete runs only from onSuccess.
        IBAppHolder.getQBeeController().removeCameraEvents(eventsToDelete, new RetrofitResponseListener<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                handleDeleteEventsComplete(eventsToDelete);
            }
        });
    }
}
