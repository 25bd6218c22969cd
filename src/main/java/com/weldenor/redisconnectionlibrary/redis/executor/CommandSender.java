/*
 * Sends a command as a PUT with a JSON body and broadcasts the outcome as a COMMAND_EXECUTED event
 * on CustomEventBus. Each event is tagged with the sender id given at construction, so receivers
 * can tell their own results apart.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.event.EventConstants;

public class CommandSender extends BaseRequestSender {

    private final String senderId;

    public CommandSender(String senderId) {
        this.senderId = senderId;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.PUT;
    }

    @Override
    public void sendRequest(String url, String requestBodyStr) {
        super.sendRequest(url, requestBodyStr);
    }

    @Override
    protected void parseResponse(final Integer responseCode, final String responseStr) {
        CustomEventBus.send(EventConstants.COMMAND_EXECUTED,
                createBundle(responseCode, responseStr));
    }

    private Bundle createBundle(final Integer responseCode, String response) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_COMMAND_SENDER", senderId);
        // Only status 200 counts as success. Any other code, or a transport failure where
        // responseCode is null, yields status -1 and no result or url extras.
        if (responseCode != null && responseCode == HttpStatus.OK.code()) {
            bundle.putInt("EXTRA_COMMAND_STATUS", responseCode);
            bundle.putString("EXTRA_COMMAND_RESULT", response);
            bundle.putString("EXTRA_COMMAND_URL", url);
        } else {
            bundle.putInt("EXTRA_COMMAND_STATUS", -1);
        }

        return bundle;
    }
}
