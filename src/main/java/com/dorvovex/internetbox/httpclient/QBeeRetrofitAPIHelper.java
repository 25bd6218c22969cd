/*
 * Groups the calls to the camera account server behind two shared helpers built at class load. One
 * is set up as authorized and serves the camera, event, push and snapshot calls; the other is
 * unauthorized and serves login, registration and password reset. Login results pass through
 * AuthorizationCallback, which hands a new session and the credentials to the controller, and
 * refreshSession later replays those stored credentials. Image bodies are decoded by
 * CameraBitmapCallback, and event links are built by string concatenation onto the server app URL.
 */
package com.dorvovex.internetbox.httpclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.http.requests.QBeeAuthenthicationRequest;
import com.dorvovex.internetbox.http.requests.QBeeDeleteEventsRequest;
import com.dorvovex.internetbox.http.requests.QBeePushNotificationTokenRequest;
import com.dorvovex.internetbox.http.requests.QBeeRegisterRequest;
import com.dorvovex.internetbox.http.responses.CameraResponse;
import com.dorvovex.internetbox.http.responses.CameraSettingsResponse;
import com.dorvovex.internetbox.http.responses.QBeeAuthenthicationResponse;
import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.http.responses.RecordingStatusResponse;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.QBeeSession;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class QBeeRetrofitAPIHelper extends BaseQBeeRetrofitAPIHelper {

    private static final String TAG = "RetrofitAPIHelper";

    /**
     * Used by every call that needs a session, and by getEventStreamUri for its session id.
     */
    private static QBeeRetrofitAPIHelper instance = new QBeeRetrofitAPIHelper(true);
    /**
     * Used only by login, register and resetPassword, which run before a session exists.
     */
    private static QBeeRetrofitAPIHelper unauthorizedInstance = new QBeeRetrofitAPIHelper(false);


    protected QBeeRetrofitAPIHelper(boolean authorized) {
        super();
        setup(authorized);
    }

    @Override
    public String getBaseUrl() {
        return HttpConnectionData.getQbeeServerBaseUrl();
    }

    public static QBeeRetrofitAPIHelper getInstance() {
        return instance;
    }

    /**
     * Turns a raw response body into a Bitmap for getCameraLastImage.
     */
    public static class CameraBitmapCallback implements SingleTransformer<ResponseBody, Bitmap> {

        @Override
        public SingleSource<Bitmap> apply(Single<ResponseBody> upstream) {

            return upstream.map(response -> {
                        try {
                            InputStream in = response.byteStream();
                            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                            // The decoded bitmap is requested as mutable so that callers can
                            // modify it.
                            bitmapOptions.inMutable = true;
                            // BitmapFactory returns null when the bytes are not a decodable image,
                            // and RxJava's map does not accept null results, so that case reaches
                            // subscribers as an error.
                            Bitmap bmp = BitmapFactory.decodeStream(in, null, bitmapOptions);
                            Log.d(this, "success get snapshot");

                            return bmp;
                        } finally {
                            // The body is closed in finally, so it is released even when decoding
                            // throws.
                            response.close();
                        }
                    }
            );
        }
    }

    /**
     * Applied to every login. It keeps the credentials so that a successful login can store them
     * together with the new session.
     */
    public static class AuthorizationCallback implements SingleTransformer<QBeeAuthenthicationResponse, QBeeAuthenthicationResponse> {

        private String username;
        private String password;

        public AuthorizationCallback(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public SingleSource<QBeeAuthenthicationResponse> apply(Single<QBeeAuthenthicationResponse> upstream) {
            // The logged-in check runs as a side effect, so a response that is not logged in still
            // succeeds downstream. Callers receive the same response either way and must read
            // isLoggedIn themselves if they need to branch on it.
            return upstream.doOnSuccess(response -> {
                     if(response.isLoggedIn()) {
                        QBeeSession qBeeSession = new QBeeSession(response.getSessionId());
                        IBAppHolder.getQBeeController().onQBeeLogged(qBeeSession, username, password);

                         Log.d(this, "Success in QBee login");
                    } else {
                        IBAppHolder.getQBeeController().handleVendorAuthorizationFailed();
                    }
            }).doOnError(error -> Log.w(this, error));
        }
    }

    /**
     * Re-runs login with the credentials the controller holds, with rememberMe off. The response
     * is dropped, so the Completable completes on any reply, logged in or not, and errors only
     * when the request itself fails.
     */
    public static Completable refreshSession() {
        QBeeController qBeeController = IBAppHolder.getQBeeController();

        String username = qBeeController.getUsername();
        String password = qBeeController.getPassword();

        return login(username, password, false).ignoreElement();
    }

    public static Single<QBeeAuthenthicationResponse> login(String username, String password, boolean rememberMe) {
        return unauthorizedInstance.service.authenthicate(new QBeeAuthenthicationRequest(username, password, rememberMe))
                                           .compose(new AuthorizationCallback(username, password));
    }

    public static Single<BaseResponse> register(String username, String password, String email, String language) {
        return unauthorizedInstance.service.register(new QBeeRegisterRequest(username, password, email, language));
    }

    public static Single<BaseResponse> resetPassword(String email, String username) {
        return unauthorizedInstance.service.resetPassword(email, username);
    }

    public static Single<List<Camera>> getCameras() {
        return instance.service.getCameras()
                               .compose(new BaseResponseStatusCheckObserver<>())
                               .map(CameraResponse::getDevices);
    }

    public static Single<List<QBeeEvent>> getEvents() {
        return instance.service.getEvents()
                               .compose(new BaseResponseStatusCheckObserver<>());
    }

    public static Single<QBeeEventListsPageResponse> getEventsPage(int page, int size, String type, String dateFrom, String dateTo, List<String> cameras) {
        Log.w(TAG, "EVENTS PAGES", "getEventsPage request");

        // An empty or null type is sent as null rather than as an empty string; all other filters
        // pass through unchanged.
        return instance.service.getEventPage(page, size, TextUtils.isEmpty(type)?null:type, dateFrom, dateTo, cameras);
    }

    public static Single<CameraSettings> getCameraSettings(int cameraId, String deviceLink) {
        return instance.service.getCameraSettings(cameraId, deviceLink)
                               .compose(new BaseResponseStatusCheckObserver<>())
                               .map(response -> new CameraSettings(response.getSettings()));
    }

    public static Completable cameraSnapshot(int cameraId) {
        return instance.service.cameraSnapshot(cameraId);
    }

    public static Single<Map<Integer, Boolean>> getRecordingStatus() {
        return instance.service.getRecordingStatus()
                               .map(RecordingStatusResponse::getRecordingStatus);
    }

    public static Single<Bitmap> getCameraLastImage(int cameraId) {
        return instance.service.getCameraLastImage(cameraId).compose(new CameraBitmapCallback());
    }

    public static Completable setPushForCamera(int cameraId, String token) {
        return instance.service.setPushForCamera(cameraId, new QBeePushNotificationTokenRequest(token));
    }

    public static Completable removePushForCamera(int cameraId, String token) {
        return instance.service.removePushForCamera(cameraId, new QBeePushNotificationTokenRequest(token));
    }

    public static Single<BaseResponse> removeEvents(List<BaseCameraEvent> events) {
        return instance.service.deleteEvents(new QBeeDeleteEventsRequest(events));
    }

    public static String getEventUri(int eventId, boolean isImage) {
        // For eventId 42 with isImage true, the result is the server app URL followed by
        // /event/image?eventId=42&allow_redirects=true; with false it uses the /event/video path
        // and the same query.
        return HttpConnectionData.getQBeeServerAppUrl() + String.format(isImage?"/event/image?eventId=%d&allow_redirects=true":"/event/video?eventId=%d&allow_redirects=true", eventId);
    }

    public static String getEventStreamUri(int eventId) {
        // Builds the same video URL as getEventUri, plus the authorized helper's session id as a
        // JSESSIONID query parameter, so the link carries the session in the URL itself.
        return HttpConnectionData.getQBeeServerAppUrl() + String.format("/event/video?eventId=%d&allow_redirects=true&JSESSIONID=%s", eventId, instance.getSessionId());
    }
}
