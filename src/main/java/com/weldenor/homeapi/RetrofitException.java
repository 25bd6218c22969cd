package com.weldenor.homeapi;

import com.weldenor.commonutilityandroid.http.HttpStatus;

import java.io.IOException;

import retrofit2.Response;

/**
 * Error of a Retrofit call: an HTTP answer with a failing code, a network failure or any other
 * failure, with the URL that was called.
 */
public class RetrofitException extends RuntimeException {

    public enum Type {
        /** The server answered with a non-2xx code. */
        HTTP,
        /** The call failed on the way, e.g. no connection or a timeout. */
        NETWORK,
        /** Any other failure, e.g. while converting the answer. */
        UNEXPECTED
    }

    private final String url;
    private final Response<?> response;
    private final Type type;

    RetrofitException(String message, String url, Response<?> response, Type type, Throwable cause) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.type = type;
    }

    public static RetrofitException httpError(Response<?> response) {
        String url = response.raw().request().url().toString();
        return new RetrofitException(response.code() + " " + response.message(), url, response, Type.HTTP, null);
    }

    public static RetrofitException networkError(String url, IOException exception) {
        return new RetrofitException(exception.getMessage(), url, null, Type.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(String url, Throwable exception) {
        return new RetrofitException(exception.getMessage(), url, null, Type.UNEXPECTED, exception);
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Type getType() {
        return type;
    }

    /**
     * HTTP code of the answer, or -1 when there was no answer.
     */
    public int getCode() {
        return response != null ? response.code() : -1;
    }

    public boolean isResponseUnauthorized() {
        return getCode() == HttpStatus.UNAUTHORIZED.code();
    }

    public boolean isResponseNotFound() {
        return getCode() == HttpStatus.NOT_FOUND.code();
    }

    public boolean isResponseGatewayTimeout() {
        return getCode() == HttpStatus.GATEWAY_TIMEOUT.code();
    }
}
