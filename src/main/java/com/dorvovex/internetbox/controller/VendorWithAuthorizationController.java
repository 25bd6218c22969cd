/*
 * Extends the vendor contract for vendors that need a login: relogin, intake of HA engine field
 * values and script responses, and the authorization-failed state plus whether that failure was
 * shown.
 */
package com.dorvovex.internetbox.controller;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.List;

public interface VendorWithAuthorizationController extends VendorController {

    void relogin();

    void handleGotValue(String value, String field);

    void parseResponses(List<LUAResponse> responses);

    boolean isVendorAuthorizationFailed();

    boolean isVendorAuthorizationFailedInfoShown();

    void setVendorAuthorizationFailedInfoShown(boolean vendorAuthorizationFailedInfoShown);
}
