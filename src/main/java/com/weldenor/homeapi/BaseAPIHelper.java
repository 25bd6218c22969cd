/*
 * Base for API clients that builds one Retrofit instance over an OkHttp client, and supplies
 * interceptors that add a JSON content type, a session cookie, a random request id or a GET-only
 * cookie request. A subclass calls setup with its interceptors. setup gets a builder from the
 * connection provider using the subclass's timeout and silt flag, optionally adds a URLInterceptor
 * first, then wraps the client in Retrofit with the subclass's base URL, a Gson converter and the
 * Rx call adapter. getService only works after setup, because retrofit stays null until then.
 * Static helpers compare a raw response code with single HTTP statuses.
 */
package com.weldenor.homeapi;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.interceptors.URLInterceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helper class for APIs clients
 *
 * All the clients should extend this class.
 */
@SuppressWarnings("PMD.BeanMembersShouldSerialize")
public abstract class BaseAPIHelper {

	protected static final String X_REQUEST_ID_HEADER = "X-Request-ID";
	protected static final String HOST_HEADER = "Host";
	protected static final String COOKIE_HEADER = "Cookie";
	protected static final String CONTENT_TYPE_HEADER = "Content-Type";
	protected static final String USER_AGENT_HEADER = "User-Agent";
	public static final String BASIC_HEADER_FORMAT = "Basic %s";
	public static final String BEARER_AUTH_HEADER_FORMAT = "Bearer %s";
	public static final String JSESSIONID_AUTH_HEADER_FORMAT = "JSESSIONID=%s";
	public static final String AUTHORIZATION_HEADER = "Authorization";

	/**
	 * Null until setup runs; each further setup call replaces it.
	 */
	protected Retrofit retrofit;


	protected void setup(Interceptor... interceptors) {
		OkHttpClient httpClient = setupHttpClient(interceptors);
		retrofit = setupRetrofit(httpClient);
	}

	/**
	 * Every Date field in request and response bodies goes through UtcDateTypeAdapter instead of
	 * Gson's default date handling.
	 */
	private Gson setupGson() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class, new UtcDateTypeAdapter());
		return gsonBuilder.create();
	}

	/**
	 * getBaseUrl is read once, here, so a later change to the base URL only takes effect when
	 * setup is called again.
	 */
	protected Retrofit setupRetrofit(OkHttpClient httpClient) {

		return new Retrofit.Builder()
				.baseUrl(getBaseUrl())
				// Add the Gson Converter to be able to parse data using Gson
				.addConverterFactory(GsonConverterFactory.create(setupGson()))
				// Add the Rx adapter to change Call<> objects to Observable<>
				.addCallAdapterFactory(RxThreadingWithErrorHandlingCallAdapterFactory.create())
				.client(httpClient)
				.build();
	}
	
	private OkHttpClient setupHttpClient(Interceptor... interceptors) {
		// The connection provider supplies the starting builder, already configured from
		// getTimeout and useSilt; this method only adds interceptors to it.
		OkHttpClient.Builder clientBuilder = AppHolder.getConnectionProvider().prepareOkHttpClientBuilder(getTimeout(), useSilt());
		
		// OkHttp runs application interceptors in the order they were added, so the URLInterceptor
		// rewrites the URL before any interceptor passed to setup sees the request.
		if(useUrlInterceptor()) {
			URLInterceptor urlInterceptor = new URLInterceptor();
			clientBuilder.addInterceptor(urlInterceptor);
		}

		for (Interceptor interceptor : interceptors) {
			clientBuilder.addInterceptor(interceptor);
		}
		return clientBuilder.build();
	}

	/**
	 * Throws NullPointerException if setup has not run yet, since retrofit is still null.
	 */
	protected <T> T getService(Class<T> cls) {
		return retrofit.create(cls);
	}

	/**
	 * Joins the two values with a colon, encodes the result as UTF-8 bytes and Base64s it without
	 * line breaks, giving the value to put into BASIC_HEADER_FORMAT.
	 */
	protected String getEncodedCredentials(String username, String password) {
		String userPassConcat = username + ":" + password;
		return Base64.encodeToString(userPassConcat.getBytes(Charset.forName("utf-8")), Base64.NO_WRAP);
	}

	public abstract String getBaseUrl();

	public abstract int getTimeout();
	
	/**
	 * The default returns null, so String.format in the cookie interceptors produces
	 * "JSESSIONID=null" unless a subclass overrides this.
	 */
	protected String getSessionId() {
		return null;
	}
	
	/**
	 * A subclass returns false to leave out the URLInterceptor entirely.
	 */
	protected boolean useUrlInterceptor() {
		return true;
	}
	
	protected boolean useSilt() {
		return false;
	}

	public static boolean isResponseUnauthorized(Response response) {
		return response.code() == HttpStatus.UNAUTHORIZED.code();
	}

	public static boolean isResponseNoContent(Response response) {
		return response.code() == HttpStatus.NO_CONTENT.code();
	}

	public static boolean isResponseForbidden(Response response) {
		return response.code() == HttpStatus.FORBIDDEN.code();
	}

	public static boolean isResponseUnauthorizedOrForbidden(Response response) {
		return isResponseUnauthorized(response) || isResponseForbidden(response);
	}
	
	/**
	 * Only an exact match with the OK status counts; other success codes return false.
	 */
	public static boolean isResponseOK(Response response) {
		return response.code() == HttpStatus.OK.code();
	}
	
	/**
	 * Copies the incoming request with the same method and body; subclasses override
	 * prepareRequest and call super, so each level adds its headers on top.
	 */
	public abstract static class RequestInterceptor implements Interceptor {

		protected Request.Builder prepareRequest(Chain chain) {
			Request original = chain.request();
			
			Request.Builder requestBuilder = original.newBuilder();
			requestBuilder.method(original.method(), original.body());
			return requestBuilder;
		}
		
		public Response intercept(Chain chain) throws IOException {
			Request.Builder requestBuilder = prepareRequest(chain);

			return chain.proceed(requestBuilder.build());
		}
	}
	
	public static class JSONRequestInterceptor extends RequestInterceptor {
		
		@Override
		protected Request.Builder prepareRequest(Chain chain) {
			Request original = chain.request();

			String contentType = original.headers().get(CONTENT_TYPE_HEADER);

			Request.Builder requestBuilder = super.prepareRequest(chain);
			
			// The JSON type is added only when the request headers carry no Content-Type, so an
			// explicit header is never overridden or duplicated.
			if(contentType == null) {
				requestBuilder.addHeader(CONTENT_TYPE_HEADER, "application/json;charset=UTF-8");
			}
			
			return requestBuilder;
		}
	}
	
	/**
	 * An inner class, so it calls the enclosing helper's getSessionId on every request; addHeader
	 * appends, so any existing Cookie header stays alongside the new one.
	 */
	public class AuthorizedJSONRequestInterceptor extends JSONRequestInterceptor {

		@Override
		protected Request.Builder prepareRequest(Chain chain) {
			return super.prepareRequest(chain).addHeader(COOKIE_HEADER, String.format(JSESSIONID_AUTH_HEADER_FORMAT, getSessionId()));
		}
	}
	
	public class XRequestIDAddingInterceptor implements Interceptor {

		public Response intercept(Chain chain) throws IOException {
			// Each request passing through gets a newly generated random UUID.
			UUID uuid = UUID.randomUUID();
			String uuidString = uuid.toString();

			Request newRequest = chain.request().newBuilder().addHeader(X_REQUEST_ID_HEADER, uuidString).build();

			return chain.proceed(newRequest);
		}
	}
	
	public class PicassoRequestInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {
			Request original = chain.request();

			// header replaces any existing Cookie rather than appending, and get() turns the
			// request into a bodiless GET whatever its original method.
			Request.Builder requestBuilder = original.newBuilder()
					.header(COOKIE_HEADER, String.format(JSESSIONID_AUTH_HEADER_FORMAT, getSessionId()))
					.get();

			return chain.proceed(requestBuilder.build());
		}
	}
	
	/**
	 * The returned interceptor reads getSessionId on each request, so it follows later session
	 * changes.
	 */
	public Interceptor createPicassoRequestInterceptor() {
		return new PicassoRequestInterceptor();
	}
}
