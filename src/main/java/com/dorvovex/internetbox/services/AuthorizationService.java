/*
 * Polls whether the admin session is still valid while the service is started, and tells a bound
 * client when the check fails. ACTION_START creates a 10-second interval on the computation
 * scheduler, observed on the main thread, unless a poll is already emitting. ACTION_PAUSE and
 * onDestroy dispose both the poll and any in-flight request. On each tick, when the app requires
 * admin authorization, an unauthorized app, a getTime reply without data or an unauthorized HTTP
 * reply counts as an invalidated session, and any other failure counts as the box not being found.
 * onError stops polling before it notifies the SessionCheckListener, which a client sets through
 * LocalBinder and which unbinding clears.
 */
package com.dorvovex.internetbox.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AuthorizationService extends Service {
    public static final String ACTION_START = "START";
    public static final String ACTION_PAUSE = "PAUSE";

    /**
     * Handed to every binding client, which calls getService and then setListener to receive
     * session failures.
     */
    private final IBinder mBinder = new LocalBinder();
    private InternetBoxApplication app = IBAppHolder.getApp();

    /**
     * Null when no client has set one; onError still stops polling then, but tells nobody.
     */
    private SessionCheckListener listener;
    private Disposable sessionCheckDisponsable;
    /**
     * A new getTime request is made only when this one is not emitting, so the next tick does not
     * overlap a slow reply.
     */
    private Disposable getTimeDisposable;


    public class LocalBinder extends Binder {
        public AuthorizationService getService() {
            return AuthorizationService.this;
        }
    }

    public void setListener(SessionCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        listener = null;
        // Returning false means onRebind is not called when a client binds again.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getAction().equals(ACTION_START)) {
            if (DisposableUtils.notEmitting(sessionCheckDisponsable)) {
                Log.i(this, "Started");
                // The first tick comes 10000 ms after start and then every 10000 ms, so the checks
                // run at 10 s, 20 s, 30 s and so on.
                sessionCheckDisponsable = Observable.interval(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( time -> {
                                // When admin authorization is not required, the tick does nothing
                                // and polling continues.
                                if (app.isAdminAuthorizationRequired()) {
                                    if (app.isAuthorizedAsAdmin()) {
                                        if (DisposableUtils.notEmitting(getTimeDisposable)) {
                                            getTimeDisposable = NPClientRetrofitAPIHelper.getTime()
                                                    .subscribe(data -> {
                                                        if (data.getData() != null) {
                                                            Log.v(this, "Admin session OK!");
                                                        } else {
                                                            onError(true);
                                                        }
                                                    }, error -> {
                                                        Log.e(this, error);
                                                        // Notify Main that Connection error/authorization error occured
                                                        if (error instanceof RetrofitException) {
                                                            RetrofitException retrofitException = (RetrofitException) error;
                                                            if (retrofitException.isResponseUnauthorized()) {
                                                                Log.d(this, "SessionCheckTask " + "HttpStatus.SC_UNAUTHORIZED");
                                                                onError(true);
                                                                return;
                                                            }
                                                        }
                                                        Log.d(this, "SessionCheckTask " + "HttpStatus.SC_NOT_FOUND");
                                                        onError(false);
                                                    });
                                        }
                                    } else {
                                        // Authorization is required but not held, so the session
                                        // is treated as invalidated without asking the box.
                                        onError(true);

                                    }
                                }
                            }, error -> Log.e(this, error));
            }
        } else if (intent.getAction().equals(ACTION_PAUSE)) {
        pauseSessionCheckTask();
    }
        // The system will not recreate this service after killing it, so polling resumes only on a
        // new ACTION_START.
        return START_NOT_STICKY;
    }

        @Override
        public void onDestroy () {
        pauseSessionCheckTask();
        super.onDestroy();
    }

    private void pauseSessionCheckTask () {
        DisposableUtils.dispose(sessionCheckDisponsable, getTimeDisposable);
        Log.i(this, "pauseSessionCheckTask");
    }

    private void onError(boolean isSessionInvalidated) {
        // Failures are acted on only while the poll is reported as emitting, and polling is
        // stopped before the listener runs.
        if (DisposableUtils.isEmitting(sessionCheckDisponsable)) {
            pauseSessionCheckTask();
            if (listener != null) {
                if (isSessionInvalidated) {
                    listener.sessionInvalidated();
                } else {
                    Log.d(this, "Connection error");
                    listener.internetBoxNotFound();
                }
            }
        }
    }

}
