package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers that authorize a request to the Logitech cloud with the current OAuth2 token and the
 * app's API key; the same headers go with API calls, image loads and video streams.
 */
public class RequestParamsFactory {

    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String BEARER_AUTH_HEADER_FORMAT = "Bearer %s";
    private static final String API_KEY_HEADER = "X-API-Key";

    public static Map<String, String> getLogitechCircleAuthHeadersMap() {
        LogitechController logitechController = IBAppHolder.getLogitechController();
        Map<String, String> headers = new HashMap<>();
        if (logitechController.getAccessToken() != null) {
            headers.put(AUTHORIZATION_HEADER, String.format(BEARER_AUTH_HEADER_FORMAT, logitechController.getAccessToken()));
        }
        if (logitechController.getApiKey() != null) {
            headers.put(API_KEY_HEADER, logitechController.getApiKey());
        }
        return headers;
    }

    public static Map<String, String> getPicassoLogitechCircleHeaders() {
        return getLogitechCircleAuthHeadersMap();
    }

    public static void fillInLogitechExoPlayerAuthorizationRequestProperties(HttpDataSource.RequestProperties requestProperties) {
        requestProperties.set(getLogitechCircleAuthHeadersMap());
    }
}
