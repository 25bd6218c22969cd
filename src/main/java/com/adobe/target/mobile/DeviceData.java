/*
 * Snapshots the client type, app info, cached device info and stored client id when an instance is
 * created, and turns such an instance into a JSON object, leaving out values that are missing.
 * Device info is DeviceInfoProvider's cached value, which is null until its initialize has run, so
 * an instance built earlier has no deviceInfo key.
 */
package com.adobe.target.mobile;

import com.adobe.target.mobile.JsonAdapter.JsonObject2;

/**
 * DeviceData contains the static information required for the request parameter ad.
 */
class DeviceData {
    private static final TargetPreferences appState = TargetPreferences.getInstance();
    private static final JsonConverter jsonFactory = new JsonConverter();
    private String type = NaradaClientService.ClientType.AD.name();
    private AppInfo appInfo = AppInfoProvider.getAppInfo();
    private DeviceInfo2 deviceInfo = DeviceInfoProvider.getDeviceInfo();
    /**
     * Read once at construction, so a client id stored later is not picked up by this instance.
     */
    private String clientId = appState.getNaradaClientId();

    /**
     * Reads every field from the argument, not from this instance; a null argument or any JSON
     * failure yields null rather than a partial object.
     */
    JsonObject2 toJson(final DeviceData deviceData) {
        if (deviceData == null) {
            return  null;
        }

        try {
            JsonObject2 deviceDataJsonObject = jsonFactory.parseObject("{}");

            if (!MobileUtils2.isNullOrEmpty(deviceData.getType())) {
                deviceDataJsonObject.putString("type", deviceData.getType());
            }

            if (!MobileUtils2.isNullOrEmpty(deviceData.getClientId())) {
                deviceDataJsonObject.putString("clientId", deviceData.getClientId());
            }

            if (deviceData.getAppInfo() != null) {
                // Nested objects are built by reparsing their toString output, so that output must
                // be valid JSON; DeviceInfo2's output carries every value, numbers included, as a
                // quoted string.
                deviceDataJsonObject.putObject("appInfo",
                        jsonFactory.parseObject(deviceData.getAppInfo().toString()));
            }

            if (deviceData.getDeviceInfo() != null) {
                deviceDataJsonObject.putObject("deviceInfo",
                        jsonFactory.parseObject(deviceData.getDeviceInfo().toString()));
            }

            return deviceDataJsonObject;
        } catch (JsonException err) {
            Logger.logDebug(TargetConstants.LOG_TAG, "Unable to create DeviceData" + err);
        }
        return  null;
    }

    String getType() {
        return type;
    }

    String getClientId() {
        return clientId;
    }

    AppInfo getAppInfo() {
        return appInfo;
    }

    DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }
}
