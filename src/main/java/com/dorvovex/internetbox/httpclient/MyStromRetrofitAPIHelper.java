/*
 * Exposes the myStrom cloud calls as RxJava Singles. The helper is one instance created when the
 * class loads. Its constructor passes a JSONRequestInterceptor to setup and then obtains the
 * MyStromRetrofitInterface service, which every public method uses. Each method forwards the auth
 * token and returns the service's Single unchanged. The two schedule-clearing methods first build
 * an empty schedule JSON.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.dorvovex.internetbox.httpclient.interfaces.MyStromRetrofitInterface;
import com.dorvovex.internetbox.json.JSONFactory;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;

public class MyStromRetrofitAPIHelper extends BaseAPIHelper {

    private MyStromRetrofitInterface service;
    private static MyStromRetrofitAPIHelper instance = new MyStromRetrofitAPIHelper();

    public static MyStromRetrofitAPIHelper getInstance() {
        return instance;
    }

    /**
     * setup runs before getService, so the service is obtained only after the interceptor has been
     * handed to the base helper.
     */
    private MyStromRetrofitAPIHelper() {
        setup(new JSONRequestInterceptor());
        service = getService(MyStromRetrofitInterface.class);
    }

    @Override
    public String getBaseUrl() {
        // The relative paths in MyStromRetrofitInterface, such as "api/scene", resolve against
        // this string resource.
        return AppHolder.getString(R.string.myStrom_uri);
    }

    public Single<GetMystromDevicesResponse> getDevicesWithSchedule(String authToken) {
        return service.getDevicesWithSchedule(authToken);
    }

    public Single<GetMystromScenesResponse> getScenes(String authToken) {
        return service.getScenes(authToken);
    }

    public Single<BaseResponse> deleteDeviceSchedule(String deviceId, String authToken) {
        // fromCallable defers building the JSON until subscription, so a failure there reaches the
        // subscriber as onError rather than being thrown here.
        return Single.fromCallable(() -> JSONFactory.createEmptyDeviceScheduleJSON(deviceId))
                .map(JSONFactory::getBodyWithJSONObject)
                .flatMap(body -> service.deleteDeviceSchedule(body, authToken));
    }

    public Single<BaseResponse> deleteScene(String sceneId, String authToken) {
        return service.deleteScene(sceneId, authToken);
    }

    public Single<BaseResponse> clearSceneSchedules(String sceneId, String authToken) {
        // The empty scene schedule is sent as the "schedules" query string of a GET, not as a
        // request body.
        return Single.fromCallable(JSONFactory::createEmptySceneScheduleJSON)
                .flatMap(jsonObject -> service.updateScene(jsonObject.toString(), sceneId, authToken));
    }

    @Override
    public int getTimeout() {
        return 10000;
    }
}
