/*
 * Authenticates each request sent through the app's OkHttp client against the gateway and rewrites
 * its URL for remote access. The connector holds the current remote tunnel port, which the token
 * interceptor passes to the domain provider on every request and login; remoteAccessStateChanged
 * updates it. The interceptor logs in lazily and keeps one token and cookie that all calls share.
 * It repeats failed attempts under a per-call retry object, sleeping five seconds after each I/O
 * failure. Calls built through cancellableCallFactory are wrapped together with the interceptor,
 * whose cancelCurrentRetry cancels the retry state kept for a given call.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.google.gson.Gson;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHFrameworkErrorType;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
    private final TokenInterceptor tokenInterceptor;
    private final NetworkModule.DomainProvider domainProvider;
    private final NHClient nhClient;
    /**
     * Tunnel port, or REMOTE_TUNNEL_PORT_DISABLED (-1) for local access; atomic because
     * remoteAccessStateChanged writes it while request threads read it.
     */
    private AtomicInteger remoteTunnelPort = new AtomicInteger(NetworkModule.REMOTE_TUNNEL_PORT_DISABLED);

    NHGatewayConnector(final NHClient nhClient, final NetworkModule.DomainProvider domainProvider) {
        this.nhClient = nhClient;
        this.domainProvider = domainProvider;
        // One interceptor per connector, so every client that adds getInterceptor shares the same
        // token and cookie.
        tokenInterceptor = new TokenInterceptor(new SleepStrategy5seconds());
    }

    Interceptor getInterceptor() {
        return tokenInterceptor;
    }

    Call.Factory cancellableCallFactory(OkHttpClient client) {
        // Every call is created by the given client and then wrapped, so the wrapper can reach the
        // interceptor holding that call's retry state.
        return request -> {
            Call call = client.newCall(request);
            return new CancellableCall(call, tokenInterceptor);
        };
    }

    /**
     * A request already inside intercept keeps the URL it was given; only later requests and
     * logins see the new port.
     */
    public void remoteAccessStateChanged(int remoteTunnelPort) {
        this.remoteTunnelPort.set(remoteTunnelPort);
    }

    public boolean isRemoteAccess() {
        return remoteTunnelPort.get() != NetworkModule.REMOTE_TUNNEL_PORT_DISABLED;
    }

    /**
     * Adds user agent, token and cookie headers to each attempt, logs in when no session is held,
     * and retries failed attempts.
     */
    class TokenInterceptor implements Interceptor {
        private final Gson gson = new Gson();
        final Handler handlerErrors = new Handler(Looper.getMainLooper());
        /**
         * Session state shared by all calls; if either value is empty, the next attempt logs in
         * first.
         */
        String token = "";
        String cookie = "";
        /**
         * Each call's own retry state, so that requests running side by side neither reset nor
         * cancel each other's retries.
         */
        private final Map<Call, Retry> retries = Collections.synchronizedMap(new WeakHashMap<>());
        private final Retry.SleepStrategy sleepStrategy;
        /**
         * Credentials of the last login, compared with the client's current ones by
         * checkCredentials to detect a change.
         */
        private String nhClientUser;
        private String nhClientPassword;
        /**
         * Separate client used only for login, built from its own builder rather than the
         * intercepted one.
         */
        private OkHttpClient client;

        TokenInterceptor(Retry.SleepStrategy sleepStrategy) {
            this.sleepStrategy = sleepStrategy;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            Response response = null;
            // Rewritten once, before the loop, so every attempt of this call goes to the same host
            // even if the tunnel port changes meanwhile.
            builder.url(domainProvider.processUrlForRemote(request.url(), remoteTunnelPort.get()));
            Retry retry = new Retry(sleepStrategy);
            // Registered under the call so cancelCurrentRetry can find it; the weak map lets the
            // entry go once the call is no longer referenced.
            retries.put(chain.call(), retry);
            int code = 0;

            do {
                try {
                    // Headers are set again on every attempt because a non-200 reply or a
                    // credential change clears the session, and setTokenAndCookie then logs in
                    // afresh.
                    setUserAgent(builder);
                    setTokenAndCookie(builder);
                    response = chain.proceed(builder.build());
                    code = response.code();
                    // Any non-200 status drops the session so the next attempt logs in again; the
                    // bad response is closed before that attempt and kept only when retries run out.
                    if (code != 200) {
                        resetTokenAndCookie();
                        if (retry.mark()) {
                            response.close();
                        }
                    }
                } catch (IOException ioex) {
                    // A cancelled call ends the loop with its I/O error, as OkHttp ends a cancelled
                    // call, and no error is posted.
                    if (retry.isCancelled()) {
                        Timber.d("Request was CANCELLED, don't retry, don't notify error :: %s", request);
                        throw ioex;
                    } else {
                        Timber.e(ioex);
                        // An unknown host is reported and thrown at once, with no retry.
                        if (ioex instanceof UnknownHostException) {
                            postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw ioex;
                        }
                        // Other I/O errors, including a failed login, are retried after the sleep;
                        // once markAndSleep returns false the error is reported and rethrown.
                        if (!retry.markAndSleep()) {
                            postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw ioex;
                        }
                    }
                }
            } while (retry.shouldRetry());

            // Example: a 401 on the first attempt resets the session and is closed, and a 200 on
            // the second attempt is returned with no error posted.
            if (response != null && code != 200) {
                postNotifyError(NHFrameworkErrorType.NHFrameworkErrorTypeAPIError);
            }
            return response;
        }

        void postNotifyError(NHFrameworkErrorType errorType) {
            // Posted to the main looper so notifyError runs on the main thread, not on the request
            // thread.
            handlerErrors.post(() -> notifyError(errorType));
        }

        void notifyError(NHFrameworkErrorType errorType) {
        }

        private synchronized void resetTokenAndCookie() {
            token = "";
            cookie = "";
        }

        void refreshTokenAndCookie() throws IOException {
            // Stored before the login so checkCredentials compares against the values actually
            // sent.
            nhClientUser = nhClient.getUser();
            nhClientPassword = nhClient.getPassword();

            // Login goes to the ws endpoint of the current domain, and its URL passes the same
            // remote rewrite as ordinary requests.
            String urlString = domainProvider.getDomain(remoteTunnelPort.get()) + "ws";
            TokenRequestBody requestBody = new TokenRequestBody(nhClientUser, nhClientPassword);

            Request request = new Request.Builder()
                    .url(domainProvider.processUrlForRemote(HttpUrl.get(urlString), remoteTunnelPort.get()))
                    .header("Authorization", "X-Sah-Login")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(RequestBody.create(MediaType.parse("application/x-sah-ws-4-call+json; charset=UTF-8"), gson.toJson(requestBody)))
                    .build();

            // Sent on the separate login client, not through chain.proceed, so this interceptor
            // does not see it.
            Response response = doRequest(request);
            if (response.isSuccessful()) {
                String header = response.header("Set-Cookie");
                ResponseBody body = response.body();
                if (!TextUtils.isEmpty(header) && body != null) {
                    // Only the first cookie pair is kept: for a header "a=b; path=/" the cookie
                    // becomes "a=b;". A header with no ';', or one starting with it, leaves the
                    // session empty.
                    int separator = header.indexOf(";");
                    if (separator > 0) {
                        cookie = header.substring(0, separator) + ";";
                        token = gson.fromJson(body.charStream(), TokenResponse.class).getToken();
                    }
                }
            }

            // Any failure to get both values, a non-success status included, ends in this
            // IOException, which intercept handles like any other I/O error.
            if (invalidTokenOrCookie()) {
                throw new IOException("Could not parse token");
            }
        }

        Response doRequest(Request request) throws IOException {
            OkHttpClient client = getOkHttpClient();
            return client.newCall(request).execute();
        }

        OkHttpClient getOkHttpClient() {
            // Created on first use; it is reached from the synchronized setTokenAndCookie.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                NetworkUtils.initializeHttpForToken(builder);
                client = builder.build();
            }
            return client;
        }

        /**
         * Synchronized so concurrent calls do not each log in when the session is empty, and each
         * reads a matching token and cookie pair.
         */
        synchronized void setTokenAndCookie(Request.Builder builder) throws IOException {
            checkCredentials();
            if (invalidTokenOrCookie()) {
                refreshTokenAndCookie();
            }

            builder.header("Authorization", "X-Sah " + token);
            // The same token goes in both the Authorization and X-Context headers.
            builder.header("X-Context", token);
            builder.header("Cookie", cookie);
        }

        void setUserAgent(final Request.Builder builder) {
            builder.header("User-Agent", getUserAgentString());
        }

        private String getUserAgentString() {
            return String.format("HomeNGTI (Android; %s)", nhClient.getFrameworkVersion());
        }

        private boolean invalidTokenOrCookie() {
            return isEmpty(token) || isEmpty(cookie);
        }

        private void checkCredentials() {
            // Before the first login both stored values are null, so any non-null credential
            // resets the already empty session.
            boolean userChanged = !ObjectsCompat.equals(nhClientUser, nhClient.getUser());
            boolean pwdChanged = !ObjectsCompat.equals(nhClientPassword, nhClient.getPassword());
            if (userChanged || pwdChanged) {
                resetTokenAndCookie();
            }
        }

        private boolean isEmpty(String text) {
            return text == null || text.isEmpty();
        }

        void cancelCurrentRetry(Call call) {
            // Does nothing for a call that never reached intercept or whose entry the weak map has
            // already dropped.
            Retry retry = retries.get(call);
            if (retry != null) {
                retry.cancel();
            }
        }
    }

    private static class SleepStrategy5seconds implements Retry.SleepStrategy {
        @Override
        public void sleep() {
            // Blocks the request thread for five seconds after each failed attempt.
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(5));
        }
    }
}
