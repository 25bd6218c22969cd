package com.dorvovex.internetbox.httpclient;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.homeapi.RxThreadingWithErrorHandlingCallAdapterFactory;
import com.weldenor.homeapi.UtcDateTypeAdapter;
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
 * Base class, that is responsible for creating instances of retrofit2 service interfaces, that contain methods with rest api methods.
 */
@SuppressWarnings("WeakerAccess")
public abstract class BaseAPIHelper {

	protected Retrofit retrofit;

	protected static final String COOKIE_HEADER = "Cookie";
	protected static final String X_REQUEST_ID_HEADER = "X-Request-ID";
	protected static final String HOST_HEADER = "Host";
	protected static final String USER_AGENT_HEADER = "User-Agent";
	protected static final String CONTENT_TYPE_HEADER = "Content-Type";
	public static final String AUTHORIZATION_HEADER = "Authorization";

	public static final String JSESSIONID_AUTH_HEADER_FORMAT = "JSESSIONID=%s";
	public static final String BASIC_HEADER_FORMAT = "Basic %s";

	/**
	 * String format for "Bearer Auth" header used for Internet Box.
	 * It will be filed with token received in Box JSON
	 */
	public final static String BEARER_AUTH_HEADER_FORMAT = "Bearer %s";

	/**
	 * Prepares all necessary instance for work with REST API (Retrofit, OKHttp, Gson).
	 * This method can be used by subclasses to setup instance.
	 *
	 */
	protected void setup(Interceptor... interceptors) {

		// The client must be built before Retrofit, because setupRetrofit binds it; retrofit stays
		// null until setup runs, so getService fails if called earlier.
		OkHttpClient okHttpClient = setupHttpClient(interceptors);
		retrofit = setupRetrofit(okHttpClient);
	}

	private Gson setupGson() {
		final GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Date.class, new UtcDateTypeAdapter());
		return builder.create();
	}

	/**
	 * Sets up retrofit instance
	 *
	 * @param client configred OkHttp client
	 * @return retrofit instance
	 */
	protected Retrofit setupRetrofit(OkHttpClient client) {
		// getBaseUrl is read once here, so a later change to it only takes effect after setup is
		// called again.
		return new Retrofit.Builder()
				.baseUrl(getBaseUrl())
				.addConverterFactory(GsonConverterFactory.create(setupGson()))
				.addCallAdapterFactory(RxThreadingWithErrorHandlingCallAdapterFactory.create())
				.client(client).build();
	}

	/**
	 * Sets up OkHttpClient instance
	 *
	 * @return OkHttp client
	 */
	private OkHttpClient setupHttpClient(Interceptor... interceptors) {


		//we want to have the possibility to connect to secure "SILT" server,
		//if needed
		final OkHttpClient.Builder okHttpClientBuilder = ConnectionProvider.getInstance()
				.prepareOkHttpClientBuilder(getTimeout(), useSilt());

		// The URL interceptor is added first, so it runs before any interceptor passed to setup;
		// OkHttp calls application interceptors in the order they were added.
		if(useUrlInterceptor()){
			URLInterceptor urlInterceptor = new URLInterceptor();
			okHttpClientBuilder.addInterceptor(urlInterceptor);
		}

		// An empty array adds nothing more, leaving only the URL interceptor when it is enabled.
		for (Interceptor interceptor : interceptors) {
			okHttpClientBuilder.addInterceptor(interceptor);
		}

		return okHttpClientBuilder.build();
	}

	public abstract String getBaseUrl();

	public abstract int getTimeout();

	/**
	 * Creates service interface instance with helper properties
	 *
	 * @param service Service interface class. Interface shall use Retrofit2 annotations for api methods
	 * @param <T>     type of desired interface
	 * @return instance of interface
	 */
	protected <T> T getService(Class<T> service) {
		// Each call builds a new proxy over the shared client and converters.
		return retrofit.create(service);
	}

	/**
	 * Subclass that are using API that uses JSESSID cookie for authentication,
	 * shall return session ID value from this method. This value will be used
	 * in authentication header.
	 *
	 * @return Session ID ( JSESSID ) or null when the default session cookie shall be used.
	 */
	protected String getSessionId() {
		return null;
	}

	protected boolean useUrlInterceptor(){
		return true;
	}

	/**
	 * Determines whether the SILT certificate shall be used during the communication
	 * @return true when SILT certificate shall be used
	 */
	protected boolean useSilt(){
		return false;
	}

	/**
	 * A fresh random UUID is added per request; a retry through this chain gets a new ID, not the
	 * old one.
	 */
	public class XRequestIDAddingInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {

			UUID uuid = UUID.randomUUID();
			final String requestId = uuid.toString();

			//get request and add new header
			Request request = chain.request();
			// addHeader appends, so a request that already carries this header ends up with two
			// values.
			Request newRequest = request.newBuilder().addHeader(X_REQUEST_ID_HEADER, requestId).build();

			//decorate the transport call
			return chain.proceed(newRequest);
		}
	}

	/**
	 * Creates an instance of interceptor, that can be used to add session cookie
	 * to all Picasso requests
	 *
	 * @return new instance of interceptor, that add session cookie to the header
	 */
	public Interceptor createPicassoRequestInterceptor() {
		return new PicassoRequestInterceptor();
	}

	public class AuthorizedJSONRequestInterceptor extends JSONRequestInterceptor {
		/**
		 * Prepares basic request with all necessary informations and adds the session cookie.
		 *
		 * @param chain chain that contains original request
		 * @return builder instance that has basic information about request set
		 */
		@Override
		protected Request.Builder prepareRequest(Chain chain) {

			// With the default getSessionId the cookie value becomes the literal text
			// "JSESSIONID=null", because String.format prints null as "null".
			return super
					.prepareRequest(chain)
					.addHeader(COOKIE_HEADER, String.format(JSESSIONID_AUTH_HEADER_FORMAT, getSessionId()));
		}
	}

	public static abstract class RequestInterceptor implements Interceptor {

		/**
		 * Prepares basic request with all necessary informations, keeping the original
		 * method and body.
		 *
		 * @param chain chain that contains original request
		 * @return builder instance that has basic information about request set
		 */
		protected Request.Builder prepareRequest(Chain chain) {
			Request original = chain.request();
			Request.Builder request = original.newBuilder();
			// The method and body are copied over explicitly so that later header changes keep a
			// POST or PUT body intact.
			request.method(original.method(), original.body());
			return request;
		}

		@Override
		public Response intercept(Chain chain) throws IOException {

			Request.Builder request = prepareRequest(chain);

			Request newRequest = request.build();
			return chain.proceed(newRequest);
		}
	}

	/**
	 * Interceptor, that force the JSON content type to the request, when this type is not
	 * specified. Usually this interceptor is used on HTTP call with POST / PUT body.
	 */
	public static class JSONRequestInterceptor extends RequestInterceptor {
		/**
		 * Prepares basic request with all necessary informations and the JSON content type
		 * when none is set.
		 *
		 * @param chain chain that contains original request
		 * @return builder instance that has basic information about request set
		 */
		@Override
		protected Request.Builder prepareRequest(Chain chain) {

			Request originalRequest = chain.request();
			// The header is read from the original request before the builder is made, so only a
			// type set by the caller stops the JSON default.
			String contentType = originalRequest.headers().get(CONTENT_TYPE_HEADER);

			Request.Builder builder = super.prepareRequest(chain);

			//force JSON content type when none is specified
			if (contentType == null) {
				// This checks only the explicit header, not any media type carried by the body.
				builder.addHeader(CONTENT_TYPE_HEADER, "application/json;charset=UTF-8");
			}

			return builder;
		}
	}

	/**
	 * Unlike the JSON interceptors, this one replaces any existing Cookie header and turns every
	 * request into a GET.
	 */
	public class PicassoRequestInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {

			Request original = chain.request();
			Request.Builder requestBuilder = original.newBuilder();

			final String authHeaderValue = String.format(JSESSIONID_AUTH_HEADER_FORMAT, getSessionId());
			// get() drops any body and sets the method to GET, so this is only fit for image
			// downloads.
			requestBuilder.header(COOKIE_HEADER, authHeaderValue).get();
			Request authenticatedRequest = requestBuilder.build();

			return chain.proceed(authenticatedRequest);
		}
	}

	/**
	 * Builds the token for BASIC_HEADER_FORMAT, e.g. "a" and "b" give "a:b", which encodes to
	 * "YTpi". NO_WRAP keeps line breaks out of the header value.
	 */
	protected String getEncodedCredentials(String username, String password) {
		// create Base64 encodet string
		final String credString = username + ":" + password;
		// A null username or password is joined in as the text "null".
		final byte[] credBytes = credString.getBytes(Charset.forName("utf-8"));
		return Base64.encodeToString(credBytes, Base64.NO_WRAP);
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
		// Returns true for both 401 and 403, so callers can treat either as lost authentication.
		return BaseAPIHelper.isResponseUnauthorized(response) || BaseAPIHelper.isResponseForbidden(response);
	}

	public static boolean isResponseOK(Response response) {
		return response.code() == HttpStatus.OK.code();
	}

}
