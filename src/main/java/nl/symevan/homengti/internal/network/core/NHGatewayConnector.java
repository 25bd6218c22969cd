/*
 * Sends every request to the internet box through one interceptor that rewrites the URL for the
 * remote tunnel and sets a User-Agent, a login token and a cookie, then retries failed attempts
 * under a per-call Retry. The connector keeps the current tunnel port, set through
 * remoteAccessStateChanged, which the interceptor reads for each request and each login.
 * setTokenAndCookie logs in lazily through refreshTokenAndCookie, on a separate client, whenever
 * the cached pair is empty or the client's credentials changed. A non-OK response clears the pair
 * so the next attempt logs in again, and errors are posted to the main thread. The call factory
 * wraps each call in CancellableCall together with the same interceptor, whose cancelCurrentRetry
 * stops that call's retry loop.
 */
package nl.symevan.homengti.internal.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.ObjectsCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHFrameworkErrorType;
import nl.symevan.homengti.internal.network.NetworkUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class NHGatewayConnector {

    private final NHClient nhClient;
    private final TokenInterceptor tokenInterceptor;

    /**
     * Atomic because remoteAccessStateChanged writes it while network threads read it;
     * REMOTE_TUNNEL_PORT_DISABLED (-1) means local access.
     */
    private AtomicInteger remoteTunnelPort = new AtomicInteger(NetworkModule.REMOTE_TUNNEL_PORT_DISABLED);
    private final NetworkModule.DomainProvider domainProvider;

    NHGatewayConnector(NHClient nhClient, NetworkModule.DomainProvider domainProvider) {
        this.nhClient = nhClient;
        this.domainProvider = domainProvider;
        // Every Retry the interceptor creates gets this strategy, so its sleeping waits a fixed
        // five seconds.
        this.tokenInterceptor = new TokenInterceptor(new SleepStrategy5seconds());
    }

    Interceptor getInterceptor() {
        return tokenInterceptor;
    }

    /**
     * Builds the normal OkHttp call from the given client and wraps it in CancellableCall along
     * with the shared interceptor, so a Retrofit call can reach its retry loop.
     */
    Call.Factory cancellableCallFactory(OkHttpClient client) {
        return (request) -> {
            Call call = client.newCall(request);
            return new CancellableCall(call, tokenInterceptor);
        };
    }

    /**
     * The new port applies to requests and logins that read it afterwards; any value other than
     * REMOTE_TUNNEL_PORT_DISABLED is reported as remote by isRemoteAccess.
     */
    public void remoteAccessStateChanged(int remoteTunnelPort) {
        this.remoteTunnelPort.set(remoteTunnelPort);
    }

    public boolean isRemoteAccess() {
        return remoteTunnelPort.get() != NetworkModule.REMOTE_TUNNEL_PORT_DISABLED;
    }

    private static class SleepStrategy5seconds implements Retry.SleepStrategy {
        @Override
        public void sleep() {
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(5));
        }
    }

    /**
     * OkHttp Interceptors to set (cached)token into the header
     */
    @VisibleForTesting
    class TokenInterceptor implements Interceptor {

        private final Gson gson = new Gson();
        @VisibleForTesting
        String token = "";
        @VisibleForTesting
        String cookie = "";
        /**
         * Maps each call in intercept to its Retry so cancelCurrentRetry can find it from another
         * thread; weak keys let an entry go once its call is no longer referenced.
         */
        private final Map<Call, Retry> retries = Collections.synchronizedMap(new WeakHashMap<>()); // each call's own
        private final Retry.SleepStrategy sleepStrategy;

        private OkHttpClient client;
        private String nhClientUser;
        private String nhClientPassword;
        /**
         * Bound to the main looper, so error notifications run on the UI thread.
         */
        final Handler handlerErrors = new Handler(Looper.getMainLooper());

        TokenInterceptor(Retry.SleepStrategy sleepStrategy) {
            this.sleepStrategy = sleepStrategy;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();


            Request.Builder builder = request.newBuilder();

            // Rewritten once before the loop, so every retry of this request goes to the same host
            // and port even if the tunnel port changes meanwhile.
            HttpUrl processedUrlForRemote = domainProvider.processUrlForRemote(request.url(), remoteTunnelPort.get());
            builder.url(processedUrlForRemote);

            Response response = null;
            int statusCode = 0;
            // A fresh Retry for each intercept, registered under the call before the first attempt
            // so a cancel can reach it at once.
            Retry retry = new Retry(sleepStrategy);
            retries.put(chain.call(), retry);
            do {
                try {

                    // Headers are applied again on each pass because a non-OK response clears the
                    // pair, and setTokenAndCookie then logs in again before the retry.
                    setUserAgent(builder);
                    setTokenAndCookie(builder);

                    response = chain.proceed(builder.build());

                    statusCode = response.code();
                    // Any status other than 200 clears the cached login so a stale token is not
                    // reused; when retry.mark() returns true the response is closed.
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        resetTokenAndCookie();
                        if (retry.mark()) {
                            response.close();
                        }
                    }
                } catch (IOException ioex) {
                    // A cancelled retry rethrows without logging an error or posting a
                    // notification.
                    if (retry.isCancelled()) {
                        Timber.d("Request was CANCELLED, don't retry, don't notify error :: %s", request);
                        throw ioex;
                    } else {
                        Timber.e(ioex);
                        // An unknown host is not retried: a connection error is posted and the
                        // request fails at once.
                        if (ioex instanceof UnknownHostException) {
                            postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw ioex;
                        }
                        // Other IO errors, including a failed login, sleep and loop again while
                        // markAndSleep returns true; once it returns false a connection error is
                        // posted and the exception propagates.
                        if (retry.markAndSleep() == false) {
                            postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw ioex;
                        }
                    }
                }
            } while (retry.shouldRetry());

            // A last response that is not 200 is still returned to the caller, after an API error
            // is posted.
            if (response != null && statusCode != HttpURLConnection.HTTP_OK) {
                postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeAPIError);
            }

            return response;
        }

        void postNotifyError(NHFrameworkErrorType errorType) {
            handlerErrors.post(() -> notifyError(errorType));
        }

        void notifyError(NHFrameworkErrorType errorType) {
        }

        /**
         * Synchronized like setTokenAndCookie, so a reset cannot fall between the login check and
         * reading the pair into headers.
         */
        private synchronized void resetTokenAndCookie() {
            token = "";
            cookie = "";
        }

        @VisibleForTesting
        void refreshTokenAndCookie() throws IOException {
            nhClientUser = nhClient.getUser();
            nhClientPassword = nhClient.getPassword();

            String urlString = domainProvider.getDomain(remoteTunnelPort.get()) + "ws";
            TokenRequestBody tokenRequestBody = new TokenRequestBody(nhClientUser, nhClientPassword);

            Request authRequest = new Request.Builder()
                    .url(domainProvider.processUrlForRemote(HttpUrl.get(urlString), remoteTunnelPort.get()))
                    .header("Authorization", "X-Sah-Login")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(RequestBody.create(MediaType.parse("application/x-sah-ws-4-call+json; charset=UTF-8"), gson.toJson(tokenRequestBody)))
                    .build();

            // Sent on the client from getOkHttpClient, not through the interceptor chain of the
            // request being handled.
            Response authResponse = doRequest(authRequest);

            if (authResponse.isSuccessful()) {
                String setCookieHeader = authResponse.header("Set-Cookie");
                ResponseBody responseBody = authResponse.body();

                if (!TextUtils.isEmpty(setCookieHeader) && responseBody != null) {
                    // Keeps only the text before the first ';' and appends ';', so "sessid=abc;
                    // Path=/" becomes "sessid=abc;"; a header with no ';', or one that starts with
                    // ';', leaves the pair unchanged.
                    int cookieEnd = setCookieHeader.indexOf(";");
                    if (cookieEnd > 0) {
                        cookie = setCookieHeader.substring(0, cookieEnd) + ";"; // cookie cached for later requests
                        // The token is read from the body only once a cookie was found.
                        token = gson.fromJson(responseBody.charStream(), TokenResponse.class).getToken(); // token retrieved from body
                    }
                }
            }

            // A failed status, a missing cookie or an empty token all end here as an IOException,
            // which intercept handles like a network error.
            if (invalidTokenOrCookie()) {
                throw new IOException("Could not parse token");
            }
        }

        @VisibleForTesting
        Response doRequest(Request authRequest) throws IOException {
            OkHttpClient okHttpClient = getOkHttpClient();
            return okHttpClient.newCall(authRequest)
                    .execute();
        }

        @NonNull
        @VisibleForTesting
        OkHttpClient getOkHttpClient() {
            // Built on first login and reused for all later ones.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                NetworkUtils.initializeHttpForToken(builder);
                client = builder.build();
            }
            return client;
        }

        /**
         * Synchronized so that when requests run in parallel only the first logs in and the rest
         * find the refreshed pair.
         */
        synchronized void setTokenAndCookie(Request.Builder builder) throws IOException {
            checkCredentials();

            if (invalidTokenOrCookie()) {
                refreshTokenAndCookie();
            }
            // The token fills two headers and the cookie a third.
            builder.header("Authorization", "X-Sah " + token);
            builder.header("X-Context", token);
            builder.header("Cookie", cookie);
        }

        void setUserAgent(Request.Builder builder) {
            builder.header("User-Agent", getUserAgentString());
        }

        private String getUserAgentString() {
            return String.format("HomeNGTI (Android; %s)", nhClient.getFrameworkVersion());
        }

        private boolean invalidTokenOrCookie() {
            return isEmpty(token) || isEmpty(cookie);
        }

        private void checkCredentials() {
            // ObjectsCompat.equals treats two nulls as equal; before the first login the stored
            // user is null, so any non-null user triggers a reset of the already empty pair.
            final boolean clientUserChanged = !ObjectsCompat.equals(nhClientUser, nhClient.getUser());
            final boolean clientPasswordChanged = !ObjectsCompat.equals(nhClientPassword, nhClient.getPassword());
            if (clientUserChanged || clientPasswordChanged) {
                resetTokenAndCookie();
            }
        }

        private boolean isEmpty(String string) {
            return string == null || string.isEmpty();
        }

        /**
         * Cancels the Retry stored for this call; a call with no entry, never intercepted or
         * already dropped from the weak map, is ignored.
         */
        void cancelCurrentRetry(Call call) {
            Retry retry = retries.get(call);
            if (retry != null) {
                retry.cancel();
            }
        }
    }
}
