/*
 * Turns a Retrofit login response into session credentials: the context id comes from the response
 * body, while the device id and session id are both cut from the Set-Cookie header. build returns
 * null for a non-OK status, a missing body, or any of the three values being null or empty. Only
 * successful responses therefore yield an instance.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.weldenor.commonutilityandroid.http.HttpStatus;

import retrofit2.Response;

public class AuthenticationResult {

    private static final String HEADER_PATH = ";" + " path=/";
    private static final String HEADER_SESSION = "/sessid=";
    private static final String HEADER = "Set-Cookie";

    public String contextID;
    public String sessionID;
    public String deviceID;
    public int statusCode;

    private AuthenticationResult(String contextID, String sessionID, String deviceID, int statusCode) {
        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;
        this.statusCode = statusCode;
    }

    public static AuthenticationResult build(Response<LoginResponse> response){

            if (response.code() == HttpStatus.OK.code()) {
                if (response.body() == null) {
                    return null;
                }

                String text = response.headers().get(HEADER);
                String contextID = response.body().getData().getContextId();
                // Example: for the header "abc/sessid=xyz; path=/", the device id is the text
                // before "/sessid=" ("abc") and the session id is the text between that marker and
                // "; path=/" ("xyz").
                String deviceID = getDeviceID(text);
                String sessionID = getSessionID(text);

                if (TextUtils.isEmpty(contextID) || TextUtils.isEmpty(deviceID) || TextUtils.isEmpty(sessionID)) {
                    return null;
                }

                return new AuthenticationResult(contextID, sessionID, deviceID, response.code());
            } else {
                return null;
            }
    }

    public boolean successfullyAuthenticated() {
        // Compares against the literal 200, whereas build compares against HttpStatus.OK.code().
        // Because the fields are public and mutable, this can become false after construction.
        return statusCode == 200 && contextID != null && sessionID != null && deviceID != null;
    }

    private static String getDeviceID(String from) {
        if (!TextUtils.isEmpty(from)) {
            int index = from.indexOf(HEADER_SESSION);

            // Requires index > 0, so a header that starts with the marker yields null and build
            // then rejects it.
            if (index > 0) {
                return from.substring(0, index);
            }
        }
        return null;
    }

    private static String getSessionID(String from) {
        if (!TextUtils.isEmpty(from)) {
            int start = from.indexOf(HEADER_SESSION);
            int end = from.indexOf(HEADER_PATH);

            // The marker must appear before "; path=/". The substring keeps the marker, and
            // replace then strips it out.
            if (start > 0 && end > 0 && start < end) {
                return from.substring(start, end).replace(HEADER_SESSION, "");
            }
        }
        return null;
    }
}
