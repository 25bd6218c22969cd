/*
 * Fires a body-less GET request to a URL and ignores the reply, including failures.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

public class ValueSetter extends BaseRequestSender {

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.GET;
    }

    public void sendRequest(String url) {
        super.sendRequest(url, null);
    }

    @Override
    protected void parseResponse(Integer responseCode, String responseStr) {
    }
}
