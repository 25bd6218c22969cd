/*
 * Extends the vendor contract for authorizing vendors with relogin, intake of Redis values one
 * field at a time or as LUA response batches, and failure state with an info-shown flag.
 */
package com.dorvovex.internetbox.controller.vendor;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.List;

public interface VendorWithAuthorizationController extends VendorController {

  void relogin();

  void handleGotValue(String value, String field);

  void parseResponses(List<LUAResponse> responses);

  boolean isVendorAuthorizationFailedInfoShown();

  void setVendorAuthorizationFailedInfoShown(boolean vendorAuthorizationFailedInfoShown);

  boolean isVendorAuthorizationFailed();
}
