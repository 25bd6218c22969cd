/*
 * Fetches one value with a GET request and reports it to a weakly held RedisListener, along with
 * the field name given at construction. The reply's GET string passes through
 * RedisUtils.getNotEmptyValueOrNull before reaching gotValue. A transport failure or a reply that
 * is not a JSON object goes to gotValueError instead.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ValueGetter extends BaseRequestSender {

    private final WeakReference<RedisListener> listener;
    private String field;

    public ValueGetter(String field, RedisListener listener) {
        this.field = field;
        this.listener = new WeakReference<>(listener);
    }

    public void sendRequest(String url) {
        super.sendRequest(url, null);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected void parseResponse(final Integer responseCode, final String responseStr) {
        final RedisListener redisListener = this.listener.get();

        if (redisListener == null) {
            return;
        }

        // A JSON error here sets exception, so the check below reports it through gotValueError
        // rather than gotValue.
        if (exception == null) {
            try {
                final JSONTokener jsonTokener = new JSONTokener(responseStr);
                final JSONObject response = new JSONObject(jsonTokener);

                final String result = response.optString(HttpMethod.GET.name());
                redisListener.gotValue(RedisUtils.getNotEmptyValueOrNull(result), field);
            } catch (JSONException e) {
                exception = e;
            }
        }
        if (exception != null) {
            redisListener.gotValueError(exception, field);
        }
    }


}
