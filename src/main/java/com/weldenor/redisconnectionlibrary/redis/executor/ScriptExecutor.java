/*
 * Posts a Lua script request and turns the JSON reply into LUAResponse items for a RedisListener.
 * The listener is held by weak reference, so the executor does not keep it alive. A reply with an
 * EVAL array becomes one item per key=value entry; any other reply becomes one item carrying the
 * GET field. Parse errors and transport failures both end in scriptError.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ScriptExecutor extends BaseRequestSender {

    private final WeakReference<RedisListener> listener;
    private static final String EVAL = "EVAL";

    public ScriptExecutor(RedisListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void sendRequest(String url, String requestBodyStr) {
        super.sendRequest(url, requestBodyStr);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void parseResponse(final Integer responseCode, final String responseStr) {
        List<LUAResponse> result = prepareLUAResponse(responseStr);

        // Empty or null responses with no recorded exception reach no listener; failures still
        // reach scriptError.
        if (result == null && exception == null) {
            return;
        }

        final RedisListener redisListener = this.listener.get();

        // A listener that has been garbage-collected gets nothing.
        if (redisListener == null) {
            return;
        }

        if (exception == null) {
            redisListener.scriptExecuted(result, requestBodyStr);
        } else {
            redisListener.scriptError(exception, requestBodyStr);
        }
    }

    /**
     * Returns null for an empty body. It also returns null for a body that is not a JSON object,
     * with exception set. An error while reading entries keeps the items gathered so far and sets
     * exception.
     */
    private List<LUAResponse> prepareLUAResponse(final String httpResponse) {
        if (TextUtils.isEmpty(httpResponse)) {
            return null;
        }
        List<LUAResponse> responses = null;
        try {
            final JSONTokener jsonTokener = new JSONTokener(httpResponse);
            final JSONObject json = new JSONObject(jsonTokener);
            responses = new ArrayList<>();
            final JSONArray jsonArray = json.optJSONArray(EVAL);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Splits at the first '=' only, so values may contain '='; entries with no '='
                    // are skipped. Example: "device:12=a=b" gives key device:12 and value a=b.
                    final String[] keyValue = jsonArray.getString(i).split("=", 2);
                    final String[] namespace = keyValue[0].split(":");
                    if (keyValue.length >= 2) {
                        final LUAResponse luaResponse = new LUAResponse();
                        final int idType;
                        // The first namespace segment picks which segment becomes the id. device,
                        // room and scene use the second, newdevice the third, and anything else
                        // the first. Example: "newdevice:x:5=on" gives id 5, value on and
                        // namespace [newdevice, x, 5].
                        switch (namespace[0]) {
                            case "device":
                                idType = 0;
                                break;
                            case "room":
                                idType = 1;
                                break;
                            case "scene":
                                idType = 2;
                                break;
                            case "newdevice":
                                idType = 3;
                                break;
                            default:
                                idType = -1;
                        }
                        switch (idType) {
                            case 0:
                            case 1:
                            case 2:
                                luaResponse.id = namespace[1];
                                break;
                            case 3:
                                luaResponse.id = namespace[2];
                                break;
                            default:
                                luaResponse.id = namespace[0];
                                break;
                        }
                        luaResponse.namespace = namespace;
                        luaResponse.value = keyValue[1];
                        responses.add(luaResponse);
                    }
                }
            } else {
                final LUAResponse luaResponse = new LUAResponse();
                // Without an EVAL array, the single item's value is the GET string, or null if
                // that key is absent, and id and namespace stay unset.
                luaResponse.value = json.optString(HttpMethod.GET.name(), null);
                responses.add(luaResponse);
            }
        } catch (Exception e) {
            Log.w(this, e);
            exception = e;
        }

        return responses;
    }

}
