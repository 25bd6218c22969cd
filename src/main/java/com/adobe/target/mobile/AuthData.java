/*
 * Holds four authentication values and turns an AuthData into a JSON object that carries only its
 * non-empty values. The shared JsonConverter supplies the empty object that buildAuthData fills
 * in.
 */
package com.adobe.target.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An <code>AuthData</code> object holds authentication tokens.
 */
class AuthData {
    private static final JsonAdapter jsonFactory = new JsonConverter();

    private String clientId;
    private String authToken;
    private String tenantId;
    private String imsOrgId;

    /**
     * Leaves every field null, so buildAuthData turns such an object into an empty JSON object.
     */
    AuthData() {}

    /**
     * Creates a new <code>AuthData</code> with the given authentication tokens.
     *
     * @param clientId            the unique identifier of the organization client
     * @param authToken           the authentication token
     * @param emcOrganizationUnit the client namespace
     * @param imsOrgId            the IMS Organizational ID
     */
    AuthData(@NonNull final String clientId, @NonNull final String authToken, @NonNull final String emcOrganizationUnit, @NonNull final String imsOrgId) {
        this.clientId = clientId;
        this.authToken = authToken;
        // The organization unit is stored here and later written under the tenantId key.
        this.tenantId = emcOrganizationUnit;
        this.imsOrgId = imsOrgId;
    }

    /**
     * Reads the values from the argument, not from this object. For example, an argument with only
     * authToken and clientId set yields {"authToken":…,"clientId":…}. A null argument, or a
     * JsonException while building, returns null.
     */
    JsonAdapter.JsonObject2 buildAuthData(@Nullable final AuthData authData) {
        if (authData == null) {
            return null;
        }
        try {
            final JsonAdapter.JsonObject2 authJson = jsonFactory.parseObject("{}");

            if (!MobileUtils2.isNullOrEmpty(authData.getAuthToken())) {
                authJson.putString("authToken", authData.getAuthToken());
            }

            if (!MobileUtils2.isNullOrEmpty(authData.getClientId())) {
                authJson.putString("clientId", authData.getClientId());
            }

            if (!MobileUtils2.isNullOrEmpty(authData.getTenantId())) {
                authJson.putString("tenantId", authData.getTenantId());
            }

            if (!MobileUtils2.isNullOrEmpty(authData.getImsOrgId())) {
                authJson.putString("imsOrgId", authData.getImsOrgId());
            }

            return authJson;
        } catch (final JsonException je) {
            // The error is only logged at debug level; control then falls through to return null.
            Logger.logDebug(LogTag.TAG, "Unable to create authData" + je);
        }

        return null;
    }

    String getClientId() {
        return clientId;
    }

    String getAuthToken() {
        return authToken;
    }

    String getTenantId() {
        return tenantId;
    }

    String getImsOrgId() {
        return imsOrgId;
    }
}
