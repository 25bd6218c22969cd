/*
 * Calls a robot vendor API to list robots and maps and to send commands, authorising each request
 * with the token held by the app's robot controller. The base URL is the controller's API URL or
 * an entry chosen from a resource array by a stored index. It is worked out again on each call to
 * getBaseUrl. The inner RequestInterceptor reads the token type and access token each time a
 * request is prepared.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.vendor.IRobotController;
import com.dorvovex.internetbox.http.requests.IRobotCommandRequest;
import com.dorvovex.internetbox.http.responses.IRobotMapsListResponse;
import com.dorvovex.internetbox.httpclient.interfaces.IRobotRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.BaseAPIHelper;

import io.reactivex.Single;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class IRobotRetrofitHelper extends BaseAPIHelper {

    public static final int IROBOT_DEFAULT_BASE_PATH_INDEX = 0;

    private static IRobotRetrofitHelper instance = new IRobotRetrofitHelper();

    private IRobotRetrofitInterface service;

    public IRobotRetrofitHelper() {

        this.setup(new RequestInterceptor());
        this.service = this.getService(IRobotRetrofitInterface.class);

    }

    @Override
    public String getBaseUrl() {
        final String BASE_PATH_DELIMITER = "/";
        // Index 0 keeps the controller's URL, and any other index picks that entry of
        // irobot_base_url_values; for example, index 2 uses the third entry. A "/" is appended
        // either way.
        String basePath = IBAppHolder.getApp().getIRobotController().getApiUrl();
        int basePathIndex = AppDataManager.getInstance().getSelectedIRobotBasePathIndex();
        if (basePathIndex != IROBOT_DEFAULT_BASE_PATH_INDEX) {
            basePath = AppHolder.getStringArray(R.array.irobot_base_url_values)[basePathIndex];
        }
        return basePath + BASE_PATH_DELIMITER;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    /**
     * An inner, non-static class tied to a helper instance. Because the tokens are read per
     * request, a refreshed token applies to the next call without rebuilding the service.
     */
    public class RequestInterceptor extends BaseAPIHelper.RequestInterceptor {

        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            IRobotController iRobotController = IBAppHolder.getApp().getIRobotController();
            String tokenType = iRobotController.getTokenType();
            String accessToken = iRobotController.getAccessToken();

            // The header is "<type> <token>", so "Bearer" and "abc" give "Bearer abc". Null parts
            // become empty, so when both are null the value is a single space.
            return super.prepareRequest(chain)
                    .addHeader("Authorization", String.format("%s %s",
                            tokenType == null ? "" : tokenType,
                            accessToken == null ? "" : accessToken));
        }
    }

    public static IRobotRetrofitHelper getInstance() {
        return instance;
    }


    public Single<Response<ResponseBody>> getRobots() {
        return service.getRobots();
    }

    public Single<IRobotMapsListResponse> getMaps(String metaAddress) {
        return service.getMaps(metaAddress);
    }

    public Single<Response<ResponseBody>> sendCommand(String metaAddress, String commandString) {
        return service.sendCommand(metaAddress, new IRobotCommandRequest(commandString));
    }

    public Single<Response<ResponseBody>> sendStartWithMap(String metaAddress, String robotMapId, List<String> polygon) {
        // Sends the "start" command with the map id and polygon through the same command endpoint
        // that sendCommand uses.
        return service.sendCommand(metaAddress, new IRobotCommandRequest("start", robotMapId, polygon));
    }

}
