/*
 * Keeps one vendor's OAuth2 pairing state in step with the gateway's Redis fields. Values arrive
 * either one at a time through handleGotValue or in batches through parseResponses, and both route
 * the authorize URL, the token JSON and the failure cause to the same setters. The vendor counts
 * as paired only when both tokens are non-empty and no authentication failure cause is flagged,
 * and observers are notified when that state flips. init must run first: it registers with the HA
 * engine controller and builds the field names that removeAccount later deletes. Authorization
 * codes and deletes go back to the gateway through the HA engine controller.
 */
package com.dorvovex.internetbox.controller.vendor;

import android.text.TextUtils;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OAuth2VendorController extends BasicController {

  protected HAEngineController haengineController;
  /**
   * Both accessToken and refreshToken must be non-empty for isPaired; setTokens stores an empty
   * string rather than null when the JSON lacks a key.
   */
  protected String accessToken;
  protected String refreshToken;
  /**
   * Full Redis key of the token JSON, set by initRedisFieldsToLoad, so it stays null until init
   * has run.
   */
  protected String tokensField;
  /**
   * Raised when an authorization code is sent, and lowered when tokens arrive, on a token error
   * and on disconnect.
   */
  protected boolean credentialsSaveInProgress;
  private String tokenType;
  private String authorizationUrl;
  /**
   * True after the gateway reported an authentication failure cause; while it is set, isPaired is
   * false whatever the tokens hold.
   */
  protected boolean failureCause;
  /**
   * Keys that removeAccount deletes, filled by initRedisFieldsToLoad.
   */
  protected List<String> vendorRedisData = new ArrayList<>();

  public OAuth2VendorController(HAEngineController haengineController) {
    this.haengineController = haengineController;
  }

  @Override
  public void init() {
    super.init();
    haengineController.addObserver(this);
    // initRedisFieldsToLoad calls getVendor, so a subclass must be able to return its vendor by
    // the time init runs.
    initRedisFieldsToLoad();
  }

  @Override
  public void handleGotValue(String value, String field) {
    // Field names are compared with the lowercased vendor, so vendor "Foo" matches
    // "gateway:foo:oauth2:tokens"; any other field is ignored.
    String vendor = getVendorName();
    if (field.equals(String.format("gateway:%s:oauth2:authorize_url", vendor))) {
      Log.v(this, vendor + " authorization uri found", field, value);
      setAuthorizationUrl(value);
    } else if (field.equals(String.format("gateway:%s:oauth2:tokens", vendor))) {
      Log.v(this, vendor + " authorization tokens found", field);
      setTokens(value);
      // Any token value, even an empty one, ends a pending credentials save.
      setCredentialsSaveInProgress(false);
    } else if (field.equals(String.format("gateway:%s:oauth2:failure_cause", vendor))) {
      handleFailureCause(value);
    }
  }

  /**
   * Null is ignored. The JSON's value and reason strings are lowercased and matched exactly
   * against Fields.VALUES_FAILURE_CAUSE_FOR_AUTH_ERROR, and a missing key reads as an empty
   * string. A match sets the flag and asks the HA engine controller to check this vendor's
   * authorization. Anything else, including unparsable JSON, clears the flag and deletes the Redis
   * field.
   */
  protected void handleFailureCause(String value) {
    if (value != null) {
      try {
        JSONObject failureCauseJson = new JSONObject(value);
        String valueField = failureCauseJson.optString("value");
        String reasonField = failureCauseJson.optString("reason");
        if (isFailureCauseAuthenticationError(valueField.toLowerCase())
            || isFailureCauseAuthenticationError(reasonField.toLowerCase())) {
          failureCause = true;
          haengineController.checkVendorAuthorization(this);
        } else {
          deleteFailureCause();
        }
      } catch (JSONException e) {
        deleteFailureCause();
        Log.e(this, e.getMessage());
      }
    }
  }

  /**
   * Plain case-sensitive equals, so callers lowercase the value before passing it.
   */
  private boolean isFailureCauseAuthenticationError(String field) {
    for (String authErrorValue : Fields.VALUES_FAILURE_CAUSE_FOR_AUTH_ERROR) {
      if (field.equals(authErrorValue)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isVendorAuthorizationFailed() {
    // Adds the local failure cause flag to whatever the base class tracks.
    return super.isVendorAuthorizationFailed() || failureCause;
  }

  @Override
  public void parseResponses(List<LUAResponse> responses) {
    // In each response, namespace position 2 must be "oauth2" and position 3 selects the key;
    // entries from other groups are skipped. A failure cause handled here clears isPaired for the
    // check after the loop.
    for (LUAResponse response : responses) {
      if (response.namespace[2].equals("oauth2")) {
        if (response.namespace[3].equals("authorize_url")) {
          setAuthorizationUrl(response.value);
        } else if (response.namespace[3].equals("tokens")) {
          setTokens(response.value);
          setCredentialsSaveInProgress(false);
        } else if (response.namespace[3].equals("failure_cause")) {
          handleFailureCause(response.value);
        }
      }
    }
    // After the batch, a paired vendor goes to the connection hook; an unpaired one reports
    // failure only if none is recorded yet, so repeated batches do not repeat the handling.
    if (isPaired()) {
      checkServerConnectionWhenResponsesParsed();
    } else if (!isVendorAuthorizationFailed()) {
      logAuthorizationProblem("parseResponses");
      handleVendorAuthorizationFailed();
    }
  }

  /**
   * Empty hook for subclasses, called only after a batch leaves the vendor paired.
   */
  protected void checkServerConnectionWhenResponsesParsed() {
  }

  @Override
  protected void tryConnect() {
  }

  /**
   * For vendor name "foo", tokensField becomes "gateway:foo:oauth2:tokens", and the list gains
   * that key, the authorize_code and failure_cause keys, and "gtc:foo". The list is appended to,
   * not replaced.
   */
  protected void initRedisFieldsToLoad() {
    String vendor = getVendorName();
    tokensField = String.format("gateway:%s:oauth2:tokens", vendor);
    vendorRedisData.addAll(Arrays.asList(
        tokensField,
        String.format("gateway:%s:oauth2:authorize_code", vendor),
        String.format("gateway:%s:oauth2:failure_cause", vendor),
        String.format("gtc:%s", vendor)
    ));
  }

  @Override
  public void disconnect() {
    // Clears only in-memory state and the connecting flag; nothing is written to Redis.
    setRelogin(false);
    failureCause = false;
    refreshToken = null;
    accessToken = null;
    credentialsSaveInProgress = false;
    clearConnecting();
  }

  @Override
  public void unpair(InternetBoxResponseListener listener) {
    // Resets the info-shown flag before dropping the local pairing state.
    setVendorAuthorizationFailedInfoShown(false);
    disconnect();
  }

  @Override
  public boolean isPaired() {
    // optString yields "" for a missing key, so TextUtils.isEmpty covers both null and absent
    // tokens.
    return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !failureCause;
  }

  /**
   * Parses the token JSON into the three fields and updates pairing. The JSON is parsed before any
   * field is written, so malformed input is only logged and the old tokens stay. Observers are
   * notified on the UI thread only when isPaired flips, for example from unpaired to paired when
   * both tokens arrive and no failure cause is set.
   */
  public void setTokens(String tokens) {
    try {
      boolean update = false;
      if (!TextUtils.isEmpty(tokens)) {
        // Observers are notified only on a pairing change: here whenever the new tokens change it.
        // The else branch covers going from paired to cleared.
        boolean wasPaired = isPaired();
        JSONObject jsonObject = new JSONObject(tokens);
        accessToken = jsonObject.optString("access_token");
        refreshToken = jsonObject.optString("refresh_token");
        tokenType = jsonObject.optString("token_type");
        update = wasPaired != isPaired();

        if (isPaired()) {
          handleConnectSuccess();
        } else {
          // Also reached when both tokens are present but failureCause is set.
          logAuthorizationProblem("parseResponses access_token or refresh_token is empty");
          handleVendorAuthorizationFailed();
        }
      } else {
        // Read before the tokens are cleared; reading it afterwards would always give false.
        update = isPaired();
        accessToken = refreshToken = tokenType = null;
        logAuthorizationProblem("setTokens tokens empty");
        handleVendorAuthorizationFailed();
      }
      if (update) {
        AppHolder.runOnUiThread(this::notifyObservers);
      }
    } catch (JSONException e) {
      Log.e(this, e);
    }
  }

  @Override
  public boolean isAvailable() {
    return isPaired();
  }

  public void onGetTokensError() {
    // Clears the tokens and the pending save, then records the failure; observers are not notified
    // from here.
    refreshToken = accessToken = null;
    credentialsSaveInProgress = false;
    logAuthorizationProblem("onGetTokensError");
    handleVendorAuthorizationFailed();
  }

  /**
   * A non-empty code from the base class is saved and true is returned. Otherwise the result is
   * code != null, so an empty string returns true without saving and null returns false.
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
    // The flag is cleared first because isPaired stays false while it is set, even after new
    // tokens arrive.
    deleteFailureCauseIfExists();
    haengineController.setGatewayDeviceVendorAuthorizationCode(code, getVendor());
  }

  protected void deleteFailureCauseIfExists() {
    if (failureCause) {
      deleteFailureCause();
    }
  }

  private void deleteFailureCause() {
    failureCause = false;

    // Sends a single DEL command, for example "DEL/gateway:foo:oauth2:failure_cause".
    haengineController
        .redisExecuteScript(String.format("DEL/%s", String.format("gateway:%s:oauth2:failure_cause", getVendorName())));
  }

  @Override
  public void removeAccount() {
    // The failure cause DEL goes out on its own first. The list then holds slash-separated
    // commands: a SET of the tokens field to an empty string, then a DEL of each key in
    // vendorRedisData, which includes the tokens field again. For vendor "foo" it starts
    // "SET/gateway:foo:oauth2:tokens/", then "DEL/gateway:foo:oauth2:tokens".
    deleteFailureCause();
    ArrayList<String> commands = new ArrayList<>();
    commands.add(String.format("SET/%s/%s", tokensField, ""));
    for (String field : vendorRedisData) {
      commands.add(String.format("DEL/%s", field));
    }
    haengineController.removeVendorAccount(this, commands);
  }

  protected void logAuthorizationProblem(String message) {
    // Logs only in dev mode, and it logs the tokens as "empty" or "present", never their content.
    if (app.isDevMode()) {
      Log.w(this, message,
          "accessToken", TextUtils.isEmpty(accessToken) ? "empty" : "present",
          "refreshToken", TextUtils.isEmpty(refreshToken) ? "empty" : "present",
          "tokens", tokensField,
          "failureCause", failureCause
      );
    }
  }

  private String getVendorName() {
    // Lowercased so it matches the key segments used in every Redis field name here.
    return getVendor().getDeviceVendorName().toLowerCase();
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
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
}
