/*
 * Persists SDK settings in a private SharedPreferences file. initialize must run before
 * getInstance, which otherwise throws, and each initialize replaces the shared instance. Setters
 * write through one shared editor and apply: strings and booleans are stored directly, while maps
 * and TargetParameters are serialized to JSON text by the JsonAdapter and parsed back on read.
 * Getters supply defaults when a key is absent, such as "N/A" for activity names and true for
 * auto-fetch.
 */
package com.adobe.target.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.marketing.mobile.TargetParameters;

import java.util.Map;

class TargetPreferences {
    /**
     * Set only by initialize; null until then.
     */
    private static TargetPreferences instance;
    private SharedPreferences preferences;
    /**
     * One editor is reused by every setter, and each put is followed by apply, which updates
     * memory at once and writes to disk in the background.
     */
    private SharedPreferences.Editor editor;
    private JsonAdapter serializer;

    private TargetPreferences(final Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
        serializer = new JsonConverter();
    }

    static TargetPreferences getInstance() {
        if (instance == null) {
            // Precondition: initialize(context) must have been called, otherwise this unchecked
            // exception is thrown.
            throw new TargetException("Please initialize TargetPreferences at least once");
        }

        return instance;
    }

    static void initialize(final Context context) {
        // Not guarded: a second call builds a new instance and editor over the same preferences
        // file.
        instance = new TargetPreferences(context);
    }

    void setGlobalRequestParams(final TargetParameters requestParams) {
        JsonAdapter.JsonObject2 jsonObject = TargetParamsMapper.targetParametersToJson(requestParams, serializer);
        // An empty JSON result stores null, and putString with null removes the key, so the getter
        // then reads its null default.
        String stringValue = MobileUtils2.isEmptyObject(jsonObject) ? null : jsonObject.toString();
        editor.putString("request_params_global", stringValue).apply();
    }

    void setBaseActivityName(final String baseActivityName) {
        editor.putString("base_activity_name", baseActivityName).apply();
    }

    void setConfigData(Map<String, String> configData) {
        // The map's entries become one JSON object string under config_data.
        String stringValue = serializer.fromMapObject(configData).toString();
        editor.putString("config_data", stringValue).apply();
    }

    void setNaradaSelected(boolean isSelected) {
        editor.putBoolean("narada_selected", isSelected).apply();
    }

    Map<String, String> getConfigData() {
        String configData = preferences.getString("config_data", null);
        // Reads null when nothing was stored; what parseObject and toMap then return is decided by
        // the serializer.
        JsonAdapter.JsonObject2 object = serializer.parseObject(configData);
        return serializer.toMap(object);
    }

    void setRequestParams(TargetParameters requestParams) {
        JsonAdapter.JsonObject2 jsonObject = TargetParamsMapper.targetParametersToJson(requestParams, serializer);
        String stringValue = MobileUtils2.isEmptyObject(jsonObject) ? null : jsonObject.toString();
        editor.putString("request_params", stringValue).apply();
    }

    void setNaradaUrl(String clientCode) {
        final String partialFormat = "wss://narada-%s.editor.example";
        // Inserts the client code where the format has %s, so a client code of abc becomes part of
        // the host name.
        final String urlFormat = String.format(partialFormat, clientCode);
        editor.putString("narada_url", urlFormat).apply();
    }

    void setTargetAutoFetch(boolean shouldAutoFetch) {
        editor.putBoolean("target_auto_fetch", shouldAutoFetch).apply();
    }

    String getBaseActivityName() {
        // Defaults to N/A rather than null when unset.
        return preferences.getString("base_activity_name", "N/A");
    }

    void setNaradaClientId(String clientId) {
        editor.putString("narada_client_id", clientId).apply();
    }

    void setTargetFetchBackground(boolean backgroundEnabled) {
        editor.putBoolean("target_fetch_background", backgroundEnabled).apply();
    }

    String getNaradaUrl() {
        return preferences.getString("narada_url", null);
    }

    void setNaradaWebclientId(String webclientId) {
        editor.putString("narada_webclient_id", webclientId).apply();
    }

    void setPreviewMode(boolean previewMode) {
        editor.putBoolean("preview_mode", previewMode).apply();
    }

    String getNaradaClientId() {
        return preferences.getString("narada_client_id", null);
    }

    void setLastActivityDestroyed(String lastActivityDestroyed) {
        editor.putString("last_activity_destroyed", lastActivityDestroyed).apply();
    }

    String getNaradaWebclientId() {
        return preferences.getString("narada_webclient_id", null);
    }

    void setLifeCycleParams(String lifeCycleParams) {
        editor.putString("life_cycle_params", lifeCycleParams).apply();
    }

    void setIdentityParams(final String identityMap) {
        editor.putString("identity_params", identityMap).apply();
    }

    boolean isNaradaSelected() {
        return preferences.getBoolean("narada_selected", false);
    }

    String getLastActivityDestroyed() {
        return preferences.getString("last_activity_destroyed", "N/A");
    }

    void setMarketingCloudVisitorId(String marketingCloudVisitorId) {
        editor.putString("marketing_cloud_visitor_id", marketingCloudVisitorId).apply();
    }

    TargetParameters getGlobalRequestParams() {
        String globalParameters = preferences.getString("request_params_global", null);
        JsonAdapter.JsonObject2 requestParams = serializer.parseObject(globalParameters);
        return TargetParamsMapper.parseTargetParameters(requestParams, serializer);
    }

    void setTargetAtProperty(final String targetAtProperty) {
        editor.putString("target_at_property", targetAtProperty).apply();
    }

    TargetParameters getRequestParams() {
        String globalParameters = preferences.getString("request_params", null);
        JsonAdapter.JsonObject2 requestParams = serializer.parseObject(globalParameters);
        return TargetParamsMapper.parseTargetParameters(requestParams, serializer);
    }

    void setGlobalPrivacy(final String privacy) {
        editor.putString("global_privacy", privacy).apply();
    }

    Map<String, String> getLifeCycleParams() throws JsonException {
        String jsonString = preferences.getString("life_cycle_params", null);
        JsonAdapter.JsonObject2 lifeCycleData = serializer.parseObject(jsonString);

        if (lifeCycleData != null) {
            // Only the nested lifecycle context-data object is returned as a map; getObject
            // declares JsonException, which this method passes on to the caller.
            JsonAdapter.JsonObject2 contextData =
                    lifeCycleData.getObject(ContextKeys.ContextDataKey.LIFECYCLE_CONTEXT_DATA.getValue());
            return serializer.toMap(contextData);
        }

        // Reached when parseObject gives null for the stored text.
        return null;
    }

    String getMarketingCloudVisitorId() {
        // Defaults to an empty string, not null.
        return preferences.getString("marketing_cloud_visitor_id", "");
    }

    boolean isTargetAutoFetch() {
        // Auto-fetch is on by default when it was never set.
        return preferences.getBoolean("target_auto_fetch", true);
    }

    boolean isTargetFetchBackground() {
        return preferences.getBoolean("target_fetch_background", false);
    }

    String getTargetAtProperty() {
        return preferences.getString("target_at_property", null);
    }

    boolean hasClientCode() {
        // True only when the config data is non-empty and has a target.clientCode key; the key's
        // value is not checked.
        Map<String, String> configData = getConfigData();

        return !MobileUtils2.isEmptyMap(configData)
                && configData.containsKey("target.clientCode");
    }

    String getGlobalPrivacy() {
        return preferences.getString("global_privacy", "");
    }

    boolean isPreviewMode() {
        return preferences.getBoolean("preview_mode", false);
    }
}
