/*
 * Unchecked exception that keeps an OkHttp Response next to its message; its cause is always null.
 */
package com.weldenor.homeapi;

import okhttp3.Response;

public class NoContentException extends RuntimeException {

	private final Response response;

    public NoContentException(String detailMessage, Response response) {
        super(detailMessage, null);
		this.response = response;
    }
	
	public Response getResponse() {
		return response;
	}
}
