/*
 * Runs a one-time cleanup of schedules and scenes through the MyStrom API alongside the migration
 * dialog. checkMigration fetches devices and scenes together and shows the dialog. startMigration
 * then processes the lists one request at a time: it deletes each device's schedule first, then
 * deletes or clears each scene, removing every item from its list when its request succeeds. Any
 * request error reports migrationFailed and shows the dialog again on TRY_AGAIN, and onDetach
 * disposes all pending requests.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.dorvovex.internetbox.httpclient.MyStromRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MystromMigrationListener implements MigrationDialog.MigrationDialogListener {
    private Disposable deviceDisposable;
    private Disposable deleteDeviceDisposable;
    private Disposable clearSceneDisposable;
    private List<GetMystromDevicesResponse.MystromDevice> devices;
    private List<GetMystromScenesResponse.MystromScene> scenes;
    private MigrationDialog.MigrationListener migrationListener;

    /**
     * While this is null, getMigrationStep derives the step from the devices and scenes lists.
     */
    MigrationDialog.MigrationStep migrationStep;
    private MyStromRetrofitAPIHelper myStromRetrofitAPIHelper;
    private String token;

    public List<GetMystromDevicesResponse.MystromDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<GetMystromDevicesResponse.MystromDevice> devices) {
        this.devices = devices;
    }

    public List<GetMystromScenesResponse.MystromScene> getScenes() {
        return scenes;
    }

    public void setScenes(List<GetMystromScenesResponse.MystromScene> scenes) {
        this.scenes = scenes;
    }

    public MystromMigrationListener() {
        // The token is read only once, at construction, and is used by both checkMigration and
        // every cleanup request.
        token = AppDataManager.getInstance().getMystromAuthToken();
        myStromRetrofitAPIHelper = MyStromRetrofitAPIHelper.getInstance();
    }

    public void checkMigration() {
        AppDataManager appDataManager = AppDataManager.getInstance();
        // No request is made when migration is already flagged done or the stored token is null or
        // empty.
        if (!appDataManager.isMystromMigrated() && !TextUtils.isEmpty(token)) {
            MyStromRetrofitAPIHelper api = MyStromRetrofitAPIHelper.getInstance();

            // Disposing first means a repeated call cancels the earlier fetch instead of keeping
            // two subscriptions alive.
            DisposableUtils.dispose(deviceDisposable);
            // zip emits only after both requests succeed, pairing devices with scenes. If either
            // request fails, onSuccess does not run and the dialog is not shown.
            deviceDisposable = Single.zip(api.getDevicesWithSchedule(token),
                    api.getScenes(token), Pair::new)
                    .subscribe(new RetrofitResponseListener<Pair<GetMystromDevicesResponse, GetMystromScenesResponse>>() {
                        @Override
                        public void onSuccess(Pair<GetMystromDevicesResponse, GetMystromScenesResponse> data) {
                            MystromMigrationListener.this.setDevices(data.first.getScheduledDevices());
                            MystromMigrationListener.this.setScenes(data.second.getDeviceAndScheduledScenes());
                            DialogUtils.showMigrationDialog(MystromMigrationListener.this);
                        }
                    });
        }
    }

    public void onDetach() {
        DisposableUtils.dispose(
                deviceDisposable,
                deleteDeviceDisposable,
                clearSceneDisposable
        );
    }

    @Override
    public void migrationDone(boolean done) {
        AppDataManager.getInstance().setMystromMigrated(done);
    }

    @Override
    public void migrationFailed() {
        // migrationListener is assigned only in startMigration, so this assumes a migration has
        // been started.
        migrationListener.migrationFailed();
        setMigrationStep(MigrationDialog.MigrationStep.TRY_AGAIN);
        DialogUtils.showMigrationDialog(this);
    }

    @Override
    public void setMigrationStep(MigrationDialog.MigrationStep migrationStep) {
        this.migrationStep = migrationStep;
    }

    @Override
    public MigrationDialog.MigrationStep getMigrationStep() {
        // A step that was set explicitly, such as TRY_AGAIN after a failure, takes priority over
        // the list check.
        if (migrationStep != null) {
            return migrationStep;
        }
        // For example, null devices with one scene gives MIGRATION_NEEDED, while both lists null
        // or empty gives MIGRATION_NOT_NEEDED.
        if ((devices != null && !devices.isEmpty()) || (scenes != null && !scenes.isEmpty())) {
            return MigrationDialog.MigrationStep.MIGRATION_NEEDED;
        }

        return MigrationDialog.MigrationStep.MIGRATION_NOT_NEEDED;
    }

    @Override
    public void startMigration(MigrationDialog.MigrationListener migrationListener) {
        this.migrationListener = migrationListener;
        continueMigration();
    }

    /**
     * Always takes the head of a list. Each success removes that head and calls back here, so
     * every device is handled before any scene. For example, two devices and one scene lead to
     * three requests, then migrationDone(true).
     */
    private void continueMigration() {
        if (devices != null && !devices.isEmpty()) {
            deleteDevice(devices.get(0));
        } else if (scenes != null && !scenes.isEmpty()) {
            clearScene(scenes.get(0));
        } else {
            migrationListener.migrationDone(true);
        }
    }

    private void deleteDevice(GetMystromDevicesResponse.MystromDevice device) {
        // Only one device request is kept pending; any earlier one is disposed before the next
        // starts.
        DisposableUtils.dispose(deleteDeviceDisposable);

        deleteDeviceDisposable = myStromRetrofitAPIHelper.deleteDeviceSchedule(device.getId(), token)
                .subscribe(new MigrationResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Removing the handled device shortens the list, so the next
                        // continueMigration call picks the following device.
                        devices.remove(device);
                        continueMigration();
                    }
                });
    }

    private void clearScene(GetMystromScenesResponse.MystromScene scene) {
        String id = scene.getSceneId();
        RetrofitResponseListener<BaseResponse> responseListener = new MigrationResponseListener() {

            @Override
            public void onSuccess(BaseResponse data) {
                scenes.remove(scene);
                continueMigration();
            }
        };

        Single<BaseResponse> responseSingle;

        // A scene with a non-empty device id is deleted outright; a scene without one has only its
        // schedules cleared.
        if (!TextUtils.isEmpty(scene.getDeviceId())) {
            responseSingle = myStromRetrofitAPIHelper.deleteScene(id, token);
        } else {
            responseSingle = myStromRetrofitAPIHelper.clearSceneSchedules(id, token);
        }

        DisposableUtils.dispose(clearSceneDisposable);
        clearSceneDisposable = responseSingle.subscribe(responseListener);
    }

    /**
     * An inner class so that onError can call the outer migrationFailed. On failure the item stays
     * at the head of its list, because only onSuccess removes it.
     */
    abstract class MigrationResponseListener extends RetrofitResponseListener<BaseResponse> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            migrationFailed();
        }
    }
}
