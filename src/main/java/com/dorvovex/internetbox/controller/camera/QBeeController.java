/*
 * Manages a QBee camera account: it gets credentials from the HA engine controller, logs in, and
 * keeps the camera list and its state up to date. Credentials come in through parseResponses or
 * handleGotValue, and once both are present they start an autologin. When a session is handed to
 * onQBeeLogged, the viewer starts, along with a 10-second poll that fetches cameras and recording
 * status. Each poll result also triggers config and last-image requests for every camera. The
 * cameras themselves are stored in homeMonitorController, while this class keeps the credentials,
 * the session, the UDP-detected MAC list and the RxJava subscriptions. Unpairing first removes
 * push registrations for every camera, then tears the session down.
 */
package com.dorvovex.internetbox.controller.camera;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeCameraFullscreenActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.http.UdpConnectionManager;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.httpclient.QBeeCameraRetrofitAPIHelper;
import com.dorvovex.internetbox.httpclient.QBeeRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.WrongResponseStatusException;
import com.weldenor.homeapi.responses.BaseResponse;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The connection state is the QBee session, not the stored credentials: a controller can be
 * paired, with both credentials set, without being logged in.
 */
public class QBeeController extends BasicController implements CameraControllerInterface {

    /**
     * Together with the next constant, this is the status and error code pair that
     * isPushNotificationTurnOff reads as "no registration exists", so a removal that gets it
     * counts as done.
     */
    private static final String REQUEST_FAILURE = "FAILURE";
    private static final String REQUEST_NOTIFICATION_NOT_FOUND = "NOTIFICATION_NOT_FOUND";

    /**
     * Seconds between polls, and also the delay before polling restarts after a poll error.
     */
    private static final int UPDATE_CAMERAS_STATUS_INTERVAL = 10;

    /**
     * Page size sent with both event-page queries.
     */
    public static final int EVENTS_FOR_PAGE = 50;

    private HAEngineController haengineController;
    private HomeMonitorController homeMonitorController;

    /**
     * Both credentials must be non-empty for isPaired. They are nulled by unpair, removeAccount
     * and onGetCredentialsError.
     */
    private String username;
    private String password;
    private UdpConnectionManager udpConnectionManager = new UdpConnectionManager();
    /**
     * MACs found by the UDP search that are not yet in the camera list. cameraDetected keeps
     * duplicates out, and a non-empty list makes isNew true.
     */
    private List<String> camerasToAdd = new ArrayList<>();
    /**
     * Null until onQBeeLogged and after disconnect. isLogged needs it non-null and authorized.
     */
    private QBeeSession qBeeSession;
    /**
     * This and the next four fields each hold the latest request of their kind. A new call
     * disposes the previous one, so only the newest listener gets a result.
     */
    private Disposable getEventsPageDisposable;
    private Disposable getEventsDisposable;
    private Disposable getCameraSettingsDisposable;
    private Disposable updateCamerasServerDataDisposable;
    private Disposable getEventsForPageDisposable;
    /**
     * Set by the first successful poll through setCameras and reset on disconnect. It gates
     * isReadyForStreaming.
     */
    private boolean camerasLoaded;
    /**
     * Cleared on disconnect, which cancels pending logins, event removals, the poller and any
     * pending poll restart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the per-camera config and last-image requests of the current poll. Each new poll
     * result clears it.
     */
    private CompositeDisposable cameraRequestsDisposables = new CompositeDisposable();

    public enum EventType {
        CAMERA_EVENTS_CHANGE
    }

    public QBeeController(HomeMonitorController homeMonitorController, HAEngineController haengineController) {
        this.homeMonitorController = homeMonitorController;
        this.haengineController = haengineController;
    }

    @Override
    public void init() {
        super.init();
        // Subscribes this controller to the HA engine controller's notifications.
        haengineController.addObserver(this);
    }

    @Override
    public void disconnect() {
        // Tasks stop before the session is nulled. Clearing disposables afterwards also cancels a
        // pending restart timer, so polling cannot resume after disconnect.
        stopTasks();
        camerasLoaded = false;
        homeMonitorController.clearCameras();
        stopViewer();
        qBeeSession = null;
        DisposableUtils.clear(disposables);
        clearConnecting();
        updateAvailable();
    }

    private void stopTasks() {
        stopCameraSearch();
        DisposableUtils.dispose(updateCamerasServerDataDisposable);
    }

    private void startTasks() {
        startCameraSearch();
        updateCamerasServerDataDisposable();
    }

    private void updateCamerasServerDataDisposable() {
        // Disposing the previous poller first keeps at most one running. The interval's first tick
        // fires at once.
        DisposableUtils.dispose(updateCamerasServerDataDisposable);
        // takeWhile completes the stream, without an error, when the app goes to the background,
        // the session stops being authorized or the service is unavailable. Nothing here restarts
        // it; onApplicationBackFromBackground calls startTasks again.
        updateCamerasServerDataDisposable = Observable.interval(0, UPDATE_CAMERAS_STATUS_INTERVAL, TimeUnit.SECONDS)
                .takeWhile(aLong -> !app.isMovedToBackground() && isLogged() && !isServiceUnavailable())
                .flatMapSingle(aLong -> Single.zip(QBeeRetrofitAPIHelper.getCameras(),
                        QBeeRetrofitAPIHelper.getRecordingStatus(),
                        Pair::new))
                .map(pair -> {
                    // The camera list is stored before the statuses are applied, so getCameras in
                    // the subscriber sees the fresh list. Because of the zip, a failure of either
                    // request errors the whole stream.
                    setCameras(pair.first);
                    return pair.second;
                })
                .subscribe(recordingStatus -> {
                    // Cancels config and image requests still pending from the previous poll.
                    cameraRequestsDisposables.clear();
                    Collection<Camera> cameras = getCameras().values();
                    for (Camera camera : cameras) {
                        int cameraId = camera.getCameraId();
                        Boolean status = recordingStatus.get(cameraId);
                        // Cameras with a change in progress are skipped, as are ids missing from
                        // the status map. For example, if camera 4 has isRecording false and the
                        // map holds 4→true, it is set to true and one broadcast is sent; with
                        // 4→false nothing happens.
                        if (!camera.isRecordingChange() && status != null && !status.equals(camera.isRecording())) {
                            camera.setRecording(status);
                            homeMonitorController.broadcastCameraRecordingChange(cameraId);
                        }
                        // Every camera is asked for its config. Requests still pending from the
                        // previous poll are cancelled at the start of each poll.
                        getCameraConfig(camera);
                        if (camera.getLastImage() == null) {
                            // The last image is fetched only once per camera, until it is set.
                            // Like the config request, it is cancelled by the next poll if pending.
                            getCameraLastImage(camera);
                        }
                    }
                }, error -> {
                    Log.d(this, "exception in updateCamerasServerDataDisposable", error);
                    if (error instanceof RetrofitException) {
                        RetrofitException exception = (RetrofitException) error;
                        // An unauthorized reply drops the session, so isLogged turns false and
                        // takeWhile stops the next tick. The error ends this subscription, and
                        // polling is started again after one interval.
                        if (exception.isResponseUnauthorized()) {
                            if (qBeeSession != null) {
                                qBeeSession.clearSession();
                            }
                        }
                    }
                    // The restart timer goes into disposables, so disconnect cancels it before it
                    // fires.
                    disposables.add(Completable.timer(UPDATE_CAMERAS_STATUS_INTERVAL, TimeUnit.SECONDS)
                            .subscribe(this::updateCamerasServerDataDisposable));
                });
        // Also kept in its field, so stopTasks can dispose the poller alone without touching other
        // requests.
        disposables.add(updateCamerasServerDataDisposable);
    }

    @Override
    public void unpair(InternetBoxResponseListener listener) {
        setVendorAuthorizationFailedInfoShown(false);
        // Push registrations are removed first. Success and failure run the same cleanup, so the
        // local unpairing happens even when the server removal fails, and the listener gets the
        // outcome.
        removeAllCameraPushNotifications(new InternetBoxResponseListener() {
            @Override
            public void handleSuccess() {
                clear();
                if (listener != null) {
                    listener.handleSuccess();
                }
            }

            @Override
            public void handleFailed(boolean error) {
                clear();
                if (listener != null) {
                    listener.handleFailed(error);
                }
            }

            // QBee activities close first, then the session is torn down. Credentials are nulled
            // last, so isPaired turns false and tryConnect will not log in again.
            private void clear() {
                closeQBee();
                disconnect();
                username = password = null;
            }
        });
    }

    @Override
    public boolean isPaired() {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @Override
    public boolean isAvailable() {
        return isLogged();
    }

    @Override
    public boolean isReadyForStreaming() {
        // Needs at least one completed poll since the last disconnect, an authorized session and a
        // started, non-empty home monitor.
        return camerasLoaded && isAvailable() && homeMonitorController.isStartedNotEmpty();
    }

    @Override
    protected void tryConnect() {
        // Without an available HA engine or without credentials, this goes straight to the
        // communication problem path. With a live session it reports success without logging in
        // again.
        if (haengineController.isAvailable() && isPaired()) {
            if (!isLogged()) {
                tryAutologin();
            } else {
                handleConnectSuccess();
            }
        } else {
            handleCommunicationProblem();
        }
    }

    @Override
    public void parseResponses(List<LUAResponse> responses) {
        // Each entry is chosen by the third namespace segment, and names other than username and
        // password are ignored. Each setter already tries to connect once both values are present.
        for (LUAResponse luaResponse : responses) {
            if (luaResponse.namespace[2].equals("username")) {
                setUsername(luaResponse.value);
            } else if (luaResponse.namespace[2].equals("password")) {
                setPassword(luaResponse.value);
            }
        }
        // Runs after every entry is handled, so a batch that lacks either credential fails
        // authorization.
        if (!isPaired()) {
            handleVendorAuthorizationFailed();
        }
    }

    @Override
    public void handleGotValue(String value, String field) {
        // Fields other than the two credential fields are ignored. An empty value takes the
        // setter's failure path.
        if (field.equals(Fields.QBEE_USERNAME_FIELD)) {
            Log.v(this, "QBee username found", field, value);
            setUsername(value);
        } else if (field.equals(Fields.QBEE_PASSWORD_FIELD)) {
            Log.v(this, "QBee password found", field);
            setPassword(value);
        }
    }

    private void saveQBeeCredentials(String username, String password) {
        haengineController.saveQBeeCredentials(username, password);
    }

    /**
     * Setting the username while the password is still null does nothing more: onGetCredentials
     * waits for both. Setting the password later starts the autologin.
     */
    private void setUsername(String username) {
        this.username = username;
        if (!TextUtils.isEmpty(username)) {
            onGetCredentials();
        } else {
            handleVendorAuthorizationFailed();
        }
    }

    private void setPassword(String password) {
        this.password = password;
        if (!TextUtils.isEmpty(password)) {
            onGetCredentials();
        } else {
            handleVendorAuthorizationFailed();
        }
    }

    /**
     * Does nothing until both credentials are present.
     */
    private void onGetCredentials() {
        if (isPaired()) {
            if (!isLogged()) {
                tryAutologin();
            } else {
                handleConnectSuccess();
            }
        }
    }

    public void onGetCredentialsError() {
        // Nulling both makes isPaired false, so tryConnect reports a communication problem instead
        // of logging in.
        username = password = null;
        handleVendorAuthorizationFailed();
    }

    @Override
    public void handleVendorAuthorizationFailed() {
        // The session is cleared before the base handling, so availability checks made during it
        // see the controller as logged out.
        if (qBeeSession != null) {
            qBeeSession.clearSession();
        }
        super.handleVendorAuthorizationFailed();
    }

    private void tryAutologin() {
        // The default listener only logs success.
        tryAutologin(new RetrofitResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                Log.d(this, "tryAutologin success");
            }
        });
    }

    public void tryAutologin(RetrofitResponseListener<BaseResponse> listener) {
        // The connecting flag set here is what lets onQBeeLogged report connect success.
        setConnecting(true);
        login(username, password, listener);
    }

    public void login(String username, String password, RetrofitResponseListener<BaseResponse> responseListener) {
        // The success and error side effects run before the result reaches responseListener. This
        // call does not set qBeeSession; that happens in onQBeeLogged.
        disposables.add(QBeeRetrofitAPIHelper.login(username, password, false)
                .doOnSuccess(authenthicationResponse -> {
                    handleConnectSuccess();
                })
                .doOnError(throwable -> handleCommunicationProblem())
                .subscribe(responseListener));
    }

    public void register(String username, String password, String email, RetrofitResponseListener<BaseResponse> listener) {
        // Sends the device language code, such as "en", with the registration.
        disposables.add(QBeeRetrofitAPIHelper.register(username, password, email, Locale.getDefault().getLanguage())
                .subscribe(listener));
    }

    public void resetPassword(String email, String username, RetrofitResponseListener<BaseResponse> listener) {
        disposables.add(QBeeRetrofitAPIHelper.resetPassword(email, username)
                .subscribe(listener));
    }

    public void onQBeeLogged(QBeeSession qBeeSession, String username, String password) {
        Log.d(this, "Stream onQBeeLogged");
        this.qBeeSession = qBeeSession;
        // Credentials are saved to the HA engine only when they are new or differ from the stored
        // ones. The username check ignores case, the password check does not. isPaired is
        // checked first so the comparisons never run on null fields.
        if (!isPaired() || !this.username.equalsIgnoreCase(username) || !this.password.equals(password)) {
            saveQBeeCredentials(username, password);
        }
        // The session is stored before this call because startViewer reads its id, and startTasks'
        // takeWhile would otherwise end polling on the first tick.
        startViewer();
        startTasks();
        if (isConnecting()) {
            handleConnectSuccess();
        }
        Log.d(this, "Stream onQBeeLogged end");
    }

    public boolean isLogged() {
        return qBeeSession != null && qBeeSession.isAuthorized();
    }

    private void startViewer() {
        // With no authorized session, no viewer is started.
        if (isAvailable()) {
            homeMonitorController.startViewer(qBeeSession.getSessionId());
        }
    }

    private void stopViewer() {
        homeMonitorController.stopViewerWithSession();
    }

    private void startCameraSearch() {
        // Clearing on start keeps detections from an earlier search from carrying over.
        camerasToAdd.clear();
        udpConnectionManager.runUdpThread(false);
    }

    private void stopCameraSearch() {
        udpConnectionManager.stopTryInitUdpConnection();
        camerasToAdd.clear();
    }

    public void cameraDetected(String mac) {
        // Duplicate MACs are ignored. updateAvailable runs only when the list goes from empty to
        // non-empty, which is when isNew turns true.
        if (!camerasToAdd.contains(mac)) {
            boolean listEmpty = camerasToAdd.isEmpty();
            camerasToAdd.add(mac);
            if (listEmpty) {
                updateAvailable();
            }
        }
    }

    public void getCameraSettings(int cameraId, RetrofitResponseListener<CameraSettings> listener) {
        // The push token is read on each call and sent with the request. A newer call cancels a
        // pending one.
        String token = FcmManager.getCameraPushNotificationsToken();
        DisposableUtils.dispose(getCameraSettingsDisposable);
        getCameraSettingsDisposable = QBeeRetrofitAPIHelper.getCameraSettings(cameraId, token)
                .subscribe(listener);
    }

    public void removeCameraEvents(List<BaseCameraEvent> eventsToRemove, RetrofitResponseListener<BaseResponse> listener) {
        disposables.add(QBeeRetrofitAPIHelper.removeEvents(eventsToRemove).subscribe(listener));
    }

    public void changeCameraSirenSetting(int port, boolean activate) {
        // The port is the camera's device port, the same one getCameraConfig uses for the local
        // config request.
        disposables.add(QBeeCameraRetrofitAPIHelper.updateCameraLocalConfig(port, activate)
                .subscribe(() -> Log.d(this, "changeCameraSirenSetting success"),
                        error -> Log.e(this, "changeCameraSirenSetting", error.getMessage())));
    }

    public void cameraSnapshot(int cameraId) {
        // On success, observers get CAMERA_EVENTS_CHANGE. Errors are only logged.
        disposables.add(QBeeRetrofitAPIHelper.cameraSnapshot(cameraId)
                .subscribe(() -> notifyObservers(EventType.CAMERA_EVENTS_CHANGE),
                        error -> Log.e(this, "cameraSnapshot", error.getMessage())));
    }

    public Completable updateCameraNotificationSetting(boolean activate, int cameraId) {
        String token = FcmManager.getCameraPushNotificationsToken();
        // Returns an unsubscribed Completable, so nothing is sent until the caller subscribes.
        return (activate) ? QBeeRetrofitAPIHelper.setPushForCamera(cameraId, token) : QBeeRetrofitAPIHelper.removePushForCamera(cameraId, token);
    }

    public void removeCameraPushNotification(int cameraId) {
        // toSingleDefault(true) turns completion into a Boolean the listener can take. The current
        // context must be a BaseActivity for the cast to succeed. Errors are only logged.
        disposables.add(updateCameraNotificationSetting(false, cameraId).toSingleDefault(true)
                .subscribe(new RetrofitResponseListener<Boolean>((BaseActivity) app.getCurrentContext()) {
                    @Override
                    public void onSuccess(Boolean data) {
                        Log.d(this, "removeCameraPushNotification onSuccess", cameraId);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        if (exception instanceof WrongResponseStatusException) {
                            WrongResponseStatusException responseException = (WrongResponseStatusException) exception;
                            String status = responseException.getStatus();
                            String errorCode = responseException.getErrorCode();
                            Log.w(this, "removeCameraPushNotification onError", status, "code:", errorCode);
                        } else {
                            Log.w(this, "removeCameraPushNotification onError unknown");
                        }
                    }
                }));
    }

    private void removeAllCameraPushNotifications(final InternetBoxResponseListener listener) {
        final Map<Integer, Camera> cameras = getCameras();
        // With no push token or no cameras there is nothing to remove, and success is reported
        // without any request.
        if (TextUtils.isEmpty(FcmManager.getCameraPushNotificationsToken()) || cameras.isEmpty()) {
            listener.handleSuccess();
        } else {
            // Each success removes its id, and success is reported when the last one goes. For
            // example, with ids 3 and 7: 3 succeeds, leaving [7]; then 7 succeeds, leaving [] and
            // reporting success. If any other error occurs, the list never empties and success is
            // not reported.
            final List<Integer> cameraIds = new LinkedList<>();
            cameraIds.addAll(cameras.keySet());
            for (final Integer cameraId : cameraIds) {
                disposables.add(updateCameraNotificationSetting(false, cameraId).toSingleDefault(true)
                        .subscribe(new RetrofitResponseListener<Boolean>((BaseActivity) app.getCurrentContext()) {
                            @Override
                            public void onSuccess(Boolean data) {
                                cameraIds.remove(cameraId);
                                if (cameraIds.isEmpty()) {
                                    listener.handleSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable exception) {
                                if (exception instanceof WrongResponseStatusException) {
                                    WrongResponseStatusException responseException = (WrongResponseStatusException) exception;
                                    String status = responseException.getStatus();
                                    String errorCode = responseException.getErrorCode();
                                    // A "notification not found" reply means there is nothing to
                                    // remove, so it counts as that camera's success.
                                    if (isPushNotificationTurnOff(status, errorCode)) {
                                        onSuccess(null);
                                    } else {
                                        Log.w(this, "updateCameraNotificationSetting error", status, "code:", errorCode);
                                        listener.handleFailed(true);
                                    }
                                } else {
                                    // Errors without a response status pass false; status errors
                                    // pass true.
                                    listener.handleFailed(false);
                                }
                            }
                        }));
            }
        }

    }

    public void getEvents(RetrofitResponseListener<List<QBeeEvent>> listener) {
        DisposableUtils.dispose(getEventsDisposable);
        getEventsDisposable = QBeeRetrofitAPIHelper.getEvents()
                .subscribe(listener);
    }

    public void getCameraEvents(String cameraId, Date startDate, Date endDate, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
        // Fetches the first page for a single camera, limited by the optional dates.
        getEventsForPage(Collections.singletonList(cameraId), startDate, endDate, listener);
    }

    public void getEventsForPage(String cameraId, int page, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
        DisposableUtils.dispose(getEventsForPageDisposable);
        // Page query for one camera with no date filters. It uses its own disposable, so it does
        // not cancel a date-filtered query.
        getEventsForPageDisposable = QBeeRetrofitAPIHelper.getEventsPage(page, EVENTS_FOR_PAGE, null, null, null, Collections.singletonList(cameraId))
                .subscribe(listener);
    }

    private void getEventsForPage(List<String> cameraIds, Date dateFrom, Date dateTo, RetrofitResponseListener<QBeeEventListsPageResponse> listener) {
        String from = null;
        String to = null;
        if (dateFrom != null) {
            // Dates go out as year-month-day digits. Locale.US keeps the digits ASCII whatever the
            // device locale is. A null date leaves that bound unset, and the page is always 0.
            from = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateFrom);
        }

        if (dateTo != null) {
            to = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateTo);
        }
        DisposableUtils.dispose(getEventsPageDisposable);
        getEventsPageDisposable = QBeeRetrofitAPIHelper.getEventsPage(0, EVENTS_FOR_PAGE, null, from, to, cameraIds)
                .subscribe(listener);
    }

    public void newCameraAdded(Camera camera) {
        updateAvailable();
    }

    private void getCameraConfig(Camera camera) {
        int cameraPort = camera.getDevicePort();
        // Port 0 means no local port is known, so no request is sent. The config is stored on
        // every reply, but a privacy broadcast goes out only when the value changes.
        if (cameraPort != 0) {
            cameraRequestsDisposables.add(QBeeCameraRetrofitAPIHelper.getCameraLocalConfig(cameraPort)
                    .subscribe(data -> {
                                camera.setCameraConfig(data);
                                if (camera.isPrivacyOn() != data.isPrivacyOn()) {
                                    camera.setPrivacyOn(data.isPrivacyOn());
                                    homeMonitorController.broadcastCameraPrivacyChange(camera.getCameraId());
                                }
                            },
                            error -> Log.w(this, "getCameraConfig exception", error)
                    ));
        } else {
            Log.w(this, "config/get not send - port 0", camera.getId(), camera.getCameraId());
        }

    }


    private void getCameraLastImage(Camera camera) {
        // Requested by hm id. Once set, later polls stop requesting it.
        cameraRequestsDisposables.add(QBeeRetrofitAPIHelper.getCameraLastImage(camera.getHmId())
                .subscribe(data -> camera.setLastImage(data),
                        error -> Log.w(this, "getCameraLastImage exception", error)
                ));
    }

    public void cameraListChanged() {
        boolean connect = false;
        // MACs that now appear in the camera list are dropped from the pending list.
        // updateAvailable runs only if at least one was dropped, and the debug broadcast is always
        // sent.
        for (Iterator<String> iterator = camerasToAdd.iterator(); iterator.hasNext(); ) {
            String mac = iterator.next();
            Camera camera = findCamera(mac);
            if (camera != null) {
                iterator.remove();
                connect = true;
            }
        }
        if (connect) {
            updateAvailable();
        }
        app.sendAppBroadcast("com.dorvovex.internetbox.debug.qbeeDevicesLoaded");
    }

    public Map<Integer, Camera> getCameras() {
        return homeMonitorController.getCameras();
    }

    private void setCameras(List<Camera> cameras) {
        homeMonitorController.setCameras(cameras);
        // Takes the HA engine controller from IBAppHolder rather than the field.
        HAEngineController haengineController = IBAppHolder.getHAEngineController();
        for (Camera camera : getCameras().values()) {
            Device device = haengineController.findDeviceByAddress(camera.getMac());
            // An HA device with the same MAC that is a DeviceCamera but not already a Camera has
            // its data copied into the camera, which is then registered with the HA engine.
            if (device instanceof DeviceCamera && !(device instanceof Camera)) {
                camera.copyData(device);
                haengineController.addCameraMigratedFromQBee(camera);
            }
        }
        // Marked loaded only after the list and migrations are applied.
        camerasLoaded = true;
        updateAvailable();
    }

    private Camera findCamera(String mac) {
        return homeMonitorController.findCamera(mac);
    }

    public Camera findCamera(int cameraId) {
        return homeMonitorController.findCamera(cameraId);
    }

    @Override
    public boolean isNew() {
        return !camerasToAdd.isEmpty();
    }

    public void onApplicationMovedToBackground() {
        stopTasks();
    }

    public void onApplicationBackFromBackground() {
        // A live session only needs the tasks restarted; otherwise a full connect runs.
        if (isPaired() && isLogged()) {
            startTasks();
        } else {
            connect();
        }
    }

    private void closeQBee() {
        app.killQBeeActivities();
    }

    private boolean isPushNotificationTurnOff(String status, String errorCode) {
        // Both values must match, and a null status or code never matches.
        return REQUEST_FAILURE.equals(status) && REQUEST_NOTIFICATION_NOT_FOUND.equals(errorCode);
    }

    public void openCameraFullScreen(CommonCamera camera) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CameraFullScreen));
        Bundle extras = new Bundle();
        // The fullscreen activity gets the camera id under the "cameraId" extra.
        extras.putString("cameraId", camera.getId());
        NavigationUtils.changeActivity(QBeeCameraFullscreenActivity.class, extras);
    }

    public int getEventsSinceDateNum(List<? extends BaseCameraEvent> events, Date lastEventDate) {
        // Counts events strictly after lastEventDate. For example, with lastEventDate at 10:00 and
        // events at 09:00, 10:00 and 11:00, the result is 1. A null list gives 0, and any event
        // whose date throws while being read or compared is logged and skipped.
        int eventsSince = 0;
        if (events != null) {
            for (BaseCameraEvent baseCameraEvent : events) {
                try {
                    Date eventDate = baseCameraEvent.getDate(true);
                    if (lastEventDate.before(eventDate)) {
                        eventsSince++;
                    }
                } catch (Exception e) {
                    Log.d(this, "Wrong date format", baseCameraEvent.getDate());
                }
            }
        }
        return eventsSince;
    }

    @Override
    public void handleCommunicationProblem() {
        super.handleCommunicationProblem();
        // Also starts the viewer of the other camera controller that app holds.
        app.getLogitechController().startViewer();
    }

    @Override
    public Vendor getVendor() {
        return Vendor.QBEE;
    }

    @Override
    public void relogin() {
        // Sets the relogin flag before opening the QBee login screen.
        setRelogin(true);
        NavigationUtils.changeActivity(QBeeLoginActivity.class);
    }

    @Override
    public void removeAccount() {
        // Sends one SET on the password key and DEL commands for two other fields. The local
        // credentials are then nulled, so isPaired turns false.
        IBAppHolder.getHAEngineController().removeVendorAccount(this,
                String.format("SET/gateway:qbee:password/%s", ""),
                String.format("DEL/%s", Fields.QBEE_USERNAME_FIELD),
                String.format("DEL/%s", Fields.GTC_QBEE_FIELD));
        username = null;
        password = null;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public QBeeSession getQBeeSession() {
        return qBeeSession;
    }

}
