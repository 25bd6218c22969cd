/*
 * Sends requests to a camera-side server reached on a per-port address. It keeps one helper per
 * port, set up with the authorized flag, so repeated calls for the same port reuse its service.
 * The two static entry points look up or create that helper, then either send a local-config
 * switch or fetch and convert the local config.
 */
package com.dorvovex.internetbox.httpclient;

import android.util.SparseArray;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.requests.QBeeUpdateCameraLocalConfigRequest;
import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.model.CameraConfig;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

public class QBeeCameraRetrofitAPIHelper extends BaseQBeeRetrofitAPIHelper {

    /**
     * Cache keyed by port number; entries are added on first use by getInstance and are never
     * removed.
     */
    private static SparseArray<QBeeCameraRetrofitAPIHelper> instances = new SparseArray<>();

    private int port;

    private QBeeCameraRetrofitAPIHelper(int port) {
        super();
        this.port = port;
        setup(true);
    }

    private static QBeeCameraRetrofitAPIHelper getInstance(int port) {
        QBeeCameraRetrofitAPIHelper instance = instances.get(port);
        if (instance == null) {
            instance = new QBeeCameraRetrofitAPIHelper(port);
            instances.put(port, instance);
        }

        return instance;
    }

    @Override
    public String getBaseUrl() {
        // The port is substituted into the server URL template from resources, so each cached
        // helper has its own base URL.
        return String.format(AppHolder.getString(R.string.qbee_server_webdis_uri), port);
    }

    public static Completable updateCameraLocalConfig(int port, boolean enable) {
        return getInstance(port).service.updateCameraLocalConfig(new QBeeUpdateCameraLocalConfigRequest(enable));
    }

    public static Single<CameraConfig> getCameraLocalConfig(int port) {
        // The raw response passes through the status-check transformer first, and only what it
        // lets through is turned into a CameraConfig.
        return getInstance(port).service.getCameraLocalConfig()
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(CameraConfigResponse::createCameraConfig);
    }
}
