/*
 * Polls the box for its password recovery status and reports the result to a listener and, when
 * recovery is disabled, to a dialog. A single shared instance holds one status subscription and
 * one stop-recovery subscription. A check first asks the box client to retry recovery, then
 * requests the status once or every few seconds, merging in the client's button-press items. Each
 * item either ends checking when recovery is no longer processing or notifies the listener. Once a
 * listener is notified, checking stops and the box is told to stop recovery.
 */
package com.dorvovex.internetbox.controller.update;

import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.InternetBoxPasswordClient;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PasswordRecoveryStatusChecker {

    /**
     * In repeating mode, each next status request starts this many seconds after the previous
     * response completes.
     */
    private static final int CHECK_RECOVERY_STATUS_DELAY_IN_SECONDS = 3;

    /**
     * Created on the first getInstance call and reused after that, so the subscriptions and
     * listeners below are shared by all callers.
     */
    private static PasswordRecoveryStatusChecker instance;
    /**
     * Taken once, when the instance is built, and used for retry, stop and button-press calls.
     */
    private final InternetBoxPasswordClient internetBox =
        IBAppHolder.getSettingsController().getInternetBoxPasswordClient();

    private Disposable checkStatusDisposable;
    private Disposable stopPasswordRecoveryDisposable;
    private OnPasswordRecoveryCheckListener onPasswordRecoveryCheckListener;
    private DialogListener onDialogAcceptListener;

    public static PasswordRecoveryStatusChecker getInstance() {
        if (instance == null) {
            instance = new PasswordRecoveryStatusChecker();
        }

        return instance;
    }

    /**
     * Disposes only the status chain; a stop-recovery request already in flight keeps running.
     */
    public void onDestroy() {
        DisposableUtils.dispose(checkStatusDisposable);
    }

    public void checkPasswordRecoveryStatus(boolean infinite) {
        this.checkPasswordRecoveryStatus(infinite, null);
    }

    /**
     * The listener is replaced on every call, so the one-argument overload clears any earlier
     * listener. A single check always disposes the running chain and starts fresh. A repeating
     * check that is already running is kept, and only the listener changes.
     */
    public void checkPasswordRecoveryStatus(boolean infinite, OnPasswordRecoveryCheckListener listener) {
        onPasswordRecoveryCheckListener = listener;

        if (!infinite) {
            DisposableUtils.dispose(checkStatusDisposable);
        }

        if (DisposableUtils.notEmitting(checkStatusDisposable)) {

            Single<NPPasswordRecoveryStatusResponse> single =
                NPClientRetrofitAPIHelper
                    .getPasswordRecoveryStatus()
                    .doOnError(error -> {
                        Log.e(this, "error on get password status", error);
                        // A failed status request counts as disabled: polling is disposed and the
                        // disabled dialog is shown. The error then still reaches the subscriber's
                        // error handler.
                        handlePasswordRecoveryAccessDenied(true);
                    });

            Flowable<NPPasswordRecoveryStatusResponse> checkerFlowable;

            if (infinite) {
                // After each successful response, repeatWhen resubscribes to the single once the
                // delay has passed on the computation scheduler. Polling therefore ends only on
                // disposal or on an error.
                checkerFlowable = single.repeatWhen(
                    flowable -> flowable.delay(CHECK_RECOVERY_STATUS_DELAY_IN_SECONDS, TimeUnit.SECONDS, Schedulers.computation()));

            } else {
                checkerFlowable = single.toFlowable();
            }

            // The status is requested only after the retry call completes. observeOn is placed
            // before mergeWith, so only status responses are moved to the main thread, and
            // button-press items arrive on whatever thread emits them.
            checkStatusDisposable = internetBox.retryPasswordRecovery()
                .andThen(checkerFlowable)
                .observeOn(AndroidSchedulers.mainThread())
                .mergeWith(internetBox.getButtonPressed())
                .subscribe(
                    data -> {
                        boolean passwordRecoveryDisabled = data.isPasswordRecoveryDisabled();
                        // Example: processing=false and disabled=true disposes the chain, shows
                        // the dialog and passes false to the listener. processing=true passes
                        // !disabled to the listener, and polling goes on only if no listener is
                        // set.
                        if (!data.isPasswordRecoveryProcessing()) {
                            handlePasswordRecoveryAccessDenied(passwordRecoveryDisabled);
                        } else {
                            notifyPasswordRecoveryStatus(passwordRecoveryDisabled);
                        }
                    },
                    error -> Log.e(this, "error on password recovery", error)
                );
        }
    }

    private void handlePasswordRecoveryAccessDenied(boolean isPasswordDisabled) {
        // Disposed first so that no later poll result arrives after this final state.
        DisposableUtils.dispose(checkStatusDisposable);

        if (isPasswordDisabled) {
            IBAppHolder.getDialogAPI().showPasswordChangeDisabledDialog(onDialogAcceptListener);
        }

        notifyPasswordRecoveryStatus(isPasswordDisabled);
    }

    private void notifyPasswordRecoveryStatus(boolean isPasswordDisabled) {
        // One-shot: the listener gets enabled = !disabled, checking is stopped and the listener is
        // cleared. With no listener, nothing happens here.
        if (onPasswordRecoveryCheckListener != null) {
            onPasswordRecoveryCheckListener.onPasswordRecoveryStatusResponse(!isPasswordDisabled);
            stopChecking(true);
            onPasswordRecoveryCheckListener = null;
        }
    }

    public void stopChecking(boolean onPurpose) {
        DisposableUtils.dispose(checkStatusDisposable);
        onDialogAcceptListener = null;

        // A second stop request is skipped while an earlier one is still emitting.
        if (DisposableUtils.notEmitting(stopPasswordRecoveryDisposable)) {

            stopPasswordRecoveryDisposable = internetBox
                .stopPasswordRecovery(onPurpose)
                .subscribe(
                    () -> Log.d(this, "stopPasswordRecovery success"),
                    error -> Log.d(this, "stopPasswordRecovery error", error)
                );
        }
    }

    public void setOnDialogAcceptListener(DialogListener onDialogAcceptListener) {
        this.onDialogAcceptListener = onDialogAcceptListener;
    }

    /**
     * enabled is true when password recovery is not disabled.
     */
    public interface OnPasswordRecoveryCheckListener {
        void onPasswordRecoveryStatusResponse(boolean enabled);
    }
}
