package com.dorvovex.internetbox.httpclient;

import android.app.Activity;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.http.requests.ButtonPressEventType;
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Completable;

/**
 * Used to interact with the InternetBox-Password.
 */
public class InternetBoxPasswordClient {

    /**
     * Zero until the first subscription response supplies a channel; stopPasswordRecovery resets
     * it to zero again.
     */
    private int channelId;
    private String newPassword;

    /**
     * Sets the new password on the InternetBox and stores it as admin password on success.
     *
     * @param newPassword the password to set
     * @return a completable for the api call
     */
    public Completable setPassword(String newPassword) {
        // Kept in a field because the completion callback reads the field, not the parameter. A
        // stopPasswordRecovery that finishes before this call completes clears it to null, so null
        // would then be stored.
        this.newPassword = newPassword;
        // On failure the recovery is stopped as a failure, which clears local state and notifies
        // the password screen if it is showing; the error then goes on to the caller.
        return NPClientRetrofitAPIHelper.setPassword(newPassword)
                .doOnComplete(() -> IBAppHolder.getApp().setAdminPassword(InternetBoxPasswordClient.this.newPassword))
                .onErrorResumeNext(error -> stopPasswordRecovery(false).andThen(Completable.error(error)));
    }

    /**
     * calls the box, to trigger the password-recovery procedure (after a button has been pressed);
     * on failure the recovery is stopped as a failure instead, which notifies the password screen
     */
    private Completable startPasswordRecovery() {
        return NPClientRetrofitAPIHelper.startRecoveryPassword()
                .onErrorResumeNext(error -> stopPasswordRecovery(false));
    }

    /**
     * Stops the password recovery on the box and resets the local state.
     *
     * @param onPurpose if false, the stop is treated as a failure and reported to the UI
     */
    public Completable stopPasswordRecovery(boolean onPurpose) {
        return NPClientRetrofitAPIHelper.stopRecoveryPassword()
                .doOnComplete(() -> {
                    // Resetting makes the next getButtonPressed poll start without a channel
                    // instead of reusing the old one.
                    channelId = 0;
                    newPassword = null;
                    //if onPurpose, we don't handle this incoming error !
                    if (!onPurpose) {
                        // The UI is notified only when the password screen is the current
                        // activity, so a failure while another screen is shown is silent.
                        SetInternetBoxPasswordActivity activity = getSetInternetBoxPasswordActivity();
                        if (activity != null) {
                            activity.handleChangePasswordFailed();
                        }
                    }
                })
                .doOnError(error -> Log.w(this, "error in stopPasswordRecovery", error.getMessage()));
    }

    /**
     * This method will simply cancel the existing recovery procedure and start a new one.
     */
    public Completable retryPasswordRecovery() {
        // The old procedure is stopped first so the box never runs two recoveries at once.
        // Stopping on purpose keeps that step from reporting a failure to the UI.
        return stopPasswordRecovery(true)
                .andThen(startPasswordRecovery())
                .doOnError(error -> Log.e(this, "retry password", error.getMessage()))
                .onErrorResumeNext(error -> stopPasswordRecovery(false));
    }

    /**
     * Performs subscription api call to check if authorised /unauthorised button-press was made
     */
    public Completable getButtonPressed() {
        // This polls again after every response without the recovery event. There is no delay or
        // retry limit here, so it only ends on the event, an error or disposal.
        return NPSubscriptionChannelRetrofitAPIHelper.checkButtonPressed(ButtonPressEventType.PASSWORD_RECOVERY, this.channelId)
                .flatMapCompletable(buttonPressesResponse -> {

                    // The returned channel is stored before the next recursive call, so every
                    // later poll uses the channel the server handed out.
                    channelId = buttonPressesResponse.getChannelId();


                    boolean wait = true;

                    //stop waiting if ibox-password-button press occurs
                    ButtonPressedResponse.Event event = buttonPressesResponse.getEventByReason(ButtonPressEventType.PASSWORD_RECOVERY);

                    // Any recovery event ends polling, whether the press was allowed or not; the
                    // permission flag only picks which view is shown.
                    if (event != null) {
                        wait = false;

                        SetInternetBoxPasswordActivity activity = getSetInternetBoxPasswordActivity();
                        if (activity != null) {
                            if (event.hasPermissionAllowed()) {
                                activity.showNewPasswordView();
                            } else {
                                activity.handlePasswordRecoveryNotAllowed();
                            }
                        }
                    }

                    // if we keep waiting, perform the same call again, else just complete
                    return wait ? getButtonPressed() : Completable.complete();
                });
    }

    /**
     * Retrieves the current ibox-password activity, or null if another activity is shown
     */
    private SetInternetBoxPasswordActivity getSetInternetBoxPasswordActivity() {
        // This can be null or another screen if the user navigated away, so callers must check for
        // null.
        Activity setInternetBoxPasswordActivity = AppHolder.getCurrentActivity();
        if (setInternetBoxPasswordActivity instanceof SetInternetBoxPasswordActivity) {
            return (SetInternetBoxPasswordActivity) setInternetBoxPasswordActivity;
        }
        return null;
    }
}
