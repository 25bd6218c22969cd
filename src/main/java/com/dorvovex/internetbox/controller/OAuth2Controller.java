/*
 * Base for vendors whose login is an OAuth2 flow kept in Redis under gateway:<vendor>:oauth2 keys.
 * init registers the controller as an engine observer and lists its keys. Token JSON then arrives
 * either as a single field value or inside script responses. setTokens parses it, treats the
 * controller as paired only when both tokens are present, and triggers connect success or
 * authorization failure; observers are notified only when pairing flips. An authorization code is
 * saved through the engine, and account removal blanks the tokens key, then deletes every listed
 * key.
 */
package com.dorvovex.internetbox.controller;

import android.text.TextUtils;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OAuth2Controller extends BasicController {

    /**
     * Filled by initRedisFieldsToLoad. removeAccount turns each entry into one DEL command.
     */
    protected List<String> vendorRedisData = new ArrayList<>();
    protected HAEngineController haengineController;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    @Override
    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }

    public boolean isCredentialsSaveInProgress() {
        return credentialsSaveInProgress;
    }

    public void setCredentialsSaveInProgress(boolean credentialsSaveInProgress) {
        this.credentialsSaveInProgress = credentialsSaveInProgress;
    }

    protected String tokensField;

    /**
     * True from saving an authorization code until tokens arrive, a token error occurs, or
     * disconnect runs.
     */
    protected boolean credentialsSaveInProgress;


    private String authorizationUrl;
    protected String accessToken;
    private String refreshToken;
    private String tokenType;

    public OAuth2Controller(HAEngineController haEngineController){
        haengineController = haEngineController;
    }

    @Override
    public void init() {
        super.init();
        haengineController.addObserver(this);
        // Keys are built at init from the vendor name that subclasses supply through getVendor.
        initRedisFieldsToLoad();
    }

    @Override
    public void handleGotValue(String value, String field) {
        String vendorName = getVendorName();
        // Field names are full keys such as gateway:<vendor>:oauth2:tokens, with the vendor name
        // lowercased.
        if (field.equals(String.format("gateway:%s:oauth2:authorize_url", vendorName))) {
            Log.v(this, vendorName + " authorization uri found", field, value);
            setAuthorizationUrl(value);
        }
        else if (field.equals(String.format("gateway:%s:oauth2:tokens", vendorName))) {
            Log.v(this, vendorName + " authorization tokens found", field, value);
            setTokens(value);
            // Receiving tokens ends any pending save, whether or not the tokens are valid.
            setCredentialsSaveInProgress(false);
        }
    }

    @Override
    public void parseResponses(List<LUAResponse> responses) {
        for (LUAResponse lUAResponse : responses) {
            // Only namespaces with at least four segments in the form
            // gateway:<vendor>:oauth2:<key> are handled here.
            if (lUAResponse.namespace.length >= 4 && lUAResponse.namespace[2].equals("oauth2")) {
                if (lUAResponse.namespace[3].equals("authorize_url")) {
                    setAuthorizationUrl(lUAResponse.value);
                }
                else if (lUAResponse.namespace[3].equals("tokens")) {
                    setTokens(lUAResponse.value);
                    setCredentialsSaveInProgress(false);
                }
            }
        }

        // Runs after every batch, so while unpaired a batch without token entries still reports
        // failure.
        if (!isPaired()) {
            handleVendorAuthorizationFailed();
        }
    }

    @Override
    protected void tryConnect() {
        //do nothing here
    }

    protected void initRedisFieldsToLoad() {
        String vendorName = getVendorName();
        tokensField = String.format("gateway:%s:oauth2:tokens", vendorName);
        vendorRedisData.addAll(Arrays.asList(
            tokensField,
            String.format("gateway:%s:oauth2:authorize_code", vendorName),
            String.format("gtc:%s", vendorName))
        );
    }

    @Override
    public void disconnect() {
        refreshToken = null;
        accessToken = null;
        credentialsSaveInProgress = false;
        clearConnecting();
    }

    @Override
    public void unpair(InternetBoxResponseListener responseListener) {
        setVendorAuthorizationFailedInfoShown(false);
        disconnect();
    }

    @Override
    public boolean isPaired() {
        // Both tokens must be non-empty; an access token alone does not count as paired.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken);
    }

    public void setTokens(String value) {
        try {
            // Pairing state before parsing. It is compared afterwards to decide whether observers
            // hear about a change.
            boolean isAuthorized = isPaired();
            boolean isChanged = false;
            if (!TextUtils.isEmpty(value)) {
                JSONObject auth = new JSONObject(value);
                // optString yields an empty string for a missing key, so JSON without
                // refresh_token leaves the controller unpaired.
                accessToken = auth.optString("access_token");
                refreshToken = auth.optString("refresh_token");
                tokenType = auth.optString("token_type");
                // Example: unpaired before and JSON with both tokens gives true; paired before and
                // the same pair again gives false.
                isChanged = isAuthorized != isPaired();
                if (isPaired()) {
                    handleConnectSuccess();
                } else {
                    handleVendorAuthorizationFailed();
                }
            } else {
                // An empty value clears all tokens. Observers are notified only if the controller
                // was paired before.
                isChanged = isAuthorized;
                tokenType = null;
                refreshToken = null;
                accessToken = null;
                handleVendorAuthorizationFailed();
            }

            if (isChanged) {
                notifyObservers();
            }
        }
        catch (JSONException e) {
            // Malformed JSON throws before any token is assigned, so the previous tokens and
            // pairing state stay.
            Log.e(this, e);
        }
    }

    @Override
    public boolean isAvailable() {
        return isPaired();
    }

    public void onGetTokensError() {
        refreshToken = null;
        accessToken = null;
        credentialsSaveInProgress = false;
        handleVendorAuthorizationFailed();
    }

    /**
     * Returns true and starts saving when the parent yields a non-empty code. An empty string also
     * returns true but saves nothing, and null returns false.
     */
    public boolean checkAuthorization() {
        String code = super.checkIfAuthorizationSucceed();
        if (!TextUtils.isEmpty(code)) {
            setCredentialsSaveInProgress(true);
            saveAuthorizationCode(code);
            return true;
        }
        return code != null;
    }

    protected void saveAuthorizationCode(String code) {
        haengineController.setGatewayDeviceVendorAuthorizationCode(code, getVendor());
    }

    @Override
    public void removeAccount() {
        ArrayList<String> commands = new ArrayList<>();
        // The tokens key is set to an empty string before the DEL commands, which include the same
        // key again from vendorRedisData.
        commands.add(String.format("SET/%s/%s", tokensField, ""));
        for (String key : vendorRedisData) {
            commands.add(String.format("DEL/%s", key));
        }
        haengineController.removeVendorAccount(this, commands);
    }

    private String getVendorName() {
        // Lowercased so every key built from it uses the same case.
        return getVendor().getDeviceVendorName().toLowerCase();
    }
}
