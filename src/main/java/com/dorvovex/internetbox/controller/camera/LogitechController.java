/*
 * Tracks whether the gateway's camera-vendor account is paired. It holds an access token, a
 * refresh token, a client id, a secret and an API key, which arrive either as Redis field values
 * or as LUA script responses. When the engine controller reports OAuth2 support, pairing and the
 * authorize URL come from the OAuth2VendorController base. Otherwise the older flow builds the
 * authorize URL itself with a random state and checks that state on the redirect. Each setter that
 * stores a key rechecks availability: a complete set connects and starts the home monitor's
 * viewer, while an empty key may lead to a delayed authorization-failure report. Size-one replay
 * subjects keep the latest refresh token, client id and secret for subscribers.
 */
package com.dorvovex.internetbox.controller.camera;

import android.text.TextUtils;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.vendor.OAuth2VendorController;
import com.dorvovex.internetbox.http.responses.LogitechGetTokenResponse;
import com.dorvovex.internetbox.httpclient.LogitechAuthRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.TimeUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import io.reactivex.Single;
import io.reactivex.subjects.ReplaySubject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class LogitechController extends OAuth2VendorController implements CameraControllerInterface {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour. Once this much time has passed since the last
     * forced publish, the gateway is asked again to refresh its tokens.
     */
    private static final int TOKENS_EXPIRATION_TIME = 60 * 60 * 1000;
    /**
     * Delay in milliseconds before availability is re-tested. Keys that arrive in the meantime
     * make the scheduled failure check a no-op.
     */
    private final static int RECHECK_AUTHORIZATION_KEYS_DELAY = 100;

    private final ReplaySubject<String> observingRefreshToken = ReplaySubject.createWithSize(1);
    private final ReplaySubject<String> observingUsername = ReplaySubject.createWithSize(1);
    private final ReplaySubject<String> observingPassword = ReplaySubject.createWithSize(1);
    /**
     * Stays null until the first successful publish. The check method reads null as "never forced"
     * and publishes.
     */
    private Long lastForcedRefreshTokensTimeStamp;

    private String apiKey;
    private String authorizationState;
    private boolean loginInProgress;
    private HomeMonitorController homeMonitorController;

    public LogitechController(HomeMonitorController cameraController, HAEngineController haEngineController) {
        super(haEngineController);
        this.homeMonitorController = cameraController;
    }

    @Override
    protected void initRedisFieldsToLoad() {
        if (isLogitechOauth2Supported()) {
            Log.d(this, "initRedisFieldsToLoad authorization: new");
            super.initRedisFieldsToLoad();
        } else {
            Log.d(this, "initRedisFieldsToLoad authorization: old");
            // Old mode loads a fixed refresh-token field, plus the access-token and GTC fields,
            // instead of the fields the base class would choose.
            tokensField = Fields.LOGITECH_REFRESH_TOKEN_FIELD;
            vendorRedisData.addAll(Arrays.asList(Fields.LOGITECH_ACCESS_TOKEN_FIELD,
                    tokensField,
                    Fields.GTC_LOGITECH_FIELD));
        }
    }


    /**
     * Stamps the time only when a Redis connection exists. Without one, the timestamp is left as
     * it was, so the next check tries again.
     */
    public void publishGatewayLogitechAdded() {
        RedisConnection redisConnection = RedisConnection.getInstanceIfConnected();
        if (redisConnection != null) {
            redisConnection.publishGatewayLogitechAdded();
            lastForcedRefreshTokensTimeStamp = TimeUtils.getCurrentTimestamp();
        }
    }

    public void checkIfLogitechAddedAndForceGatewayRefreshTokens() {
        // The null test must come first: areTokensExpired unboxes the timestamp and would fail on
        // null. Example: a publish at t means a check at t + 3,600,000 or later publishes again,
        // and an earlier check does nothing.
        if (lastForcedRefreshTokensTimeStamp == null || areTokensExpired()) {
            List<Device> logitechDevices = haengineController.getDevicesByVendor(Vendor.LOGITECH, false);
            // Publishes only if the engine knows at least one device of this vendor.
            if (!logitechDevices.isEmpty()) {
                publishGatewayLogitechAdded();
            }
        }
    }

    private boolean areTokensExpired() {
        return TimeUtils.getCurrentTimestamp() - lastForcedRefreshTokensTimeStamp >= TOKENS_EXPIRATION_TIME;
    }

    @Override
    public void disconnect() {
        observingRefreshToken.cleanupBuffer();
        observingPassword.cleanupBuffer();
        // The viewer is stopped before the base class disconnects.
        stopViewer();
        super.disconnect();
    }

    @Override
    public boolean isPaired() {
        if (isLogitechOauth2Supported()) {
            return super.isPaired();
        } else {
            // Old mode counts as paired only when both the access token and the buffered refresh
            // token are non-empty.
            return !TextUtils.isEmpty(accessToken) &&
                    !TextUtils.isEmpty(observingRefreshToken.getValue());
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds the API key on top of pairing. isReadyForStreaming further requires the home
        // monitor not to be stopped.
        return isPaired() && !TextUtils.isEmpty(apiKey);
    }

    @Override
    public boolean isReadyForStreaming() {
        return isAvailable() && !homeMonitorController.isStopped();
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        checkAuthorizationRedisKeys(accessToken);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        // Null or empty input is not emitted; the buffer is cleaned up instead. In either case the
        // key is then checked.
        if (refreshToken != null && !refreshToken.isEmpty()) {
            observingRefreshToken.onNext(refreshToken);
        } else {
            observingRefreshToken.cleanupBuffer();
        }
        checkAuthorizationRedisKeys(refreshToken);
    }

    public void setUsername(String username) {
        if (username != null && !username.isEmpty()) {
            observingUsername.onNext(username);
        } else {
            observingUsername.cleanupBuffer();
        }
    }

    public void setPassword(String password) {
        if (password != null && !password.isEmpty()) {
            observingPassword.onNext(password);
        } else {
            observingPassword.cleanupBuffer();
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        checkAuthorizationRedisKeys(apiKey);
    }

    /**
     * A non-empty key triggers connect success only once every required part is present, so
     * whichever key arrives last completes the connection. An empty key while no login is running
     * schedules a check after 100 ms. That check re-tests both conditions, because a login or the
     * missing keys may arrive in between.
     */
    private void checkAuthorizationRedisKeys(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (isAvailable()) {
                handleConnectSuccess();
            }
        } else if (!loginInProgress) {
            AppHolder.runOnUiThread(() -> {
                if (!isAvailable() && !loginInProgress) {
                    logAuthorizationProblem("checkAuthorizationRedisKeys");
                    handleVendorAuthorizationFailed();
                }
            }, RECHECK_AUTHORIZATION_KEYS_DELAY);
        }
    }

    @Override
    public void handleConnectSuccess() {
        // The base handling runs first, then the viewer is started. startViewer itself re-checks
        // availability.
        super.handleConnectSuccess();
        startViewer();
    }

    /**
     * Clearing the flag while unavailable schedules the same delayed failure check. The lambda
     * reads the field, not the parameter, so a later call that sets the flag back to true
     * suppresses the failure.
     */
    public void updateLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
        if (!loginInProgress && !isAvailable()) {
            AppHolder.runOnUiThread(() -> {
                if (!this.loginInProgress && !isAvailable()) {
                    logAuthorizationProblem("updateLoginInProgress");
                    handleVendorAuthorizationFailed();
                }
            }, RECHECK_AUTHORIZATION_KEYS_DELAY);
        }
    }

    /**
     * Drops the buffered client id and secret, then reports a communication problem rather than an
     * authorization failure.
     */
    public void onGetCredentialsError() {
        observingUsername.cleanupBuffer();
        observingPassword.cleanupBuffer();
        handleCommunicationProblem();
    }

    @Override
    public void onGetTokensError() {
        // Clears both tokens and the save-in-progress flag before reporting the authorization
        // failure.
        accessToken = null;
        refreshToken = null;
        observingRefreshToken.cleanupBuffer();
        credentialsSaveInProgress = false;
        logAuthorizationProblem("onGetTokensError");
        handleVendorAuthorizationFailed();
    }

    public void startViewer() {
        if (isAvailable()) {
            homeMonitorController.startViewerEmpty();
        }
    }

    public void stopViewer() {
        homeMonitorController.stopViewerEmpty();
    }

    @Override
    public Vendor getVendor() {
        return Vendor.LOGITECH;
    }

    @Override
    public String getAuthorizationUrl() {
        if (isLogitechOauth2Supported()) {
            return super.getAuthorizationUrl();
        } else {
            // The buffered client id is inserted as client_id. If none is buffered, the value
            // passed to format is null. Each request gets a state of its own, which the redirect
            // must bring back.
            authorizationState = UUID.randomUUID().toString();
            return String.format(
                    "https://accounts.logi.com/identity/oauth2/authorize?client_id=%s&response_type=code&state=%s&redirect_uri=internetbox://logitech&duration=permanent&scope=circle:activities_basic,+circle:activities,+circle:accessories,+circle:accessories_ro,+circle:live,+circle:live_image,+circle:notifications,+circle:summaries",
                    observingUsername.getValue(), authorizationState);
        }
    }

    public Single<LogitechGetTokenResponse> checkLogitechAuthorization() {
        // An empty code, or a state other than the one sent, produces an error Single rather than
        // a token request.
        String code = super.checkIfAuthorizationSucceed();
        // Proceeds only when a code exists and the saved state equals the "state" query parameter
        // of the current activity's intent data.
        if (!TextUtils.isEmpty(code) && authorizationState != null && authorizationState.equals(
                AppHolder.getCurrentActivity().getIntent().getData().getQueryParameter("state"))) {
            return LogitechAuthRetrofitAPIHelper.getToken(code);
        } else {
            return Single.error(new RuntimeException("Wrong state in on checkIfAuthorizationSucceed"));
        }
    }

    @Override
    public void parseResponses(final List<LUAResponse> responses) {
        // The last segment of each response's namespace selects the handler, and unrecognized
        // names are ignored. Responses that carry tokens also end the credentials-save-in-progress
        // state.
        for (LUAResponse response : responses) {
            String name = response.namespace[response.namespace.length - 1];
            if (name.equals("authorize_url")) {
                setAuthorizationUrl(response.value);
            } else if (name.equals("tokens")) {
                setTokens(response.value);
                setCredentialsSaveInProgress(false);
            } else if (name.equals("access_token")) {
                setAccessToken(response.value);
                setCredentialsSaveInProgress(false);
            } else if (name.equals("refresh_token")) {
                setRefreshToken(response.value);
                setCredentialsSaveInProgress(false);
            } else if (name.equals("login_in_progress")) {
                // Login counts as in progress only for the exact value "1"; any other value,
                // including null, clears it.
                updateLoginInProgress("1".equals(response.value));
            } else if (name.equals("circle_clientid")) {
                setUsername(response.value);
            } else if (name.equals("circle_secret")) {
                setPassword(response.value);
            } else if (name.equals("circle_apikey")) {
                setApiKey(response.value);
            } else if (name.equals("failure_cause")) {
                handleFailureCause(response.value);
            }
        }
    }

    @Override
    public void handleGotValue(String value, String field) {
        if (field.equals(Fields.LOGITECH_ACCESS_TOKEN_FIELD)) {
            Log.v(this, "Logitech access token found", field);
            setAccessToken(value);
            setCredentialsSaveInProgress(false);
        } else if (field.equals(Fields.LOGITECH_REFRESH_TOKEN_FIELD)) {
            Log.v(this, "Logitech refresh token found", field);
            setRefreshToken(value);
            setCredentialsSaveInProgress(false);
        } else if (field.equals(Fields.LOGITECH_LOGIN_IN_PROGRESS_FIELD)) {
            Log.v(this, "Logitech login in progress", field, value);
            updateLoginInProgress("1".equals(value));
        } else if (field.equals(Fields.LOGITECH_USERNAME_FIELD)) {
            Log.v(this, "Logitech username found", field, value);
            setUsername(value);
        } else if (field.equals(Fields.LOGITECH_PASSWORD_FIELD)) {
            Log.v(this, "Logitech password found", field);
            setPassword(value);
        } else if (field.contains(Fields.LOGITECH_APIKEY_FIELD)) {
            setApiKey(value);
        } else {
            super.handleGotValue(value, field);
        }
    }

    @Override
    protected void logAuthorizationProblem(String message) {
        // Outside dev mode nothing is logged. In dev mode the base message is followed by a
        // snapshot of pairing state.
        if (app.isDevMode()) {
            super.logAuthorizationProblem(message);
            Log.w(this, message,
                    "oauth2Supported", isLogitechOauth2Supported(),
                    "accessToken", accessToken,
                    "refreshToken", observingRefreshToken.getValue(),
                    "apiKey", apiKey,
                    "loginInProgress", loginInProgress,
                    "isAvailable", isAvailable(),
                    "isPaired", isPaired());
        }
    }

    public boolean isLogitechOauth2Supported() {
        // Asked again on every call, so the authorization mode follows the engine controller's
        // current answer.
        return haengineController.isLogitechOauth2Supported();
    }

    /**
     * Exposed so callers can subscribe and receive the most recent buffered value.
     */
    public ReplaySubject<String> getObservingRefreshToken() {
        return observingRefreshToken;
    }

    public ReplaySubject<String> getObservingUsername() {
        return observingUsername;
    }

    public ReplaySubject<String> getObservingPassword() {
        return observingPassword;
    }

    public String getApiKey() {
        return apiKey;
    }
}
