package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.NoContentException;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * On a 401, or whatever checkResponseFunction flags, this re-runs the authenticator and repeats
 * the request until it succeeds or MAX_TRIES is used up. Requests whose Authorization header is
 * the login marker are skipped, which keeps login calls from recursing.
 */
public class ReauthorizingInterceptor implements Interceptor {
    private static final int MAX_TRIES = 3;

    /**
     * The counter is shared by every request through this instance. It is restarted for each
     * unauthorized request handled under the lock and reset after a success.
     */
    private final AtomicInteger tries = new AtomicInteger(0);
    private final Supplier<Completable> authenticator;
    private Function<Response, Boolean> checkResponseFunction = response -> isResponseUnauthorized(response);

    public ReauthorizingInterceptor(Supplier<Completable> authenticator) {
        this.authenticator = authenticator;
    }

    /**
     * The predicate must return true when the response counts as unauthorized.
     */
    public ReauthorizingInterceptor(Supplier<Completable> authenticator, Function<Response, Boolean> isResponseUnauthorized) {
        this.authenticator = authenticator;
        this.checkResponseFunction = isResponseUnauthorized;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        try {
            //ignore login action
            if (!NPAuthorizationInterceptor.AUTHORIZATION_HEADER_LOGIN.equals(request.header("Authorization"))) {
                //check if unauthorized
                if (checkResponseFunction.apply(response)) {

                    //handle only one unauthorized request at a time
                    synchronized (this) {

                        // The request is repeated once inside the lock before any relogin. Another
                        // thread may have re-authorized while this one waited, so this repeat can
                        // already succeed. It counts as one try.
                        response.close();
                        response = chain.proceed(request);
                        tries.set(1);

                        String url = request.url().toString();

                        // With MAX_TRIES 3 there are at most two authenticator calls: the
                        // pre-check repeat is try 1 and each relogin repeat adds one. The loop
                        // ends when the response is accepted or the count reaches 3.
                        while (true) {
                            //check if current request is actually unauthorized
                            if (!checkResponseFunction.apply(response)) {
                                Log.d(this, "reauthorizatin succeed", url);
                                //if authorized - reset counter for next unauthorized request
                                tries.set(0);
                                break;
                            }

                            //we have max tries to re-authorize one request
                            if (tries.get() < MAX_TRIES) {
                                Log.d(this, "not authorized response", response.code(), url, IBAppHolder.getApp().isPairedInternetBoxWifi());
                                // blockingGet returns the Completable's error, or null on
                                // completion, and holds the lock while it waits.
                                Throwable reauthorizeError = authenticator.get().blockingGet();

                                if (reauthorizeError != null) {
                                    Log.d(this, "relogin in context", url, "ends with", reauthorizeError);
                                    response.close();
                                    throw new RuntimeException(reauthorizeError);
                                } else {
                                    Log.d(this, "relogin success - repeat", url);
                                    //repeat request if reauthorize success
                                    response.close();
                                    response = chain.proceed(request);
                                    //count the repeated request
                                    tries.incrementAndGet();
                                }
                            } else {
                                //end after max repeat
                                Log.d(this, "repeat max tries", url);
                                break;
                            }
                        }

                        //a NO CONTENT 204 response after failed relogin attempts is reported as an error
                        if (checkResponseFunction.apply(response) && response.code() == HttpStatus.NO_CONTENT.code()) {
                            // A 204 after the loop is reported as an error only when the check
                            // still flags it.
                            throw new NoContentException("Unauthorized request - relogin failed 3 times - ends with NO_CONTENT code", response);
                        }

                        return response;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime exceptions and IOExceptions are rethrown as they are and other checked
            // ones are wrapped.
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return response;
    }

    private static boolean isResponseUnauthorized(Response response) {
        return response.code() == HttpStatus.UNAUTHORIZED.code();
    }

    /**
     * A local supplier type, so a fresh Completable is produced for each relogin attempt.
     */
    @FunctionalInterface
    public interface Supplier<T> {

        T get();
    }
}
