/*
 * Sends the same fire-and-forget request as a POST carrying the given JSON body; the reply is
 * still ignored.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

public class ValueSetterWithBody extends ValueSetter {

    @Override
    public void sendRequest(String url, String requestBodyStr) {
        super.sendRequest(url, requestBodyStr);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.POST;
    }

}
