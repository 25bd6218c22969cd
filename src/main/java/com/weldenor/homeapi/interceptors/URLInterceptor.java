/*
 * Rebuilds each request URL from scheme, host and explicit port, then adds the encoded path with
 * colons percent-encoded and the encoded query. Doubled slashes outside the scheme separator are
 * then collapsed before the request is passed on. The encoding map is filled once in the
 * constructor and read on every request. A static helper can build an empty local response with
 * code 600 without sending anything.
 */
package com.weldenor.homeapi.interceptors;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.HttpConstants;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Interceptor for processing URL before sending the request. Prepares the URL to match the HTTP specification, e.g. encode the URL parts.
 * 
 * If the URL can't be prepared, the request is canceled and a response with a simulated error is returned (600 status code).
 */
public class URLInterceptor implements Interceptor {

	/**
	 * 600 lies outside the standard HTTP status range, so callers can tell a local abort apart
	 * from any server status.
	 */
	public static final int REQUEST_ABORTED_CODE = 600;
	private static final String URL_PATTERN = "(?<!https?:)//";
	private HashMap<String, String> encodingMap;

	/**
	 * Only the colon is replaced; URLEncoder turns it into %3A, so a path "/a:b" becomes "/a%3Ab".
	 */
	private static final String[] charsToEncode = { ":" };

	public URLInterceptor() {
		prepareEncodingMap();
	}

	private void prepareEncodingMap() {
		encodingMap = new HashMap<String, String>();

		for (String c : charsToEncode) {
			encodingMap.put(c, URLEncoder.encode(c));
		}
	}
	
	public interface URLInterceptorInterface {
		String getBaseUrl();
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		String newUrl = prepareRequestUrl(request);
		Log.d(this, "Retrofit request url: " + newUrl);

		if (newUrl != null) {
			request = request.newBuilder().url(newUrl).build();

			return chain.proceed(request);
		} else {
			
			HttpUrl targetUrl = HttpUrl.parse(request.url().toString());

			if (targetUrl != null) {
				return chain.proceed(request);
			} else {
				return cancelRequestAndReturnFakeResponse(chain);
			}
		}
	}
	
	// Builds an empty local response with REQUEST_ABORTED_CODE instead of sending the request.
	public static Response cancelRequestAndReturnFakeResponse(Chain chain) {
		Request oldRequest = chain.request();
		Request request = oldRequest.newBuilder().url(HttpConstants.HTTP_LOCALHOST_URL).method(oldRequest.method(), oldRequest.body()).build();
		Response productionResponse = new Response.Builder()
				.code(REQUEST_ABORTED_CODE)
				.protocol(Protocol.HTTP_1_1)
				.message("URLInterceptor: can't prepare request for: " + oldRequest.url().toString())
				.request(request)
				.body(new ResponseBody() {

					@Override
					public long contentLength() {
						return 0;
					}

					@Override
					public MediaType contentType() {
						return MediaType.parse("text/plain");
					}

					@Override
					public BufferedSource source() {
						// The body is always empty, which matches the contentLength of 0.
						String message = "";
						return ResponseBody.create(contentType(), message).source();
					}
				})
				.build();
		return productionResponse;
	}

	private String prepareRequestUrl(Request request) {
		HttpUrl url = request.url();
		
		String host = url.host().contains(":") ? "[" + url.host() + "]" : url.host();
		String newUrl = url.scheme() + "://" + host + ":" + url.port();

		if (newUrl != null) {

			//encode path
			newUrl += prepareRequestPath(request);

			newUrl += prepareRequestQuery(request);
			// Collapsing runs after the query is appended, so doubled slashes inside the query are
			// collapsed too.
			newUrl = removeDoubledSlashes(newUrl);
		}
		return newUrl;
	}

	private String prepareRequestPath(Request request) {
		String urlParams = request.url().encodedPath();//encoded path is never null
		return encodeString(urlParams);
	}
	
	private String prepareRequestQuery(Request request) {
		String urlQuery = request.url().encodedQuery();//encoded query can be null
		// A URL ending in "?" has an empty but non-null query, so it keeps its "?".
		return urlQuery != null ? "?" + urlQuery : "";
	}

	private String encodeString(String stringToEncode) {

		String encodedString = stringToEncode;

		for (Map.Entry<String, String> pair : encodingMap.entrySet()) {
			encodedString = encodedString.replace(pair.getKey(), pair.getValue());
		}

		return encodedString;
	}
	
	private String removeDoubledSlashes(String url) {
		return url.replaceAll(URL_PATTERN, "/");
	}
}
